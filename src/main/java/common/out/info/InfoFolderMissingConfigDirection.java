/*
 * Reports a missing or wrong configuration direction after the first command, quoting the line. It
 * then logs an exception under code "100" and ends the program with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoFolderMissingConfigDirection {
	public InfoFolderMissingConfigDirection(String line) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Manglende konfigurationsanvisning.";
		String text = "Der mangler korrekt anvisning for konfiguration efter første kommando: " + line +
				LocalMethods.getNewLineDouble() +
				"Indfør een anvisning ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
