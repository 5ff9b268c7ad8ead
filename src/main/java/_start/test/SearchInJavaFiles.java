package _start.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFileChooser;

public class SearchInJavaFiles {

	private final String SEARCH_STRING = " Map";

	private File chosenDirectory = null;
	private String chosenDirectoryName = "";
	private int lineCounter = 0;
	private int indexOriginalFolder = -1;
	private String currentFile = "";
	private String savedFilename = "";
	private ArrayList<String> listDir = new ArrayList<>();

	/**
	 * Asks for a directory and searches the java files of all its subfolders.
	 */
	public SearchInJavaFiles() {

		int depth = 0;
		chosenDirectory = findDirectory();
		if (chosenDirectory == null) // the chooser was cancelled or closed
			return;
		chosenDirectoryName = chosenDirectory.getAbsolutePath();
		String originalFolder = chosenDirectory.getAbsolutePath();
		// Output paths are cut at this last separator, so they start with the chosen folder's own
		// name: for "C:\work\proj" the index is 7, and "C:\work\proj\a\B.java" prints as
		// "\proj\a\B.java".
		indexOriginalFolder = originalFolder.lastIndexOf(File.separator);

		try {
			// This must run first: it fills listDir, which the loop below walks.
			directoryListing(chosenDirectoryName);
			int baseDepth = findDepth(chosenDirectoryName);
			// Only subfolders are visited, so Java files lying directly in the chosen folder are
			// not searched.
			for (int i = 0; i < listDir.size(); i++) {
				chosenDirectoryName = listDir.get(i);
				// Depth is relative to the chosen folder: "C:\work\proj" has 2 separators and
				// "C:\work\proj\a" has 3, giving 1.
				depth = findDepth(chosenDirectoryName) - baseDepth;
				listFile(chosenDirectoryName, depth);
			}
		} catch (IOException e) {
			// One unreadable file ends the whole search, and the remaining folders are skipped.
			e.printStackTrace();
		}

	}

	/**
	 * Calculates the depths of the directory - handing over the parameter.
	 * 
	 * @param dir
	 *            the current directory
	 * @return depth the depth of the current directory
	 */
	private int findDepth(final String dir) {
		// Counts the separators of the system's paths.
		Boolean stillSearching = true;
		int depth = 0;
		int result = 0;
		while (stillSearching) {
			stillSearching = false;
			int index = dir.indexOf(File.separator, result);
			if (index > -1) {
				stillSearching = true;
				result = index + 1;
				depth++;
			}
		}
		return depth;
	}

	/**
	 * Searches all the java files of the current directory within the chosen
	 * directory.
	 * 
	 * @param currentDirName
	 *            the current directory
	 * @param depth
	 *            the depth of the current directory
	 * @throws IOException
	 *             if a file could not be read
	 */
	private void listFile(String currentDirName, int depth) throws IOException {

		depth++;
		File fileList = new File(currentDirName);
		File[] currentFilelist = fileList.listFiles();
		for (int i = 0; currentFilelist != null && i < currentFilelist.length; i++) {

			currentFile = currentFilelist[i].getAbsolutePath();
			if (isJavaFile(currentFile)) {
				searchInOneJavaFile(currentFilelist[i].getAbsolutePath());
			}
		}
	}

	/**
	 * Finds all the subfolders of the current directory within the chosen
	 * directory.
	 * 
	 * @param currentDirName
	 *            the current directory
	 * @throws IOException
	 */
	private void directoryListing(String currentDirName) throws IOException {

		File fileList = new File(currentDirName);
		File[] currentFilelist = fileList.listFiles();
		for (int i = 0; currentFilelist != null && i < currentFilelist.length; i++) {
			if (currentFilelist[i].isDirectory() == true) {
				listDir.add(currentFilelist[i].getAbsolutePath());
				// Depth-first, so each folder is listed right before its own subfolders.
				directoryListing(currentFilelist[i].getAbsolutePath());
			}
		}
	}

	/**
	 * Ask the user to choose a directory.
	 * 
	 * @return current chosen directory
	 */
	private File findDirectory() {
		// path of the parent of the current working directory
		String currentDirectory = System.getProperty("user.dir");
		currentDirectory = currentDirectory.substring(0, currentDirectory.lastIndexOf("\\") + 1);
		JFileChooser chooser = new JFileChooser(currentDirectory);
		chooser.setCurrentDirectory(new java.io.File("."));
		chooser.setDialogTitle("Choose a directory");
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.showDialog(chooser, "This is the right directory");
		return chooser.getSelectedFile();
	}

	/**
	 * Traversed the java file and searches for keyword defined in class field
	 * 'SEARCH_STRING'.
	 * 
	 * @param filename
	 *            the java file to search
	 * @throws IOException
	 *             if the file could not be read
	 */
	private void searchInOneJavaFile(String filename) throws IOException {

		File file = new File(filename);
		FileReader fileReader = new FileReader(file);
		BufferedReader bufferedReader = new BufferedReader(fileReader);

		String line = "";
		// Reset per file so the printed numbers are 1-based line numbers within that file.
		lineCounter = 0;
		try {
			while ((line = bufferedReader.readLine()) != null) {
				searchInOnLine(line, filename);
			}
		} finally {
			// Closed in finally so the file is released even when a read fails.
			bufferedReader.close();
		}
	}

	/**
	 * Prints the line on the console if it contains the keyword defined in
	 * class field 'SEARCH_STRING'.
	 * 
	 * @param line
	 *            the current line to search in
	 * @param filename
	 *            the file the line belongs to
	 */
	private void searchInOnLine(String line, String filename) {

		lineCounter++;
		// The leading space keeps "HashMap" from matching, but a line that begins with "Map" or
		// "\tMap" is not matched either.
		int index1 = line.indexOf(SEARCH_STRING);
		if (index1 > -1) {
			line = removeTabs(line);
			filename = filename.substring(indexOriginalFolder);
			// A header is printed only when a match comes from a file other than the previous one,
			// so files without matches print nothing.
			if (filename.compareTo(savedFilename) == 0) {
				System.out.println("(" + lineCounter + ") " + line);
			} else {
				savedFilename = filename;
				System.out.println("");
				System.out.println(filename + " (" + lineCounter + ")");
				System.out.println("(" + lineCounter + ") " + line);
			}
		}
	}

	private String removeTabs(String line) {

		int tabIndex = line.indexOf("\t");
		while (tabIndex > -1) {
			line = line.substring(0, tabIndex) + line.substring(tabIndex + 1);
			line.replace("\t", "");
			tabIndex = line.indexOf("\t");
		}
		// Each pass removes one space, so "(  new" needs two passes to become "(new".
		while (line.contains("( new")) {
			line = line.replace("( new", "(new");
		}
		return line;
	}

	public boolean isJavaFile(String filename) {
		int index = filename.lastIndexOf(".");
		if (index > -1) {
			String extension = filename.substring(index);
			// The comparison is case-sensitive, so "A.JAVA" is not searched.
			if (extension.equals(".java")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts the program.
	 * 
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {

		new SearchInJavaFiles();
	}

}
