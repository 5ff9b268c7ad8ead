package _start.overview.html.overviewPair;

import _start.overview.OverviewPair;
import _start.overview.html.HtmlClass;
import _start.overview.html.StatusRowShift;
import _start.overview.html.Thinline;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

/**
 * Print Main rows in table
 */
public class RowShiftOverviewPair {

	/**
	 * Status of the row shift, set by the constructor
	 */
	private StatusRowShift statusRowShift = StatusRowShift.UNDIFINED;

	public StatusRowShift getStatusRowShift() {
		return statusRowShift;
	}
	/**
	 * Default value is -1 <br>
	 * Set to the new row number when a row shift is written.
	 */
	private int rowOld = -1;

	public int getRowOld() {
		return rowOld;
	}

	/**
	 * 
	 * Test statusRowShift
	 * All rows shown ?
	 * 1. NO_ROWSHIFT
	 * 2. TOO_EARLY
	 * 3. ROWCOUNT_ISMAX
	 * 4. ROWSHIFT_ISOK
	 * 5. UNDIFINED
	 * 
	 * @param h
	 * @param masterSecNo
	 * @param rowOld
	 * @param numberOfRowsDone
	 * @param p
	 * @param htmlLines
	 */
	public RowShiftOverviewPair(HtmlClass h,
			int masterSecNo, int rowOld,
			int numberOfRowsDone,OverviewPair p,
			ArrayList<String>htmlLines) {
		CommonLog.logger.info("heading//");

		int tdbias = h.getTdBias();

		
		//Test new class
		int rowNumber = -1;
		try {
			rowNumber = Data.getRowNumber(p.getRownames().get(
					masterSecNo));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Main row shift
		if (rowNumber != rowOld) {
			numberOfRowsDone ++;

			//All rows done
			if(numberOfRowsDone == Data.getRownames().size() ) {
				statusRowShift = StatusRowShift.ROWCOUNT_ISMAX;
				CommonLog.logger.info("message//statusRowShift: " + statusRowShift);
				return;
			}

			if (masterSecNo == 5) {
				ArrayList<OverviewPair> ops = Data.getOverviewPairs();
				int max = h.getPairPerRow() * Data.getRownames().size();  
				for(int i=0 ; i < max ; i++) {
					OverviewPair o = ops.get(i);
					System.out.println(o.getId_1().size()+" - "+o.getOriginalName1());
				}
			}



			// Sections are numbered from 1. The heading is written only when this pair's section
			// number equals index+1; otherwise the status is TOO_EARLY.
			if (masterSecNo + 1 == p.getSectionNumber().get(masterSecNo)) {
				// The field is set only here; in every other outcome getRowOld returns -1.
				this.rowOld = rowNumber;
			//Table row
				Thinline t = new Thinline(h, "");
				
				String result = t.getResult();
				t = null;
				// The thin line must contain </td>, since indexOf returns -1 otherwise and the cut
				// throws.
				int ix = result.indexOf("</td>");
				htmlLines.add(result.subSequence(0,ix)+"&nbsp;"+result.substring(ix));
				
				// Spans the whole table, e.g. bias 2 and 6 sections give 20 columns.
				htmlLines.add("<tr><td colspan='" + (tdbias + h.getNumberOfBCsections() * 3) + "' class='rowColorHtml"
					+ rowNumber + "'><h1>" +p.getRownames().get(masterSecNo)
					+ "</h1></td></tr>");

				statusRowShift = StatusRowShift.ROWSHIFT_ISOK;
				CommonLog.logger.info("message//statusRowShift: " + statusRowShift);
				return;
			}
			statusRowShift = StatusRowShift.TOO_EARLY;
			CommonLog.logger.info("message//statusRowShift: " + statusRowShift);
			return;
		}
		statusRowShift = StatusRowShift.NO_ROWSHIFT;
		CommonLog.logger.info("message//statusRowShift: " + statusRowShift);
		
	}
}
