/*
 * Ranks every pair of a section within each round and gives the rankings to the section. Each
 * pair's board scores are first summed per round. These sums are then transposed into one list per
 * round, with each pair's total in pair-list order, and for a Mitchell they are also split into
 * North-South and East-West lists. Each per-round list goes to Winnerpositions, and the resulting
 * ScoreItem lists fill the three fields and are set on the section. The scratch list result is
 * shared by the first two steps, and each step clears it after copying.
 */
package _start.database.today;

import _start.database.Pair_bws;
import _start.database.ResultsSection;
import _start.database.TYPE_OF_TOURNAMENT;
import _start.database.info.DBbasicInfo;

import common.log.CommonLog;
import common.winner.ScoreItem;
import common.winner.Winnerpositions;

import java.util.ArrayList;

public class RoundWinners {

	/**
	 * Holds the per-round rankings of non-Mitchell events and stays empty for a Mitchell.
	 */
	private ArrayList<ArrayList<ScoreItem>> winnerResults = new ArrayList<ArrayList<ScoreItem>>();

	public ArrayList<ArrayList<ScoreItem>> getWinnerResults() {
		return winnerResults;
	}

	/**
	 * Holds one list per round, filled only for a Mitchell, as is winnerResultsEW.
	 */
	private ArrayList<ArrayList<ScoreItem>> winnerResultsNS = new ArrayList<ArrayList<ScoreItem>>();

	public ArrayList<ArrayList<ScoreItem>> getWinnerResultsNS() {
		return winnerResultsNS;
	}

	private ArrayList<ArrayList<ScoreItem>> winnerResultsEW = new ArrayList<ArrayList<ScoreItem>>();

	public ArrayList<ArrayList<ScoreItem>> getWinnerResultsEW() {
		return winnerResultsEW;
	}

	
	public RoundWinners(ResultsSection section) {
		CommonLog.logger.info("class//");
		
		ArrayList<ArrayList<Integer>> pairRounds  = new ArrayList<ArrayList<Integer>>();
		ArrayList<ArrayList<Integer>> roundResults= new ArrayList<ArrayList<Integer>>();
		ArrayList<ArrayList<Integer>> roundResultsNS = new ArrayList<ArrayList<Integer>>(); 
		ArrayList<ArrayList<Integer>> roundResultsEW = new ArrayList<ArrayList<Integer>>();
		ArrayList<Integer> result = new ArrayList<Integer>();

		// The steps must run in this order, because rounds can only be read across pairs once
		// every pair's round totals exist.
		getRoundResultsForPairs( pairRounds, result, section);
		
		getRoundResultForRounds( pairRounds, result, roundResults, section, roundResultsNS, roundResultsEW);
		pairRounds  = null;
		
		getRoundWinnerPositions( roundResults, roundResultsNS, roundResultsEW, section);
		roundResults= null;
		
	}

	private void getRoundResultsForPairs(ArrayList<ArrayList<Integer>> pairRounds, ArrayList<Integer> result, ResultsSection section) {
		CommonLog.logger.info("class//");
		
		ArrayList<Pair_bws> pairs = section.getPairs();
		for (int pairNo = 0; pairNo < pairs.size(); pairNo++) {
			Pair_bws p = pairs.get(pairNo);
			ArrayList<Integer> scores = p.getScore();
			getRoundResultsForOnePair( result, scores, p.getPairNo());
			// A clone is stored because result is reused and cleared for the next pair; storing
			// the list itself would leave every entry the same empty list.
			pairRounds.add ((ArrayList<Integer>) result.clone());
			result.clear();

		}

	}

	/**
	 * Sums the scores in blocks of the boards-per-round count. With 3 boards per round and scores
	 * 4,6,2,5,1,0, this gives totals 12 and 6. A trailing block shorter than a full round is never
	 * added.
	 */
	private void getRoundResultsForOnePair(ArrayList<Integer> result, ArrayList<Integer> scores, int pairNo) {
		int roundTotal = 0;
		for (int j = 0; j < scores.size(); j++) {
			roundTotal = roundTotal + scores.get(j);
			if ((j + 1) % DBbasicInfo.getNumberOfBoardsPerRound() == 0) {
				result.add(roundTotal);
				roundTotal = 0;
			}
		}
	}

