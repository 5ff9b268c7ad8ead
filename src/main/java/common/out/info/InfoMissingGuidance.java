/*
 * Warns that the named guidance file was not found and, unlike most classes here, does not exit,
 * so the caller carries on without the guidance.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoMissingGuidance {
	public InfoMissingGuidance(String filename) {
		CommonLog.logger.info("heading//");
		
		String heading = "Fejl! Manglende vejledning";
		String text = "Den angivne fil (" + filename + ") blev ikke fundet. " + 
				"Programmet fortsætter uden vejledningen. Er filen slettet ved en fejltagelse, " +
				"vil den blive gendannet ved næste programstart.";

		LocalMethods.methodShowMessage (heading, text, SWT.ICON_WARNING | SWT.OK);
	}
}
