package _start.database;

import common.log.CommonLog;

import java.util.ArrayList;

public class GetPairNumbers {
	
	/**
	 * Find par-nummerne :<br><br>
	 * 
	 * Gennemgå alle parrene <br> 
	 * Gennemgå alle boards <br>
	 * Gennemgå alle runder på hvert bord <br>
	 * Syt for boardet til det aktuelle par <br>
	 * Efter der er fundet en sektion og et bordnummer, vil parnummeret komme <br>
	 * <br>
	 * 
	 * Kun runde 1 bruges. <br>
	 *  
	 *  */
	public GetPairNumbers(ArrayList<Pair_bws> pairs, ArrayList<ResultsSection> sections) {
		
		Pair_bws pair;
		int sectionNumber;
		ResultsSection section;
		ArrayList<BoardNote> bns;
		ArrayList<BoardNoteLine> bnls;
		BoardNote bn;
		BoardNoteLine bnl;
		
		CommonLog.logger.info("heading//");

		for (int i=0; i<pairs.size(); i++) {
			pair = pairs.get(i);
			sectionNumber = pair.getSection();

			for (int secNo=0; secNo<sections.size();secNo++) {
				section = sections.get(secNo);
				bns = section.getBoardNotes();

				for (int k=0;k<bns.size(); k++) {

					bn = bns.get(k);
					bnls = bn.getLines();

					for (int l=0; l<bnls.size(); l++) {
						bnl = bnls.get(l);

						// Only round 1 lines are used, matched by section and table.
						if ( bnl.getRoundNo() == 1 && secNo +1 == sectionNumber 
								&& bnl.getTable() == pair.getTable() ) {

							// Directions other than exactly "NS" or "EW" leave the pair number
							// unchanged.
							if (pair.getDirection().compareTo("NS") == 0) {
								pair.setPairNo( bnl.getNsPairNoLocal() );
								// break only leaves the line loop. Other board notes are still
								// searched, and a later match overwrites the value.
								break;
							}
							else if (pair.getDirection().compareTo("EW") == 0) {
								pair.setPairNo( bnl.getEwPairNoLocal() );
								break;
							}
						}
					}
				}
			}
		}
	}
}
