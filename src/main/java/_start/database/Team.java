/*
 * Holds the two pairs that form a team, each with a pair number and a sitting set once by the
 * constructor.
 */
package _start.database;

import common.enums.PairSitting;

public class Team {

	private String pairNames_1 = "";

	public String getPairNames_1() {
		return pairNames_1;
	}

	private PairSitting sitting_1 = PairSitting.UNDEFINED;

	public PairSitting getSitting_1() {
		return sitting_1;
	}

	private String pairNames_2 = "";

	public String getPairNames_2() {
		return pairNames_2;
	}

	private PairSitting sitting_2 = PairSitting.UNDEFINED;

	public PairSitting getSitting_2() {
		return sitting_2;
	}

	private int pairNo_1 = -1;

	public int getPairNo_1() {
		return pairNo_1;
	}

	private int pairNo_2 = -1;

	public int getPairNo_2() {
		return pairNo_2;
	}

	/**
	 * Only numbers and sittings are taken here, so both name fields keep their empty-string start
	 * values.
	 */
	public Team(int pairNo_1, PairSitting sitting_1, int pairNo_2, PairSitting sitting_2) {
		this.pairNo_1 = pairNo_1;
		this.sitting_1 = sitting_1;
		this.pairNo_2 = pairNo_2;
		this.sitting_2 = sitting_2;
	}
}
