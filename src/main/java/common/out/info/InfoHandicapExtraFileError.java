/*
 * Shows an error dialog quoting a faulty line in the handicap config file, then ends the program
 * with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoHandicapExtraFileError {
	public InfoHandicapExtraFileError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i handicap config filen.";
		String text = "Der er fejl i linjen: " + line + 
				" ... ret fejlen og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
