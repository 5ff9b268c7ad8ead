/*
 * Reports a wrong command name from the config file in an error dialog, logs an exception under
 * code "100", then ends the program, so construction does not return.
 */
package common.out.info;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoCommandError {

	public InfoCommandError(String command) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i kommando.";
		String text = "Der er fejl i kommando betegnelsen i konfigurationsfilen: " + command +
				" ...  indsæt den rigtige kommando og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK); 
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
