package _start.database;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class PairsToSections {
	/**
	 * Pairs must be sorted by ascending section, numbered from 1, so section n goes to index n-1.
	 */
	public PairsToSections(ArrayList<Pair_bws> pairs, ArrayList<ResultsSection> sections) {
		
		ArrayList<Pair_bws> sectionPairs = new ArrayList<Pair_bws>();
		int sectionOld = -1;
		int secNo = 0;
		
		for (secNo = 0; secNo < sections.size(); secNo++) { // Loop over sections
			sectionOld++;
			for (int pairNo = 0; pairNo < pairs.size(); pairNo++) {
				Pair_bws pair = pairs.get(pairNo);
				if (pair.getSection() - 1 == sectionOld) {
					sectionPairs.add(pair);
				}
				else if (pair.getSection() - 1 > sectionOld) {
					movePairsToSection(sections,sectionPairs,secNo);
					break;
				}				
			}
		}if (secNo == sections.size()) movePairsToSection(sections, sectionPairs, secNo - 1);

	}  // Constructor
	
	/**
	 * Gives a copy of sectionPairs to sections[secNo] and clears sectionPairs
	 * @param sections
	 * @param sectionPairs
	 * @param secNo
	 */
	private void movePairsToSection(ArrayList<ResultsSection> sections, ArrayList<Pair_bws> sectionPairs, int secNo) {
		ResultsSection section = sections.get(secNo);
		// The clone lets the section keep its pairs when sectionPairs is cleared next.
		section.setPairs((ArrayList<Pair_bws>) sectionPairs.clone());
		sectionPairs.clear();
		if (secNo == 0) CommonLog.logger.info("message//" + LocalMethods.getNewline());
		CommonLog.logger.info("message//Pairs moved to section " + section.getSectionNumber());
		
	}

}
