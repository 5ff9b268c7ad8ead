package _start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FunbridgeTest {

	private static final Pattern ROW = Pattern.compile("<td>(\\w+)</td><td></td><td></td>\\R<td class='sum center( Felt\\d)?'>&nbsp;([\\d,]+)</td>");

	@TempDir
	Path club;

	/** 12 players over 4 weeks: the A/B split by the standings before the last week, each half ranked by its total */
	@Test
	void abCompetitionAfterTheLastWeek() throws Exception {
		String config = String.join("\n", "*funbridge", "type:AB", "uge:Uge 4",
				"felt:1;kode:1;farve:#FF0000;tekst:1. plads", "felt:2;kode:2;farve:#FFFD00;tekst:2. plads",
				"felt:3;kode:3;farve:#00FF00;tekst:3. plads",
				"Navn;Total;Uge 1;pos;Uge 2;pos;Uge 3;pos;Uge 4;pos",
				"P01;;60,00;1;55,00;;50,00;;40,00", "P02;;58,00;2;50,00;;52,00;;45,00",
				"P03;;56,00;3;50,00;;54,00;3;50,00", "P04;;54,00;;60,00;1;40,00;;55,00",
				"P05;;52,00;;45,00;;56,00;2;60,00;1", "P06;;50,00;;48,00;;58,00;1;41,00",
				"P07;;48,00;;58,00;2;44,00;;42,00", "P08;;46,00;;40,00;;46,00;;66,00;2",
				"P09;;44,00;;42,00;;48,00;;57,00;3", "P10;;42,00;;44,00;;42,00;;43,00",
				"P11;;40,00;;57,00;3;38,00;;44,00", "P12;;38,00;;46,00;;;;46,00") + "\n";
		Files.writeString(club.resolve("fun.config"), config, StandardCharsets.UTF_8);

		ProgramRun run = ProgramRun.run(club, "fun.config");

		assertEquals(0, run.exitCode, run.output);
		String page = Files.readString(club.resolve("resultater/funbridge/funbridge.htm"));
		// P01 led before the last week and P08 has more in all than P06
		assertEquals(List.of("P05 Felt1 213,00", "P03 Felt2 210,00", "P04 Felt3 209,00", "P01 205,00", "P02 205,00", "P06 197,00",
				"P08 Felt1 198,00", "P07 Felt2 192,00", "P09 Felt3 191,00", "P11 179,00", "P12 172,00", "P10 171,00"), rows(page));
		int b = page.indexOf("<h1>B-rækken</h1>");
		assertTrue(page.indexOf("<td>P06</td>") < b && b < page.indexOf("<td>P08</td>"), page);
		// the missing week 3 of P12 is the average of the weeks before
		assertTrue(page.contains("<td class='center'>46,00</td><td></td>\n<td></td><td class='center'>42,00</td>"), page);
		String css = Files.readString(club.resolve("resultater/funbridge/fun.css"));
		for (String rule : List.of(".Felt1{\n    background-color:#FF0000;\n}", ".Felt2{\n    background-color:#FFFD00;\n}",
				".Felt3{\n    background-color:#00FF00;\n}")) {
			assertTrue(css.contains(rule), rule);
		}
	}

	/** the guide's example with one player more, who ties with the third */
	@Test
	void exampleOfTheGuideAsTypeA() throws Exception {
		List<String> lines = new ArrayList<>(List.of("*funbridge"));
		try (InputStream in = FunbridgeTest.class.getResourceAsStream("/resource/config/addon.config")) {
			List<String> example = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().toList();
			for (String line : example.subList(example.indexOf("// type:A"), example.size())) {
				lines.add(line.substring(3));
			}
		}
		lines.add("Berg;;50,00;;51,60;");
		Files.writeString(club.resolve("a.config"), String.join("\n", lines) + "\n", StandardCharsets.UTF_8);

		ProgramRun run = ProgramRun.run(club, "a.config");

		assertEquals(0, run.exitCode, run.output);
		String page = Files.readString(club.resolve("resultater/funbridge/funbridge.htm"));
		assertEquals(List.of("Jensen Felt1 112,85", "Hansen Felt2 103,12", "Olsen Felt3 101,60", "Berg Felt3 101,60"), rows(page));
		assertFalse(page.contains("B-rækken"));
		// Hansen's missing week 2: the average of week 1, at most 50,00, in the colour of field 4
		assertTrue(page.contains("<td class='center Felt2'>53,12</td><td></td>\n<td></td><td class='center Felt4'>50,00</td>"), page);
		assertTrue(Files.readString(club.resolve("resultater/funbridge/fun.css")).contains(".Felt4{\n    background-color:#FFCC66;\n}"));
	}

	/** name, the colour class of the total and the total of each row of the page */
	private static List<String> rows(String page) {
		List<String> rows = new ArrayList<>();
		Matcher m = ROW.matcher(page);
		while (m.find()) {
			rows.add((m.group(1) + (m.group(2) == null ? "" : m.group(2)) + " " + m.group(3)).trim());
		}
		return rows;
	}
}
