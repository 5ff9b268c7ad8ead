/*
 * Keeps one static JDBC connection and statement to an Access database opened through the
 * UCanAccess driver. It also keeps a static ScoreBidUnit that other classes share through its
 * getter and setter. getStatement returns the open statement; when none exists it tries
 * isDbConnectionOk and shows an SWT error dialog if that fails, and still returns the statement,
 * which may be null. setStatementToNull closes the statement, so the next getStatement makes a new
 * one on the connection already held. getResultsToBB turns each row of a result set into one text
 * line through CreateOneBwsLineToBb.
 */
package _start.database;

import common.LocalMethods;
import common.Status;
import common.log.BBexcLog;
import common.log.CommonLog;
import common.out.file.filetest.Filetest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.eclipse.swt.SWT;

public class ComStatement {

    /**
     * Nothing in this class closes the connection; only the statement is closed and recreated.
     */
    private static Connection connection;
    private static Statement statement;
    /**
     * Read by CheckForMinusOrPercentCharacter; it is null until setScoreBiddingUnit is called.
     */
    private static ScoreBidUnit scoreBiddingUnit;


    public ComStatement() {
        CommonLog.logger.info("heading//");
    }

    public static Statement getStatement(String pathAndFilename) {

        CommonLog.logger.info("message//getStatement(String pathAndFilename) >>> statement = " + statement);

        // An existing statement is returned without testing the file again.
        if (statement == null) {

            if (isDbConnectionOk(pathAndFilename)) {
                CommonLog.logger.info("message//isDbConnectionOk(pathAndFilename) >>> return statement = " + statement);

                return statement;
            }

            // The dialog appears only when no statement exists and opening fails; the null
            // statement is still returned, so callers must check for null.
            String heading = "Alvorlig fejl i databasen";
            String text = "Der er ingen forbindelse til databasen."
                    + LocalMethods.getNewLineDouble() + "Det kan skyldes at databasen mangler. Tjek om "
                    + "databasen er skrivebeskyttet.";
            int style = SWT.OK;

            LocalMethods.methodShowMessage(heading, text, style);
            CommonLog.logger.info("message//ComData.getStatement(pathAndFilename)");
        }
        CommonLog.logger.info("message//getStatement(String pathAndFilename) >>> return statement = " + statement);

        return statement;
    }

    /**
     * True means that the file exists and a statement is open; a failed open is logged and gives
     * false. A connection that is already open is kept, and a new statement is made on it when the
     * old one was closed.
     */
    public static synchronized Boolean isDbConnectionOk(String pathAndFilename) {

        CommonLog.logger.info("class//");

        // Backslashes become slashes, and a slash is put in front for the file test, so
        // C:\data\x.mdb is tested as /C:/data/x.mdb.
        pathAndFilename = pathAndFilename.replace("\\", "/");

        Filetest filetest = new Filetest("/" + pathAndFilename);
        CommonLog.logger.info("message//filetest.getDestinationPathAndFilename() = " + LocalMethods.getNewline() + "   " + filetest.getDestinationPathAndFilename());
        CommonLog.logger.info("message//filetest.getStatus() = " + filetest.getStatus());

        if (filetest.getStatus() == Status.FILEEXISTS) {
            if (statement == null) {

                try {
                    Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");
                    // An open connection is reused, so after setStatementToNull only a new
                    // statement is made on it.
                    if (connection == null) connection = DriverManager.getConnection("jdbc:ucanaccess://" + filetest.getDestinationPathAndFilename());
                    statement = connection.createStatement();
                    String message = (statement == null) ? "null" : "is createsd";
                    CommonLog.logger.info("message//statement = " + message);

                } catch (SQLException | ClassNotFoundException e) {
                    BBexcLog.log("ComStatement - isDbConnectionOk", e);
                    e.printStackTrace();
                }
            }
            return statement != null;
        } else {
            return false;
        }
    }

    public static void setStatementToNull() {

        // The field is cleared only after close succeeds; on SQLException it keeps its old
        // reference.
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

    /**
     * Reads rows until rs.next() returns false. JDBC columns start at 1, hence dbColumns[i - 1],
     * and the result set needs at least columnsCount columns. One dbColumns array is refilled for
     * every row, and counter passes the 1-based row number to CreateOneBwsLineToBb.
     */
    public static ArrayList<String> getResultsToBB(ResultSet rs, int columnsCount) throws SQLException {

        CommonLog.logger.info("class//");

        String[] dbColumns = new String[columnsCount];
        ArrayList<String> result = new ArrayList<>();
        int counter = 0;

        while (rs.next()) {

            for (int i = 1; i <= columnsCount; i++) {
                dbColumns[i - 1] = rs.getString(i);
            }

            counter++;
            CreateOneBwsLineToBb createOneLineToBB = new CreateOneBwsLineToBb(dbColumns, counter);
            result.add(createOneLineToBB.getBbData());
        }

        result.trimToSize();

        return result;
    }


    public static ScoreBidUnit getScoreBiddingUnit() {
        return scoreBiddingUnit;
    }

    public static void setScoreBiddingUnit(ScoreBidUnit scoreBiddingUnit) {
        ComStatement.scoreBiddingUnit = scoreBiddingUnit;
    }
}
