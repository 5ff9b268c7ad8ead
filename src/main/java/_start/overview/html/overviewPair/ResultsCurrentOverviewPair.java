package _start.overview.html.overviewPair;

import _start.overview.OverviewPair;
import _start.overview.html.HtmlClass;

import common.Data;

import java.util.ArrayList;

/**
 * Results columns for a pair: the score of each Master section up to the
 * current one, followed by empty columns for the remaining sections.
 */
public class ResultsCurrentOverviewPair {
	/**
	 * Adds the score columns of the pair and closes the table row.
	 * @param p										Information about the pair
	 * @param masterSecNo				Index of the current Master section
	 * @param htmlLines    							HTML code accumulated so far
	 */
	public ResultsCurrentOverviewPair(OverviewPair p,
			int masterSecNo,
			ArrayList<String>htmlLines) {

		// The current section is included, so scores, positions and row names need at least
		// masterSecNo+1 entries.
		for (int i = 0; i < masterSecNo + 1; i++) {
			addScore(p, htmlLines, i);
		}
		
		
		//Empty scores for Master sections
		htmlLines.add(getTDitems(masterSecNo));
		htmlLines.add("</tr>");
	}
	
	/**
	 * Creates empty columns for the sections after the current one.
	 * @param masterSecNo Index of the current Master section
	 * @return html code for columns from table, representing empty sections
	 */
	private String getTDitems(int masterSecNo) {
		StringBuffer sb = new StringBuffer();
		
		//Number of Time tables sections not used
		HtmlClass htmlClass = Data.getHtmlClass();
		// Each section uses three cells (spacer, score, thin row colour), plus one trailing cell.
		// Example: 6 sections at current index 2 give (6-3)*3+1 = 10 cells. Past the last section
		// the count goes negative and no cell is added.
		int tdNumbers = (htmlClass.getNumberOfBCsections() -  (masterSecNo + 1))* 3  + 1;  
		
		for(int i= 0; i< tdNumbers ; i++) {
			sb.append("<td></td>");
		}
		return sb.toString();
	}

	/**
	 * Score of one section, colored by position.
	 * Stored scores  divided by 10
	 * @param overviewPair		Player
	 * @param htmlLines			Row accumulated so far
	 * @param i					Master section index
	 */
	private void addScore(OverviewPair overviewPair,ArrayList<String> htmlLines,int i) {
		ArrayList<Integer> scores = overviewPair.getScore();
		HtmlClass htmlClass = Data.getHtmlClass();
		WinnerColorOverviewPair winnerColor =new WinnerColorOverviewPair(overviewPair,false,htmlClass.getPairPerRow(),i);
		String color = winnerColor.getWinnerColor();
		winnerColor = null;
		if(color.length()>0) {
			// Drops the closing quote of the winner class to append center, e.g. class='winnerRed
			// center'.
			color = color.substring(0,color.length()-1);
			color = color +" center'";
		} else {
			color = " class='center'";
		}
		
		int score = scores.get(i);
		
		// Integer division truncates, so 1257 becomes 125.
		score = score /10;
		
		// Pad scores below 100 so they line up
		String nbps = "";
		if(score < 100) {
			nbps = "&nbsp;&nbsp;";
		}
		
		htmlLines.add("<td></td><td"+color+">"+nbps +score+"</td><td class='rowColorThin"+Data.getRowNumber(overviewPair.getRownames().get(i))+"'></td>");
	}
}
