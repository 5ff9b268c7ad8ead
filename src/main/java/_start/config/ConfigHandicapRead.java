/*
 * Reads a handicap file from the user directory into a list of text lines. If the file is not
 * found, the name is logged and an error message is raised, and the list keeps its empty starting
 * value.
 */
package _start.config;

import common.LocalMethods;
import common.log.CommonLog;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.TypeOfTest;
import common.out.info.InfoHandicapConfigFileError;
import common.out.print.ModeTextLines;
import common.out.print.ReadTxtFile;
import common.out.print.Textlines;

import java.util.ArrayList;

/**
 * This file contains class for reading handicap file.
 *
 */
public class ConfigHandicapRead {
		
	/**
	 * Starts empty so that getLines returns a list, not null, when the file is missing.
	 */
	ArrayList<String> lines = new  ArrayList<String>();
	/**
	 * @return the lines
	 */
	public ArrayList<String> getLines() {
		return lines;
	}
	
	
	/**
	 * Read handicapfile for analysing date
	 * @param filename
	 */
	public ConfigHandicapRead(String filename){
		CommonLog.logger.info("heading//");
		
		boolean filenameExists = checkHandicapFile(filename);
		if (checkHandicapFile(filename)) {
			Textlines textlines = new Textlines();
			// The reduced text lines replace the starting empty list.
			ReadTxtFile readTxtFile = new ReadTxtFile("/"+filename, ModeTextLines.WITHOUTCOMMENTS, textlines, TypeOfTest.FILE_NOCOPY, ModeCheckDetail.CONFIG_CURRENT);
			lines = readTxtFile.getTextlinesReduced();
		}
		else {
			CommonLog.logger.info("message//filenameExists = " + filenameExists);
			CommonLog.logger.info("message//filename = " + filename);
			new InfoHandicapConfigFileError(filename);
		}
	}

	/**
	 * Check if handicap file exists.
	 * @return
	 */
	private boolean checkHandicapFile(String filename){
		// The path is joined to the user directory and set to forward slashes before the existence
		// test, so the logged path and the test use one separator style.
		String configFilename = LocalMethods.getUserDirectory() + "/" + filename;
		configFilename = LocalMethods.getForwardSlashes(configFilename);
		
		CommonLog.logger.info("message//filename = " + filename);
		CommonLog.logger.info("message//getUserDirectory = " + LocalMethods.getUserDirectory());
		CommonLog.logger.info("message//configFilename = " + configFilename);
		return LocalMethods.isFileExisting(configFilename);
	}
}
