/*
 * Turns one semicolon-separated member row from a club file into a member record. The constructor
 * pads short rows, reads the columns in order, fills the name, address, phone, e-mail and birthday
 * fields, and builds modifiedLine, a shortened copy of the row. The club name passed in is looked
 * up among the aliases held by Data, which gives the first entries of playClubs and playDays.
 * PersonMerge later adds one more entry to both lists for each further club row of the same
 * member, and TotalPlayDays stores their sum through setNumberOfPlayingDays.
 */
package _start.kontingent;

import common.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class Person {
	private String modifiedLine = "";
	public String getModifiedLine() {
		return modifiedLine;
	}
	
	private String clubName = "";
	public String getClubName() {
		return clubName;
	}
	
	/**
	 * Set only when the club name matches an alias, and then equal to it; otherwise it stays
	 * empty.
	 */
	private String aliasClubname = "";
	public String getAliasClubname() {
		return aliasClubname;
	}
	
	/**
	 * When the club name is found among the aliases, this list and playDays each start with one
	 * entry for that club, and merging adds to both together. An unknown club leaves this list
	 * empty while playDays gets -1.
	 */
	private ArrayList <String> playClubs = new ArrayList <String> ();
	public void addOnePlayClub(String playClub) {
		playClubs.add(playClub);
	}
	/**
	 * Trimming changes only the capacity; the caller gets the live list, so anything added through
	 * it shows in this Person.
	 */
	public ArrayList <String> getPlayClubs() {
		playClubs.trimToSize();
		return playClubs;
	}
	
	private ArrayList <Integer> playDays = new ArrayList <Integer>();
	public void addOnePlayDate(Integer clubDays) {
		playDays.add(clubDays);
	}
	public ArrayList <Integer> getPlayDays() {
		playDays.trimToSize();
		return playDays;
	}
	
	private String clubStatus = "none";
	public String getClubStatus() {
		return clubStatus;
	}
	
	private int medlemsNr = -1;
	public int getMemberNo() {
		return medlemsNr;
	}
	
	private String address_1 = "";
	public String getAddress_1() {
		return address_1;
	}
	
	private String address_2 = "";
	public String getAddress_2() {
		return address_2;
	}
	
	private String birthday = "";
	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	private int contingent = -1;
	public int getContingent() {
		return contingent;
	}

	public void setContingent(int contingent) {
		this.contingent = contingent;
	}
	
	/**
	 * Stays -1 until TotalPlayDays stores the sum of playDays.
	 */
	private int numberOfPlayingDays = -1;
	public void setNumberOfPlayingDays(int numberOfPlayingDays) {
		this.numberOfPlayingDays = numberOfPlayingDays;
	}
	public int getNumberOfPlayingDays() {
		return numberOfPlayingDays;
	}
	
	/**
	 * Set from the last column that contains "@": the part of that column after its first "@".
	 */
	private String mailDomain = "";
	public String getMailDomain() {
		return mailDomain;
	}

	/**
	 * Raw contents of columns 8 to 10, three entries per row, empty ones included, taken before
	 * the numbers are shifted.
	 */
	private ArrayList <String> gmailPhone = new ArrayList <String> ();
	public ArrayList <String> getGmailPhone() {
		return gmailPhone;
	}
	
	private String name = "";
	public String getName() {
		return name;
	}

	private String email = "";
	public String getEmail() {
		return email;
	}

	private	String gmailImportContacts = "";
	public String getGmailImportContacts() {
		return gmailImportContacts;
	}
	public void setGmailImportContacts(String gmailImportContacts) {
		this.gmailImportContacts = gmailImportContacts;
	}
	
	public Person(String line, String clubName, int filesCount) {
		
		// The first play-day entry is the day count for this club, or -1 when the club name is not
		// an alias.
		playDays.add(calculateClubnames(clubName));
		// split drops trailing empty fields; a row ending before column 11 gets the missing columns
		// empty, so the phone columns 8 to 10 are always there.
		String [] originalLine = line.split (";");
		if (originalLine.length < 11) {
			int length = originalLine.length;
			originalLine = Arrays.copyOf(originalLine, 11);
			Arrays.fill(originalLine, length, 11, "");
		}
		
		// After padding there are at least 11 columns; columns 11 and up are read only when the
		// row has them.
		for(int splitNo = 0; splitNo < originalLine.length; splitNo ++) {
			switch(splitNo) {
				case 0: //Type of club membership
					clubStatus = originalLine [0];
					modifiedLine += originalLine [splitNo] + ";";
					break;
				case 1://Member No
					// A non-numeric member number makes Integer.parseInt throw, so the constructor
					// fails for that row.
					medlemsNr = Integer.parseInt(originalLine[1]);
					modifiedLine += originalLine [splitNo] + ";";
					break;
				case 2://Name
					name = originalLine [splitNo];
					modifiedLine += originalLine [splitNo] + ";";
					break;
				case 3:
					address_1 = originalLine [splitNo];
					modifiedLine += originalLine [splitNo] + ";";
					break;
				case 4:
					handleAddressLines(originalLine, splitNo);
					break;
				case 5:
					//The number of playing occasion is not needed.
					break;
				case 6://Zip code
					address_1 += " - " + originalLine[splitNo];
					modifiedLine += originalLine [splitNo] + ";";
					break;
				case 7://City
					address_1 += " " + originalLine[splitNo];
					modifiedLine += originalLine [splitNo] + ";";
					break;
				case 8://Phone numbers
					handlePhoneNumbers(originalLine, splitNo);
					break;
				// These columns were already handled together with column 8 by handlePhoneNumbers.
				case 9://Nothing
				case 10://Nothing
					break;			
				case 11://email
					email = originalLine [splitNo];
					modifiedLine += originalLine [splitNo] + ";";
					break;
				case 12:
					// Only a 10-character value is used, and only its last four characters are
					// kept; any other length leaves birthday "".
					if(originalLine [splitNo].length() == 10) {
						birthday = originalLine [splitNo].substring(6);
					}
					break;
				case 13://manedtilmeldng
				case 14://agetillmeldng
					break;
				default:
					//Other lines
					modifiedLine += originalLine [splitNo] + ";";
					break;
			}
			// Runs for every column, skipped ones included, so a later column with "@" overrides
			// an earlier one; columns 9 and 10 may already hold shifted phone values here.
			checkForMailDomain(originalLine, splitNo);
		}
	}

	/**
	 * Moves non-empty numbers forward and writes two of them to modifiedLine. For example, "111",
	 * "", "333" gives "111;333;" and "", "222", "" gives "222;;". gmailPhone receives all three raw
	 * values, each added before it can be overwritten.
	 */
	private void handlePhoneNumbers(String[] originalLine, int splitNo) {
		// count is the index of the last filled phone slot; it starts one before the first phone
		// column, so the first non-empty number lands there.
		int count = splitNo - 1;
		for(int j = splitNo; j < splitNo+3; j++) {
			gmailPhone.add(originalLine[j]);
			if(checkTlfNo(originalLine[j])) {
				if(j > splitNo) {
					count++;
					originalLine [count] = originalLine[j];
					if (count != j) originalLine [j] = "";
					if(j == splitNo + 2 && count == splitNo + 1) {
						originalLine [splitNo + 2] = "";
						break;
					}
				} else count++;
			}
		}
		// Only the first two slots go into modifiedLine; a third number, if present, survives only
		// in gmailPhone.
		modifiedLine += originalLine [splitNo] + ";" + originalLine[splitNo+1] + ";";
	}

	private void handleAddressLines(String[] originalLine, int splitNo) {
		address_2 = originalLine[splitNo];
		if(address_2.length() > 0) {
			address_1 += " - " + address_2;
			modifiedLine = modifiedLine.substring(0, modifiedLine.length() -1);
			modifiedLine += ", " + originalLine[splitNo] + ";";
		}
	}

	private void checkForMailDomain(String[] originalLine, int splitNo) {
		if(originalLine [splitNo].contains("@")) {
			String [] split = originalLine [splitNo].split("@");
			mailDomain = split[1];
		}
	}

	private boolean checkTlfNo(String phoneNumber) {
		if(phoneNumber.length() > 0) return true;
		else return false;
	}

	/**
	 * Searches alias keys 0 to size-1 for an exact match; the same index picks the day count from
	 * Data.getDaysPerMonth(), so both tables must line up by index. Example: aliases {0:"A",
	 * 1:"B"} and days {"4", "8"} give 8 for club "B".
	 */
	private int calculateClubnames(String clubName) {
		this.clubName = clubName;
		Hashtable <Integer, String> aliases = Data.getAliasser();
		for(int i = 0; i < aliases.size(); i++) {
			if(clubName.compareTo(aliases.get(i)) == 0) {
				aliasClubname = aliases.get(i);
				playClubs.add(aliasClubname);
				return Integer.parseInt(Data.getDaysPerMonth()[i]);
			}
		}
		return -1;
	}
}
