package _start.kontingent;

import java.util.ArrayList;

public class PersonMerge {
	private ArrayList<Person> mergedPersons = new ArrayList<Person> ();

	public ArrayList<Person> getMergedPersons() {
		return mergedPersons;
	}

	/**
	 * Only neighbouring entries with equal member numbers merge, so they must already be adjacent.
	 * The clone is shallow, so the first Person of each run is changed in place.
	 */
	public PersonMerge(ArrayList<Person> personsInClubLines) {
		ArrayList<Person> clonedPersons = (ArrayList<Person>) personsInClubLines.clone();
		
		ArrayList<Integer> playDates = new ArrayList<Integer>();
		Person tempObject = null;
		// Member numbers 5, 5, 7 give two persons, and the first holds both play days and clubs.
		for (int i = 1; i < clonedPersons.size(); i++) {
			int previousMemberNo = clonedPersons.get(i-1).getMemberNo(); 
			int memberNo = clonedPersons.get(i).getMemberNo();
			if (previousMemberNo == memberNo) {
				if (playDates.size() == 0) {
					if (tempObject == null) {
						tempObject = clonedPersons.get(i-1);
					}
					// Only index 0 of the later row is taken, which is its own club.
					tempObject.addOnePlayDate(clonedPersons.get(i).getPlayDays().get(0));
					tempObject.addOnePlayClub(clonedPersons.get(i).getPlayClubs().get(0));
				} else {
					tempObject.addOnePlayDate(clonedPersons.get(i).getPlayDays().get(0));
					tempObject.addOnePlayClub(clonedPersons.get(i).getPlayClubs().get(0));
				}
			} else {
				if (tempObject == null)
					 tempObject = clonedPersons.get(i-1);
				else tempObject.getPlayDays().trimToSize();
				mergedPersons.add( tempObject);
				tempObject = clonedPersons.get(i);
			} 
		}
		// A single person never enters the loop above
		if (tempObject == null && clonedPersons.size() > 0) tempObject = clonedPersons.get(0);
		if (tempObject != null) mergedPersons.add(tempObject);
		mergedPersons.trimToSize();
	}

}
