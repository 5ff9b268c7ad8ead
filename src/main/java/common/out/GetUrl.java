package common.out;

import _start.overview.charsetdet.TestDetector;

import common.log.CommonLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The class reads all lines from a URL and removes all tabs.<br>
 * It also removes all double blanks.
 */
public class GetUrl
{
	// output variables
	private ArrayList<String> urlInput = new ArrayList<String>();
	public ArrayList<String> getUrlInput() {
		return urlInput;
	}

	
	/**
	 * Constructor
	 * @param url to read from
	 */
	public GetUrl(URL url) {
		// Any line not guessed as UTF-8 ends the whole program with exit status 0, so later lines
		// are never read and the list is never returned.
		CommonLog.logger.info("heading//");
		
		try (BufferedReader in = new BufferedReader(
					new InputStreamReader(url.openStream(), StandardCharsets.ISO_8859_1)))
		{
			urlInput.clear();
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				// Tabs are removed rather than replaced with a blank, so "a\tb" becomes "ab".
				inputLine = inputLine.replace("\t", "");
				// The line's own bytes are tested, and a UTF-8 line is read as such
				byte[] bytes = inputLine.getBytes(StandardCharsets.ISO_8859_1);
				String encoding = TestDetector.guessEncoding(bytes);
				if ("UTF-8".equals(encoding)) {
					inputLine = new String(bytes, StandardCharsets.UTF_8);
					// A single replace pass turns four blanks into two, so this loop repeats until
					// only single blanks remain.
					while (inputLine.contains("  ")) {
						inputLine = inputLine.replace("  ", " ");
					}
					urlInput.add(inputLine);
					System.out.println(inputLine);
				} else {
					// any other encoding stops the program
					System.out.println(encoding);
					System.exit(0);
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
