/*
 * Computes match points for every board of every results section as soon as it is constructed. For
 * each board it makes one ScoreBidUnit slot per line and passes the lines and that array to
 * FirstEmptyLine. Only when no empty score line is reported are the same units passed to
 * MergeScores and then ScoresMergeToMatchPoint. The first value of each adjusted row becomes the
 * North-South match text, and the board's top minus that value becomes the East-West text. A board
 * with an empty line is skipped after a printed stack trace, and the loop continues with the next
 * board.
 */
package _start.database;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class CalculateMatchInBoardNotes {

    /**
     * Becomes HASBEENCALCULATED once any board is calculated; a later board that is skipped does
     * not set it back.
     */
    private ModeMatch matchHasBeenCalculated = ModeMatch.UNDIFINED;

    public ModeMatch getMatchHasBeenCalculated() {
        return matchHasBeenCalculated;
    }

    public CalculateMatchInBoardNotes(ArrayList<ResultsSection> sections) {

        for (int secNo = 0; secNo < sections.size(); secNo++) {

            ResultsSection section = sections.get(secNo);
            ArrayList<BoardNote> boards = section.getBoardNotes();
            CommonLog.logger.info("message//" + LocalMethods.getNewline());
            CommonLog.logger.info("message//Section " + (1 + secNo) + LocalMethods.getNewline());

            for (int boardNo = 0; boardNo < boards.size(); boardNo++) { // For each board main part

                BoardNote board = boards.get(boardNo);
                ArrayList<BoardNoteLine> bnls = board.getLines();
                // One slot per line, so units and bnls share indexes.
                ScoreBidUnit[] units = new ScoreBidUnit[bnls.size()];

                if (!checkBoardNoteLinesForEmptyScores(bnls, units, board)) {

                    new MergeScores(units, board);

                    ScoresMergeToMatchPoint scoresToMatchPoint = new ScoresMergeToMatchPoint(units);
                    int[][] adjustedLines = scoresToMatchPoint.getAdjustLines();
                    scoresToMatchPoint = null;

                    // The top is twice the number of adjusted rows minus two; for example, 6 rows
                    // give 10, so a line with 7 gets NS 7 and EW 3.
                    int maxMatchPoints = (adjustedLines.length * 2) - 2;

                    // adjustedLines is indexed by line position, so it needs at least as many rows
                    // as the board has lines.
                    for (int i = 0; i < bnls.size(); i++) {

                        BoardNoteLine bnl = bnls.get(i);

                        bnl.setMatch(String.valueOf(adjustedLines[i][0]), String.valueOf(maxMatchPoints - adjustedLines[i][0]));

                    }
                    matchHasBeenCalculated = ModeMatch.HASBEENCALCULATED;
                    board.setIsMatchCalculated(true);

                    CommonLog.logger.info("message//Match has been calculated");
                    CommonLog.logger.info("message//" + LocalMethods.getNewline());

                } else {
                    // The exception is thrown and caught at once, only to print a stack trace
                    // naming the zero-based board index.
                    try {
                        throw new Exception("Empty board note lines! boardNo = " + boardNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns true when FirstEmptyLine reports a line index inside the list, meaning an empty
     * score was found. An index at or past the end means no line is empty; that case is logged and
     * gives false.
     */
    private boolean checkBoardNoteLinesForEmptyScores(ArrayList<BoardNoteLine> bnls, ScoreBidUnit[] units, BoardNote board) {

        FirstEmptyLine emptyLine = new FirstEmptyLine(bnls, units);
        int lineNo = emptyLine.getLineNo();
        emptyLine = null;

        if (lineNo >= bnls.size()) {
            CommonLog.logger.info("message//" + LocalMethods.getNewline() + " board number " + board.getBoardNo());
            CommonLog.logger.info("message//No empty boardline scores");
            return false;
        }
        return true;
    }
}
