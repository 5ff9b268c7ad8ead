/*
 * Holds a run's shared state in static fields with getters and setters. ConfigInterpreter fills
 * the settings first: the bit result, the aliases and days per month, messages, calendar dates,
 * phone columns, Funbridge lines, the folder disk name and the handicap lines. The jobs that
 * Klubprogram.runConfig then starts read those settings and pass their own results on through the
 * same fields. A getter returns the held list itself, so a caller that adds to it changes what
 * every later job sees. A setter replaces the list, and any reference taken earlier keeps the old
 * one.
 */
package common;

import _start.config.ConfigMessageDate;
import _start.config.folder.MasterClass;
import _start.config.funbridge.Field;
import _start.database.BoardNoteLine;
import _start.funbridge.Spiller;
import _start.handicap.HandicapPerson;
import _start.kontingent.Person;
import _start.mappeudskrivning.DiskInfo;
import _start.mappeudskrivning.FolderSortering;
import _start.mappeudskrivning.FolderVis;
import _start.overview.HtmlPair;
import _start.overview.OverviewPair;
import _start.overview.Pair;
import _start.overview.html.HtmlClass;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * The state of a run: the settings from the config lines and what the jobs hand on. Every list is
 * kept here, so callers add to it in place.
 */
public class Data {

	/**
	 * One bit per job the config asks for.
	 */
	private static int bitResult = 0;
	/**
	 * ConfigInterpreter ORs in 1 for klubber, 16 for meddelelser, 256 for resultatoversigt, 512
	 * for database, 1024 for funbridge, 2048 for mappeudskrivning and 4096 for handicap, so a
	 * config with only *klubber and *handicap gives 1 | 4096 = 4097. The telefonliste, kalender
	 * and mbridge commands set no bit.
	 */
	public static int getBitResult() {
		return bitResult;
	}
	/**
	 * ConfigInterpreter calls this once, after every command is read, so any code that reads the
	 * value before then sees 0.
	 */
	public static void setBitResult(int bitResult) {
		Data.bitResult = bitResult;
	}

	// ------------------------------------------------------------------ members

	/** alias of each play time, numbered from 0 */
	private static Hashtable<Integer, String> aliasser = new Hashtable<Integer, String>();
	/**
	 * Keys run from 0 in the order of the *klubber lines. Heading.addClubNameAliasesToHeading
	 * reads get(0) up to get(size - 1), so the keys must run from 0 without gaps for every alias
	 * to become a heading.
	 */
	public static Hashtable<Integer, String> getAliasser() {
		return aliasser;
	}

	/** play days per month of each play time, in the order of the aliases */
	private static String[] daysPerMonth = new String[0];
	/**
	 * Shares its index with the alias keys: daysPerMonth[i] belongs to getAliasser().get(i). The
	 * values are kept as the text that was written in the config.
	 */
	public static String[] getDaysPerMonth() {
		return daysPerMonth;
	}
	public static void setDaysPerMonth(String[] daysPerMonth) {
		Data.daysPerMonth = daysPerMonth;
	}

	private static ArrayList<Person> mergedPersons = new ArrayList<Person>();
	public static ArrayList<Person> getMergedPersons() {
		return mergedPersons;
	}
	public static void setMergedPersons(ArrayList<Person> mergedPersons) {
		Data.mergedPersons = mergedPersons;
	}

	private static ArrayList<String> headings = new ArrayList<String>();
	public static void setHeadings(ArrayList<String> headings) {
		Data.headings = headings;
	}

	private static ArrayList<ArrayList<String>> numberOfPersonsPerPlaytime = new ArrayList<ArrayList<String>>();
	public static void setNumberOfPersonsPerPlaytime(ArrayList<ArrayList<String>> numberOfPersonsPerPlaytime) {
		Data.numberOfPersonsPerPlaytime = numberOfPersonsPerPlaytime;
	}

	// ------------------------------------------------------------------ telephone list

