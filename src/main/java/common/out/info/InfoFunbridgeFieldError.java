/*
 * Reports an error in the field specification of the quoted line. It then logs an exception under
 * code "100" and ends the program with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoFunbridgeFieldError {

	public InfoFunbridgeFieldError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i feltangivelsen.";
		String text = "Der er fejl i feltangivelsen i linjen: " + line +
				LocalMethods.getNewLineDouble() +
				"Ret fejlen ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
