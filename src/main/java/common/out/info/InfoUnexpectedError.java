/*
 * Shows an unexpected-error dialog with the caller's error code. It does not exit, so control
 * returns to the caller after OK is pressed.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoUnexpectedError {
	public InfoUnexpectedError(String errorNo) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Dette er uvented.";
		String text = "Der er sket en uvented fejl. Fejlkoden er: " + errorNo + 
				" ... prøv at køre programmet igen. Kontakt programudvikleren hvis fejlen gentager sig!";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
	}
}
