/*
 * Shows an error dialog that names a handicap file that does not exist, then ends the program with
 * exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoHandicapConfigFileError {
	public InfoHandicapConfigFileError(String filename) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i handicap filen.";
		String text = "Filen findes ikke: " + filename + 
				" ... ret filnavnet og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