	private void getRoundResultForRounds( ArrayList<ArrayList<Integer>> pairRounds, ArrayList<Integer> result, ArrayList<ArrayList<Integer>> roundResults, ResultsSection section, ArrayList<ArrayList<Integer>> roundResultsNS, ArrayList<ArrayList<Integer>> roundResultsEW) {
		CommonLog.logger.info("class//");

		ArrayList<Integer> resultNS = new ArrayList<Integer>();
		ArrayList<Integer> resultEW = new ArrayList<Integer>();

		// The round count is taken from the first pair. So the section needs at least one pair,
		// and every pair needs at least that many round totals, or get throws.
		for (int roundNo = 0; roundNo < pairRounds.get(0).size(); roundNo++) {
			getRoundResultsForOneRound( pairRounds, result, roundNo, section, resultNS, resultEW);
			roundResults.add( (ArrayList<Integer>) result.clone());
			result.clear();
			roundResultsNS.add( (ArrayList<Integer>) resultNS.clone());
			roundResultsEW.add( (ArrayList<Integer>) resultEW.clone());
			resultNS.clear();
			resultEW.clear();
		}
		
	}

	private void getRoundResultsForOneRound(ArrayList<ArrayList<Integer>> pairRounds, ArrayList<Integer> result, int roundNo, ResultsSection section, ArrayList<Integer> resultNS, ArrayList<Integer> resultEW) {
		for (int pairNo = 0; pairNo < pairRounds.size(); pairNo++) {
			ArrayList<Integer> roundArray = pairRounds.get(pairNo);
			Integer roundResult = roundArray.get(roundNo);
			
			result.add(roundResult);
			
			// List positions below getHighestNSvalue count as North-South and the rest as
			// East-West, so all North-South pairs must come first. With a value of 8, positions 0
			// to 7 are North-South. For other event types, resultNS and resultEW stay empty.
			if ( DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.MITCHELL) {
				if ( section.getHighestNSvalue() <= pairNo) {
					resultEW.add( roundResult );
				}
				else {
					resultNS.add( roundResult );
				}
				
			}
		}
	}

	private void getRoundWinnerPositions( ArrayList<ArrayList<Integer>> roundResults, ArrayList<ArrayList<Integer>> roundResultsNS, ArrayList<ArrayList<Integer>> roundResultsEW, ResultsSection section) {
		Winnerpositions winnerpositions;
		// A Mitchell ranks each side on its own, so winnerResults stays empty; other events rank
		// everyone together.
		if ( DBbasicInfo.getType_OF_TOURNAMENT() != TYPE_OF_TOURNAMENT.MITCHELL ) {
			for (int roundNo = 0; roundNo < roundResults.size(); roundNo++) {
				ArrayList<Integer> roundResult = roundResults.get(roundNo);
				winnerpositions = new Winnerpositions( roundResult, roundNo );
				winnerResults.add( winnerpositions.getScoreOriginalPosition() );
			}
			winnerpositions = null;
		}
		else {
			for (int roundNo = 0; roundNo < roundResultsNS.size(); roundNo++) {
				ArrayList<Integer> roundResult = roundResultsNS.get(roundNo);
				winnerpositions = new Winnerpositions( roundResult, roundNo );
				winnerResultsNS.add( winnerpositions.getScoreOriginalPosition() );
			}
			for (int roundNo = 0; roundNo < roundResultsEW.size(); roundNo++) {
				ArrayList<Integer> roundResult = roundResultsEW.get(roundNo);
				winnerpositions = new Winnerpositions( roundResult, roundNo );
				winnerResultsEW.add( winnerpositions.getScoreOriginalPosition() );
			}
			winnerpositions = null;
		}

		// All three lists are set on the section whatever the event type, and the lists that do
		// not apply are empty.
		section.setRoundResults( winnerResults );
		section.setRoundResultsNS( winnerResultsNS );
		section.setRoundResultsEW( winnerResultsEW );
	}

}
