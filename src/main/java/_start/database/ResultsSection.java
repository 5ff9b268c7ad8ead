/*
 * Holds what belongs to one section: title, number, colour, board notes, hands, pairs, teams and
 * three sets of round result lists (all, NS, EW). Setters store the given lists themselves and
 * getters return the live lists, so callers share them. The colour is kept as an SWT Color,
 * converted from and to an HTML string through BCcolors.
 */
package _start.database;

import _start.database.boards.hands.HandsOneBoard;

import common.colors.BCcolors;
import common.log.CommonLog;
import common.winner.ScoreItem;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Color;

public class ResultsSection {
	
	private String sectionTitle = "";
	public String getSectionTitle() { return sectionTitle;}
	public void setSectionTitle(String title) { this.sectionTitle = title; }
	
	private int sectionNumber = 0;
	public int getSectionNumber() { return sectionNumber;}
	public void setSectionNumber(int secNo) { this.sectionNumber = secNo; }
	
	private ArrayList<BoardNote> boards = new ArrayList<BoardNote>();
	/**
	 * Stays null until setHands is called, unlike the board and pair lists, which start empty.
	 */
	private ArrayList<HandsOneBoard> hands;

	public ArrayList<BoardNote> getBoardNotes() { return boards; }
	public void addBoard(BoardNote board) { boards.add(board); }
	
	public ArrayList<HandsOneBoard> getHands() { return hands; }
	public void setHands(ArrayList<HandsOneBoard> hands) { this.hands = hands; }
	
	/* 
	 * A pair in a given section is identified by the
	 * first and by the second number
	 */
	private ArrayList<Pair_bws> pairs = new ArrayList<Pair_bws>();
	public ArrayList<Pair_bws> getPairs() { return pairs; }
	/**
	 * Stores the given list itself.
	 */
	public void setPairs(ArrayList<Pair_bws> pairs) { this.pairs = pairs;	}
	
	/**
	 * White until setSectionColor receives an HTML colour string.
	 */
	private Color sectionColor = BCcolors.getColor(BCcolors.White);
	public Color getSectionColor() { return sectionColor; }
	public void setSectionColor(String htmlColorString) {  
		sectionColor = BCcolors.convertHtmlToColor(htmlColorString);
	}	
	public String getSectionColorHtml() {
		return BCcolors.methodConvertRgbToHtml(sectionColor);		
	}	

	/**
	 * ResultsToBoardNotes sets this to the highest NS pair number for a Mitchell section and to -1
	 * otherwise; -1 is also the default.
	 */
	private int highestNSvalue = -1;
	public int getHighestNSvalue() { return highestNSvalue; }

	public void setHighestNSvalue(int highestNSvalue) { this.highestNSvalue = highestNSvalue; }
	
	/**
	 * Each of the three round result lists starts empty and is replaced whole by its setter.
	 */
	ArrayList<ArrayList<ScoreItem>> roundResults = new ArrayList<ArrayList<ScoreItem>>();
	public ArrayList<ArrayList<ScoreItem>> getRoundResults() { return roundResults; }
	public void setRoundResults(ArrayList<ArrayList<ScoreItem>> roundResults) {
		this.roundResults = roundResults; 
	}
	
	ArrayList<ArrayList<ScoreItem>> roundResultsNS = new ArrayList<ArrayList<ScoreItem>>();
	public ArrayList<ArrayList<ScoreItem>> getRoundResultsNS() { return roundResultsNS; }
	public void setRoundResultsNS(ArrayList<ArrayList<ScoreItem>> roundResultsNS) {
		this.roundResultsNS = roundResultsNS;
	}
	
	ArrayList<ArrayList<ScoreItem>> roundResultsEW = new ArrayList<ArrayList<ScoreItem>>();
	public ArrayList<ArrayList<ScoreItem>> getRoundResultsEW() { return roundResultsEW; }
	public void setRoundResultsEW(ArrayList<ArrayList<ScoreItem>> roundResultsEW) {
		this.roundResultsEW = roundResultsEW;
	}
	
	/**
	 * Null until setTeams is called, so callers must check it before use.
	 */
	private ArrayList<Team> teams = null;
	public ArrayList<Team> getTeams() {
		return teams;
	}
	public void setTeams(ArrayList<Team> teams) {
		this.teams = teams;
	}
	public ResultsSection() {
		CommonLog.logger.info("class//");
	}

}
