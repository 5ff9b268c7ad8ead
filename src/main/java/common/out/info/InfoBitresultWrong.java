/*
 * Checks a bit mask of config lines that were found and, if a required combination is missing,
 * shows a warning dialog and ends the program; otherwise it only logs. The constructor runs every
 * step: checkForMissingLines appends to text, then the two cleanup passes tidy text before it is
 * shown.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoBitresultWrong {
	private String heading = "Obs! Der mangler m" + (char) 229 + "ske linjer i filen 'config.txt'.";
	private String text = "Konfigurationsfilen 'config.txt' ";

	public InfoBitresultWrong (int bitResult) {
		if (checkForMissingLines (bitResult)) {
			replaceDoubleSpaces ();
			replaceOgWithComma ();
			LocalMethods.methodShowMessage (heading, text, SWT.ICON_WARNING | SWT.OK);
			System.exit(0);
		}
		else CommonLog.logger.info("message//No missing lines in 'bitResult'. ");
	}
	
	// Replaces every " og " except the last one with ", "
	private void replaceOgWithComma () {
		boolean goOn = true;
		while (goOn) {
			goOn = false;
			if (text.contains(" og ")) {
				int indx1 = text.indexOf(" og ");
				if (indx1 > -1) {
					indx1 += 4;
					// Searching again from just past the first match tells whether a later " og "
					// exists; only then is the first one replaced, so the final one stays.
					int indx2 = text.indexOf(" og ", indx1);
					if (indx2 > -1) {
						text = text.replaceFirst(" og ", ", ");
						goOn = true;
					}
				}
			}				
		}
	}
	
	private void replaceDoubleSpaces () {
		boolean goOn = true;
		while (goOn) {
			goOn = false;
			if (text.contains ("  ")) {
				goOn = true;
				text = text.replace("  ", " ");
			}
		}
	}
	
	
	private boolean checkForMissingLines (int bitResult) {
		// Bit 2 set without bit 1 counts as missing: bitResult 2 returns true here, while 3 falls
		// through.
		if ((bitResult & 2)== 2) {
			if ((bitResult & 1) != 1)
			{
				text += "mangler klublinjer";
				return true;
			}
		}
		// Bit 4 needs both bits 1 and 2: 7 returns false, and 5 returns true here.
		if ((bitResult & 4)== 4) {
			if (((bitResult & 1) != 1) || ((bitResult & 2) != 2))
				
			{
				text += "mangler klublinjer";
				return true;
			}
		}	
		return false;	
	}

}
