/*
 * Sums the play days of each merged member and stores the total on that Person, logging every
 * term. It works only when bit 0 of Data.getBitResult() is set. It reads the list that
 * PersonsSetup stores through Data.setMergedPersons.
 */
package _start.kontingent;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

public class TotalPlayDays {
	
	public TotalPlayDays() {

		if(isBitResultError()) return;

		CommonLog.logger.info("chapter//TotalPlayDays");
		
		ArrayList<Person> mergedPersons = Data.getMergedPersons();
		
		if(mergedPersons.size() == 0) CommonLog.logger.info("message//No merged persons in 'TotalPlayDays'.");
		
		for(int i = 0; i < mergedPersons.size(); i++) {
			StringBuffer sbLog = new StringBuffer();
			Person person = mergedPersons.get(i);
			ArrayList<Integer> playDays = person.getPlayDays();
			int result = 0;
			sbLog.append(person.getName() + ": ");
			for(int j = 0; j < playDays.size(); j++) {
				// Example: playDays [4, 8] give 12, logged as "Name: 4 + 8 +  = 12"; a -1 from an
				// unknown club lowers the total by one.
				result += playDays.get(j);
				sbLog.append(playDays.get(j) + " + ");
			}
			person.setNumberOfPlayingDays(result);
			// Stores the same object back, so the list keeps its size and order.
			mergedPersons.set(i, person);
			CommonLog.logger.info("message//" + sbLog.toString() + " = "+ result);
		}
	}

	private boolean isBitResultError() {
		if((Data.getBitResult() & 1) == 1) {
			CommonLog.logger.info("heading//");
			return false;
		}
		CommonLog.logger.info("message//");
		CommonLog.logger.info("message//No merged persons in 'TotalPlayDays'.");
		return true;
	}

}
