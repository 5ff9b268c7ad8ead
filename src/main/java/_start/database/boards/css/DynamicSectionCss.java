/*
 * Builds the CSS rules that depend on the result sections and places them before a given CSS text
 * in a new array. The constructor writes a header comment and a fixed weakGreen rule, then two
 * background rules per section. Both the dynamic list and the combined array are read through the
 * getters afterwards.
 */
package _start.database.boards.css;

import _start.database.ResultsSection;

import common.LocalMethods;
import common.colors.BCcolors;

import java.util.ArrayList;

public class DynamicSectionCss {
	ArrayList<String> cssDynamic = new ArrayList<String>();
	private String[] newCSSstring;

	public ArrayList<String> getCssDynamic() {
		return cssDynamic;
	}

	public String[] getNewCSSstring() {
		return newCSSstring;
	}

	public DynamicSectionCss(String[] cssString, ArrayList<ResultsSection> sections) {
		/* ****************************************************** */
		/* **************** Dynamic css part ******************** */
		/* ****************************************************** */
		cssDynamic.add("/* - - - - - - - - - - - - - - - - - - - - - - */"); // 0
		cssDynamic.add("/* - - - added dynamic section property - - - -*/"); // 1
		cssDynamic.add("/* - - - - - - - - - - - - - - - - - - - - - - */"); // 2
		cssDynamic.add(".weakGreen{");
		cssDynamic.add("   background-color: " + BCcolors.methodConvertRgbToHtml(BCcolors.getColor(BCcolors.GreenWeak)) + ";");
		cssDynamic.add("   height: 2px;");
		cssDynamic.add("}");

		String htmlSectionColor;
		// Class names number sections from 1, so the first section gets sectionColorHtml1 and
		// sectionColorThin1; with no sections only the header and the weakGreen rule are written.
		for (int secNo = 0; secNo < sections.size(); secNo++) {
			htmlSectionColor = sections.get(secNo).getSectionColorHtml();
			cssDynamic.add(".sectionColorHtml" + String.valueOf(secNo + 1) + "{");
			cssDynamic.add("   background-color: " + htmlSectionColor + ";");
			cssDynamic.add("}");
			cssDynamic.add(".sectionColorThin" + String.valueOf(secNo + 1) + "{");
			cssDynamic.add("   background-color: " + htmlSectionColor + ";");
			cssDynamic.add("   height: 2px;");
			cssDynamic.add("}");
			cssDynamic.add("");
		}

		String[] cssRowsProperty = LocalMethods.getArrayListToStringArray(cssDynamic);
		/* The dynamic css text is placed before the given css text */
		newCSSstring = new String[cssRowsProperty.length + cssString.length];
		System.arraycopy(cssRowsProperty, 0, newCSSstring, 0, cssRowsProperty.length);
		// The given lines follow the dynamic ones; with one section the dynamic part has 16 lines
		// (7 fixed plus 9 per section), so cssString[0] lands at index 16.
		System.arraycopy(cssString, 0, newCSSstring, cssRowsProperty.length, cssString.length);
	}

}
