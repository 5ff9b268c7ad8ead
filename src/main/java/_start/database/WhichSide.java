/*
 * Partnership side, with UNDEFINED when neither side applies.
 */
package _start.database;

public enum WhichSide {
	NS, EW, UNDEFINED
}
