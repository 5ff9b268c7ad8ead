package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

public class InfoDigitError {
	/**
	 * The line goes into the message as given. The program exits with status 0 and never returns.
	 */
	public InfoDigitError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Programmet forventede et cifre";
		String text = "Der er fejl i en meddelelseslinjen: " + line;
		LocalMethods.methodShowMessage (heading, text, 33);
		System.exit(0);
	}
}
