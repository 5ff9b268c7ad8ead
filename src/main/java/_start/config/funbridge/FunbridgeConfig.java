package _start.config.funbridge;

import _start.funbridge.Dag;
import _start.funbridge.Spiller;

import common.Data;
import common.colors.BCcolors;
import common.log.CommonLog;
import common.out.file.filetest.Filetest;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.ModeChecks;
import common.out.file.filetest.TypeOfTest;
import common.out.file.filetest.mac.MessagesAndChecks;
import common.out.info.InfoFunbridgeFieldError;
import common.out.info.InfoFunbridgeMissingHeadings;
import common.out.info.InfoTypeLineInConfigFileError;
import common.system.ComSys;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Color;

public class FunbridgeConfig {

	private boolean checkFunFolder = true;
	/**
	 * Runs the folder check on every call and always returns false; rebuild is accepted only while
	 * the check runs.
	 */
	public boolean checkFunFolder() {
		CommonLog.logger.info("message//Check funbridge folder with CSStoDay.css for existens.");
		Filetest cssName = new Filetest("/resultater/funbridge");
		cssName.setModeChecks(ModeChecks.FOLDEREXISTS);
		cssName.setModeCheckDetail(ModeCheckDetail.SYSTEM);
		cssName.setSystemExit(true);
		cssName.setType(TypeOfTest.FILE_FOLDER);				// der skal ikke angives filnavn
		ComSys.setRebuildAccepted(true);
		// MessagesAndChecks udfører testen
		new MessagesAndChecks(null, ModeChecks.FILETEST_SYSTEMFILES, cssName);
		ComSys.setRebuildAccepted(false);
		checkFunFolder = false;
		return checkFunFolder;
	}
	
	private String funType = "A";
	
	public void setFunType(String line) {
		String[] splitString = line.split(":");		// Her fjernes beskrivelsen før :
		// Needs exactly one ':'; the value is cut at the first ';', e.g. "type:B;x" gives "B". On
		// error the previous type, "A" at first, is stored again.
		if (splitString.length == 1 || splitString.length > 2) {			
			// Linjen er ikke korrekt for : er ikke med her
			new InfoTypeLineInConfigFileError(line);
		} else {
			splitString = splitString[1].split(";");
			funType = splitString[0];
		}
		Data.setFuntype(funType);
	}

	
	public void setFunIndication(String line) {
		String[] splitString = line.split(":");
		String funIndication = "";
		// A malformed line stores an empty indication.
		if (splitString.length == 1 || splitString.length > 2) {			
			// Linjen er ikke korrekt for : er ikke med her
			new InfoTypeLineInConfigFileError(line);
		} else {
			splitString = splitString[1].split(";");
			funIndication = splitString[0];
		}
		Data.setFunIndication(funIndication);
	}
	
	public void setFunfield(String line) {
		// Felterne i rækkefølge: tekst, kode, farve, tekst
		String[] splitString = line.split(";");
		// Needs exactly four ';' fields; a first, third or fourth field without a value keeps its
		// default.
		if (splitString.length == 4) {
			String insideText = "";
			int code = -1;
			Color color = null;
			String text = "";
			String[] splitTemp = splitString[0].split(":");
			if (splitTemp.length == 2) {
				insideText = splitTemp[1];
			}
			splitTemp = splitString[1].split(":");
			// A non-numeric code makes parseInt throw.
			if (splitTemp[0].compareTo("kode") == 0) {
				code = Integer.parseInt(splitTemp[1]);
				ArrayList<String> fieldClasses = Data.getFunFieldClasses();
				// E.g. code 3 adds " Felt3".
				fieldClasses.add(" Felt" + splitTemp[1]);
				Data.setFunFieldClasses(fieldClasses);
			}
			splitTemp = splitString[2].split(":");
			if (splitTemp.length == 2) {
				color = BCcolors.convertHtmlToColor(splitTemp[1]);
			}		
			splitTemp = splitString[3].split(":");
			if (splitTemp.length == 2) {
				text = splitTemp[1];
			}
			ArrayList<Field> funfields = Data.getFunfields();
			funfields.add(new Field(insideText, code, color, text));
			Data.setFunfields(funfields);
		} else {
			// Felter som er forkert angivet
			new InfoFunbridgeFieldError(line);
		}
	}
	
	
	
