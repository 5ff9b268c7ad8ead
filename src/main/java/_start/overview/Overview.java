/*
 * Builds a club tournament's pair results by fetching and scraping result pages. When pair numbers
 * are not stable between sections, it also links each later section's pairs to the pairs of the
 * first section. Every fetch replaces the shared rawInput list, so the constructor's order
 * matters. The basic page yields the sub-club link, and that page is cut down to the tournament's
 * section links. Each link's page is parsed into UrlResult blocks, then into HtmlPair objects,
 * which are sorted and published through Data. The matching step reads those pairs back from Data,
 * places each one through SearchForPerson and AddtoOverviewPair, and keeps pairs it cannot place
 * in the HtmlClass unplaced list.
 */
package _start.overview;

import _start.database.SoFarBws;
import _start.overview.html.HtmlClass;

import common.Data;
import common.log.CommonLog;
import common.out.GetUrl;
import common.out.file.CheckAndMakeFolderExistence;
import common.out.info.InfoMissingClubNameOverview;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * 
 * Primary Objective: Launch of the <i>Chapter Overview</i>.
 * 
 */
public class Overview {

	/**
	 * Lines of the page most recently fetched; getHtml replaces the list on every fetch, and each
	 * parsing step reads whichever page it holds at that moment.
	 */
	private ArrayList<String> rawInput = new ArrayList<String>();
	/**
	 * Row name and section number of the page being parsed; they carry over from one fetched page
	 * to the next, so a page without its own description or section line inherits the previous
	 * values.
	 */
	private String currentRowname = "";
	private int currentSection = -1;
	/**
	 * Relative result links gathered by createDetailsUrlList, each later prefixed with
	 * Data.getDbfBasic() before being fetched.
	 */
	private ArrayList<String> urls = new ArrayList<String>();

	/**
	 * Section number taken from the last section link seen; stays -1 if no link is found.
	 */
	private int numberOfBCsections = -1;
	/**
	 * Played-section count kept as the text read from a title line, e.g. "7".
	 */
	private String playedSections = "";

	/**
	 * Distinct row names in order of first appearance, also published through Data.setRownames.
	 */
	private ArrayList<String> rownames = new ArrayList<String>();

	/**
	 * One UrlResult per result list found in any fetched page; pages append to it, so it holds all
	 * pages' lists at once.
	 */
	private ArrayList<UrlResult> urlResults = new ArrayList<UrlResult>();
	private ArrayList<HtmlPair> unplacedPairs = new ArrayList<HtmlPair>();

	public ArrayList<HtmlPair> getUnplacedPairs() {
		return unplacedPairs;
	}

	/**
	 * Shared by both bubble sorts: a swap sets it so another pass runs.
	 */
	private boolean goOn = false;
	private boolean liFound = false;
	/**
	 * Used by checkForDblSubstituteInFirstSection to note that neither player of a pair could be
	 * recorded.
	 */
	private boolean missingPair = false;

	/**
	 * Class attributes matched with contains(): the first marks where the list of section links
	 * ends, the second opens each result list.
	 */
	private String dbfTournamentHtmlId = "uk-width-4-10 team-players";
	private String dbfResultHtmlId = "bridge uk-list uk-list-striped";

	/**
	 * Parsed pairs, sorted by section, row and pair number before being handed to
	 * Data.setHtmlPairs.
	 */
	private ArrayList<HtmlPair> htmlPairs = new ArrayList<HtmlPair>();

	/**
	 * Scratch arrays reused by createHtmlPairs for each pair block.
	 */
	String[] urlSplit = null;
	String[] pairResult = null;

	private int oldSection = 2;

	public int getOldSection() {
		return oldSection;
	}

	/**
	 * Pairs whose two players are both marked as substitutes and that matched no overview pair.
	 */
	private ArrayList<HtmlPair> dblSubstitutes = new ArrayList<HtmlPair>();

	/**
	 * Stops early, with nothing fetched, when isBitResultError reports the flag bit clear. Each
	 * step below feeds the next through rawInput or Data, so their order is fixed.
	 */
	public Overview() throws IOException {

		if (isBitResultError())
			return;

		CommonLog.logger.info("chapter//Overview");

		HtmlClass htmlClass = Data.getHtmlClass();
		String clubName = Data.getHtmlClass().getClub();
		new CheckAndMakeFolderExistence(clubName);

		// Fills rawInput with the club's basic page, which getCurrentSubClubUrls then searches for
		// the club's own link.
		getBasicDBfHtml(htmlClass);

		getCurrentSubClubUrls(htmlClass); // Direct url information
		// Narrows the sub-club page to the chosen tournament before the section links are read
		// from it.
		getSectionsHtmlList(htmlClass.getTournament());
		createDetailsUrlList();

		createPairsWithResults();

		// Matching across sections runs only when pair numbers change between sections.
		if (!htmlClass.isStablePairNumbers())
			handleUnstablePairNumbers(htmlClass);

		new SoFarBws();
	}

