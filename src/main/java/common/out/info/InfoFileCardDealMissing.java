/*
 * Asks what to do when the matching .bri file is missing: OK keeps the program running without a
 * card deal, and any other answer ends it.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoFileCardDealMissing {

	/**
	 * Stays -1 only until the dialog returns; once construction finishes it can only hold SWT.OK,
	 * since every other answer exits.
	 */
	private int result = -1;
	public int getResult() {return result;}
	
	public InfoFileCardDealMissing() {
		CommonLog.logger.info("heading//");
		String message =  "Den tilhørende .bri-fil mangler. " + LocalMethods.getNewLineDouble()
				+ "Tryk OK for at fortsætte uden kortfordeling "
				+ "eller Annuler for at stoppe programmet";
		String heading = "Fejl! Fil åbner ikke.";
		result = LocalMethods.methodShowMessage (heading, message, SWT.ICON_INFORMATION | SWT.OK | SWT.CANCEL);
		if (result != SWT.OK) System.exit(0);
	}

}
