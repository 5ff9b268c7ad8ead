/*
 * Looks up dealer and vulnerability for a board in a 16-row table indexed by a zero-based board
 * index, repeating every 16 boards. getDealer maps the first column's letter to a Dealer value.
 * getZoneForBoardnumber and getZoneOfBoard return the second column as a Zone or as raw text. main
 * opens an SWT shell, shows a message, then prints the table grouped by dealer and by zone plus
 * one sample lookup to the console.
 */
package _start.database;

import common.LocalMethods;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ZoneMatters {

	/**
	 * Row i describes board i+1: dealer letter, then vulnerability name, and every name
	 * upper-cases to a Zone constant.
	 */
	private String[][] zoneBase = { { "N", "None" }, { "E", "NS" }, { "S", "EW" }, { "W", "Both" }, { "N", "NS" },
			{ "E", "EW" }, { "S", "Both" }, { "W", "None" }, { "N", "EW" }, { "E", "Both" }, { "S", "None" },
			{ "W", "NS" }, { "N", "Both" }, { "E", "None" }, { "S", "NS" }, { "W", "EW" } };

	/**
	 * Returns the array itself, so a caller's changes affect every later lookup.
	 */
	public String[][] getZoneBase() {
		return zoneBase;
	}

	public Dealer getDealer(int boardNumber) {

		int rest = boardNumber;
		// The dealer pattern repeats every 16 boards
		while (rest > 15) {
			rest = rest - 16;
		}
		String dealer = zoneBase[rest][0];
		switch (dealer) {
		case "N":
			return Dealer.NORD;
		case "E":
			return Dealer.ØST;
		case "S":
			return Dealer.SYD;
		case "W":
			return Dealer.VEST;
		default:
			// Reached only if the table holds a letter other than N, E, S or W.
			throw new IllegalArgumentException("Unexpected value: " + dealer);
		}

	}

	public Zone getZoneForBoardnumber(int boardNo) {

		// Index 18 gives row 2, "EW", so Zone.EW; a negative index throws.
		boardNo = boardNo % 16;

		return getZoneValueFromBaseName(zoneBase[boardNo][1]);
	}

	/**
	 * Converts string to zone value
	 *
	 * @param zoneNameOriginal
	 * @return String as Enum
	 */
	public Zone getZoneValueFromBaseName(String zoneNameOriginal) {

		zoneNameOriginal = zoneNameOriginal.toUpperCase();
		Zone[] zone = Zone.values();
		for (int i = 0; i < zone.length; i++) {
			// Matches on constant names, so a name with no constant returns UNDEFINED instead of
			// throwing; a null name throws at toUpperCase.
			if (zone[i].toString().compareTo(zoneNameOriginal) == 0)
				return zone[i];
		}
		return Zone.UNDEFINED;
	}

	/**
	 * Same row choice as getZoneForBoardnumber, but returns the table text, for example "EW" for
	 * index 18.
	 */
	public String getZoneOfBoard(int boardNo) {

		boardNo = boardNo % 16;

		return zoneBase[boardNo][1];
	}

	/**
	 * Prints one-based board numbers for each dealer and each zone; the North line, for example,
	 * lists 1 5 9 13.
	 */
	private void testUdskrift() {
		int i = 0;
		System.out.println("");
		System.out.println("Dealer ");
		System.out.print("North   ");
		for (i = 0; i < zoneBase.length; i++) {
			if (zoneBase[i][0] == "N") {
				System.out.print((i + 1) + " ");
			}
		}
		System.out.println("");
		System.out.print("East    ");
		for (i = 0; i < zoneBase.length; i++) {
			if (zoneBase[i][0] == "E") {
				System.out.print((i + 1) + " ");
			}
		}
		System.out.println("");
		System.out.print("South   ");
		for (i = 0; i < zoneBase.length; i++) {
			if (zoneBase[i][0] == "S") {
				System.out.print((i + 1) + " ");
			}
		}
		System.out.println("");
		System.out.print("West    ");
		for (i = 0; i < zoneBase.length; i++) {
			if (zoneBase[i][0] == "W") {
				System.out.print((i + 1) + " ");
			}
		}
		System.out.println("");
		System.out.println("");
		System.out.println("In zone ");
		System.out.print("None         ");
		for (i = 0; i < zoneBase.length; i++) {
			if (zoneBase[i][1] == "None") {
				System.out.print((i + 1) + " ");
			}
		}
		System.out.println("");
		System.out.print("North-South  ");
		for (i = 0; i < zoneBase.length; i++) {
			if (zoneBase[i][1] == "NS") {
				System.out.print((i + 1) + " ");
			}
		}
		System.out.println("");
		System.out.print("East-West    ");
		for (i = 0; i < zoneBase.length; i++) {
			if (zoneBase[i][1] == "EW") {
				System.out.print((i + 1) + " ");
			}
		}
		System.out.println("");
		System.out.print("All          ");
		for (i = 0; i < zoneBase.length; i++) {
			if (zoneBase[i][1] == "Both") {
				System.out.print((i + 1) + " ");
			}
		}
	}

	public static void main(String[] args) {

		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Opret makkerpar");
		shell.setLayout(new FillLayout(SWT.VERTICAL));

		/**
		 * Messages need a shell; for a local run a small form is set up here.
		 */
		LocalMethods.setShell(shell);
		LocalMethods.methodShowMessage("Local class run", "You are running in local class", SWT.ICON_INFORMATION);

		ZoneMatters zoneMatters = new ZoneMatters();
		zoneMatters.testUdskrift();
		System.out.println("");
		System.out.println("");
		// spilNr is zero-based: 18 prints as board 19 and reads row 2, "EW".
		int spilNr = 18;
		System.out.println("In board " + (spilNr+1) + " is " + zoneMatters.getZoneOfBoard(spilNr) + " in zone");
		zoneMatters = null;

		Point size = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle monitorArea = shell.getMonitor().getClientArea();
		// Width is fixed at 550; height is the preferred height, capped 20 pixels below the
		// monitor's client area.
		shell.setSize(550, Math.min(size.y, monitorArea.height - 20));
		shell.open();
		// Standard SWT event loop, run until the window closes, after which the display is
		// released.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();

	}

}
