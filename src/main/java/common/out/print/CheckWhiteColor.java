package common.out.print;

import common.Data;

import java.util.ArrayList;

/**
 * The colour of a column of the telephone list; "" when the column is white.
 */
public class CheckWhiteColor {

	private String columnColor = "";
	public String getColumnColor() {
		return columnColor;
	}

	public CheckWhiteColor(int index) {
		ArrayList<String> colors = Data.getPhoneColumnColors();
		if (index < colors.size()) {
			String color = colors.get(index).trim();
			if (color.length() > 0 && color.compareToIgnoreCase("#FFFFFF") != 0 && color.compareToIgnoreCase("#FFF") != 0
					&& color.compareToIgnoreCase("white") != 0) {
				columnColor = color;
			}
		}
	}
}
