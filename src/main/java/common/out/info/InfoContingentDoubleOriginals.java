/*
 * Reports two playing times given the same file name; i and j index the parallel lists originals
 * and aliases, and each original is printed beside its alias.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

import org.eclipse.swt.SWT;

public class InfoContingentDoubleOriginals {
	public InfoContingentDoubleOriginals(ArrayList<String> originals, ArrayList<String> aliases, int i, int j) {
		CommonLog.logger.info("heading//");
		String heading = "Der er ens alias.";
		// i and j must be valid indices in both lists, or get throws before the dialog appears;
		// the program exits after the dialog closes.
		String text = "I konfigurationsfilen er angivet ens filnavne for to spilletidspunkter: " +
				 LocalMethods.getNewLineDouble() +
				"1. " + originals.get(i) + " " + aliases.get(i) + LocalMethods.getNewline() +
				"2. " + originals.get(j) + " " + aliases.get(j) + LocalMethods.getNewLineDouble() +
				" Ret ... og kør programmet igen.";
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
