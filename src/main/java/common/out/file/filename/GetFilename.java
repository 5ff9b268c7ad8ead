package common.out.file.filename;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * This class returns a filename, as a string, the user chooses in a showOpenDialog
 *
 */
public class GetFilename
{
	private String filename = "";
	public String getFilename() {
		return filename;
	}

	// this member holds the path and the filename, 
	// with forward slashes as separators
	private String pathAndFilename = "";
	public String getPathAndFilename() {
		return pathAndFilename;
	}

	/**
	 * Constructor for extensions
	 * @param description, is the description of the file filter
	 * @param extensions, is an array of strings with extensions which is allowed
	 */
	public GetFilename(String description, String[] extensions) {
		// The dialog opens in the current working directory.
		JFileChooser fileChooser = new JFileChooser(".");
		FileFilter filter = new ExtensionFileFilter(description, extensions);
		fileChooser.setFileFilter(filter);
		
		// show dialog for choosing a file to read
		int status = fileChooser.showOpenDialog(null);
		// If the dialog is cancelled or fails, filename and pathAndFilename stay "", so callers
		// should check for an empty string.
		if (status == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fileChooser.getSelectedFile();
			System.out.println(selectedFile.getParent());
			System.out.println(selectedFile.getName());
			filename = selectedFile.getName();
			// Backslashes become forward slashes, so "C:\data\x.txt" gives "C:/data/x.txt".
			pathAndFilename = selectedFile.getPath().replace("\\", "/");
		}
		else if (status == JFileChooser.CANCEL_OPTION) {
			System.out.println(1);
		}
	}
	
	/**
	 * Constructor for a single extension
	 * @param description, is the description of the file filter
	 * @param extension, is a single extension as a string
	 */
	public GetFilename(String description, String extension) {
		this(description, new String[] { extension });
	}

}
