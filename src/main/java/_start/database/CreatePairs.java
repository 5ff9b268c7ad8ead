/*
 * Builds partnerships from seat rows and table rows. Each North or East seat row is matched to a
 * table row by section and table number and takes its pair number from that table row. The next
 * seat row is absorbed as its partner. The resulting list is logged, passed to SortPairs, and
 * logged again.
 */
package _start.database;

import common.LocalMethods;
import common.SortPairs;
import common.log.CommonLog;

import java.util.ArrayList;

public class CreatePairs {
	
	private ArrayList<Pair_bws> pairs = new ArrayList<Pair_bws>();
	public ArrayList<Pair_bws> getPairs() { return pairs; }
	/**
	 * Shared by both logging loops, so after the first loop it still holds the last section
	 * logged.
	 */
	private int logSectionOld = -1;
	
	public CreatePairs(ArrayList<String[]> pairNames, ArrayList<String[]> pairsSitting) {
	
		boolean breakout = false;
		// The index is also advanced inside the switch, so the row after each North or East row
		// must be its partner. A South or West row reached here matches no case and adds nothing.
		// A North or East row at the end of the list makes pairNames.get(i) throw.
		for (int i=0; i < pairNames.size(); i++) {
			String[] name = pairNames.get(i);
			Pair_bws pair_bws = new Pair_bws(name[0], name[1], name[2], name[3], name[4]);
			
			// Koppel de 2 der sidder sammen
			for (int j=0; j < pairsSitting.size(); j++) {
				String[] ps = pairsSitting.get(j);
				if (Integer.parseInt(ps[0]) == pair_bws.getSection() && Integer.parseInt(ps[1]) == pair_bws.getTable()) {
					switch (name[2]) {
					case "N":
						pair_bws.setPairNo( Integer.parseInt(ps[3]) );
						i++;
						name = pairNames.get(i);
						pair_bws.setId_2( Integer.parseInt(name[3]) );
						pair_bws.setName_2(name[4]);
						pair_bws.setPairnames(pair_bws.getName_1()+"-"+pair_bws.getName_2());
						pairs.add(pair_bws);
						breakout = true;
						break;
					case "E":
						pair_bws.setPairNo( Integer.parseInt(ps[4]) );
						i++;
						name = pairNames.get(i);
						pair_bws.setId_2( Integer.parseInt(name[3]) );
						pair_bws.setName_2(name[4]);
						pair_bws.setPairnames(pair_bws.getName_1()+"-"+pair_bws.getName_2());
						pairs.add(pair_bws);
						breakout = true;
						break;
					default: break;
					}
					// Stops at the first matching table row once a pair is added; for other seats
					// the scan continues over the remaining table rows.
					if (breakout) {
						breakout = false;
						break;
					}
				}
			}
		}
		logInformation(pairs);
	}
	
	private void logInformation(ArrayList<Pair_bws> pairs) {
		
		CommonLog.logger.info("message//"+LocalMethods.getNewline());
		CommonLog.logger.info("message//==================================================");
		CommonLog.logger.info("message//                 Before sorting");
		CommonLog.logger.info("message//==================================================");
		
		for (int i=0; i < pairs.size(); i++) {
			Pair_bws p = pairs.get(i);
			if (logSectionOld != p.getSection()) {
				CommonLog.logger.info("message//Pairs CREATED in section "+ p.getSection() );
				logSectionOld = p.getSection();
			}
			CommonLog.logger.info("message//Pair no. "+p.getPairNo() +" "+p.getPairnames() );
		}
		new SortPairs(pairs);
		
		CommonLog.logger.info("message//==================================================");
		CommonLog.logger.info("message//                  After sorting");
		CommonLog.logger.info("message//==================================================");
		for (int i=0; i < pairs.size(); i++) {
			Pair_bws p = pairs.get(i);
			// Because logSectionOld carries over from the first loop, the heading for the first
			// sorted section is skipped when it equals the last section logged before SortPairs
			// ran.
			if (logSectionOld != p.getSection()) {
				CommonLog.logger.info("message//"+LocalMethods.getNewline());
				CommonLog.logger.info("message//Pairs CREATED in section "+ p.getSection() );
				logSectionOld = p.getSection();
			}
			CommonLog.logger.info("message//Pair no. "+p.getPairNo() +" "+p.getPairnames() );
		}
	}

}