	private static String[] phoneColumnNames = new String[0];
	/**
	 * Empty until *telefonliste is read, and Klubprogram writes tlf-list.css only when the length
	 * is above 0.
	 */
	public static String[] getPhoneColumnNames() {
		return phoneColumnNames;
	}
	/**
	 * Entry i pairs with getPhoneColumnColors().get(i), because phoneLines fills both in one loop
	 * with one entry per line.
	 */
	public static void setPhoneColumnNames(String[] phoneColumnNames) {
		Data.phoneColumnNames = phoneColumnNames;
	}

	private static ArrayList<String> phoneColumnColors = new ArrayList<String>();
	public static ArrayList<String> getPhoneColumnColors() {
		return phoneColumnColors;
	}

	// ------------------------------------------------------------------ front-page messages

	private static ArrayList<ConfigMessageDate> dateMessages = new ArrayList<ConfigMessageDate>();
	/**
	 * Holds one ConfigMessageDate per message line, in config order, with fra and til as yyyymmdd
	 * text.
	 */
	public static ArrayList<ConfigMessageDate> getDateMessages() {
		return dateMessages;
	}

	// ------------------------------------------------------------------ calendar

	private static LocalDate kalenderStart = null;
	/**
	 * Null means no calendar: Klubprogram writes kalender.css only when this date is set, and it
	 * does not check the end date.
	 */
	public static LocalDate getKalenderStart() {
		return kalenderStart;
	}
	public static void setKalenderStart(LocalDate kalenderStart) {
		Data.kalenderStart = kalenderStart;
	}

	private static LocalDate kalenderSlut = null;
	/**
	 * Stays null until a "slut:" line parses as a yyyymmdd date.
	 */
	public static LocalDate getKalenderSlut() {
		return kalenderSlut;
	}
	public static void setKalenderSlut(LocalDate kalenderSlut) {
		Data.kalenderSlut = kalenderSlut;
	}

	// ------------------------------------------------------------------ mbridge

	private static ArrayList<String> mbridgeFilenames = new ArrayList<String>();
	/**
	 * File names as written in the *mbridge lines. A second *mbridge command adds to the same
	 * list.
	 */
	public static ArrayList<String> getMbridgeFilenames() {
		return mbridgeFilenames;
	}

	// ------------------------------------------------------------------ results overview

	private static HtmlClass htmlClass = null;
	/**
	 * Made on the first call, so it never returns null; after setHtmlClass(null), the next call
	 * makes a fresh one. ConfigInterpreter puts the club, club number, tournament, fixed-pair
	 * setting and handicap page on this object.
	 */
	public static HtmlClass getHtmlClass() {
		if (htmlClass == null) {
			htmlClass = new HtmlClass();
		}
		return htmlClass;
	}
	/**
	 * Replacing the object drops everything the config put on the old one.
	 */
	public static void setHtmlClass(HtmlClass htmlClass) {
		Data.htmlClass = htmlClass;
	}

	/** the base of the section and personal links of the result site */
	private static String dbfBasic = "";
	/**
	 * Comes from "resultatside:" and stays empty when the config has no such line.
	 */
	public static String getDbfBasic() {
		return dbfBasic;
	}
	public static void setDbfBasic(String dbfBasic) {
		Data.dbfBasic = dbfBasic;
	}

	/** -1: no section is grayed */
	private static int grayedSectionNumber = -1;
	public static int getGrayedSectionNumber() {
		return grayedSectionNumber;
	}
	public static void setGrayedSectionNumber(int grayedSectionNumber) {
		Data.grayedSectionNumber = grayedSectionNumber;
	}

	private static int currentSection = -1;
	public static int getCurrentSection() {
		return currentSection;
	}
	public static void setCurrentSection(int currentSection) {
		Data.currentSection = currentSection;
	}

	private static ArrayList<String> rownames = new ArrayList<String>();
	public static ArrayList<String> getRownames() {
		return rownames;
	}
	public static void setRownames(ArrayList<String> rownames) {
		Data.rownames = rownames;
	}

	/**
	 * 1-based place of the row name in getRownames(), or -1 when it is not there.
	 */
	public static int getRowNumber(String rowname) {
		// Matches with equals, so case counts. With rownames ["A", "B", "C"], "B" has index 1 and
		// gives 2; "X" has index -1 and gives -1.
		int index = rownames.indexOf(rowname);
		return index < 0 ? -1 : index + 1;
	}

