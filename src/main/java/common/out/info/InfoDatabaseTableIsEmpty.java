/*
 * Shows an error when the sql query name returned no rows from the database file at
 * pathAndFilename, then ends the program with exit status 0.
 */
package common.out.info;

import common.LocalMethods;
import common.log.CommonLog;

import org.eclipse.swt.SWT;

public class InfoDatabaseTableIsEmpty {
	public InfoDatabaseTableIsEmpty(String name, String pathAndFilename) {
		CommonLog.logger.info("heading//");
		String heading = "Fejl! Database tabellen er uden data!";
		String text = "En sql-søgning '" + name + "' var uden resultat i filen: " + 
				pathAndFilename + LocalMethods.getNewLineDouble();
		
		// The five possible causes follow a blank line, so they appear as a separate numbered
		// block under the query and file details.
		text += "Der er flere fejlmuligheder:" + LocalMethods.getNewline() +  
				"1. Databasen kan være i brug af et andet program." + LocalMethods.getNewline() + 
				"2. Databasen kan være skrivebeskyttet." + LocalMethods.getNewline() + 
				"3. Der er endnu ikke kommet data i tabellen." + LocalMethods.getNewline() + 
				"4. Det kan være en forkert database." + LocalMethods.getNewline() + 
				"5. Filen skal være i samme mappe som klubprogrammet."; 
		
		LocalMethods.methodShowMessage (heading, text, SWT.ICON_ERROR | SWT.OK);
		System.exit(0);
	}
}
