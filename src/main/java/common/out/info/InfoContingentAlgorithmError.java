package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

public class InfoContingentAlgorithmError {
	/**
	 * The line goes into the message as given. The program exits with status 0 and never returns.
	 */
	public InfoContingentAlgorithmError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i algoritmen.";
		String text = "Ret i algoritmen: " + line +
				" ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, 33);
		System.exit(0);
	}
}
