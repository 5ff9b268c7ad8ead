/*
 * Forms teams from the first board note of the first section, taking its lines two at a time and
 * crossing the pairs. The North-South pair of one line teams with the East-West pair of the other.
 * The teams are stored on that section and logged, numbered from 1.
 */
package _start.database;

import common.LocalMethods;
import common.enums.PairSitting;
import common.log.CommonLog;

import java.util.ArrayList;

public class CreateTeams {

	private ArrayList<Team> teams = new ArrayList<Team>();
	public ArrayList<Team> getTeams() { return teams; }

	private ArrayList<Integer> sortTeamSequence = new ArrayList<Integer>();
	public ArrayList<Integer> getSortTeamSequence() { return sortTeamSequence; }
	
	public CreateTeams(ArrayList<ResultsSection> sections) {
		CommonLog.logger.info("heading//");
		
		// Create teams
		ResultsSection section = sections.get(0);
		// Only the first board note of the first section is read; empty lists here make get(0)
		// throw.
		ArrayList<BoardNote> bns = section.getBoardNotes();
		BoardNote bn = bns.get(0);
		ArrayList<BoardNoteLine> bnls = bn.getLines();
		int lineNo = 1;
		
		int nsPairNo1, ewPairNo1, nsPairNo2, ewPairNo2;
		// lineNo points at the second line of each couple, so an odd final line is never used;
		// e.g. lines (NS 1, EW 2) and (NS 3, EW 4) give teams 1 with 4 and 3 with 2.
		while (lineNo < bnls.size()) {
			nsPairNo1 = bnls.get(lineNo-1).getNsPairNoLocal();
			ewPairNo1 = bnls.get(lineNo-1).getEwPairNoLocal();
			nsPairNo2 = bnls.get(lineNo).getNsPairNoLocal();
			ewPairNo2 = bnls.get(lineNo).getEwPairNoLocal();

			// Add 2 teams
			addTeam(nsPairNo1, nsPairNo2, ewPairNo1, ewPairNo2);

			lineNo += 2;
		}
		section.setTeams( teams );
		logTeams();
	}
	private void addTeam(int nsPairNo1, int nsPairNo2, int ewPairNo1, int ewPairNo2) {
		// Add Team of nsPairNo1 and ewPairNo2
		Team team = new Team(nsPairNo1, PairSitting.NS, ewPairNo2, PairSitting.EW);
		teams.add(team);
		
		// Add Team of nsPairNo2 and ewPairNo1
		team = new Team(nsPairNo2, PairSitting.NS, ewPairNo1, PairSitting.EW);
		teams.add(team);
	}
	
	private void logTeams() {
		CommonLog.logger.info("message//"+LocalMethods.getNewline());
		CommonLog.logger.info("message//==================================================");
		CommonLog.logger.info("message//                     Teams");
		CommonLog.logger.info("message//==================================================");

		for (int i=0; i < teams.size(); i++) {
			Team team = teams.get(i);
			CommonLog.logger.info("message//"+LocalMethods.getNewline());
			CommonLog.logger.info("message//>>>Team "+(i+1) );
			CommonLog.logger.info("message//Pair1: pair "+team.getPairNo_1() +" "+team.getPairNames_1()
			+ " Sitting "+team.getSitting_1());
			CommonLog.logger.info("message//Pair2: pair "+team.getPairNo_2() +" "+team.getPairNames_2()
			+ " Sitting "+team.getSitting_2());
		}
	}

}
