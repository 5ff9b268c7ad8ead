package common.log;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The program's log. A message is "kind//text": "chapter//Name" starts a job, "heading//" and
 * "class//" name the calling class and method, "message//text" is a line of text; anything else
 * is written as it is. The file is opened by ChkLog.
 */
public class CommonLog {

	public static Logger logger = Logger.getLogger("Klubprogram");
	static {
		logger.setUseParentHandlers(false);
	}

	private static FileHandler fileHandler = null;
	private static String logFilename = "";

	/**
	 * Writes the log to the file from now on; the file is written anew at each start.
	 */
	public static void setLogFile(String pathAndFilename) throws IOException {
		if (pathAndFilename.equals(logFilename)) {
			return;
		}
		if (fileHandler != null) {
			logger.removeHandler(fileHandler);
			fileHandler.close();
		}
		fileHandler = new FileHandler(pathAndFilename, false);
		fileHandler.setEncoding("UTF-8");
		fileHandler.setFormatter(new LogFormatter());
		logger.addHandler(fileHandler);
		logFilename = pathAndFilename;
	}

	private static class LogFormatter extends Formatter {
		@Override
		public String format(LogRecord record) {
			String message = record.getMessage();
			String newline = System.lineSeparator();
			int index = message.indexOf("//");
			String kind = index < 0 ? "" : message.substring(0, index);
			String text = index < 0 ? "" : message.substring(index + 2);
			switch (kind) {
			case "chapter":
				return newline + "======== " + text + " ========" + newline;
			case "heading":
			case "class":
				return "---- " + record.getSourceClassName() + "." + record.getSourceMethodName() + " " + text + newline;
			case "message":
				return "     " + text + newline;
			default:
				return message + newline;
			}
		}
	}
}
