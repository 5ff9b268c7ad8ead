/*
 * Writes the board pages: one CSS file for all sections, then one HTML page per section listing
 * every board with its heading rows and result rows. The constructor builds the CSS lines, extends
 * them through DynamicSectionCss and writes them. goThroughSections then builds each page as a
 * list of lines and prints it. Column counts depend on the tournament type and on whether hands
 * exist. createTableStart stores the total in Data and later rows read it, so it must run first. A
 * single classText array is handed to every HtmlBoardScores, so changes made to it carry over
 * across boards and sections.
 */
package _start.database.boards;

import _start.database.BoardNote;
import _start.database.ResultsSection;
import _start.database.TYPE_OF_TOURNAMENT;
import _start.database.boards.css.CreateBoardCssText;
import _start.database.boards.css.DynamicSectionCss;
import _start.database.info.DBbasicInfo;

import common.Data;
import common.HtmlCreateEndOfTableBodyAndHtml;
import common.HtmlCreateHeaderAndBodyStart;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class HtmlBoards {

	private String [] classText = new String [9];
	
	public HtmlBoards(ArrayList<ResultsSection> sections, String databaseResultPath) {

		CommonLog.logger.info("chapter//Boards html");

		String [] cssString = getCssString();
		
		// Extra lines in the CSSspil.css file; for many sections
		DynamicSectionCss dynamicSectionCss = new DynamicSectionCss(cssString, sections);
		cssString = dynamicSectionCss.getNewCSSstring();
		dynamicSectionCss = null;
		
		// Create CSS file for boards
		String filename = "spil";
		// Writes CSSspil.css, the same name the page headers link in createHeaderAndBodyStart, so
		// the two must change together.
		new PrintStringFile(
				cssString, 
				databaseResultPath, 
				"CSS"+filename+".css");
		
		goThroughSections(
				filename, 
				sections, 
				databaseResultPath);
						
	}

	private void goThroughSections(String filename, 
								ArrayList<ResultsSection> sections, 
								String databaseResultPath) {
		
		for (int secNo = 0; secNo < sections.size(); secNo++) {
			
			logCreateHeading(secNo);
			
			ResultsSection section = sections.get(secNo);
			String sectionColorHtml = sections.get(secNo).getSectionColorHtml();
			
			// Each section gets a fresh list. The header, table start and headline tbody go in
			// first, in this order, before the boards.
			ArrayList<String> result = createHeaderAndBodyStart(secNo);
			createTableStart(result);
			result.add("<tbody>");
			
			new HtmlCreateHeadlines(
					result, 
					secNo, 
					"sectionColorHtml", 		// CSS class prefix; the section number is appended
					"Spil for "+htmlText(section.getSectionTitle().toUpperCase()),
					htmlText(DBbasicInfo.getTournamentName()),
					"");

			result.add("</tbody>");

			// The notice takes six columns and a second cell spans the rest. That is 4 for 10 team
			// columns, or 7 with hands (13). It relies on the count that createTableStart has just
			// stored.
			if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
				result.add("<tr><td colspan='6'><span class='hand_spil'>OBS! </span><h4>Klik på dit parnavn.</h4></td>"
									+"<td colspan='"+(Data.getNumberOfColumns()-6)+"'></td></tr>");
			}
			
			// CREATE ALL BOARDS:
			createBoards(section, sectionColorHtml, result);
			
			new HtmlCreateEndOfTableBodyAndHtml(result, 
					false,
					true, 
					true);

			// The file name uses the section's own number, while the log heading and page title
			// count with secNo+1.
			new PrintStringFile(
					result.toArray(new String[result.size()]), 
					databaseResultPath, 
					"spil"+section.getSectionNumber()+".htm");
		}
	}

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

	private void logCreateHeading(int secNo) {
		CommonLog.logger.info("message//");
		CommonLog.logger.info("message//==================================================");
		CommonLog.logger.info("message//              Boards section "+(secNo+1));
		CommonLog.logger.info("message//==================================================");
	}

	private ArrayList<String> createHeaderAndBodyStart(int secNo) {

		String title = "Spil række "+(secNo+1);
		ArrayList<String> result = new ArrayList<>();
		
		String description = "Spil for databasefil: "+Data.getFilenameBws();
		String cssFilename = "CSSspil.css";
		// jQuery is loaded from the parent folder, followed by teams.js or pairs.js depending on
		// the tournament type.
		String extraLine = "   <script src='../jquery-3.2.1.min.js'></script>"+LocalMethods.getNewline();
		if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
			extraLine += "   <script src=teams.js></script>";
		} else {
			extraLine += "   <script src=pairs.js></script>";
		}
		
		new HtmlCreateHeaderAndBodyStart(title, result, "", 
				description, cssFilename, extraLine);

		return result;
	}

	private String[] getCssString() {
		
		CreateBoardCssText createBoardCssFile = new CreateBoardCssText();
		String [] cssLines = createBoardCssFile.getCssLines();
		createBoardCssFile = null;
		
		return cssLines;
	}

	private void createTableStart(ArrayList<String> result) {
		
		result.add("<table>"+LocalMethods.getNewline());

		result.add("<col class='col350'><!-- Names -->");
		result.add("<col class='col350'><!-- Names -->");
		result.add("<col class='col200'><!-- Bidding -->");
		result.add("<col class='col75'><!-- Score -->");
		result.add("<col class='col75'><!-- Score -->");
		result.add("<col class='col75'><!-- Match -->");
		result.add("<col class='col75'><!-- Match -->");
		
		// Seven base columns: two names, bidding, two scores and two match. Teams add two IMP cols
		// plus lead, pairs add only lead, and hands add three more. That gives 8 or 11 for pairs
		// and 10 or 13 for teams.
		int numberOfColumns = 7;
		
		if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
			result.add("<col class='col75'><!-- IMP -->");
			result.add("<col class='col75'><!-- IMP -->");
			result.add("<col class='col75'><!-- Lead -->");
			numberOfColumns += 3;
		} else {
			result.add("<col class='col75'><!-- Lead -->");
			numberOfColumns += 1;
		}
		if (DBbasicInfo.isAnyHands()) {
			result.add("<col class='col75'><!-- Hands -->");
			result.add("<col class='col75'><!-- Hands -->");
			result.add("<col class='col75'><!-- Hands -->");
			numberOfColumns += 3;
		}
		
		// Stored globally for rows built later, such as the team notice in goThroughSections.
		Data.setNumberOfColumns(numberOfColumns);
	}

	private void createBoards(ResultsSection section, String sectionColorHtml, ArrayList<String> result) {
		
		CommonLog.logger.info("class//");
		
		ArrayList<BoardNote> bns = section.getBoardNotes();
		
		// A single separator setting for the whole section, taken from the first board.
		int spaceLine = darkSpaceLines(bns);
		
		for (int boardNo = 0; boardNo < bns.size(); boardNo++) {
			
			if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
				createHalvleg(result, bns, boardNo);
			}
			
			// The three heading rows must be written in this order: the first opens the gray tbody
			// that the third closes.
			createBoardFirstLine (boardNo, sectionColorHtml, section.getSectionNumber(), result);
			
			createBoardSecondLine (result);
			
			createBoardThirdLine (result);

			// Appends the result rows directly to this page's list, sharing classText with every
			// other board.
			new HtmlBoardScores(section, 
								bns.get(boardNo), 
								boardNo, 
								result,
								spaceLine,
								classText);
			
			createSpaceBetweenBoards (result);
			
		}
		
		result.add("</table>");
		result.add("<div>");

	}

	private void createHalvleg(ArrayList<String> result, ArrayList<BoardNote> bns, int boardNo) {
		
		// Fires once, before the board at index size/2: with 24 boards that is before board 13,
		// with 7 boards before board 4. The colspan reaches 10, or 13 with hands, the full team
		// width.
		if (boardNo == bns.size()/2) { 
			int colspan = 7;
			if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
				colspan += 3;
			}
			if (DBbasicInfo.isAnyHands()) {
				colspan += 3;
			}
			result.add("<tbody><tr class='fifty'>");
			result.add("<td colspan='"+colspan+"'></td>");
			result.add("</tr></tbody>");
			result.add("<tbody><tr class='fifty'>");
			result.add("<td colspan='"+colspan+"' class='halvleg'>Halvleg</td>");
			result.add("</tr></tbody>");
		}
	}

	private int darkSpaceLines(ArrayList<BoardNote> bns) {
		
		// Needs at least one board. Uses the first board's line count: more than 4 lines gives 3,
		// 8 or more gives 4, otherwise -1. For example 6 lines give 3 and 9 give 4.
		BoardNote bn = bns.get(0);
		int spaceLine = -1;
		int numberOfLines = bn.getLines().size();
		if (numberOfLines > 4) {
			spaceLine = 3;
			if (numberOfLines >= 8) {
				spaceLine = 4;
			}
		}
		
		return spaceLine;
	}


	private void createSpaceBetweenBoards(ArrayList<String> result) {
	
		// Five empty entries separate boards in the generated file without adding markup.
		result.add("");
		result.add("");
		result.add("");
		result.add("");
		result.add("");
	}

	private void createBoardFirstLine(	int boardNumber, 
									String sectionColorHtml, 
									int secNo, ArrayList<String> result) {
		
		// The table's width: 8 for pairs, 10 for teams, 3 more with hands.
		int colspan = (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) ? 10 : 8;
		if (DBbasicInfo.isAnyHands()) {
			colspan += 3;
		}
		
		result.add("<tbody>");
		result.add("<tr class=\"fifty\">");
		result.add("<td colspan='"+colspan+"'>&nbsp;</td>");
		result.add("</tr>");
		result.add("</tbody>");
		
		// This tbody stays open; createBoardThirdLine closes it.
		result.add("<tbody class=\"gray\">");
		result.add("<tr class=\"forty\">");
		
		String currentDate = DBbasicInfo.getDate();
		result.add("<td colspan='1' class='dato'>&nbsp;&nbsp; "+currentDate+"</td>");
		
		// The board number is shown from 1. The spans add up to the table width: 1+4+3 = 8 for
		// pairs, 1+4+2+3 = 10 for teams, plus 3 with hands.
		result.add("<td colspan='4' class='spilNr'>Spil nr. "+(boardNumber+1)+"</td>");
		if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
			result.add("<td colspan='2' class='teamColorSquare1 sectionColorHtml"+
					secNo+"'>&nbsp;</td>");
			result.add("<td colspan='3' class='teamColorSquare2 sectionColorHtml"+
					secNo+"'>&nbsp;</td>");
		} else {
			result.add("<td colspan='3' class='sectionColorSquare sectionColorHtml"+
					secNo+"'>&nbsp;</td>");
		}
		if (DBbasicInfo.isAnyHands()) {
			result.add("<td colspan='3'>&nbsp;</td>");
		}

		result.add("</tr>");
	}

	private void createBoardSecondLine(ArrayList<String> result) {
		
		result.add("<tr>");
		
		// Headings span the same columns as the data: two for names, one for bidding, two each for
		// score and match, then IMP and lead for teams.
		result.add("<td colspan='2' class='secondLine par'>Par</td>");
		result.add("<td class='secondLine bidding'>Melding</td>");
		result.add("<td colspan='2' class='secondLine score'>Score</td>");
		result.add("<td colspan='2' class='secondLine match'>Match</td>");
		if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
			result.add("<td colspan='2' class='secondLine match'>IMP</td>");
			result.add("<td class='secondLine textCenter match'>Udspil</td>");
			if (DBbasicInfo.isAnyHands()) {
				result.add("<td colspan='3'></td>");
			}
		} else {
			result.add("<td class='textCenter lead1'>Udspil</td>");
		}
		
		result.add("</tr>");

	}

	private void createBoardThirdLine(ArrayList<String> result) {
	
		result.add("<tr>");
	
		// N/S and Ø/V label each paired column, and the empty third cell sits under the bidding.
		result.add("<td class='thirdLinetd doubleLeft'>N/S</td>");
		result.add("<td class='thirdLinetd'>Ø/V</td>");
		result.add("<td class='thirdLinetd'></td>");
		result.add("<td class='thirdLinetd'>N/S</td>");
		result.add("<td class='thirdLinetd'>Ø/V</td>");
		result.add("<td class='thirdLinetd'>N/S</td>");
		result.add("<td class='thirdLinetd doubleRight'>Ø/V</td>");
		if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
			result.add("<td class='thirdLinetd'>N/S</td>");
			result.add("<td class='thirdLinetd doubleRight'>Ø/V</td>");
			result.add("<td class='secondLine match'></td>");
			if (DBbasicInfo.isAnyHands()) {
				result.add("<td colspan='3'></td>");
			}
		} else {
			result.add("<td class='secondLine lead2'></td>");
		}
		
		result.add("</tr>");
		// Closes the gray tbody opened in createBoardFirstLine.
		result.add("</tbody>");
	}

}
