/*
 * Holds one player's cards as four lists of strings, one per suit, given to the constructor. The
 * getters return those same list objects, so changes made through them are seen by every holder of
 * this hand.
 */
package _start.database.boards.hands;

import java.util.ArrayList;

public class HandSingle {

    private ArrayList<String> spades;
    private ArrayList<String> hearts;
    private ArrayList<String> diamonds;
    private ArrayList<String> clubs;

    public ArrayList<String> getSpades() {
        return spades;
    }

    public ArrayList<String> getHearts() {
        return hearts;
    }

    public ArrayList<String> getDiamonds() {
        return diamonds;
    }

    public ArrayList<String> getClubs() {
        return clubs;
    }

    public HandSingle(final ArrayList<String> spades, final ArrayList<String> hearts,
            final ArrayList<String> diamonds, final ArrayList<String> clubs) {
        this.spades = spades;
        this.hearts = hearts;
        this.diamonds = diamonds;
        this.clubs = clubs;
    }

}
