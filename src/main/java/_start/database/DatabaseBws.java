package _start.database;

import _start.database.boards.DecideDeclarer;
import _start.database.boards.HtmlBoards;
import _start.database.boards.hands.HandsOneBoard;
import _start.database.boards.js.JsPairs;
import _start.database.boards.js.JsTeam;
import _start.database.info.DBbasicInfo;
import _start.database.today.TodayHtml;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.file.filename.GetFilename;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * BWS-data:<br><br>
 *
 * sections = ArrayList&lt;ResultsSection&gt;<br>
 *
 *
 */
public class DatabaseBws {

	/**
	 * Filled by TransferResultsToBoardNotes. Later steps index it by section number minus one, so
	 * it needs one entry per section in ascending order.
	 */
	private ArrayList<ResultsSection> sections = new ArrayList<>();
	private ArrayList<Pair_bws> pairs = new ArrayList<>();
	private String databaseResultPath = "resultater/database";

	/**
	 *
	 * Load the .bws-file :<br><br>
	 *
	 * Parse the .bws-file <br>
	 * Create pairs <br>
	 * Create the boardnotes for pairs or for teams <br>
	 * Calculate the number of match-points/imp in the boardnotes <br>
	 * <br>
	 *
	 * Create the Html-documents
	 * */
	public DatabaseBws() throws SQLException {

		// '512'
		if (isBitResultError()) {return;}

		CommonLog.logger.info("chapter//DatabaseBws");

		new DBbasicInfo( getFilename() );
        pairs = DBbasicInfo.getPairs();

        // Must run before createPairsWhenNoPairnames, which calls sections.get(section - 1) and so
        // needs the sections filled here.
        resultsToBoardNotes();

        createPairsWhenNoPairnames();
		// Match points are written into the board notes here. GatherPointsFromBoards, reached
		// through createPairs, reads them back, so this call must stay ahead of createPairs.
		new CalculateMatchInBoardNotes(sections);
        saveHands();

        createPairs();

		if ( DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM ) {
			boardNotesForTeams();
		}

		else {
			boardNotesForPairs();
		}

		new HtmlBoards(sections, databaseResultPath);
		new TodayHtml(sections, databaseResultPath);
	}

	/**
	 *
	 * Get the filename for the .bws-file
	 * */
	private String getFilename() {

		GetFilename getFilename = new GetFilename("Databasefil (*.bws)", "bws");

		String filename = getFilename.getFilename();
		getFilename = null;
		Data.setFilenameBws(filename);

		return filename;
	}

	/**
	 *
	 * Make Html-documents for the pairs
	 * */
	private void boardNotesForPairs() {
		new JsPairs(sections, databaseResultPath);
	}

	/**
	 *
	 * Create the teams :<br><br>
	 *
	 * Sort the boardnotes <br>
	 * Create the teams <br>
	 * <br>
	 *
	 * Find the imp points and the declarers
	 *
	 * */
	private void boardNotesForTeams() {
		new SortBoardNotes(sections);
		new CreateTeams(sections);

		// Team mode reads only the first section. An empty section list throws here.
		new JsTeam( sections.get(0).getTeams(), databaseResultPath );

		ResultsSection section = sections.get(0);
		ArrayList<BoardNote> bns = section.getBoardNotes();

		for (int i=0; i< bns.size(); i++) {
			BoardNote bn = bns.get(i);
			ArrayList<BoardNoteLine> bnls = bn.getLines();

			// Lines are read in adjacent twos, so the list must have an even length. An odd count
			// fails on get(j+1).
			for (int j=0; j< bnls.size(); j+=2) {
				BoardNoteLine bnl_1 = bnls.get(j);
				BoardNoteLine bnl_2 = bnls.get(j+1);

				calculateImp(bnl_1, bnl_2);

				new DecideDeclarer(bnl_1);
				new DecideDeclarer(bnl_2);
			}
		}
	}

