/*
 * Counts signed-up persons per five-stroke handicap band, prints the counts and stores them in
 * Data. A person is counted only if their number is in the sign-up map read from Data, so that map
 * must be set first. CreatePairListWithHandicap sets it and then reads the stored bands.
 */
package _start.handicap;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SignedUp {
	private Map<Integer,Integer>groupMap=new HashMap<Integer,Integer>();
	public SignedUp(ArrayList<HandicapPerson>persons) {
		CommonLog.logger.info("heading//");
		Map<String,Integer>tilmeldMap=Data.getTilmeldMap();
		int index=0;
		for (index=0;index<persons.size();index++) {
			HandicapPerson p=persons.get(index);
			String key=p.getNumber();
			System.out.println("-"+key+"-");
			if(!tilmeldMap.isEmpty()) {
				Integer times=tilmeldMap.get(key);
				if(times!=null) {
					String handicap=p.getHandicap();
					checkHandicapGroup(handicap);
				}
			}
		}
		for(int i=0;i<55;i+=5) {
			int til=i+5;
			if(i==50) {
				til=52;
			}
			System.out.println(i+" - "+til+" = "+groupMap.get(i));
		}
		Data.setGroupMap(groupMap);
	}
	private void checkHandicapGroup(String handicap) {
		if(handicap!=null) {
			handicap=Handicap.withHundredths(handicap);
			handicap=handicap.replace(",", "");
			if(LocalMethods.isParsableToInt(handicap)) {
				int handicapResult=Integer.parseInt(handicap);
				// The key is the band's lower bound in strokes: 1230 hundredths gives 2 * 5 = 10,
				// the band 10 - 15.
				int gruppe=(handicapResult/500)*5;
				if(groupMap.get(gruppe)!=null) {
					int number=groupMap.get(gruppe);
					number++;
					groupMap.put(gruppe, number);
				}
				else {
					groupMap.put(gruppe, 1);
				}
			}
		}
		
	}

}
