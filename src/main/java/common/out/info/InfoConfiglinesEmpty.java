/*
 * Shows an error dialog that names the config file found empty, then ends the program with exit
 * status 0 once the dialog returns.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoConfiglinesEmpty {
	public InfoConfiglinesEmpty(String filename) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i config-filen.";
		String text = "config-filen var tom: " + filename +
				" .... prøv igen!";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
