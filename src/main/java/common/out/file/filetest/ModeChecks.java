package common.out.file.filetest;

/**
 * What MessagesAndChecks checks and reports.
 */
public enum ModeChecks {
	FILENAMEEXISTS, FOLDEREXISTS, FILETEST_SYSTEMFILES, CLUBLINES_EMPTY
}