	/**
	 *
	 * Calculate imp from the scoredifference between the teams
	 * */
	private void calculateImp(BoardNoteLine bnl_1, BoardNoteLine bnl_2) {
		int sum;

		// The sum is taken from team 1's side. Example: line 1 NS 420 and line 2 NS 50 give 370.
		// Line 1 EW 100 and line 2 EW 620 give -100 + 620 = 520. If neither score of a line
		// parses, NumberFormatException is thrown.
		if ( LocalMethods.isParsableToInt(bnl_1.getNsScore()) ) {
			sum = Integer.parseInt( bnl_1.getNsScore() );
		} else {
			sum = -Integer.parseInt( bnl_1.getEwScore() );
		}

		if ( LocalMethods.isParsableToInt( bnl_2.getNsScore() ) ) {
			sum += -Integer.parseInt( bnl_2.getNsScore() );
		} else {
			sum += Integer.parseInt( bnl_2.getEwScore() );
		}

		int impPoints = getImpPoints(sum);

		// Both imp values are stored on bnl_1 only. A sum of 0 goes to team 2 with
		// getImpPoints(0).
		if (sum > 0) {
			bnl_1.setTeamScoreImp_1(impPoints);
			bnl_1.setTeamScoreImp_2(0);
		} else {
			bnl_1.setTeamScoreImp_1(0);
			bnl_1.setTeamScoreImp_2(impPoints);
		}
	}

    /**
     *
     * Add the hands to the sections
     * */
    private void saveHands() {

        if ( ! DBbasicInfo.isAnyHands() ) {
            return;
        }

        ArrayList<HandsOneBoard> handsOneBoards = DBbasicInfo.getHands();

        // Every section is given the same list instance.
        for (int i=0; i<sections.size(); i++) {
            ResultsSection sec = sections.get(i);
            sec.setHands(handsOneBoards);
        }
    }

	/**
	 *
	 * Get the imp points from a score difference
	 * */
	private int getImpPoints(int sum) {
		ImpCalculating impCalculating = new ImpCalculating(sum);
		int result = impCalculating.getImpPoints();
		impCalculating = null;

		return result;
	}

	/**
	 *
	 * Create boardnotelines from the results :<br><br>
	 *
	 * Get results <br>
	 * Sort results <br>
	 * Remove duplicates <br>
	 * Convert results to boardnotelines <br>
	 * */
	private void resultsToBoardNotes() {
		ArrayList<String> databaseLines = getDatabaseLines( DBbasicInfo.getResultSet(), DBbasicInfo.getColCountResultSet() );
		// Sorting must come first, because removeDuplicates only finds duplicates that sit next to
		// each other.
		sortDatabaseLines(databaseLines);
		removeDuplicates(databaseLines);

		new TransferResultsToBoardNotes(databaseLines, sections);
	}

    /**
     *
     * Give the sections their pairs :<br><br>
     *
     * If there are no pairs, pairs are created for every section <br>
     * Otherwise the pairs are grouped by section number <br>
     * and each group is set to its section <br>
     * */
    private void createPairsWhenNoPairnames() {

        if ( DBbasicInfo.getPairs().size() == 0 ) {
            for (int i=0; i < DBbasicInfo.getNumberOfSections(); i++) {
                createPairnamesWhenNeitherSofar(i);
            }
            return;
        }

        ArrayList<Pair_bws> sectionPairs = new ArrayList<>();
        Pair_bws p;
        int secOld = -1;
        int pairNo = 0;

        ResultsSection rs;

        // Pairs must be grouped by section, with 1-based section numbers. A section that appears
        // in two separate runs gets setPairs twice, and the second call replaces the first. In a
        // Mitchell the pairs up to the highest NS pair number sit North-South.
        boolean mitchell = DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.MITCHELL;
        for (pairNo=0; pairNo<pairs.size(); pairNo++) {
            p = pairs.get(pairNo);

            if (secOld != p.getSection()) {
                if (pairNo != 0) {
                    rs = sections.get(secOld-1);
                    if (mitchell) rs.setHighestNSvalue( DBbasicInfo.getHighestNSvalue() );
                    // The clone gives the section its own list, because sectionPairs is cleared right
                    // after.
                    rs.setPairs( (ArrayList<Pair_bws>) sectionPairs.clone() );
                    sectionPairs.clear();
                }

                secOld = p.getSection();
            }

            sectionPairs.add(p);
        }

        // Save the last section
        rs = sections.get(secOld-1);
        if (mitchell) rs.setHighestNSvalue( DBbasicInfo.getHighestNSvalue() );
        rs.setPairs( (ArrayList<Pair_bws>) sectionPairs.clone() );
        sectionPairs.clear();
    }

