/*
 * Holds one pair's row as read for a single section. The constructor fixes the result link,
 * section number, row name and pair number. Names, ids, substitute and dead flags, score and
 * position are filled in through setters afterwards. Unset ints stay -1 and unset strings stay
 * empty, so -1 shows a value was never set. AddtoOverviewPair copies these values into an
 * OverviewPair, and LogOverviewPairs prints them.
 */
package _start.overview;

import common.Data;

import java.util.ArrayList;

public class HtmlPair {
	private int pairNumber = -1;
	public int getPairNumber() {
	    return pairNumber;
	}
	
	/**
	 * Read through getHtmlPersonal, not a getter named after the field; AddtoOverviewPair stores
	 * it as the personal link.
	 */
	private String urlPairResult = ""; // Url to !!OTHER!! page
	public String getHtmlPersonal() {
	    return urlPairResult;
	}
	
	private int sectionNumber = -1;
	public int getSectionNumber() {
	    return sectionNumber;
	}
	
	private String rowname = "";
	public String getRowname() {
	    return rowname;
	}
	/**
	 * Worked out on each call rather than stored, so it follows the current contents of Data's row
	 * name list; see getRowNumber for the -1 case.
	 */
	public int getRownumber() {
		return getRowNumber(rowname);
	}
	
	/****************************************************************************************************************
	* Pair--1--(Spiller/Player) 
	 ***************************************************************************************************************/
	private String name1 = "";
	public String getName1() {
	    return name1;
	}
	public void setName1(String name1) {
	    this.name1 = name1;
	}
	private int pair1_id = -1;
	public int getPair1_id() {
	    return pair1_id;
	}
	public void setPair1_id(int pair1_id) {
	    this.pair1_id = pair1_id;
	}
	/**
	 * True when the first player is a substitute; LogOverviewPairs prints it, but
	 * AddtoOverviewPair does not copy it into OverviewPair.
	 */
	private boolean sub_1 = false;
	public boolean isSub_1() {
	    return sub_1;
	}
	public void setSub_1(boolean sub_1) {
	    this.sub_1 = sub_1;
	}
	
	/***************************************************************************************************************
	* Pair--2--(Spiller/Player) 
	***************************************************************************************************************/
	private String name2 = "";
	public String getName2() {
	    return name2;
	}
	public void setName2(String name2) {
	    this.name2 = name2;
	}
	private int pair2_id = -1;
	public int getPair2_id() {
	    return pair2_id;
	}
	public void setPair2_id(int pair2_id) {
	    this.pair2_id = pair2_id;
	}
	private boolean sub_2 = false;
	public boolean isSub_2() {
	    return sub_2;
	}
	public void setSub_2(boolean sub_2) {
	    this.sub_2 = sub_2;
	}

	/******************************************************************************************
	 * Score
	******************************************************************************************/
	private int score = -1;
	public int getScore() {
	    return score;
	}
	public void setScore(int score) {
	    this.score = score;
	}
	/**
	 * Score and total score arrive here as plain ints, unlike Pair, which parses them from strings
	 * with commas removed.
	 */
	private int totalScore = -1;
	public int getTotalScore() {
	    return totalScore;
	}
	public void setTotalScore(int totalScore) {
	    this.totalScore = totalScore;
	}
	
	/******************************************************************************************
	* Position / Placering
	******************************************************************************************/
	private int position = -1;
	public int getPosition() {
	    return position;
	}
	public void setPosition(int postion) {
	    this.position = postion;
	}
	private int totalPosition = -1;
	public int getTotalPosition() {
	    return totalPosition;
	}
	public void setTotalPosition(int totalPostion) {
	    this.totalPosition = totalPostion;
	}
	
	/******************************************************************************************
	* Ent (DEAD)
	******************************************************************************************/
	private boolean dead1  = false;
	/**
	 * The dead flags are only carried and logged; AddtoOverviewPair does not copy them, and
	 * OverviewPair's own dead flags are set separately.
	 */
	public boolean isDead1() {
	    return dead1;
	}
	public void setDead1(boolean dead) {
	    this.dead1 = dead;
	}	
	private boolean dead2 = false;
	public boolean isDead2() {
	    return dead2;
	}
	
	public void setDead2(boolean dead2) {
	    this.dead2 = dead2;
	}
	
	/**************************************************************
	 * Constructor
	 *************************************************************/
	public HtmlPair(String urlPairResult, int sectionNumber, String rowname, int pairNumber) {
		this.urlPairResult = urlPairResult;
		this.sectionNumber = sectionNumber;
		this.rowname = rowname;
		this.pairNumber = pairNumber;
	}
	
	/**
	 * Returns the 1-based position of the first entry in Data.getRownames() equal to rowname, or
	 * -1 when none matches. For row names ["A", "B"] and "B", the loop stops at i = 1 and returns
	 * 2. A null rowname makes compareTo throw NullPointerException whenever the list is not empty.
	 */
	private int getRowNumber(String rowname) {
		ArrayList<String> rownames = Data.getRownames();
		for (int i = 0; i < rownames.size(); i++) {
			if (rownames.get(i).compareTo(rowname) == 0) {
				return i + 1;
			}
		}
		return -1;
	}
}
