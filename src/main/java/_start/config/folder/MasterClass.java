/*
 * Pairs a master's name with the HTML color that BCcolors.getWinnerColor returns for its one-based
 * number.
 */
package _start.config.folder;

import common.colors.BCcolors;
import common.log.CommonLog;

public class MasterClass {

	private String name = "empty";
	public String getName() {
		return name;
	}
	
	private String htmlColor = "nothing";
	public String getHtmlColor() {
		return htmlColor;
	}
	
	public MasterClass(String name, int number) {
		CommonLog.logger.info("heading//");
		this.name = name;
		htmlColor = BCcolors.getWinnerColor(number);
	}
}
