/*
 * Turns one result row, given as an array of column strings, into a single semicolon-separated
 * line held in bbData. The constructor runs the steps in a fixed order. The first six columns are
 * written first, which also resets bbData. The contract and result are then appended with no
 * separator, and columns 10 and 13 come last. Input and output are logged together at the end.
 */
package _start.database;

import common.LocalMethods;
import common.log.CommonLog;

public class CreateOneBwsLineToBb {
	
	/**
	 * Built up across the constructor's steps; only the first assignment in
	 * getSectionRoundBoardsPairNumbers replaces it, and every later step appends.
	 */
	String bbData = "";
	public String getBbData() { return bbData; }
	
	
	public CreateOneBwsLineToBb(String[] dbColumns, int counter) {

		String logInput = createInputLog(dbColumns, counter);
		getSectionRoundBoardsPairNumbers(dbColumns);
		String[] splitString = getValueOfContract(dbColumns[8]);
		getBiddingData(dbColumns, splitString);
		
		// Columns 10 and 13 are always appended last, after any bidding data. A null lead card
		// gives an empty lead.
		bbData += ";"+(dbColumns[10] == null ? "" : dbColumns[10]);
		bbData += ";"+dbColumns[13];
		
		CommonLog.logger.info("message//"+LocalMethods.getNewline()+logInput+LocalMethods.getNewline()+"      Output: "+bbData);
	}

	private String createInputLog(String[] dbColumns, int counter) {
		StringBuffer sb = new StringBuffer("("+counter+") Input: ");
		for (int i=0; i < dbColumns.length; i++) sb.append(dbColumns[i]+";");
		
		return sb.toString();
	}

	/**
	 * Encodes a bid contract as declarer digit, level, strain digit, tricks taken and an optional
	 * double digit; e.g. "3 NT" by N with result "+1" gives 8, 3, 5, 10, so "83510" is appended. A
	 * result starting with neither sign leaves tricks at six plus the level.
	 */
	private void getBiddingData(String[] dbColumns, String[] splitString) {
		if (splitString.length > 1) {
			// Contract (Bid) => bbData
			int number = 6;
			// Declarer - translate to BB:
			if (dbColumns[7].compareTo("N") == 0) bbData += "8";
			else if (dbColumns[7].compareTo("S") == 0) bbData += "2";
			else if (dbColumns[7].compareTo("E") == 0) bbData += "6";
			else if (dbColumns[7].compareTo("W") == 0) bbData += "4";
			
			// Add number
			number += Integer.parseInt(splitString[0]);
			bbData += splitString[0];
			
			// Add color
			if (splitString[1].compareTo("C") == 0) bbData += "1";
			else if (splitString[1].compareTo("D") == 0) bbData += "2";
			else if (splitString[1].compareTo("H") == 0) bbData += "3";
			else if (splitString[1].compareTo("S") == 0) bbData += "4";
			else if (splitString[1].compareTo("NT") == 0) bbData += "5";
			
			// Add result offset to get the number of tricks taken
			if (dbColumns[9].startsWith("+")) {
				number += Integer.parseInt(dbColumns[9].substring(1));
			} else if (dbColumns[9].startsWith("-")) {
				number -= Integer.parseInt(dbColumns[9].substring(1));
			}
			bbData += String.valueOf(number);
				
			// Add double or redouble
			if (splitString.length > 2) {
				if (splitString[2].compareTo("x") == 0) bbData += "8";
				else if (splitString[2].compareTo("xx") == 0) bbData += "9";
			}
		} else if (dbColumns[11] != null && dbColumns[11].compareTo("Not played") == 0) {
			// Reached only when the contract has a single token, such as a null contract or
			// "PASS"; "Not played" in column 11 is checked before PASS.
			bbData += "time";
		} else if (dbColumns[8] != null && dbColumns[8].compareTo("PASS") == 0) {
			bbData += "pass";
		}
	}

	private void getSectionRoundBoardsPairNumbers(String[] dbColumns) {
		bbData = dbColumns[0]+";"; // Phase => gap in BB
		bbData += dbColumns[1]+";"; // Section
		bbData += dbColumns[2]+";"; // Round
		bbData += dbColumns[3]+";"; // Board
		bbData += dbColumns[4]+";"; // NS
		bbData += dbColumns[5]+";"; // EW
	}

	private String[] getValueOfContract(String contract) {
		String[] splitString = null;
		// Parse contract
		if (contract == null) {
			// A null contract becomes a one-element array so getBiddingData skips the bid
			// encoding.
			splitString = new String[1];
			splitString[0] = "Not played";
		} else splitString = contract.split(" ");	
		System.out.print(contract);		
		return splitString;
	}

}
