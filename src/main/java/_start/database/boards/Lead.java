package _start.database.boards;

import _start.database.BoardNoteLine;

import common.log.CommonLog;

/**
 * Builds the HTML for an opening lead: a coloured suit symbol, a space, then the rank letter. An
 * empty lead stays an empty string.
 */
public class Lead {
	private String spades ="<span class='spar'>&spades;</span>";
	private String hearts ="<span class='hjerter'>&hearts;</span>";
	private String diamonds="<span class='ruder'>&diams;</span>";
	private String clubs="<span class='clubs'>&clubs;</span>";
	public String result="";

	public String getResult() {
		return result;
	}
	
	public Lead(BoardNoteLine boardNoteLine){
		CommonLog.logger.info("heading//");
		result = boardNoteLine.getLead();
		//If no card it will be an empty line
		String cardColor = "";
		if(result.length()>0) {
			String suit = result.substring(0,1);
			switch(suit) {
			case "C":
				cardColor = clubs;
				break;
			case "D":
				cardColor = diamonds;
				break;
			case "S":
				cardColor = spades;
				break;
			case "H":
				cardColor = hearts;
				break;
			default:
				// Matching is case-sensitive, so a lowercase suit letter also throws.
				throw new IllegalArgumentException("Unexpected value: " + suit);
			}
			// Example: "HQ" gives the hearts span, then " D". "S10" gives the spades span, then "
			// T".
			result = cardColor + " " + getSubstring(result);
		}
		
	}

	/** Converting the rank after the suit letter: A to E, Q to D, J to B; a longer rank gives T */
	private String getSubstring(String lead) {
		String result = "";
		// Only a two-character lead keeps its rank. A suit letter alone also falls to the else
		// branch and yields "T". K and digit ranks pass through unchanged.
		if (lead.length() == 2) {
			String rank = lead.substring(1);
			switch (rank) {
			case "A":
				rank = "E";
				break;
			case "Q":
				rank = "D";
				break;
			case "J":
				rank = "B";
				break;
			}
			result = rank;
		} else {
			result = "T";
		}
		return result;
	}
}
