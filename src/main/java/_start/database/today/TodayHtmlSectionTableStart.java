/*
 * Opens a section's sortable results table and declares its columns: seven fixed ones, then one
 * per board. At each round's last board it declares two columns, 50 and 30 wide, instead of one.
 * Every call uses id 'rowTable' and class 'tablesorter', and leaves the table open for the header
 * and pair rows.
 */
package _start.database.today;

import _start.database.ResultsSection;
import _start.database.info.DBbasicInfo;

import common.log.CommonLog;

import java.util.ArrayList;

public class TodayHtmlSectionTableStart {

	public TodayHtmlSectionTableStart(ArrayList<String> result, ResultsSection section) {
		CommonLog.logger.info("class//");
		String id = "rowTable";

		result.add("<!-- - - - - - - - - - - Table for section "
				+ section.getSectionNumber() + " - - - - - - - - - - -->");
		String idOrClass = "id='" + id + "' " + "class='tablesorter'";
		result.add("<table border='0' " + idOrClass + ">");
		result.add("  <col width='50' />  <!-- space -->");
		result.add("  <col width='50' />  <!-- local pair number -->");
		result.add("  <col width='550' /> <!-- pair names -->");
		result.add("  <col width='20' />  <!-- total points -->");
		result.add("  <col width='20' />  <!-- space -->");
		result.add("  <col width='20' />  <!-- today points -->");
		result.add("  <col width='20' />  <!-- space -->");
		result.add("");

		result.add("<!-- Counting of boards begin here -->");
		// With 8 boards and 4 per round, this declares 8 + 2 = 10 board columns.
		for (int boardNo = 1; boardNo < section.getBoardNotes().size() + 1; boardNo++) {
			if (boardNo % DBbasicInfo.getNumberOfBoardsPerRound() == 0) {
				result.add("  <col width='50' />");
				result.add("  <col width='30' />"
						+ "    <!-- board " + boardNo + " -->");
				result.add("");
			}
			else {
				result.add("  <col width='30' />");
			}
		}
		result.add("");

	}

}
