/*
 * Prints a count line and then each gathered declaration line to standard output, after a blank
 * line.
 */
package _start.test.countlines;

import java.util.ArrayList;

/**
 * Prints the declaration lines gathered by CountNumberOfLinesInJavaFiles.
 */
public class PrintProcedures {

	public PrintProcedures(ArrayList<String> listProc) {
		System.out.println();
		System.out.println("Procedures: " + listProc.size() + " lines");
		for (String line : listProc) {
			System.out.println(line);
		}
	}
}
