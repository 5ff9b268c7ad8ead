package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

public class InfoHandicapExtraFileError {
	/**
	 * The line goes into the message as given. The program exits with status 0 and never returns
	 * to the caller.
	 */
	public InfoHandicapExtraFileError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i handicap config filen.";
		String text = "Der er fejl i linjen: " + line + 
				" ... ret fejlen og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, 33);
		System.exit(0);
	}
}