	/**
	 * numberOfPairs is the size of one section: pairs per row times rows, e.g. 8 pairs in 2 rows
	 * gives 16. Because htmlPairs is sorted with section first, its first 16 entries seed one
	 * overview pair each, and every later entry is matched to one of them.
	 */
	private void handleUnstablePairNumbers(HtmlClass htmlClass) {
		int numberOfPairs = htmlClass.getPairPerRow() * Data.getRownames().size();

		ArrayList<HtmlPair> htmlPairs = Data.getHtmlPairs();

		//
		// Create overview pairs from the first numberOfPairs html pairs
		//
		ArrayList<OverviewPair> overviewPairs = Data.getOverviewPairs();
		createOverviewPairs(numberOfPairs, htmlPairs, overviewPairs);

		//
		// Continue with the remaining html pairs
		//
		HtmlPair pair;
		// A change of section is detected against HtmlClass's current section; before the new
		// section's first pair is placed, a single leftover pair from the previous section gets a
		// last chance and the current state is printed.
		for (int i = numberOfPairs; i < htmlPairs.size(); i++) {
			pair = htmlPairs.get(i);

			//
			// Handle a new section
			//
			if (pair.getSectionNumber() != htmlClass.getCurrentSection()) {

				// Present former results
				htmlClass.setCurrentSection(pair.getSectionNumber());
				checkForUnplacedPairs(htmlClass, numberOfPairs, overviewPairs);

				// Prints the row name once per run of overview pairs sharing the same last row
				// name, then each pair's id_1 count.
				String opOld = "";
				for (int j = 0; j < overviewPairs.size(); j++) {
					OverviewPair op = overviewPairs.get(j);
					String opNew = op.getRownames().get(op.getRownames().size() - 1);
					if (opOld.compareTo(opNew) != 0) {
						opOld = opNew;
						System.out.print(" " + opNew + " ");
					}
					System.out.print(op.getId_1().size() + " - ");
				}
				System.out.println();
			}

			// Places the pair in an overview pair, or adds it to HtmlClass's unplaced list.
			getOverviewPair(pair, overviewPairs, htmlClass);
			System.out.println(pair.getName1() + " - " + pair.getPairNumber() + " - " + i + "/" + numberOfPairs);
		}
		// The first pair left unplaced, if any, is logged with the overview pairs.
		if (htmlClass.getUnplacedPairs().size() > 0)
			new LogOverviewPairs(htmlClass.getUnplacedPairs().get(0));
	}

	/**
	 * Acts only when exactly one pair is unplaced; with two or more nothing is tried. section is
	 * the number of the section just finished, so an overview pair with fewer id_1 entries than
	 * that, e.g. 2 entries when entering section 4, takes the lost pair. Only the first such pair
	 * gets it.
	 */
	private void checkForUnplacedPairs(HtmlClass htmlClass, int numberOfPairs, ArrayList<OverviewPair> overviewPairs) {

		// Exactly one pair could not be placed in the previous section
		if (htmlClass.getUnplacedPairs().size() == 1) {

			int section = htmlClass.getCurrentSection() - 1;
			for (int j = 0; j < numberOfPairs; j++) {
				OverviewPair overviewPair = overviewPairs.get(j);
				if (overviewPair.getId_1().size() < section) {
					// try to add the lost pair
					new AddtoOverviewPair(htmlClass.getUnplacedPairs().get(0), overviewPair);

					// Clearing the list keeps the pair from being placed again or logged at the
					// end.
					htmlClass.getUnplacedPairs().clear();
					return;
				}
			}
		}
	}

	private OverviewPair searchForPerson(int personNumber, HtmlPair pair, ArrayList<OverviewPair> overviewPairs) {
		int pair_id_pair = -1;
		int pair_id_overview = -1;

		switch (personNumber) {
			case 1:
				pair_id_pair = pair.getPair1_id();
				break;
			case 2:
				pair_id_pair = pair.getPair2_id();
				break;
			default:
				throw new IllegalArgumentException("Overview.searchForPerson = " + personNumber);
		}

		int numberOfPairs = Data.getHtmlClass().getPairPerRow() * Data.getRownames().size();

		// Here we are searching for identical ids:
		for (int i = 0; i < overviewPairs.size(); i++) {
			OverviewPair overviewPair = overviewPairs.get(i);
			switch (personNumber) {
				case 1:
					pair_id_overview = overviewPair.getOriginalid_1();
					break;
				case 2:
					pair_id_overview = overviewPair.getOriginalid_2();
					break;
				default:
					throw new IllegalArgumentException("Overview.searchForPerson = " + personNumber);
			}

			if (pair_id_pair == pair_id_overview)
				return overviewPair;
		}

		// Check if it is a dead person.
		checkForDeadPerson(pair, overviewPairs);

		// Now we are only searching for the original id:
		for (int i = 0; i < overviewPairs.size(); i++) {
			if (pair_id_pair == overviewPairs.get(i).getOriginalid_1()) {
				return overviewPairs.get(i);
			}
		}

		return null;
	}

	private void checkForDeadPerson(HtmlPair pair, ArrayList<OverviewPair> overviewPairs) {
		if (pair.getPair1_id() == 0)
			pair.setDead1(true);
		if (pair.getPair2_id() == 0)
			pair.setDead2(true);
	}

