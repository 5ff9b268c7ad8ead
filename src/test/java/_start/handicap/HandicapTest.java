/*
 * Serves a handicap page as a local file URL, together with a sign-up CSV, to the *handicap
 * config. It then checks the pair list with pair handicaps, the sign-up counts and the handicap
 * groups, and the player lists sorted by name and by number. The second test checks that a faulty
 * extra line, a missing sign-up file or a page address that is not a URL each stop the run before
 * any list is written.
 */
package _start.handicap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import _start.ProgramRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HandicapTest {

	@TempDir
	Path club;

	private void write(String name, String text) throws Exception {
		Files.writeString(club.resolve(name), text, StandardCharsets.UTF_8);
	}

	private String player(String number, String name, String handicap) {
		// The player number is taken from the link's query, the name from the link text, and the
		// handicap follows a non-breaking space.
		return "<tr><td><a href='spiller.php?DBFNr=" + number + "'>" + name + "</a></td><td>&nbsp;" + handicap + "</td></tr>";
	}

	/** the page: two lines, the players in the second; two handicaps with one decimal */
	private void writePage() throws Exception {
		// The page has two lines, and every player row sits on the second one.
		write("hc.htm", "<html><head><title>Handicap</title></head>\n<body><table>" + player("1234", "Anne Andersen", "12,34")
				+ player("567", "Bo Berg", "9,87") + player("22222", "Carl Ceder", "21,1") + player("4444", "Erik Eng", "4,4")
				+ "</table></body></html>\n");
	}

	@Test
	void pairListAndPersonListsFromPageExtraPersonAndSignUps() throws Exception {
		writePage();
		// The header and the heading line both come first. Each sign-up row holds number, name and
		// club for both players, then phone, mail and remark, in that order.
		write("tilmelding.csv", "\"DBF nr.\";\"Navn\";\"Klub\";\"DBF nr.\";\"Navn\";\"Klub\";\"Telefon\";\"Email\";\"Information\"\n"
				+ "Mandag 12.01.2026\n"
				+ "1234;Anne Andersen;BK;567;Bo Berg;BK;11223344;anne@x.dk;kommer sent\n"
				// e-mail filled, remark empty: 8 fields
				+ "22222;Carl Ceder;BK;99999;Finn Fisk;BK;55667788;carl@x.dk\n"
				+ "1234;Anne Andersen;BK;22222;Carl Ceder;BK\n");
		// toUri makes a file URL to the page. The ekstra line adds player 99999, who is not on the
		// page, with number, name and handicap.
		write("hc.config", "*handicap\nhandicapside:" + club.resolve("hc.htm").toUri() + "\ntilmeldingsfil:tilmelding.csv\n"
				+ "ekstra:99999;Finn Fisk;15,00\n");

		ProgramRun run = ProgramRun.run(club, "hc.config");

		assertEquals(0, run.exitCode, run.output);
		Path folder = club.resolve("resultater/handicap");
		// A pair's handicap is the mean of the two players', e.g. (12,34 + 9,87) / 2 gives 11,10,
		// and (21,10 + 15,00) / 2 gives 18,05. Player handicaps get two decimals (21,1 becomes
		// 21,10). Three pairs make 6 play times, by 4 distinct people. Each group spans 5. Player
		// 4444 has not signed up and is in no group.
		assertEquals(List.of("Parhandicap;DBFnr;Navn;HC;DBFnr;Navn;HC;Telefon;Bemærkninger", "Mandag 12.01.2026",
				"11,10;1234;Anne Andersen;12,34;567;Bo Berg;9,87;11223344;kommer sent;",
				"18,05;22222;Carl Ceder;21,10;99999;Finn Fisk;15,00;55667788;;",
				"16,72;1234;Anne Andersen;12,34;22222;Carl Ceder;21,10;;;", "",
				"Personspilletidspunkter: 6", "Tilmeldte personer: 4", "", "Antal medlemmer i handicapgrupper:",
				"Handicap fra  5 - 10 = 1", "Handicap fra 10 - 15 = 1", "Handicap fra 15 - 20 = 1", "Handicap fra 20 - 25 = 1"),
				Files.readAllLines(folder.resolve("parlisteMedHadicap.csv")));
		// Each line holds the number right-aligned in 6 characters, the sign-up count in
		// parentheses (or - for none), the name, and the handicap as written on the page or in the
		// ekstra line.
		assertEquals(List.of("  1234 (2) Anne Andersen (12,34)", "   567 (1) Bo Berg (9,87)", " 22222 (2) Carl Ceder (21,1)",
				"  4444 (-) Erik Eng (4,4)", " 99999 (1) Finn Fisk (15,00)", "", "Antal tilmeldte: 4", "Antal ikke tilmeldte: 1"),
				Files.readAllLines(folder.resolve("alphabetic.txt")));
		// The same lines are ordered by numeric value, so 567 comes before 1234.
		assertEquals(List.of("   567 (1) Bo Berg (9,87)", "  1234 (2) Anne Andersen (12,34)", "  4444 (-) Erik Eng (4,4)",
				" 22222 (2) Carl Ceder (21,1)", " 99999 (1) Finn Fisk (15,00)", "", "Antal tilmeldte: 4", "Antal ikke tilmeldte: 1"),
				Files.readAllLines(folder.resolve("numeric.txt")));
	}

	@Test
	void faultyExtraLineMissingSignUpFileAndFaultyAddressStopTheRun() throws Exception {
		writePage();
		write("tilmelding.csv", "1234;Anne Andersen;BK;567;Bo Berg;BK\n");
		String page = "handicapside:" + club.resolve("hc.htm").toUri() + "\n";
		// The extra line lacks the player-number field.
		write("extra.config", "*handicap\n" + page + "ekstra:Finn Fisk;15,00\n");
		write("signup.config", "*handicap\n" + page + "tilmeldingsfil:tilmeldt.csv\n");
		// The page is given as a bare file name rather than a URL.
		write("address.config", "*handicap\nhandicapside:hc.htm\ntilmeldingsfil:tilmelding.csv\n");

		String extra = ProgramRun.run(club, "extra.config").output;
		String signUp = ProgramRun.run(club, "signup.config").output;
		String address = ProgramRun.run(club, "address.config").output;

		assertTrue(extra.contains("Der er fejl i linjen: ekstra:Finn Fisk;15,00"), extra);
		assertTrue(signUp.contains("Filen findes ikke: tilmeldt.csv"), signUp);
		assertTrue(address.contains("Der er fejl i html angivelsen: hc.htm"), address);
		// The folder is shared, so this check covers all three runs: none writes numeric.txt.
		assertTrue(Files.notExists(club.resolve("resultater/handicap/numeric.txt")));
	}
}
