/*
 * Ranks the scores of one round: the constructor wraps each score in a ScoreItem,
 * prepareWinnerPosition sorts the items by points in descending order and assigns shared positions
 * to ties, and then logs the sorted points. The sorted list is the only stored state.
 * getScoreOriginalPosition rebuilds the input order from the order value each item records before
 * sorting. getWinnerColorClass maps an index to a class name string.
 */
package common.winner;

import common.log.CommonLog;

import java.util.ArrayList;
import java.util.Arrays;

public class Winnerpositions {

	private ArrayList<ScoreItem> scoreItems = new ArrayList<ScoreItem>();

	/**
	 * Returns the stored list itself, sorted by points, not a copy.
	 */
	public ArrayList<ScoreItem> getScoreWinnerPosition() {
		return scoreItems;
	}

	public ArrayList<ScoreItem> getScoreOriginalPosition() {
		// The shallow clone shares its ScoreItem objects with scoreItems, so only the list order
		// differs; the bubble sort below puts order values back in ascending sequence, which is
		// the input sequence.
		ArrayList<ScoreItem> originalOrder = (ArrayList<ScoreItem>)scoreItems.clone();
		boolean goOn = true;
		while(goOn) {
			goOn = false;
		    for (int i = 1; (i < originalOrder.size()); i++) {
		      ScoreItem previousItem = originalOrder.get(i-1);
		      ScoreItem currentItem = originalOrder.get(i);
		      if(previousItem.getOrder() > currentItem.getOrder()) {
		    	  originalOrder.set(i-1, currentItem);
		    	  originalOrder.set(i, previousItem);
		    	  goOn = true;
		      }
		      
		    }
		}
		
		return originalOrder;
	}
	
	//Three color classes, looked up by winner position minus one: index 0 is first place.
	private static ArrayList<String> winnerColorClass = new ArrayList<String>(
			Arrays.asList("winnerRed", "winnerYellow", "winnerGreen")); 

	
	public static String getWinnerColorClass(int winnerposition) {
		// Indexes 0 to 2 get a class name; any larger value yields an empty string.
		if (winnerposition < winnerColorClass.size()) {
			return winnerColorClass.get(winnerposition);
		}
		else
		{
			return "";
		}
	}



	public Winnerpositions(ArrayList<Integer> scores, int roundNo) {
		if (roundNo == 0) {
			CommonLog.logger.info("class//");
		}

		this.scoreItems.clear();
		// Preparing victory list
		for (int i = 0; i < scores.size(); i++) {
			// Each item's id is its index in scores.
			ScoreItem scoreItem = new ScoreItem(i, scores.get(i));
			this.scoreItems.add(scoreItem);
		}

		this.prepareWinnerPosition(roundNo);

	}

	private void prepareWinnerPosition(int roundNo) {

		// Remember the original order, then sort by score points
		for (int i=0; i < scoreItems.size(); i++){
			scoreItems.get(i).setOrder(i);
		}
		boolean goOn = true;
		while(goOn) {
			goOn = false;
		    for (int i = 1; (i < scoreItems.size()); i++) {
		      ScoreItem previousItem = scoreItems.get(i-1);
		      ScoreItem currentItem = scoreItems.get(i);
		      // Swapping only on a strict less-than keeps tied scores in their input order.
		      if (previousItem.getPoints() < currentItem.getPoints()) {
		    	  scoreItems.set(i-1, currentItem);
		    	  scoreItems.set(i, previousItem);
		    	  goOn = true;
		      }
		      
		    }
		}
		

		// Set winnerpositions
		this.setWinnerPositions(0, 0, 1, 0);

		// Sorted points, padded to two characters
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < scoreItems.size(); i++) {
			ScoreItem scoreItem = scoreItems.get(i);
			int points = scoreItem.getPoints();
			// Single-digit values get a leading space, so 7 becomes " 7 - " and 12 becomes "12 -
			// ".
			if (points < 10) {
				sb.append(" " + points + " - ");
			} else {
				sb.append(points + " - ");
			}
		}

		// Logger
		CommonLog.logger.info("message//Round " + (roundNo + 1) + ". " + sb.toString());
		sb = null;
		return;
	}

	/**
	 * 
	 * <code>numberOfRelegates</code> How many participants need be relegated, 0 means none
	 * <code>pointer</code> Pointer to index
	 * <code>winnerPosition</code> Current winner position
	 * <code>doubleValues</code> How many participants so far share the current winner
	 * position.
	 * 
	 */
	private void setWinnerPositions(int numberOfRelegates, int pointer,
			int winnerPosition, int doubleValues) {

		ScoreItem upperValue = null;
		ScoreItem lowerValue = null;

		// The last item has no lower neighbour, so the else branch gives it the current position;
		// with an empty list that branch reads index 0 and throws IndexOutOfBoundsException.
		if (pointer < scoreItems.size() - 1) {
			upperValue = scoreItems.get(pointer);
			lowerValue = scoreItems.get(pointer + 1);
			if (upperValue.getPoints() > lowerValue.getPoints()) {
				upperValue.setWinnerPosition(winnerPosition);
				// The next distinct score skips one place for each tie: sorted points 10, 7, 7, 3
				// yield positions 1, 2, 2, 4.
				winnerPosition = winnerPosition + 1 + doubleValues;

				doubleValues = 0;
				pointer++;
				setWinnerPositions(numberOfRelegates, pointer, winnerPosition,
						doubleValues);

			} else if (upperValue.getPoints() == lowerValue.getPoints()) {
				upperValue.setWinnerPosition(winnerPosition);
				pointer++;
				doubleValues++;
				setWinnerPositions(numberOfRelegates, pointer, winnerPosition,
						doubleValues);
			}

		} else {
			scoreItems.get(pointer).setWinnerPosition(winnerPosition);
			// Only the last item can be flagged as relegated, and only when numberOfRelegates is
			// positive.
			if (numberOfRelegates > 0)
				scoreItems.get(pointer).setRelegate(true);
		}
	}

}
