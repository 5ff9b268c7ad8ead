/*
 * Reads one folder-configuration line per constructor call, choosing a handler by the line's
 * leading keyword after splitting it on colons. Each handler checks the field count, then stores
 * the value in the shared Data store, and most of them also log it through folderLog. Masters are
 * numbered in arrival order, so the order of master lines decides the number each master gets for
 * its color. Lines with no known keyword are reported through InfoFolderMissingConfigDirection.
 */
package _start.config.folder;

import _start.config.FolderLog;
import _start.mappeudskrivning.FolderSortering;
import _start.mappeudskrivning.FolderVis;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.info.InfoFolderMissingConfigDirection;

import java.util.ArrayList;

public class FolderConfig {

	public FolderConfig(String line) {
		CommonLog.logger.info("heading//");
		// A Windows path also contains a colon, so a positioning line splits into three parts
		// rather than two.
		String[] splitString = line.split(":");	// : adskiller felterne
		if (line.startsWith("masterFilnavn")) {
			folderSetMaster(splitString);
		} else if (line.startsWith("nye filnavne")) {
			folderSetPositioning(splitString, line);
		} else if (line.startsWith("sorter")) {
			folderSetSorter(splitString);
		} else if (line.startsWith("type")) {
			folderSetType(splitString);
		} else if (line.startsWith("vis")) {
			folderSetHowToShow(line, splitString);
		} else if (line.startsWith("eksklusiv")) {
			folderAddToExclusive(line, splitString); 
		} else {
			// ukendt konfigurationslinje
			new InfoFolderMissingConfigDirection(line);				 
		}
	}
	
	private void folderSetMaster(String[] splitString) {
		if (splitString.length == 2) {
			String masterName = splitString[1];
			// MasterClass har også HTML farven
			int number = -1;
			ArrayList<MasterClass> masters = Data.getFolderMasters();
			// An empty list gives 1 here, the same value that size + 1 would give.
			if (masters.size() == 0) {
				number = 1;
			} else { // +1 for at have nr for master som skal indsættes
				number = masters.size() + 1;
			}
			MasterClass master = new MasterClass(masterName, number);
			Data.addFolderMaster(master);
			master = null;

		}
	}

	private void folderSetPositioning(String[] splitString, String line) {
		if (splitString.length == 3) {
			String endCharacter = splitString[2].substring(splitString[2].length() - 1);	// sidste karakter i stien
			if (!LocalMethods.hasForwardOrBackwardSlashes(endCharacter)) {
				// For example, "nye filnavne:C:/data" gives the parts "C" and "/data", and the
				// path is stored as "C:/data/".
				splitString[2] += "/"; // hvis / eller \ ikke sidste karakter så indsættes et /
			}
			// This rejoins the drive letter and the rest of the path with the colon that split
			// removed.
			Data.setFolderPath(splitString[1] + ":" + splitString[2]); // 0 er nye filnavne, 1 og 2 udgør stien
			folderLog(FolderLog.POSITIONING, splitString[1] + ":" + splitString[2]);
		} else {
			folderLog(FolderLog.POSITIONING, "Fejl i formatet = " + line);
		}
	}
	
	private void folderLog(FolderLog folderLog, String message) {
		switch (folderLog) {
		case MASTER:
			CommonLog.logger.info("message//configuration - " + FolderLog.MASTER + " = " + message); 
			break;
		case POSITIONING:
			CommonLog.logger.info("message//configuration - " + FolderLog.POSITIONING + " = " + message);
			break;
		case SHOW:
			CommonLog.logger.info("message//configuration - " + FolderLog.SHOW + " = " + message);
			break;
		case SORT:
			CommonLog.logger.info("message//configuration - " + FolderLog.SORT + " = " + message);
			break;
		case TYPE :
			CommonLog.logger.info("message//configuration - " + FolderLog.TYPE + " = " + message);
			break;
		default:
			// Only UNDEFINED reaches this branch, because it is the one constant without a case.
			throw new IllegalArgumentException("Unexpected value: " + folderLog);
		}
	}
	
	private void folderSetSorter(String[] splitString) {
		if (splitString.length == 2) {
			// The match is exact, and any other value leaves the stored sort unchanged, only
			// logging "filer".
			if (splitString[1].compareTo("mapper") == 0) {
				Data.setFolderSort(FolderSortering.MAPPER);
				folderLog(FolderLog.SORT, "mapper");
			} else {
				folderLog(FolderLog.SORT, "filer");
			}
		}
	}
	
	private void folderSetType(String[] splitString) {
		if (splitString.length == 2) {
			Data.setFolderType(splitString[1]);
			folderLog(FolderLog.TYPE, splitString[1]);
		} else {
			// With a wrong field count, the stored type stays unchanged, and "filer" is only
			// logged.
			folderLog(FolderLog.TYPE, "filer");
		}
	}
	
	private void folderSetHowToShow(String line, String[] splitString) {
		if (splitString.length == 2) {
			// The value must match exactly, spaces and case included; anything else throws out of
			// the constructor.
			switch (splitString[1]) {
				case "alle filnavne" :
					Data.setFolderVis(FolderVis.ALLEFILNAVNE);
					break;
				case "kun uens filnavne" :
					Data.setFolderVis(FolderVis.UENSFILNAVNE);
					break;
				case "kun ens filnavne" :
					Data.setFolderVis(FolderVis.ENSFILNAVNE);
					break;
				default :
					throw new IllegalArgumentException("Unexpected value: " + line );
			}
			folderLog(FolderLog.SHOW, splitString[1]);
		} else {
			folderLog(FolderLog.SHOW, "Fejl i formatet = " + line);
		}
	}
	
	private void folderAddToExclusive(String line, String[] splitString) {
		if (splitString.length == 2) {
			// For example, "\Temp" is stored as "temp". A line with a wrong field count is ignored
			// without a log entry.
			String exclusive = splitString[1].replace("\\", "");		// Hvis der er et \ i configfilen, fjernes det
			Data.AddExclusive(exclusive.toLowerCase());
		}
		
	}
	
	
}
