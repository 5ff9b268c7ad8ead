/*
 * Reports missing column headings and shows their expected format: names, totals, then pairs of an
 * optional column and a pos column. It then logs an exception under code "100" and exits.
 */
package common.out.info;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoFunbridgeMissingHeadings {
	public InfoFunbridgeMissingHeadings() {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! i kolonneoverskrifterne.";
		String text = "Der mangler overskrifter. Indsæt kolonneoverskrifter ... og kør programmet igen." +
				LocalMethods.getNewLineDouble() +
				"Formatet for kolonneoverskrifterne er:" + LocalMethods.getNewline() + 
				" Navne - Totaler - valgfri - pos - valgfri - pos - valgfri - pos osv. osv.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
