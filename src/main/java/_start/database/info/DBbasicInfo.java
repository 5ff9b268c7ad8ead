package _start.database.info;

import _start.database.CreateHands;
import _start.database.GetSqlPlayerNames;
import _start.database.Pair_bws;
import _start.database.TYPE_OF_TOURNAMENT;
import _start.database.boards.hands.HandsOneBoard;

import common.LocalMethods;
import common.Status;
import common.log.BBexcLog;
import common.log.CommonLog;
import common.out.file.filetest.Filetest;
import common.out.info.InfoDatabaseTableIsEmpty;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Connection and statement are created.
 */
public class DBbasicInfo {

    /**
     * Column order matters: DateLog must stay the 13th column, because
     * checkForContentInReceivedData reads the date by that index. Table and NS/EW are bracketed so
     * they can be used as column names.
     */
    private final String SQLSELECTRECEIVEDDATA = "SELECT Section, [Table], Round, Board, PairNS, PairEW, "
            + "Declarer, [NS/EW], Contract, Result, LeadCard, Remarks, DateLog, ID FROM ReceivedData";

    /**
     * Set only by checkForContentInReceivedData: YES when the first row has a date, NO when it has
     * none or the table is empty.
     */
    private Status status = Status.NOERROR;

    private static Statement statement;
    public static Statement getStatement() { return statement; }

    private static Connection connection;
    public static Connection getConnection() { return connection; }

    private static ArrayList<Pair_bws> pairs = new ArrayList<>();
    public static ArrayList<Pair_bws> getPairs() { return pairs; }

    private static ResultSet resultSet = null;
    public static ResultSet getResultSet() { return resultSet; }

    private static ResultSet roundData = null;
    public static ResultSet getRoundData() { return roundData; }

    private static int colCountResultSet = -1;
    public static int getColCountResultSet() { return colCountResultSet; }

    /**
     * HOWELL is the default. The constructor sets it to TEAM, MITCHELL or HOWELL.
     */
    private static TYPE_OF_TOURNAMENT type_OF_TOURNAMENT = TYPE_OF_TOURNAMENT.HOWELL;
    public static TYPE_OF_TOURNAMENT getType_OF_TOURNAMENT() { return type_OF_TOURNAMENT; }

    /**
     * Stays -1 until computed.
     */
    private static int numberOfPairs = -1;
    public static int getNumberOfPairs() { return numberOfPairs; }

    private static int numberOfSections = -1;
    public static int getNumberOfSections() { return numberOfSections; }

    private static int highestNSvalue = -1;
    public static int getHighestNSvalue() { return highestNSvalue; }

    private static int lowestNSvalue = -1;
    public static int getLowestNSvalue() { return lowestNSvalue; }

    private static int highestEWvalue = -1;
    public static int getHighestEWvalue() { return highestEWvalue; }

    private static int lowestEWvalue = -1;
    public static int getLowestEWvalue() { return lowestEWvalue; }

    private static int numberOfRounds = -1;
    public static int getNumberOfRounds() { return numberOfRounds; }

    private static String date = "";
    public static String getDate() { return date; }

    private static int numberOfBoardsPerRound = -1;
    public static int getNumberOfBoardsPerRound() { return numberOfBoardsPerRound; }

    private static String databaseFilename = "";
    public static String getDatabaseFilename() { return databaseFilename; }

    private static int numberOfBoards = -1;
    public static int getNumberOfBoards() { return numberOfBoards; }

    private static ArrayList<HandsOneBoard> hands;
    public static ArrayList<HandsOneBoard> getHands() { return hands; }

    private static boolean anyHands = false;
    public static boolean isAnyHands() { return anyHands; }

    private static String tournamentName = "";
    public static String getTournamentName() { return tournamentName; }

