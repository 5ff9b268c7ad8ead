/*
 * Reports that the named file cannot be opened and asks for the right one. It then logs an
 * exception under code "100" and ends the program with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoFolderMissingFile {
	public InfoFolderMissingFile(String filename) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Manglende Fil.";
		String text = "Filen: " + filename + " kan ikke åbnes" + 
				LocalMethods.getNewLineDouble() +
				"Angiv den rigtige fil ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
