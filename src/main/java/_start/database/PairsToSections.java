package _start.database;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class PairsToSections {
	/**
	 * Pairs must be sorted by ascending section, numbered from 1, so section n goes to index n-1.
	 */
	public PairsToSections(ArrayList<Pair_bws> pairs, ArrayList<ResultsSection> sections) {
		
		ArrayList<Pair_bws> temp = new ArrayList<Pair_bws>();
		int sectionOld = -1;
		int secNo = 0;
		
		for (secNo = 0; secNo < sections.size(); secNo++) { // Loop over sections
			sectionOld++;
			for (int pairNo = 0; pairNo < pairs.size(); pairNo++) {
				Pair_bws pair = pairs.get(pairNo);
				if (pair.getSection() - 1 == sectionOld) {
					temp.add(pair);
				}
				else if (pair.getSection() - 1 > sectionOld) {
					tempPairToSection(sections,temp,secNo);
					break;
				}				
			}
		}if (secNo == sections.size()) tempPairToSection(sections, temp, secNo - 1);

	}  // Constructor
	
	/**
	 * Gives a copy of temp to sections[secNo] and clears temp
	 * @param sections
	 * @param temp
	 * @param secNo
	 */
	private void tempPairToSection(ArrayList<ResultsSection> sections, ArrayList<Pair_bws> temp, int secNo) {
		ResultsSection section = sections.get(secNo);
		// The clone lets the section keep its pairs when temp is cleared next.
		section.setPairs((ArrayList<Pair_bws>) temp.clone());
		temp.clear();
		if (secNo == 0) CommonLog.logger.info("message//" + LocalMethods.getNewline());
		CommonLog.logger.info("message//Pairs moved to section " + section.getSectionNumber());
		
	}

}
