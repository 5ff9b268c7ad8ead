/*
 * Writes one "Samlede resultater" HTML page per played section, listing every pair with its
 * running total and its results per section so far. The constructor does all the work. For each
 * section it clears the shared htmlLines buffer, writes the page head and table header, adds one
 * table row per pair, closes the page and saves it as resultater/klubber/<club>/<n>/<n>.htm.
 * Without stable pair numbers the OverviewPair list is sorted in place and rendered through its
 * own helpers; with stable numbers the HtmlPair list is rendered in the order given. The
 * row-tracking fields are shared by the helpers and reset for each page.
 */
package _start.overview.html;

import _start.overview.HtmlPair;
import _start.overview.OverviewPair;
import _start.overview.html.overviewPair.ResultsCurrentOverviewPair;
import _start.overview.html.overviewPair.RowShiftOverviewPair;
import _start.overview.html.overviewPair.WinnerColorOverviewPair;

import common.Data;
import common.HtmlCreateHeaderAndBodyStart;
import common.log.CommonLog;
import common.out.file.CheckAndMakeFolderExistence;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class SoFar {
	/**
	 * Lines of the page being built; cleared at the start of each section and handed to the helper
	 * classes that add to it.
	 */
	private ArrayList<String> htmlLines = new ArrayList<String>();
	/**
	 * Pairs written since the last row change; a thin separator row follows every third one.
	 */
	private int thinLineCounter = 0;
	/**
	 * Row of the last row change, -1 before the first; it also picks the thin line class, e.g. 2
	 * gives rowColorThin2.
	 */
	private int rowOld = -1;
	private int rowCount = -1;
	/**
	 * Set whenever the bubble sort swaps two pairs, so another pass runs.
	 */
	private boolean goOn = true;

	public SoFar() {

		CommonLog.logger.info("heading" + "//");

		// A section count of -1 means there is nothing to write; the constructor logs this and
		// ends without creating any file.
		HtmlClass htmlClass = Data.getHtmlClass();
		if (htmlClass.getNumberOfBCsections() == -1) {
			CommonLog.logger.info("message" + "//" + "No sections");
			return;
		}
		ArrayList<HtmlPair> htmlPairs = Data.getHtmlPairs();
		ArrayList<OverviewPair> overviewPairs = Data.getOverviewPairs();

		// The index is 0-based while file names and headers are 1-based. The loop stops once it
		// reaches the played-section count, so with 3 played sections only pages 1 to 3 are
		// written. getPlayedSections is parsed on every pass, and a non-numeric value throws
		// NumberFormatException.
		for (int masterSecNo = 0; masterSecNo < htmlClass.getNumberOfBCsections() + 1; masterSecNo++) {

			if (masterSecNo == Integer.parseInt(htmlClass.getPlayedSections())) {
				return;
			}
			htmlLines.clear();
			setupHtmlStart(htmlClass, masterSecNo);

			int hpSectionNumber = -1;
			// Each page starts its rows again, on both paths.
			rowOld = -1;
			rowCount = -1;
			// Sorting starts only from the second section. The list is changed in place, so each
			// later page starts from the order the previous page left.
			if (!htmlClass.isStablePairNumbers()) {
				if (masterSecNo > 0) {
					sortingOverviewPairs(masterSecNo, overviewPairs);
				}
				for (int i = 0; i < overviewPairs.size(); i++) {
					OverviewPair overviewPair = overviewPairs.get(i);
					createOneResultForOverviewPairs(overviewPair, masterSecNo, htmlClass);
				}
			} else {
				// Primitive arguments are copies, so row values changed inside createByHtmlPair do
				// not reach the fields.
				createByHtmlPair(htmlClass, htmlPairs, masterSecNo, hpSectionNumber, rowOld, rowCount, thinLineCounter);
			}

			// Closes the results table opened in createTableHeader, then adds spacing, validator
			// badges and the end of the document.
			htmlLines.add("</table>");
			htmlLines.add("&nbsp;");
			htmlLines.add("&nbsp;");
			htmlLines.add("&nbsp;");
			htmlLines.add("<p>");
			htmlLines.add("  <a href=\"http://jigsaw.w3.org/css-validator/check/referer\">");
			htmlLines
					.add("<img src='../../HTML5_Badge_32.png' alt='html code'>    <img style=\"border:0;width:88px;height:31px\" src=\"http://jigsaw.w3.org/css-validator/images/vcss\" alt=\"Valid CSS!\" />");
			htmlLines.add("  </a>");
			htmlLines.add("</p>");

			htmlLines.add("&nbsp;");
			htmlLines.add("</body></html>");
//Skriv alle linier til fil

			printOneSection(htmlLines, masterSecNo + 1, htmlClass.getClub());

		}

	}

	// Bubble sort by section number, then row number, then pair number
	private void sortingOverviewPairs(int masterSecNo, ArrayList<OverviewPair> overviewPairs) {
		// Passes repeat until one makes no swap. Keys are read at index masterSecNo of each pair's
		// per-section lists, and equal keys are never swapped, so tied pairs keep their order.
		goOn = true;
		while (goOn) {
			goOn = false;
			for (int i = 1; i < overviewPairs.size(); i++) {

				OverviewPair A = overviewPairs.get(i - 1);
				OverviewPair B = overviewPairs.get(i);

				int aSectionNo = A.getSectionNumber().get(masterSecNo);
				int bSectionNo = B.getSectionNumber().get(masterSecNo);

				// Row names are compared by the number Data.getRowNumber gives them.
				int aRownumber = Data.getRowNumber(A.getRownames().get(masterSecNo));
				int bRownumber = Data.getRowNumber(B.getRownames().get(masterSecNo));

				int aPairNumber = A.getPairNumbers().get(masterSecNo);
				int bPairNumber = B.getPairNumbers().get(masterSecNo);

				if (aSectionNo > bSectionNo) {
					handleOverviewPairShift(i, A, B, overviewPairs);
				} else if (aSectionNo == bSectionNo) {
					if (aRownumber > bRownumber) {
						handleOverviewPairShift(i, A, B, overviewPairs);
					} else if (aRownumber == bRownumber) {
						if (aPairNumber > bPairNumber) {
							handleOverviewPairShift(i, A, B, overviewPairs);
						}
					}
				}
			}
		}
	}

	/**
	 * Swaps the neighbours at i-1 and i and marks the pass as changed.
	 */
	private void handleOverviewPairShift(int i, OverviewPair A, OverviewPair B, ArrayList<OverviewPair> overviewPairs) {
		overviewPairs.set(i - 1, B);
		overviewPairs.set(i, A);
		goOn = true;
	}

	private void createOneResultForOverviewPairs(OverviewPair overviewPair, int masterSecNo, HtmlClass htmlClass) {
		// RowShiftOverviewPair gets the current row state and the buffer; on ROWSHIFT_ISOK the new
		// row is kept and the thin line count restarts.
		RowShiftOverviewPair rowShift = new RowShiftOverviewPair(htmlClass, masterSecNo, rowOld, rowCount, overviewPair, htmlLines);
		if (rowShift.getStatusRowShift() == StatusRowShift.ROWSHIFT_ISOK) {
			rowOld = rowShift.getRowOld();
			thinLineCounter = 0;
		}

		addPairNoAndNamesForOverviewPair(overviewPair, masterSecNo);
		addTotalResultForOverviewPair(overviewPair, masterSecNo, htmlClass);
		new ResultsCurrentOverviewPair(overviewPair, masterSecNo, htmlLines);

		thinLineCounter++;
		// After a row change the counter goes 1, 2, 3, so a thin line in that row's colour follows
		// the third pair, then the sixth, and so on.
		if (thinLineCounter % 3 == 0) {
			String trClass = "rowColorThin" + String.valueOf(rowOld);
			Thinline thinline = new Thinline(htmlClass, trClass);
			htmlLines.add(thinline.getResult());
			thinline = null;
		}
	}

	private void addTotalResultForOverviewPair(OverviewPair overviewPair, int masterSecNo, HtmlClass htmlClass) {
		WinnerColorOverviewPair winnerColor = new WinnerColorOverviewPair(overviewPair, true, htmlClass.getPairPerRow(), masterSecNo);
		String colorHtml = winnerColor.getWinnerColor();
		winnerColor = null;
		// A winner colour such as " class='winnerRed'" loses its closing quote and gains the sum
		// classes, giving " class='winnerRed sum center'". Without a colour, only the sum classes
		// are set.
		if (colorHtml.length() > 0) {
			colorHtml = colorHtml.substring(0, colorHtml.length() - 1);
			colorHtml = colorHtml + " sum center'";
		} else {
			colorHtml = " class='sum center'";
		}
		// Totals are held in tenths and cut by integer division, e.g. 1234 shows as 123. Values
		// below 100 get two spaces so that short numbers line up.
		int scoreTemp = overviewPair.getScoreTotal().get(masterSecNo) / 10;
		String space = "";
		if (scoreTemp < 100) {
			space = "&nbsp;&nbsp;";
		}

		htmlLines.add("<td" + colorHtml + ">" + space + scoreTemp + "</td><td></td>");
	}

	private void addPairNoAndNamesForOverviewPair(OverviewPair overviewPair, int masterSecNo) {
		htmlLines.add("<tr>");
		String space = "";
		// A failed lookup only prints the stack trace and leaves the number unpadded.
		try {
			if (overviewPair.getPairNumbers().get(masterSecNo) < 10) {
				space = "&nbsp;&nbsp;";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		CommonLog.logger.info("message" + "//" + overviewPair.getName1().get(masterSecNo) + "-" + overviewPair.getName2().get(masterSecNo) + " sektion: " + masterSecNo);
		// The name cell links to the pair's personal page under the Data.getDbfBasic() prefix and
		// is followed by an empty spacer cell.
		htmlLines.add(//
				"<td>" + //
						space + overviewPair.getPairNumbers().get(masterSecNo) + ". " + "<a href=\"" + Data.getDbfBasic() + overviewPair.getPersonalLinks().get(masterSecNo) + "\">"
						+ overviewPair.getName1().get(masterSecNo) + " - " + overviewPair.getName2().get(masterSecNo) + "</a>" + //
						"</td><td></td>");
	}

	/**
	 * hpSectionNumber, rowOld, rowCount and thinLineCounter are parameters that shadow the fields,
	 * so updates made in this loop stay local to this call.
	 */
	private void createByHtmlPair(HtmlClass htmlClass, ArrayList<HtmlPair> htmlPairs, int masterSecNo, int hpSectionNumber, int rowOld, int rowCount, int thinLineCounter) {

		for (int hpNo = 0; hpNo < htmlPairs.size(); hpNo++) {
			HtmlPair hp = htmlPairs.get(hpNo);
			RowShift rowShift = new RowShift(htmlClass, masterSecNo, rowOld, rowCount, hp, htmlLines, htmlClass.getTdBias());
			if (rowShift.getStatusRowShift() == StatusRowShift.ROWSHIFT_ISOK) {
				rowOld = rowShift.getRowOld();
				thinLineCounter = 0;
			}
			// A pair is shown only once its section has been reached. getSectionNumber is 1-based,
			// so on the first page (masterSecNo 0) only section 1 pairs appear.
			if (rowShift.getStatusRowShift() != StatusRowShift.TOO_EARLY && masterSecNo + 1 >= hp.getSectionNumber()) {
				thinLineCounter++;
				createOneResultLine(htmlClass, htmlPairs, masterSecNo, hpSectionNumber, hp, thinLineCounter, rowOld, rowShift);
			}

		}
	}

	private void createOneResultLine(HtmlClass htmlClass, ArrayList<HtmlPair> htmlPairs, int masterSecNo, int hpSectionNumber, HtmlPair hp, int thinLineCounter, int rowOld, RowShift rowShift) {

		addPairNoAndNames(hp, masterSecNo);
		addTotalResult(htmlClass, htmlPairs, hp);
		new ResultsCurrentPair(htmlClass, masterSecNo, htmlPairs, hp, htmlLines);

		// Uses the counter passed in, so the separator follows every third pair since the last row
		// change.
		if (thinLineCounter % 3 == 0) {
			String trClass = "rowColorThin" + String.valueOf(rowOld);
			Thinline thinline = new Thinline(htmlClass, trClass);
			htmlLines.add(thinline.getResult());
			thinline = null;
		}
	}

	private void setupHtmlStart(HtmlClass htmlClass, int masterSecNo) {
		// The shared buffer is handed over first, so the page head comes before the headline
		// table, section header and two thin rows added next.
		new HtmlCreateHeaderAndBodyStart(htmlClass.getClub(), htmlLines, htmlClass.getRevisedDate(), htmlClass.getDescription(), htmlClass.getCssFilename(), htmlClass.getExtraLine());
		createHeadlines(htmlClass.getClub());
		createTableHeader(masterSecNo, htmlClass);
		htmlLines.add(createThinline(htmlClass, "thin"));
		htmlLines.add(createThinline(htmlClass, "rowColorThin1"));
	}

	private void addTotalResult(HtmlClass htmlClass, ArrayList<HtmlPair> htmlPairs, HtmlPair hp) {

		// Looks for the entry with the same row, pair and section as hp, which can be hp itself.
		// Only the first match writes a cell; with no match the row gets no total cell.
		for (int resultNo = 0; resultNo < htmlPairs.size(); resultNo++) {
			HtmlPair rp = htmlPairs.get(resultNo);
			if (hp.getRownumber() != rp.getRownumber() || hp.getPairNumber() != rp.getPairNumber() || rp.getSectionNumber() != hp.getSectionNumber()) {
				continue;
			}
			// The colour comes from hp and the score from the matched entry.
			WinnerColor winnerColor = new WinnerColor(hp, true, htmlClass.getPairPerRow());
			String colorHtml = winnerColor.getWinnerColor();
			winnerColor = null;
			if (colorHtml.length() > 0) {
				colorHtml = colorHtml.substring(0, colorHtml.length() - 1);
				colorHtml = colorHtml + " sum center'";
			} else {
				colorHtml = " class='sum center'";
			}
			int scoreTemp = rp.getTotalScore() / 10;
			String space = "";
			if (scoreTemp < 100) {
				space = "&nbsp;&nbsp;";
			}

			htmlLines.add("<td" + colorHtml + ">" + space + scoreTemp + "</td><td></td>");
			break;
		}
	}

	private void addPairNoAndNames(HtmlPair hp, int masterSecNo) {
		htmlLines.add("<tr>");
		String space = "";
		// Pads pair numbers below 10 so that one- and two-digit numbers line up.
		if (hp.getPairNumber() < 10) {
			space = "&nbsp;&nbsp;";
		}
		CommonLog.logger.info("message" + "//" + hp.getName1() + "-" + hp.getName2() + " sektion: " + hp.getSectionNumber());
		htmlLines.add(//
				"<td>" + //
						space + hp.getPairNumber() + ". " + "<a href=\"" + Data.getDbfBasic() + hp.getHtmlPersonal() + "\">" + hp.getName1() + "-" + hp.getName2() + "</a>" + //
						"</td><td></td>");
	}

	private void printOneSection(ArrayList<String> htmlLines, int secNo, String title) {
		// E.g. club "X" and section 2 give resultater/klubber/X/2/2.htm, the page the header
		// buttons reach with '../2/2.htm'. CheckAndMakeFolderExistence is given only the
		// club/section part of that path.
		String folder = "resultater/klubber/" + title + "/" + String.valueOf(secNo);
		new CheckAndMakeFolderExistence(title + "/" + String.valueOf(secNo));
		String filename = String.valueOf(secNo) + ".htm";
		String[] result = new String[htmlLines.size()];
		result = htmlLines.toArray(result);
		new PrintStringFile(result, folder, filename);
	}

	private String createThinline(HtmlClass htmlClass, String trClass) {
		int tdNumbersOf = 0;
		// Three columns per section plus getTdBias, matching the three header cells each section
		// adds; e.g. a bias of 5 and 6 sections gives colspan 23.
		tdNumbersOf = htmlClass.getTdBias() + (htmlClass.getNumberOfBCsections() * 3);
		String classString = "";
		if (trClass.length() > 0) {
			classString = " class='" + trClass + "'";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("<tr" + classString + ">" + "<td colspan='" + tdNumbersOf + "'></td></tr>");
		return sb.toString();
	}

	private void createTableHeader(int secNo, HtmlClass htmlClass) {
		htmlLines.add("<!-- - - - - - - - - - - Winner color cells - - - - - - - - - - -->");
		htmlLines.add("<tr><td>&nbsp;</td><td></td><td></td><td></td><td></td><td></td></tr>");
		htmlLines.add("<tr>");
		htmlLines.add("<td class='winnerSpace'></td>");
		htmlLines.add("<td class='winnerRed'>1</td>");
		htmlLines.add("<td class='winnerYellow'>2</td>");
		htmlLines.add("<td class='winnerGreen'>3</td>");
		htmlLines.add("<td class='colorRelegate'>Nedrykningsfare</td>");
		htmlLines.add("<td></td>");
		htmlLines.add("</tr>    <!-- End of Winner color cells -->");
		htmlLines.add("</table>    <!-- end of 'Header table' -->");
		htmlLines.add("");
		htmlLines.add("</div>    <!-- end of 'linespace' -->");
		htmlLines.add("");
		htmlLines.add("<table id='soFarTable' class='tablesorter'>");
		htmlLines.add("");
		htmlLines.add("<!-- - - - - - - - - - - Table header information - - - - - - - - - - -->");
		htmlLines.add("<thead id='tableHeader'>");
		htmlLines.add("<tr>");
		htmlLines.add("<th class='navne'>Navne</th>");
		insertSpace(5);
		htmlLines.add("<th class='sum center'>Sum</th>");
		insertSpace(10);
		htmlLines.add("<th></th>");
		// Sections up to the current page (secNo+1) become buttons that open that section's page,
		// and later ones are plain labels. Both add three header cells, so the colspan from
		// createThinline still fits.
		for (int i = 1; i <= htmlClass.getNumberOfBCsections(); i++) {
			if (i <= secNo + 1) {
				htmlLines.add("<th class='bredde'>");
				htmlLines.add("  <input type='button'");
				htmlLines.add("    class='button'");
				htmlLines.add("    value='" + i + "'");
				htmlLines.add("    title='Resultater for sektion " + String.valueOf(i) + "'");
				htmlLines.add("    style=''");
				htmlLines.add("    onclick=\"top.location.assign('../" + i + "/" + i + ".htm')\"");
				htmlLines.add("    onmouseover=\"this.style.backgroundColor='#E0E0E0'\"");
				htmlLines.add("    onmouseout=\"this.style.backgroundColor='#C0C0C0'\" />");
				htmlLines.add("</th>");
				htmlLines.add("<th class='smal'></th><th>&nbsp;</th>");
				htmlLines.add("");
			} else {
				htmlLines.add("<th class='section'>");
				htmlLines.add("&nbsp;&nbsp;" + String.valueOf(i) + "&nbsp;&nbsp;");
				htmlLines.add("</th>");
				htmlLines.add("<th>&nbsp;</th><th>&nbsp;</th>");
				htmlLines.add("");

			}
		}
		htmlLines.add("</tr>");
		htmlLines.add("</thead>");
		htmlLines.add("<!-- - - - - - - end of Table header information - - - - - - -->");
		htmlLines.add("");
		htmlLines.add("<!-- - - - - - - - - - - R E S U L T S - - - - - - - - - - - -->");
	}

	private void insertSpace(int numbers) {
		// Builds one header cell widened by the given number of non-breaking spaces.
		StringBuffer sb = new StringBuffer();
		sb.append("<th class='space'>");
		for (int i = 0; i < numbers; i++) {
			sb.append("&nbsp;");
		}
		sb.append("</th>");
		htmlLines.add(sb.toString());
		sb = null;
	}

	private void createHeadlines(String title) {
		htmlLines.add("<!-- - - - - - - - - - - Content width - - - - - - - - - - -->");
		htmlLines.add("<div class='linespace'>");
		htmlLines.add("<!-- - - - - - - - - - - Header table - - - - - - - - - - -->");
		htmlLines.add("<table class='headerTable'>");
		htmlLines.add("<thead>");
		htmlLines.add("<tr>");
		htmlLines.add("<th class='winner'></th>");
		htmlLines.add("<th class='winner'></th>");
		htmlLines.add("<th class='winner'></th>");
		htmlLines.add("<th class='winner'></th>");
		htmlLines.add("<th class='relegate'></th>");
		htmlLines.add("<th class='samledeResultater'></th>");
		htmlLines.add("</tr>");
		htmlLines.add("</thead>");
		htmlLines.add("");
		htmlLines.add("<!-- - - - - - - - - - - Headlines - - - - - - - - - - -->");
		htmlLines.add("<tr>");
		// colspan 6 spans the six header cells of this table.
		htmlLines.add("<td colspan='6' class='headerColor'>");
		htmlLines.add("<h1>Samlede resultater</h1>");
		htmlLines.add("</td>");
		htmlLines.add("</tr>");
		htmlLines.add("<tr>");
		htmlLines.add("<td colspan='6' class='headerColor'>");
		htmlLines.add("<div>" + title + "</div>");
		htmlLines.add("</td>");
		htmlLines.add("</tr>");
		// The tournament name is read from Data's HtmlClass, not passed in like the club title.
		HtmlClass htmlClass = Data.getHtmlClass();
		String tournament = htmlClass.getTournament();
		htmlLines.add("<tr>");
		htmlLines.add("<td colspan='6' class='headerColor'>");
		htmlLines.add("<div>" + tournament + "</div>");
		htmlLines.add("</td>");
		htmlLines.add("</tr>");
		htmlLines.add("<!-- - - - - - - - - - -end of Headlines - - - - - - - - - - -->");
	}
}
