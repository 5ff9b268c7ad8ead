/*
 * Appends five full-width rows to a page: the big headline and a centered sub-headline, both using
 * a color class made of the prefix and secNo+1, then a blank row, the date in bold and a line
 * break. The rows span 7 columns, or 13 when hands are shown.
 */
package _start.database.boards;

import _start.database.info.DBbasicInfo;

import common.log.CommonLog;

import java.util.ArrayList;

public class HtmlCreateHeadlines {

	public HtmlCreateHeadlines(ArrayList<String> result, int secNo, String htmlColorClass, String bigHeadline,
			String subHeadline, String dato) {

		CommonLog.logger.info("class//");

		int colspan = 7;
		if (DBbasicInfo.isAnyHands()) {
			 colspan = 13;
		}

		result.add("<tr>" + "<td colspan='" + colspan + "' class='" + htmlColorClass + "" + String.valueOf(secNo + 1)
				+ "'" + ">" + "<h1>" + bigHeadline + "</h1>" + "</td>" + "</tr>");

		result.add("<tr><td colspan='" + colspan + "' " + "class='textCenter " + htmlColorClass
				+ String.valueOf(secNo + 1) + "'>" + subHeadline + "</td></tr>");

		result.add("<tr><td colspan='" + colspan + "'> </td></tr>");
		result.add("<tr><td colspan='" + colspan + "'><b>" + dato + "</b></td></tr>");
		result.add("<tr><td colspan='" + colspan + "'> <br /></td></tr>");

	}

}
