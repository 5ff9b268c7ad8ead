/*
 * Appends the HTML rows for one board to a shared output list: one tbody per result line, holding
 * pair names, bidding, scores, match points, IMPs for teams, and then either the hand columns or
 * the lead. The constructor does all the work. For each line it computes CSS class texts from the
 * zone and the line's position, lets SeparatorLines add its rows, writes the row and logs a padded
 * text copy. The classText array is the caller's own, and the pair-name methods rewrite its first
 * two entries. After the loop, when hands are shown and there are fewer than six lines, padding
 * rows keep the hands aligned.
 */
package _start.database.boards;

import _start.database.BoardNote;
import _start.database.BoardNoteLine;
import _start.database.Pair_bws;
import _start.database.ResultsSection;
import _start.database.TYPE_OF_TOURNAMENT;
import _start.database.ZoneMatters;
import _start.database.boards.css.CssClassesForOneHtmlLine;
import _start.database.info.DBbasicInfo;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class HtmlBoardScores {

	/**
	 * Attribute texts looked up by column: 0 and 1 for NS and EW names, 2 for bidding, 5 to 8 for
	 * scores and match, with 7 and 8 reused for IMPs and lead. The constructor replaces this array
	 * with the caller's.
	 */
	private String classText[] = new String [9];
	
	public HtmlBoardScores(ResultsSection section, 
						BoardNote boardNote, 
						int boardNo, 
						ArrayList<String> result,
						int spaceLine,
						String [] classText) {
		this.classText = classText;
		ArrayList<BoardNoteLine> bnls = boardNote.getLines();

		ZoneMatters zoneMatters = new ZoneMatters();
		// The zone is used as the ordinal of its enum and feeds both the class texts and the
		// separator rows.
		int zone = zoneMatters.getZoneForBoardnumber(boardNo).ordinal();
		zoneMatters = null;
				
		// Declarer data is built once per board and passed to every Hands call for its lines.
		DeclarersOneBoard declarersOneBoard = new DeclarersOneBoard(boardNote);
		DeclarerLines declarerLines = declarersOneBoard.getLines();
		declarersOneBoard = null;
		
		int lineNo = -1;
		for (lineNo = 0; lineNo < bnls.size(); lineNo++) {
			BoardNoteLine bnl = bnls.get(lineNo);
			
			CssClassesForOneHtmlLine oneHtmlLine = new CssClassesForOneHtmlLine(
													bnls.size(), lineNo, zone, classText, bnl);
			classText = oneHtmlLine.getClassText();
			oneHtmlLine = null;
			
			// Lines to separate the bidding table of the hand (only needed in long lines)	
			new SeparatorLines(lineNo, zone, result, spaceLine);
			
			setOutputOneTbody(section, bnl, result, boardNote, lineNo, declarerLines);
		}

		// Add some extra lines, if displaying hands and 
		// less than 6 lines of bidding (to align with hands)
		addLinesForSouthHandIfLessThan6Lines(result, bnls, section, declarerLines, boardNote.getBoardNo());
	}

	/**
	 * When hands are shown, pads the table with the Hands rows from the number of lines on. For
	 * example, 4 result lines give rows 4 to 6. Line 0 is always read, so the board needs at least
	 * one line.
	 */
	private void addLinesForSouthHandIfLessThan6Lines(ArrayList<String> result, 
													ArrayList<BoardNoteLine> bnls, 
													ResultsSection section, 
													DeclarerLines declarerLines, 
													int boardNo) {

		BoardNoteLine bnl = bnls.get(0);
		if (  DBbasicInfo.isAnyHands() 
			&& bnls.size() < 6) {

			new Hands (EXCEEDNUMBEROFLINES.YES, 
					bnl, 
					result, 
					boardNo, 
					bnls.size(), 
					section, 
					classText,
					declarerLines);
		}
		if (DBbasicInfo.isAnyHands()) {
			result.add("<td colspan='3' class='separator3'></td>");
		}
	}

	private void setOutputOneTbody(ResultsSection section, 
								BoardNoteLine boardNoteLine, 
								ArrayList<String> result, 
								BoardNote boardNote, 
								int lineNo,
								DeclarerLines declarerLines) {
		
		// The HTML comment numbers rows from 1. The two name cells are appended next by the
		// lookups themselves.
		result.add("<tbody><tr><!-- "+(lineNo+1)+" -->");
		
		// Each lookup appends its cell as a side effect, so NS must run before EW to keep the
		// column order.
		String pairnamesNS = getPairnamesNS(section, boardNoteLine, result);
		String pairnamesEW = getPairnamesEW(section, boardNoteLine, result);
		
		String bidding = Data.getBiddingCardSymbol(boardNoteLine);
	
		oneTbodyToResult(boardNoteLine, result, boardNote, pairnamesNS, pairnamesEW, bidding, lineNo, section, declarerLines);
	}

	private void oneTbodyToResult(BoardNoteLine boardNoteLine, 
								ArrayList<String> result, 
								BoardNote boardNote, 
								String pairnamesNS, 
								String pairnamesEW, 
								String bidding, 
								int lineNo, ResultsSection section,
								DeclarerLines declarerLines) {

		String scoreNS = boardNoteLine.getNsScore();
		String scoreEW = boardNoteLine.getEwScore();
		String matchNS = boardNoteLine.getNsMatch();
		String matchEW = boardNoteLine.getEwMatch();
		
		// Cell order follows the col elements written by HtmlBoards: bidding, NS score, EW score,
		// NS match, EW match.
		result.add("<td "+classText[2]+">"+bidding+"</td>");
		result.add("<td "+classText[5]+">"+scoreNS+"</td>");
		result.add("<td "+classText[6]+">"+scoreEW+"</td>");
		result.add("<td "+classText[7]+">"+matchNS+"</td>");
		result.add("<td "+classText[8]+">"+matchEW+"</td>");
		
		int boardNo = boardNote.getBoardNo();
		
		// Teams get two IMP cells before the hands or lead column, matching the extra IMP cols.
		if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
			setTeamImpScore(result, boardNoteLine, classText);
		}

		if (DBbasicInfo.isAnyHands()) {
			new Hands (EXCEEDNUMBEROFLINES.NO, 
					boardNoteLine, 
					result, 
					boardNo, 
					lineNo, 
					section, 
					classText,
					declarerLines);
		} else {
			// Without hands, the lead fills the last column.
			result.add("<td "+classText[8]+">"+getLead(boardNoteLine)+"</td>");	 
		}
		
		result.add("</tr>");
		result.add("</tbody>");

		logPairnamesAndScores(boardNoteLine, pairnamesNS, pairnamesEW, lineNo, scoreNS, scoreEW, matchNS, matchEW, boardNo);
	}

	/**
	 * A value of -1 gives an empty cell. A 0 shows a dash only when the other side is also 0,
	 * otherwise the cell is empty. Any other value is printed. For example 5 and 0 give 5 and an
	 * empty cell, while 0 and 0 give a dash in both.
	 */
	private void setTeamImpScore(ArrayList<String> result, BoardNoteLine boardNoteLine, String[] classText) {
		int teamImp1 = boardNoteLine.getTeamScoreImp_1();
		int teamImp2 = boardNoteLine.getTeamScoreImp_2();
		if (teamImp1 == -1) {
			result.add("<td "+classText[7]+">"+"</td>");
		} else if (teamImp1 == 0) {
			if (teamImp2 == 0) {
				result.add("<td "+classText[7]+">"+"-"+"</td>");
			} else {
				result.add("<td "+classText[7]+">"+"</td>");
			}
		} else {
			result.add("<td "+classText[7]+">"+teamImp1+"</td>");
		}
		if (teamImp2 == -1) {
			result.add("<td "+classText[8]+">"+"</td>");
		} else if (teamImp2 == 0) {
			if (teamImp1 == 0) {
				result.add("<td "+classText[8]+">"+"-"+"</td>");
			} else {
				result.add("<td "+classText[8]+">"+"</td>");
			}
		} else {
			result.add("<td "+classText[8]+">"+teamImp2+"</td>");
		}
	}

	private String getLead(BoardNoteLine boardNoteLine) {
		Lead lead = new Lead(boardNoteLine);
		return lead.getResult();
	}

	private void logPairnamesAndScores(BoardNoteLine boardNoteLine, 
									String pairnamesNS, 
									String pairnamesEW, 
									int lineNo, 
									String scoreNS, 
									String scoreEW, 
									String matchNS,
									String matchEW, 
									int boardNo) {

		// The board heading and column titles are logged once, before the board's first line.
		if (lineNo == 0) {
			CommonLog.logger.info("message//"+LocalMethods.getNewline()+"Board "+boardNo);
			CommonLog.logger.info("message//NS pairnames        EW pairnames        Bidding                 Score      Match");
		}
		// Twenty spaces of padding make every substring below safe. Names are cut or padded to 18
		// characters plus two spaces, bidding to 20 plus two, and each score and match to 6, so
		// the log columns line up. A 21-character name loses its last 3 characters.
		String space = "                    ";
		pairnamesNS = (pairnamesNS+space).substring(0,18)+"  ";
		pairnamesEW = (pairnamesEW+space).substring(0,18)+"  ";
		
		String bidding = (boardNoteLine.getBidding()+space).substring(0,20)+"  ";
		
		scoreNS = (scoreNS+space).substring(0,6);
		scoreEW = (scoreEW+space).substring(0,6);
		matchNS = (matchNS+space).substring(0,6);
		matchEW = (matchEW+space).substring(0,6);

		CommonLog.logger.info("message//"+pairnamesNS+pairnamesEW+bidding+scoreNS+scoreEW+matchNS+matchEW);
	}

	/**
	 * When several pairs share the number (in a Mitchell: of the same side), the last match wins.
	 * When none matches, the name stays empty.
	 */
	private String getPairnamesEW(ResultsSection section, BoardNoteLine boardNoteLine, ArrayList<String> result) {

		String ewPairnames = "";
		int ewLocalPairNo = boardNoteLine.getEwPairNoLocal();

		ArrayList<Pair_bws> pairs = section.getPairs();
		for (int i = 0; i < pairs.size(); i++) {
			Pair_bws p = pairs.get(i);
			int pairNo = p.getPairNo();
			
			// Pairs for which isMitchellPairOf("N") is true are skipped, just as the NS lookup
			// skips those true for "E".
			if (ewLocalPairNo == pairNo && !p.isMitchellPairOf("N")) {
				ewPairnames = p.getPairnames();
			}
		}

		// Drops the entry's last character, the closing quote, and appends the pair class with a
		// new quote. For example class='x' with pair 7 becomes class='x EW_pn7'. The entry must be
		// non-empty, and the change stays in the shared array.
		classText[1] = classText[1].substring(0, classText[1].length()-1)+" EW_pn"+boardNoteLine.getEwPairNoLocal()+"'";
		result.add("<td "+classText[1]+">"+boardNoteLine.getEwPairNoLocal()+". "+htmlText(ewPairnames)+"</td>");

		return ewPairnames;
	}

	private String getPairnamesNS(ResultsSection section, BoardNoteLine boardNoteLine, ArrayList<String> result) {
		
		String nsPairnames = "";
		int nsLocalPairNo = boardNoteLine.getNsPairNoLocal();

		ArrayList<Pair_bws> pairs = section.getPairs();
		for (int i = 0; i < pairs.size(); i++) {
			Pair_bws p = pairs.get(i);
			int pairNo = p.getPairNo();
			
			if (nsLocalPairNo == pairNo && !p.isMitchellPairOf("E")) {
				nsPairnames = p.getPairnames();
			}
		}

		// Same rewrite as for EW, with the NS_pn prefix and the NS pair number, kept in entry 0.
		classText[0] = classText[0].substring(0, classText[0].length()-1)+" NS_pn"+boardNoteLine.getNsPairNoLocal()+"'";
		result.add("<td "+classText[0]+">"+String.valueOf(boardNoteLine.getNsPairNoLocal())+". "+htmlText(nsPairnames)+"</td>");
		
		return nsPairnames;

	}

	/**
	 * Escapes the five characters that are special in HTML text and quoted attributes; for example
	 * Tom & Jerry becomes Tom &amp; Jerry. Null comes back as null, and concatenation then prints
	 * it as the text null.
	 */
	private static String htmlText(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
