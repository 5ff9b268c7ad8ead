package common.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes an error code and the stack trace of an exception to the log.
 */
public class BBexcLog {

	public static void log(String code, Exception e) {
		try {
			StringWriter stackTrace = new StringWriter();
			e.printStackTrace(new PrintWriter(stackTrace));
			CommonLog.logger.info("message//Fejlkode " + code + ": " + stackTrace);
		} catch (RuntimeException ignored) {
			// The log itself must never stop the program
		}
	}
}
