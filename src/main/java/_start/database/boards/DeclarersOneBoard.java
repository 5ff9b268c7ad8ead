/*
 * Collects the class names that mark where each result line of one board was declared. It walks
 * the board note's lines in order and appends a pair of names to both diagram rows of that line's
 * declarer seat, so a seat played at several tables gathers several names. Pass and 50% lines add
 * nothing, and any other declarer value throws.
 */
package _start.database.boards;

import _start.database.BoardNote;
import _start.database.BoardNoteLine;

import common.log.CommonLog;

import java.util.ArrayList;

public class DeclarersOneBoard
{

    /**
     * Filled by the constructor and handed out through getLines.
     */
    DeclarerLines lines = new DeclarerLines();

    /**
     * @return The lines.
     */
    public DeclarerLines getLines()
    {
        return this.lines;
    }

    /**
     * Get all declarers for this board.
     * @param boardNote
     */
    public DeclarersOneBoard(BoardNote boardNote)
    {

        CommonLog.logger.info("heading//");

        String line = "";
        String previous = "";
        ArrayList<BoardNoteLine> bnls = boardNote.getLines();
        for (int i = 0; i < bnls.size(); i++)
        {
            BoardNoteLine bnl = bnls.get(i);
            DECLARER declarer = bnl.getDeclarer();
            switch (declarer)
            {
                case NORTH:
                    previous = lines.getLine1();
                    line = "pn" + bnl.getNsPairNoLocal() + "N " + "pn" + bnl.getEwPairNoLocal() + "N ";
                    lines.setLine1(previous + line);
                    lines.setLine2(previous + line);
                    break;
                case EAST:
                    previous = lines.getLine3e();
                    line = "pn" + bnl.getNsPairNoLocal() + "E " + "pn" + bnl.getEwPairNoLocal() + "E ";
                    lines.setLine3e(previous + line);
                    lines.setLine4e(previous + line);
                    break;
                case SOUTH:
                    previous = lines.getLine5();
                    line = "pn" + bnl.getNsPairNoLocal() + "S " + "pn" + bnl.getEwPairNoLocal() + "S ";
                    lines.setLine5(previous + line);
                    lines.setLine6(previous + line);
                    break;
                case WEST:
                    previous = lines.getLine3w();
                    line = "pn" + bnl.getNsPairNoLocal() + "W " + "pn" + bnl.getEwPairNoLocal() + "W ";
                    lines.setLine3w(previous + line);
                    lines.setLine4w(previous + line);
                    break;
                case PASS:
                case TIME:
                    // Nothing to do
                    break;
                default:
                    // UNDEFINED lands here, so every line's declarer must be decided before this
                    // class runs.
                    throw new IllegalArgumentException("Unexpected value: " + declarer);
            }
        }
    }

}
