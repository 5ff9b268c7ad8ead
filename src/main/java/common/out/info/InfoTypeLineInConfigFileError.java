/*
 * Shows an error dialog quoting the type line in the config file to correct, then ends the program
 * with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoTypeLineInConfigFileError {
	public InfoTypeLineInConfigFileError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i type linje.";
		String text = "Ret linjen: " + line +
				" ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
