package _start.test;

import common.log.CommonLog;

import java.nio.charset.Charset;

/**
 * Prints the available charsets on the console.
 */
public class printCharsets {

	public printCharsets() {

		CommonLog.logger.info("heading//");
		// The map is sorted by canonical name and prints on one line.
		System.out.println(Charset.availableCharsets());
	}

	public static void main(String[] args) {
		new printCharsets();
	}
}
