package common.system;

import common.log.CommonLog;

/**
 * Check the guide: system/vejledning with one page per example config and the index page.
 */
public class ChkVejledningFolder {

	public ChkVejledningFolder() {
		CommonLog.logger.info("heading//");
		String[] pages = { "index", "addon", "basic", "kalender", "meddelelser", "randomlister", "resultatoversigt" };
		for (int pageNo = 0; pageNo < pages.length; pageNo++) {
			SystemFiles.checkFile(pageNo, "/system/vejledning/" + pages[pageNo] + ".htm",
					"resource/vejledning/" + pages[pageNo] + ".htm");
		}
	}
}
