/*
 * Shows an error dialog quoting the club name to correct. It then logs an exception under code
 * "100" and ends the program with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoMissingClubNameOverview {
	public InfoMissingClubNameOverview(String clubname) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i klubnavnet.";
		String text = "Ret i klubnavnet: " + clubname +
				" ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
