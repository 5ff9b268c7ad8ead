/*
 * Places a single leftover HtmlPair from the Overview's unplaced list into an OverviewPair. It
 * scans Data's overview pairs and appends the pair to the first one whose count of section numbers
 * differs from getOldSection(). It then clears the unplaced list and keeps that target in
 * overviewPair. With two or more unplaced pairs, nothing is added.
 */
package _start.overview;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

public class MissingPair {	
	public MissingPair(Overview overview) {
		
		CommonLog.logger.info("heading//");
		
		ArrayList<OverviewPair> overviewPairs = Data.getOverviewPairs();	
		ArrayList<HtmlPair> unPlacedPairs = overview.getUnplacedPairs();
		if (unPlacedPairs.size() > 0) {
			for ( int indexMissingPair = 0; indexMissingPair < overview.getUnplacedPairs().size(); indexMissingPair++) {
				for (int j = 0; j < overviewPairs.size(); j++) {
					OverviewPair overviewPair = overviewPairs.get(j);
					
					if (unPlacedPairs.size() == 1) {
						ArrayList<Integer> sectionNumbers = overviewPair.getSectionNumber();
	
						// Clearing the unplaced list drops its size to 0, so after one placement
						// the outer loop ends as well as the inner one.
						if (sectionNumbers.size() != overview.getOldSection() ) {
							new AddtoOverviewPair(overview.getUnplacedPairs().get(0), overviewPair);
							overview.getUnplacedPairs().clear();
							this.overviewPair = overviewPair;
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Stays null when no pair was placed.
	 */
	public OverviewPair overviewPair = null;
	public OverviewPair getOverviewPair() {
	    return overviewPair;
	}
}
