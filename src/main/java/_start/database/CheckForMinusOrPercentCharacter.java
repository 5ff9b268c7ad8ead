/*
 * Checks the score held in the ScoreBidUnit shared through ComStatement when it contains a minus
 * or percent sign, and rewrites it as a percentage split between the two sides. The constructor
 * resets the unit's status to NOERROR and returns if neither sign occurs. Otherwise it either
 * handles the text or marks the unit as an error. Handling takes the bidding side's score, strips
 * '%', splits it on '-' and checks that each part is an integer. It then writes both percent
 * scores, a packed adjusted-info number and a bidding text back to the unit, whose status carries
 * the outcome.
 */
package _start.database;

import common.LocalMethods;
import common.Status;

public class CheckForMinusOrPercentCharacter {

    private Boolean error = false;

    public Boolean getError() {
        return error;
    }

    private Boolean adjustedScore = false;

    public Boolean isAdjustedScore() {
        return adjustedScore;
    }

    /**
     * ComStatement.setScoreBiddingUnit must have been called first, since the unit is read from
     * that static field.
     */
    public CheckForMinusOrPercentCharacter() {

        ScoreBidUnit unit = ComStatement.getScoreBiddingUnit();

        unit.setStatus(Status.NOERROR);

        if (unit.getMinusOccurence() == 0 && unit.getPercentOccurence() == 0)return;

        // Accepted are exactly one minus, or any number of percent signs; for example, two minus
        // signs and no percent is an error.
        if (unit.getMinusOccurence() == 1 || unit.getPercentOccurence() > 0) {
            handleMinusAndPercent();
        } else {
            unit.setStatus(Status.ERROR);
        }
    }

    private void handleMinusAndPercent() {

        ScoreBidUnit unit = ComStatement.getScoreBiddingUnit();

        // The entered score is taken from the side that bid; anything other than NS reads the EW
        // score.
        String score = (unit.getNsEwBidding() == NsEwBidding.NS) ? unit.getScoreNS() : unit.getScoreEW();

        score = score.replace("%", "");

        // A score that is empty once '%' is removed is an error.
        if (!score.isEmpty() && isFirstCharacterDigit(score)) {

            // For example, "60-40" splits into ["60","40"] and "60" into ["60"].
            String[] splitString = score.split("-");

            testForIntegerValues(unit, splitString);
            // Stops before setResult, which parses the parts with Integer.parseInt.
            if (unit.getStatus() == Status.ERROR) return;

            setResult(unit, splitString);
        } else {
            unit.setStatus(Status.ERROR);
        }
    }

    private void testForIntegerValues(ScoreBidUnit unit, String[] splitString) {
        if (!isParsableToInteger(splitString[0])) {
            unit.setStatus(Status.ERROR);
        }
        if (splitString.length > 1) {
            if (!isParsableToInteger(splitString[1])) {
                unit.setStatus(Status.ERROR);
            }
        }
    }

    /**
     * When only one value is given, the other side gets 100 minus it, so "60" becomes 60% and 40%.
     * The adjusted info packs both as 990000 + NS*100 + EW; for NS 60 and EW 40 that is 990000 +
     * 6000 + 40 = 996040.
     */
    private void setResult(ScoreBidUnit unit, String[] splitString) {

        int percent_1 = 0;
        int percent_2 = 0;

        String val_1 = splitString[0];
        String val_2 = "";

        if (splitString.length > 1) {
            val_2 = splitString[1];
        } else {
            percent_2 = 100 - Integer.parseInt(splitString[0]);
            val_2 = String.valueOf(percent_2);
        }

        percent_1 = Integer.parseInt(val_1);
        percent_2 = Integer.parseInt(val_2);

        val_1 += "%";
        val_2 += "%";

        // The first value always belongs to the bidding side, so for EW the values are placed the
        // other way round while the packed number keeps NS in the hundreds. If the side is neither
        // NS nor EW, the scores and adjusted info are left as they were.
        if (unit.getNsEwBidding() == NsEwBidding.NS) {
            unit.setScoreNS(val_1);
            unit.setScoreEW(val_2);
            unit.setAdjustedInfo(9900_00 + (percent_1 * 100) + percent_2);
        } else if (unit.getNsEwBidding() == NsEwBidding.EW) {
            unit.setScoreNS(val_2);
            unit.setScoreEW(val_1);
            unit.setAdjustedInfo(9900_00 + (percent_2 * 100) + percent_1);
        }

        // Gives, for example, "60% - 40%".
        unit.setBidding(unit.getScoreNS() + " - " + unit.getScoreEW());
    }

    /**
     * The caller checks that the string is non-empty before charAt(0) is reached.
     */
    private boolean isFirstCharacterDigit(String testString) {
        if (Character.isDigit(testString.charAt(0))) {
            return true;
        }
        return false;
    }

    private boolean isParsableToInteger(String testString) {
        if (!LocalMethods.isParsableToInt(testString)) {
            return false;
        }
        return true;
    }
}
