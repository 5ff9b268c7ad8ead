/*
 * Holds one board's result lines together with its board number, an indicator colour and a flag
 * telling whether match points have been calculated for it. The board number is set only by the
 * constructor, while the line list can be appended to or replaced as a whole.
 */
package _start.database;

import common.colors.BCcolors;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Color;

public class BoardNote {

    /**
     * setLines stores the given list itself, so later addLine calls append to the caller's list.
     */
    private ArrayList<BoardNoteLine> lines = new ArrayList<BoardNoteLine>();

    public void setLines(ArrayList<BoardNoteLine> lines) {
        this.lines = lines;
    }

    public ArrayList<BoardNoteLine> getLines() {
        return lines;
    }

    public void addLine(BoardNoteLine bl) {
        lines.add(bl);
    }

    private int boardNumber = 0;

    public int getBoardNo() {
        return boardNumber;
    }

    /**
     * Set to true by the match calculation once every line of this board has received its match
     * texts.
     */
    private Boolean isMatchCalculated = false;

    public Boolean getIsMatchCalculated() {
        return isMatchCalculated;
    }

    public void setIsMatchCalculated(Boolean isMatchCalculated) {
        this.isMatchCalculated = isMatchCalculated;
    }

    private String dealer = "tom";

    public String getDealer() { //Find another more useful default value
        return dealer;
    }

    private Color indicatorColor = BCcolors.getColor(BCcolors.White);

    public Color getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(Color indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public BoardNote(int boardNumber) {
        this.boardNumber = boardNumber;
    }

}
