package _start.config;

import _start.config.folder.FolderConfig;
import _start.config.funbridge.FunbridgeConfig;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.info.InfoBitresultWrong;
import common.out.info.InfoCommandError;
import common.out.info.InfoCommandMissing;
import common.out.info.InfoContingentDoubleAliases;
import common.out.info.InfoContingentDoubleOriginals;
import common.out.info.InfoDigitError;
import common.out.info.InfoHandicapExtraFileError;
import common.out.info.InfoHandicapMissingFileError;
import common.out.info.InfoMessageLineError;
import common.out.info.InfoTypeLineInConfigFileError;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;

/**
 * Interprets the config lines. A command line starts with "*" and names a job; the lines after it,
 * up to the next command, are the job's settings. Each command sets the bit of its job in
 * Data.getBitResult() and puts its settings in Data.
 * 
 * @category handle configuration file
 */
public class ConfigInterpreter {

	/** one FunbridgeConfig for the whole config */
	private FunbridgeConfig funbridgeConfig = new FunbridgeConfig();
	private int bitResult = 0;

	public ConfigInterpreter(ArrayList<String> configLines) {
		CommonLog.logger.info("heading//");

		String command = "";
		ArrayList<String> settings = new ArrayList<String>();
		for (String line : configLines) {
			line = line.trim();
			if (line.startsWith("*")) {
				interpretCommand(command, settings);
				command = line;
				settings = new ArrayList<String>();
			} else if (command.length() == 0) {
				// a settings line before any command
				new InfoCommandMissing(line);
			} else {
				settings.add(line);
			}
		}
		interpretCommand(command, settings);

		Data.setBitResult(bitResult);
		CommonLog.logger.info("message//bitResult = " + bitResult);
		new InfoBitresultWrong(bitResult);
	}

	private void interpretCommand(String command, ArrayList<String> lines) {
		if (command.length() == 0) {
			return;
		}
		CommonLog.logger.info("message//Command " + command + " with " + lines.size() + " lines");
		switch (command) {
		case "*klubber":
			bitResult |= 1;
			clubLines(lines);
			break;
		case "*meddelelser":
			bitResult |= 16;
			messageLines(lines);
			break;
		case "*resultatoversigt":
			bitResult |= 256;
			overviewLines(lines);
			break;
		case "*database":
			bitResult |= 512;
			break;
		case "*funbridge":
			bitResult |= 1024;
			funbridgeLines(lines);
			break;
		case "*mappeudskrivning":
			bitResult |= 2048;
			folderLines(lines);
			break;
		case "*handicap":
			bitResult |= 4096;
			handicapLines(lines);
			break;
		case "*telefonliste":
			phoneLines(lines);
			break;
		case "*kalender":
			calendarLines(lines);
			break;
		case "*mbridge":
			Data.getMbridgeFilenames().addAll(lines);
			break;
		default:
			new InfoCommandError(command);
		}
	}

	/**
	 * "original name;alias;play days per month", one line per play time. The member file of a play
	 * time is bridgecentral/<alias>.csv.
	 */
	private void clubLines(ArrayList<String> lines) {
		ArrayList<String> originals = new ArrayList<String>();
		ArrayList<String> aliases = new ArrayList<String>();
		String[] daysPerMonth = new String[lines.size()];
		for (int i = 0; i < lines.size(); i++) {
			String[] splitString = lines.get(i).split(";");
			if (splitString.length != 3 || !LocalMethods.isParsableToInt(splitString[2].trim())) {
				new InfoTypeLineInConfigFileError(lines.get(i));
			}
			originals.add(splitString[0].trim());
			aliases.add(splitString[1].trim());
			daysPerMonth[i] = splitString[2].trim();
		}
		for (int i = 0; i < aliases.size(); i++) {
			for (int j = i + 1; j < aliases.size(); j++) {
				if (aliases.get(i).compareTo(aliases.get(j)) == 0) {
					new InfoContingentDoubleAliases(originals, aliases, i, j);
				}
				if (originals.get(i).compareTo(originals.get(j)) == 0) {
					new InfoContingentDoubleOriginals(originals, aliases, i, j);
				}
			}
			Data.getAliasser().put(i, aliases.get(i));
		}
		Data.setDaysPerMonth(daysPerMonth);
	}

	/**
	 * "# fra:yyyymmdd # til:yyyymmdd # tekst:the message"
	 */
	private void messageLines(ArrayList<String> lines) {
		for (String line : lines) {
			if (!line.contains("#") || !line.contains("fra") || !line.contains("til") || !line.contains("tekst")
					|| line.contains("\"")) {
				new InfoMessageLineError(line);
			}
			String fra = "", til = "", tekst = "";
			for (String part : line.split("#")) {
				part = part.trim();
				if (part.startsWith("fra:")) {
					fra = part.substring(4).trim();
				} else if (part.startsWith("til:")) {
					til = part.substring(4).trim();
				} else if (part.startsWith("tekst:")) {
					tekst = part.substring(6).trim();
				}
			}
			if (!fra.matches("[0-9]{8}") || !til.matches("[0-9]{8}")) {
				new InfoDigitError(line);
			}
			Data.getDateMessages().add(new ConfigMessageDate(fra, til, tekst));
		}
	}

