package common.out.print;

import common.LocalMethods;
import common.log.CommonLog;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.TypeOfTest;

import java.io.IOException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * Reads a text file into lines. A comment line starts with "//"; empty lines count as comments
 * too. The file is read as UTF-8, or as ISO-8859-1 when it is not UTF-8.
 */
public class ReadTxtFile {

	private ArrayList<String> textlines = new ArrayList<String>();
	/**
	 * All lines of the file.
	 */
	public ArrayList<String> getTextlines() {
		return textlines;
	}

	private ArrayList<String> textlinesReduced = new ArrayList<String>();
	/**
	 * The lines without comment lines.
	 */
	public ArrayList<String> getTextlinesReduced() {
		return textlinesReduced;
	}

	private boolean fileFound = false;
	public boolean getFileFound() {
		return fileFound;
	}

	/**
	 * @param path CONFIG_CURRENT and others: from the user directory; PATHACTUAL: as given
	 * @param modeTextLines which lines fill the given textlines
	 * @param textlines filled with the lines read
	 */
	public ReadTxtFile(String path, ModeTextLines modeTextLines, Textlines textlines, TypeOfTest typeOfTest, ModeCheckDetail modeCheckDetail) {
		CommonLog.logger.info("heading//");
		String pathAndFilename = path;
		if (modeCheckDetail != ModeCheckDetail.PATHACTUAL) {
			pathAndFilename = LocalMethods.getUserDirectory() + (path.startsWith("/") ? "" : "/") + path;
		}
		pathAndFilename = LocalMethods.getForwardSlashes(pathAndFilename);

		Path file = Path.of(pathAndFilename);
		if (!Files.isRegularFile(file)) {
			CommonLog.logger.info("message//" + pathAndFilename + " is not found");
			return;
		}
		try {
			try {
				textlines.addAll(Files.readAllLines(file, StandardCharsets.UTF_8));
			} catch (CharacterCodingException e) {
				textlines.addAll(Files.readAllLines(file, StandardCharsets.ISO_8859_1));
			}
			fileFound = true;
		} catch (IOException e) {
			CommonLog.logger.info("message//" + pathAndFilename + " can not be read: " + e.getMessage());
			return;
		}
		// A UTF-8 file may start with a byte order mark
		if (textlines.size() > 0 && textlines.get(0).startsWith("\uFEFF")) {
			textlines.set(0, textlines.get(0).substring(1));
		}
		this.textlines.addAll(textlines);
		for (String line : textlines) {
			if (!isComment(line)) {
				textlinesReduced.add(line);
			}
		}
		if (modeTextLines == ModeTextLines.WITHOUTCOMMENTS) {
			textlines.clear();
			textlines.addAll(textlinesReduced);
		}
		CommonLog.logger.info("message//" + pathAndFilename + " has been read: " + this.textlines.size() + " lines");
	}

	private boolean isComment(String line) {
		String trimmed = line.trim();
		return trimmed.length() == 0 || trimmed.startsWith("//");
	}
}
