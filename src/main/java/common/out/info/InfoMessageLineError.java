/*
 * Shows an error dialog for a message line that lacks '#', 'fra', 'til' or 'tekst', or that
 * contains quotation marks, then ends the program.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoMessageLineError {
	public InfoMessageLineError(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Manglende '#', 'fra'" + ", " + "'til' eller 'tekst'" + " (anførselstegn er ikke tilladt)." ;
		String text = "Der er fejl i en meddelelseslinjen: " + line;
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
