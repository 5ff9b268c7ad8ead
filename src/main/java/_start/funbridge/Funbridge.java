/*
 * Builds an HTML results page for a series of funbridge days and writes it to
 * resultater/funbridge/funbridge.htm. The constructor fixes the order: it reads headings, players
 * and type from Data, fills missing day results, sums totals, sorts players in descending order,
 * assigns positions 1–3, and then appends every page line to result. The fields pultimate, shift
 * and halfAmount are shared between sorting and row output. In type "AB" with more than 10
 * players, the first halfAmount rows form the A section and the rest form the B section.
 */
package _start.funbridge;

import _start.config.funbridge.Field;

import common.Data;
import common.log.CommonLog;
import common.out.info.InfoFunbridgeMissingDays;
import common.out.info.InfoFunbridgeMissingResult;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class Funbridge {
	private ArrayList<String> overskrifter = new ArrayList<>();
	private ArrayList<Spiller> spillere = new ArrayList<>();
	/**
	 * Page lines in output order; the constructor passes them to PrintStringFile as one array.
	 */
	private ArrayList<String> result = new ArrayList<String>();

	/**
	 * Becomes true once the B section header is written; after that, separator lines use
	 * rowColorThin2.
	 */
	private boolean shift = false;
	/**
	 * While pultimate is true, sorting compares pultimate totals instead of final totals; lastDay
	 * marks that a day exists at index headings-3.
	 */
	private boolean pultimate = false, lastDay = false;
	/**
	 * Size of the A section, rounded up: 11 players give ceil(5.5) = 6.
	 */
	private int halfAmount = -1;

	/**
	 * Non-empty only for type "AB" with fewer than 11 players; it is shown on the page and blocks
	 * both the pultimate sort and the B-section positions.
	 */
	private String not10players = "", funtype = "";

	public Funbridge() {
		// Returns before any file is written when the bit check fails, so no page is produced.
		if (isBitResultError())
			return;

		new FunCSSfile();

		funtype = Data.getFuntype();
		overskrifter = Data.getFunHeadings();
		spillere = Data.getFunSpillere();
		halfAmount = (int) Math.ceil(spillere.size() / 2.0);

		if (spillere.size() < 11 && funtype.compareTo("AB") == 0)
			not10players = "Ved færre end 11 spillere vises kun een række (spil i B-rækken).";

		// Must run before sorting, because it sets each total, each pultimate total and the
		// pultimate flag that the sort reads.
		calculateTotals();
		// Start 1 and end size make the sort cover every adjacent pair in the list.
		sortSpillere(1, spillere.size(), pultimate ? "ON" : "OFF");
		setWinnerPositions();
		createResult();

		new PrintStringFile(result.toArray(new String[result.size()]), "resultater/funbridge", "funbridge.htm");
	}

	private void createResult() {
		createHtmlStart();
		createSectionStart("A");

		int counter = 0;

		if (pultimate && lastDay) {
			handleLastDay(counter);
		}

		for (Spiller sp : spillere) {
			counter = resultsFromEachPlayer(counter, sp);
		}

		createEnd();
	}

	private int resultsFromEachPlayer(int counter, Spiller sp) {
		counter = checkForFunbridgeType(counter);

		result.add("");
		result.add("<tr>");
		createNamePositionAndTotal(sp);
		ArrayList<Dag> dage = sp.getDage();
		createDayResults(dage);
		result.add("</tr>");

		// Hidden HTML comment holding the integer average per day; a player with no days triggers
		// an info message instead.
		if (dage.size() != 0)
			result.add("<!-- " + sp.getTotal() / dage.size() + " -->");
		else
			new InfoFunbridgeMissingDays();

		counter = checkForCreationOfThinHtmlLine(counter);
		return counter;
	}

	/**
	 * After the pultimate sort has split players into halves, each half is re-sorted by final
	 * total, so players keep their section but are ordered within it.
	 */
	private void handleLastDay(int counter) {
		pultimate = false;
		sortSpillere(1, halfAmount, pultimate ? "ON" : "OFF");
		sortSpillere(halfAmount + 1, spillere.size(), pultimate ? "ON" : "OFF");
		setWinnerPositions();
	}

	private void createNamePositionAndTotal(Spiller sp) {
		ArrayList<String> fieldClasses = Data.getFunFieldClasses();
		result.add("<td>" + sp.getNavn() + "</td><td></td><td></td>");
		// Positions 1–3 pick the CSS class at index position-1; position 0 gets no extra class.
		String positionClass = sp.getPosition() > 0 ? fieldClasses.get(sp.getPosition() - 1) : "";
		String total = getResultWithComma(sp.getTotal());
		result.add("<td class='sum center" + positionClass + "'>&nbsp;" + total + "</td><td></td>");
	}

	/**
	 * counter counts rows already written in the current section. With 12 players, halfAmount is
	 * 6; before the seventh row counter is 6 > 5, so the B header is written and counter restarts
	 * at 0.
	 */
	private int checkForFunbridgeType(int counter) {
		if (Data.getFuntype().compareTo("AB") == 0 && spillere.size() > 10) {
			if (counter > halfAmount - 1 && !shift) {
				createSectionStart("B");
				shift = true;
				counter = 0;
			} else if (counter == halfAmount - 1 && pultimate) {
				pultimate = false;
				sortSpillere(1, halfAmount, pultimate ? "ON" : "OFF");
				setWinnerPositions();
				sortSpillere(counter + 2, spillere.size(), pultimate ? "ON" : "OFF");
				setWinnerPositions();
				udskriftSortering("Efter check funbridge type =====", "checkForFunbridgeType - efter overskrift");
			}
		}
		return counter;
	}

	private void createDayResults(ArrayList<Dag> dage) {
		String dagResult = "";
		String positionClass = "";
		ArrayList<String> fieldClasses = Data.getFunFieldClasses();
		for (int i = 0; i < dage.size(); i++) {
			Dag dag = dage.get(i);
			dagResult = "";

			dagResult = getResultWithComma(dag.getResult());
			positionClass = dag.getPosition() > 0 ? fieldClasses.get(dag.getPosition() - 1) : "";

			result.add("<td></td><td class='center" + positionClass + "'>" + dagResult + "</td><td></td>");
		}

		// The table is 3 columns per heading wide; name and total use 5 cells and each day uses 3.
		// With 5 headings and 2 days, 15-(5+6) = 4 empty cells pad the row.
		int lastColumns = 3 * overskrifter.size() - (2 + 3 + dage.size() * 3);
		for (int i = 0; i < lastColumns; i++) {
			result.add("<td></td>");
		}
	}

	private int checkForCreationOfThinHtmlLine(int counter) {
		// After every third row in a section, a thin full-width line is added, coloured by
		// section.
		counter++;
		if (counter > 0 && counter % 3 == 0) {
			// creating a thin line between players in the result table
			result.add("");
			if (!shift)
				result.add("<tr><td class='rowColorThin1' colspan='" + overskrifter.size() * 3 + "'></td></tr>");
			else
				result.add("<tr><td class='rowColorThin2' colspan='" + overskrifter.size() * 3 + "'></td></tr>");

			result.add("");
		}
		return counter;
	}

	/**
	 * Results are stored in hundredths: 1234 gives "12,34" and 5 gives "0,05".
	 */
	private String getResultWithComma(int result) {
		String beforeComma = String.valueOf(result / 100);
		String afterComma = String.valueOf(result - (result / 100 * 100));
		if (afterComma.length() < 2)
			afterComma = "0" + afterComma;

		return beforeComma + "," + afterComma;
	}

	/**
	 * "A" writes the A header and any other value writes the B header; each heading takes 3
	 * columns, matching the colspan of size*3.
	 */
	private void createSectionStart(String s) {
		result.add("<tr class='thin'><td colspan='" + overskrifter.size() * 3 + "'></td></tr>");
		result.add("<tr><td colspan='" + overskrifter.size() * 3 + "'></td></tr>");
		result.add("<tr><td colspan='" + overskrifter.size() * 3 + "'>&nbsp;</td></tr>");
		if (s.compareTo("A") == 0)
			result.add("<tr><td colspan='" + overskrifter.size() * 3 + "' class='rowColorHtml1'>" + "<h1>A-rækken</h1></td></tr>");
		else
			result.add("<tr><td colspan='" + overskrifter.size() * 3 + "' class='rowColorHtml2'>" + "<h1>B-rækken</h1></td></tr>");
		result.add("<tr class='kolonnenavne'>");
		for (int i = 0; i < overskrifter.size(); i++) {
			result.add("<td class='center'>" + overskrifter.get(i) + "</td>");
			result.add("<td>&nbsp;&nbsp;&nbsp;</td><td>&nbsp;&nbsp;&nbsp;</td>");
		}
		result.add("</tr>");
		result.add("");

		if (s.compareTo("A") == 0)
			result.add("<tr><td class='rowColorThin1' colspan='" + overskrifter.size() * 3 + "'></td></tr>");
		else
			result.add("<tr class='rowColorThin2'><td colspan='" + overskrifter.size() * 3 + "'></td></tr>");

		result.add("");
	}

	private void createEnd() {
		result.add("</table>");
		result.add("");
		result.add("");
		result.add("<!-- - - - - - - - - - - R E S U L T S - - - - - - - - - - - -->");
		result.add("");
		result.add("");
		result.add("</body></html>");
		result.add("");
		result.add("");
	}

	private void createHtmlStart() {
		result.add("<!DOCTYPE html>");
		result.add("<html xmlns='http://www.w3.org/1999/xhtml' dir='ltr' lang='da-DK'>");
		result.add("<head>");
		result.add("   <meta http-equiv='Content-Type' content='text/html; charset=utf-8' />");
		result.add("   <meta name='viewport' content='width=device-width, initial-scale=1.0'>");
		result.add("   <title>" + Data.getFunIndication() + "</title>");
		result.add("   <meta name='Author' content='Anders Holm' />");
		result.add("   <meta name='revised' content='22.03.2020' />");
		result.add("   <meta name='description' content='resultater' />");
		result.add("   <link rel='stylesheet' type='text/css' href='fun.css' />");
		result.add("</head>");
		result.add("");
		result.add("<body onload='jump()'>");
		result.add("");
		result.add("");
		result.add("<!-- - - - - - - - - - - R E S U L T S - - - - - - - - - - - -->");
		result.add("");
		result.add("");
		result.add("<div id='winnerTable'>");
		result.add("	<!-- Colors -->");
		result.add("	<div class='winnerRed center'>1</div>");
		result.add("	<div class='winnerYellow center'>2</div>");
		result.add("	<div class='winnerGreen center'>3</div>");

		// One legend div per configured field; its id is the field text lowercased with spaces
		// removed.
		if (Data.getFunfields().size() > 0) {
			ArrayList<Field> fields = Data.getFunfields();
			for (int i = 0; i < fields.size(); i++) {
				Field field = fields.get(i);
				result.add("	<!-- " + field.getText() + " -->");
				String s = field.getText().toLowerCase();
				s = s.replace(" ", "");
				result.add("	<div id='" + s + "'>" + field.getText() + "</div>");
			}
		}

		result.add("	<!-- Uge nr -->");
		result.add("	<div id='ugeNr'>" + Data.getFunIndication() + "</div>");

		if (not10players.length() > 0)
			result.add("	<div id='not10'>" + not10players + "</div>");

		result.add("</div>");
		result.add("");
		result.add("");
		result.add("<table id='soFarTable' class='tablesorter'>");
	}

	/**
	 * The first three players get positions 1, 2 and 3. Later players whose total equals the third
	 * player's total share that position; all others get 0. The list must not be empty, because
	 * element 0 is read to detect the first day.
	 */
	private void setWinnerPositions() {
		int b_Section = 0;
		boolean firstDay = spillere.get(0).getDage().size() == 1;

		for (int playerNo = 0; playerNo < spillere.size(); playerNo++) {
			Spiller sp = spillere.get(playerNo);
			if (playerNo < 3) {
				sp.setPosition(playerNo + 1);
			} else if (sp.getTotal() == spillere.get(2).getTotal()) {
				int position = spillere.get(2).getPosition();
				sp.setPosition(position);
			} else {
				sp.setPosition(0);
			}

			// Outside the first day, in split "AB" mode, the first three players from index
			// halfAmount onward are renumbered 1–3 for the B section, overriding the positions set
			// above.
			if (not10players.length() == 0 && Data.getFuntype().compareTo("AB") == 0 && playerNo >= halfAmount && !firstDay) {
				if (b_Section < 3) {
					sp.setPosition(b_Section + 1);
					b_Section++;
				}
			}
		}
	}

	private void calculateTotals() {
		for (int spillerNo = 0; spillerNo < spillere.size(); spillerNo++) {
			Spiller sp = spillere.get(spillerNo);
			ArrayList<Dag> dage =  sp.getDage();
			int sum = 0;
			for (int dagNo = 0; dagNo < dage.size(); dagNo++) {
				Dag dag = dage.get(dagNo);
				// A zero result is replaced before summing, so the total includes the filled-in
				// value.
				if (dag.getResult() == 0)
					getAverageResult(dagNo, dage, dag, sp);

				sum += dag.getResult();

				if (funtype.compareTo("AB") == 0) {
					// The pultimate total is the running sum through day index headings-4; for 8
					// headings that is index 4, the fifth day.
					if (dagNo == overskrifter.size() - 4) {
						sp.setPultimateTotal(sum);
						if (not10players.compareTo("") == 0)
							pultimate = true;
					}
					else if (dagNo == overskrifter.size() - 3) {
						lastDay = true;
					}
				}
			}
			sp.setTotal(sum);
		}
	}

	/**
	 * Uses the integer average of all earlier days, capped at 5000: earlier results 4800 and 5300
	 * average to 5050, so 5000 is stored. On day index 0 there is nothing to average, so only an
	 * info message is issued and the result stays 0.
	 */
	private void getAverageResult(int dagNo, ArrayList<Dag> dage, Dag dag, Spiller sp) {
		if (dag.getResult() == 0) {
			int j = 0;
			int totalsum = 0;

			for (j = 0; j < dagNo; j++) {
				totalsum += dage.get(j).getResult();
			}
			if (j > 0) {
				int gennemsnit = totalsum / j;
				if (gennemsnit < 5000)
					dag.setResult(gennemsnit);
				else 
					dag.setResult(5000);
			} else {
				new InfoFunbridgeMissingResult(sp);
			}
		}
	}

	/**
	 * Bubble sort in descending order over pairs (i-1, i) for i from start to end-1. It swaps only
	 * on strictly greater values, so ties keep their order. It repeats until a pass makes no swap,
	 * then prints the list.
	 */
	private void sortSpillere(int start, int end, String udskriftsTekst) {
		boolean goOn = true;
		while (goOn) {
			goOn = false;

			for (int i = start; i < end; i++) {
				Spiller spiller_0 = spillere.get(i - 1);
				Spiller spiller_1 = spillere.get(i);
				int amount_0 = spiller_0.getTotal();
				int amount_1 = spiller_1.getTotal();

				if (pultimate) {
					amount_0 = spiller_0.getPultimateTotal();
					amount_1 = spiller_1.getPultimateTotal();
				}

				if (amount_1 > amount_0) {
					spillere.set(i - 1, spiller_1);
					spillere.set(i, spiller_0);
					goOn = true;
				}
			}
		}

		System.out.println("Start: " + start + " End: " + end);
		udskriftSortering("Efter sortering !!!!!", udskriftsTekst);
	}

	private void udskriftSortering(String s, String udskriftsTekst) {
		System.out.println("");
		System.out.println(s + " - " + udskriftsTekst);

		int counter = 0;

		for (Spiller sp : spillere) {
			System.out.println(sp.getNavn() + " - Total: " + sp.getTotal() + " Pultimate: " + sp.getPultimateTotal() + " Position: " + sp.getPosition());
			counter++;
			// A blank line marks the boundary between the A and B halves in the console dump.
			if (counter == halfAmount)
				System.out.println("");
		}
		System.out.println("");
	}

	private boolean isBitResultError() {
		// Returns true (abort) unless bit value 1024 is set in Data.getBitResult, logging which
		// case occurred.
		if ((Data.getBitResult() & 1024) == 1024) {
			CommonLog.logger.info("heading//"); 
		} else {
			CommonLog.logger.info("message//");
			CommonLog.logger.info("message//No Funbridge started.");
			return true;
		}
		return false;
	}
}
