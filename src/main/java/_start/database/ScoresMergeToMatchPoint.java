package _start.database;

import common.log.CommonLog;

public class ScoresMergeToMatchPoint {
	
	int[][] linesContent;
	public int[][] getAdjustLines() { 	
	StringBuffer sb = new StringBuffer("Ns matchpoint ");
				for (int i = 0; i < linesContent.length; i++)
					sb.append(linesContent[i][0] + "  ");
				CommonLog.logger.info("message//" + sb.toString());
		return linesContent;
	}
	
	/**
	 * Computes the NS match points of every line, comparing its merged score
	 * with the other lines; adjusted lines count as a draw.
	 * @param units
	 */
	public ScoresMergeToMatchPoint(ScoreBidUnit[] units) {
		linesToExamine(units);
		// Starting at -1 cancels the self-comparison draw: with 5 lines a top line gets -1 + 1 +
		// 2*4 = 8.
		int sum = -1;
		for (int lineNo = 0; lineNo < units.length; lineNo++) {
			sum = -1;
			// line number <lineNo> is not adjusted
			if (linesContent[lineNo][2] <= 0) {
				for (int lineNoToCompare = 0; lineNoToCompare  < units.length; lineNoToCompare++) {
					if (linesContent[lineNoToCompare][2] <= 0) {	// line number <lineNoToCompare> is not adjusted 
						if (units[lineNo].getMergedScore() > units[lineNoToCompare].getMergedScore())
							sum += 2;
						else if ( units[lineNo].getMergedScore() == units[lineNoToCompare].getMergedScore())
							sum++;						
					}
					else
						sum++;
					linesContent[lineNo][0] = sum;
				}
			}
		}

	}  
	
	/**
	 * Rounds away from the medium: with medium 4, 4.8 becomes 5 and 3.2 becomes 3.
	 */
	private int getAdjustedMatch(int medium, int i, double matchRaw) {
			int result = -1;
			if (matchRaw > medium) 			
				result = (int) Math.ceil(matchRaw);
			else if (matchRaw < medium) 
				result = (int) Math.floor(matchRaw);
			else
				result = medium;
			return result;
		}

	/**
	 * Fills linesContent for every line from its merged score
	 * @param units
	 */
	private void linesToExamine(ScoreBidUnit[] units) {

		// Top is 2*(n-1); 5 lines give 8, medium 4.
		int maxMatchPoints = units.length * 2 - 2;
		int mediumMatchPoints = maxMatchPoints / 2;
		
		linesContent = new int[units.length][5]; // 0: ns match point, 1: = scoreMerged, 2 = nsAdjust, 3 = ewAdjust, 4:ew final when adjusted
		for (int i = 0; i < units.length; i++) {
			ScoreBidUnit unit = units[i];
			int mergedScore = unit.getMergedScore();
			
			if   (mergedScore > 990000) {
				
				// last four digits hold the NS and EW percentages
				int nsew = mergedScore - (mergedScore / 10000)* 10000;
				
					int ns = nsew / 100; // Whole part of above
					int ew = nsew - (nsew / 100)*100; // Rest
				
				double matchRawNs = (double)maxMatchPoints * (double)ns / 100.0d; 
				double matchRawEw = (double)maxMatchPoints * (double)ew / 100.0d;
				
				linesContent[i][2] = ns;
				linesContent[i][3] = ew;
				
				linesContent[i][0] = getAdjustedMatch(mediumMatchPoints,i,matchRawNs);
				linesContent[i][4] = getAdjustedMatch(mediumMatchPoints,i,matchRawEw);

			}
			else {
				// Column 1 is filled only for non-adjusted lines.
				linesContent[i][1] = mergedScore;
				linesContent[i][2] = 0;
			}
		}

	} // end of linesToExamine	
}
