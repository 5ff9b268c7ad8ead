package _start.config;

import common.LocalMethods;
import common.enums.SEARCH;
import common.log.CommonLog;
import common.out.file.filename.GetFilename;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.TypeOfTest;
import common.out.info.InfoConfiglinesEmpty;
import common.out.info.InfoUnexpectedError;
import common.out.print.ModeTextLines;
import common.out.print.ReadTxtFile;
import common.out.print.Textlines;

import java.util.ArrayList;

/**
 * Read configuration file and put the lines in return value.
 * 
 * @category handle configuration file
 *
 */
public class ConfigFileRead {
		
	/**
	 * Save configuration lines for further interpretation.
	 */
	ArrayList<String> configLines = null;
	/**
	 * Get return value
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getConfigLines(){
		// Stays null when the file was not found.
		return configLines;
	}
	/**
	 * Read configuration file and
	 * save as a private value in object.
	 * Possible to let the user choose the config file - otherwise supplied name is used
	 * @param search
	 * @param filename
	 */
	public ConfigFileRead ( SEARCH search, String filename){
		CommonLog.logger.info("heading//");
		// With SEARCH.YES the user picks the file, and the filename passed in is discarded.
		if (search == SEARCH.YES) {
			GetFilename getFile = new GetFilename("Konfigurationsfiler (*.config)", "config");
			filename = getFile.getFilename();
			
			// Free resources
			getFile = null;
		}
		
		boolean configFileExists = checkConfigFile(filename);
		if (configFileExists) {
			Textlines textlines = new Textlines();
			// Comment lines are dropped, and only the reduced lines are kept.
			ReadTxtFile readTxtFile = new ReadTxtFile("/" + filename, ModeTextLines.WITHOUTCOMMENTS, textlines, TypeOfTest.FILE_NOCOPY, ModeCheckDetail.CONFIG_CURRENT);
			configLines = readTxtFile.getTextlinesReduced();
		}
		else {
			CommonLog.logger.info("message//configFileExists = " + configFileExists);
			CommonLog.logger.info("message//filename = " + filename);
			new InfoUnexpectedError("005 Configuration");
		}
		
		// A missing file, or one with no lines left after removing comments, ends the program
		// with the empty-file message.
		if (configLines == null || configLines.size() == 0)
			new InfoConfiglinesEmpty(filename);
				
	}
	
	/**
	 * Check if config file exists.
	 * @return
	 */
	private boolean checkConfigFile(String filename){
		// Existence is tested on the user directory plus the name, converted to forward slashes.
		String configFilename = LocalMethods.getUserDirectory() + "/" + filename;
		configFilename = LocalMethods.getForwardSlashes(configFilename);
		
		CommonLog.logger.info("message//filename = " + filename);
		CommonLog.logger.info("message//getUserDirectory = " + LocalMethods.getUserDirectory());
		CommonLog.logger.info("message//configFilename = " + configFilename);
		return LocalMethods.isFileExisting(configFilename);
	}
}
