package common.out.file;

import common.log.CommonLog;

import java.util.ArrayList;

/**
 * This code replace some chars like æ, ø and å and similar with norwegian
 * characters.
 */
public class ReplaceAsciiAndISO8859
{
	
	/**
	 * This method replace some chars like æ, ø and å and similar with norwegian
	 * characters.
	 * @param lines
	 */
	public ReplaceAsciiAndISO8859(ArrayList<String> lines) {
		CommonLog.logger.info("heading//");
		
		String line = "";
		
		// The caller's list is changed in place. replaceAll takes a regular expression, but none
		// of these patterns contains a special character, so they match literally.
		for (int i = 0; i < lines.size(); i++) {
			line = lines.get(i);

			// Replacing UTF-8 bytes read as single characters
			line = line.replaceAll("Ã¦", "æ");
			line = line.replaceAll("\u00c3\u0086","Æ");
			line = line.replaceAll("Ã¸","ø");
			line = line.replaceAll("\u00c3\u0098","Ø");
			line = line.replaceAll("Ã¥","å");
			line = line.replaceAll("Ã…","Å");
			
			// Replacing Ascii
			line = line.replaceAll("xE6","æ");
			line = line.replaceAll("xC6","Æ");
			line = line.replaceAll("xF8","ø");
			line = line.replaceAll("xD8","Ø");
			line = line.replaceAll("xE5","å");
			line = line.replaceAll("xC5","Å");
			
			lines.set(i, line);
		}
		
	}
}
