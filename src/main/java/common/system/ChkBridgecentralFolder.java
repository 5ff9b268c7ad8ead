package common.system;

/**
 * Check the folder "bridgecentral", which holds the member files of the play times.
 */
public class ChkBridgecentralFolder {

	public ChkBridgecentralFolder() {
		SystemFiles.checkFolder(0, "/bridgecentral");
	}
}
