package _start.mbridge;

import common.Data;
import common.out.file.FilenameAndExtensionSplit;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.TypeOfTest;
import common.out.print.ModeTextLines;
import common.out.print.PrintStringFile;
import common.out.print.ReadTxtFile;
import common.out.print.Textlines;

import java.util.ArrayList;

public class ConvertToCsv {
	private ArrayList<String> csvLines = null;
	
	public ArrayList<String> getCsvLines() { return csvLines; }
	/*
	 * methods
	 */
	public ConvertToCsv() {
		ArrayList<String> filenames = Data.getMbridgeFilenames();
		for(int fileNo=0;fileNo<filenames.size();fileNo++) {
			String filename = filenames.get(fileNo);
			// This list is replaced for each file, so getCsvLines holds only the last file's
			// lines. It stays null when there are no filenames.
			csvLines = new ArrayList<>();
			Textlines textlines = new Textlines();
			ReadTxtFile readTxtFile = new ReadTxtFile("/"+filename,ModeTextLines.WITHOUTCOMMENTS,textlines,TypeOfTest.FILE_NOCOPY,ModeCheckDetail.CONFIG_CURRENT);
			ArrayList<String> lines = readTxtFile.getTextlinesReduced();
			readTxtFile = null;
			for(int lineNo=0;lineNo<lines.size();lineNo++) {
				String line = lines.get(lineNo);
				line = line.replace("\"", "");
				String temp = convertStringToHex(line);
				String result = hexToAscii(temp);
				result = result.replace("&nbsp;", "");
				csvLines.add(result);
			}
			FilenameAndExtensionSplit filenameAndExtensionSplit = new FilenameAndExtensionSplit(filename);
			String filenameExclExtension = filenameAndExtensionSplit.getFilename();
			String[] printlist = csvLines.toArray(new String[csvLines.size()]);
			new PrintStringFile(printlist,"",filenameExclExtension+"_converted.csv");
		}
	}

	// hex digits of each character, leaving out null characters
	private String convertStringToHex(String line) {
		StringBuilder stringBuilder = new StringBuilder();
		char[] charArray = line.toCharArray();
		for(char c : charArray) {
			String charToHex = Integer.toHexString((int)c);
			// Integer.toHexString gives "0" only for the null character, so this check drops NULs.
			if(charToHex.compareTo("0") != 0) {
				stringBuilder.append(charToHex);
			}
		}
		return stringBuilder.toString();
	}

	private String hexToAscii(String hexStr) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Reads two hex digits per character; for example, "41" gives 'A'. The round trip
		// therefore keeps only characters 0x10 to 0xFF. An odd-length string throws
		// StringIndexOutOfBoundsException.
		for (int i = 0; i < hexStr.length(); i += 2) {
			String str = hexStr.substring(i, i + 2);
			stringBuilder.append((char)Integer.parseInt(str, 16));
		}
		return stringBuilder.toString();
	}
}
