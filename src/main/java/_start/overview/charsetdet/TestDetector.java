package _start.overview.charsetdet;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * Guesses the encoding of a line read from a web page.
 */
public class TestDetector {

	/**
	 * "UTF-8" for UTF-8 and plain ASCII, otherwise the name the detector finds ("" when it finds
	 * none).
	 */
	public static String guessEncoding(byte[] bytes) {
		try {
			StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes));
			return "UTF-8";
		} catch (CharacterCodingException e) {
			UniversalDetector detector = new UniversalDetector(null);
			detector.handleData(bytes, 0, bytes.length);
			detector.dataEnd();
			String encoding = detector.getDetectedCharset();
			return encoding == null ? "" : encoding;
		}
	}
}
