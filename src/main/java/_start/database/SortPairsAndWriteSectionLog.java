/*
 * Walks the pairs once in list order and logs a section heading whenever a pair's section differs
 * from the previous pair's. For Mitchell tournaments it also logs one result row per pair through
 * LogMitchell. Pairs of one section must be adjacent, or their heading is logged again.
 */
package _start.database;

import _start.database.info.DBbasicInfo;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class SortPairsAndWriteSectionLog {

	/**
	 * Starting at -1 makes the first pair always log a heading, as long as no section number is
	 * -1.
	 */
	private int logSectionOld = -1;

	public SortPairsAndWriteSectionLog(ArrayList<Pair_bws> pairs, ArrayList<ResultsSection> sections) {
		int pairNo;
		Pair_bws pair;
		LogMitchell logMitchell;

		// Read all pairs
		boolean sittingNorth = false;
		for (pairNo = 0; pairNo < pairs.size(); pairNo++) {
			pair = pairs.get(pairNo);
			// At log section title
			if (logSectionOld != pair.getSection()) {
				CommonLog.logger.info("message//" + LocalMethods.getNewline());
				CommonLog.logger.info("message//Pairs SORTED in section " + pair.getSection());
				logSectionOld = pair.getSection();
			}

			if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.MITCHELL) {
				// Show result row
				logMitchell = new LogMitchell(sittingNorth, pair, "Pair no. " + pair.getPairNo() + " " + pair.getPairnames());
				// Each LogMitchell returns a north flag that feeds the next row, so the rows
				// depend on pair order; the flag is not reset when the section changes.
				sittingNorth = logMitchell.isSittingNorth();
				logMitchell = null;
			}

		}
	}

}
