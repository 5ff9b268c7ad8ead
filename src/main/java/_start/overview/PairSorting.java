/*
 * Sorts the shared pair list from Data in place with a bubble sort, by row number and then pair
 * number at index playedSecNo of each pair's section lists. Each pass compares neighbours;
 * shiftPairs swaps them and sets goOn, so passes repeat until one makes no swap.
 */
package _start.overview;

import common.Data;
import common.log.CommonLog;

import java.util.ArrayList;

/**
 * Sorts the pairs by row number and pair number in the played section.
 */
public class PairSorting {

	
	
	private boolean goOn = true;

	public PairSorting(int playedSecNo) {

		CommonLog.logger.info("heading//");
		ArrayList<Pair> pairs = Data.getPairs();
		goOn = true;
		while (goOn) {
			
			// Cleared per pass; with fewer than two pairs no swap can occur.
			goOn = false;
			for (int index = 1; index < pairs.size(); index++) {
				
				Pair p1 = pairs.get( index-1 );
				
				Pair p2 = pairs.get( index );
				
				ArrayList<Integer> rowNumbers = p1.getSectionRowNumbers();
				System.out.println (p1.getName1() + " - " + p2.getName2() );
				for (Integer integer : rowNumbers) {
					System.out.println(integer);
				}
				int rowNo1 = p1.getSectionRowNumbers().get( playedSecNo );
				
				int rowNo2 = p2.getSectionRowNumbers().get( playedSecNo );
				
				int pairNo_1 = p1.getSectionPairNumbers().get( playedSecNo );
				
				int pairNo_2 = p2.getSectionPairNumbers().get( playedSecNo );
				
				if (rowNo1 > rowNo2) {
					
					shiftPairs ( index, p1, p2, pairs );
					
				} else {
					
					// Equal keys are never swapped, which keeps ties in order and lets the loop
					// end.
					if (rowNo1 == rowNo2 ) {
						
						if (pairNo_1 > pairNo_2 ) {
							
							shiftPairs ( index, p1, p2, pairs );
							
						}
						
					}
					
				}
				
			}
			
		}
		

	}

	/**
	 * Swaps the pairs in the Pairs list
	 * @param index
	 * @param p1
	 * @param p2
	 * @param pairs
	 */
	private void shiftPairs(int index, Pair p1, Pair p2, ArrayList<Pair> pairs) {
		
		pairs.set( index - 1, p2 );
		
		pairs.set( index, p1 );
		
		goOn = true;
		
	}

}
