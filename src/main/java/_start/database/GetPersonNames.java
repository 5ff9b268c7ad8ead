/*
 * Merges single-player entries into partnerships. When two neighbouring entries share section and
 * table and read N then S, or E then W, the second player's name and id become the first entry's
 * partner, the direction becomes NS or EW, and the second entry is removed. Partners must
 * therefore sit next to each other in the list.
 */
package _start.database;

import common.log.CommonLog;

import java.util.ArrayList;

public class GetPersonNames {
	/**
	 * Find personnavne :<br><br>
	 * 
	 * Hent navne på spillerne <br>
	 * Find fælles bord og section<br>
	 * Find fælles retning <br>  
	 * Spillerne sammenkoples, hvis de sidder sammen <br>
	 *  */
	public GetPersonNames(ArrayList<Pair_bws> pairs) {
		Pair_bws pair_0, pair_1;

		CommonLog.logger.info("heading//");

		for (int i=1; i<pairs.size(); i++) {
			pair_0 = pairs.get(i-1);
			pair_1 = pairs.get(i);
			
			if ( pair_0.getSection() == pair_1.getSection() 
					&& pair_0.getTable() == pair_1.getTable() ) {

				if ( pair_0.getDirection().compareTo("N") == 0 
						&& pair_1.getDirection().compareTo("S") == 0 ) {

					pair_0.setName_2( pair_1.getName_1() );
					pair_0.setId_2( pair_1.getId_1() );
					pair_0.setDirection( pair_0.getDirection() + pair_1.getDirection() );
					pair_0.setPairnames( pair_0.getName_1() + " - " + pair_0.getName_2() );
					// After the removal, the following entry shifts to index i. The next pass then
					// compares it with its own successor, which pairs the next N with its S.
					pairs.remove(i);
				}
				// This check also runs after an N-S merge, but pair_0's direction is then "NS", so
				// it fails.
				if ( pair_0.getDirection().compareTo("E") == 0 
						&& pair_1.getDirection().compareTo("W") == 0 ) {

					pair_0.setName_2( pair_1.getName_1() );
					pair_0.setId_2( pair_1.getId_1() );
					pair_0.setDirection( pair_0.getDirection() + pair_1.getDirection() );
					pair_0.setPairnames( pair_0.getName_1() + " - " + pair_0.getName_2() );
					pairs.remove(i);
				}
			}
		}
	}
}
