package common.out;

import common.LocalMethods;
import common.log.CommonLog;

import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * Opens a UTF-8 PrintWriter on <user directory>/<path>/<filename>.
 */
public class SetupPrintwriter {

	private PrintWriter out = null;
	/**
	 * null when the file can not be opened
	 */
	public PrintWriter getOut() {
		return out;
	}

	/**
	 * @param path from the user directory; "" is the user directory itself
	 */
	public SetupPrintwriter(String filename, String path) {
		String pathAndFilename = LocalMethods.getUserDirectory() + "/";
		if (path.length() > 0) {
			pathAndFilename += path + (path.endsWith("/") ? "" : "/");
		}
		pathAndFilename = LocalMethods.getForwardSlashes(pathAndFilename + filename);
		try {
			out = new PrintWriter(pathAndFilename, StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			CommonLog.logger.info("message//" + pathAndFilename + " can not be opened: " + e.getMessage());
			out = null;
		}
	}
}
