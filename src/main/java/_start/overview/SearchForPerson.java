package _start.overview;

import common.Data;

import java.util.ArrayList;

public class SearchForPerson {

	OverviewPair overviewPair = null;

	public OverviewPair getOverviewPair() {
		return overviewPair;
	}

	/**
	 * Find the pair from the overview.
	 * If no match is found, players with id "0" are marked as dead.
	 * @param personNumber
	 * @param pair
	 * @param overviewPairs
	 */
	public SearchForPerson(int personNumber, HtmlPair pair,
			ArrayList<OverviewPair> overviewPairs) {
		
		int person_id_pair = -1;
		person_id_pair = getPersonId(personNumber, pair, person_id_pair);

		// Matches are tried in order: by id, then zero-id marking, then partner change. The
		// zero-id step only sets dead flags and never sets overviewPair, so getOverviewPair can
		// still return null.
		findNormalMatch(personNumber, overviewPairs, person_id_pair);

		if ( overviewPair == null ) {
			
			findDeadPersonMatch(pair, overviewPairs);
			
			if ( overviewPair == null ) {
				
				findPartnerChangeMatch(pair, overviewPairs);
				
			}
			
		}

	}

	private void findPartnerChangeMatch(HtmlPair pair,
			ArrayList<OverviewPair> overviewPairs) {
		

	}

	/**
	 * Compare the person id (from overview) with the one found in the html page
	 * @param personNumber
	 * @param overviewPairs
	 * @param person_id_pair 
	 */
	private void findNormalMatch(int personNumber,
			ArrayList<OverviewPair> overviewPairs, int person_id_pair) {

		int person_id_overview = -1;
		
		int numberOfPairs = Data.getHtmlClass().getPairPerRow() * Data.getRownames().size();

		for (int i = 0; i < overviewPairs.size(); i++) {
			
			OverviewPair op = overviewPairs.get( i );
			
			int x = i - (i / numberOfPairs) * numberOfPairs;
			
			switch (personNumber) {
			case 1:
				person_id_overview = op.getOriginalid_1();
				break;
			case 2:
				person_id_overview = op.getOriginalid_2();
				break;
			default:
				throw new IllegalArgumentException("Overview.searchForPerson = " + personNumber);
			}
			// The first overview pair with the same original id wins, and later duplicates are
			// ignored.
			if (person_id_pair == person_id_overview) {
				overviewPair = op;
				break;
			}
		}
	}

	/**
	 * personNumber must be 1 or 2, or IllegalArgumentException is thrown. The incoming third
	 * argument is always overwritten.
	 */
	private int getPersonId(int personNumber, HtmlPair pair, int pair_id_pair) {
		switch (personNumber) {
		case 1:
			pair_id_pair = pair.getPair1_id();
			break;
		case 2:
			pair_id_pair = pair.getPair2_id();
			break;
		default:
			throw new IllegalArgumentException("SearchForPerson = " + personNumber);
		}
		return pair_id_pair;
	}

	/**
	 * Find if the PersonId has the value "0".
	 * Marks that player as "dead".
	 * @param pair
	 * @param overviewPairs
	 */
	private void findDeadPersonMatch(HtmlPair pair,
			ArrayList<OverviewPair> overviewPairs) {
		
		// Each player is checked on its own, so both can be marked dead.
		if ( pair.getPair1_id() == 0 ) {
			pair.setDead1(true);
		}
		if ( pair.getPair2_id() == 0 ) {
			pair.setDead2(true);
		}

	}
}
