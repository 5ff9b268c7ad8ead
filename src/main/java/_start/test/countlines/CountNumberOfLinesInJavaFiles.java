/*
 * The constructor drives the whole run: it asks for a directory with a Swing chooser, collects
 * every subdirectory depth-first into listDir, then scans each one for .java files and classifies
 * their lines. getNumberOfLines fills the per-file counters, partly through side effects of
 * isEmptyLine and isCommentLine, which share positionOfSignificantCharacter, and listFile folds
 * those counters into running totals. Group totals come from snapshots of the running totals taken
 * whenever a first-level subdirectory header is printed, plus one final flush before the grand
 * totals. Collected declaration lines go to PrintProcedures once all files are read.
 */
package _start.test.countlines;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFileChooser;

/**
 * Counts lines in every .java file in the subdirectories of a chosen directory, splitting them
 * into code, comment and empty lines, and prints results per file, per directory group and in
 * total. Declaration lines are gathered for PrintProcedures.
 */
public class CountNumberOfLinesInJavaFiles {

	/**
	 * Suppresses the first call to outputSubResultDir, which happens before any group has been
	 * counted, so no empty group totals line is printed.
	 */
	Boolean firstOccurence = true;

	/**
	 * chosenDirectoryName starts as the chosen root, but the constructor loop overwrites it with
	 * each subdirectory being scanned; outputSubResultFile relies on that to shorten file paths.
	 */
	private File chosenDirectory = null;
	private String chosenDirectoryName = "";

	/**
	 * Per-file counters, reset by getNumberOfLines at the start of every file; the total fields
	 * accumulate across all files.
	 */
	private int numberOfLines = 0;
	/**
	 * The Old fields hold the running totals as they stood at the last group boundary; subtracting
	 * them from the totals gives one group's share.
	 */
	private int numberOfLinesOld = 0;
	private int totalNumberOfLines = 0;

	private int numberOfComments = 0;
	private int numberOfCommentsOld = 0;
	private int totalNumberOfComments = 0;

	private int numberOfEmptyLines = 0;
	private int numberOfEmptyLinesOld = 0;
	private int totalNumberOfEmptyLines = 0;

	private int numberOfFiles = 0;
	private String dirNameOld = "";
	/**
	 * Index of the first non-blank character of the current line, written by getNumberOfLines
	 * before isEmptyLine and isCommentLine read it.
	 */
	private int positionOfSignificantCharacter = 0;

    /**
     * listProc keeps declaration lines in reading order; listDir holds every subdirectory path in
     * depth-first pre-order.
     */
    private ArrayList<String> listProc  = new ArrayList<>();
    private ArrayList<String> listDir   = new ArrayList<>();


