/*
 * Appends to a caller's list of HTML lines the start of a content-width wrapper and a header table
 * with a big headline row and a sub-headline row. The constructor does all the work in page order.
 * It writes the wrapper divs, then the table start and column group, then the two headline rows.
 * It closes the table and the 'linespace' div but leaves the 'contentWidth' div open for later
 * lines to close.
 */
package _start.database.today;

import common.log.CommonLog;

import java.io.PrintWriter;
import java.util.ArrayList;

public class CreateHeaderTable {

	private PrintWriter out = null;

	public CreateHeaderTable(ArrayList<String> result, String idOrClass, String bigHeadline, String subHeadline) {
		CommonLog.logger.info("class//");

		result.add("<!-- - - - - - - - - - - Content width - - - - - - - - - - -->");
		result.add("<div class='contentWidth'>");
		result.add("<div class='linespace'>");

		createHeaderHtmlTableStart(result, idOrClass);

		headlinesAndColor(result, bigHeadline, subHeadline);

		result.add("</table>    <!-- end of 'Header table' -->");
		result.add("");
		result.add("</div>    <!-- end of 'linespace' -->");
		result.add("");
		
	}

	private void headlinesAndColor(ArrayList<String> result, String bigHeadline, String subHeadline) {

		result.add("  <!-- - - - - - - - - - - Headlines - - - - - - - - - - -->");
		result.add("  <tr>");
		result.add("    <td colspan='5' class='column headerColor'>");
		result.add("      <h1>" + bigHeadline + "</h1>");
		result.add("    </td>");
		result.add("  </tr>");
		result.add("  <tr>");
		result.add("    <td colspan='5' class='column headerColor'>");
		result.add("      <div>" + subHeadline + "</div>");
		result.add("    </td>");
		result.add("  </tr>" + "    <!-- End of 'Headlines' -->");

	}

	private void createHeaderHtmlTableStart(ArrayList<String> result, String idAndClass) {
		result.add("");
		result.add("<!-- - - - - - - - - - - Header table - - - - - - - - - - -->");
		// idAndClass is spliced in exactly as given, so it must bring its own leading space and
		// attribute syntax.
		result.add("<table border='0' " + idAndClass + ">");
		result.add("  <colgroup>");
		// These columns (1 + 3 + 1) add up to the five that the headline cells span with
		// colspan='5'.
		result.add("    <col width='600' />");
		result.add("    <col span='3' width='60' />");
		result.add("    <col width='100' />");
		result.add("  </colgroup>");
		result.add("");
	}
	
}
