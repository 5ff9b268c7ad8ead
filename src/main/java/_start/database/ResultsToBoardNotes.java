/*
 * Builds the result sections and their pairs from DBbasicInfo, then hands the sections to
 * CalculateMatchInBoardNotes. Sections are created only when DBbasicInfo holds no pairs; otherwise
 * the list passed on is empty. In a Mitchell, each section gets N pairs over the NS number range
 * and E pairs over the EW range, so one number can appear on both sides; other tournaments get
 * pairs 1 to numberOfPairs.
 */
package _start.database;

import _start.database.info.DBbasicInfo;

import common.log.CommonLog;

import java.util.ArrayList;

public class ResultsToBoardNotes {
	
	private ArrayList<ResultsSection> sections;
	public ArrayList<ResultsSection> getSections() {
		return sections;
	}
	private ArrayList<Pair_bws> pairs = new ArrayList<Pair_bws>();
	public ArrayList<Pair_bws> getPairs() {
		return pairs;
	}
	/**
	 * DBbasicInfo's type when this is made. Pair creation tests this field; the section settings
	 * below test DBbasicInfo's type itself.
	 */
	private TYPE_OF_TOURNAMENT type_OF_TOURNAMENT = DBbasicInfo.getType_OF_TOURNAMENT();
	/**
	 * Read once at construction; sections store this copy, while the log lines read DBbasicInfo
	 * again.
	 */
	private int highestNSvalue = DBbasicInfo.getHighestNSvalue();


	public ResultsToBoardNotes() {
		super();
		CommonLog.logger.info("class//");
		sections = new ArrayList<ResultsSection>();
		setSectionValues();
		// Runs after setSectionValues so the calculation receives the filled sections.
		new CalculateMatchInBoardNotes(sections);
	
	}
	
	/**
	 * This pays attention to forming NS and EW-pairs
	 * Inside a section in a Mitchell tournament
	 */
	private void setSectionValues() {
		if (DBbasicInfo.getPairs().size() == 0) {
			for (int i = 0; i < DBbasicInfo.getNumberOfSections(); i++) {
				// Index in the shared list where this section's pairs start. With two sections of
				// 10 pairs each, section 2 takes indexes 10 to 19.
				int first = pairs.size();
				
				if (type_OF_TOURNAMENT == TYPE_OF_TOURNAMENT.MITCHELL) {
					for (int j = DBbasicInfo.getLowestNSvalue(); j < DBbasicInfo.getHighestNSvalue() + 1 ; j++) {
						// The pair's name is simply its number as text, so pair 3 is named "3".
						Pair_bws p = new Pair_bws((i + 1), + j + "", j);
						p.setDirection("N");
						pairs.add(p);
					}
					for (int j = DBbasicInfo.getLowestEWvalue(); j < DBbasicInfo.getHighestEWvalue() + 1 ; j++) {
						Pair_bws p = new Pair_bws((i + 1), + j + "", j);
						p.setDirection("E");
						pairs.add(p);
					}
				} else {
					for (int j = 1; j < DBbasicInfo.getNumberOfPairs() + 1; j++)
						pairs.add(new Pair_bws((i + 1), + j + "", j));
				}
				
				ResultsSection section = new ResultsSection();
				section.setSectionNumber(i + 1);
				sections.add(section);
				// One list accumulates across all sections; each section gets its own list of the
				// pairs made for it.
				section.setPairs(new ArrayList<Pair_bws>(pairs.subList(first, pairs.size())));
				
				if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.MITCHELL) {
					section.setHighestNSvalue(highestNSvalue);
					CommonLog.logger.info("message//MITCHELL section " + section.getSectionNumber());
					CommonLog.logger.info("message// " + (DBbasicInfo.getHighestNSvalue() - DBbasicInfo.getLowestNSvalue()  + 1) + " NS-pairs (" + 
							DBbasicInfo.getLowestNSvalue() + "-" + DBbasicInfo.getHighestNSvalue() + ") created ");
					CommonLog.logger.info("message// " + (DBbasicInfo.getHighestEWvalue() - DBbasicInfo.getLowestEWvalue()  + 1) + " EW-pairs (" + 
							DBbasicInfo.getLowestEWvalue() + "-" + DBbasicInfo.getHighestEWvalue() + ") created ");
				}
				else {
					section.setHighestNSvalue(-1);
					CommonLog.logger.info("message//In section " + section.getSectionNumber() + " is created " + section.getPairs().size() + " pairs");
				}
			}
		}
	}
	
}
