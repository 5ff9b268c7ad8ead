package common;

import _start.database.Pair_bws;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Sorts the pairs in place by section, then by pair number, then N/S before E/W (a Mitchell may
 * number an N/S pair and an E/W pair alike).
 */
public class SortPairs {

	public SortPairs(ArrayList<Pair_bws> pairs) {
		pairs.sort(Comparator.comparingInt(Pair_bws::getSection).thenComparingInt(Pair_bws::getPairNo)
				.thenComparing(Pair_bws::getDirection, Comparator.reverseOrder()));
	}
}
