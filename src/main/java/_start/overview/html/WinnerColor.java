/*
 * Chooses a pair's CSS class attribute from its placing. Places 1 to 3 get red, yellow and green.
 * With totalScore, a lower place above pairPerRow minus 3 gets colorRelegate unless the pair's row
 * number equals the row-name count; otherwise the result is empty.
 */
package _start.overview.html;

import _start.overview.HtmlPair;

import common.Data;
import common.log.CommonLog;

public class WinnerColor {
	private String winnerColor = "";
	
	public String getWinnerColor() {
		return winnerColor;
	}

	public WinnerColor(HtmlPair htmlPair, boolean  totalScore, int pairPerRow) {
		CommonLog.logger.info("heading" + "//" );
		int position = -1;
		if (totalScore) {
			position = htmlPair.getTotalPosition();
		} else {
			position = htmlPair.getPosition();
		}
		switch (position) {
		case 1:
			winnerColor = " class='winnerRed'";
			break;
		case 2:
			winnerColor = " class='winnerYellow'";
			break;
		case 3:
			winnerColor = " class='winnerGreen'";
			break;
		default:
			// E.g. pairPerRow 8: places 6 to 8 fall in this zone.
			if (position > pairPerRow - 3) {
				if (totalScore && htmlPair.getRownumber() != Data.getRownames().size()) {
					winnerColor = " class='colorRelegate'";
					break;
				} else {
					break;
				}
			} else {
				winnerColor = "";

			}

		}
	}


}
