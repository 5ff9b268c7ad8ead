package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

public class InfoTypeLineInConfigFileError {
	/**
	 * The line goes into the message as given. The program exits with status 0 and never returns.
	 */
	public InfoTypeLineInConfigFileError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i type linje.";
		String text = "Ret linjen: " + line +
				" ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, 33);
		System.exit(0);
	}
}
