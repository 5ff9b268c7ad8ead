/*
 * Reports a missing command in the config file in an error dialog, logs an exception under code
 * "100", then ends the program with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoCommandMissing {

	public InfoCommandMissing(String command) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i kommando.";
		String text = "Der mangler en kommando i konfigurationsfilen: " + command +
				" ...  indsæt en kommando og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK); 
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