	public CountNumberOfLinesInJavaFiles() {                     // *** Constructor
        int depth = 0;
		chosenDirectory = findDirectory();
		if (chosenDirectory == null) // the chooser was cancelled or closed
			return;
        chosenDirectoryName = chosenDirectory.getAbsolutePath();
        // Depth 0 prints a dotted header with the root name and never triggers group output.
        outputHeadlines(chosenDirectoryName, depth);

		try {
			directoryListing(chosenDirectoryName);

            // Depths are relative to the root, so a direct child gets 1, which listFile turns into
            // 2, the level that opens a new group; for example root C:\a\src has 2 separators and
            // child C:\a\src\x has 3, giving 1.
            int baseDepth = findDepth(chosenDirectoryName);

            // Only the collected subdirectories are scanned, so .java files lying directly in the
            // chosen directory are not counted.
            for (int i = 0; i < listDir.size(); i++){
                chosenDirectoryName = listDir.get(i);
                depth = findDepth(chosenDirectoryName) - baseDepth;
                listFile(chosenDirectoryName, depth);
            }
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// Flushes the totals of the last group, which no later header would print.
		outputSubResultDir();
        outputTotalResult();

        new PrintProcedures(listProc);

	}

    /**
     * Counts separators, e.g. "C:\a\b" gives 2.
     */
    private int findDepth(String dir) {
	    Boolean stillSearching = true;
	    int  depth = 0;
	    int index;
	    int result = 0;
        // Each hit resumes the search one character past the separator found, so every separator
        // is counted once and the loop ends when none remain.
        while (stillSearching){
            stillSearching = false;
            index = dir.indexOf(File.separator, result);
            if (index > -1){
                stillSearching = true;
                result = index + 1;
                depth++;
            }
        }
        return depth;
    }

    private void listFile(String currentDirName, int depth) throws IOException
    //---------------------------------------------------------------------------
	{

        // Shifts depth so a first-level subdirectory reaches outputHeadlines as 2.
        depth++;
        outputHeadlines(currentDirName, depth);

		File fileList = new File(currentDirName);
		File currentFilelist[] = fileList.listFiles();
		// listFiles returns null when the path cannot be listed, and the null check then skips the
		// loop.
		for(int i = 0; currentFilelist != null && i< currentFilelist.length; i++)
		{

			if(isJavaFile(currentFilelist[i].getAbsolutePath()))
			{
				numberOfFiles++;
				numberOfLines = getNumberOfLines(currentFilelist[i].getAbsolutePath());
				totalNumberOfLines += numberOfLines;
				// Adds the per-file comment and empty counts that getNumberOfLines left in the
				// fields.
				totalNumberOfComments += numberOfComments;
				totalNumberOfEmptyLines += numberOfEmptyLines;

				outputSubResultFile(currentFilelist[i].getAbsolutePath());
			}
		}

	}

	private void directoryListing(String currentDirName) throws IOException
	{
		File fileList = new File(currentDirName);
		File currentFilelist[] = fileList.listFiles();
		for(int i = 0; currentFilelist != null && i< currentFilelist.length; i++)
		{
			if(currentFilelist[i].isDirectory())
			{
                listDir.add(currentFilelist[i].getAbsolutePath());
				// Recursing right after adding keeps pre-order, so nested directories follow their
				// first-level ancestor in listDir and their files are counted into that ancestor's
				// group.
				directoryListing(currentFilelist[i].getAbsolutePath());
			}
		}
	}

	private File findDirectory()
	{
		String currentDirectory;
		currentDirectory = System.getProperty("user.dir");
		// Cuts the working directory after its last backslash, keeping the trailing backslash.
		currentDirectory = currentDirectory.substring(0, currentDirectory.lastIndexOf("\\") + 1);

        JFileChooser chooser = new JFileChooser(currentDirectory);
        chooser.setCurrentDirectory(new File("."));


		chooser.setDialogTitle("Choose a directory");
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		chooser.showDialog(chooser, "This is the right directory");

		return chooser.getSelectedFile();
	}

	/**
	 * Returns the index of the first character that is neither tab nor space, or line.length()
	 * when the line is all blanks; for example a tab, two spaces and x gives 3.
	 */
	private int getFirstSignificantCharacter(String line) {
		int counter = 0;
		for (counter = 0; counter < line.length(); counter++) {
		int charCode = line.charAt(counter);
		if ((charCode != 9) && (charCode != 32))
			break;                                      // 9 = TAB ; 32 = BLANK
		}
		return counter;
	}

	/**
	 * Left-pads with one space for each power of ten, from 10^(formatTo-1) down to 10, that
	 * exceeds the number; 42 with 6 gets four spaces, width 6, while numbers wider than formatTo
	 * come back unpadded.
	 */
	private String getFormatedNumberOfLines(int numberOfLines, int formatTo) {
		String string = String.valueOf(numberOfLines);

		for(int i = formatTo -1; (i > 0) && (numberOfLines < Math.pow(10,i)); i--) {
		string = " " + string;
		}
		return string;
	}

	private int getNumberOfLines(String filename) throws IOException {                                      // *** Getter
		File file = new File(filename);
		FileReader fileReader = new FileReader(file);
		BufferedReader bufferedReader = new BufferedReader(fileReader);

		numberOfLines = 0;
		numberOfComments = 0;
		numberOfEmptyLines = 0;

		String line = "";
		while ((line = bufferedReader.readLine()) != null)
		{
			positionOfSignificantCharacter = getFirstSignificantCharacter(line);
			// The empty check must come first, because isCommentLine reads the character at the
			// significant position, which equals line.length() on blank lines.
			if (isEmptyLine(line))
			{
				numberOfLines++;
				continue;
			}
			else if(isCommentLine(line))
			{
				numberOfLines++;
				continue;
			}
			else
			{
				numberOfLines++;

				// Lines with public and class are framed by separator lines; other public or
				// private lines are kept only when they contain an opening brace, and tabs become
				// spaces.
				if(line.contains("private") || line.contains("public")){
					if(line.contains("public") && line.contains("class")){
                        listProc.add(" ");
                        listProc.add("--------------------------------------------------");
                        listProc.add(line.replace("\t"," "));
                        listProc.add("--------------------------------------------------");
                    }
                    else if(line.contains("{")) {
                        listProc.add(line.replace("\t"," "));
                    }
				}
			}
		}
		bufferedReader.close();
		return numberOfLines;
	}

	private boolean isCommentLine(String line) {
		if (line.charAt(positionOfSignificantCharacter) == "/".charAt(0)) {
		if ((positionOfSignificantCharacter + 1) < line.length())
			if ((line.charAt(positionOfSignificantCharacter + 1) == "/".charAt(0))|| (line.charAt(positionOfSignificantCharacter + 1) == "*".charAt(0))) {
				numberOfComments++;
				return true;
			}
		}
		else if (line.charAt(positionOfSignificantCharacter) == "*".charAt(0))
		{
			numberOfComments++;
			return true;
		}
		return false;
	}

	private Boolean isEmptyLine(String line)
	{
		// The second test catches lines made only of tabs and spaces, whose significant position
		// equals the length.
		if ((line.length() == 0) || (positionOfSignificantCharacter > (line.length() -1)))
		{
			numberOfEmptyLines++;
			return true;
        }
		else
			return false;
	}

	public boolean isJavaFile(String filename)
	{
		// The extension comes from the last dot, so A.test.java matches while A.JAVA does not,
		// since equals is case-sensitive.
		int index = filename.lastIndexOf(".");
		if(index > -1)
		{
			String extension = filename.substring(index);
			if (extension.equals(".java"))
			{
				return true;
			}
		}
		return false;
	}

	private void outputSubResultFile(String currentFilepath)
	{
		// Code lines are derived as whatever is neither empty nor comment.
		int numberOfCodes = numberOfLines - numberOfComments - numberOfEmptyLines;

		int percentageCodes = 0;
		int percentageComments = 0;
		int percentageEmptyLines = 0;

		// Guards the division for empty files; integer division truncates, so 30 comments in 120
		// lines gives 25 and the three percentages may sum below 100.
		if(numberOfLines > 0)
		{
			percentageCodes = numberOfCodes*100/numberOfLines;
			percentageComments = numberOfComments*100/numberOfLines;
			percentageEmptyLines = numberOfEmptyLines*100/numberOfLines;
		}
		// Strips the scanned directory and its separator, leaving only the file name.
		String localPathname = currentFilepath.substring(chosenDirectoryName.length() + 1);

        System.out
				.println(
                        getFormatedNumberOfLines(numberOfLines, 6) + getFormatedNumberOfLines(numberOfCodes, 6) + " (" + getFormatedNumberOfLines(percentageCodes, 2) + "%)" +
						getFormatedNumberOfLines(numberOfComments, 6) + " (" + getFormatedNumberOfLines(percentageComments, 2) + "%)"  +
						getFormatedNumberOfLines(numberOfEmptyLines, 6) + " (" + getFormatedNumberOfLines(percentageEmptyLines, 2) + "%)   "	+ localPathname);
	}

	private void outputSubResultDir()
	{
	    // Group values are the growth of the running totals since the previous call; advancing the
	    // snapshot makes the next group start from zero.
	    int numberOfLinesDir = totalNumberOfLines - numberOfLinesOld;
	    int numberOfCommentsDir = totalNumberOfComments - numberOfCommentsOld;
	    int numberOfEmptyLinesDir = totalNumberOfEmptyLines - numberOfEmptyLinesOld;

        numberOfLinesOld = totalNumberOfLines;
        numberOfCommentsOld = totalNumberOfComments;
        numberOfEmptyLinesOld = totalNumberOfEmptyLines;

		int numberOfCodes = numberOfLinesDir - numberOfCommentsDir - numberOfEmptyLinesDir;

		int percentageCodes = 0;
		int percentageComments = 0;
		int percentageEmptyLines = 0;

		if(numberOfLinesDir > 0)
		{
			percentageCodes = numberOfCodes*100/numberOfLinesDir;
			percentageComments = numberOfCommentsDir*100/numberOfLinesDir;
			percentageEmptyLines = numberOfEmptyLinesDir*100/numberOfLinesDir;
		}

		// dirNameOld still names the group being closed, set by the previous depth-2 header.
		if(firstOccurence)
		{
			firstOccurence = false;
		}
		else
		{
			System.out.println("________________________________________________________________________________");

			System.out.println(
                    getFormatedNumberOfLines(numberOfLinesDir, 6) + getFormatedNumberOfLines(numberOfCodes, 6) + " (" + getFormatedNumberOfLines(percentageCodes, 2) + "%)" +
                    getFormatedNumberOfLines(numberOfCommentsDir, 6) + " (" + getFormatedNumberOfLines(percentageComments, 2) + "%)" +
                    getFormatedNumberOfLines(numberOfEmptyLinesDir, 6) + " (" + getFormatedNumberOfLines(percentageEmptyLines, 2) + "%)   Totals directory " + dirNameOld);
           }
	}

	private void outputHeadlines(String currentDirName, int depth)
	{
		// Only the last path segment is shown; spaces centres it under the 50-character star line,
		// and the loop starting at 1 prints one fewer than spaces.
		String reducedName =  currentDirName.substring(currentDirName.lastIndexOf(File.separator)+1);
        int spaces = (50 - reducedName.length())/2;

		// Depth 2 closes the previous group and records this name for its totals line; other
		// depths get 20 dots plus 10 per level above 1.
		if (depth == 2) {
			outputSubResultDir();
			dirNameOld = reducedName;

			System.out.println("");
			System.out.println("**************************************************");
			for (int i = 1; i < spaces; i++)
			{
				System.out.print(" ");
			}
			System.out.println(reducedName);
			System.out.println("**************************************************");
			System.out.println(" Totals   Codes       Comments    Empties    Local paths");
			System.out.println("");
		}
	    else
		{
		    System.out.println("");
            System.out.print("....................");
            for (int deptNo = 1; deptNo < depth; deptNo++){
                for (int i = 0; i < 10; i++) {
                    System.out.print(".");
                }
            }
            System.out.println(" " + reducedName);
		}
	}

	private void outputTotalResult()
	{
		// Same derivation as per file, but over all counted files, padded to width 7.
		int totalNumberOfCodes = totalNumberOfLines - totalNumberOfComments - totalNumberOfEmptyLines;

		int percentageCodes = 0;
		int percentageComments = 0;
		int percentageEmptyLines = 0;

		if(totalNumberOfLines > 0)
		{
			percentageCodes = totalNumberOfCodes*100/totalNumberOfLines;
			percentageComments = totalNumberOfComments*100/totalNumberOfLines;
			percentageEmptyLines = totalNumberOfEmptyLines*100/totalNumberOfLines;
		}

		System.out.println("");

		System.out.println(getFormatedNumberOfLines(totalNumberOfCodes, 7) + " (" + getFormatedNumberOfLines(percentageCodes, 2) + "%)" + " Total number of codes.");
		System.out.println("");
		System.out.println(getFormatedNumberOfLines(totalNumberOfComments, 7) + " (" + getFormatedNumberOfLines(percentageComments, 2) + "%)" + " Total number of comments.");
		System.out.println("");
		System.out.println(getFormatedNumberOfLines(totalNumberOfEmptyLines, 7) + " (" + getFormatedNumberOfLines(percentageEmptyLines, 2) + "%)"  + " Total number of empty lines.");
		System.out.println("");
		System.out.println("--------------------------------------------------");
		System.out.println(getFormatedNumberOfLines(totalNumberOfLines, 7) + " Total number of lines in " + numberOfFiles + " files." );
	}

	public static void main(String args[]) {
		new CountNumberOfLinesInJavaFiles();
	}
}
