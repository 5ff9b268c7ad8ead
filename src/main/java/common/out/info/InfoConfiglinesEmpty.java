package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

public class InfoConfiglinesEmpty {
	/**
	 * The filename goes into the message as given. The program exits with status 0 and never
	 * returns.
	 */
	public InfoConfiglinesEmpty(String filename) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i config-filen.";
		String text = "config-filen var tom: " + filename +
				" .... prøv igen!";
		LocalMethods.methodShowMessage (heading, text, 33);
		System.exit(0);
	}
}
