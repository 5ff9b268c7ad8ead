package _start.overview;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

public class UpdatePerson {

	private ArrayList<String> rowNames;

	public ArrayList<String> getRowNames() {
		return rowNames;
	}
	
	private ArrayList<Pair> pairs;

	public ArrayList<Pair> getPairs() {
		return pairs;
	}

	private int pairPerRow = -1;

	public int getPairPerRow() {
		return pairPerRow;
	}

	/**
	 * Parses one result row split on "<div " using fixed positions. Piece 2 holds the pair number
	 * and personal link, piece 3 the two players, and pieces 7, 10, 13 and 14 the score, position,
	 * total score and total position. A row with fewer pieces throws
	 * ArrayIndexOutOfBoundsException. In the first section the row adds a new Pair, and in later
	 * sections it updates the matching one, or adds a new Pair when none matches.
	 */
	public UpdatePerson(String lines, int pairPerRow, boolean firstSection, String rowname,
			ArrayList<String> rowNames, int currentSection) {

		this.rowNames = rowNames;
		pairs = Data.getPairs();
		this.pairPerRow = pairPerRow;
		String[] splitString = lines.split("<div ");
		String htmlPersonalResults = getHtmlPersonalResults( splitString[2] );
		int pairNo = getPairNo( splitString[2] );
		String[] playersHtml = splitString[3].split("medlemmer.bridge.dk");
		// +6 skips "DBFNr=". The text up to the first quote-bracket must be digits, or parseInt
		// throws NumberFormatException.
		String nbdfNo_1 = playersHtml[1].substring(playersHtml[1].indexOf("DBFNr=")+6, playersHtml[1].indexOf("\">"));
		// The name starts 2 characters after the number, past the closing quote and bracket, and
		// ends at the first "</span".
		String name1 = playersHtml[1].substring(playersHtml[1].indexOf( nbdfNo_1 ) + nbdfNo_1.length() + 2, playersHtml[1].indexOf("</span"));
		int pair1_id = Integer.parseInt( nbdfNo_1 );
		boolean sub_1 = false;

		// The player counts as a substitute when ">(S)<" appears in their part.
		sub_1 = playersHtml[1].contains(">(S)<");
		
		String nbdfNo_2 = playersHtml[2].substring(playersHtml[2].indexOf("DBFNr=")+6, playersHtml[2].indexOf("\">"));
		String name2 = playersHtml[2].substring(playersHtml[2].indexOf( nbdfNo_2) + nbdfNo_2.length() + 2, playersHtml[2].indexOf("</span"));
		int pair2_id = Integer.parseInt( nbdfNo_2 );
		boolean sub_2 = false;
		
		sub_2 = playersHtml[2].contains(">(S)<");
		
		String score = getNumber( splitString[7] );
		
		String position = getNumber( splitString[10] );
		
		String totalScore = getNumber( splitString[13] );
		
		String totalPosition = getNumber( splitString[14] );

		if ( firstSection ) {

			createPair( pairNo, pair1_id, name1, pair2_id, name2, score, position, totalScore, totalPosition, rowname, sub_1, sub_2, htmlPersonalResults );
			
		} else {

			//--- pair numbers are not stable: pairs are not updated
			if ( !Data.getHtmlClass().isStablePairNumbers() ) {

				for (int i=0; i < pairs.size(); i++) {
					Pair p = pairs.get( i );
					if ( ( p.isSubstitut1() || p.getPair1_Id() != pair1_id ) && !p.isSubstitut2() ) {
						p.getPair2_Id();
					}
					
				}
				// Returning here skips updatePair, so later sections add no results when pair
				// numbers are not stable.
				return;
				
			}

			//--- find pair in pairs array
			updatePair( pairNo, score, position, totalScore, totalPosition, rowname, sub_1, sub_2, name1, name2, pair1_id, pair2_id, htmlPersonalResults, currentSection );
			
		}
		
	}
	
	/**
	 * Get html string for personal score
	 * @param s
	 * @return
	 */
	private String getHtmlPersonalResults(String s) {
		
		// +6 skips `href="`, and the link ends before `" class="`.
		return s.substring(s.indexOf("href=\"") +6, s.indexOf( "\" class=\"") );
	}

	private int getPairNo(String s) {
		
		//<td class="topoOverviewPairPartsCell"><a href="s0310-4696-191022-00-00.html">5</a></td>
		int pairNo = Integer.parseInt( s.substring(s.lastIndexOf("\">" ) + 2, s.lastIndexOf("</a>") ) );
		// pairPerRow grows to the largest pair number seen. For example, a start of 4 and pair 5
		// gives 5.
		if ( this.pairPerRow < pairNo ) {
			
			this.pairPerRow = pairNo;
			
		}
		return pairNo;
	}

	private void updatePair(int pairNo, String score, String position, String totalScore, String totalPosition,
			String rowname, boolean sub_1, boolean sub_2, String name1, String name2, int pair1_id, int pair2_id, String htmlPersonal, int currentSection) {

		Pair p = null;
		FindPair findPair = new FindPair( pair1_id, pair2_id, pairNo, rowname, sub_1, sub_2, name1, name2 );
		
		if ( findPair.isPairFound() ) {
			
			p = findPair.getFoundPair();
			p.addResults( score, position, totalScore, totalPosition, htmlPersonal, pairNo, rowname );
			
		} else {
			
			// A pair not met in the sections before starts with this section's results
			createPair( pairNo, pair1_id, name1, pair2_id, name2, score, position, totalScore, totalPosition, rowname, sub_1, sub_2, htmlPersonal );
			
		}

		CommonLog.logger.info("message//Score and rank: " + pairNo + ". " + rowname + " (" +score + "-" + totalScore + ") (" + position + " - " + totalPosition + ")");

	}

	private void createPair(int pairNo, int pair1_id, String name1, int pair2_id, String name2, String score,
			String position, String totalScore, String totalPosition, String rowname, boolean sub1, boolean sub2,
			String htmlPersonalResults) {
		
		Pair p = new Pair( pair1_id, pair2_id, name1, name2, sub1, sub2, pairNo, score, position, totalScore, totalPosition, rowname, htmlPersonalResults );
		pairs.add ( p );
		
	}

	private String getNumber(String s) {
		
		//<div class="gorPercent8 text-right">sdfsf</div>
		
		return s.substring(s.indexOf("right\">") + 7, s.indexOf("</div"));
		
	}

}
