package common.out.print;

import common.log.CommonLog;
import common.out.SetupPrintwriter;

import java.io.PrintWriter;

/**
 * This class creates a file in string array format in the folder/filename.
 * 
 * @param printlist - string array.
 * @param path - path of file (see Filetest), Note: it ends with "/" or be empty ("")
 * @param filename - filename of file (see Filetest)
 */
public class PrintStringFile {

	private PrintWriter out;

	/**
	 * Each array element becomes one line; a null printlist throws only when the file opened.
	 */
	public PrintStringFile (String[] printlist, String path, String filename) {

		// Open file
		SetupPrintwriter printwriter = new SetupPrintwriter(filename, path);
		out = printwriter.getOut();
		printwriter = null;

		// A null writer means the file could not be opened; nothing is written.
		if (out != null) {
			for (int printlistCounter = 0; printlistCounter < printlist.length; printlistCounter++) {
				out.println(printlist[printlistCounter]);
			}
		}

		// the file was not written
		if (out == null) {
			// With an empty path the logged name starts with "/".
			CommonLog.logger.info("message// " + path + "/" + filename + " has NOT been written.");
		} else {
			CommonLog.logger.info("message// " + path + "/" + filename + " has been written.");
		}

		// close the file
		if (out != null) {
			// Closing flushes the buffered lines to disk.
			out.close();
		}
	}
}
