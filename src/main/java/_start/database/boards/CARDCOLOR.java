/*
 * Names the four card suits, plus UNDEFINED for no suit.
 */
package _start.database.boards;

public enum CARDCOLOR
{

    /**
     * spar
     */
    SPADES,

    /**
     * hjerte
     */
    HEARTS,

    /**
     * ruder
     */
    DIAMONDS,

    /**
     * klør
     */
    CLUBS,

    UNDEFINED

};
