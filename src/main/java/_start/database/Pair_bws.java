/*
 * Holds one pair of a section: its seat (section, table, direction), player ids and names, pair
 * number and the per-board match points it collects. The string constructor parses section, table
 * and number with Integer.parseInt, so non-numeric text throws NumberFormatException. The other
 * constructor leaves the ids and table at -1 and the names empty.
 */
package _start.database;

import _start.database.info.DBbasicInfo;

import java.util.ArrayList;

public class Pair_bws {
	
	private String name_1 = "";
	public String getName_1() {
		return name_1;
	}
	
	private String name_2 = "";
	public String getName_2() { return name_2;	}
	public void setName_2(String name_2) {
		this.name_2 = name_2;
	}	
	
	private int id_1 = -1;
	public int getId_1() {
		return id_1;
	}
	
	private int id_2 = -1;
	public int getId_2() {
		return id_2;
	}
	public void setId_2(int id_2) {
		this.id_2 = id_2;
	}
	
	private int section = -1;
	public int getSection() {
		return section;
	}
	
	private int table = -1;
	public int getTable() {
		return table;
	}
	
	private String direction = "";
	public String getDirection() {
		return direction;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	
	/**
	 * True for a pair of the given side ("N" or "E") in a Mitchell, where an NS pair and an EW pair
	 * may share a number.
	 */
	public boolean isMitchellPairOf(String side) {
		// Reads the tournament type from DBbasicInfo on every call, so the answer follows later
		// changes to it.
		return DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.MITCHELL && direction.equals(side);
	}
	
	private int pairNo = -1;  
	public int getPairNo() {
		return pairNo;
	}
	public void setPairNo(int pairNo) {
		this.pairNo = pairNo;
	}
	
	private String pairnames = "";
	public String getPairnames() {
		return pairnames;
	}
	public void setPairnames(String pairnames) {
		this.pairnames = pairnames;
	}

	private ArrayList<Integer> score = new ArrayList<Integer>();
	/**
	 * Returns the live list, so changes a caller makes show up in getTotalScore.
	 */
	public ArrayList<Integer> getScore() {
		return score;
	}	
	public void addScore(int matchpoints) {
		score.add(matchpoints);
	}
	
	/**
	 * Sums every added score; with none added the total is 0.
	 */
	public int getTotalScore() {
		int totalScore = 0;
		for (int i = 0; i < score.size(); i++)
			totalScore += score.get(i);
		return totalScore;
	} 
	
	public Pair_bws(String section,String table, String direction, String number, String name) {
		this.section = Integer.parseInt(section);
		this.table = Integer.parseInt(table);
		this.direction = direction;
		this.id_1 = Integer.parseInt(number);
		name_1 = name;
	}	
	
	public Pair_bws(int section, String pairnames, int pairNo) {
		super();
		this.section = section;
		this.pairnames = pairnames;
		this.pairNo = pairNo;
	}

}
