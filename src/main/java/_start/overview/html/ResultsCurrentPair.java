/*
 * Writes the score cells of one pair into an HTML table row and then closes that row. The
 * constructor scans every result in the same row as the given pair and adds three cells for each
 * result with the same pair number. Sections up to and including the grayed section number get
 * blank cells instead of a score. It then pads the sections after masterSecNo with empty cells and
 * appends "</tr>", so the caller must already have opened the row.
 */
package _start.overview.html;

import _start.overview.HtmlPair;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

public class ResultsCurrentPair {

	public ResultsCurrentPair(
			HtmlClass htmlClass,
			int masterSecNo,
			ArrayList<HtmlPair> htmlPairs,
			HtmlPair hp,
			ArrayList<String> htmlLines
			) {
		CommonLog.logger.info("heading//");
		
		// Only results whose row number matches hp are used; all others are passed over.
		for (int resultNo=0;resultNo<htmlPairs.size();resultNo++) {
			HtmlPair rp = htmlPairs.get(resultNo);
		if (hp.getRownumber()==rp.getRownumber()) {

			// A value of -1 or lower means no section is grayed, and the else branch below runs.
			int grayedSectionNumber = Data.getGrayedSectionNumber();
			if (grayedSectionNumber > -1) {
				if (grayedSectionNumber >= rp.getSectionNumber()) {
					if (hp.getPairNumber() == rp.getPairNumber()) {
						
						htmlLines.add("<td></td>"
								+ "<td class='rowColorThin'></td>"
								+ "<td></td>"
								);
					}
				} else {
					if (hp.getPairNumber() == rp.getPairNumber()) {
						// Here a result from a section later than masterSecNo + 1 is skipped and
						// the scan goes on.
						if (masterSecNo + 1 < rp.getSectionNumber()) {

						} else {
							// ok
							addScore(htmlClass, hp, htmlLines, rp);
						}
					}
				}
			} else {
				if (hp.getPairNumber() == rp.getPairNumber()) {
					if (masterSecNo + 1 < rp.getSectionNumber()) {
						// Unlike the grayed branch, this stops the whole scan at the first such
						// result, so any matching results after it in htmlPairs are never written.
						break;
					} else {
						// ok
						addScore(htmlClass, hp, htmlLines, rp);
					}
				}

			}
		}
		}//for pairResults
			String td = getTDitems(
					htmlClass,
					masterSecNo
					);
			htmlLines.add(td);// fill the remaining columns with empty <td>
			htmlLines.add("</tr>");
	}
	
	/**
	 * Empty cells for the sections after the current one.
	 * 
	 * @param htmlClass
	 * @param masterSecNo - current section
	 * @return
	 */
	private String getTDitems(HtmlClass htmlClass,int masterSecNo) {
		StringBuffer sb = new StringBuffer();
		// Three cells per remaining section plus one more; with 5 sections and masterSecNo 2 this
		// gives (5 - 3) * 3 + 1 = 7 cells. A negative count adds nothing.
		int tdNumbers = ((htmlClass.getNumberOfBCsections() - (masterSecNo + 1)) * 3) + 1;
		for (int ii=0;ii<tdNumbers;ii++) {
			sb.append("<td></td>");
		}
		return sb.toString();
	}

	private void addScore(HtmlClass htmlClass,HtmlPair hp,ArrayList<String> htmlLines, HtmlPair rp) {
		WinnerColor winnerColor = new WinnerColor(
				rp
				,false
				,htmlClass.getPairPerRow());
		String colorHtml = winnerColor.getWinnerColor();
		winnerColor=null;
		if (colorHtml.length()>0) {
			// Replaces the last character with " center'", so an attribute such as " class='x'"
			// becomes " class='x center'".
			colorHtml = colorHtml.substring(0,colorHtml.length()-1) + " center'";
		} else {
			colorHtml = " class='center'";
		}
		// Integer division drops the last digit, e.g. a score of 1234 shows as 123. Results under
		// 100 get two non-breaking spaces in front.
		int scoreTemp = rp.getScore() / 10;
		String space = "";
		if (scoreTemp<100) {
			space = "&nbsp;&nbsp;";
		}
		// Adds a spacer cell, the score cell, and a thin cell whose class ends with the row
		// number.
		htmlLines.add("<td></td>"
				+ "<td" 
					+ colorHtml
				+ ">"	
				+ space
				+ scoreTemp
				+ "</td>"
				+ "<td class='rowColorThin"+rp.getRownumber()+"'></td>"
				);

	}
}
