package _start.database;

/**
 * Calculation state; UNDIFINED is the name used as it stands.
 */
public enum ModeMatch {
	HASBEENCALCULATED,
	UNDIFINED
}
