/*
 * Builds the pair list with handicaps from the registration rows held in Data, and writes it to a
 * CSV file and to standard output. The constructor cleans and splits each row. Rows that start
 * with a number are pairs: each is rebuilt with both players' handicaps, looked up by padded DBF
 * number, and a pair handicap in front. Other rows pass through, except that the DBF heading is
 * replaced. While pairs are handled, it counts player time slots and how often each DBF number
 * appears, and SignedUp turns that count map into the group totals printed in the footer.
 */
package _start.handicap;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.print.PrintStringFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreatePairListWithHandicap {
	/**
	 * Holds the rows read from Data; getLines returns these input rows, not the built result rows.
	 */
	private ArrayList<String>lines=new ArrayList<String>();
	public ArrayList<String> getLines() {
		return lines;
	}
	private ArrayList<String> resultLines=new ArrayList<String>();
	/**
	 * Counts players whose DBF number was found in the handicap map; a pair with two known players
	 * adds 2.
	 */
	private int countTimeSlots=0;
	/**
	 * Maps each DBF number, padded to six characters, to the number of pair rows it appears in,
	 * including numbers with no handicap.
	 */
	private Map<String,Integer>tilmeldMap=new HashMap<String,Integer>();
	private Map<Integer,Integer>groupMap=new HashMap<Integer,Integer>();
	public CreatePairListWithHandicap(Map<String,String>handicapMap,ArrayList<HandicapPerson>persons) {
		CommonLog.logger.info("heading//");
		lines=Data.getHandicapLines();
		for(int i=0;i<lines.size();i++) {
			String line=lines.get(i);
			line=removeUnwantedCharacters(line);
			String[] splitString=line.split(";");
			if(splitString.length>0) {
				// A numeric first column, the first player's DBF number, marks a pair row;
				// everything else is kept as text.
				if(LocalMethods.isParsableToInt(splitString[0])) {
					addPairLine(handicapMap, line, splitString);
				}
				else {
					if(line.startsWith("DBF nr.")) {
						line=createHeadline();
					}
					resultLines.add(line);
				}
			}
		}
		// Must come before SignedUp, which reads this map back from Data and stores the group
		// counts read just below.
		Data.setTilmeldMap(tilmeldMap);
		new SignedUp(persons);
		resultLines.add("");
		resultLines.add("Personspilletidspunkter: "+countTimeSlots);
		resultLines.add("Tilmeldte personer: "+tilmeldMap.size());
		resultLines.add("");
		resultLines.add("Antal medlemmer i handicapgrupper:");
		// Keys are band starts 0, 5, ..., 50 as set by SignedUp; bands with no members are left
		// out, and the last band is labelled 50 - 52.
		Map<Integer,Integer>groupMap=Data.getGroupMap();
		for(int i=0;i<55;i+=5) {
			String space="";
			// Pads single-digit starts so the lines align, as in "Handicap fra  5 - 10".
			if(i<10) {
				space=" ";
			}
			int til=i+5;
			if(i==50) {
				til=52;
			}
			if(groupMap.get(i)!=null) {
				resultLines.add("Handicap fra "+space+i+" - "+til+" = "+groupMap.get(i));
			}
		}
		new PrintStringFile(resultLines.toArray(new String[0]),"resultater/handicap", "parlisteMedHadicap.csv");
		for(int i=0;i<resultLines.size();i++) {
			String[] columns=resultLines.get(i).split(";");
			for(int j=0;j<columns.length;j++) {
				System.out.print(columns[j]+";");
			}
			System.out.println("");
		}
	}
	private String createHeadline() {
		return("Parhandicap;DBFnr;Navn;HC;DBFnr;Navn;HC;Telefon;Bemærkninger");
	}
	private void addPairLine(Map<String, String> handicapMap, String line, String[] splitString) {
		String tempLine[]=new String[8];
		// Prefills with empty strings so rows with fewer than 8 columns print blanks rather than
		// null.
		for(int j=0;j<tempLine.length;j++) {
			tempLine[j]="";
		}
		getTempLine(splitString, tempLine);
		// Columns 0 and 3 hold the two players' DBF numbers; their handicaps overwrite columns 2
		// and 5.
		handlePlayer(handicapMap, tempLine, splitString[0], 2);
		handlePlayer(handicapMap, tempLine, splitString[3], 5);
		// Adds the pair handicap as a new first column, giving the 9 columns named by
		// createHeadline.
		tempLine=getPairHandicap(tempLine);
		StringBuilder sb=new StringBuilder();
		for(int j=0;j<tempLine.length;j++) {
			sb.append(tempLine[j]+";");
		}
		resultLines.add(sb.toString());
	}
	private String[] getPairHandicap(String[] tempLine) {
		String handicap="-----";
		if(tempLine[2]==null){
			tempLine[2]="";
		}
		if(tempLine[5]==null){
			tempLine[5]="";
		}
		// Both handicaps become hundredths with the comma removed so integer maths works: "12,3"
		// and "9,8" become 1230 and 980, their truncated mean 1105 is shown as "11,05", and the
		// players as "12,30" and "9,80". If either is missing, the pair handicap stays "-----".
		if(tempLine[2].length()>0&&tempLine[5].length()>0) {
			tempLine[2]=Handicap.withHundredths(tempLine[2]);
			tempLine[5]=Handicap.withHundredths(tempLine[5]);
			String[] given={tempLine[2],tempLine[5]};
			tempLine[2]=tempLine[2].replace(",", "");
			tempLine[5]=tempLine[5].replace(",", "");
			if(LocalMethods.isParsableToInt(tempLine[2])&&LocalMethods.isParsableToInt(tempLine[5])) {
				int handicap_1=Integer.parseInt(tempLine[2]);
				int handicap_2=Integer.parseInt(tempLine[5]);
				handicap=String.valueOf((handicap_1+handicap_2)/2);
				//comma
				handicap=insertComma(handicap);
				tempLine[2]=insertComma(tempLine[2]);
				tempLine[5]=insertComma(tempLine[5]);
			}
			else {
				// Without a pair handicap both handicaps are shown as given.
				tempLine[2]=given[0];
				tempLine[5]=given[1];
			}
		}
		String temp[]=new String[tempLine.length+1];
		temp[0]=handicap;
		for(int i=1;i<temp.length;i++) {
			temp[i]=tempLine[i-1];
		}
		return temp;
	}
	/**
	 * Puts the comma before the last two digits for 3- or 4-digit values, so "980" becomes "9,80";
	 * any other length comes back unchanged.
	 */
	private String insertComma(String handicap) {
		int len=handicap.length();
		if(len==4) {
			handicap=handicap.substring(0, 2)+","+handicap.substring(2);
		}
		if(len==3) {
			handicap=handicap.substring(0, 1)+","+handicap.substring(1);
		}
		return handicap;
	}
	private void handlePlayer(Map<String, String> handicapMap, String[] tempLine, String dbfNr, int templineIndex) {
		// Padding matches the six-character keys built by Handicap, so "1234" is looked up as "
		// 1234".
		dbfNr=lengthAdapter(dbfNr);
		tempLine[templineIndex]=handicapMap.get(dbfNr);
		checkHandicapGroup(tempLine[templineIndex]);
		checkTilmeldMap(dbfNr);
		// A player not in the map leaves null here, later turned into "" by getPairHandicap, and
		// adds no time slot.
		if(tempLine[templineIndex]!=null) {
			countTimeSlots++;
		}
	}
	private void checkHandicapGroup(String handicap) {
		if(handicap!=null) {
			handicap=Handicap.withHundredths(handicap);
			handicap=handicap.replace(",", "");
			if(LocalMethods.isParsableToInt(handicap)) {
				int handicapResult=Integer.parseInt(handicap);
				// Band index in whole five-stroke steps: 1230 hundredths gives 2.
				int gruppe=handicapResult/500;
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
	private void checkTilmeldMap(String dbfNr) {
		// A DBF number that appears in two pair rows ends with a count of 2.
		if(tilmeldMap.get(dbfNr)!=null) {
			int number=tilmeldMap.get(dbfNr);
			number++;
			tilmeldMap.put(dbfNr, number);
		}
		else {
			tilmeldMap.put(dbfNr, 1);
		}
	}
	/**
	 * Rows with 5 to 7 columns are copied as they are. For longer rows, column 8 replaces column
	 * 7, which stays empty when a row of 8 columns has no column 8. Any other column count throws.
	 */
	private void getTempLine(String[] splitString, String[] tempLine) {
		int len=splitString.length;
		switch(len) {
		case 5:
		case 6:
		case 7:
			for(int j=0;j<splitString.length;j++) {
				tempLine[j]=splitString[j];
			}
			break;
		case 8:
		case 9:
		case 10:
			for(int j=0;j<8;j++) {
				tempLine[j]=splitString[j];
			}
			tempLine[7]=len>8?splitString[8]:"";
			break;
	    default: throw new IllegalArgumentException("CreatePairListWithHandicap Unexpected value: " + len);
		}
	}
	private String removeUnwantedCharacters(String line) {
		//The file may contain garbage
		line=line.replace("&nbsp;", "");
		line=line.replace("\"", "");
		line=line.replace("Klub", "");
		line=line.replace("Email", "");
		line=line.replace("Information", "");
		return line;
	}
	private String lengthAdapter(String dbfnr) {
		// Left-pads with spaces to six characters; longer numbers are returned unchanged.
		for(int i=dbfnr.length();i<6;i++) {
			dbfnr=" "+dbfnr;
		}
		return dbfnr;
	}
}
