package common.system;

/**
 * Check the folder "system", which holds the log and the guide.
 */
public class ChkSysFolder {

	public ChkSysFolder() {
		SystemFiles.checkFolder(0, "/system");
	}
}
