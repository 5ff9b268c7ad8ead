package common;

import java.util.ArrayList;

/**
 * Appends the closing tags of an html page to the lines.
 */
public class HtmlCreateEndOfTableBodyAndHtml {

	public HtmlCreateEndOfTableBodyAndHtml(ArrayList<String> lines, boolean table, boolean body, boolean html) {
		if (table) {
			lines.add("</table>");
		}
		if (body) {
			lines.add("</body>");
		}
		if (html) {
			lines.add("</html>");
		}
	}
}
