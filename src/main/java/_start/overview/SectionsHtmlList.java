/*
 * Picks out the HTML lines of one tournament from rawInput. The scan marks a line containing
 * dbfTournamentHtmlId, then tests the next line for the exact tournament name; after a match,
 * result collects the following lines up to the next line containing the name. Without a match,
 * result stays empty and InfoMissingClubNameOverview is created.
 */
package _start.overview;

import common.log.CommonLog;
import common.out.info.InfoMissingClubNameOverview;

import java.util.ArrayList;

public class SectionsHtmlList {
	
	public ArrayList<String> result = new ArrayList<>();
	
	public ArrayList<String> getResult() {
		return result;
	}

	private boolean tournamentFound = false;
	
	private boolean tournamentIdFound = false;
	
	private int index = 0;

	public SectionsHtmlList(String tournament, String dbfTournamentHtmlId, ArrayList<String> rawInput) {

		CommonLog.logger.info("heading//");
		index = 0;
		while ( index < rawInput.size()) {
			
			String line = rawInput.get( index );
			CommonLog.logger.info("message//line " + index + " = " + line);
			// Tested before the id check, so the flag only affects the line after the id line and
			// is cleared whatever that line holds.
			if ( tournamentIdFound ) {
				
				tournamentIdFound = false;
				if ( line.contains( tournament ) ) {

					int end = line.indexOf("</div>");
					String tournamentInHtml = line.substring( 0, end );

					CommonLog.logger.info("message//tournamentIdFound tournament = " + tournament);
					CommonLog.logger.info("message//tournamentIdFound tournamentInHtml = " + tournamentInHtml);
					if ( tournament.compareTo(tournamentInHtml) == 0 ) {
						tournamentFound = true;

						//--- stop when found
						tournamentIdFound = false;
						CommonLog.logger.info("message//set tournamentFound = " + tournamentFound);
						break;
					}
				}
			}

			if ( line.contains( dbfTournamentHtmlId ) ) {
				
				CommonLog.logger.info("message//tournamentIdFound = " + tournamentIdFound);
				tournamentIdFound = true;
			}

			index++;
			
		}
		if ( tournamentFound ) {

			CommonLog.logger.info("message//tournamentFound = " + tournamentFound);
			// index still points at the matched line because break skips index++.
			for (int i=index+1; i < rawInput.size(); i++) {
				
				String line = rawInput.get( i );
				if ( line.contains( tournament )) {
					break;
				}
				result.add( line );
				
			}
		} else {
			
			new InfoMissingClubNameOverview ( tournament );
			
		}
	}
}
