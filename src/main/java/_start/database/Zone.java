/*
 * Vulnerability values; ZoneMatters finds them by upper-cased name and falls back to UNDEFINED.
 */
package _start.database;

public enum Zone {
	NONE, NS, EW, BOTH, UNDEFINED
}
