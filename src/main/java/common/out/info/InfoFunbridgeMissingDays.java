/*
 * Reports that no results exist for any day and asks for at least one. It then logs an exception
 * under code "100" and exits.
 */
package common.out.info;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoFunbridgeMissingDays {
	public InfoFunbridgeMissingDays() {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Ingen spilledage.";
		String text = "Der er ingen resultater for nogen dage: . " +
				"Indfør nogle resultater for mindst en dag ... og kør programmet igen.";
		
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
