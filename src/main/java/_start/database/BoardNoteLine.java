/*
 * Holds one result line of a board: table, round, and the pair numbers, names, ids and substitute
 * flags of both sides. It also holds both sides' score and match texts, winner data, bidding text,
 * lead, declarer and two team IMP values. Numeric fields start at -1 or 0 and texts start empty
 * until the constructor or a setter fills them. setResults copies fixed positions of a string
 * array. changeSeats swaps the pair-identifying values between North-South and East-West and flips
 * changedSeats, so two calls restore the starting state.
 */
package _start.database;

import _start.database.boards.DECLARER;

public class BoardNoteLine {

    private int bmId = 0;

    public int getBmId() {
        return bmId;
    }

    public void setBmId(int bmId) {
        this.bmId = bmId;
    }

    /**
     * True while the two sides' pair values are swapped relative to the constructor's; only
     * changeSeats changes it apart from its setter.
     */
    private boolean changedSeats = false;

    public boolean isChangedSeats() {
        return changedSeats;
    }

    public void setChangedSeats(boolean changedSeats) {
        this.changedSeats = changedSeats;
    }


    /**
     * -1 means no pair number; the constructor sets it, and changeNsAndEwValues exchanges it with
     * ewPairNoLocal.
     */
    private int nsPairNoLocal = -1;

    public int getNsPairNoLocal() {
        return nsPairNoLocal;
    }

    private int ewPairNoLocal = -1;

    public int getEwPairNoLocal() {
        return ewPairNoLocal;
    }


    private String nsPairnames = "";

    public String getNsPairnames() {
        return nsPairnames;
    }

    private String ewPairnames = "";

    public String getEwPairnames() {
        return ewPairnames;
    }


    /**
     * Pair ids and names have no setters here; they change only when the seats are swapped.
     */
    private int nsPairId = -1;

    public int getNsPairId() {
        return nsPairId;
    }

    private int ewPairId = -1;

    public int getEwPairId() {
        return ewPairId;
    }


    private Boolean nsDbSubstitutes = false;

    public Boolean getNsDbSubstitutes() {
        return nsDbSubstitutes;
    }

    public void setNsDbSubstitutes(Boolean nsDbSubstitutes) {
        this.nsDbSubstitutes = nsDbSubstitutes;
    }

    private Boolean ewDbSubstitutes = false;

    public Boolean getEwDbSubstitutes() {
        return ewDbSubstitutes;
    }

    public void setEwDbSubstitutes(Boolean ewDbSubstitutes) {
        this.ewDbSubstitutes = ewDbSubstitutes;
    }

    private String nsScore = "";

    public String getNsScore() {
        return nsScore;
    }

    private String ewScore = "";

    public String getEwScore() {
        return ewScore;
    }

    /**
     * Sets both score texts in one call so the two sides are never updated separately.
     */
    public void setScore(String nsScore, String ewScore) {
        this.nsScore = nsScore;
        this.ewScore = ewScore;
    }

    private String nsMatch = "";

    public String getNsMatch() {
        return nsMatch;
    }

    private String ewMatch = "";

    public String getEwMatch() {
        return ewMatch;
    }

    public void setMatch(String nsMatch, String ewMatch) {
        this.nsMatch = nsMatch;
        this.ewMatch = ewMatch;
    }

    private int winnerPositionNS = 0;

    public int getWinnerPositionNS() {
        return winnerPositionNS;
    }

    public void setWinnerPositionNS(int winnerPosition) {
        winnerPositionNS = winnerPosition;
    }

    private String winnerHtmlColorClassNS = ""; // same text as HTML-class

    public String getWinnerHtmlColorClassNS() {
        return winnerHtmlColorClassNS;
    }

    public void setWinnerHtmlColorClassNS(String winnerHtmlColorClass) {
        winnerHtmlColorClassNS = winnerHtmlColorClass;
    }


    private int winnerPositionEW = 0;

    public int getWinnerPositionEW() {
        return winnerPositionEW;
    }

    public void setWinnerPositionEW(int winnerPosition) {
        winnerPositionEW = winnerPosition;
    }

    private String winnerHtmlColorClassEW = ""; // same text as HTML-class

    public String getWinnerHtmlColorClassEW() {
        return winnerHtmlColorClassEW;
    }

    public void setWinnerHtmlColorClassEW(String winnerHtmlColorClass) {
        winnerHtmlColorClassEW = winnerHtmlColorClass;
    }

