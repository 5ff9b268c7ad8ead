package common.out.print;

/**
 * ChkConfigFiles reads with ALLLINES so list indexes match file line positions.
 */
public enum ModeTextLines {

	/**
	 * .../get all lines
	 */
	ALLLINES,
	
	/**
	 * .../get lines without comments
	 */
	WITHOUTCOMMENTS;
}
