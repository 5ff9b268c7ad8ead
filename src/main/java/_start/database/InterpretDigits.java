/*
 * Holds one board result decoded digit by digit and computes its bridge score and a readable text
 * of the contract. InterpretOneLine fills the fields through the setters, then calls
 * getCalculatedScore and getBidding. getCalculatedScore sets the vulnerability flag that the
 * private scoring helpers read, so it must run before any of them. Scores are computed from the
 * declarer's side and then given the sign of the NS view.
 */
package _start.database;

import common.Status;

public class InterpretDigits {

	private String cornerOfWorld = "";

	public void setCornerOfWorld(String cornerOfWorld) {
		this.cornerOfWorld = cornerOfWorld;
	}

	private String original = "";

	/**
	 * Left UNDEFINED when the seat digit is unknown; the side is then never vulnerable and the
	 * score is not sign-flipped.
	 */
	private WhichSide whichSide = WhichSide.UNDEFINED;

	private int demandedTricks;

	public void setWhichSide(WhichSide whichSide) {
		this.whichSide = whichSide;
	}

	public void setDemandedTricks(int demandedTricks) {
		this.demandedTricks = demandedTricks;
	}

	public void setWonTricks(int wonTricks) {
		this.wonTricks = wonTricks;
	}

	private int wonTricks;

	private String cardColor = "";

	public void setCardColor(String cardColor) {
		this.cardColor = cardColor;
	}

	private String doubleInfo = "";

	public void setDoubleInfo(String doubleInfo) {
		this.doubleInfo = doubleInfo;
	}

	private String bidding = "";

	public void setBidding(String bidding) {
		this.bidding = bidding;
	}

	private int whichCharge = 0; // Value of one trick in the chosen suit

	public void setWhichCharge(int whichCharge) {
		this.whichCharge = whichCharge;
	}

	public Status getErrorState() {
		return errorState;
	}

	private Status errorState = Status.NOERROR;

	public void setErrorState(Status errorState) {
		this.errorState = errorState;
	}

	/**
	 * Set at the start of getCalculatedScore and read by all the private scoring helpers.
	 */
	private Boolean isInZone = false;

	/**
	 * Its getValue() is used as a multiplier; the code handles 1, 2 and 4, with 2 and 4 treated as
	 * doubled and redoubled.
	 */
	private WhichPenalty penalty = WhichPenalty.NOPENALTY;

	public void setPenalty(WhichPenalty penalty) {
		this.penalty = penalty;
	}

	public InterpretDigits(String original) {
		this.original = original;
	}

	public String getBidding() {

		// For "pass" and "time" the text set by the caller ("pas" or "tid") is returned unchanged.
		if (original.compareTo("pass") == 0) {
			return this.bidding;
		}

		if (original.compareTo("time") == 0) {
			return this.bidding;
		}

		if (errorState == Status.ERROR) {
			return "Fejl";
		}

		// For example seat Nord, level 4, Spar, doubled, 9 tricks gives "Nord 4 Spar D 9 Stik".
		this.bidding = cornerOfWorld + " " + demandedTricks + " " + cardColor + " ";

		if (doubleInfo.length() > 0)// If there is information about a doubled
			bidding = bidding + doubleInfo + " ";

		bidding = bidding + wonTricks + " Stik";

		return this.bidding;
	}

	public int getCalculatedScore(Zone zone) {

		// Who are in the zone
		if (whichSide == WhichSide.NS && (zone == Zone.NS || zone == Zone.BOTH )
				|| whichSide == WhichSide.EW && (zone == Zone.EW || zone == Zone.BOTH )) {
			isInZone = true;

		} else
			isInZone = false;

		int scoreResult = 0;

		// The contract is made when the tricks won reach the level plus the six-trick book, e.g.
		// level 4 needs 10.
		if (demandedTricks + 6 <= wonTricks) {
			scoreResult = getResultForWonContract();
		} else {

			scoreResult = getResultForNotWonContract();
		}

		int absoluteScore = Math.abs(scoreResult);

		// The helpers score from the declarer's side; for EW the sign is flipped, so positive
		// always means a gain for NS.
		if (whichSide == WhichSide.EW) {

			if (scoreResult > 0)
				scoreResult = -absoluteScore;
			else
				scoreResult = absoluteScore;
		}

		return scoreResult;
	}

