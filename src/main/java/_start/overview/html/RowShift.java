/*
 * Decides whether a pair starts a new row block in the overview table and, when it does, appends a
 * thin separator line and a header row carrying the row name. The result is reported through
 * statusRowShift, and the checks run in order: same row, row count at its maximum, and wrong
 * section. Only a successful shift sets rowOld and writes HTML.
 */
package _start.overview.html;

import _start.overview.HtmlPair;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

public class RowShift {
	
	private StatusRowShift statusRowShift = StatusRowShift.UNDIFINED;

	public StatusRowShift getStatusRowShift() {
		return statusRowShift;
	}

	private int rowOld = -1;
	public int getRowOld() {
		return rowOld;
	}

	public RowShift(HtmlClass htmlClass, int masterSecNo, int rowOld, int rowCount,
			HtmlPair hp,
			ArrayList<String> htmlLines,
			int tdBias) {
		CommonLog.logger.info("heading//");

		// The rowOld parameter hides the field; the field keeps -1 unless a shift succeeds.
		if (hp.getRownumber() == rowOld) {
			statusRowShift = StatusRowShift.NO_ROWSHIFT;
			return;
		}
		// Increments a local copy only; the caller's counter does not change.
		rowCount++;
		if (rowCount == Data.getRownames().size()) {
			statusRowShift=StatusRowShift.ROWCOUNT_ISMAX;
			return;
		}
		
		if (masterSecNo+1!=hp.getSectionNumber()) {
			statusRowShift = StatusRowShift.TOO_EARLY;
			return;
		}
		
		
		this.rowOld = hp.getRownumber();//row change 
		Thinline thinLine = new Thinline(htmlClass,"");
		String thinLineHtml = thinLine.getResult();
		thinLine=null;
		
		// The Thinline output must contain "</td>"; otherwise indexOf gives -1 and subSequence
		// throws.
		int idx = thinLineHtml.indexOf("</td>");
		
		// thin line with an extra space in its first cell
		htmlLines.add(thinLineHtml.subSequence(0,idx)
				+"&nbsp;"
				+thinLineHtml.substring(idx)
				);

		// row header spanning all columns
	htmlLines.add(
			"<tr>"
					+ "<td colspan='" + (tdBias + (htmlClass.getNumberOfBCsections() * 3)) + "' class='rowColorHtml"
						+ hp.getRownumber() + "'"
					+ ">" + "<h1>" + hp.getRowname() + "</h1>"
					+ "</td>"
				+ "</tr>");

		statusRowShift = StatusRowShift.ROWSHIFT_ISOK;

	}//constructor
}//class
