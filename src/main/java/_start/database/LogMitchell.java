package _start.database;

import common.log.CommonLog;

/**
 * Log NS or EW pairs or only N and S for Mitchell.
 */
public class LogMitchell {

	public boolean isSittingNorth() {
		return sittingNorth;
	}

	boolean sittingNorth = false;

	/**
	 * @param sittingNorth
	 *            is true when NS sit 1st line in mitchell
	 * @param pair
	 *            contains NS or Ew pairs or only the row when N or S
	 * @param logForPair
	 *            text logged for the pair
	 */
	public LogMitchell(boolean sittingNorth, Pair_bws pair, String logForPair) {

		// Pair 1 always opens the North/South heading, whatever was passed in.
		if (pair.getPairNo() == 1) {
			sittingNorth = true;
			CommonLog.logger.info("heading//North/South");
		}

		if (pair.getDirection().compareTo("N") == 0) // both pairs in first row
			CommonLog.logger.info("message//" + logForPair);
		else {

			// East/West is printed once, at the first non-N pair. The caller must pass
			// isSittingNorth() back in to keep this state.
			if (sittingNorth == true) {
				sittingNorth = false;
				CommonLog.logger.info("heading//East/West");
			}

			CommonLog.logger.info("message//" + logForPair);
		}
		this.sittingNorth = sittingNorth; // set value in method
	}
}