	private int getResultForWonContract() {

		// No trump is charged 40 per trick and then reduced by 10 for every trick after the first:
		// 3NT gives 120 - 20 = 100.
		int result = whichCharge * demandedTricks * penalty.getValue();

		if (whichCharge == 40) {
			result = (result - (10 * (demandedTricks - 1) * penalty.getValue()));
		}

		// Trick points of 100 or more are a game and get the game bonus; otherwise the 50
		// partscore bonus is added first. For example 4 Spar made exactly, not vulnerable, with
		// multiplier 1, gives 120 + 300 = 420.
		if (result > 99) {
			if (isInZone == true) {
				result = getCalculatedScore(result, true, true);
			} else {
				result = getCalculatedScore(result, false, true);
			}
		} else {

			result = result + 50; // Partscore

			if (isInZone == true) {
				result = getCalculatedScore(result, true, false);
			} else {
				result = getCalculatedScore(result, false, false);
			}
		} // if result

		// The fixed bonus for a doubled (50) or redoubled (100) contract that was made.
		switch (penalty.getValue()) {
		case 2:
			result += 50;
			break;
		case 4:
			result += 100;
			break;
		}
		// penalty

		switch (demandedTricks) {
		// Slam bonuses: level 6 adds 500, or 750 vulnerable; level 7 adds 1000, or 1500
		// vulnerable.
		case 6:
			if (isInZone == true)
				result += 750;
			else
				result += 500;
			break;
		case 7:
			if (isInZone == true)
				result += 1500;
			else
				result += 1000;
			break;
		}
		return result;
	}

	/**
	 * Adds the game bonus when asked, then the overtricks. Undoubled overtricks score the suit's
	 * trick value, with no trump cut back to 30 each; doubled or redoubled ones score 50 times the
	 * multiplier, or 100 times vulnerable, e.g. one doubled vulnerable overtrick adds 200.
	 */
	private int getCalculatedScore(int result, Boolean zone, Boolean bonus) {

		if (bonus == true)// Game or more
		{
			if (zone == true)
				result += 500;
			else
				result += 300;
		}

		if (penalty.getValue() == 1) {
			result = result + (whichCharge * (wonTricks - (demandedTricks + 6)));
			if (whichCharge == 40)
				result = (result - (10 * (wonTricks - (demandedTricks + 6))));
		} else if (zone == true) {
			result += (wonTricks - (demandedTricks + 6)) * (100 * penalty.getValue());
		} else {
			result += (wonTricks - (demandedTricks + 6)) * (50 * penalty.getValue());
		}

		return result;

	}// Method

	private int getResultForNotWonContract() {

		int result = 0;

		// Undertricks are charged one step at a time; each step adds its own amount to the
		// negative total.
		int underTrick = (demandedTricks + 6) - wonTricks;

		// First under trick
		if (underTrick >= 1) {
			// The first undertrick costs 50/100 undoubled, 100/200 doubled and 200/400 redoubled
			// (not vulnerable/vulnerable).
			switch (penalty.getValue()) {
			case 1:
				if (isInZone == true)
					result -= 100;
				else
					result -= 50;
				break;
			case 2:
				if (isInZone == true)
					result -= 200;
				else
					result -= 100;
				break;
			case 4:
				if (isInZone == true)
					result -= 400;
				else
					result -= 200;
				break;
			}
		}

		// Second under trick
		if (underTrick >= 2) {
			// The second and third undertricks cost more when doubled; for example doubled not
			// vulnerable down 3 gives -100 - 200 - 200 = -500.
			switch (penalty.getValue()) {
			case 1:
				if (isInZone == true)
					result -= 100;
				else
					result -= 50;
				break;
			case 2:
				if (isInZone == true)
					result -= 300;
				else
					result -= 200;
				break;
			case 4:
				if (isInZone == true)
					result -= 600;
				else
					result -= 400;
				break;
			}
		}

		// Third under trick
		if (underTrick >= 3) {
			switch (penalty.getValue()) {
			case 1:
				if (isInZone == true)
					result -= 100;
				else
					result -= 50;
				break;
			case 2:
				if (isInZone == true)
					result -= 300;
				else
					result -= 200;
				break;
			case 4:
				if (isInZone == true)
					result -= 600;
				else
					result -= 400;
				break;
			}
		}

		// Fourth and later under tricks
		if (underTrick > 3) {
			// x counts the undertricks beyond the third, each charged the same fixed amount.
			int x = underTrick - 3;
			switch (penalty.getValue()) {
			case 1:
				if (isInZone == true)
					result -= 100 * x;
				else
					result -= 50 * x;
				break;
			case 2:
				if (isInZone == true)
					result -= 300 * x;
				else
					result -= 300 * x;
				break;
			case 4:
				if (isInZone == true)
					result -= 600 * x;
				else
					result -= 600 * x;
				break;
			}
		}
		return result;
	}

} // class
