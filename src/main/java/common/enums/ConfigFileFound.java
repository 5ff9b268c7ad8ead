package common.enums;

/**
 * Whether a "*config " line was found in the config lines.
 */
public enum ConfigFileFound {
	YES, NO
}
