/*
 * Shows an error dialog quoting the club number line to correct in the handicap config, then ends
 * the program with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoHandicapMissingFileError {
	public InfoHandicapMissingFileError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i handicap config filen.";
		String text = "Ret klubnummerlinjen: " + line + 
				" ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
