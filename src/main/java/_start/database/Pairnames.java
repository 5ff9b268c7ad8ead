/*
 * Runs a distinct select of NS pair numbers on the given statement and scans each row, keeping the
 * largest number seen in a local variable. SQL errors are printed, not thrown, and the pairs list
 * stays empty.
 */
package _start.database;

import common.log.CommonLog;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Pairnames {

	private final String SQLSELECTPAIRNAMES = "SELECT DISTINCT PairNS FROM ReceivedData";
	
	ArrayList<Pair_bws> pairs = new ArrayList<Pair_bws>();
	public ArrayList<Pair_bws> getPairs() { return pairs; }
	
	public Pairnames(Statement statement) {
		CommonLog.logger.info("heading//");
		int max = -1;
		try {
			statement.execute(SQLSELECTPAIRNAMES);
			ResultSet rs = statement.getResultSet();
			ResultSetMetaData metaData = rs.getMetaData();
            // Get the number of columns in the result set
            int columnsNumber = metaData.getColumnCount();
            String[] dbColumns = new String[columnsNumber];
			while (rs.next()) {
				for (int i = 1; i <= columnsNumber; i++) {
	                // Parses column 1, so a non-numeric value throws NumberFormatException, which
	                // the SQLException handler does not catch.
	                int x = Integer.parseInt(rs.getString(1));
	                if (max < x) max = x;
				}
			}
			
		} catch (SQLException e) {  e.printStackTrace();  }		
		
	}

}
