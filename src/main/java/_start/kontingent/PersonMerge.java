/*
 * Collapses the sorted club rows, one Person per row, into one Person per member number. A
 * member's rows must stand next to each other. The first row of each run is kept and changed in
 * place, taking the first play day and club of each later row in the run. The clone copies only
 * the list, so the Person objects are shared with the caller.
 */
package _start.kontingent;

import java.util.ArrayList;

public class PersonMerge {
	private ArrayList<Person> mergedPersons = new ArrayList<Person> ();

	public ArrayList<Person> getMergedPersons() {
		return mergedPersons;
	}

	public PersonMerge(ArrayList<Person> personsInClubLines) {
		ArrayList<Person> clonedPersons = (ArrayList<Person>) personsInClubLines.clone();
		
		ArrayList<Integer> playDates = new ArrayList<Integer>();
		Person mergedPerson = null;
		// Member numbers 5, 5, 7: at i=1 row 0 becomes mergedPerson and takes row 1's day and
		// club; at i=2 row 0 is stored and row 2 starts a new run, which is added after the loop.
		for (int i = 1; i < clonedPersons.size(); i++) {
			int previousMemberNo = clonedPersons.get(i-1).getMemberNo(); 
			int memberNo = clonedPersons.get(i).getMemberNo();
			if (previousMemberNo == memberNo) {
				if (playDates.size() == 0) {
					if (mergedPerson == null) {
						mergedPerson = clonedPersons.get(i-1);
					}
					// Each later row needs at least one play club, which the Person constructor
					// adds only for a club name found among the aliases.
					mergedPerson.addOnePlayDate(clonedPersons.get(i).getPlayDays().get(0));
					mergedPerson.addOnePlayClub(clonedPersons.get(i).getPlayClubs().get(0));
				} else {
					mergedPerson.addOnePlayDate(clonedPersons.get(i).getPlayDays().get(0));
					mergedPerson.addOnePlayClub(clonedPersons.get(i).getPlayClubs().get(0));
				}
			} else {
				if (mergedPerson == null)
					 mergedPerson = clonedPersons.get(i-1);
				else mergedPerson.getPlayDays().trimToSize();
				mergedPersons.add( mergedPerson);
				mergedPerson = clonedPersons.get(i);
			} 
		}
		// A single person never enters the loop above
		if (mergedPerson == null && clonedPersons.size() > 0) mergedPerson = clonedPersons.get(0);
		if (mergedPerson != null) mergedPersons.add(mergedPerson);
		mergedPersons.trimToSize();
	}

}