	private static ArrayList<HtmlPair> htmlPairs = new ArrayList<HtmlPair>();
	public static ArrayList<HtmlPair> getHtmlPairs() {
		return htmlPairs;
	}
	public static void setHtmlPairs(ArrayList<HtmlPair> htmlPairs) {
		Data.htmlPairs = htmlPairs;
	}

	private static ArrayList<OverviewPair> overviewPairs = new ArrayList<OverviewPair>();
	public static ArrayList<OverviewPair> getOverviewPairs() {
		return overviewPairs;
	}

	private static ArrayList<Pair> pairs = new ArrayList<Pair>();
	public static ArrayList<Pair> getPairs() {
		return pairs;
	}

	// ------------------------------------------------------------------ results from a .bws

	private static String filenameBws = "";
	public static String getFilenameBws() {
		return filenameBws;
	}
	public static void setFilenameBws(String filenameBws) {
		Data.filenameBws = filenameBws;
	}

	private static int numberOfColumns = 0;
	public static int getNumberOfColumns() {
		return numberOfColumns;
	}
	public static void setNumberOfColumns(int numberOfColumns) {
		Data.numberOfColumns = numberOfColumns;
	}

	/**
	 * The bidding of the line with the suit word shown as its symbol, e.g. "Nord 4 Spar 10 Stik"
	 * with the spade symbol in place of "Spar". The first 4 characters are left as they are.
	 */
	public static String getBiddingCardSymbol(BoardNoteLine boardNoteLine) {
		// A suit word is replaced only when it has a space on each side. In "Nord 4 Spar 10 Stik",
		// " Spar " becomes the spade span; a suit word that begins or ends the text stays as plain
		// text.
		String bidding = boardNoteLine.getBidding();
		bidding = bidding.replace(" Spar ", " <span class='spar'>&spades;</span> ");
		bidding = bidding.replace(" Hjerter ", " <span class='hjerter'>&hearts;</span> ");
		bidding = bidding.replace(" Ruder ", " <span class='ruder'>&diams;</span> ");
		bidding = bidding.replace(" Kl\u00f8r ", " <span class='clubs'>&clubs;</span> ");
		return bidding;
	}

	// ------------------------------------------------------------------ Funbridge

	private static String funtype = "A";
	/**
	 * Stays "A" until it is set.
	 */
	public static String getFuntype() {
		return funtype;
	}
	public static void setFuntype(String funtype) {
		Data.funtype = funtype;
	}

	private static String funIndication = "";
	public static String getFunIndication() {
		return funIndication;
	}
	public static void setFunIndication(String funIndication) {
		Data.funIndication = funIndication;
	}

	private static ArrayList<Field> funfields = new ArrayList<Field>();
	public static ArrayList<Field> getFunfields() {
		return funfields;
	}
	public static void setFunfields(ArrayList<Field> funfields) {
		Data.funfields = funfields;
	}

	private static ArrayList<String> funFieldClasses = new ArrayList<String>();
	public static ArrayList<String> getFunFieldClasses() {
		return funFieldClasses;
	}
	public static void setFunFieldClasses(ArrayList<String> funFieldClasses) {
		Data.funFieldClasses = funFieldClasses;
	}

	private static ArrayList<String> funHeadings = new ArrayList<String>();
	/**
	 * ConfigInterpreter.funbridgeLines uses this list's emptiness to sort lines. While it is
	 * empty, lines holding "kode:" are fields and the first other line gives the headings; after
	 * that, every line is a player.
	 */
	public static ArrayList<String> getFunHeadings() {
		return funHeadings;
	}

	private static ArrayList<Spiller> funSpillere = new ArrayList<Spiller>();
	/**
	 * ConfigInterpreter hands this list to FunbridgeConfig.getFunSpillere together with the
	 * headings.
	 */
	public static ArrayList<Spiller> getFunSpillere() {
		return funSpillere;
	}

	// ------------------------------------------------------------------ folder listing

	private static String folderPath = "";
	public static String getFolderPath() {
		return folderPath;
	}
	public static void setFolderPath(String folderPath) {
		Data.folderPath = folderPath;
	}