    /**
     * In this constructor is made these statements:<br>
     * statement<br>
     * pairs<br>
     * resultSet<br>
     * colCountResultSet<br>
     * type_OF_TOURNAMENT<br>
     * numberOfPairs<br>
     * date<br>
     * numberOfBoardsPerRound<br>
     * hands<br>
     * numberOfBoards<br>
     * @param pathAndFilename
     */
    public DBbasicInfo(String pathAndFilename) {
        CommonLog.logger.info("heading//");
        // All fields are static, so each new instance overwrites the values every other class
        // reads through the getters.
        databaseFilename = pathAndFilename;
        getStatement(pathAndFilename);
        try {
            // If ReceivedData has no rows, nothing below runs and every static value keeps its
            // previous or default value.
            boolean isAnyReceivedData = checkForContentInReceivedData(statement, pathAndFilename);
            if (isAnyReceivedData) {
                GetSqlPlayerNames playerNames = new GetSqlPlayerNames(statement);
                pairs = playerNames.getPairs();
                playerNames = null;
                ExecuteQuery results
                        = new ExecuteQuery(statement, SQLSELECTRECEIVEDDATA);
                resultSet = results.getRs();
                colCountResultSet = results.getColumnsCount();
                results = null;

                String SQLSELECT_NS = "SELECT DISTINCT PairNS FROM ReceivedData";
                ExecuteQuery query = new ExecuteQuery(statement, SQLSELECT_NS);
                highestNSvalue = query.getMaxDistinctValue();
                lowestNSvalue = query.getMinDistinctValue();

                String SQLSELECT_EW = "SELECT DISTINCT PairEW FROM ReceivedData";
                query = new ExecuteQuery(statement, SQLSELECT_EW);
                highestEWvalue = query.getMaxDistinctValue();
                lowestEWvalue = query.getMinDistinctValue();

                String SQLSELECT_SECTIONS = "SELECT DISTINCT Section FROM ReceivedData";
                query = new ExecuteQuery(statement, SQLSELECT_SECTIONS);
                // This is the highest section number, not a count of distinct sections.
                numberOfSections = query.getMaxDistinctValue();
                query.getMinDistinctValue();
                query = null;

                String SQLSELECT_DISTINCT_ROUNDS = "SELECT DISTINCT Round FROM ReceivedData";
                query = new ExecuteQuery(statement, SQLSELECT_DISTINCT_ROUNDS);
                numberOfRounds = query.getMaxDistinctValue();
                query = null;

                String SQLSELECT_BOARDS = "SELECT DISTINCT Board FROM ReceivedData";
                query = new ExecuteQuery(statement, SQLSELECT_BOARDS);
                numberOfBoards = query.getMaxDistinctValue();
                // Integer division, for example 24 boards over 6 rounds gives 4 per round. Any
                // remainder is dropped.
                numberOfBoardsPerRound = numberOfBoards / numberOfRounds;
                query = null;

                String SQLSELECT_TOURNAMENTNAME = "SELECT Name FROM Session";
                query = new ExecuteQuery(statement, SQLSELECT_TOURNAMENTNAME);
                ResultSet tournamentNameResultSet = query.getRs();
                String name = tournamentNameResultSet.next() ? tournamentNameResultSet.getString(1) : null;
                // The name is lowercased here and convertDanishLetters then capitalises only its
                // first letter, so "SPRING CUP" becomes "Spring cup". No name gives "".
                tournamentName = (name == null) ? "" : name.toLowerCase();
                convertDanishLetters();
                query = null;

                // Exactly two rounds is taken to mean a team match; its pairs share one numbering.
                if (numberOfRounds == 2) {
                    type_OF_TOURNAMENT = TYPE_OF_TOURNAMENT.TEAM;
                    numberOfPairs = (highestNSvalue > highestEWvalue) ? highestNSvalue : highestEWvalue;

                    String SQLSELECT_ROUNDS = "SELECT [Table], NSPair, EWPair FROM RoundData WHERE Round=1";
                    query = new ExecuteQuery(statement, SQLSELECT_ROUNDS);
                    roundData = query.getRs();
                    query = null;

                } else {
                    // Different lowest pair numbers on NS and EW mean the two sides are numbered
                    // separately. Example: NS 1..7 and EW 11..17 give 7 + 7 = 14 pairs.
                    if (lowestNSvalue != lowestEWvalue) {
                        type_OF_TOURNAMENT = TYPE_OF_TOURNAMENT.MITCHELL;
                        numberOfPairs = highestNSvalue - lowestNSvalue + 1 + (highestEWvalue - lowestEWvalue + 1);
                    } else {
                        type_OF_TOURNAMENT = TYPE_OF_TOURNAMENT.HOWELL;
                        // With shared numbering the pair count is the highest pair number on
                        // either side. Example: NS up to 7 and EW up to 8 give 8.
                        numberOfPairs = (highestNSvalue > highestEWvalue) ? highestNSvalue : highestEWvalue;
                    }
                }

                CreateHands createHands = new CreateHands();
                hands = createHands.getHands();
                anyHands = createHands.isAnyHands();
                createHands = null;
            }
        } catch (SQLException e) {
            // SQL errors are only printed. Fields assigned before the failure keep their new
            // values and the rest keep their old ones.
            e.printStackTrace();
        }
    }

    /**
     * tournamentName is converted to UTF8 from the data received from the database<br>
     * a danish letter is returned from the database translated with a white question mark inside black rhombus
     */
    private void convertDanishLetters() {
        int changed = 0;
        if (tournamentName.length() > 0) {
            tournamentName = tournamentName.substring(0, 1).toUpperCase() + tournamentName.substring(1);
            byte[] b = tournamentName.getBytes(StandardCharsets.UTF_8);
            // Each match of the 5-byte pattern changes two bytes and shifts the tail left by one.
            // This leaves one more duplicate of the last byte at the end for each match.
            for (int i = 0; i < b.length; i++) {
                if ((b.length > i + 5) && (b[i] == 114)
                        && (b[i + 1] == -17) && (b[i + 2] == -65) && (b[i + 3] == -67) && (b[i + 4] == 114)) {
                    b[i + 1] = -61;
                    b[i + 2] = -91;
                    for (int j = i + 4; j < b.length; j++) {
                        b[j - 1] = b[j];
                    }
                    changed++;
                }
            }
            // The duplicated final bytes are removed by dropping as many last characters after
            // decoding.
            tournamentName = new String(b, StandardCharsets.UTF_8);
            if (changed > 0) {
                tournamentName = tournamentName.substring(0, tournamentName.length() - changed);
            }
        }
    }

