/*
 * Runs one SQL string on a given statement and keeps the result set, its column count, whether any
 * row exists and, for queries containing DISTINCT, integer minimum and maximum values. The query
 * runs twice: once to probe for rows and again so the kept result set starts before its first row.
 * DISTINCT queries are read to the end here, so their result set reaches callers already consumed.
 * Numbers stay -1 when not found or not parsable.
 */
package _start.database.info;

import common.LocalMethods;
import common.log.CommonLog;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class ExecuteQuery {

    private int columnsCount = -1;

    public int getColumnsCount() {
        return columnsCount;
    }

    private ResultSet rs;

    public ResultSet getRs() {
        return rs;
    }

    boolean foundResults = false;

    public boolean isFoundResults() {
        return foundResults;
    }

    private int minDistinctValue = -1;

    public int getMinDistinctValue() {
        return minDistinctValue;
    }

    private int maxDistinctValue = -1;

    public int getMaxDistinctValue() {
        return maxDistinctValue;
    }

    public ExecuteQuery(Statement statement, String executeString) {
        CommonLog.logger.info("message//" + LocalMethods.getNewline());
        String logMessage = (statement == null) ? "is null" : "is active";
        CommonLog.logger.info("message//executeString = " + executeString);
        CommonLog.logger.info("message//statement " + logMessage);
        try {
            // execute returns true only when the query yields a result set; otherwise every field
            // keeps its default.
            foundResults = statement.execute(executeString);
            CommonLog.logger.info("message//foundResults " + foundResults);
            if (foundResults) {
                rs = statement.getResultSet();
                if (rs != null) {
                    columnsCount = getColumnCount(rs);
                    // The probe moves the cursor, so the query is executed again below to get a
                    // fresh result set; foundResults now means at least one row, not merely a
                    // result set.
                    foundResults = checkForAnyRecords();
                    statement.execute(executeString);
                    rs = statement.getResultSet();
                    // The check ignores case and matches DISTINCT anywhere in the string, so
                    // "select distinct Round ..." qualifies.
                    if (executeString.toUpperCase().contains("DISTINCT")) {
                        ArrayList<String> distinctValues = new ArrayList<>();
                        while (rs.next()) {
                            for (int i = 1; i <= columnsCount; i++) {
                                distinctValues.add(rs.getString(i));
                            }
                        }
                        // Min and max come from the first and last values in returned order, not
                        // from sorting; rows 1, 2, 3 give min 1 and max 3.
                        if (distinctValues.size() > 0) {
                            if (LocalMethods.isParsableToInt(distinctValues.get(0))) {
                                minDistinctValue = Integer.parseInt(distinctValues.get(0));
                            }
                            if (LocalMethods.isParsableToInt(distinctValues.get(distinctValues.size() - 1))) {
                                maxDistinctValue = Integer.parseInt(distinctValues.get(distinctValues.size() - 1));
                            }
                        }
                    }
                } else {
                    CommonLog.logger.info("message//Result set in database is null.");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String message = (foundResults) ? "is some data. " : "is no data. ";
        CommonLog.logger.info("message//In database " + message + executeString);
        if (executeString.toUpperCase().contains("DISTINCT")) {
            CommonLog.logger.info("message//minDistinctValue = " + minDistinctValue
                    + " - maxDistinctValue = " + maxDistinctValue);
        }
        CommonLog.logger.info("message//Column count is " + columnsCount);
    }

    /**
     * With no rows there is no current row, so getString(1) throws and false is returned; the
     * result of next() itself is not used.
     */
    private boolean checkForAnyRecords() {
        try {
            rs.next();
            rs.getString(1);
        } catch (SQLException e) {
            CommonLog.logger.info("message//checkForAnyRecords() = no records in database table");
            return false;
        }
        CommonLog.logger.info("message//checkForAnyRecords() = yes, records in database table");
        return true;
    }

    private int getColumnCount(ResultSet rs) throws SQLException {
        ResultSetMetaData metaData = rs.getMetaData();
        return metaData.getColumnCount();
    }

}
