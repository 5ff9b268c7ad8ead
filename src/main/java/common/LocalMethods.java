package common;

import common.log.CommonLog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Methods shared by the whole program: the main shell and its message box, newlines, paths and
 * small conversions.
 */
public class LocalMethods {

	private static Shell shell = null;
	public static Shell getShell() {
		return shell;
	}
	public static void setShell(Shell shell) {
		LocalMethods.shell = shell;
	}

	/**
	 * Shows a message box on the main shell and returns the button the user pressed (SWT.OK = 32,
	 * SWT.CANCEL = 256 ...). Without a shell the message only goes to the log, and SWT.OK is
	 * returned.
	 */
	public static int methodShowMessage(String heading, String text, int swtStyle) {
		CommonLog.logger.info("message//" + heading + " " + text);
		if (shell == null || shell.isDisposed()) {
			System.err.println(heading + getNewline() + text);
			return SWT.OK;
		}
		MessageBox messageBox = new MessageBox(shell, swtStyle);
		messageBox.setText(heading);
		messageBox.setMessage(text);
		return messageBox.open();
	}

	public static String getNewline() {
		return System.lineSeparator();
	}

	public static String getNewLineDouble() {
		return getNewline() + getNewline();
	}

	/**
	 * The folder the program is started in, without a trailing slash.
	 */
	public static String getUserDirectory() {
		String userDir = System.getProperty("user.dir");
		if (userDir.length() > 1 && (userDir.endsWith("/") || userDir.endsWith("\\"))) {
			userDir = userDir.substring(0, userDir.length() - 1);
		}
		return userDir;
	}

	public static boolean isFileExisting(String pathAndFilename) {
		return new File(pathAndFilename).exists();
	}

	public static String getForwardSlashes(String path) {
		return path.replace("\\", "/");
	}

	public static boolean hasForwardOrBackwardSlashes(String s) {
		return s.contains("/") || s.contains("\\");
	}

	public static boolean isParsableToInt(String s) {
		if (s == null || s.length() == 0) {
			return false;
		}
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * A text whose UTF-8 bytes were read one by one as ISO-8859-1 characters ("Ã¦") is decoded
	 * back to UTF-8 ("æ"); any other text is returned as it is.
	 */
	public static String convertToUtf8(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
		if (!new String(bytes, StandardCharsets.ISO_8859_1).equals(s)) {
			return s;
		}
		try {
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
		} catch (CharacterCodingException e) {
			return s;
		}
	}

	/**
	 * The number formatted with the pattern in Danish notation, e.g. "###,###" gives 12.345.
	 */
	public static String formatingNumbers(String pattern, long number) {
		DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(new Locale("da", "DK")));
		return format.format(number);
	}

	public static String[] getArrayListToStringArray(ArrayList<String> list) {
		return list.toArray(new String[list.size()]);
	}

	/**
	 * The lines of b are appended to a, and a is returned.
	 */
	public static ArrayList<String> getConcatenateTwoArraylistOfStrings(ArrayList<String> a, ArrayList<String> b) {
		a.addAll(b);
		return a;
	}

	private static Font[] fonts = new Font[6];

	/**
	 * 0 is the normal font, 5 the headline font.
	 */
	public static Font getFont(int fontNo) {
		if (fonts[fontNo] == null || fonts[fontNo].isDisposed()) {
			int height = fontNo == 5 ? 20 : 10 + fontNo;
			int style = fontNo == 5 ? SWT.BOLD : SWT.NORMAL;
			fonts[fontNo] = new Font(Display.getDefault(), "Arial", height, style);
		}
		return fonts[fontNo];
	}
}
