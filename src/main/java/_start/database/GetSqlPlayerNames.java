/*
 * Reads the player names and the round-one seating from the scoring database through the given
 * Statement and turns them into a list of Pair_bws objects. The constructor runs the PlayerNumbers
 * query first; only if its first row carries a name does it go on to read round one from RoundData
 * and log both tables. The two raw row lists are then handed to CreatePairs, whose result replaces
 * the pairs list returned by getPairs. SQL and charset errors are printed and swallowed, so a
 * caller sees an empty or partial list rather than an exception.
 */
package _start.database;

import _start.database.info.ExecuteQuery;

import common.LocalMethods;
import common.log.CommonLog;

import java.nio.charset.UnsupportedCharsetException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class GetSqlPlayerNames {

	/**
	 * @return the pairs
	 */
	public ArrayList<Pair_bws> getPairs() {
		return pairs;
	}

	/**
	 * Becomes true only when the first PlayerNumbers row has a non-null name; it gates the
	 * round-one query, the logging and the CreatePairs step.
	 */
	private boolean newPlayerNames = false;

	/**
	 * One array per PlayerNumbers row in query column order: Section, Table, Direction, Number,
	 * Name, with the name converted to UTF-8.
	 */
	private ArrayList<String[]> pairNames = new ArrayList<String[]>();
	/**
	 * One array per round-one RoundData row: Section, Table, Round, NSPair, EWPair.
	 */
	private ArrayList<String[]> pairsSitting = new ArrayList<String[]>();
	/**
	 * Stays an empty list unless names were found, in which case it is replaced by the list built
	 * by CreatePairs.
	 */
	private ArrayList<Pair_bws> pairs = new ArrayList<Pair_bws>();

	public GetSqlPlayerNames(Statement statement) {
		CommonLog.logger.info("message//" + LocalMethods.getNewline());
		CommonLog.logger.info("class//");

		String SQLSPLAYERNUMBERS = "SELECT Section, [Table], Direction, Number, Name FROM PlayerNumbers";

		ExecuteQuery results = new ExecuteQuery(statement, SQLSPLAYERNUMBERS);

		ResultSet rs = results.getRs();
		int columnsCount = results.getColumnsCount();
		String[] dbColumns = new String[columnsCount];

		boolean firstRecord = true;

		try {
			// The emptiness test consumes the first row, so the query is executed again to get a
			// cursor positioned before that row.
			if (rs.next()) {
				// Run the query again to read from the first record
				results = new ExecuteQuery(statement, SQLSPLAYERNUMBERS);

				rs = results.getRs();

				while (rs.next()) {
					for (int i = 1; i <= columnsCount; i++) {
						dbColumns[i - 1] = rs.getString(i);
					}

					if (firstRecord == true) {
						// Only the first row is tested: a null name there means the table holds no
						// names and nothing is stored; later rows with a null name are kept with a
						// null name.
						if (dbColumns[4] == null) {
							CommonLog.logger.info("message//No player names in database");
							break; // out of while
						}

						pairs.clear(); // Clear list to avoid multiple copies in the list
						firstRecord = false;
						newPlayerNames = true;
						CommonLog.logger.info("message//Yes, player names in database");
					}

					// Convert the name to UTF-8
					if (dbColumns[4] != null) {
						dbColumns[4] = LocalMethods.convertToUtf8(dbColumns[4]);
					}
					// The same dbColumns array is reused for every row, so a copy is stored;
					// without it every list entry would show the last row.
					pairNames.add(dbColumns.clone());
				}
			} else {
				CommonLog.logger.info("message//There were no records for SQLSPLAYERNUMBERS: "
						+ LocalMethods.getNewline() + SQLSPLAYERNUMBERS);
			}
		} catch (SQLException | UnsupportedCharsetException e) {
			// Rows read before the failure stay in pairNames, and newPlayerNames may already be
			// true, so pairs can be built from a partial list.
			e.printStackTrace();
		}
		results = null;

		// Round-one seating must be read before CreatePairs, which takes both lists.
		if (newPlayerNames == true) {
			// Get information about who was sitting where in round one
			getRoundOneInformation(statement);

			// Create list with player names, section, sitting and round No.
			CreatePairs createPairs = new CreatePairs(pairNames, pairsSitting);
			pairs = createPairs.getPairs();
			createPairs = null;
		}
	}

	private void getRoundOneInformation(Statement statement) {
		String SQLROUNDONE = "SELECT RoundData.Section, RoundData.Table, RoundData.Round, RoundData.NSPair, RoundData.EWPair FROM RoundData WHERE  RoundData.Round=1";

		ExecuteQuery results = new ExecuteQuery(statement, SQLROUNDONE);

		// store all the records in array
		ResultSet rs = results.getRs();
		int columnsCount = results.getColumnsCount();

		// Make a holder for the information
		String[] dbColumns = new String[columnsCount];

		try {
			while (rs.next()) {
				for (int i = 1; i <= columnsCount; i++) {
					dbColumns[i - 1] = rs.getString(i);
				}
				// Copy needed because dbColumns is overwritten for every row.
				pairsSitting.add(dbColumns.clone());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		logResults();
	}

	private void logResults() {

		CommonLog.logger.info("message//" + LocalMethods.getNewline() + "Names in database PlayerNumbers");
		// The "Empty" start value differs from any real section, so the first row always prints a
		// section heading.
		String secOld = "Empty", tableOld = "Empty";
		for (int i = 0; i < pairNames.size(); i++) {

			String[] player = pairNames.get(i);
			if (secOld.compareTo(player[0]) != 0) {
				secOld = player[0];
				CommonLog.logger.info("message//" + LocalMethods.getNewline());
				CommonLog.logger.info("message//" + "Section " + player[0]);
			}
			// Tables are compared as strings; each change of table inserts a blank line, grouping
			// a table's players together.
			if (player[1].compareTo(tableOld) != 0) {
				tableOld = player[1];
				CommonLog.logger.info("message//" + LocalMethods.getNewline());
			}
			CommonLog.logger.info("message//Table " + player[1] + " Sit " + player[2] + " No " + player[3] + " Name "
					+ player[4]);
		}

		CommonLog.logger.info("message//" + LocalMethods.getNewline()
				+ "Pairs sittings in round one from database RoundData");
		secOld = "Empty";
		for (int i = 0; i < pairsSitting.size(); i++) {

			String[] sitting = pairsSitting.get(i);

			if (secOld.compareTo(sitting[0]) != 0) {
				secOld = sitting[0];
				CommonLog.logger.info("message//" + LocalMethods.getNewline());
			}

			CommonLog.logger.info("message//Section " + sitting[0] + " Table " + sitting[1] + " Round " + sitting[2]
					+ " NSPair " + sitting[3] + " EWPair " + sitting[4]);
		}
	}
}// class
