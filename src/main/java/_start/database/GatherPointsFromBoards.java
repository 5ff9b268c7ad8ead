/*
 * Adds up each pair's total score by walking every board note line of every section and matching
 * its local NS and EW pair numbers against the pairs of that section. It then logs a per-section
 * listing of the totals. In a Mitchell, a pair marked East is never credited from the NS side and
 * a pair marked North never from the EW side, so an NS pair and an EW pair with the same number
 * each collect only their own side's score.
 */
package _start.database;

import _start.database.info.DBbasicInfo;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class GatherPointsFromBoards {
	
	/**
	 * Hent points-score fra boards :<br><br>
	 * 
	 * Gennemgå alle boards <br>
	 * Find NS-par eller EW-par tilhørende boardet <br>
	 * Læg scoren til parret <br>
	 * Log informationerne <br>
	 *  
	 *  */
	public GatherPointsFromBoards(ArrayList<Pair_bws> pairs, ArrayList<ResultsSection> sections) {

		ResultsSection section;
		ArrayList<BoardNote> bns;
		ArrayList<BoardNoteLine> bnls;
		BoardNote bn;
		BoardNoteLine bnl;
		Pair_bws pair;
		int pairNumber;

		for (int secNo=0; secNo<sections.size(); secNo++) {
			section = sections.get(secNo);
			bns = section.getBoardNotes();

			for (int bnNo=0; bnNo< bns.size(); bnNo++) {
				bn = bns.get(bnNo);
				bnls = bn.getLines();

				for (int bnlNo=0; bnlNo<bnls.size(); bnlNo++) {
					bnl = bnls.get(bnlNo);

					for (int i=0; i<pairs.size(); i++) {
						pair = pairs.get(i);
						pairNumber = pair.getPairNo();

						// secNo is 0-based while pair sections are 1-based, hence the -1.
						if (secNo == pair.getSection() -1) {
							// getNsMatch and getEwMatch must parse as ints. A pair whose number
							// matches both the NS and the EW number on one line gets only the NS
							// score, because the else-if is not reached.
							if ( bnl.getNsPairNoLocal() == pairNumber && !pair.isMitchellPairOf("E") ) {
								pair.addScore( Integer.parseInt( bnl.getNsMatch() ) );
							} else if (bnl.getEwPairNoLocal() == pairNumber && !pair.isMitchellPairOf("N")) {
								pair.addScore( Integer.parseInt( bnl.getEwMatch() ) );
							}
						}
					}
				}
			}
		}

		logInformation(sections);
	}

	/**
	 * Lav en oversigt over opsamlede informationer
	 * */
	private void logInformation(ArrayList<ResultsSection> sections) {
		
		ResultsSection section;
		ArrayList<Pair_bws> pairs;
		StringBuffer rowName;
		boolean sittingNorth = false;
		LogMitchell logMitchell;
		Pair_bws pair;

		for (int i=0; i<sections.size(); i++) {
			section = sections.get(i);
			pairs = section.getPairs();
			
			rowName = new StringBuffer();
			// Centres the title in a 30-character row. A 10-character title gets (30-10)/2 = 10
			// leading spaces, and a title of 30 characters or more gets none.
			for (int j=0; j<(30-section.getSectionTitle().length())/2;j++) {
				rowName.append(" ");
			}			
			rowName.append(section.getSectionTitle());

			CommonLog.logger.info("message//" + LocalMethods.getNewline());
			CommonLog.logger.info("message//" + "******************************");
			CommonLog.logger.info("message//" + rowName.toString());
			CommonLog.logger.info("message//" + "******************************");

			for (int pairNo=0; pairNo<pairs.size(); pairNo++) {
				pair = pairs.get(pairNo);

				if (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.MITCHELL) {
					
					// sittingNorth is declared once, outside the section loop, so the value
					// returned by one LogMitchell call feeds the next, even across sections.
					logMitchell = new LogMitchell(sittingNorth,pair, pair.getPairNo() + ". "
							+ pair.getTotalScore());
					
					sittingNorth = logMitchell.isSittingNorth();
					logMitchell = null;
				}
				else {
					CommonLog.logger.info("message//" +
							pair.getPairNo() + ". " + pair.getTotalScore());
				}
			}
		}
	}
}
