/*
 * Groups the four seat hands of one board with its board number and a list of integers called
 * threeHandNumbers. The board number and that list are fixed by the constructor. The four hands
 * start as null and are filled later through their setters.
 */
package _start.database.boards.hands;

import java.util.ArrayList;

public class HandsOneBoard {

    /**
     * The constructor always overwrites this, so -1 is never seen on a built object.
     */
    private int boardNo = -1;
    private HandSingle north;
    private HandSingle east;
    private HandSingle south;
    private HandSingle west;

    public int getBoardNo() {
        return this.boardNo;
    }

    public void setNorth(final HandSingle north) {
        this.north = north;
    }

    public HandSingle getNorth() {
        return this.north;
    }

    public HandSingle getEast() {
        return this.east;
    }

    public void setEast(final HandSingle east) {
        this.east = east;
    }

    public HandSingle getSouth() {
        return this.south;
    }

    public void setSouth(final HandSingle south) {
        this.south = south;
    }

    public HandSingle getWest() {
        return this.west;
    }

    public void setWest(final HandSingle west) {
        this.west = west;
    }

    /**
     * The constructor replaces this empty list with the list it is given, storing that reference
     * as it is.
     */
    private ArrayList<Integer> threeHandNumbers = new ArrayList<Integer>();

    public ArrayList<Integer> getThreeHandNumbers() {
        return this.threeHandNumbers;
    }

    public HandsOneBoard(final int boardNo, final ArrayList<Integer> threeHandNumbers) {
        this.boardNo = boardNo;
        this.threeHandNumbers = threeHandNumbers;
    }

}
