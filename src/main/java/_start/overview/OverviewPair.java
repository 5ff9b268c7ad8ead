/*
 * Collects what is known about one pair across sections as parallel lists, one entry per
 * appearance: ids, names, row name, pair number, personal link, position, total position, score,
 * total score and section number. AddtoOverviewPair appends to all of them in one step, so index i
 * in each list describes the same appearance. The section number list's length counts the
 * appearances, and MissingPair compares it with the Overview's old section. Original names,
 * original ids and the two dead flags are single values set separately, defaulting to empty
 * strings, -1 and false.
 */
package _start.overview;

import java.util.ArrayList;

public class OverviewPair {
	/*********************************************************************************
	* Personal links
	**********************************************************************************/
	private ArrayList<String> personalLinks = new ArrayList<String>();
	/**
	 * Getters return the live lists, not copies, so a change made by a caller is seen by every
	 * later reader and can leave the parallel lists at different lengths.
	 */
	public ArrayList<String> getPersonalLinks() {
	    return personalLinks;
	}
	/**
	 * Each add method appends one entry with no duplicate check. Adding to one list without the
	 * others breaks the index alignment, which LogOverviewPairs reports as unequal sizes when its
	 * second list is the longer one.
	 */
	public void addPersonalLink(String personalLink) {
	    this.personalLinks.add(personalLink);
	}
	
	/**********************************************************************************
	* Player names
	 *********************************************************************************/
	private ArrayList<String> name1 = new ArrayList<String>();
	public ArrayList<String> getName1() {
	    return name1;
	}
	public void addName1(String name1) {
	    this.name1.add(name1);
	}
	private ArrayList<String> name2 = new ArrayList<String>();
	public ArrayList<String> getName2() {
	    return name2;
	}
	public void addName2(String name2) {
	    this.name2.add(name2);
	}
	
	/**********************************************************************************
	* Original names
	 *********************************************************************************/
	private String originalName1 = "";
	public String getOriginalName1() {
	    return originalName1;
	}
	public void setOriginalName1(String originalName1) {
	    this.originalName1 = originalName1;
	}
	private String originalName2  = "";
	public String getOriginalName2() {
	    return originalName2;
	}
	public void setOriginalName2(String originalName2) {
	    this.originalName2 = originalName2;
	}
	
	/**********************************************************************************
	* Original Pair-ids
	 *********************************************************************************/
	private int originalid_1 = -1;
	/**
	 * These are single values, unlike id_1 and id_2, which gain one entry per appearance; -1 means
	 * they were never set.
	 */
	public int getOriginalid_1() {
	    return originalid_1;
	}
	public void setOriginalid_1(int pair1_id) {
	    this.originalid_1 = pair1_id;
	}
	private int originalid_2  = -1;
	public int getOriginalid_2() {
	    return originalid_2;
	}
	public void setOriginalid_2(int pair2_id) {
	    this.originalid_2 = pair2_id;
	}
	
	/**********************************************************************************
	* All ids
	 *********************************************************************************/
	private ArrayList<Integer> id_1 = new ArrayList<Integer>();
	public ArrayList<Integer> getId_1() {
	    return id_1;
	}
	public void addId_1(int id_1) {
	    this.id_1.add(id_1);
	}
	private ArrayList<Integer> id_2  = new ArrayList<Integer>();
	public ArrayList<Integer> getId_2() {
	    return id_2;
	}
	public void addId_2(int id_2) {
	    this.id_2.add(id_2);
	}
	
	/**********************************************************************************
	* Pair numbers
	 *********************************************************************************/
	private ArrayList<Integer> pairNumbers = new ArrayList<Integer>();
	public void addPairNumber(int pairNumber) {
	    this.pairNumbers.add(pairNumber);
	}
	public ArrayList<Integer> getPairNumbers() {
	    return pairNumbers;
	}

	/**********************************************************************************
	* Pair positions
	 *********************************************************************************/
	private ArrayList<Integer> positions  = new ArrayList<Integer>();
	/**
	 * Despite the singular name, this returns the whole positions list; index i holds the position
	 * for the appearance whose section number is at index i.
	 */
	public ArrayList<Integer> getPosition() {
	    return positions;
	}
	public void addPosition(int postion) {
	    this.positions.add(postion);
	}
	private ArrayList<Integer> positionsTotal = new ArrayList<Integer>();
	public ArrayList<Integer> getPositionsTotal() {
	    return positionsTotal;
	}
	public void addPositionsTotal(int totalPostion) {
	    this.positionsTotal.add(totalPostion);
	}
	
	/**********************************************************************************
	* Row names
	 *********************************************************************************/
	private ArrayList<String> rownames = new ArrayList<String>();
	public void addRowname(String rowname) {
	    this.rownames.add(rowname);
	}
	public ArrayList<String> getRownames() {
	    return rownames;
	}
	
	
	/**********************************************************************************
	* Scores per pair (added)
	 *********************************************************************************/
	private ArrayList<Integer> scores  = new ArrayList<Integer>();
	/**
	 * Holds the per-appearance scores copied from HtmlPair; scoresTotal holds the total score at
	 * the same indices.
	 */
	public ArrayList<Integer> getScore() {
	    return scores;
	}
	public void addScore(int score) {
	    this.scores.add(score);
	}
	private ArrayList<Integer> scoresTotal = new ArrayList<Integer>();
	public ArrayList<Integer> getScoreTotal() {
	    return scoresTotal;
	}
	public void addScoreTotal(int totalScore) {
	    this.scoresTotal.add(totalScore);
	}
	
	/**********************************************************************************
	* Section numbers
	 *********************************************************************************/
	private ArrayList<Integer> sectionNumbers = new ArrayList<Integer>();
	public void addSectionNumber(int sectionNumber) {
	    this.sectionNumbers.add(sectionNumber);
	}
	/**
	 * The list's size equals the number of appearances added so far; MissingPair compares this
	 * size with the Overview's old section to choose where a leftover pair goes.
	 */
	public ArrayList<Integer> getSectionNumber() {
	    return sectionNumbers;
	}
	
	private boolean dead1  = false;
	/**
	 * AddtoOverviewPair does not set these flags; they stay false until setDead1 or setDead2 is
	 * called, and LogOverviewPairs prints them.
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
}
