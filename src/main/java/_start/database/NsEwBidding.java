/*
 * Names which side holds a line's entry, or that none does.
 */
package _start.database;

public enum NsEwBidding {
	NS,
	EW,
	BIDDING,
	UNDEFINED;
}
