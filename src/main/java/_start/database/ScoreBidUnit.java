/*
 * Carries one score line: NS and EW score texts, bidding, merged integer score, status and an
 * adjustment value. The constructor strips all spaces, counts '-' and '%' in whichever side is
 * filled (NS first), and records that side. When both sides are empty, the counts stay -1 and the
 * side stays UNDEFINED.
 */
package _start.database;

import common.Status;

public class ScoreBidUnit {
	
	private String scoreNS = "";
	/**
	 * Setters only trim the ends; they do not recount '-' or '%' or change the recorded side.
	 */
	public void setScoreNS(String scoreNS) { this.scoreNS =  scoreNS.trim();}
	public String getScoreNS() { return scoreNS; }
	
	private String scoreEW = "";
	public void setScoreEW(String scoreEW) { this.scoreEW = scoreEW.trim(); }
	public String getScoreEW() { return scoreEW; }
	
	private int mergedScore = 0;
	public int getMergedScore() { return mergedScore; }
	public void setMergedScore(int mergedScore) { this.mergedScore = mergedScore; }
	/**
	 * NS is used when it is filled; otherwise EW is negated, so EW "50" gives -50. With both sides
	 * empty the previous value is returned unchanged. Non-numeric text throws
	 * NumberFormatException.
	 */
	public int calculateMerge() {
		if (scoreNS.length() > 0)
			mergedScore = Integer.parseInt(scoreNS);
		else if (scoreEW.length() > 0)
		mergedScore = - Integer.parseInt(scoreEW);
		return mergedScore;
	}
	
	private String bidding = "";
	public void setBidding(String bidding) { this.bidding = bidding; }
	public String getBidding() { return bidding; }
	
	private int minusOccurence = -1;
	public int getMinusOccurence() { return minusOccurence; }
	
	private int percentOccurence = -1;
	public int getPercentOccurence() { return percentOccurence; }
	
	private NsEwBidding nsEwBidding = NsEwBidding.UNDEFINED;
	public NsEwBidding getNsEwBidding() { return nsEwBidding; }

	private Status status = Status.UNDEFINED;
	public Status getStatus() { return status; }
	public void setStatus(Status status) { this.status = status; }
	
	/**
	 * Zero means no adjustment; MergeScores treats positive values, or values above 990000, as
	 * adjusted.
	 */
	private int adjustedInfo = 0;
	public int getAdjustedInfo() { return adjustedInfo; }
	public void setAdjustedInfo(int adjustedInfo) { this.adjustedInfo = adjustedInfo; }  

	
	public ScoreBidUnit(String scoreNS, String scoreEW, String bidding) {
		super();
		scoreNS = scoreNS.replace(" ", "");
		scoreEW = scoreEW.replace(" ", "");
		
		this.scoreNS = scoreNS;
		if (scoreNS.length() > 0) {
			minusOccurence = getOccurrences(scoreNS,'-');
			percentOccurence = getOccurrences(scoreNS,'%');
			nsEwBidding = NsEwBidding.NS;
		} else if (scoreEW.length() > 0) {
			minusOccurence = getOccurrences(scoreEW,'-');
			percentOccurence = getOccurrences(scoreEW,'%');
			nsEwBidding = NsEwBidding.EW;
		}
		this.scoreEW = scoreEW;
		this.bidding = bidding;
	}	
	
    private int getOccurrences(String haystack, char needle) {
        int count = 0;
        for (int i = 0; i < haystack.length(); i++)
            if (haystack.charAt(i) == needle)
                 count++;
        return count;
    }  

}
