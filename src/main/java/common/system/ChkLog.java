package common.system;

import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;
import common.out.info.InfoUnexpectedError;

import java.io.IOException;

/**
 * Opens the log file system/klubprogram.log; it is written anew at each start.
 */
public class ChkLog {

	public ChkLog() {
		try {
			CommonLog.setLogFile(LocalMethods.getUserDirectory() + "/system/klubprogram.log");
			CommonLog.logger.info("chapter//Klubprogram");
			CommonLog.logger.info("heading//");
		} catch (IOException e) {
			BBexcLog.log("ChkLog", e);
			new InfoUnexpectedError("007 Log");
		}
	}
}
