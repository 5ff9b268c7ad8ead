/*
 * Appends one results-section heading block to the caller's list: a date row with the section's
 * title and the date from DBbasicInfo, then an empty results div.
 */
package _start.database.today;

import _start.database.ResultsSection;
import _start.database.info.DBbasicInfo;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class TodayTableIncludeHeadlinesForSection
{
	public TodayTableIncludeHeadlinesForSection(ArrayList<String> result, ResultsSection section)
	{
		CommonLog.logger.info("class//");
	
		result.add("<!-- - - - - - - - - - - Date and result buttons - - - - - - - - - - -->");
		result.add("<div class='dateAndResult'>");

		final String date = DBbasicInfo.getDate();
		// The class name is rowColorHtml plus the section number, so section 1 gets rowColorHtml1
		// and its colour comes from that stylesheet class.
		result.add("  <div class='date'><a class='rowColorHtml" + section.getSectionNumber() + "'>&nbsp;" + section.getSectionTitle() + "&nbsp;</a>&nbsp;&nbsp;" + date + "</div>");

		result.add("  <div class='results'>" + LocalMethods.getNewline() + "<br />");
		
		result.add("  </div>    <!-- end of results -->");
		result.add("</div>    <!-- end of 'Date and result buttons' -->");
		result.add("");
 	}
}
