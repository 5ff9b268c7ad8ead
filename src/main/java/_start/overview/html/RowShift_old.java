/*
 * Checks whether a pair's row name for the played section differs from the current row name. If it
 * does, it writes a spacer row and a header row, counts up the row number and records the new
 * state. When the names match, no HTML is written and every field keeps its default: row is empty,
 * rowNo is 0, changeRow is false and getHtmlLines returns null.
 */
package _start.overview.html;

import _start.overview.Pair;

import common.log.CommonLog;

import java.util.ArrayList;

public class RowShift_old{
	
	private String row = "";
	private int rowNo;
	public String getRow() {
		return row;
	}
	public int getRowNo() {
		return rowNo;
	}
	private int thinLineCompensation = 0;
	public int getThinLineCompensation() {
		return thinLineCompensation;
	}

	private boolean changeRow = false;
	private ArrayList<String> htmlLines;

	public boolean isChangeRow() {
		return changeRow;
	}
	public ArrayList<String> getHtmlLines() {
		return htmlLines;
	}
	
	/**
	 * 
	 * @param p pair
	 * @param rowNo number
	 * @param row current Rowname
	 * @param htmlLines
	 * @param tdBias
	 * @param numberOfSections
	 * @param playedSecNo
	 * @param pairNo :indicate after pair
	 */
	public RowShift_old(
			Pair p
			,int rowNo
			,String row
			,ArrayList<String> htmlLines
			,int tdBias
			,int numberOfSections
			,int playedSecNo
			,int pairNo) {

		// compareTo returns 0 only when the strings are equal; a null row throws here.
		if (p.getSectionRownames().get(playedSecNo).compareTo(row) != 0) {
			row = p.getSectionRownames().get(playedSecNo);
			rowNo++;
			htmlLines.add("<tr><td>&nbsp;</td></tr>");
			htmlLines.add("<tr>"
					+ "<td colspan='"
						+ (tdBias + numberOfSections)
						+ "' class='rowColorHtml" + rowNo + "'"
					+ ">" + "<h1>" + row + "</h1>"
							+ "</td><td>&nbsp;</td>"
							+ "</tr>");
		// For a non-negative pairNo the result is 1 to 3: pairNo 7 gives 3 - 1 = 2, while pairNo 6
		// gives 3.
		thinLineCompensation = 3 - (pairNo % 3);

		changeRow = true;
		// status update
		this.row = row;
		this.rowNo = rowNo;
		this.htmlLines = htmlLines;
		CommonLog.logger.info("message//Handle " + row);
			}
		}//constructor
	}
