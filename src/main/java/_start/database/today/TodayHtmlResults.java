/*
 * Appends one section's results, as one table or, for a Mitchell, two: North-South then East-West.
 * Each pair gets a row with its number, names, total score, every board score and a coloured sum
 * after each round. The round rankings come first from RoundWinners and are kept in the three
 * winner fields, which getHtmlMatch reads to colour each round sum. Tables are opened while the
 * pairs are walked, at index 0 and, for a Mitchell, at the first East-West index. The last table
 * is left open for the caller to close.
 */
package _start.database.today;

import _start.database.Pair_bws;
import _start.database.ResultsSection;
import _start.database.TYPE_OF_TOURNAMENT;
import _start.database.info.DBbasicInfo;

import common.LocalMethods;
import common.log.CommonLog;
import common.winner.ScoreItem;
import common.winner.Winnerpositions;

import java.util.ArrayList;

public class TodayHtmlResults {
	
	/**
	 * This is the group size for the spacer rows that getSpaceTrLine writes.
	 */
	private final int SPACEHORIZONTAL = 3;
	private int spaceAdjustment = 0;

	private ArrayList<ArrayList<ScoreItem>> winnerResults = new ArrayList<ArrayList<ScoreItem>>();
	
	ArrayList<ArrayList<ScoreItem>> winnerResultsNS = new ArrayList<ArrayList<ScoreItem>>();
	ArrayList<ArrayList<ScoreItem>> winnerResultsEW = new ArrayList<ArrayList<ScoreItem>>();
	
	private int roundNo = -1;
	
	public TodayHtmlResults( ArrayList<String> result, ResultsSection section ) {
		CommonLog.logger.info("chapter//Section " + section.getSectionNumber());
		getRoundWinners( section );

		ArrayList<Pair_bws> pairs = section.getPairs();
		for (int pairNo = 0; pairNo < pairs.size(); pairNo++) {
			Pair_bws p = pairs.get(pairNo);
			
			// Leave a space line, overview
			getSpaceTrLine( result, section, pairNo - spaceAdjustment);
			
			// Start of the section table
			if ( DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.HOWELL) {
				howellTodayTableStart( pairNo, result, section );
			}
			else {
				// Because the spacer row is written first, a spacer that falls on the first
				// East-West index ends up at the end of the North-South table.
				if ( pairNo == 0 || pairNo == section.getHighestNSvalue())
				mitchellTodayTableStart( pairNo, result, section, section.getHighestNSvalue() );
			}

			// Pair row
			result.add("");
			result.add("  <tr>");
			result.add("    <td></td>");
			
			// Pair number
			result.add("    <td class='textCenter'>" + p.getPairNo() + "</td>");
	
			// Player names
			result.add("    <td>" + p.getPairnames() + "</td>");
			
			// Total score
			result.add("    <td" + addTextCenter("", "textCenter matchSum") + ">" + p.getTotalScore() + "</td>" + "<td class='rowColorHtml" + section.getSectionNumber() + "'></td>");
			
			// Score on this section
			getHtmlMatch( result, section, p);

			result.add("  </tr>");		
		}
	}

	/**
	 * Only the North-South table gets the section headlines. The East-West start first closes the
	 * North-South table, then repeats the same table start, header and spacer.
	 */
	private void mitchellTodayTableStart(int pairNo, ArrayList<String> result, ResultsSection section, int highestNSvalue) {
		if (pairNo == 0) {
			new TodayTableIncludeHeadlinesForSection(result, section);
			result.add("<br /><div><b>Nord - Syd</b></div>");
			new TodayHtmlSectionTableStart(result, section);
			new TodayHeadlineForTableSorting(result, section);
			new CreateSpaceTrLine( result, section.getSectionColorHtml(), section, section.getBoardNotes().size() + 14, 2);
		}
		else if (pairNo == highestNSvalue) {
			result.add( "</table>" );
			result.add("<br /><br /><br /><div>   <b>Øst - Vest</b></div>");
			new TodayHtmlSectionTableStart(result, section);
			new TodayHeadlineForTableSorting(result, section);
			new CreateSpaceTrLine( result, section.getSectionColorHtml(), section, section.getBoardNotes().size() + 14, 2);
		}
		
	}

	/**
	 * Keeps the combined ranking, which RoundWinners fills only for non-Mitchell events, and the
	 * North-South and East-West rankings of a Mitchell.
	 */
	private void getRoundWinners(ResultsSection section) {
		CommonLog.logger.info("class//");
		RoundWinners roundWinners = new RoundWinners( section );
		winnerResults = roundWinners.getWinnerResults();
		winnerResultsNS = roundWinners.getWinnerResultsNS();
		winnerResultsEW = roundWinners.getWinnerResultsEW();
		roundWinners = null;
	}
	
	private void howellTodayTableStart(int pairNo, ArrayList<String> result, ResultsSection section ) {
		if ( pairNo == 0 ) {
			new TodayTableIncludeHeadlinesForSection(result, section);
			new TodayHtmlSectionTableStart(result, section);
			new TodayHeadlineForTableSorting(result, section);
			new CreateSpaceTrLine( result, section.getSectionColorHtml(), section, section.getBoardNotes().size() + 14, 2);
		}
		
	}

	/**
	 * If beginClass already holds a class attribute, its closing quote is dropped and classToAdd
	 * is added inside, so " class='a'" with "b" becomes " class='a b'". Otherwise a new class
	 * attribute is returned.
	 */
	private String addTextCenter(String beginClass, String classToAdd) {
		if ( beginClass.contains("class")) {
			beginClass = beginClass.substring(0, beginClass.length() - 1);
			beginClass = beginClass + " " + classToAdd + "'";
			return beginClass;
		}
		return " class='" + classToAdd + "'";
	}


