/*
 * Converts a score difference to IMPs on the WBF scale; the constructor does all the work and
 * getImpPoints returns the result. The sign of the score is dropped, so the result is always the
 * IMP count for its absolute value, from 0 to 24.
 */
package _start.database;

import common.log.CommonLog;

public class ImpCalculating {

	public int getImpPoints() {
		return impPoints;
	}

	/**
	 * Every path through the constructor either overwrites this -1 or throws.
	 */
	private int impPoints = -1;

	public ImpCalculating(int score) {

		CommonLog.logger.info("heading//");

		// Imp conversion according to the WBF scale
		int scoreABS = Math.abs(score);

		// Integer division picks the hundred band, which selects a case; the thresholds inside a
		// case split the band. For example a score of -460 gives 460, band 4, and since 460 is not
		// below 430 the result is 10.
		int branchValue = scoreABS / 100;

		switch (branchValue) {
		case 0:
			if (scoreABS < 20)
				impPoints = 0;
			else if (scoreABS < 50)
				impPoints = 1;
			else if (scoreABS < 90)
				impPoints = 2;
			else
				impPoints = 3;
			break;
		case 1:
			if (scoreABS < 130)
				impPoints = 3;
			else if (scoreABS < 170)
				impPoints = 4;
			else
				impPoints = 5;
			break;
		case 2:
			if (scoreABS < 220)
				impPoints = 5;
			else if (scoreABS < 270)
				impPoints = 6;
			else
				impPoints = 7;
			break;
		case 3:
			if (scoreABS < 320)
				impPoints = 7;
			else if (scoreABS < 370)
				impPoints = 8;
			else
				impPoints = 9;
			break;
		case 4:
			if (scoreABS < 430)
				impPoints = 9;
			else
				impPoints = 10;
			break;
		case 5:
			impPoints = 11;
			break;
		case 6:
		case 7:
		case 8:
			if (scoreABS < 750)
				impPoints = 12;
			else
				impPoints = 13;
			break;
		case 9:
		case 10:
			impPoints = 14;
			break;
		case 11:
		case 12:
			impPoints = 15;
			break;
		case 13:
		case 14:
			impPoints = 16;
			break;
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
			// For example 1760 falls in band 17 and is not below 1750, so it gives 18 IMPs.
			if (scoreABS < 1750)
				impPoints = 17;
			else
				impPoints = 18;
			break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			if (scoreABS < 2250)
				impPoints = 19;
			else
				impPoints = 20;
			break;
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
			impPoints = 21;
			break;
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
			impPoints = 22;
			break;
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
			impPoints = 23;
			break;
		// Bands above 39 are 4000 or more and give 24. A band below 0 only arises for
		// Integer.MIN_VALUE, whose Math.abs stays negative, and that throws.
		default:
			if (branchValue > 39)
				impPoints = 24;
			else
				throw new IllegalArgumentException("Unexpected value: " + branchValue);
		} // switch

	} // constructor

} // class
