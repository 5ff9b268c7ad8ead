/*
 * Appends the HTML for one separator table row to a shared list of output lines, and only for odd,
 * nonzero line numbers. The constructor does all the work. The row's cells depend on the colour
 * zone, on the tournament type and on whether hands are shown, the last two read from DBbasicInfo.
 */
package _start.database.boards;

import _start.database.TYPE_OF_TOURNAMENT;
import _start.database.info.DBbasicInfo;

import java.util.ArrayList;

public class SeparatorLines {

	public SeparatorLines(int htmlLineNo, int zone, ArrayList<String> record, int spaceLine) {
			if (htmlLineNo != 0) {
				if ((htmlLineNo+1) % 2 != 0) {
					String separator = "separator";
					if (htmlLineNo % spaceLine == 0) {
						separator = "separator2";
					}
					record.add("<tbody>");
					record.add("<tr class='" + separator + "'>");
					record.add("<td class='" + separator + " doubleLeft'></td>");
					record.add("<td class='" + separator + " dashedLine'></td>");
					record.add("<td class='" + separator + "'></td>");
					// Zone picks the colours of the NS and EW cells: 0 both blue, 1 NS red, 2 EW
					// red, 3 both red; any other value adds neither cell.
					switch (zone) {
					case 0:
						record.add("<td class='" + separator + " nsMiddleBlue'></td>");
						record.add("<td class='" + separator + " ewMiddleBlue'></td>");
						break;
					case 1:
						record.add("<td class='" + separator + " nsMiddleRed'></td>");
						record.add("<td class='" + separator + " ewMiddleBlue'></td>");
						break;
					case 2:
						record.add("<td class='" + separator + " nsMiddleBlue'></td>");
						record.add("<td class='" + separator + " ewMiddleRed'></td>");
						break;
					case 3:
						record.add("<td class='" + separator + " nsMiddleRed'></td>");
						record.add("<td class='" + separator + " ewMiddleRed'></td>");
						break;
					}
					record.add("<td class='" + separator + " dashedLine'></td>");
					record.add("<td class='" + separator + " doubleRight'></td>");
					// Team tournaments close the row with three trailing cells, others with one.
					if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM) {
						record.add("<td class='" + separator + " dashedLine'></td>");
						record.add("<td class='" + separator + " doubleRight'></td>");
						record.add("<td class='" + separator + " doubleRight'></td>");
					}else {
						record.add("<td class='" + separator + " doubleRight'></td>");
					}
					if (DBbasicInfo.isAnyHands()) {
						record.add("<td colspan='3' class='separator3'></td>");
					}

					
					record.add("</tr>");
					record.add("</tbody>");
				}
			}
	}
}
