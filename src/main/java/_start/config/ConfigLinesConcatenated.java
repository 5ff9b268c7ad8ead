package _start.config;

import common.enums.ConfigFileFound;
import common.enums.SEARCH;
import common.log.CommonLog;

import java.util.ArrayList;

/**
 * 
 * @category read config file
 * 
 */
public class ConfigLinesConcatenated {

	ArrayList<String> configLines = new ArrayList<String>();
	/**
	 * Return configLines
	 */	
	public ArrayList<String> getConfigLines() {
		return configLines;
	}
	
	ConfigFileFound configFileFound = ConfigFileFound.YES;
	/**
	 * Constructor.
	 * Reads the chosen config file and includes the files named in "*config " lines.
	 */	
	public ConfigLinesConcatenated(){
		CommonLog.logger.info("heading//");
		
		// The name is empty because the user chooses the file.
		ConfigFileRead configFile = new ConfigFileRead(SEARCH.YES, "");
		ArrayList<String> configLines_original = configFile.getConfigLines();
		
		// Free resources
		configFile = null;
		
		ArrayList<String> configLines_work = configLines_original;
		int lineIndex;
		// Each pass expands at most one "*config " line. The cap of 50 ends self-including or
		// cyclic includes.
		for ( int loopCount = 0; configFileFound == ConfigFileFound.YES && loopCount < 50; loopCount++ ){
			// Replace the first "*config <filename>" line by the lines of that file
			configFileFound = ConfigFileFound.NO;
			lineIndex = 0;
			while ( lineIndex < configLines_work.size() ){
				String line = configLines_work.get(lineIndex);
				if ( !line.startsWith("*config ") ){
					configLines.add(line);
					lineIndex++;
				}
				else{
					// Eight characters is the length of the "*config " prefix, so the rest is the
					// filename.
					String filename = line.substring(8);
					configFile = new ConfigFileRead(SEARCH.NO, filename);
					ArrayList<String> configLines_toAdd = configFile.getConfigLines();
					
					// Free resources
					configFile = null;
					
					configLines_work.remove(lineIndex);
					// A copy of the included lines is inserted where the directive stood, so file
					// order is kept.
					configLines_work.addAll(lineIndex, (ArrayList<String>) configLines_toAdd.clone());
					// Lines gathered so far are dropped because the next pass rescans the work
					// list from the start.
					configLines.clear();
					configFileFound = ConfigFileFound.YES;
					break;
				}
			}
		}
		// The result is the work list, the same list object the first ConfigFileRead returned.
		configLines = configLines_work;

	}
}