	/**
	 * Seeds one overview pair per html pair from index 0 to numberOfPersons-1; callers pass the
	 * size of one section, so the list must hold at least that many pairs. The seeding pair's
	 * non-substitute players become the originals that later sections are matched against.
	 */
	private void createOverviewPairs(int numberOfPersons, ArrayList<HtmlPair> htmlPairs,
			ArrayList<OverviewPair> overviewPairs) {

		HtmlPair pair;
		for (int i = 0; i < numberOfPersons; i++) {
			pair = htmlPairs.get(i);

			OverviewPair overviewPair = new OverviewPair();
			new AddtoOverviewPair(pair, overviewPair);

			// case: first pair
			checkForSubstitute_1(true, pair, overviewPair);
			checkForSubstitute_2(true, pair, overviewPair);

			overviewPairs.add(overviewPair);
		}
	}

	/**
	 * 
	 * @param first
	 *            true when the pair is the first placed in the overview pair
	 * @param pair
	 * @param overviewPair
	 */
	private void checkForSubstitute_2(boolean first, HtmlPair pair, OverviewPair overviewPair) {
		// using the original name & the original id

		if (!pair.isSub_2() && first) {
			// Player 2 is recorded as an original only when not marked as substitute; this does
			// not depend on player 1's status.
			overviewPair.setOriginalName2(pair.getName2());
			overviewPair.setOriginalid_2(pair.getPair2_id());
		}
	}

	/**
	 * With first true, records player 1 as original unless marked substitute. With first false it
	 * fills original slots still at -1 for both players from this pair, but only when player 1 is
	 * not a substitute.
	 */
	private void checkForSubstitute_1(boolean first, HtmlPair pair, OverviewPair overviewPair) {

		if (!pair.isSub_1()) { // not a substitute -> its the original bridge
								// player

			if (first) {
				overviewPair.setOriginalName1(pair.getName1());
				overviewPair.setOriginalid_1(pair.getPair1_id());
			} else {
				if (overviewPair.getOriginalid_1() == -1) { // has not bid yet
					if (!pair.isSub_1()) { // the first placed 'new person' is
											// *not* a substitute
						overviewPair.setOriginalid_1(pair.getPair1_id());
						overviewPair.setOriginalName1(pair.getName1());
					}
				}
				if (overviewPair.getOriginalid_2() == -1) { // has not bid yet
					if (!pair.isSub_2()) {
						overviewPair.setOriginalid_2(pair.getPair2_id());
						overviewPair.setOriginalName2(pair.getName2());
					}
				}
			}
		}
	}

	/**
	 * Looks up each player separately and chooses by which were found. Neither found goes to
	 * getMissingPair, only player 2 goes to oneMinusTwoPlus, only player 1 goes to
	 * onePlusTwoMinus, and both found uses player 1's overview pair. A null result leaves the pair
	 * unplaced in HtmlClass rather than added.
	 */
	private OverviewPair getOverviewPair(HtmlPair pair, ArrayList<OverviewPair> overviewPairs, HtmlClass htmlClass) {
		OverviewPair overviewPair_1 = null;
		OverviewPair overviewPair_2 = null;
		OverviewPair overviewPair = null;

		overviewPair_1 = searchPerson(1, pair, overviewPairs);

		if (overviewPair_1 == null) { // Person number 1 could not be found
			overviewPair_2 = searchPerson(2, pair, overviewPairs);

			if (overviewPair_2 == null) { // Person number 1 and person number 2
											// could not be found
				System.out.println(" - person_1 - person_2");
				overviewPair = getMissingPair(pair, overviewPairs, htmlClass);
			} else {
				System.out.println(" - person_1 + person_2");
				overviewPair = oneMinusTwoPlus(pair, overviewPair_2);
			}

		} else { // person number 1 was found

			overviewPair_2 = searchPerson(2, pair, overviewPairs);

			if (overviewPair_2 == null) { // Person number 2 could not be found
				System.out.println(" + person_1 - person_2");
				overviewPair = onePlusTwoMinus(pair, overviewPair_1);

			} else { // person number 1 + number 2 was found
				System.out.println(" + person_1 + person_2");
				overviewPair = overviewPair_1;
			}
		}

		if (overviewPair != null)
			new AddtoOverviewPair(pair, overviewPair);
		else
			htmlClass.getUnplacedPairs().add(pair);

		return overviewPair;
	}

	/**
	 * Wraps SearchForPerson so only its lookup result is kept.
	 */
	private OverviewPair searchPerson(int personNumber, HtmlPair pair, ArrayList<OverviewPair> overviewPairs) {
		SearchForPerson person = new SearchForPerson(personNumber, pair, overviewPairs);
		OverviewPair op = person.getOverviewPair();
		person = null;
		return op;
	}

