package common.system;

import common.log.CommonLog;

/**
 * Check the scripts the written pages link to: jQuery 3.2.1 and tablesorter for the results
 * overview and the board pages, jQuery 2.0.3 for today's results.
 */
public class ChkJquery {

	public ChkJquery() {
		CommonLog.logger.info("heading//");
		SystemFiles.checkFile(0, "/resultater/jquery-3.2.1.min.js", "resource/js/jquery-3.2.1.min.js");
		SystemFiles.checkFile(1, "/resultater/klubber/jquery-3.2.1.min.js", "resource/js/jquery-3.2.1.min.js");
		SystemFiles.checkFile(2, "/resultater/klubber/tablesorter.js", "resource/js/tablesorter.js");
		SystemFiles.checkFile(3, "/resultater/database/jquery-2.0.3.js", "resource/js/jquery-2.0.3.js");
	}
}
