package common.system;

import common.Status;

public class CheckSystemFiles {

	private Status status = Status.NOERROR;

	public Status getStatus() {
		return status;
	}

	/**
	 * The checks run in their constructors, in this order.
	 */
	public CheckSystemFiles() {

		// Allow the rebuild system files to replace the old one if it is not involved in systemfiles copy
		ComSys.setRebuildAccepted(true);
		new ChkSysFolder();
		new ChkLog();
		new ChkJquery();
		new ChkResultFolder();
		new ChkBridgecentralFolder();
		new ChkVejledningFolder();
		new ChkConfigFiles();
		// Rebuilding is accepted only while these checks run; an exception above leaves it true.
		ComSys.setRebuildAccepted(false);
	}
}
