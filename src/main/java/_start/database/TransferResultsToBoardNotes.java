/*
 * Parses semicolon-separated result lines into sections, boards and board-note lines, and grows
 * the caller's sections list as section numbers appear. Fields are read in this order: section,
 * table, round, board, NS pair, EW pair, result, lead and an id. InterpretOneLine turns the result
 * field into a bidding text and a signed score, which is split into the NS and EW score strings
 * kept in the two fields shared by all lines. A "tid" result stores a 50-50 line instead, and
 * DecideDeclarer sets the declarer before each line joins its board.
 */
package _start.database;

import _start.database.boards.DecideDeclarer;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class TransferResultsToBoardNotes {

	String nsScore = "";
	String ewScore = "";

	public TransferResultsToBoardNotes(ArrayList<String> databaseLines, ArrayList<ResultsSection> sections) {

		CommonLog.logger.info("class//");
		int tableNumber;
		int secNo;
		int roundNo;
		int nsPairNo;
		int ewPairNo;
		int digits;
		int bmId;

		BoardNote bn;
		BoardNoteLine bnl;
		String secOld = "empty";

		String bidding;
		int scoreResult;
		// Read all lines
  		for (int lineNo = 0; lineNo < databaseLines.size(); lineNo++) {
			String line = databaseLines.get(lineNo);
			String[] splitString = line.split(";");
			secOld = logHeadings(secOld, lineNo, splitString);
			secNo = Integer.parseInt(splitString[0]);
			ResultsSection section = null;
			// Sections are added one at a time, so section numbers must first appear in order 1,
			// 2, 3 without gaps. With one section present, a line for section 3 adds a single
			// entry, then reads index 2 and throws.
			if (secNo > sections.size()) {
				sections.add(new ResultsSection());
				section = sections.get(secNo - 1);
				section.setSectionNumber(secNo);
				// Sections 1 to 3 get a fixed colour and title; higher numbers keep the defaults
				// of ResultsSection.
				switch (secNo) {
				case 1:
					section.setSectionColor("#FF0000");
					section.setSectionTitle("A-rækken");
					break;
				case 2:
					section.setSectionColor("#00A8FF");
					section.setSectionTitle("B-rækken");
					break;
				case 3:
					section.setSectionColor("#8AFF8A");
					section.setSectionTitle("C-rækken");
					break;
				default:
					break;
				}
			}

			section = sections.get(secNo - 1);
			tableNumber = Integer.parseInt(splitString[1]);
			int boardNumber = Integer.parseInt(splitString[3]);
			// Boards follow the same rule: board n is added only when n-1 boards exist, so each
			// section must meet its boards in order from 1.
			if (boardNumber > section.getBoardNotes().size()) {
				section.addBoard(new BoardNote(boardNumber));
			}

			bn = section.getBoardNotes().get(boardNumber - 1);
			/**
			 * Only interpreting
			 */
			InterpretOneLine interpretOneLine = new InterpretOneLine(splitString[6], boardNumber - 1);

			bidding = interpretOneLine.getInterpretedResult(line, lineNo);
			roundNo = Integer.parseInt(splitString[2]);
			nsPairNo = Integer.parseInt(splitString[4]);
			ewPairNo = Integer.parseInt(splitString[5]);
			digits = 0;
			// A non-numeric result field leaves digits at 0.
			if (LocalMethods.isParsableToInt(splitString[6])) {
				digits = Integer.parseInt(splitString[6]);
			}
			String lead = splitString[7];
			bmId = Integer.parseInt(splitString[8]);
			bnl = new BoardNoteLine(tableNumber, roundNo, nsPairNo, ewPairNo, digits, lead, bmId);
			/**
			 * In case of tid
			 */
			if (bidding.compareTo("tid") == 0) {
				setValuesForTimeAndNotPlayed(bnl);
			} else {
				bnl.setBidding(bidding);
				scoreResult = interpretOneLine.getScoreResult();
				// A non-negative score goes to NS and a negative one to EW without its sign: -420
				// gives NS "" and EW "420", while 0 gives NS "0".
				nsScore = (scoreResult >= 0 ? String.valueOf(scoreResult) : "");
				ewScore = (scoreResult < 0 ? String.valueOf(-scoreResult) : "");
			}

			interpretOneLine = null;
			// Both branches above set the shared score fields, so this call never carries over
			// values from an earlier line.
			bnl.setScore(nsScore, ewScore);
			// Sets the declarer on bnl before bnl is stored.
			new DecideDeclarer(bnl);
			bn.addLine(bnl);

		}

	}

	/**
	 * Log headings
	 */
	private String logHeadings(String secOld, int lineNo, String[] splitString) {
		// The start banner is logged once, before the first line.
		if (lineNo == 0) {
			CommonLog.logger.info("message//" + LocalMethods.getNewline());
			CommonLog.logger.info("message//==================================================");
			CommonLog.logger.info("message//              Start interpreting");
			CommonLog.logger.info("message//==================================================");
		}

		// Log section heading when in new section
		if (secOld.compareTo(splitString[0]) != 0) {
			secOld = splitString[0];
			CommonLog.logger.info("message//" + LocalMethods.getNewline());
			CommonLog.logger.info("message//Section " + splitString[0]);
		}
		return secOld;
	}

	private void setValuesForTimeAndNotPlayed(BoardNoteLine bnl) {
		nsScore = "tid";
		ewScore = "tid";
		bnl.setBidding("50% - 50%");
		return;
	}
}
