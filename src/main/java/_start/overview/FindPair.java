package _start.overview;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

/**
 * Read getFoundPair only when isPairFound is true. foundPair is overwritten for each pair tried
 * and keeps the last one when nothing matches.
 */
public class FindPair {
	private boolean pairFound = false;
	public boolean isPairFound() {
	    return pairFound;
	}
	
	private Pair foundPair = null;
	public Pair getFoundPair() {
	    return foundPair;
	}
	
	
	/****************************************************************************************
	 * Finds an existing pair by player id (players that are not substitutes).
	 * If none is found, noPairsFound searches on pair number and row name.
	 *****************************************************************************************/
	public FindPair(int pair1_id, int pair2_id, int pairNo, String rowname, boolean sub_1, boolean sub_2, String name1, String name2) {
		ArrayList<Pair> pairs = Data.getPairs();	
		int i = 0;
		for (i = 0; i < pairs.size(); i++) {
			foundPair = pairs.get(i);
			// One matching id is enough, but ids in substitute slots are skipped. The first match
			// in list order wins.
			if ((foundPair.isSubstitut1() == false && foundPair.getPair1_Id() == pair1_id) || (foundPair.isSubstitut2() == false && foundPair.getPair2_Id() == pair2_id)) {
				pairFound = true;
				CommonLog.logger.info("message//Pair found: " + foundPair.getName1() + " og " + foundPair.getName2());
				return;
			}
		}
		
		noPairsFound(pair1_id, pair2_id, pairNo, rowname, sub_1, sub_2, name1, name2);
	}

	/***************************************************************************************
	* >>>>>> E N G L I S H:  No pairs found
	*  --- If no pair found then it does search for same row-number and pair-number.    | because substitudes (Erstatninger) can play on more than one pair using the same pair number
	*  --- If found pair can be updated with actual id and name1-name2 and substitud so all results will belong to same pair.
	* -------------------------------------------------------------------------------------------------------------------------
	* >>>>>> D A N S K:       Par ikke fundet
	* ---   Hvis par ikke er fundet skal der loookes efter samme ræk-nummer og Par-nummer. | det skyldes at erstatninger kan spille flere par med samme par nummer   
	* ---   Hvis fundet kan parret opdateres med id og navne. pråfikset evt.. således at alle resultater vil knyttes til samme par
	***************************************************************************************/
	private void noPairsFound(int pair1_id, int pair2_id, int pairNo, String rowname, boolean sub_1, boolean sub_2, String name1, String name2) {
		ArrayList<Pair> pairs = Data.getPairs();
		// Without stable pair numbers there is no fallback, and pairFound stays false.
		if (Data.getHtmlClass().isStablePairNumbers()) {
			for (int i = 0; i < pairs.size(); i++) {
				Pair p = pairs.get(i);	
				// Only the latest section's pair number and row name count. The Pair constructor
				// adds one entry, so the last index exists.
				if (p.getSectionPairNumbers().get(p.getSectionPairNumbers().size() - 1) == pairNo && p.getSectionRownames().get(p.getSectionRownames().size() - 1).compareTo(rowname) == 0) { // erstatning spiller samme pairno aber sub er true fra før
					// A regular player takes over a substitute slot. A regular slot is never
					// replaced, yet the pair still counts as found.
					if (p.isSubstitut1() && ! sub_1) {
						p.setPair1_Id(pair1_id);
						p.setName1(name1);
						p.setSubstitut1(false);						
						CommonLog.logger.info("message//Substitute changed with: " + name1);
					}
					if (p.isSubstitut2() && ! sub_2) {
						p.setPair2_Id(pair2_id);
						p.setName2(name2);
						p.setSubstitut2(false);
						CommonLog.logger.info("message//Substitute changed with: " + name2);
					}
					
					foundPair = p;
					pairFound = true;
					return;
				}
			}
		}
	}
}
