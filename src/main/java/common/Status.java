package common;

/**
 * Outcome of a check or an operation.
 */
public enum Status {
	UNDEFINED, NOERROR, ERROR, OK, YES, NO, FILEEXISTS, FILEDOESNOTEXIST
}
