/*
 * Outcomes of a row-shift check; SoFar acts on ROWSHIFT_ISOK and TOO_EARLY.
 */
package _start.overview.html;

public enum StatusRowShift {
	ROWCOUNT_ISMAX, ROWSHIFT_ISOK, NO_ROWSHIFT, TOO_EARLY, UNDIFINED
}
