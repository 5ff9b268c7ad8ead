/*
 * Writes a diagnostic dump to CommonLog. It first prints every OverviewPair held in Data, with its
 * original names and ids, dead flags and each of its per-appearance lists, then the fields of the
 * given HtmlPair. The constructor does all the work, so creating an instance is the call that
 * logs. Two private helpers format the lists: given a second list, they pair entries by index,
 * either one log line per index or all pairs joined on one line; without one, they join the first
 * list's entries on a single line.
 */
package _start.overview;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

public class LogOverviewPairs {
	public LogOverviewPairs(HtmlPair pair) {
		ArrayList<OverviewPair> ops = Data.getOverviewPairs();
		CommonLog.logger.info("message// ");
		CommonLog.logger.info("message//============================================================");
		CommonLog.logger.info("message//                        OverviewPairs");
		CommonLog.logger.info("message//============================================================");		
		// index is the position in Data.getOverviewPairs(), so each logged Index matches that
		// list's order at the time of the call.
		for ( int index = 0; index < ops.size(); index++) {
			OverviewPair op = ops.get(index);
			CommonLog.logger.info("message// Index = " + index);
			CommonLog.logger.info("message// Original names = " + op.getOriginalName1() + "-" + op.getOriginalName2());
			CommonLog.logger.info("message// Original ids   = " + op.getOriginalid_1() + "-" + op.getOriginalid_2());
			CommonLog.logger.info("message// Dead           = " + op.isDead1() + "-" + op.isDead2());
			CommonLog.logger.info("message// Names");
			CommonLog.logger.info("message// ------------------------------");
			// Names and ids are printed in rows, one line per appearance such as "Ann - Bo", while
			// positions and scores are joined on one line as "(3 - 5) - (1 - 4) - ".
			logArraylistStrings(op.getName1(), op.getName2(), true);
			CommonLog.logger.info("message// ------------------------------");
			CommonLog.logger.info("message// Row names");
			CommonLog.logger.info("message// ------------------------------");		
			logArraylistStrings(op.getRownames(), null, false);
			CommonLog.logger.info("message// ------------------------------");
			CommonLog.logger.info("message// Pair numbers");
			CommonLog.logger.info("message// ------------------------------");	
			logArraylistIntegers(op.getPairNumbers(), null, false);
			CommonLog.logger.info("message// ------------------------------");
			CommonLog.logger.info("message// Ids");
			CommonLog.logger.info("message// ------------------------------");		
			logArraylistIntegers(op.getId_1(), op.getId_2(), true);
			CommonLog.logger.info("message// ------------------------------");
			CommonLog.logger.info("message// Positions - total");
			CommonLog.logger.info("message// ------------------------------");		
			logArraylistIntegers(op.getPosition(), op.getPositionsTotal(), false);
			CommonLog.logger.info("message// ------------------------------");
			CommonLog.logger.info("message// Scores - total");
			CommonLog.logger.info("message// ------------------------------");		
			logArraylistIntegers(op.getScore(), op.getScoreTotal(), false);		
			CommonLog.logger.info("message// ------------------------------");
			CommonLog.logger.info("message// Section numbers");
			CommonLog.logger.info("message// ------------------------------");	
			logArraylistIntegers(op.getSectionNumber(), null, false);
			CommonLog.logger.info("message// ------------------------------");
			CommonLog.logger.info("message// ");
			CommonLog.logger.info("message// ");
		}			
		CommonLog.logger.info("message//============================================================");
		CommonLog.logger.info("message//                      Html pair");
		CommonLog.logger.info("message//============================================================");
		CommonLog.logger.info("message// Names:            " + pair.getName1() + " - " + pair.getName2());
		CommonLog.logger.info("message// Ids:              " + pair.getPair1_id() + " - " + pair.getPair2_id());
		CommonLog.logger.info("message// Substitutes:      " + pair.isSub_1() + " - " + pair.isSub_2());
		CommonLog.logger.info("message// Dead:             " + pair.isDead1() + " - " + pair.isDead2());
		CommonLog.logger.info("message// Pair number:      " + pair.getPairNumber());
		CommonLog.logger.info("message// Row name:         " + pair.getRowname());
		CommonLog.logger.info("message// Section number:   " + pair.getSectionNumber());
		CommonLog.logger.info("message// Score - position: " + pair.getScore() + " - " + pair.getPosition());	
		CommonLog.logger.info("message// total score - position: " + pair.getTotalScore() + " - " + pair.getTotalPosition());
		CommonLog.logger.info("message// ");
		CommonLog.logger.info("message// ");
		
	}

	/**
	 * len becomes the second list's size only when the second list is longer, and a warning with
	 * both sizes is logged first. When the first list is longer, no warning is written and len
	 * keeps the first list's size. A null int_2 logs the first list alone, as " - 1 - 2" after the
	 * prefix.
	 */
	private void logArraylistIntegers(ArrayList<Integer> int_1, ArrayList<Integer> int_2, boolean inRows) {
		int len = int_1.size();
		if (int_2 != null && int_1.size() != int_2.size()) {
			if (len < int_2.size()) {
				CommonLog.logger.info("message// ********** Integers not equal size (1=" + int_1.size() + ") (2=" + int_2.size() + ")");
				len = int_2.size();
			}	
		}
		
		String message = "message// ";
		
		// These start at -1 and keep their last assigned value. When one list runs out, later
		// indices repeat the last value read from it, or -1 if it had none: [1, 2] against [7, 8,
		// 9] logs 1 - 7, 2 - 8, 2 - 9.
		int value1 = -1;
		int value2 = -1;
		for (int i = 0; i < len; i++ ) {
			if (int_2 == null) {
				message += " - " + int_1.get(i);
			}
			else {
				if (i < int_1.size()) {
					value1 = int_1.get(i);
				}
				if (i < int_2.size()) {
					value2 = int_2.get(i);
				}
				
				// In row mode each line is logged at once with the fixed prefix. Otherwise the
				// pairs build up in message and are logged once after the loop, so an empty list
				// still logs the bare prefix.
				if (inRows) {
					CommonLog.logger.info(message + value1 + " - " + value2);
				}
				else {
					message += "(" + value1 + " - " + value2 + ") - ";
				}
			}
		}
		
		if (inRows == false) {
			CommonLog.logger.info(message);
		}
	}

	/**
	 * Works like logArraylistIntegers for strings, starting from empty strings, but the one-line
	 * form is logged inside the loop on the last index. Empty input therefore logs nothing rather
	 * than a bare prefix.
	 */
	private void logArraylistStrings(ArrayList<String> strings_1, ArrayList<String> strings_2, boolean inRows) {
		int len = strings_1.size();
		if (strings_2 != null && strings_1.size() != strings_2.size()) {
			if (len < strings_2.size()) {
				CommonLog.logger.info("message// ********** Strings not equal size (1=" + strings_1.size() + ") (2=" + strings_2.size() + ")");
				len = strings_2.size();
			}	
		}
		
		String message = "message// ";
		
		String value1 = "";
		String value2 = "";
		for (int i = 0; i < len; i++ ) {
			if (strings_2 == null) {
				message += " - " + strings_1.get(i);
			}
			else {
				if (i < strings_1.size()) {
					value1 = strings_1.get(i);
				}
				if (i < strings_2.size()) {
					value2 = strings_2.get(i);
				}
				
				if (inRows) {
					CommonLog.logger.info(message + value1 + " - " + value2);
				}
				else {
					message += "(" + value1 + " - " + value2 + ") - ";
				}
			}
			if (inRows == false && i == len -1) {
				CommonLog.logger.info(message);
			}
		}
	}
}