    private void getStatement(String pathAndFilename) {
        String logMessage = (statement == null) ? "is null" : "is active";
        CommonLog.logger.info("message//getStatement(String pathAndFilename) >>> statement " + statement);
        // Any earlier statement is closed first. The connection is created only once, and a new
        // statement is created on it each time.
        setStatementToNull();
        if (statement == null) {
            if (isDbConnectionOk(pathAndFilename)) {
                logMessage = (statement == null) ? "is null" : "is active";
                CommonLog.logger.info("message//isDbConnectionOk(pathAndFilename) >>> statement " + logMessage);
            } else { // no access to database file
                // A missing or unreadable database file is reported with the same message as an
                // empty ReceivedData table.
                new InfoDatabaseTableIsEmpty(SQLSELECTRECEIVEDDATA, pathAndFilename);
                CommonLog.logger.info("message//ComData.getStatement(pathAndFilename)");
            }
        }
        logMessage = (statement == null) ? "is null" : "is active";
        CommonLog.logger.info("message//getStatement(String pathAndFilename) >>> statement = " + logMessage);
    }

    /**
     * @param pathAndFilename
     * @return - true if file exists and the statement is created<br>false if not
     */
    private Boolean isDbConnectionOk(String pathAndFilename) {
        CommonLog.logger.info("class//");
        // Backslashes become slashes and a leading slash is added, so C:\bws\a.bws is tested as
        // /C:/bws/a.bws.
        pathAndFilename = pathAndFilename.replace("\\", "/");
        Filetest filetest = new Filetest("/" + pathAndFilename);
        CommonLog.logger.info("message//filetest.getDestinationPathAndFilename() = "
                + LocalMethods.getNewline() + "   " + filetest.getDestinationPathAndFilename());
        CommonLog.logger.info("message//filetest.getStatus() = " + filetest.getStatus());
        // A failure to load the driver, connect or create the statement is logged and returns
        // false, as a missing file does.
        if (filetest.getStatus() == Status.FILEEXISTS) {
            try {
                if (connection == null) {
                    // Throws ClassNotFoundException when the UCanAccess driver is not on the
                    // classpath.
                    Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");
                    connection = DriverManager.getConnection("jdbc:ucanaccess://"
                            + filetest.getDestinationPathAndFilename());
                }
                statement = connection.createStatement();
                String message = (statement == null) ? "= null" : "IS CREATED";
                CommonLog.logger.info("message//statement " + message);
            } catch (SQLException | ClassNotFoundException e) {
                BBexcLog.log("ComStatement - isDbConnectionOk", e);
                e.printStackTrace();
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param statement
     * @param pathAndFilename
     * @return <b>true</b> if there are data in the received data table.<br>Statuscode for the date is set as yes or no.
     * @throws SQLException
     */
    private boolean checkForContentInReceivedData(Statement statement, String pathAndFilename) throws SQLException {
        CommonLog.logger.info("class//" + LocalMethods.getNewline());
        date = "";
        ExecuteQuery results = new ExecuteQuery(statement, SQLSELECTRECEIVEDDATA);
        ResultSet set = results.getRs();
        results = null;
        // Returns true whenever at least one row exists, even when its date is null. Only the
        // first row's date is used.
        if (set.next()) {
            date = set.getString(13);
            CommonLog.logger.info("message//date in database = " + date);
            if (date == null) {
                status = Status.NO;
                new InfoDatabaseTableIsEmpty(SQLSELECTRECEIVEDDATA, pathAndFilename);
            } else {
                status = Status.YES;
                formatDate();
            }
        } else {
            CommonLog.logger.info("message//status = " + status);
            new InfoDatabaseTableIsEmpty(SQLSELECTRECEIVEDDATA, pathAndFilename);
            status = Status.NO;
            return false;
        }
        return true;
    }

    private void formatDate() {
        // Expects at least 10 characters in yyyy-mm-dd form. A shorter value throws
        // StringIndexOutOfBoundsException.
        date = date.substring(0, 10);
        if (LocalMethods.isParsableToInt(date.substring(0, 4))
                && LocalMethods.isParsableToInt(date.substring(5, 7))
                && LocalMethods.isParsableToInt(date.substring(8))) {
            // Arguments are reordered to day/month-year. %d drops leading zeros, so month 03
            // prints as 3.
            date = String.format("%3$d/%2$d-%1$d", Integer.parseInt(date.substring(0, 4)),
                    Integer.parseInt(date.substring(5, 7)), Integer.parseInt(date.substring(8)));
        }
    }

    /**
     * If statement is null, nothing happens.<br>
     * Set statement to null and close the statement.
     */
    public void setStatementToNull() {
        // If close throws, statement is left non-null.
        if (statement != null) {
            try {
                statement.close();
                statement = null;
            } catch (SQLException e) {
                e.printStackTrace();
                CommonLog.logger.info("setStatementToNull");
            }
        }
    }

}
