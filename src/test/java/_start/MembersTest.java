/*
 * Runs the whole program in a child JVM through ProgramRun, against a temporary club folder, and
 * checks the files it writes. One test gives a member config that names three play times, each
 * matched to a CSV in the bridgecentral folder, and checks the merged play counts in the log and
 * the contact CSV. The other gives a phone-list config with colours and checks the stylesheet.
 * contact splits one contact CSV line against the header row, so that the assertions can look up
 * values by column name.
 */
package _start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MembersTest {

	/**
	 * Semicolon-separated member columns. A member row may stop early: rows 13 and 14 end after
	 * the first phone number, with no mail or birth date.
	 */
	private static final String HEADER = "Type;Medlemsnr;Navn;Adresse;Adresse 2;Antal;Postnr;By;Tlf 1;Tlf 2;Tlf 3;Mail;Født\n";

	@TempDir
	Path club;

	@Test
	void playTimesMergedWithPlayDaysAndGmailContacts() throws Exception {
		// The first play time has no member file; the program goes on with the others
		Files.writeString(club.resolve("m.config"), "*klubber\nFredag;fredag;4\nMandag aften;mandag;4\nTorsdag;torsdag;2\n",
				StandardCharsets.UTF_8);
		Files.createDirectories(club.resolve("bridgecentral"));
		Files.writeString(club.resolve("bridgecentral/mandag.csv"), HEADER
				+ "A;12;Hansen Jens;Vej 1;;0;8000;Aarhus;12345678;;;jens@x.dk;01-02-1950\n"
				+ "A;13;Olsen Ole;Gade 2;2. tv;0;8200;Aarhus N;87654321\n"
				+ "A;14;Vang Vera;Vestergade 10, 1. th;;0;8000;Aarhus;11223344\n", StandardCharsets.UTF_8);
		Files.writeString(club.resolve("bridgecentral/torsdag.csv"), HEADER
				+ "A;12;Hansen Jens;Vej 1;;0;8000;Aarhus;12345678;;;jens@x.dk;01-02-1950\n", StandardCharsets.UTF_8);

		ProgramRun run = ProgramRun.run(club, "m.config");

		assertEquals(0, run.exitCode, run.output);
		assertTrue(run.output.contains("En af medlemsfilerne i mappen 'bridgecentral' er tom eller mangler"), run.output);
		String log = Files.readString(club.resolve("system/klubprogram.log"));
		// Member 12 is in both the Monday and the Thursday file, so its log line adds the numbers
		// 4 and 2 from those config lines to make 6. Member 13 is only in the Monday file and gets
		// 4.
		assertTrue(log.contains("Hansen Jens: 4 + 2 +  = 6"), log);
		assertTrue(log.contains("Olsen Ole: 4 +  = 4"), log);
		List<String> lines = Files.readAllLines(club.resolve("resultater/gmail kontakter.csv"));
		// A header plus one line per distinct member. Member 12 is in two files but gives only one
		// contact, so 1 + 3 = 4 lines.
		assertEquals(4, lines.size(), lines.toString());
		Map<String, String> hansen = contact(lines.get(0), lines.get(1));
		assertEquals("Hansen Jens", hansen.get("Name"));
		// The member's play days, in config order, joined by " - ".
		assertEquals(" spiller mandag - torsdag", hansen.get("Notes"));
		assertEquals("jens@x.dk", hansen.get("E-mail 1 - Value"));
		assertEquals("12345678", hansen.get("Phone 1 - Value"));
		// Address, second address line when it is present, and postcode with town, joined by " -
		// ". An empty second address line is left out.
		assertEquals("Vej 1 - 8000 Aarhus", hansen.get("Address 1 - Formatted"));
		Map<String, String> olsen = contact(lines.get(0), lines.get(2));
		assertEquals("87654321", olsen.get("Phone 1 - Value"));
		assertEquals("Gade 2 - 2. tv - 8200 Aarhus N", olsen.get("Address 1 - Formatted"));
		Map<String, String> vang = contact(lines.get(0), lines.get(3));
		// The comma inside the street survives because the CSV quotes the value, and contact keeps
		// quoted commas.
		assertEquals("Vestergade 10, 1. th - 8000 Aarhus", vang.get("Address 1 - Formatted"));
		assertEquals("11223344", vang.get("Phone 1 - Value"));
	}

	/** the line's non-empty values by the header's column names; both have every column */
	private Map<String, String> contact(String header, String line) {
		// The limit -1 keeps trailing empty columns, so names and values still line up by index.
		String[] names = header.split(",", -1);
		// a comma within double quotes is part of the value
		String[] values = line.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
		// The lookahead splits at a comma only when an even number of double quotes follows it up
		// to the end of the line. An unbalanced quote would merge or shift columns, and this check
		// catches that.
		assertEquals(names.length, values.length, line);
		Map<String, String> contact = new HashMap<String, String>();
		for (int i = 0; i < names.length; i++) {
			// Empty values are skipped, so a column the contact leaves blank reads as null from
			// get.
			if (values[i].length() > 0) {
				// Strips one pair of enclosing quotes, then turns each doubled quote into one. For
				// example "a ""b""" becomes a "b".
				contact.put(names[i], values[i].replaceAll("^\"(.*)\"$", "$1").replace("\"\"", "\""));
			}
		}
		return contact;
	}

	@Test
	void phoneStylesheetColoursTheColumnsThatAreNotWhite() throws Exception {
		Files.writeString(club.resolve("t.config"), "*telefonliste\nNavn:#FFFFFF\nTelefon:#FFDDDD\nMail:#DDFFDD\n",
				StandardCharsets.UTF_8);

		ProgramRun run = ProgramRun.run(club, "t.config");

		assertEquals(0, run.exitCode, run.output);
		String css = Files.readString(club.resolve("resultater/telefonliste/tlf-list.css"));
		// The rules come out in config order, each in a four-space indented block.
		assertTrue(css.contains(".Telefon{\n    background-color:#FFDDDD;\n}\n.Mail{\n    background-color:#DDFFDD;\n}"), css);
		assertFalse(css.contains("#FFFFFF"), css);
	}
}
