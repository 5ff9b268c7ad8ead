package common.colors;

import org.eclipse.swt.graphics.Color;

/**
 * The program's colours. The colours have no device, so batch code can use them without a
 * display.
 */
public class BCcolors {

	public static final int White = 0;
	public static final int GreenWeak = 1;

	private static final Color[] colors = {
			new Color(255, 255, 255),	// White
			new Color(204, 255, 204)	// GreenWeak
	};

	/** one html colour per master number, from 1 */
	private static final String[] winnerColors = { "#FFCBCB", "#CBFFFF", "#CBFFCB", "#FFFFCB", "#E0CBFF", "#FFE0CB" };

	public static Color getColor(int colorNo) {
		return colors[colorNo];
	}

	public static Color getChangeSeatsColor() {
		return new Color(255, 204, 102);
	}

	public static Color getDoubleSubstitutesColor() {
		return new Color(255, 153, 153);
	}

	/**
	 * The html colour of master number 1, 2, 3 ...; the colours repeat after the last.
	 */
	public static String getWinnerColor(int number) {
		return winnerColors[(Math.max(number, 1) - 1) % winnerColors.length];
	}

	/**
	 * "#RRGGBB" to a colour.
	 */
	public static Color convertHtmlToColor(String html) {
		int rgb = Integer.parseInt(html.trim().substring(1), 16);
		return new Color((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
	}

	/**
	 * A colour to "#RRGGBB".
	 */
	public static String methodConvertRgbToHtml(Color color) {
		return String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
	}
}
