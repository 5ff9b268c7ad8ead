/*
 * Enumerates the four seat values and UNDEFINED for a dealer.
 */
package _start.database;

public enum Dealer {
    NORD, ØST, SYD, VEST, UNDEFINED;
}