	private static String folderDiskname = "";
	/**
	 * Comes from the "disknavn:" line of *mappeudskrivning.
	 */
	public static String getFolderDiskname() {
		return folderDiskname;
	}
	public static void setFolderDiskname(String folderDiskname) {
		Data.folderDiskname = folderDiskname;
	}

	private static String folderType = "filer";
	/**
	 * Stays "filer" until it is set.
	 */
	public static String getFolderType() {
		return folderType;
	}
	public static void setFolderType(String folderType) {
		Data.folderType = folderType;
	}

	private static FolderSortering folderSort = FolderSortering.UNDEFINED;
	public static void setFolderSort(FolderSortering folderSort) {
		Data.folderSort = folderSort;
	}

	private static FolderVis folderVis = FolderVis.UNDEFINED;
	public static void setFolderVis(FolderVis folderVis) {
		Data.folderVis = folderVis;
	}

	private static ArrayList<MasterClass> folderMasters = new ArrayList<MasterClass>();
	public static ArrayList<MasterClass> getFolderMasters() {
		return folderMasters;
	}
	/**
	 * Adds to the held list in place, so earlier references to getFolderMasters() see the new
	 * entry.
	 */
	public static void addFolderMaster(MasterClass master) {
		folderMasters.add(master);
	}

	private static ArrayList<String> folderExclusives = new ArrayList<String>();
	public static ArrayList<String> getFolderExclusives() {
		return folderExclusives;
	}
	/**
	 * Adds to the held list in place, so earlier references to getFolderExclusives() see the new
	 * entry.
	 */
	public static void AddExclusive(String exclusive) {
		folderExclusives.add(exclusive);
	}

	/** file names that hold the separator ";" and are left out */
	private static ArrayList<String> folderErrorList = new ArrayList<String>();
	public static void addFolderErrorList(String filename) {
		folderErrorList.add(filename);
	}

	private static ArrayList<DiskInfo> diskInfos = new ArrayList<DiskInfo>();
	public static ArrayList<DiskInfo> getDiskInfos() {
		return diskInfos;
	}
	public static void addDiskInfo(DiskInfo diskInfo) {
		diskInfos.add(diskInfo);
	}

	// ------------------------------------------------------------------ handicap

	/** lines "number;name;handicap" of persons the handicap page does not hold */
	private static ArrayList<String> handicapExtra = new ArrayList<String>();
	/**
	 * Each entry is the text after "ekstra:", such as "7;name;20", added in config order.
	 */
	public static ArrayList<String> getHandicapExtra() {
		return handicapExtra;
	}

	/** the lines of the sign-up file */
	private static ArrayList<String> handicapLines = new ArrayList<String>();
	/**
	 * Replaced as a whole by the lines that ConfigHandicapRead gives for "tilmeldingsfil:", so a
	 * later such line replaces an earlier one.
	 */
	public static ArrayList<String> getHandicapLines() {
		return handicapLines;
	}
	public static void setHandicapLines(ArrayList<String> handicapLines) {
		Data.handicapLines = handicapLines;
	}

	private static ArrayList<HandicapPerson> handicapPersons = new ArrayList<HandicapPerson>();
	public static void setHandicapPersons(ArrayList<HandicapPerson> handicapPersons) {
		Data.handicapPersons = handicapPersons;
	}

	/** number of sign-ups per DBF number */
	private static Map<String, Integer> tilmeldMap = new HashMap<String, Integer>();
	/**
	 * The keys are DBF numbers held as text.
	 */
	public static Map<String, Integer> getTilmeldMap() {
		return tilmeldMap;
	}
	public static void setTilmeldMap(Map<String, Integer> tilmeldMap) {
		Data.tilmeldMap = tilmeldMap;
	}

	/** number of signed-up persons per handicap band */
	private static Map<Integer, Integer> groupMap = new HashMap<Integer, Integer>();
	public static Map<Integer, Integer> getGroupMap() {
		return groupMap;
	}
	public static void setGroupMap(Map<Integer, Integer> groupMap) {
		Data.groupMap = groupMap;
	}
}
