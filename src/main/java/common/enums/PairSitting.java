package common.enums;

/**
 * The direction a pair sits in.
 */
public enum PairSitting {
	UNDEFINED, NS, EW
}
