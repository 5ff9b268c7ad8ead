/*
 * Shows the caller's message in a file-open error dialog, then ends the program with exit status
 * 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoFileDoesNotOpenError {
	public InfoFileDoesNotOpenError(String message) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Fil åbner ikke.";
		LocalMethods.methodShowMessage (heading, message, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
