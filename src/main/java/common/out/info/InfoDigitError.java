/*
 * Shows an error dialog quoting the message line where a digit was expected, then ends the program
 * with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoDigitError {
	public InfoDigitError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Programmet forventede et cifre";
		String text = "Der er fejl i en meddelelseslinjen: " + line;
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
