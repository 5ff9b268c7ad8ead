/*
 * Appends a section's sortable header row and a first body row of empty cells. The header has five
 * fixed cells and one per board. After each round's last board, whose number is bold and unpadded,
 * it adds an extra blank cell. The row of empty td elements that follows gives the tablesorter
 * script the full column count.
 */
package _start.database.today;

import _start.database.ResultsSection;
import _start.database.info.DBbasicInfo;

import common.log.CommonLog;

import java.util.ArrayList;

public class TodayHeadlineForTableSorting {

	/**
	 * These fixed cells are added to the board-based count in the empty first row.
	 */
	private final int TD_NUMBER_CONSTANT = 11;

	public TodayHeadlineForTableSorting(ArrayList<String> result, ResultsSection section) {
		CommonLog.logger.info("class//");

		// Table header information.
		result.add("  <!-- - - - - - - - - - - Table header information - - - - - - - - - - -->");
		result.add("  <thead>");
		result.add("    <tr class='header'>");
		result.add("      <th></th>");
		result.add("      <th>Nr</th>");
		result.add("      <th colspan='1'>Parnavne</th>");
		result.add("      <th>Ialt</th>");
		result.add("      <th></th>");

		// Counting of boards begin here.
		result.add("");
		result.add("      <!-- Counting of boards begin here -->");
		for (int boardNo = 1; boardNo < section.getBoardNotes().size() + 1; boardNo++) {
			if (boardNo % DBbasicInfo.getNumberOfBoardsPerRound() == 0) {
				result.add("      <th><b>" + boardNo + "</b></th>    <!-- board " + boardNo + " -->");
				result.add("      <th> &nbsp; </th>");
				result.add("");
			}
			else {
				result.add("      <th><b>&nbsp;" + boardNo + "&nbsp;</b></th>");
			}
		}
		result.add("    </tr>");
		result.add("  </thead>");

		// First line with all td elements, for tablesorter.
		result.add("");
		result.add("  <!-- First line contains all possible td-elements in the interests of 'tablesorter' -->");
		result.add("  <tr>");
		// The board count plus a fifth of it, by integer division, allows for the separator
		// columns. With 20 boards this gives 20 + 4 = 24, so the row gets 11 + 24 = 35 empty
		// cells.
		int numberOfBoardLines = section.getBoardNotes().size() + section.getBoardNotes().size() / 5 ;
		StringBuilder sb = new StringBuilder();
		for (int tdNo = 1; tdNo < TD_NUMBER_CONSTANT + numberOfBoardLines + 1; tdNo++) {
			// Every tenth cell adds a blank line to the list. All the cells still go into the
			// single string appended after the loop, so those blank lines come before the row's
			// cells.
			if (tdNo % 10 == 0) {
				sb.append("<td></td>");
				result.add("");
			}
			else {
				sb.append("<td></td>");
			}
		}
		result.add( sb.toString() );

		result.add("");
		result.add("  </tr>");

	}
}
