/*
 * Tournament kinds; MITCHELL switches on per-pair row logging in SortPairsAndWriteSectionLog.
 */
package _start.database;

public enum TYPE_OF_TOURNAMENT {
	HOWELL, MITCHELL, TEAM, UNDEFINED
}
