/*
 * Builds up one pair's results section by section. The constructor records the players' ids,
 * names, substitute flags and pair number, then files the first section's results; each addResults
 * call files one more. Both routes go through updateScore, which parses the score and position
 * strings and appends one entry to each per-section list. Those lists therefore grow together, and
 * index i means the i-th result added. FindPair reads the last row name and pair number to match
 * substitutes, and rewrites ids, names and flags through the setters.
 */
package _start.overview;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

public class Pair {
	/*************************************************************
	* Section total
	*************************************************************/
	private int total = 0;
	public int getTotal() {
		return total;
	}
	
	/*************************************************************
	* Pair 1
	*************************************************************/
	private int pair1_Id = - 1;
	public void setPair1_Id(int pair1_id) {
		this.pair1_Id = pair1_id;
	}
	public int getPair1_Id() {
		return pair1_Id;
	}
	
	/*************************************************************
	* Pair 2
	*************************************************************/
	private int pair2_Id = - 1;
	public void setPair2_Id(int pair2_id) {
		this.pair2_Id = pair2_id;
	}	
	public int getPair2_Id() {
		return pair2_Id;
	}
	
	/*************************************************************
	* Pairno
	*************************************************************/
	private int pairNo = -1;
	
	/*************************************************************
	* Name1 
	*************************************************************/
	private String name1 = "";
	public void setName1(String name1) {
		this.name1 = name1;
	}
	public String getName1() {
		return name1;
	}
	
	/*************************************************************
	* Name2 
	*************************************************************/
	private String name2 = "";
	public void setName2(String name2) {
		this.name2 = name2;
	}
	public String getName2() {
		return name2;
	}

	
	/*****************************************************************
	* My score per section
	******************************************************************/
	private ArrayList<Integer> sectionScores = new ArrayList<Integer>();
	public ArrayList<Integer> getSectionScores() {
	    return sectionScores;
	}
	
	/****************************************************************
	* My position per section
	****************************************************************/
	private ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
	
	public ArrayList<Integer> getSectionPosition() {
	    return sectionPositions;
	}
	
	/****************************************************************
	* My total score after each section
	****************************************************************/
	private ArrayList<Integer> sectionTotals = new ArrayList<Integer>();
	public ArrayList<Integer> getSectionTotals() {
		return sectionTotals;
	}

	/****************************************************************
	* My total position after each section
	****************************************************************/
	private ArrayList<Integer> sectionTotalPositions = new ArrayList<Integer>();
	/**
	 * Returns the total position after each section, filled from the totalPosition argument of
	 * updateScore.
	 */
	public ArrayList<Integer> getTotalPlacering() {
		return sectionTotalPositions;
	}
	
	/******************************************************************************
	 * Substitute pair 1
	 *****************************************************************************/
	private boolean substitute1 = false;
	/**
	 * When this flag is true, FindPair skips the id match for the first player. FindPair clears it
	 * when a non-substitute turns up in the same row and pair number.
	 */
	public boolean isSubstitut1() {
		return substitute1;
	}
	public void setSubstitut1(boolean substitut1) {
		this.substitute1 = substitut1;
	}
	
	/*****************************************************************************
	* Substitute pair 2
	*****************************************************************************/
	private boolean substitute2 = false;
	public boolean isSubstitut2() {
		return substitute2;
	}
	public void setSubstitut2(boolean substitut2) {
		this.substitute2 = substitut2;
	}
	
	
	/******************************************************************************
	* Html-Board   
	*******************************************************************************/
	private ArrayList<String> sectionHtmlPersonals = new ArrayList<String>() ;
	/**
	 * Returns the per-section personal links, one for each result added, taken from the
	 * htmlPersonal or htmlBoard argument.
	 */
	public ArrayList<String> getHtmlBoards() {
		return sectionHtmlPersonals;
	}

	
	/******************************************************************************
	* Section rows
	*******************************************************************************/
	private ArrayList<String> sectionRownames = new ArrayList<String>();
	public ArrayList<String> getSectionRownames() {
	    return sectionRownames;
	}
	/**
	 * Replaces the list itself rather than its contents and leaves the other per-section lists
	 * untouched. The caller has to pass a list of matching length to keep the indices aligned.
	 */
	public void setSectionRownames(ArrayList<String> sectionRows) {
	    this.sectionRownames = sectionRows;
	}
	
