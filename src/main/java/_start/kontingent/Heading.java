package _start.kontingent;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The column headings of the member files: those of the header line, then one per play-time
 * alias.
 */
public class Heading {
	private ArrayList<String> headings = new ArrayList<String>();
	public ArrayList<String> getHeadings() {
		return headings;
	}

	public Heading(String headerLine, int clubCount, int clubLineNo) {
		CommonLog.logger.info("heading//");
		String[] columns = headerLine.split(";");
		for (String column : columns) {
			headings.add(column);
		}
		CommonLog.logger.info("message//Headings from file " + clubCount + ", line " + clubLineNo + ": " + headings.size());
	}

	public void addClubNameAliasesToHeading() {
		Hashtable<Integer, String> aliases = Data.getAliasser();
		for (int i = 0; i < aliases.size(); i++) {
			headings.add(aliases.get(i));
		}
	}
}
