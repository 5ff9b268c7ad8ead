/*
 * Holds the settings and text pieces the overview HTML builders read: parts of the results web
 * address, the stylesheet path, script tags, section and layout counts, the current section and
 * the pairs not yet placed. Most fields are plain values with getters and setters and no checks.
 * Counts that start at -1 stay at -1 until a setter is called. getRevisedDate builds a date stamp
 * from the system clock at call time.
 */
package _start.overview.html;

import _start.overview.HtmlPair;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;
import java.util.Calendar;

public class HtmlClass {
	/**
	 * Fixed at 5 and has no setter; being package-private, only classes in this package can change
	 * it directly.
	 */
	int tdBias = 5;
	public int getTdBias() {
		return tdBias;
	}

	// dbf
	private String dbfHandicapHtml = "";
	public String getDbfHandicapHtml() {
		return dbfHandicapHtml;
	}
	public void setDbfHandicapHtml(String dbfHandicapHtml) {
		this.dbfHandicapHtml = dbfHandicapHtml;
	}
	/**
	 * Base template address; it is only read, since there is no setter.
	 */
	private String dbfBasicHtml = "http://resultater.bridge.dk/template/";
	public String getDbfBasicHtml() {
		return dbfBasicHtml;
	}

	private String dbfClubNo = "overview.php?mainclubno=";
	/**
	 * Appends to the current value instead of replacing it, so each call adds more: after
	 * setClubNo("12") and then setClubNo("34") the value ends in "mainclubno=1234".
	 */
	public void setClubNo(String number) {
		this.dbfClubNo = dbfClubNo + number;
	}
	public String getDbfClubNo() {
		return dbfClubNo;
	}
	private String club = "";
	public String getClub() {
		return club;
	}

	public void setClub(String club) {
		this.club = club;
	}
	// overview
	
	private String tournament = "";
	public String getTournament() {
		return tournament;
	}
	public void setTournament(String tournament) {
		this.tournament = tournament;
	}
	
	private boolean stablePairNumbers = true;

	public boolean isStablePairNumbers() {
		return stablePairNumbers;
	}
	public void setStablePairNumbers(boolean stablePairNumbers) {
		this.stablePairNumbers = stablePairNumbers;
	}
	
	String description = "So far";
	public String getDescription() {	
		return description;
	}
	
	/**
	 * Relative path that climbs two directories from the generated page.
	 */
	String cssFilename = "../../CSSsoFar.css";

	public String getCssFilename() {
		return cssFilename;
	}
	
	/**
	 * Three script tags with relative paths, each ended by the platform newline from LocalMethods.
	 */
	String extraLine =
			"  <script src='../turnering.js'></script>" + 
					LocalMethods.getNewline() +
					"  <script src='../../jquery-3.2.1.min.js'></script>" + LocalMethods.getNewline() +
					"  <script src='../../tablesorter.js'></script>" + LocalMethods.getNewline();
	public String getExtraLine() {
		return extraLine;
	}
	
	/**
	 * -1 means not set yet; ResultsCurrentPair passes this value on to WinnerColor.
	 */
	int pairPerRow = -1;
	
	public int getPairPerRow() {
		return pairPerRow;
	}
	public void setPairPerRow(int pairPerRow) {
		this.pairPerRow = pairPerRow;
	}
	
	/**
	 * -1 means not set yet; ResultsCurrentPair and RowShift multiply it by 3 to size cell padding
	 * and header spans.
	 */
	int numberOfBCsections = -1;

	public int getNumberOfBCsections() {
		return numberOfBCsections;
	}
	public void setNumberOfBCsections(int numberOfBCsections) {
		this.numberOfBCsections = numberOfBCsections;
	}
	
	private String playedSections = "";
	public String getPlayedSections() {
		return playedSections;
	}
	public void setPlayedSections(String playedSections) {
		this.playedSections = playedSections;
	}
	private int currentSection = 2;

	public int getCurrentSection() {
		return currentSection;
	}
	public void setCurrentSection(int currentSection) {
		this.currentSection = currentSection;
	}
	
	/**
	 * The getter returns this same list, so changes made by a caller alter this object's state;
	 * the setter stores the caller's list without copying it.
	 */
	private ArrayList<HtmlPair> unplacedPairs = new ArrayList<>();
	public ArrayList<HtmlPair> getUnplacedPairs() {
		return unplacedPairs;
	}
	public void setUnplacedPairs(ArrayList<HtmlPair> unplacedPairs) {
		this.unplacedPairs = unplacedPairs;
	}

	public HtmlClass() {
		CommonLog.logger.info("message//HtmlClass created");
	}
		/**
		 * 
		 * @return day.month.year (not zero padded)
		 */
		public String getRevisedDate() {
			// Uses the default time zone and locale, and reads the clock when called rather than
			// when the object is built.
			Calendar cal = Calendar.getInstance();
			String year = String.valueOf(cal.get(Calendar.YEAR));
			// Calendar.MONTH counts from 0, so 1 is added to make January 1.
			String month = String.valueOf(cal.get(Calendar.MONTH)+1);
			String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
			return  day+ "." + month + "." + year;
		}
}
