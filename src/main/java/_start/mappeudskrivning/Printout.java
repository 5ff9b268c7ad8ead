/*
 * Writes two reports from a list of file units: a plain-text master list with equal adjacent lines
 * collapsed, a file total and a sorted free-space summary, then an HTML page with the units, disk
 * information, excluded folders and counts. The constructor drives both outputs in that order. The
 * HTML is gathered in the htmlLines field, opened by createHtmlStart and closed by createHtmlEnd
 * before printing. freeSpaceSum accumulates over the disk entries added to the text report.
 */
package _start.mappeudskrivning;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class Printout {
	private ArrayList<String> htmlLines = new ArrayList<>();
	private long freeSpaceSum = 0;
	
	public Printout(ArrayList<MappeUnit> mappeUnits, String masterFilename) {
		CommonLog.logger.info("heading//");
		
		String[] masterLines = getNewMasterlist(mappeUnits);
		udskrivMaster(masterFilename, masterLines);
		
		// The master file is already written before this check, so a folder type other than
		// "filer" still leaves the text report on disk before the exception.
		if(Data.getFolderType().compareTo("filer") == 0) {
			udskrivHtml(mappeUnits);
			}
		else {
			throw new IllegalArgumentException("Illegal keyword - Mappeudskrivning type > 1");
		}
	}

	/*
	 * methods
	 */
	private void udskrivMaster(String masterFilename, String[] masterLines) {
		ArrayList<String> result= new ArrayList<>();
		// A line is kept only when it differs from the next one, so runs of equal adjacent lines
		// collapse to one and the last input line, the old total, is never copied; for example [a,
		// a, b, ----, Ialt 3 filer] yields [a, b, ----].
		for(int i=1;i<masterLines.length;i++) {
			String previousLine = masterLines[i-1];
			String currentLine = masterLines[i];
			if(previousLine.compareTo(currentLine) != 0) {
				result.add(previousLine);
			}
		}
		// Subtracting one leaves out the separator line, so the example above reports 2 files.
		result.add("Ialt "+(result.size()-1)+" filer");
		addDiskinfo(result);
		new PrintStringFile(result.toArray(new String[result.size()]), "resultater/listaffiler",masterFilename);
	}

	private void addDiskinfo(ArrayList<String> result) {
		result.add("");
		result.add("Diskoplysninger:");
		ArrayList<DiskInfo> diskInfos = Data.getDiskInfos();
		sortDiskInfos(diskInfos);
		for(int i=0;i<diskInfos.size();i++) {
			DiskInfo diskInfo = diskInfos.get(i);
			String name=diskInfo.getName();
			result.add("fri plads = " + diskInfo.getShortFreespace() + " ; "+diskInfo.getFreeSpace()+" ; "+name);
			// The raw free-space value is summed here and formatted below for the grand total.
			freeSpaceSum += diskInfo.getFreeSpace();
		}
		result.add("--------------------------");
		String temp=LocalMethods.formatingNumbers("###,###,###,###", freeSpaceSum);
		result.add("Diskplads ialt: " + DiskInfo.getSpace(freeSpaceSum)+"    "+temp);
	}

	private void sortDiskInfos(ArrayList<DiskInfo> diskInfos) {
		boolean goOn = true;
		// Bubble sort by trimmed name, ascending, in place; passes repeat until one makes no swap,
		// and lists of zero or one entry are left untouched.
		if(diskInfos.size() > 1) {
			while(goOn) {
				goOn = false;
				for(int i=1;i<diskInfos.size();i++) {
					String previousName = diskInfos.get(i-1).getName().trim();
					String currentName = diskInfos.get(i).getName().trim();
					if(previousName.compareTo(currentName) > 0) {
						DiskInfo temp = diskInfos.get(i);
						diskInfos.set(i, diskInfos.get(i-1));
						diskInfos.set(i-1, temp);
						goOn = true;
					}
				}
			}
		}
	}

	private String[] getNewMasterlist(ArrayList<MappeUnit> mappeUnits) {
		// Two extra slots hold the separator and total lines; after the loop i equals the unit
		// count, so they land in the last two positions.
		String[] results = new String[mappeUnits.size()+2];
		int counter = 0;
		int i=0;
		for(i=0;i<mappeUnits.size();i++) {
			MappeUnit unit = mappeUnits.get(i);
			counter++;
			String result = unit.getFilenameOriginal()
									+" ***("+unit.getDiskname()+")"
									+unit.getPathname();
			results[i] = result;
		}
		results[i] = "------------------";
		results[i+1] = "Ialt "+counter+" filer";
		return results;
	}

	private void udskrivHtml(ArrayList<MappeUnit> mappeUnits) {
		// The page head must come first, since every later step appends to htmlLines after it.
		createHtmlStart();
		MappeunitToHtml mappeunitToHtml = new MappeunitToHtml(mappeUnits);
		ArrayList<String> tempLines = mappeunitToHtml.getHtmlLines();
		LocalMethods.getConcatenateTwoArraylistOfStrings(htmlLines, tempLines);
		// count minus masterCount is reported as new files; for example 10 files with 7 master
		// records reports 3 new.
		int count=mappeunitToHtml.getCount();
		int masterCount=mappeunitToHtml.getMasterCount();
		int matchCount=mappeunitToHtml.getMatchCount();
		mappeunitToHtml = null;
		ArrayList<DiskInfo> diskInfos = Data.getDiskInfos();
		sortDiskInfos(diskInfos);
		addDiskInformation(diskInfos);
		htmlLines.add("</br></br>Ialt "+count+" filer heraf "+masterCount+" master records (dvs. "+(count-masterCount)+" nye.), og der var "+matchCount+" dubletter");
		createHtmlEnd();
		new PrintStringFile(htmlLines.toArray(new String[htmlLines.size()]), "resultater/listaffiler","list-af-filer.htm");
	}

	private void addDiskInformation(ArrayList<DiskInfo> diskInfos) {
		htmlLines.add("</br>Diskoplysninger: </br>");
		for(int i=0;i<diskInfos.size();i++) {
			DiskInfo diskInfo = diskInfos.get(i);
			htmlLines.add("fri plads "+diskInfo.getShortFreespace()+" - "+diskInfo.getName()+"</br>");
		}
		// Excluded folders follow the disk lines, each in its own tab1 div.
		htmlLines.add("eksklusiv:</br></br>");
		ArrayList<String> exclusives = Data.getFolderExclusives();
		for(int i=0;i<exclusives.size();i++) {
			String exclude = exclusives.get(i);
			htmlLines.add("<div class='tab1'>"+exclude+"</div></br>");
		}
	}

	private void createHtmlStart() {
		htmlLines.add("<!DOCTYPE html>");
		htmlLines.add("<html xmlns='http://www.w3.org/1999/xhtml' dir='ltr' lang='da-DK'>");
		htmlLines.add("<head>");
		htmlLines.add("   <meta http-equiv='Content-Type' content='text/html; charset=utf-8' />");
		htmlLines.add("   <meta name='viewport' content='width=device-width, initial-scale=1.0'>");
		htmlLines.add("   <title>Mapper og filer</title>");
		htmlLines.add("   <meta name='Author' content='Anders Testesen' />");
		htmlLines.add("   <meta name='revised' content='22.03.2020' />");
		htmlLines.add("   <meta name='description' content='htmlLines' />");
		htmlLines.add("   <link rel='stylesheet' type='text/css' href='mapper.css' />");
		htmlLines.add("</head>");
		htmlLines.add("");
		htmlLines.add("<body onload='jump()'>");
		htmlLines.add("</br>");
		htmlLines.add("</br></br>");
	}

	private void createHtmlEnd() {
		htmlLines.add("</body>");
	}
	
}
