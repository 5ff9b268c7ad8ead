package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

public class InfoMessageLineError {
	/**
	 * The offending line is shown unchanged. The program exits with status 0 and control never
	 * returns to the caller.
	 */
	public InfoMessageLineError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Manglende '#', 'fra'" + ", " + "'til' eller 'tekst'" + " (anførselstegn er ikke tilladt)." ;
		String text = "Der er fejl i en meddelelseslinjen: " + line;
		LocalMethods.methodShowMessage (heading, text, 33);
		System.exit(0);
	}
}
