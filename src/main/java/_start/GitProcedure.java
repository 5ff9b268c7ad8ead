package _start;

import common.log.CommonLog;

/**
 * In order to be able to use git for version control, there is a procedure
 * to follow.
 *
 */
public class GitProcedure {

	
	/**
	 * Writes a heading to the log file.
	 */
	public GitProcedure() {
		// Only logs a heading entry; creating this object has no other effect.
		CommonLog.logger.info("heading//");
	}
	
}
