package common.enums;

/**
 * YES lets the user choose the file, NO uses the given name.
 */
public enum SEARCH {
	YES, NO
}
