/*
 * Appends one empty spacer row spanning tdNumbers cells. It uses class 'weakGreen' when the
 * section colour is exactly that string, and otherwise 'rowColorThin' followed by the section
 * number.
 */
package _start.database.today;

import _start.database.ResultsSection;

import java.util.ArrayList;

public class CreateSpaceTrLine {

	public CreateSpaceTrLine(ArrayList<String> result, String sectionColorHtml, ResultsSection section, int tdNumbers, int lineHeight) {
		if (sectionColorHtml.compareTo( "weakGreen") == 0) {
			result.add( "  <tr class='weakGreen'>");
		}
		else {
			result.add( "  <tr class='rowColorThin" + section.getSectionNumber() + "'>");
		}
		result.add( "    <td colspan='" + tdNumbers + "'></td>");
		result.add( "  </tr>");
	}

}
