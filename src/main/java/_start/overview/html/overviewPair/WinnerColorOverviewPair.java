package _start.overview.html.overviewPair;

import _start.overview.OverviewPair;

import common.Data;

/**
 * CSS class attribute for a pair's position, e.g. Winner colour 
 * 
 */
public class WinnerColorOverviewPair {
	/**
	 * Either empty or a class attribute ending in a quote, which ResultsCurrentOverviewPair cuts
	 * off.
	 */
	private String winnerColor = "";

	public String getWinnerColor() {
		return winnerColor;
	}
	
	/**
	 * 
	 * @param p								pair with candidates
	 * @param totalScore					true: use total positions
	 * @param pairPerRow					Number of pair per row
	 * @param masterSecNo 		Section number ( e.g. 0, 1, 2...)
	 */
	public WinnerColorOverviewPair(OverviewPair p, boolean totalScore, int pairPerRow, int masterSecNo) {
		int position = -1;
		if ( totalScore) {
			position = p.getPositionsTotal().get(masterSecNo);
		} else {
			position = p.getPosition().get(masterSecNo);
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
			// The bottom three positions, e.g. 6 to 8 when pairPerRow is 8. Only total positions
			// outside the last row get colorRelegate.
			if(position > pairPerRow-3) {
				if(totalScore 
						&& p.getRownames().get(masterSecNo).compareTo(Data.getRownames().get(Data.getRownames().size() - 1)) != 0) {
					winnerColor = " class='colorRelegate'";
				}
			} else {
				winnerColor = "";
			}

			break;
		}
	}
}