	private void actualSumIsNOTgreaterThanMedium(ArrayList<String> result, String[] parts) {
		result.add("    <td" + parts[7] + ">" + parts[6] + "</td><td></td>");
		if ( parts[15].compareTo( "1.0") != 0 ) {
			parts[9] = insertMediumScoreHtmlClass( parts[9] );
			result.add(" <td" + parts[9] + ">" + parts[8] + "</td>" + "<td>&nbsp;&nbsp;(" + parts[16] + "</td>" + "<td> + " + (Integer.valueOf(parts[8]) - Integer.valueOf(parts[16])) + ")</td><td></td>");
		}
		else {
			result.add(" <td" + parts[9] + ">" + parts[8] + "</td>" + "<td></td><td></td><td></td>");
		}
	}
	
	private void actualSumIsGreaterThanMedium(ArrayList<String> result, String[] parts) {
		if ( parts[15].compareTo( "1.0") != 0 ) {
			result.add("    <td" + parts[7] + ">" + parts[6] + "</td><td></td>");
			result.add(" <td>" + parts[6] + "</td>" + "<td>&nbsp;&nbsp;(" + parts[16] + "</td>" + "<td> + " + (Integer.valueOf(parts[8]) - Integer.valueOf(parts[16])) + ")</td><td></td>");
		}
		else {
			result.add("    <td" + parts[7] + ">" + parts[6] + "</td><td></td>");
			result.add("    <td" + parts[9] + ">" + parts[8] + "</td><td>&nbsp;=></td>" + "<td>" + parts[14] + "</td><td></td>");
		}
		
	}

	/**
	 * Writes a spacer row before list index 3, 6, 9 and so on, never before index 0.
	 */
	private void getSpaceTrLine(ArrayList<String> result, ResultsSection section, int pairNo) {
		if (pairNo > 0 && pairNo % SPACEHORIZONTAL == 0) {
			new CreateSpaceTrLine( result, section.getSectionColorHtml(), section, section.getBoardNotes().size() + 14, 2);
		}
	}

	private String insertMediumScoreHtmlClass(String part) {
		if ( part.length() > 0 ) {
			part = part.substring(0, part.length() - 1);
			part = part + " mediumScore" + "'";
		}
		else {
			part = " class='mediumScore'";
		}
		return part;
	}

	private void getHtmlMatch(ArrayList<String> result, ResultsSection section, Pair_bws p) {
		
		int maxMatch = -1;
		
		// The section needs more than two pairs, because maxMatch is used as a divisor in the
		// strength test.
		maxMatch = section.getPairs().size()-2;
		
		ArrayList<Integer> matchpoints = p.getScore();
		StringBuilder sb = new StringBuilder();
		StringBuilder sbLog = new StringBuilder();
		result.add("    <!-- - - - - - - - - - - match points - - - - - - - - - - -->");

		int boardNo = -1;
		int roundSum = 0;
		int roundNo = -1;
		
		for (int matchNo = 0; matchNo < matchpoints.size(); matchNo++) {
			boardNo++;
			int matchResult = matchpoints.get( matchNo );
			
			// Sort html depending on result for each match.
			if ( matchResult * 100/(maxMatch) <= 90 && matchResult != maxMatch && matchResult != maxMatch-1 ) {
				sb.append("<td class='textCenter'");
			}
			else {
				sb.append("<td class='matchStrong textCenter'");
			}
			sb.append(">" + matchResult + "</td>" + LocalMethods.getNewline());
			sbLog.append(matchResult + " ");
			
			// Summarize round results.
			roundSum = roundSum + matchResult;
			// After each round's last board, a sum cell is added, coloured by the pair's rank that
			// round. The rank is looked up at pair number minus one, so pair numbers must run 1..n
			// in list order. A Mitchell ranks the pair among its own side, where an East-West
			// pair's place counts from the lowest East-West number.
			if ( ( matchNo +1 ) % DBbasicInfo.getNumberOfBoardsPerRound() == 0) {
				// With 3 boards per round, roundNo becomes 0 after matchNo 2 and 1 after matchNo
				// 5, so each sum reads the ranking of the round just finished.
				roundNo++;
				sb.append("<td class='textCenter ");
				ArrayList<ArrayList<ScoreItem>> ranking = winnerResults;
				int position = p.getPairNo() -1;
				if ( DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.MITCHELL ) {
					boolean ns = position < section.getHighestNSvalue();
					ranking = ns ? winnerResultsNS : winnerResultsEW;
					position = ns ? position : p.getPairNo() - DBbasicInfo.getLowestEWvalue();
				}
				ArrayList<ScoreItem> roundScore = ranking.get( roundNo );
				// The place in the pair's ScoreItem is lowered by one before the colour lookup.
				// When no class comes back, the cell gets 'weak'.
				String winnerColorClass = Winnerpositions.getWinnerColorClass( roundScore.get( position ).getWinnerPosition()  - 1);
				sb.append( winnerColorClass.compareTo("") == 0 ? "weak" : winnerColorClass );
				sb.append("'>" + roundSum + "</td>" + LocalMethods.getNewline());
				sbLog.append("(" + roundSum + ") ");
				roundSum = 0;
			}
		}

		result.add("    " + sb.toString() );
		sb = null;
		
		CommonLog.logger.info("message//" + p.getPairNo() + ". " + p.getPairnames() + " " + p.getTotalScore());
		CommonLog.logger.info("message//" + "   " + sbLog.toString() );
		sbLog = null;
	}

}
