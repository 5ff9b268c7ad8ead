package common.system;

/**
 * The flag is static, so every instance and subclass shares one value.
 */
public class ComSys extends CheckSystemFiles {
	
	/**
	 * Allow the rebuild system files to replace the old one if the file is not involved in systemfiles copy<br>
	 * true = rebuild is acceptable, otherwise false
	 */
	private static boolean rebuildAccepted = false; 

	/**
	 * Allow the rebuild system files to replace the old one if the file is not involved in systemfiles copy<br>
	 * true = rebuild is acceptable, otherwise false
	 */
	public static boolean isRebuildAccepted() {
		return rebuildAccepted;
	}

	/**
	 * Allow the rebuild system files to replace the old one if the file is not involved in systemfiles copy<br>
	 * true = rebuild is acceptable, otherwise false
	 */
	public static void setRebuildAccepted(boolean rebuildAccepted) {
		// Not synchronized; callers are expected to set and reset it around the checks.
		ComSys.rebuildAccepted = rebuildAccepted;
	}
}
