/*
 * Marks whether a match calculation has run or is still undefined.
 */
package _start.database;

/**
 * Calculation state.
 */
public enum ModeMatch {
	HASBEENCALCULATED,
	UNDIFINED
}
