/*
 * Builds small Access databases with Jackcess, holding the scoring tables the program reads, plus
 * a matching deal file, then runs a *database config in a child JVM and checks the board pages,
 * pair scripts and today's results it writes under resultater/database. bws fills ReceivedData,
 * RoundData, PlayerNumbers and Session; bri writes one fixed-width block per board. run writes the
 * config and answers both file choosers; read loads one output page. One test calls DBbasicInfo
 * directly in this JVM.
 */
package _start.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import _start.ProgramRun;
import _start.database.info.DBbasicInfo;

import io.github.spannm.jackcess.ColumnBuilder;
import io.github.spannm.jackcess.DataType;
import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;
import io.github.spannm.jackcess.Row;
import io.github.spannm.jackcess.Table;
import io.github.spannm.jackcess.TableBuilder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class DatabaseBwsTest {

	@TempDir
	Path club;

	/**
	 * A Mitchell of 3 tables (NS 1-3, EW 4-6 or 11-13) where all tables play board r in round r of
	 * 7; round 2 table 1 is entered again with the right result, round 1 table 2 is passed out with
	 * no remark, round 3 table 3 has no lead card, and all tables bid alike in rounds 4-7.
	 */
	@ParameterizedTest
	@ValueSource(ints = { 4, 11 })
	void mitchellWithNamesGivesBoardPagesClickScriptAndTodaysResults(int ew) throws Exception {
		// Each row is Section, Table, Round, Board, PairNS, PairEW, declaring seat, Contract,
		// Result, LeadCard and Remarks; bws inserts them in that order around a fixed Declarer
		// value. The last row repeats round 2, table 1 with "=" in place of "-1". The passed-out
		// row has null seat and remarks.
		Object[][] received = {
				{ 1, 1, 1, 1, 1, 4, "N", "4 S", "=", "HK", "" }, { 1, 2, 1, 1, 2, 5, null, "PASS", "", "", null },
				{ 1, 3, 1, 1, 3, 6, "E", "3 NT", "+1", "SA", "" },
				{ 1, 1, 2, 2, 1, 5, "N", "2 H", "-1", "C2", "" }, { 1, 2, 2, 2, 2, 6, "S", "1 NT", "-7", "D4", "" },
				{ 1, 3, 2, 2, 3, 4, "W", "2 S", "-1", "H3", "" },
				{ 1, 1, 3, 3, 1, 6, "N", "4 S", "-1", "DK", "" }, { 1, 2, 3, 3, 2, 4, "S", "3 NT", "=", "S5", "" },
				{ 1, 3, 3, 3, 3, 5, "N", "2 D", "+1", null, "" },
				{ 1, 1, 2, 2, 1, 5, "N", "2 H", "=", "C2", "" } };
		// Round 2, table 2 is board 2, played by South. Doubled, seven down and vulnerable scores
		// 200 for the first undertrick and 300 for each of the other six, which gives the 2000
		// asserted below.
		received[4][7] = "1 NT x";
		// Grows the array to 22 rows, leaving 10..21 as null: 4 rounds (4-7) times 3 tables fill
		// them next.
		received = Arrays.copyOf(received, 22);
		for (int i = 10; i < received.length; i++) {
			// For example, i = 10 gives table 1, round 4, and i = 21 gives table 3, round 7.
			int table = (i - 10) % 3 + 1, round = (i - 10) / 3 + 4;
			// Board equals round, and every table bids 3 NT made by North. The EW pair 4 + (table
			// + round) % 3 rotates through 4, 5 and 6. For example, table 1 in round 4 gets 4 + 5
			// % 3 = 6.
			received[i] = new Object[] { 1, table, round, round, table, 4 + (table + round) % 3, "N", "3 NT", "=", "S2", "" };
		}
		for (Object[] row : received) {
			// Moves the EW pairs from 4-6 to ew..ew+2. With ew = 4 nothing changes; with 11 they
			// become 11-13.
			row[5] = (int) row[5] + ew - 4;
		}
		// In round 1, table t+1 seats NS pair t+1 against EW pair ew+t, and players get names.
		bws("club.bws", received, new int[][] { { 1, ew }, { 2, ew + 1 }, { 3, ew + 2 } }, true);
		// 7 boards, one per round.
		bri("club.bri", 7);

		ProgramRun run = run();

		String page = read("spil1.htm");
		assertTrue(page.contains("href='CSSspil.css'") && Files.exists(club.resolve("resultater/database/CSSspil.css")), page);
		assertTrue(page.contains("Spil for databasefil: club.bws"), page);
		// Index 0 is the page before the first board, so boards[n] is board n.
		String[] boards = page.split("Spil nr\\. ");
		// 4 S made exactly by North is 6 + 4 = 10 tricks.
		assertTrue(boards[1].contains(">pas</td>") && boards[1].contains("Nord 4 <span class='spar'>&spades;</span> 10 Stik"));
		// 1 NT doubled, 0 tricks, NS vulnerable
		assertTrue(boards[2].contains("Syd 1 Sans D 0 Stik</td>") && boards[2].contains(">2000</td>"), boards[2]);
		// the result entered again replaces the first
		assertFalse(boards[2].contains("<!-- 4 -->") || boards[2].contains(">100</td>"), boards[2]);
		// The re-entered 2 H made exactly at table 1 is 6 + 2 = 8 tricks.
		assertTrue(boards[2].contains("Nord 2 <span class='hjerter'>&hearts;</span> 8 Stik"), boards[2]);
		// hand rows 3-6 once below the 3 lines of each board
		assertEquals(28, page.split("<tbody>\\R+" + "<td></td>".repeat(8) + "\\R", -1).length - 1);

		// The click script must hold a selector pair for every NS and EW pair number, including
		// 11-13 when ew is 11.
		String script = read("pairs.js");
		for (int pair : new int[] { 1, 2, 3, ew, ew + 1, ew + 2 }) {
			assertTrue(script.contains(".NS_pn" + pair + ", .EW_pn" + pair), script);
		}

		String today = read("today.htm");
		assertTrue(today.contains("<td class='rowColorHtml1'></td>"), today);
		// The East-West heading separates the lists: NS pair 3's names come before it and EW pair
		// ew's names after it.
		int ewHeading = today.indexOf("Øst - Vest");
		assertTrue(today.indexOf("<td>Carl-Cilla</td>") < ewHeading && ewHeading < today.indexOf("<td>Dan-Dorte</td>"), today);
		// The cell after a pair's name holds its match-point total.
		assertTrue(today.contains("<td>Anna-Arne</td>\n    <td class='textCenter matchSum'>16</td>"), today);
		assertTrue(today.contains("<td>Frank-Frida</td>\n    <td class='textCenter matchSum'>20</td>"), today);
		// pair 4 is third of the East-West pairs in round 1
		assertTrue(today.split("<td>Dan-Dorte</td>")[1].contains("<td class='textCenter winnerGreen'>0</td>"), today);
		// Stack traces from the program or from the chooser thread would land in the output, so
		// finding no "Exception" means none was printed.
		assertFalse(run.output.contains("Exception"), run.output);
	}

	/**
	 * Two teams: NS 1 with EW 4 against NS 3 with EW 2; two tables play the same boards in a round,
	 * and table 1's first result is entered again after table 2's. No player names.
	 */
	@Test
	void teamMatchGivesImpsAndTeamScript() throws Exception {
		// Two tables play each board in a round. The third row enters table 1's board 1 again,
		// with "=" in place of "-2".
		Object[][] received = {
				{ 1, 1, 1, 1, 1, 2, "N", "4 S", "-2", "HK", "" }, { 1, 2, 1, 1, 3, 4, "N", "4 S", "-1", "HK", "" },
				{ 1, 1, 1, 1, 1, 2, "N", "4 S", "=", "HK", "" },
				{ 1, 1, 1, 2, 1, 2, "E", "3 NT", "=", "S2", "" }, { 1, 2, 1, 2, 3, 4, "E", "3 NT", "+1", "S2", "" },
				{ 1, 1, 2, 3, 1, 2, null, "PASS", "", "", null }, { 1, 2, 2, 3, 3, 4, "W", "2 H", "=", "CQ", "" },
				{ 1, 1, 2, 4, 1, 2, "S", "6 NT", "=", "DJ", "" }, { 1, 2, 2, 4, 3, 4, "N", "7 NT", "=", "DJ", "" } };
		// Team seats: NS 1 against EW 2 at table 1, and NS 3 against EW 4 at table 2. No player
		// names are written.
		bws("match.bws", received, new int[][] { { 1, 2 }, { 3, 4 } }, false);
		bri("match.bri", 4);

		ProgramRun run = run("match.bws");

		String[] boards = read("spil1.htm").split("Spil nr\\. ");
		// Board 1 with 4 S made non-vulnerable scores 420. The replaced two-down result of 100
		// must not appear.
		assertTrue(boards[1].contains(">420</td>") && !boards[1].contains(">100</td>") && boards[1].contains(">10</td>"), boards[1]);
		assertTrue(boards[2].contains(">1</td>") && boards[3].contains(">3</td>") && boards[4].contains(">13</td>"));
		// hand rows 2-6 once below the 2 lines, with the 10 cells of a team table
		assertEquals(20, String.join("", boards).split("<tbody>\\R+" + "<td></td>".repeat(10) + "\\R", -1).length - 1);
		// The partners array is expected to list pn4 down to pn1.
		assertTrue(read("teams.js").contains("var partners = ['pn4', 'pn3', 'pn2', 'pn1'];"));
		assertTrue(Files.exists(club.resolve("resultater/database/today.htm")));
		assertFalse(run.output.contains("Exception"), run.output);
	}

	/**
	 * The config holds only *database. The first chooser gets the config and the second the
	 * database file, which defaults to club.bws.
	 */
	private ProgramRun run(String... bws) throws Exception {
		Files.writeString(club.resolve("x.config"), "*database\n", StandardCharsets.UTF_8);
		ProgramRun run = ProgramRun.run(club, "x.config", bws.length > 0 ? bws[0] : "club.bws");
		assertEquals(0, run.exitCode, run.output);
		return run;
	}

	private String read(String file) throws Exception {
		return Files.readString(club.resolve("resultater/database/" + file));
	}

	/** ReceivedData rows without DateLog and ID; seats: table, NS pair, EW pair of round 1 */
	private void bws(String name, Object[][] received, int[][] seats, boolean names) throws Exception {
		// Try-with-resources closes the Access file, so it is complete on disk before the child
		// JVM opens it.
		try (Database db = DatabaseBuilder.create(Database.FileFormat.V2000, club.resolve(name).toFile())) {
			// Each spec is name:type, decoded by table. For example, "NS/EW:T" becomes a text
			// column named NS/EW.
			Table data = table(db, "ReceivedData", "Section:L", "Table:L", "Round:L", "Board:L", "PairNS:L", "PairEW:L",
					"Declarer:L", "NS/EW:T", "Contract:T", "Result:T", "LeadCard:T", "Remarks:T", "DateLog:D", "ID:L");
			for (int i = 0; i < received.length; i++) {
				Object[] r = received[i];
				// Declarer is always 0 and every row gets the same DateLog. ID numbers the rows
				// from 1 in array order, so a result entered again has a higher ID than the first
				// one.
				data.addRow(r[0], r[1], r[2], r[3], r[4], r[5], 0, r[6], r[7], r[8], r[9], r[10],
						LocalDateTime.of(2024, 3, 5, 19, 30), i + 1);
			}
			Table players = table(db, "PlayerNumbers", "Section:L", "Table:L", "Direction:T", "Number:T", "Name:T");
			// RoundData gets only round 1, one row per table.
			Table rounds = table(db, "RoundData", "Section:L", "Table:L", "Round:L", "NSPair:L", "EWPair:L");
			String[] first = { "Anna", "Bent", "Carl", "Dan", "Erik", "Frank" };
			String[] second = { "Arne", "Bodil", "Cilla", "Dorte", "Else", "Frida" };
			for (int t = 0; t < seats.length; t++) {
				rounds.addRow(1, t + 1, 1, seats[t][0], seats[t][1]);
				for (int side = 0; names && side < 2; side++) {
					// An index into first and second. An NS pair p maps to p-1, and an EW pair
					// maps to its offset from the first EW pair plus the number of tables. For
					// example, seats {{1,2},{2,3}} map EW 2 to 2-2+2 = 2 and NS 2 to 1.
					int pair = side == 0 ? seats[t][0] - 1 : seats[t][1] - seats[0][1] + seats.length;
					// The player number is 10 * index + 1 or + 2, as text. N/S seats are used for
					// the NS side and E/W seats for the EW side.
					players.addRow(1, t + 1, side == 0 ? "N" : "E", 10 * pair + 1 + "", first[pair]);
					players.addRow(1, t + 1, side == 0 ? "S" : "W", 10 * pair + 2 + "", second[pair]);
				}
			}
			// Session holds one row, with the session name that later heads the pages.
			table(db, "Session", "Name:T").addRow("KLUBAFTEN");
		}
	}

	private Table table(Database db, String name, String... columns) throws Exception {
		TableBuilder table = new TableBuilder(name);
		for (String column : columns) {
			String[] c = column.split(":");
			// Any type letter other than L or D gives a text column.
			table.addColumn(new ColumnBuilder(c[0], c[1].equals("L") ? DataType.LONG
					: c[1].equals("D") ? DataType.SHORT_DATE_TIME : DataType.TEXT));
		}
		return table.toTable(db);
	}

	/** One 128-character block per board: north spades, east hearts, south diamonds */
	private void bri(String name, int boards) throws Exception {
		StringBuilder deal = new StringBuilder();
		for (int card = 1; card <= 39; card++) {
			deal.append(String.format("%02d", card));
		}
		// The 39 two-digit numbers 01..39 take 78 characters, and spaces pad the block to 128.
		String block = (deal + " ".repeat(128)).substring(0, 128);
		// US-ASCII writes one byte per character, so board n starts at byte 128 * (n - 1).
		Files.writeString(club.resolve(name), block.repeat(boards), StandardCharsets.US_ASCII);
	}

	/** A Mitchell of NS 1-2 and EW 2-3 over 3 rounds: E/W pair 2 gets its own scores, side and name, not N/S pair 2's */
	@Test
	void mitchellWithSharedPairNumberGivesEachPairItsOwnScores() throws Exception {
		// Board r is played in round r. NS pairs are 1-2 and EW pairs 2-3, so pair number 2 exists
		// on both sides.
		Object[][] received = {
				{ 1, 1, 1, 1, 1, 2, "N", "4 S", "=", "HK", "" }, { 1, 2, 1, 1, 2, 3, "N", "4 S", "-1", "HK", "" },
				{ 1, 1, 2, 2, 1, 3, "N", "3 NT", "=", "S2", "" }, { 1, 2, 2, 2, 2, 2, "N", "3 NT", "+1", "S2", "" },
				{ 1, 1, 3, 3, 1, 2, "N", "2 H", "=", "C2", "" }, { 1, 2, 3, 3, 2, 3, "N", "2 H", "=", "C2", "" } };
		bws("club.bws", received, new int[][] { { 1, 2 }, { 2, 3 } }, true);
		bri("club.bri", 3);

		ProgramRun run = run();

		String today = read("today.htm");
		// EW pair 2's names come with a total of 1, and NS pair 2's names with 3.
		assertTrue(today.contains("<td>Carl-Cilla</td>\n    <td class='textCenter matchSum'>1</td>"), today);
		assertTrue(today.contains("<td>Bent-Bodil</td>\n    <td class='textCenter matchSum'>3</td>"), today);
		int ewHeading = today.indexOf("Øst - Vest");
		// NS pair 2 is listed above the East-West heading and EW pair 2 below it.
		assertTrue(today.indexOf("<td>Bent-Bodil</td>") < ewHeading && ewHeading < today.indexOf("<td>Carl-Cilla</td>"), today);
		String board = read("spil1.htm");
		// The NS_pn2 class on the board page must carry NS pair 2's names, not those of EW pair 2.
		assertTrue(board.contains("NS_pn2'>2. Bent-Bodil") && !board.contains("NS_pn2'>2. Carl-Cilla"), board);
		assertFalse(run.output.contains("Exception"), run.output);
	}

	/** A Howell of 4 pairs in each of two sections, without player names */
	@Test
	void twoSectionsWithoutNamesGetTheirOwnPairs() throws Exception {
		// Each seat is table, NS pair, EW pair. Entries 0-1 are round 1, 2-3 round 2 and 4-5 round
		// 3, so pairs 1-4 each meet every other pair once.
		int[][] seats = { { 1, 1, 2 }, { 2, 3, 4 }, { 1, 1, 3 }, { 2, 4, 2 }, { 1, 4, 1 }, { 2, 2, 3 } };
		Object[][] received = new Object[12][];
		for (int i = 0; i < received.length; i++) {
			int[] s = seats[i % 6];
			// i / 6 + 1 puts rows 0-5 in section 1 and rows 6-11 in section 2, and round and board
			// both equal i % 6 / 2 + 1. For example, i = 7 gives section 2, seat {2, 3, 4}, round
			// 1. Results alternate between "=" and "+1".
			received[i] = new Object[] { i / 6 + 1, s[0], i % 6 / 2 + 1, i % 6 / 2 + 1, s[1], s[2], "N", "3 NT", i % 2 == 0 ? "=" : "+1", "S2", "" };
		}
		// These seats fill RoundData for section 1's first round only, so section 2 appears only
		// in ReceivedData.
		bws("club.bws", received, new int[][] { { 1, 2 }, { 3, 4 } }, false);
		bri("club.bri", 3);

		ProgramRun run = run();

		String log = Files.readString(club.resolve("system/klubprogram.log"));
		assertTrue(log.contains("In section 2 is created 4 pairs"), log);
		assertFalse(run.output.contains("Exception"), run.output);
	}

	/** Two tables of one round play board 1; the session is named with Danish letters */
	private void smallBws() throws Exception {
		bws("club.bws", new Object[][] { { 1, 1, 1, 1, 1, 3, "N", "4 S", "=", "HK", "" },
				{ 1, 2, 1, 1, 2, 4, "N", "4 S", "-1", "HK", "" } }, new int[][] { { 1, 3 }, { 2, 4 } }, false);
		// Reopens the closed file to replace the session name that bws wrote.
		try (Database db = DatabaseBuilder.open(club.resolve("club.bws").toFile())) {
			Table session = db.getTable("Session");
			Row row = session.getNextRow();
			row.put("Name", "FORÅR I ÅRHUS");
			session.updateRow(row);
		}
		bri("club.bri", 1);
	}

	/** The database is read again when it is loaded a second time */
	@Test
	void databaseLoadedTwiceIsReadAgain() throws Exception {
		smallBws();
		// DBbasicInfo gets the path relative to this JVM's working directory.
		String bws = Path.of("").toAbsolutePath().relativize(club.resolve("club.bws")).toString();
		new DBbasicInfo(bws);
		new DBbasicInfo(bws);
		// After the second load, the static state reports 4 pairs (NS 1-2 and EW 3-4) and a result
		// set that still has a row to read.
		assertEquals(4, DBbasicInfo.getNumberOfPairs());
		assertTrue(DBbasicInfo.getResultSet().next());
	}

	/** The session's name keeps its Danish letters where the default charset is not UTF-8 */
	@Test
	void tournamentNameKeepsDanishLettersOnALatin1System() throws Exception {
		smallBws();
		Files.writeString(club.resolve("x.config"), "*database\n", StandardCharsets.UTF_8);
		// The option makes ISO-8859-1 the default charset of the child JVM.
		ProgramRun run = ProgramRun.run(club, new String[] { "-Dfile.encoding=ISO-8859-1" }, "x.config", "club.bws");
		assertEquals(0, run.exitCode, run.output);
		// Only the first letter of the session name stays upper case: the expected text is "Forår
		// i århus".
		assertTrue(read("spil1.htm").contains("Forår i århus"), read("spil1.htm"));
	}
}
