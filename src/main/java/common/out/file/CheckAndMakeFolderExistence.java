/*
 * Configures a folder-existence test for a path under /resultater/klubber/, sets a shared rebuild
 * flag, then passes the test to the check step and afterwards to the log step.
 */
package common.out.file;

import common.log.LogFileTestInfo;
import common.out.file.filetest.Filetest;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.ModeChecks;
import common.out.file.filetest.TypeOfTest;
import common.out.file.filetest.mac.MessagesAndChecks;
import common.system.ComSys;

/**
 * Checks whether a folder exist. Creates it if not.
 */
public class CheckAndMakeFolderExistence
{
	
	/**
	 * Constructor
	 * 
	 * @param folder folder below /resultater/klubber/
	 */
	public CheckAndMakeFolderExistence(String folder) {
		super();
		
		// An empty folder argument tests the /resultater/klubber/ base itself.
		Filetest filetest = new Filetest("/resultater/klubber/" + folder);
		filetest.setModeChecks(ModeChecks.FOLDEREXISTS);
		filetest.setModeCheckDetail(ModeCheckDetail.SYSTEM);
		filetest.setSystemExit(false);
		filetest.setType(TypeOfTest.FILE_FOLDER);
		ComSys.setRebuildAccepted(true);
		
		// All settings above are made before the test object is handed over here.
		new MessagesAndChecks(null, ModeChecks.FILETEST_SYSTEMFILES, filetest);
		// Logging runs after the check, with index 0.
		new LogFileTestInfo(filetest, 0, ModeChecks.FILETEST_SYSTEMFILES);
	}

}