    /**
     *
     * Create pairnames if they don't exist :<br><br>
     *
     * Add the names to the pairs <br>
     * Set the pairs to a section <br>
     * Set the highest value of the pairnumbers, if it is mitchell <br>
     * Log <br>
     * */
	private void createPairnamesWhenNeitherSofar(int i) {
		// Pairs are numbered 1..getNumberOfPairs(), and each name is the number as text. They are
		// added to the list of all pairs; the section gets its own list of those from first on.
		int first = pairs.size();
		if ( DBbasicInfo.getType_OF_TOURNAMENT() != TYPE_OF_TOURNAMENT.MITCHELL ) {
			for (int j=1; j< DBbasicInfo.getNumberOfPairs() +1; j++) {
				pairs.add( new Pair_bws( i+1, j+"", j) );
			}
		} else {
			pairsMitchell(i);
		}

		ResultsSection section = sections.get(i);
		section.setPairs(new ArrayList<>(pairs.subList(first, pairs.size())));

		if ( DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.MITCHELL ) {
			section.setHighestNSvalue( DBbasicInfo.getHighestNSvalue() );
			logMitchellPairs(section);
		}
		else {
			// -1 marks a section that is not Mitchell.
			section.setHighestNSvalue(-1);
			CommonLog.logger.info("message//" + "In section " + section.getSectionNumber() + " is created "
					+ section.getPairs().size() + " pairs");
		}
	}

    /**
     *
     * Make pairnames for Mitchell
     * */
	private void pairsMitchell(int i) {
		Pair_bws p;
		// Both ranges are inclusive. NS pairs get direction "N" and EW pairs get "E".
		for (int j= DBbasicInfo.getLowestNSvalue(); j< DBbasicInfo.getHighestNSvalue() +1; j++) {
			p = new Pair_bws( i+1, j +"", j );
			p.setDirection("N");
			pairs.add(p);
		}
		for (int j= DBbasicInfo.getLowestEWvalue(); j< DBbasicInfo.getHighestEWvalue() +1; j++) {
			p = new Pair_bws( i+1, j +"", j );
			p.setDirection("E");
			pairs.add(p);
		}
	}

    /**
     *
     * Write a log for Mitchell
     * */
	private void logMitchellPairs(ResultsSection section) {
		CommonLog.logger.info("message//" + "MITCHELL section " + section.getSectionNumber());
		// Counts are inclusive. Example: NS 1-8 logs 8 pairs.
		CommonLog.logger.info("message//" + " "
				+ (DBbasicInfo.getHighestNSvalue() - DBbasicInfo.getLowestNSvalue() + 1) + " NS-pairs ("
				+ DBbasicInfo.getLowestNSvalue() + "-" + DBbasicInfo.getHighestNSvalue() + ") " + "created ");

		CommonLog.logger.info("message//" + " "
				+ (DBbasicInfo.getHighestEWvalue() - DBbasicInfo.getLowestEWvalue() + 1) + " EW-pairs ("
				+ DBbasicInfo.getLowestEWvalue() + "-" + DBbasicInfo.getHighestEWvalue() + ") " + "created ");
	}

	/**
	 *
	 * Remove duplicate databaselines
	 * */
	private void removeDuplicates(ArrayList<String> databaseLines) {

		CommonLog.logger.info("class//");

		boolean goOn = true;
		String key_0, key_1;
		String[] content_0;
		String[] content_1;

		while (goOn) {
			goOn = false;

			// The key is fields 0-5 joined with no separator, so every line needs at least six ';'
			// fields. Removing i-1 keeps the later line. It also shifts the list, so one
			// comparison is skipped, and the outer loop repeats until a pass removes nothing.
			for (int i=1; i<databaseLines.size(); i++) {
				content_0 = databaseLines.get(i-1).split(";");
				key_0 = content_0[0] + content_0[1] + content_0[2] + content_0[3] + content_0[4] + content_0[5];

				content_1 = databaseLines.get(i).split(";");
				key_1 = content_1[0] + content_1[1] + content_1[2] + content_1[3] + content_1[4] + content_1[5];

				if ( key_0.compareTo(key_1) == 0 ) {
					databaseLines.remove(i-1);
					goOn = true;
				}
			}
		}
	}

