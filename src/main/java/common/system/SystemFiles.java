package common.system;

import common.log.LogFileTestInfo;
import common.out.file.filetest.Filetest;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.ModeChecks;
import common.out.file.filetest.TypeOfTest;
import common.out.file.filetest.mac.MessagesAndChecks;

/**
 * The two checks the system checks are made of: a folder that must exist and a file that is
 * copied from the resources when it is missing. A failure ends the program.
 */
class SystemFiles {

	static void checkFolder(int fileNo, String path) {
		Filetest filetest = new Filetest(path);
		filetest.setModeChecks(ModeChecks.FOLDEREXISTS);
		filetest.setModeCheckDetail(ModeCheckDetail.SYSTEM);
		filetest.setSystemExit(true);
		filetest.setType(TypeOfTest.FILE_FOLDER);
		new MessagesAndChecks(null, ModeChecks.FILETEST_SYSTEMFILES, filetest);
		new LogFileTestInfo(filetest, fileNo, ModeChecks.FILETEST_SYSTEMFILES);
	}

	static void checkFile(int fileNo, String path, String resourceFilename) {
		Filetest filetest = new Filetest(path);
		filetest.setModeChecks(ModeChecks.FILENAMEEXISTS);
		filetest.setResourceFilename(resourceFilename);
		filetest.setModeCheckDetail(ModeCheckDetail.SYSTEM);
		filetest.setSystemExit(true);
		filetest.setType(TypeOfTest.FILE_MAKECOPY);
		new MessagesAndChecks(null, ModeChecks.FILETEST_SYSTEMFILES, filetest);
		new LogFileTestInfo(filetest, fileNo, ModeChecks.FILETEST_SYSTEMFILES);
	}
}
