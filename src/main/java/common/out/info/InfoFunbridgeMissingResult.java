/*
 * Reports a missing result for the given player, whose name comes from sp, so sp must not be null.
 * It then logs an exception under code "100" and exits.
 */
package common.out.info;

import _start.funbridge.Spiller;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoFunbridgeMissingResult {

	public InfoFunbridgeMissingResult(Spiller sp) {
		CommonLog.logger.info("heading//");
		
		String heading = "Fejl! i resultatet.";
		String text = "Der mangler et resultat for spiller: " + sp.getNavn() +
				". Indfør et resultat ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		BBexcLog.log ("100", new Exception());
		System.exit(0);
	}
}