	/**
	 * "klubnavn:", "klubnummer:", "turnering:", "faste parnumre:ja/nej", "grå sektion:", and
	 * "resultatside:", the base of the section and personal links.
	 */
	private void overviewLines(ArrayList<String> lines) {
		for (String line : lines) {
			String value = getValue(line);
			switch (getKey(line)) {
			case "klubnavn":
				Data.getHtmlClass().setClub(value);
				break;
			case "klubnummer":
				Data.getHtmlClass().setClubNo(value);
				break;
			case "turnering":
				Data.getHtmlClass().setTournament(value);
				break;
			case "faste parnumre":
				Data.getHtmlClass().setStablePairNumbers(value.compareTo("ja") == 0);
				break;
			case "gr\u00e5 sektion":
				if (!LocalMethods.isParsableToInt(value)) {
					new InfoTypeLineInConfigFileError(line);
				}
				Data.setGrayedSectionNumber(Integer.parseInt(value));
				break;
			case "resultatside":
				Data.setDbfBasic(value);
				break;
			default:
				new InfoTypeLineInConfigFileError(line);
			}
		}
	}

	/**
	 * The type line, the week line, the field lines, the heading line, then one line per player.
	 */
	private void funbridgeLines(ArrayList<String> lines) {
		for (int lineNo = 0; lineNo < lines.size(); lineNo++) {
			String line = lines.get(lineNo);
			if (lineNo == 0) {
				funbridgeConfig.setFunType(line);
			} else if (lineNo == 1) {
				funbridgeConfig.setFunIndication(line);
			} else if (Data.getFunHeadings().size() == 0 && line.contains("kode:")) {
				funbridgeConfig.setFunfield(line);
			} else if (Data.getFunHeadings().size() == 0) {
				Data.getFunHeadings().addAll(funbridgeConfig.getFunHeadings(line));
			} else {
				funbridgeConfig.getFunSpillere(line, Data.getFunHeadings(), Data.getFunSpillere());
			}
		}
		funbridgeConfig.checkFunFolder();
	}

	/**
	 * The lines of FolderConfig, and "disknavn:", the name shown in place of the drive.
	 */
	private void folderLines(ArrayList<String> lines) {
		for (String line : lines) {
			if (getKey(line).compareTo("disknavn") == 0) {
				Data.setFolderDiskname(getValue(line));
			} else {
				new FolderConfig(line);
			}
		}
	}

	/**
	 * "handicapside:" the address of the club's handicap page, "tilmeldingsfil:" the sign-up file,
	 * "ekstra:number;name;handicap" a person the page does not hold.
	 */
	private void handicapLines(ArrayList<String> lines) {
		for (String line : lines) {
			String value = getValue(line);
			switch (getKey(line)) {
			case "handicapside":
				Data.getHtmlClass().setDbfHandicapHtml(value);
				break;
			case "tilmeldingsfil":
				Data.setHandicapLines(new ConfigHandicapRead(value).getLines());
				break;
			case "ekstra":
				String[] splitString = value.split(";");
				if (splitString.length != 3 || !LocalMethods.isParsableToInt(splitString[0].trim())) {
					new InfoHandicapExtraFileError(line);
				}
				Data.getHandicapExtra().add(value);
				break;
			default:
				new InfoHandicapExtraFileError(line);
			}
		}
		if (Data.getHtmlClass().getDbfHandicapHtml().length() == 0) {
			new InfoHandicapMissingFileError("handicapside:");
		}
	}

	/**
	 * "column name:#colour", one line per column of the telephone list.
	 */
	private void phoneLines(ArrayList<String> lines) {
		String[] names = new String[lines.size()];
		for (int i = 0; i < lines.size(); i++) {
			if (!lines.get(i).contains(":")) {
				new InfoTypeLineInConfigFileError(lines.get(i));
			}
			// The column name is a class name of the stylesheet, so its case is kept
			names[i] = lines.get(i).split(":")[0].trim();
			Data.getPhoneColumnColors().add(getValue(lines.get(i)));
		}
		Data.setPhoneColumnNames(names);
	}

	/**
	 * "start:yyyymmdd" and "slut:yyyymmdd", the first and the last day of the season.
	 */
	private void calendarLines(ArrayList<String> lines) {
		for (String line : lines) {
			try {
				LocalDate date = LocalDate.parse(getValue(line), DateTimeFormatter.BASIC_ISO_DATE);
				switch (getKey(line)) {
				case "start":
					Data.setKalenderStart(date);
					break;
				case "slut":
					Data.setKalenderSlut(date);
					break;
				default:
					new InfoTypeLineInConfigFileError(line);
				}
			} catch (DateTimeParseException e) {
				new InfoTypeLineInConfigFileError(line);
			}
		}
	}

	/** the text before the first ":", in lower case */
	private String getKey(String line) {
		int index = line.indexOf(':');
		return index < 0 ? line.trim().toLowerCase() : line.substring(0, index).trim().toLowerCase();
	}

	/** the text after the first ":" */
	private String getValue(String line) {
		int index = line.indexOf(':');
		return index < 0 ? "" : line.substring(index + 1).trim();
	}
}
