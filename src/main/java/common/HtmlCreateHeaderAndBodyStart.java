package common;

import java.util.ArrayList;

/**
 * Appends the start of an html page to the lines: doctype, head and the body tag.
 */
public class HtmlCreateHeaderAndBodyStart {

	/**
	 * @param revisedDate left out when ""
	 * @param extraLine written into the head as it is, e.g. script lines
	 */
	public HtmlCreateHeaderAndBodyStart(String title, ArrayList<String> lines, String revisedDate, String description,
			String cssFilename, String extraLine) {
		lines.add("<!DOCTYPE html>");
		lines.add("<html xmlns='http://www.w3.org/1999/xhtml' dir='ltr' lang='da-DK'>");
		lines.add("<head>");
		lines.add("   <meta http-equiv='Content-Type' content='text/html; charset=utf-8' />");
		lines.add("   <meta name='viewport' content='width=device-width, initial-scale=1.0'>");
		lines.add("   <title>" + title + "</title>");
		if (revisedDate.length() > 0) {
			lines.add("   <meta name='revised' content='" + revisedDate + "' />");
		}
		lines.add("   <meta name='description' content='" + description + "' />");
		lines.add("   <link rel='stylesheet' type='text/css' href='" + cssFilename + "' />");
		lines.add(extraLine);
		lines.add("</head>");
		lines.add("");
		lines.add("<body>");
	}
}
