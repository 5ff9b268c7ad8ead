/*
 * Builds the 'today.htm' results page as a list of lines and writes it to databaseResultPath. The
 * helpers append to the same result list one after another, in page order: head and body start,
 * header table, each section's results, then closing markup. Only after that is the whole list
 * written to the file.
 */
package _start.database.today;

import _start.database.ResultsSection;

import common.HtmlCreateEndOfTableBodyAndHtml;
import common.HtmlCreateHeaderAndBodyStart;
import common.log.CommonLog;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class TodayHtml {
	
	private String[] newCSSstring;

	public String[] getNewCSSstring() {
		return newCSSstring;
	}

	private ArrayList<String> result = new ArrayList<String>();
	
	public TodayHtml( ArrayList<ResultsSection> sections, String databaseResultPath ) {

		CommonLog.logger.info("chapter//Today html");
		String title = "Resultater for Havnby Kortklub";
		String description = "Resultater for Havnby Kortklub";
		String cssFilename = "CSStoday.css";
		String extraLine = "   <script type='text/javascript' src='jquery-2.0.3.js'></script>";
		new HtmlCreateHeaderAndBodyStart( title, result, "", description, cssFilename, extraLine); 
		
		// The class string starts with a space because CreateHeaderTable splices it straight after
		// border='0'.
		new CreateHeaderTable(result, " class='headerTable'", "Dagens resultater", "Dagens resultater");

		createHtmlPairsResults( sections );

		new HtmlCreateEndOfTableBodyAndHtml( result, false, true, true );

		new PrintStringFile(result.toArray(new String[result.size()]), databaseResultPath, "today.htm");

	}

	private void createHtmlPairsResults(ArrayList<ResultsSection> sections ) {
		CommonLog.logger.info("class//");
		
		for (int secNo = 0; secNo < sections.size(); secNo++) {
			ResultsSection section = sections.get(secNo);
			// A spacer row goes between sections but not before the first. The table that
			// TodayHtmlResults leaves open is closed after each section.
			if (secNo > 0) {
				result.add( "<tr><td>&nbsp;</td></tr>");
			}
			new TodayHtmlResults( result, section );
			result.add("</table>");
		}

	}

}