	public ArrayList<Spiller> getFunSpillere(String line, ArrayList<String> funHeadings, ArrayList<Spiller> funSpillere) {
		while (line.contains(" ")) line = line.replace(" ", "");
		String[] splitString = line.split(";");
		if (funHeadings.size() == 0) {
			new InfoFunbridgeMissingHeadings();
		}
		// Length 0 occurs only for a line of ';' alone; an empty line gives one empty field and
		// still creates a player.
		if (splitString.length == 0) return funSpillere;		// Der er ikke indhold på linjen og den tages ikke med
		Spiller sp = new Spiller(splitString[0]);		// Spillernavn som 0 position
		System.out.println(splitString[0]);
		ArrayList<Dag> dage = new ArrayList<Dag>();
		int result = -1;
		int pos = -1;
		int dagNr = 0;
		// Field 1 is skipped; results sit at even indexes from 2, each followed by its pos.
		for (int j = 2; j < splitString.length; j = j + 2) { 	// 0 er spillernavn, derefter resultat og pos parvis
			result = funbridgeGetResult(splitString[j]);
			if (j + 1 < splitString.length) {		// hvis der er en pos efter resultatet
				if (splitString[j + 1].compareTo("") == 0) {
					pos = 0;
				} else {
					try {
						pos = Integer.parseInt(splitString[j + 1]);
					} catch (NumberFormatException e) {
						e.printStackTrace();
						pos = 0;		// a pos that is not a number is 0, not the day before's pos
					}
				}
			} else {	// mangler pos sættes den til 0
				pos = 0;
			}
			dagNr++;
			// Heading for day n is at n+1, e.g. headings "Navn;X;Dag1;Dag2" give Dag1 for day 1.
			// A day without its heading is reported, and the program ends.
			if (dagNr + 1 >= funHeadings.size()) {
				new InfoFunbridgeMissingHeadings();
			}
			Dag dag = new Dag(funHeadings.get(dagNr + 1), dagNr, result, pos);
			dage.add(dag);
		}
		sp.setDage(dage);
		funSpillere.add(sp);
		return funSpillere;
	}
	
	
	private ArrayList<String> funHeadings = new ArrayList<String>();
	/**
	 * Appends to the same list on every call, so a second call duplicates the headings.
	 */
	public ArrayList<String> getFunHeadings(String line) {
		line = line.replace(";pos", "");
		String[] splitString = line.split(";");
		for (int i = 0; i < splitString.length; i++) {
			funHeadings.add(splitString[i]);
		}
		return funHeadings;
	}

	/**
	 * The result is in hundredths, e.g. "2553" gives 255300. More than one comma keeps only the
	 * first part plus "00". parseInt throws on non-digits or values beyond int range.
	 */
	private int funbridgeGetResult(String value) {
		String[] splitString = value.split(",");
		// ét decimalciffer udfyldes med 0, f.eks. 2553,1 til 255310
		// 9807,120 skal til 9807,12		Der tages kun de to første decimaler
		String result = "";
		if (splitString.length == 2) {
			if (splitString[1].length() == 1) {
				result = splitString[0] + splitString[1] + "0";
			} else {
				if (splitString[1].length() > 2) {
					splitString[1] = splitString[1].substring(0, 2);
					result = splitString[0] + splitString[1];
				} else {
					result = splitString[0] + splitString[1];
				}
			}
		} else { // uden decimaler tilføjes 00
			result = splitString[0] + "00";
		}
		return Integer.parseInt(result);
	}
	
}
