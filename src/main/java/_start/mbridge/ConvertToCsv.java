/*
 * Converts each configured mbridge text file into a file named after it without its extension plus
 * "_converted.csv". Each line, read without comments, has double quotes removed, passes through a
 * hex round trip that drops NUL characters, and loses every "&nbsp;" before it is written.
 */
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
			// A fresh list per file means getCsvLines returns only the last file's lines, and null
			// when no filenames are configured.
			csvLines = new ArrayList<>();
			Textlines textlines = new Textlines();
			ReadTxtFile readTxtFile = new ReadTxtFile("/"+filename,ModeTextLines.WITHOUTCOMMENTS,textlines,TypeOfTest.FILE_NOCOPY,ModeCheckDetail.CONFIG_CURRENT);
			ArrayList<String> lines = readTxtFile.getTextlinesReduced();
			readTxtFile = null;
			for(int lineNo=0;lineNo<lines.size();lineNo++) {
				String line = lines.get(lineNo);
				line = line.replace("\"", "");
				// A Java char is 16 bits, so "%04x" always yields exactly four digits, which lets
				// hexToAscii step in fours; for the characters A, NUL, B the hex is "00410042" and
				// the result is "AB".
				String hexLine = convertStringToHex(line);
				String result = hexToAscii(hexLine);
				result = result.replace("&nbsp;", "");
				csvLines.add(result);
			}
			FilenameAndExtensionSplit filenameAndExtensionSplit = new FilenameAndExtensionSplit(filename);
			String filenameExclExtension = filenameAndExtensionSplit.getFilename();
			String[] printlist = csvLines.toArray(new String[csvLines.size()]);
			new PrintStringFile(printlist,"",filenameExclExtension+"_converted.csv");
		}
	}

	// four hex digits of each character, leaving out null characters
	private String convertStringToHex(String line) {
		StringBuilder stringBuilder = new StringBuilder();
		char[] charArray = line.toCharArray();
		for(char c : charArray) {
			String charToHex = String.format("%04x", (int)c);
			// Only the null character gives "0000", so this check drops NULs.
			if(charToHex.compareTo("0000") != 0) {
				stringBuilder.append(charToHex);
			}
		}
		return stringBuilder.toString();
	}

	private String hexToAscii(String hexStr) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Reads four hex digits per character; for example, "0041" gives 'A'.
		for (int i = 0; i < hexStr.length(); i += 4) {
			String str = hexStr.substring(i, i + 4);
			stringBuilder.append((char)Integer.parseInt(str, 16));
		}
		return stringBuilder.toString();
	}
}