    private String bidding = "";

    public String getBidding() {
        return bidding;
    }

    public void setBidding(String bidding) {
        this.bidding = bidding;
    }

    /**
     * -1 until given; the constructor copies it from its digits argument.
     */
    private int bidDigits = -1;

    public int getBidDigits() {
        return bidDigits;
    }

    public void setBidDigits(int bidDigits) {
        this.bidDigits = bidDigits;
    }

    /**
     * Defaults to false; only its setter changes it.
     */
    private Boolean inconsistentScore = false;

    public Boolean getInconsistentScore() {
        return inconsistentScore;
    }

    public void setInconsistentScore(Boolean inconsistentScore) {
        this.inconsistentScore = inconsistentScore;
    }

    private int table = -1;

    public int getTable() {
        return table;
    }

    private int roundNo = -1;

    public int getRoundNo() {
        return roundNo;
    }

    /**
     * -1 until setSortIdentity is called.
     */
    private int sortIdentity = -1;

    public int getSortIdentity() {
        return sortIdentity;
    }

    public void setSortIdentity(int sortIdentity) {
        this.sortIdentity = sortIdentity;
    }

    /**
     * The two team IMP values start at -1 and change only through their setters.
     */
    private int teamScoreImp_1 = -1;

    public int getTeamScoreImp_1() {
        return teamScoreImp_1;
    }

    public void setTeamScoreImp_1(int teamScoreImp_1) {
        this.teamScoreImp_1 = teamScoreImp_1;
    }

    private int teamScoreImp_2 = -1;

    public int getTeamScoreImp_2() {
        return teamScoreImp_2;
    }

    public void setTeamScoreImp_2(int teamScoreImp_2) {
        this.teamScoreImp_2 = teamScoreImp_2;
    }

    private String lead = "";

    public String getLead() {
        return lead;
    }

    /**
     * Stays UNDEFINED until setDeclarer is called.
     */
    private DECLARER declarer = DECLARER.UNDEFINED;

    public DECLARER getDeclarer() {
        return declarer;
    }

    public void setDeclarer(DECLARER declarer) {
        this.declarer = declarer;
    }

    /**
     * Only the table, round, pair numbers, bid digits, lead and bmId are set here; the names, ids,
     * scores, match texts and winner fields keep their defaults.
     */
    public BoardNoteLine(int table, int roundNo, int nsPairNo, int ewPairNo, int digits, String lead, int bmId) {
        this.table = table;
        this.roundNo = roundNo;
        this.nsPairNoLocal = nsPairNo;
        this.ewPairNoLocal = ewPairNo;
        this.bidDigits = digits;
        this.bmId = bmId;
        this.lead = lead;
    }

    /**
     * Reads indexes 2 to 6 in this order: NS score, EW score, NS match, EW match, bidding; indexes
     * 0 and 1 are not read, and an array shorter than seven entries throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setResults(String[] boardNoteLineInfo) {
        nsScore = boardNoteLineInfo[2];
        ewScore = boardNoteLineInfo[3];
        nsMatch = boardNoteLineInfo[4];
        ewMatch = boardNoteLineInfo[5];
        bidding = boardNoteLineInfo[6];
    }


    /**
     * Exchanges the substitute flag, pair id, names and local pair number of the two sides,
     * holding East-West's values in temporaries first so they are not lost. Scores, match texts,
     * winner fields and bidding stay on the side they were set for.
     */
    private void changeNsAndEwValues() {

        boolean tempDbSub = ewDbSubstitutes;
        int tempId = ewPairId;
        String tempPairNames = ewPairnames;
        int tempPairNo = ewPairNoLocal;

        ewDbSubstitutes = nsDbSubstitutes;
        ewPairId = nsPairId;
        ewPairnames = nsPairnames;
        ewPairNoLocal = nsPairNoLocal;

        nsDbSubstitutes = tempDbSub;
        nsPairId = tempId;
        nsPairnames = tempPairNames;
        nsPairNoLocal = tempPairNo;

    }

    /**
     * Swaps first and then toggles the flag. For example, two calls leave both sides' pair values
     * and changedSeats exactly as they were before the first call.
     */
    public void changeSeats() {

        changeNsAndEwValues();

        // Same effect as changedSeats = !changedSeats.
        if (changedSeats) {
            changedSeats = false;
        } else {
            changedSeats = true;
        }
    }




}