	/**
	 *
	 * Sort the databaselines on the first, the fourth, the third and the second field
	 * */
	private void sortDatabaseLines(ArrayList<String> databaseLines) {

		CommonLog.logger.info("class//");

		boolean goOn = true;
		String line_0, line_1;
		int value_0 = -1, value_1 = -1;
		String[] split_0, split_1;

		// Bubble sort. Field 0 is compared as text, so "10" sorts before "9". On a tie, fields 3,
		// 2 and then 1 (the table) are compared as ints and must parse.
		while (goOn) {
			goOn = false;

			for (int index=1; index<databaseLines.size(); index++) {
				line_0 = databaseLines.get(index-1);
				line_1 = databaseLines.get(index);
				split_0 = line_0.split(";");
				split_1 = line_1.split(";");

				if ( split_0[0].compareTo( split_1[0] ) > 0 ) {
					databaseLines.set(index-1, line_1);
					databaseLines.set(index, line_0);
					goOn = true;
				} else if ( split_0[0].compareTo( split_1[0] ) == 0 ) {
					value_0 = Integer.parseInt(split_0[3]);
					value_1 = Integer.parseInt(split_1[3]);

					if (value_0 > value_1) {
						databaseLines.set(index-1, line_1);
						databaseLines.set(index, line_0);
						goOn = true;
					} else if (value_0 == value_1 ) {
						value_0 = Integer.parseInt(split_0[2]);
						value_1 = Integer.parseInt(split_1[2]);
						if (value_0 > value_1 || value_0 == value_1
								&& Integer.parseInt(split_0[1]) > Integer.parseInt(split_1[1])) {
							databaseLines.set(index-1, line_1);
							databaseLines.set(index, line_0);
							goOn = true;
						}
					}
				}
			}
		}
	}

	/**
	 *
	 * Get all the lines from the resultset
	 * */
	public static ArrayList<String> getDatabaseLines(ResultSet rs, int columnsCount) {
		
		CommonLog.logger.info("class//");
		// One array is refilled for every row. counter gives each row a 1-based number.
		String[] dbColumns = new String[columnsCount];
		ArrayList<String> result = new ArrayList<>();
		CreateOneBwsLineToBb createOneLineToBB;
		int counter = 0;

		try {

			while (rs.next()) {
				for (int i=1; i<=columnsCount; i++) {
					dbColumns[i-1] = rs.getString(i);
				}

				counter++;
				createOneLineToBB = new CreateOneBwsLineToBb(dbColumns, counter);

				result.add(createOneLineToBB.getBbData());
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		createOneLineToBB = null;
		result.trimToSize();

		return result;
	}

    /**
     *
     * Creates pairs.<br><br>
     *
     * Get the Pairs from the database <br>
     * Sort pairs on section and tables <br>
     * Gather the pairs to the sections <br>
     * Put the score from the boards to the pairs <br>
     * Log <br>
     *
     * */
	private void createPairs() {

		CommonLog.logger.info("chapter//Database Player Names");

		pairs = DBbasicInfo.getPairs();

		new SortPairsAndWriteSectionLog(pairs, sections);
		new PairsToSections(pairs, sections);
		new GatherPointsFromBoards(pairs, sections);
	}

	/**
	 *
	 * Test if an error has occured (bit "512" not set)
	 * */
	private boolean isBitResultError() {

		// The build goes ahead only when the 512 bit is set in getBitResult(). Otherwise the
		// constructor returns before anything is built.
		if ( (Data.getBitResult() & 512) == 512  ) {
			CommonLog.logger.info("heading//");
			return false;
		}

        CommonLog.logger.info("message//");
        CommonLog.logger.info("message//No database started.");

		return true;
	}




}
