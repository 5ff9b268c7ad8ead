/*
 * Strips a filename's extension, keeping any folders.
 */
package common.out.file;

/**
 * Splits a filename at its last dot: "club.bws" gives "club".
 */
public class FilenameAndExtensionSplit {

	private String filename = "";
	public String getFilename() {
		return filename;
	}

	public FilenameAndExtensionSplit(String filenameWithExtension) {
		int indexDot = filenameWithExtension.lastIndexOf('.');
		int indexSlash = Math.max(filenameWithExtension.lastIndexOf('/'), filenameWithExtension.lastIndexOf('\\'));
		// A dot in a folder name is not an extension: "a.b/c" stays whole; no dot gives -1 and
		// also keeps it.
		if (indexDot > indexSlash) {
			filename = filenameWithExtension.substring(0, indexDot);
		} else {
			filename = filenameWithExtension;
		}
	}
}
