/*
 * Logs one line for a checked file or folder: mode, number, path, status and rebuild outcome.
 */
package common.log;

import common.out.file.filetest.Filetest;
import common.out.file.filetest.ModeChecks;
import common.system.ComSys;

/**
 * One log line for a checked system file or folder.
 */
public class LogFileTestInfo {

	public LogFileTestInfo(Filetest filetest, int fileNo, ModeChecks modeChecks) {
		// The type is added only when the check rebuilt it.
		CommonLog.logger.info("message//" + modeChecks + " " + fileNo + ": " + filetest.getPathAndFilenameWithoutUserDir()
				+ " status = " + filetest.getStatus()
				+ (filetest.isRebuilt() ? " (" + filetest.getType() + " done)" : "")
				+ " rebuildAccepted = " + ComSys.isRebuildAccepted());
	}
}
