/*
 * Reads one CSV file per club alias, turns every row after the first into a Person, then sorts,
 * merges and counts them. It stores the headings, the merged persons and the per-club counts in
 * Data. Sorting must come before merging, because PersonMerge joins only neighbouring rows with
 * the same member number. Counting runs on the merged list, so each member counts once per club.
 */
package _start.kontingent;

import _start.GmailContact.GmailImportContacts;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.ModeChecks;
import common.out.file.filetest.TypeOfTest;
import common.out.file.filetest.mac.MessagesAndChecks;
import common.out.print.ModeTextLines;
import common.out.print.ReadTxtFile;
import common.out.print.Textlines;

import java.util.ArrayList;
import java.util.Hashtable;

public class PersonsSetup {
	
	/**
	 * One Person per data row over all files, in file order until sortPersons runs; a member who
	 * plays in several clubs appears once per club.
	 */
	private ArrayList<Person> personsInClubLines = new ArrayList<Person>();
	private ArrayList<Person> mergedPersons = new ArrayList<Person>();
	
	public ArrayList<Person> getMergedPersons() {
		return mergedPersons;
	}

	/**
	 * Used as the file loop index; its value is passed to each Person as the file number.
	 */
	private int clubCount = 0;
	private Hashtable<Integer, String> clubNames = null;

	public PersonsSetup() {

		// Nothing is read unless bit 0 of Data.getBitResult() is set.
		if(isBitResultError()) return;

		CommonLog.logger.info("chapter//PersonsSetup");
		clubNames = Data.getAliasser();
		Heading heading = null;
		for (clubCount = 0; clubCount < clubNames.size(); clubCount++) {
			String filename = clubNames.get(clubCount);
			
			Textlines textlines = new Textlines ();
			// Alias keys 0 to size-1 name the files, for example alias "X" reads <user
			// directory>/bridgecentral/X.csv.
			String path = LocalMethods.getUserDirectory() + "/bridgecentral/" + filename + ".csv";
			ArrayList<String> clubLines = readOneKlubLines(textlines, path);
			
			// An empty or unread file is reported with CLUBLINES_EMPTY, and the next club is then
			// read.
			if (clubLines.size() == 0) new MessagesAndChecks(null, ModeChecks.CLUBLINES_EMPTY, null);
			for (int clubLineNo = 0; clubLineNo < clubLines.size(); clubLineNo++) {
				String oneClubLine = clubLines.get(clubLineNo);
				if(clubCount == 0 && clubLineNo == 0) heading = new Heading(oneClubLine, clubCount, clubLineNo);
				
				if(clubLineNo > 0) personsInClubLines.add(new Person(oneClubLine, clubNames.get(clubCount), clubCount));
			}
			CommonLog.logger.info("message//Club lines from " + clubNames.get(clubCount) + "has been processed.");
		}
		finishHeadings(heading);
		sortPersons();
		CommonLog.logger.info("message//Persons has been sorted.");
		mergePersonsWithClubsPlayed();
		getCountOfClubs();
		CommonLog.logger.info("message//Persons has been merged.");
		new GmailImportContacts();
	}

	private void getCountOfClubs() {
		ArrayList <ArrayList<String>> countOfClubs = new ArrayList <ArrayList<String>> ();
		// One list per alias index, so list k collects the members of the club with key k.
		for(int i = 0; i < clubNames.size(); i++) countOfClubs.add(new ArrayList <String> ());
		for(int i = 0; i < mergedPersons.size(); i++) {
			Person p = mergedPersons.get(i);
			ArrayList <String> clubs = p.getPlayClubs();
			for(int j = 0; j < clubs.size(); j++) {
				String club = clubs.get(j);
				for(int k = 0; k < clubNames.size(); k++) {
					String name = clubNames.get(k);
					// Hashtable.get returns null for a key that is missing from the table.
					if (name != null) {
						if (name.compareTo(club) == 0) {
							// Example: aliases {0:"A", 1:"B"}, member X plays A and B, member Y
							// plays A: the lists become ["A","A"] and ["B"], so their sizes give 2
							// and 1.
							countOfClubs.get(k).add(name);
							break;
						}
					}
				}
			}
		}
		Data.setNumberOfPersonsPerPlaytime(countOfClubs);
	}

	private boolean isBitResultError() {
		// Returning true tells the constructor to stop before any file is read.
		if((Data.getBitResult() & 1) == 1) {
			CommonLog.logger.info("heading//");
		} else {
			CommonLog.logger.info("message//No club names in 'PersonsSetup'");
			return true;
		}
		return false;
	}

	private void mergePersonsWithClubsPlayed() {
		PersonMerge personMerge = new PersonMerge(personsInClubLines);
		mergedPersons = personMerge.getMergedPersons();
		personMerge = null;
		Data.setMergedPersons(mergedPersons);
	}

	private void finishHeadings(Heading heading) {
		// The first member file is empty or missing: there are no headings
		if (heading == null) return;
		heading.addClubNameAliasesToHeading();
		Data.setHeadings(heading.getHeadings());
		heading = null;
	}
	
	/**
	 * Swaps neighbours until a pass makes no swap. Equal names are ordered by member number, so
	 * one member's rows stand together; the rows of one member keep their file order.
	 */
	private void sortPersons(){
		personsInClubLines.trimToSize();
		boolean goOn = true;
		while (goOn) {
			goOn = false;
			for (int i = 1; i < personsInClubLines.size(); i++) {
				Person p1 = personsInClubLines.get(i-1);
				Person p2 = personsInClubLines.get(i);
				
				String name1 = getName(p1);
				String name2 = getName(p2);
				
				if(name1.compareTo(name2) > 0 || name1.compareTo(name2) == 0 && p1.getMemberNo() > p2.getMemberNo()){
					personsInClubLines.set( i-1, p2);
					personsInClubLines.set( i, p1);
					goOn = true;
				}
			}
		}
	}
	
	private String getName(Person p){
		String modifiedLine = p.getModifiedLine();
		String[] splitString = modifiedLine.split(";");
		// Index 2 is the name because the Person constructor always writes status, member number
		// and name first.
		return splitString[2];		
	}

	private ArrayList<String> readOneKlubLines(Textlines textlines, String path) {
		// The lines are taken from textlines, which is handed to this constructor to be filled;
		// the ReadTxtFile object itself is not kept.
		@SuppressWarnings("unused")
		ReadTxtFile readTxtFile = new ReadTxtFile(path, ModeTextLines.ALLLINES, textlines, TypeOfTest.FILE_NOCOPY, ModeCheckDetail.PATHACTUAL);
		return textlines.getLines();
	}
}
