package common.out.file.filetest;

/**
 * Where a file belongs: EXAMPLES and SYSTEM are installed by the program, CONFIG_CURRENT is below
 * the user directory, PATHACTUAL is a path as given.
 */
public enum ModeCheckDetail {
	UNDEFINED, EXAMPLES, SYSTEM, CONFIG_CURRENT, PATHACTUAL
}