	/**
	 * First tries to give the pair to the one overview pair that still has no original players.
	 * Failing that, a pair of two substitutes is kept in dblSubstitutes. The result is null in
	 * every case except the first, so such pairs end up unplaced.
	 */
	private OverviewPair getMissingPair(HtmlPair pair, ArrayList<OverviewPair> overviewPairs, HtmlClass htmlClass) {

		OverviewPair overviewPair = null;

		overviewPair = checkForDblSubstituteInFirstSection(pair, overviewPairs);
		if (overviewPair == null) {

			boolean bothSubstitutes = checkForDblSubstitutesInLaterSections(pair);
			if (!bothSubstitutes) {
				checkForPartnerChangedPlaced(pair);
			}
		}

		return overviewPair;
	}

	private void checkForPartnerChangedPlaced(HtmlPair pair) {
		// A partner change is not handled.
	}

	private boolean checkForDblSubstitutesInLaterSections(HtmlPair pair) {
		// both persons are substitutes
		if (pair.isSub_1() && pair.isSub_2()) {
			dblSubstitutes.add(pair);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Counts overview pairs whose two original ids are both still -1. With exactly one, this
	 * pair's non-substitute players become its originals and it is returned; if both players are
	 * substitutes nobody is recorded and it throws. Zero candidates returns null; two or more
	 * throws.
	 */
	private OverviewPair checkForDblSubstituteInFirstSection(HtmlPair pair, ArrayList<OverviewPair> overviewPairs) {
		OverviewPair overviewPair = null;
		ArrayList<OverviewPair> missingPairs = new ArrayList<OverviewPair>();

		// At this stage, an original pair has not been found.
		// Is it because he forgot to bid ?

		for (int index = 0; index < overviewPairs.size(); index++) {
			overviewPair = overviewPairs.get(index);

			if (overviewPair.getOriginalid_1() == -1 && overviewPair.getOriginalid_2() == -1) {
				missingPairs.add(overviewPair);
			}
		}

		if (missingPairs.size() == 1) { // A pair in the section before was not
										// detected.
			overviewPair = missingPairs.get(0);
			// Stays true only if neither player could be recorded below.
			missingPair = true;
			if (!pair.isSub_1()) { // the first placed 'new person' is not a
									// substitute
				overviewPair.setOriginalid_1(pair.getPair1_id());
				overviewPair.setOriginalName1(pair.getName1());

				missingPair = false;
			}

			if (!pair.isSub_2()) {
				overviewPair.setOriginalid_2(pair.getPair2_id());
				overviewPair.setOriginalName2(pair.getName2());

				missingPair = false;
			}

			if (!missingPair) {
				return overviewPair;
			} else {
				throw new IllegalArgumentException("Overview.checkForDblSubstituteInFirstSection(1) = " + pair.getName1()
						+ " - " + pair.getName2());
			}

		} else if (missingPairs.size() == 0) {
			return null;
		} else if (missingPairs.size() > 1) {
			throw new IllegalArgumentException("Overview.checkForDblSubstituteInFirstSection(2) = " + pair.getName1()
					+ " - " + pair.getName2());
		}
		return null;
	}

	/**
	 * Player 2 matched this overview pair but player 1 did not. A substitute player 1 is accepted
	 * as is, and a non-substitute fills an empty slot 1. If slot 1 is taken, the pair is accepted
	 * only when player 1's id is 0, which marks player 1 dead and empties the slot. Any other id
	 * returns null and leaves the pair unplaced.
	 */
	private OverviewPair oneMinusTwoPlus(HtmlPair pair, OverviewPair overviewPair) {

		if (pair.isSub_1()) { // Alle er en erstatter
			return overviewPair;
		}

		else { // Nu har person_1 lige bydt den første gang

			if (overviewPair.getOriginalid_1() == -1) { // Ikke tidligere bud
				overviewPair.setOriginalid_1(pair.getPair1_id());
				overviewPair.setOriginalName1(pair.getName1());

				return overviewPair;
			} else { // må være afgået ved døden
				if (pair.getPair1_id() == 0) {
					overviewPair.setDead1(true);
					overviewPair.setOriginalid_1(-1);
					overviewPair.setOriginalName1("");
					return overviewPair;
				}
			}
		}
		return null;
	}

	/**
	 * Mirror of oneMinusTwoPlus with the players swapped: player 1 matched, player 2 did not, and
	 * slot 2 is checked and reset.
	 */
	private OverviewPair onePlusTwoMinus(HtmlPair pair, OverviewPair overviewPair) {

		if (pair.isSub_2()) { // Alle er en erstatter
			return overviewPair;
		}

		else { // Nu har person_2 lige bydt den første gang

			if (overviewPair.getOriginalid_2() == -1) { // Ikke tidligere bud
				overviewPair.setOriginalid_2(pair.getPair2_id());
				overviewPair.setOriginalName2(pair.getName2());

				return overviewPair;
			} else { // må være afgået ved døden
				if (pair.getPair2_id() == 0) {
					overviewPair.setDead2(true);
					overviewPair.setOriginalid_2(-1);
					overviewPair.setOriginalName2("");

					return overviewPair;
				}
			}
		}

		return null;
	}

	/**
	 * Finds the club's link in the basic page now in rawInput, then replaces rawInput with the
	 * page it points to.
	 */
	private void getCurrentSubClubUrls(HtmlClass htmlClass) throws MalformedURLException, IOException {

		URL url_SubClubHtml = getCurrentClub(htmlClass);
		CommonLog.logger.info("message//Sub club url: " + url_SubClubHtml.getFile());
		getHtml(url_SubClubHtml);
	}

	/**
	 * The basic page address is the configured base followed by the club number.
	 */
	private void getBasicDBfHtml(HtmlClass htmlClass) throws MalformedURLException, IOException {

		String basicHtml_DBf = htmlClass.getDbfBasicHtml() + htmlClass.getDbfClubNo();
		URL url_BasicHtml = new URL(basicHtml_DBf);
		CommonLog.logger.info("message//BASIC html page url_BasicHtml: " + url_BasicHtml.getFile());

		getHtml(url_BasicHtml);
	}

	/**
	 * Replaces rawInput with the part of it that SectionsHtmlList selects for the tournament,
	 * using the tournament html id.
	 */
	private void getSectionsHtmlList(String tournament) {
		SectionsHtmlList list = new SectionsHtmlList(tournament, dbfTournamentHtmlId, rawInput);
		rawInput = list.getResult();
		list = null;
	}

	/**
	 * Returns true, and the constructor stops, when bit 256 of Data.getBitResult() is clear; when
	 * the bit is set it only logs an empty heading and returns false.
	 */
	private boolean isBitResultError() {
		if ((Data.getBitResult() & 256) == 256) {
			CommonLog.logger.info("heading//");
		} else {
			CommonLog.logger.info("message//");
			CommonLog.logger.info("message//No overview started.");
			return true;
		}
		return false;
	}

	/**
	 * Uses the first line containing the club name. The link runs from 6 characters past href=
	 * (skipping href=") to 2 characters before the name (skipping ">). So <a
	 * href="c00000_S2.htm">Club</a> gives c00000_S2.htm, which is appended to the base address.
	 * With no such line it reports the missing name and returns null.
	 */
	private URL getCurrentClub(HtmlClass htmlClass) throws MalformedURLException {
		String club = htmlClass.getClub();
		String clubPartHtml = "";
		String s;
		int fra, til;

		for (int i = 0; i < rawInput.size(); i++) {
			s = rawInput.get(i);

			if (s.contains(club)) { // <a href="c00000_S2.htm">Club</a>
				fra = s.indexOf("href=") + 6;
				til = s.indexOf(club) - 2;
				clubPartHtml = s.substring(fra, til);

				return new URL(htmlClass.getDbfBasicHtml() + clubPartHtml);
			}
		}
		// If not found
		new InfoMissingClubNameOverview(club);
		return null;
	}

	/**
	 * 
	 * Main method
	 * 
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	private void createPairsWithResults() throws MalformedURLException, IOException {

		// Each section link is fetched and parsed on its own; createUrlResults appends to
		// urlResults, so the lists of all pages accumulate before sorting.
		for (int urlNo = 0; urlNo < urls.size(); urlNo++) { // Loop over all
															// urls
			rawInput.clear();
			String urlCurrent = Data.getDbfBasic() + urls.get(urlNo);
			URL url = new URL(urlCurrent);
			getHtml(url);

			createUrlResults(); // containers for results of one url
		}

		// findPairsPerRow reads the pairs in sorted order, so both sorts must run before it.
		sortingUrlResults(); // sort containers by row & section
		separateHtmlResultsForPairs();

		createHtmlPairs();

		sortingHtmlPairs();

		findPairsPerRow();

		Data.setHtmlPairs(htmlPairs);
	}

	/**
	 * Counts leading pairs while pair numbers keep rising; the first number not above its
	 * predecessor ends the first row. Numbers 1,2,3,4,1,... give 4 pairs per row. If the numbers
	 * never drop, HtmlClass is left unchanged.
	 */
	private void findPairsPerRow() {
		int pairNo = -1;
		HtmlPair hp;
		int pairPerRow = 0;

		for (int i = 0; i < htmlPairs.size(); i++) {
			hp = htmlPairs.get(i);

			if (hp.getPairNumber() <= pairNo) {
				HtmlClass htmlClass = Data.getHtmlClass();
				htmlClass.setPairPerRow(pairPerRow);
				Data.setHtmlClass(htmlClass);
				return;
			}

			pairNo = hp.getPairNumber();
			pairPerRow++;
		}
	}

	/**
	 * Bubble sort on section, then row number, then pair number, repeated until a full pass makes
	 * no swap.
	 */
	private void sortingHtmlPairs() {
		goOn = true;
		while (goOn) {
			goOn = false;

			for (int index = 1; index < htmlPairs.size(); index++) {

				HtmlPair htmlPair_0 = htmlPairs.get(index - 1);
				HtmlPair htmlPair_1 = htmlPairs.get(index);

				int section_0 = htmlPair_0.getSectionNumber();
				int section_1 = htmlPair_1.getSectionNumber();

				int rownumber_0 = htmlPair_0.getRownumber();
				int rownumber_1 = htmlPair_1.getRownumber();

				int pairNumber_0 = htmlPair_0.getPairNumber();
				int pairNumber_1 = htmlPair_1.getPairNumber();

				if (section_0 > section_1) { // Section number wrong
					handleHtmlPairShift(index, htmlPair_0, htmlPair_1);
				}

				else if (section_0 == section_1) { // Section number ok

					if (rownumber_0 > rownumber_1) { // Row number wrong
						handleHtmlPairShift(index, htmlPair_0, htmlPair_1);
					}

					else if (rownumber_0 == rownumber_1) { // Row number ok
						if (pairNumber_0 > pairNumber_1) { // Pair number wrong
							handleHtmlPairShift(index, htmlPair_0, htmlPair_1);
						}
					}
				}
			}
		}
	}

	/**
	 * Swaps the two neighbours and requests another pass.
	 */
	private void handleHtmlPairShift(int index, HtmlPair htmlPair_0, HtmlPair htmlPair_1) {
		htmlPairs.set(index - 1, htmlPair_1);
		htmlPairs.set(index, htmlPair_0);
		goOn = true;
	}

	/**
	 * Turns each joined <li> block into an HtmlPair carrying its UrlResult's section and row, the
	 * result link and the pair number, plus both players and four figures.
	 */
	private void createHtmlPairs() {

		String sub_1;
		String sub_2;

		for (int index = 0; index < urlResults.size(); index++) { // for all
																	// urls

			UrlResult urlResult = urlResults.get(index);
			ArrayList<String> urlPairs = urlResult.getUrlPairs();
			logRowAndSectionStart(urlResult);

			for (int indexHtml = 0; indexHtml < urlPairs.size(); indexHtml++) { // all pairs of the url

				String urlPair = urlPairs.get(indexHtml);

				String urlPairResult = getUrlPairResult(urlPair);
				int pairNumber = getPairNumber(urlPair);
				HtmlPair htmlPair = new HtmlPair(urlPairResult, urlResult
						.getSectionNumber(), urlResult.getRowname(), pairNumber);

				setPerson1(urlPair, htmlPair);
				setPerson2(urlPair, htmlPair);

				// The figures sit in the third <div> part; within it, entries 4, 10, 7 and 11 of
				// the split on "<div " hold score, total score, position and total position.
				urlSplit = urlPair.split("<div>");
				pairResult = urlSplit[2].split("<div ");

				htmlPair.setScore(getNumber(pairResult[4]));
				htmlPair.setTotalScore(getNumber(pairResult[10]));
				htmlPair.setPosition(getNumber(pairResult[7]));
				htmlPair.setTotalPosition(getNumber(pairResult[11]));
				htmlPairs.add(htmlPair);

				// Only log data
				// ==================================
				sub_1 = (htmlPair.isSub_1() ? "(S) " : "");
				sub_2 = (htmlPair.isSub_2() ? "(S) " : "");
				logPairInformation(htmlPair, sub_1, sub_2);
			}
		}
	}

	private void logPairInformation(HtmlPair htmlPair, String sub_1, String sub_2) {
		String message;
		message = "HtmlPair: " + htmlPair.getPairNumber() + ". " + sub_1 + htmlPair.getName1() + " ("
				+ htmlPair.getPair1_id() + ")" + " - " + sub_2 + htmlPair.getName2() + "("
				+ htmlPair.getPair2_id() + ")" + " " + htmlPair.getScore() + " ialt " + htmlPair.getTotalScore();
		CommonLog.logger.info("message//" + message);
	}

	private void logRowAndSectionStart(UrlResult urlResult) {
		CommonLog.logger.info("message//- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - ");
		CommonLog.logger.info("message//Section: " + urlResult.getSectionNumber() + " " + urlResult.getRowname());
		CommonLog.logger.info("message//- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - ");
	}

	/**
	 * Takes the text between right"> and </div and removes every comma and dot before parsing, so
	 * 1.234 gives 1234 and 52,5 gives 525. Any other non-digit makes parseInt throw.
	 */
	private int getNumber(String string) {

		String s = string.substring(string.indexOf("right\">") + 7, string.indexOf("</div"));

		s = s.replace(",", "");
		s = s.replace(".", "");
		return Integer.parseInt(s);
	}

	/**
	 * Starts 14 characters after round-button, i.e. the 12-letter word plus 2 more; e.g.
	 * round-button">7</a> gives 7.
	 */
	private int getPairNumber(String s) {
		int fromIndex = s.indexOf("round-button") + 14;
		int to = s.indexOf("</a>", fromIndex);
		int pairNo = Integer.parseInt(s.substring(fromIndex, to));

		return pairNo;
	}

	/**
	 * Returns the href value ending at " class=", but only for blocks containing the team-no
	 * class; otherwise null.
	 */
	private String getUrlPairResult(String html_person) {
		if (html_person.contains("uk-width-1-20 uk-width-small-1-20 team-no"))
			return html_person.substring(html_person.indexOf("href=\"") + 6, html_person.indexOf("\" class=\""));
		return null;
	}

	/**
	 * Splitting on the member-site host leaves player 1's link in part 1. The id runs from DBFNr=
	 * to ">, and the name starts right after the id and its two-character "> and runs up to
	 * </span. A (S) inside the part marks a substitute.
	 */
	private void setPerson1(String html_person, HtmlPair htmlPair) {
		String[] splitString = html_person.split("medlemmer.bridge.dk");
		String bdfNo_1 = splitString[1].substring(splitString[1].indexOf("DBFNr=") + 6, splitString[1]
				.indexOf("\">"));
		String name1 = splitString[1].substring(splitString[1].indexOf(bdfNo_1) + bdfNo_1.length() + 2, splitString[1]
				.indexOf("</span")); // Navn
		int pair1_id = Integer.parseInt(bdfNo_1); // ID
		boolean sub_1 = false;

		sub_1 = splitString[1].contains(">(S)<");

		htmlPair.setName1(name1);
		htmlPair.setPair1_id(pair1_id);
		htmlPair.setSub_1(sub_1);

	}

	/**
	 * Same parsing as setPerson1, applied to part 2 of the split for player 2.
	 */
	private void setPerson2(String html_person, HtmlPair htmlPair) {
		String[] splitString = html_person.split("medlemmer.bridge.dk");
		String bdfNo_2 = splitString[2].substring(splitString[2].indexOf("DBFNr=") + 6, splitString[2]
				.indexOf("\">"));
		String name2 = splitString[2].substring(splitString[2].indexOf(bdfNo_2) + bdfNo_2.length() + 2, splitString[2]
				.indexOf("</span")); // Navn
		int pair2_id = Integer.parseInt(bdfNo_2); // ID
		boolean sub_2 = false;

		sub_2 = splitString[2].contains(">(S)<");

		htmlPair.setName2(name2);
		htmlPair.setPair2_id(pair2_id);
		htmlPair.setSub_2(sub_2);

	}

	/**
	 * Joins the lines of each <li> item into one string per pair. A line with <li> opens an item
	 * and is not itself checked for </li>, so the item runs until a later line contains </li>.
	 * Lines outside items are dropped.
	 */
	private void separateHtmlResultsForPairs() {
		String html_line;

		for (int index = 0; index < urlResults.size(); index++) {

			UrlResult urlResult = urlResults.get(index);
			ArrayList<String> htmlSectionAndRow = urlResult.getHtmlSectionAndRow();
			ArrayList<String> urlPairs = new ArrayList<String>();

			StringBuffer stringBuffer = new StringBuffer();

			// Reset for each UrlResult so an item left open cannot spill into the next block.
			liFound = false;
			html_line = "";

			for (int indexHtml = 0; indexHtml < htmlSectionAndRow.size(); indexHtml++) {

				html_line = htmlSectionAndRow.get(indexHtml);
				if (liFound) {
					if (html_line.contains("</li>")) {
						stringBuffer.append(html_line);
						urlPairs.add(stringBuffer.toString());
						stringBuffer.setLength(0);
						liFound = false;
					} else {
						stringBuffer.append(html_line);
					}
				} else if (html_line.contains("<li>")) {
					stringBuffer.append(html_line);
					liFound = true;
				}
			}

			urlResult.setUrlPairs(urlPairs);
		}
	}

	/**
	 * Bubble sort on row number, then section number; the key order is the reverse of
	 * sortingHtmlPairs.
	 */
	private void sortingUrlResults() {
		goOn = true;
		while (goOn) {
			goOn = false;

			for (int index = 1; index < urlResults.size(); index++) {
				UrlResult result_0 = urlResults.get(index - 1);
				UrlResult result_1 = urlResults.get(index);

				int rownumber_0 = result_0.getRownumber();
				int rownumber_1 = result_1.getRownumber();

				if (rownumber_0 > rownumber_1) { // Row number wrong
					handleUrlResultShift(index, result_0, result_1);
				}

				else if (rownumber_0 == rownumber_1) { // Row number ok
					int sectionNumber_0 = result_0.getSectionNumber();
					int sectionNumber_1 = result_1.getSectionNumber();

					if (sectionNumber_0 > sectionNumber_1) { // Section number
																// wrong
						handleUrlResultShift(index, result_0, result_1);
					}
				}
			}
		}
	}

	private void handleUrlResultShift(int index, UrlResult result_0, UrlResult result_1) {
		urlResults.set(index - 1, result_1);
		urlResults.set(index, result_0);
		goOn = true;
	}

	/**
	 * Scans the current page once. Each line first updates played sections, row name and section,
	 * so a result list is tagged with the values seen up to its opening line. Lines from the one
	 * containing dbfResultHtmlId through the next </ul> form one UrlResult, and a list still open
	 * at page end is dropped.
	 */
	private void createUrlResults() {
		boolean ulFound = false;
		String s;

		liFound = false;
		ArrayList<String> urlResultHtmlLines = new ArrayList<String>();

		// Loop over all rawInput. Very important for gathering row & section
		// number
		for (int index = 0; index < rawInput.size(); index++) {
			s = rawInput.get(index);

			countNumberOfPlayedSections(s);
			countRows(s);
			getCurrentSection(s);

			// <ul class="bridge uk-list uk-list-striped">
			if (s.contains(dbfResultHtmlId)) {
				ulFound = true;
				System.out.println("=============================================");
			}

			if (ulFound) {
				System.out.println(s);
				urlResultHtmlLines.add(s);
				if (s.contains("</ul>")) {
					UrlResult urlResult = new UrlResult(urlResultHtmlLines, currentRowname, currentSection);
					urlResults.add(urlResult); // Collect all results for all
												// urls
					ulFound = false;
					urlResultHtmlLines = new ArrayList<String>();
				}
			}
		}

		// After looping all lines
		HtmlClass htmlClass = Data.getHtmlClass();
		// playedSections holds the last title value across all pages parsed so far.
		htmlClass.setPlayedSections(playedSections);
		Data.setHtmlClass(htmlClass);
	}

	/**
	 * Parses the number after "Resultater efter " (17 characters) up to the next dot: "Resultater
	 * efter 3. sektion" gives 3, which is also stored in Data.
	 */
	private void getCurrentSection(String s) {
		// <p class="uk-text-large">Resultater efter 3. sektion. Runddato 8-5-17
		// - 8-5-17</p>
		if (s.contains("Resultater efter ")) {
			int indexFrom = s.indexOf("Resultater efter ") + 17;
			int indexTo = s.indexOf(".", indexFrom);
			currentSection = Integer.parseInt(s.substring(indexFrom, indexTo));
			Data.setCurrentSection(currentSection);
		}
	}

	/**
	 * The row name is the text after the first ", " up to </div>, e.g. "Spil 1-6, C-Raekke" gives
	 * C-Raekke. The list is searched only when the name differs from the current one, and a new
	 * name is appended and republished.
	 */
	private void countRows(String s) {
		// <div class="description">Spil 1-6, C-Raekke</div>
		String rowname;
		if (s.contains("\"description\"")) {
			int index;
			rowname = s.substring(s.indexOf(", ") + 2, s.indexOf("</div>"));
			if (currentRowname.compareTo(rowname) != 0) {
				currentRowname = rowname;
				for (index = 0; index < rownames.size(); index++) {
					if (rownames.get(index).compareTo(currentRowname) == 0)
						break;
				}
				if (index == rownames.size()) { // No current rowname found.
												// Add one.
					rownames.add(currentRowname);

					Data.setRownames(rownames);
				}
			}
			return;
		}
	}

	/**
	 * If "efter" is missing, indexOf gives -1 and index becomes 5, so the index > 5 test skips the
	 * line. Otherwise "Resultater efter 7. sektion." gives the text 7.
	 */
	private void countNumberOfPlayedSections(String s) {
		// <div class="title">Resultater efter 7. sektion.</div>
		if (s.contains("\"title\"")) {
			int index = s.indexOf("efter") + 6;
			if (index > 5) {
				String section = s.substring(index, s.indexOf(". sektion"));
				if (playedSections.compareTo(section) != 0)
					playedSections = section;
			}
		}
	}

	/**
	 * Gathers the club result urls found before the tournament html id.
	 */
	private void createDetailsUrlList() {

		for (int i = 0; i < rawInput.size(); i++) {
			String s = rawInput.get(i);

			// Links after the tournament html id line are not gathered.
			if (s.contains(dbfTournamentHtmlId)) {
				break;
			}

			// Gather number of section
			if (s.contains("&section")) { // <a
											// href="/bridge/_ttresults.php?club=c00000&year=2007&section=7&subsection=1">
				countNumberOfSections(s);
				// numberOfBCsections has just been set to this link's section number, so it ends
				// as the number of the last link gathered.
				String url = getUrl(s);
				urls.add(url);
				CommonLog.logger.info("message//Gathered club result url: " + url);
			}
		}
		HtmlClass htmlClass = Data.getHtmlClass();
		htmlClass.setNumberOfBCsections(numberOfBCsections);
	}

	private void countNumberOfSections(String s) {
		int section = getSection(s);

		if (numberOfBCsections != section) {
			numberOfBCsections = section;
		}
	}

	/**
	 * Skips href=" and stops at ">, giving the relative address that createPairsWithResults later
	 * prefixes.
	 */
	private String getUrl(String s) {
		return s.substring(s.indexOf("href") + 6, s.indexOf("\">"));
	}

	/**
	 * Starts 8 characters past the first "section", skipping section=. For the example link, the
	 * text 7&subsection=1 is cut at & to give 7.
	 */
	private int getSection(String s) { // <a
										// href="/bridge/_ttresults.php?club=c00000&year=2007&section=7&subsection=1">
		String section = s.substring(s.indexOf("section") + 8, s.indexOf("\">"));
		// The number ends at a following parameter such as &subsection=1
		if (section.contains("&"))
			section = section.substring(0, section.indexOf("&"));
		return Integer.parseInt(section);
	}

	/**
	 * Every call replaces rawInput with the lines of the given page.
	 */
	private void getHtml(URL url) throws IOException {

		GetUrl getUrl = new GetUrl(url);
		rawInput = getUrl.getUrlInput();
		getUrl = null;
	}
}