	/******************************************************************************
	* Section pair numbers
	*******************************************************************************/
	private ArrayList<Integer> sectionPairNumbers = new ArrayList<Integer>();
	public ArrayList<Integer> getSectionPairNumbers() {
	    return sectionPairNumbers;
	}
	public void setSectionPairNumbers(ArrayList<Integer> sectionPairNo) {
	    this.sectionPairNumbers = sectionPairNo;
	}
	
	/*******************************************************************************
	* SectionRowNumbers
	*******************************************************************************/
	private ArrayList<Integer> sectionRowNumbers = new ArrayList<Integer>();
	/**
	 * Each entry is the 1-based position of the row name in Data.getRownames() when the result was
	 * added, or -1 for an unknown name. A later change to Data's list does not update them.
	 */
	public ArrayList<Integer> getSectionRowNumbers() {
	    return sectionRowNumbers;
	}
	

	
	/***********************************************************************************
	 * Pair constructor - with the first score
	 **********************************************************************************/
	public Pair( int pair1_Id, int pair2_Id, String name1, String name2, boolean sub_1, boolean sub_2, int pairNo, String score, String position, String totalScore, String totalPosition, String rowname, String htmlPersonal) {
		// updateScore parses during construction, so a non-numeric score or position string makes
		// the constructor throw NumberFormatException and no Pair is produced.
		super();
		this.pair1_Id = pair1_Id; 
		this.pair2_Id = pair2_Id;
		this.name1 = name1;
		this.name2 = name2;
		this.pairNo = pairNo;
		this.substitute1 = sub_1;
		this.substitute2 = sub_2;
			
		// sub1 and sub2 only mark substitutes in the log line, for example "3. A 12-15 Ann(sub) -
		// Bo()".
		String sub1 = "";
		String sub2 = "";
		
		if (sub_1) {
			sub1 = "sub";
		}
		if (sub_2) {
			sub2 = "sub";
		}
		CommonLog.logger.info("message//Created pair: " + pairNo + ". " + rowname + " " + pair1_Id + "-"+ pair2_Id + " " + name1 + "(" + sub1 + ") - " + name2 + "(" + sub2 +")");	
		
		updateScore(score, position, totalScore, totalPosition, htmlPersonal, pairNo, rowname);

	}
	
	
	/**
	 * Commas are stripped from the score and total score before parsing, so "1,234" becomes 1234.
	 * Positions are parsed as given, so a comma there throws NumberFormatException. Each call
	 * appends one entry to each of the eight per-section lists in this order, so a throw on a
	 * later parse leaves the earlier lists one longer than the rest.
	 */
	private void updateScore(String score, String position, String totalScore, String totalPosition, String htmlPersonal, int pairNo, String rowname) {
		sectionScores.add(Integer.parseInt(score.replace(",", "")));
		sectionTotals.add(Integer.parseInt(totalScore.replace(",", "")));

		sectionPositions.add(Integer.parseInt(position));
		sectionTotalPositions.add(Integer.parseInt(totalPosition));
		sectionHtmlPersonals.add(htmlPersonal);
		sectionPairNumbers.add(pairNo);
		sectionRownames.add(rowname);
		sectionRowNumbers.add(getRowNumber(rowname));
		
		// Data.getCurrentSection() is read only for this log line; the pair does not store the
		// section.
		CommonLog.logger.info("message//Updated score: " + pairNo + ". " + rowname + " " + pair1_Id + "-"+ pair2_Id + " " + name1 + " - " + name2 + " Section: " + Data.getCurrentSection());
	}


	/************************************************************************************
	 * Add results to a created pair.
	 *************************************************************************************/
	public void addResults(String score, String placering, String totalScore, String totalPlacering, String htmlBoard, int pairNo, String rowname) {
		// Same parsing and effects as the constructor's first result; the pair's ids, names and
		// pairNo field stay as they are.
		updateScore(score, placering, totalScore, totalPlacering, htmlBoard, pairNo,rowname);	
	}
	
	/**
	 * Returns the pair number given to the constructor. addResults may record a different one per
	 * section in sectionPairNumbers without changing this value.
	 */
	public int getPairNo() {
		return pairNo;
	}
	
	/**
	 * Same lookup as in HtmlPair: the 1-based index of the first equal row name, or -1 if none.
	 * For "C" in ["A", "B", "C"] it returns 3.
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
