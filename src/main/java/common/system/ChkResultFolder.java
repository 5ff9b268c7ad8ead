package common.system;

import common.log.CommonLog;

/**
 * Check the folder "resultater" with the folders the jobs write to, and the stylesheets and the
 * picture the written pages link to.
 */
public class ChkResultFolder {

	public ChkResultFolder() {
		CommonLog.logger.info("heading//");
		String[] folders = { "/resultater", "/resultater/klubber", "/resultater/database", "/resultater/funbridge",
				"/resultater/handicap", "/resultater/listaffiler", "/resultater/forside tekster", "/resultater/telefonliste",
				"/resultater/kalender" };
		for (int folderNo = 0; folderNo < folders.length; folderNo++) {
			SystemFiles.checkFolder(folderNo, folders[folderNo]);
		}
		SystemFiles.checkFile(0, "/resultater/klubber/CSSsoFar.css", "resource/css/CSSsoFar.css");
		SystemFiles.checkFile(1, "/resultater/klubber/HTML5_Badge_32.png", "resource/css/HTML5_Badge_32.png");
		SystemFiles.checkFile(2, "/resultater/database/CSStoday.css", "resource/css/CSStoday.css");
		SystemFiles.checkFile(3, "/resultater/listaffiler/mapper.css", "resource/css/mapper.css");
	}
}
