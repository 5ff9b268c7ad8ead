/*
 * Turns each line's NS and EW score texts into one signed integer stored on its ScoreBidUnit, and
 * records which lines carry an adjusted result. The constructor visits the units in order. For
 * each unit it places it in ComStatement's shared slot, then checks that both sides are not
 * filled, then branches on whether the NS text is empty, and finally logs the merged values for
 * the board.
 */
package _start.database;

import common.log.CommonLog;

import java.util.ArrayList;

public class MergeScores {

	private int[] scoresMerged;
	public int[] getScoresMerged() {
		return scoresMerged;
	}
	
	private ArrayList<Integer> lineNoWithAdjustment = new ArrayList<Integer>();
	/**
	 * Unboxes the recorded line indexes into a new array, keeping the order they were recorded in.
	 */
	public int[] getLineNoWithAdjustment() {
		Object[] objects = lineNoWithAdjustment.toArray();
		int[] array = new int[lineNoWithAdjustment.size()];
		for (int i = 0; i < lineNoWithAdjustment.size(); i++) array[i] = (int) objects[i];
		return array;
		
	}
	
	/**
	 * Only a "tid" line sets this; lines adjusted through adjustedInfo go into the list without
	 * setting it.
	 */
	private Boolean lineIsAdjusted = false;
	public Boolean getLineIsAdjusted() {
		return lineIsAdjusted;
	}
	
	String ns = "";
	String ew = "";
	
	public MergeScores(ScoreBidUnit[] units, BoardNote board) {
		scoresMerged = new int[units.length];
		for (int lineNo = 0; lineNo < units.length; lineNo++) {
			ScoreBidUnit unit = units[lineNo];
			// Must come before the two helper calls, because they read the unit from this shared
			// slot rather than from a parameter.
			ComStatement.setScoreBiddingUnit(unit);
			getValidInformationInNsAndEw();
			if (unit.getScoreNS().length() > 0)
				nsIsNotEmpty(unit,lineNo);
			else
				nsIsEmpty(unit,lineNo);
		}
		
		logScores(units,board);
		
	}

	private void logScores(ScoreBidUnit[] units, BoardNote board) {
		StringBuilder sb = new StringBuilder(); 
		for (int i = 0; i < units.length; i++) {
			sb.append("(" + units[i].getMergedScore() + ") ");
		}
		CommonLog.logger.info("message//Merged scores board " + board.getBoardNo() + " = " + sb.toString());
		sb.setLength(0);		
	}

	/**
	 * EW-only line: "pas" gives 0 and "tid" gives the fixed adjusted value. A positive
	 * adjustedInfo is used as it is and the line is recorded. Otherwise calculateMerge negates the
	 * EW number, so "420" becomes -420.
	 */
	private void nsIsEmpty(ScoreBidUnit unit, int lineNo) {
		if (unit.getScoreEW().compareTo("pas") == 0)
			unit.setMergedScore(0);
		else if (unit.getScoreEW().compareTo("tid") == 0) {
			unit.setMergedScore(995050);
			lineIsAdjusted = true;
			lineNoWithAdjustment.add(lineNo);
		} else {		
			if (unit.getAdjustedInfo() > 0) {
				unit.setMergedScore(unit.getAdjustedInfo());
				lineNoWithAdjustment.add(lineNo);
			} else
				unit.calculateMerge();
		}
	}

	private void nsIsNotEmpty(ScoreBidUnit unit, int lineNo) {
		if (unit.getScoreNS().compareTo("pas") == 0) {
			unit.setMergedScore(0);
		} else if (unit.getScoreNS().compareTo("tid") == 0) {
			unit.setMergedScore(995050);
			lineIsAdjusted = true;
			lineNoWithAdjustment.add(lineNo);
		} else {
			checkAdjustedScore(lineNo);
			// Values above 990000 count as adjusted and replace the parsed NS number.
			if (unit.getAdjustedInfo() > 990000) {
				unit.setMergedScore(unit.getAdjustedInfo());
			} else
				unit.setMergedScore(Integer.parseInt(unit.getScoreNS()));
		}
	}

	/**
	 * An empty side passes. When both sides are filled, NS must be "tid", "pas" or contain "%", or
	 * an IllegalArgumentException stops the merge.
	 */
	private void getValidInformationInNsAndEw() {
		ScoreBidUnit unit = ComStatement.getScoreBiddingUnit();
		if (unit.getScoreNS().compareTo("") == 0 || unit.getScoreEW().compareTo("") == 0) {
		} else {
			boolean time = (unit.getScoreNS().compareTo("tid") == 0);
			boolean pass = (unit.getScoreNS().compareTo("pas") == 0);
			boolean percent = (unit.getScoreNS().contains("%"));
			if (time || pass || percent) {
				
			} else
				throw new IllegalArgumentException("MergeAllScores: " + "'Scores in both NS and EW.'");
		}
	}		

	private void checkAdjustedScore(int lineNo) {
		ScoreBidUnit unit = ComStatement.getScoreBiddingUnit();
		new CheckForMinusOrPercentCharacter();
		if (unit.getAdjustedInfo() > 990000)
			lineNoWithAdjustment.add(lineNo);
	}
}
