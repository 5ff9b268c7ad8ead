/*
 * Serves prepared result pages through ResultSite, started as a separate Java process that acts as
 * an HTTP proxy, runs the "*resultatoversigt" job against it and checks the per-section pages
 * written under resultater/klubber. Each test first writes its section pages into the site folder
 * under host, path and query; runOverview then adds the overview page, the club page and the
 * config, and starts the server before the run. pair builds one pair's list item as found on a
 * section page, and row builds the table row expected for a pair on a written page.
 */
package _start.overview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import _start.ProgramRun;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The overview through the program's start, on pages served by the stand-in stubs/ResultSite.java.
 */
class OverviewTest {

	/**
	 * SECTION is the section results address up to its section number; runOverview cuts SITE off
	 * it to get the club page's relative links.
	 */
	private static final String SITE = "resultater.bridge.dk";
	private static final String SECTION = SITE + "/bridge/_ttresults.php?club=c1234&year=2024&section=";

	@TempDir
	Path club;
	@TempDir
	Path site;

	@Test
	void stablePairNumbersTwoRowsThreeSections() throws Exception {
		// Row A holds ids 1001-1008, row B 1011-1018; pair p scores 40+5p+s points in section s, so
		// pair 4 wins each section and the total, pair 1 is last. The club page links carry a subsection.
		for (int s = 1; s <= 3; s++) {
			StringBuilder page = new StringBuilder("<div class=\"title\">Resultater efter " + s + ". sektion.</div>\n");
			for (String row : new String[] { "A", "B" }) {
				page.append("<div class=\"description\">Spil 1-24, " + row + "-rækken</div>\n<ul class=\"bridge uk-list uk-list-striped\">\n");
				for (int p = 1; p <= 4; p++) {
					// Ids come in twos: row A pair 1 gets 1001-1002 and pair 4 gets 1007-1008,
					// while row B starts at 1011.
					int id = (row.equals("A") ? 1000 : 1010) + 2 * p - 1;
					// Scores are in tenths: pair 4 in section 3 scores 400+200+30 = 630, written
					// "63,0", and its total 3*600+5*3*4 = 1860 shows as 186.
					page.append(pair(s, p, id, "", id + 1, "", 400 + 50 * p + 10 * s, 5 - p, s * (400 + 50 * p) + 5 * s * (s + 1), 5 - p));
				}
				page.append("</ul>\n");
			}
			// The subsection suffix must match the club page links, because the server finds a
			// page by its exact query.
			write(SECTION + s + "&subsection=1", page);
		}
		ProgramRun run = runOverview("ja", 3, "&subsection=1");

		String page1 = page(run, 1);
		// each pair once, under its own row
		assertEquals(2, page1.split("Bjørn Åby 1011-").length, page1);
		assertTrue(page1.indexOf("<h1>B-rækken</h1>") < page1.indexOf("Bjørn Åby 1011-"), page1);
		String page3 = page(run, 3);
		// The club page also lists an Efterårsturnering heading with a section 9 link for which no
		// page is written, yet the run must end with exit code 0.
		assertTrue(page3.contains("<div>Forårsturnering</div>"), page3);
		// Pair 4 tops every section and the total, hence winnerRed on the sum and on each cell;
		// the row argument 1 selects rowColorThin1 for row A.
		assertTrue(page3.contains(row(3, 4, "Bjørn Åby 1007-Bjørn Åby 1008", 1, "winnerRed sum center'>186", "winnerRed center'>&nbsp;&nbsp;61",
				"winnerRed center'>&nbsp;&nbsp;62", "winnerRed center'>&nbsp;&nbsp;63")), page3);
		// Pair 1 of row A is last and gets colorRelegate on its sum, 141 = (3*450+60)/10.
		assertTrue(page3.contains(row(3, 1, "Bjørn Åby 1001-Bjørn Åby 1002", 1, "colorRelegate sum center'>141", "center'>&nbsp;&nbsp;46",
				"center'>&nbsp;&nbsp;47", "center'>&nbsp;&nbsp;48")), page3);
		// the last row has no relegation colour
		assertTrue(page3.contains(row(3, 1, "Bjørn Åby 1011-Bjørn Åby 1012", 2, "sum center'>141", "center'>&nbsp;&nbsp;46",
				"center'>&nbsp;&nbsp;47", "center'>&nbsp;&nbsp;48")), page3);
	}

	@Test
	void unstablePairNumbersWithSubstitutes() throws Exception {
		// Section 1: pair 3 is two substitutes for 1005-1006, who are back as pair 2 in section 2;
		// 1003 plays with a substitute in section 2
		int[][][] ids = { { { 1001, 1002 }, { 1003, 1004 }, { 2001, 2002 }, { 1007, 1008 } },
				{ { 1007, 1008 }, { 1005, 1006 }, { 1001, 1002 }, { 1003, 2003 } } };
		for (int s = 1; s <= 2; s++) {
			StringBuilder page = new StringBuilder("<div class=\"title\">Resultater efter " + s + ". sektion.</div>\n"
					+ "<div class=\"description\">Spil 1-24, A-rækken</div>\n<ul class=\"bridge uk-list uk-list-striped\">\n");
			for (int p = 1; p <= 4; p++) {
				int[] pairIds = ids[s - 1][p - 1];
				// Scores of 500+10p tenths give 51 to 54 per section, with pair 4 best; the total
				// 500s+10p is 102 for pair 2 and 104 for pair 4 after section 2.
				page.append(pair(s, p, pairIds[0], pairIds[0] > 2000 ? "<span>(S)</span>" : "", pairIds[1],
						pairIds[1] > 2000 ? "<span>(S)</span>" : "", 500 + 10 * p, 5 - p, 500 * s + 10 * p, 5 - p));
			}
			write(SECTION + s, page.append("</ul>\n"));
		}
		ProgramRun run = runOverview("nej", 2, "");

		String page2 = page(run, 2);
		assertTrue(page2.contains("<h1>A-rækken</h1>"), page2);
		// the pair of the double substitutes goes on with 1005-1006 under its new number
		assertTrue(page2.contains(row(2, 2, "Bjørn Åby 1005 - Bjørn Åby 1006", 1, "winnerGreen sum center'>102",
				"winnerYellow center'>&nbsp;&nbsp;53", "winnerGreen center'>&nbsp;&nbsp;52")), page2);
		// The section 1 result of 1003, 52 from pair 2 with 1004, moves to pair 4 of section 2,
		// where 1003 plays with substitute 2003; unstable names are joined by " - " rather than
		// "-".
		assertTrue(page2.contains(row(2, 4, "Bjørn Åby 1003 - Bjørn Åby 2003", 1, "winnerRed sum center'>104",
				"winnerGreen center'>&nbsp;&nbsp;52", "winnerRed center'>&nbsp;&nbsp;54")), page2);
	}

	/** one pair of a result page as the overview reads it */
	private static String pair(int s, int p, int id1, String sub1, int id2, String sub2, int score, int place, int total, int totalPlace) {
		// The pair link is relative; on the written page it becomes an absolute address on SITE,
		// as row() expects.
		StringBuilder li = new StringBuilder("<li>\n<div><a href=\"/bridge/_ttpair.php?section=" + s + "&pair=" + p
				+ "\" class=\"uk-width-1-20 uk-width-small-1-20 team-no round-button\">" + p + "</a></div>\n<div>");
		li.append("<span title=\"http://medlemmer.bridge.dk/spiller.php?DBFNr=" + id1 + "\">Bjørn Åby " + id1 + "</span>" + sub1);
		li.append("<span title=\"http://medlemmer.bridge.dk/spiller.php?DBFNr=" + id2 + "\">Bjørn Åby " + id2 + "</span>" + sub2 + "\n");
		// Of the eleven cells, the fourth holds the section score, the seventh the section place,
		// the tenth the running total and the eleventh its place, with a decimal comma, so 630
		// becomes "63,0"; the rest are 0.
		Object[] cells = { 0, 0, 0, score / 10 + "," + score % 10, 0, 0, place, 0, 0, total / 10 + "," + total % 10, totalPlace };
		for (Object cell : cells) {
			li.append("<div class=\"uk-width-1-10 right\">" + cell + "</div>\n");
		}
		return li.append("</div>\n</li>\n").toString();
	}

	/** a pair's line on a written page: names, sum, and the cells of the sections so far */
	private static String row(int section, int p, String names, int row, String sum, String... cells) {
		// After the sum, each section so far adds a cell followed by a thin cell coloured by the
		// row number.
		String line = "&nbsp;&nbsp;" + p + ". <a href=\"http://" + SITE + "/bridge/_ttpair.php?section=" + section + "&pair=" + p + "\">" + names
				+ "</a></td><td></td>\n<td class='" + sum + "</td><td></td>\n";
		for (String cell : cells) {
			line += "<td></td><td class='" + cell + "</td><td class='rowColorThin" + row + "'></td>\n";
		}
		return line + "<td></td>\n</tr>";
	}

	private String page(ProgramRun run, int n) throws Exception {
		// Section n gets its own folder n holding n.htm, under the club name from the config.
		Path page = club.resolve("resultater/klubber/Havnby Bridgeklub/" + n + "/" + n + ".htm");
		// The program's output is the assertion message, so a failed run shows what it printed.
		assertTrue(run.exitCode == 0 && Files.exists(page), run.output);
		return Files.readString(page);
	}

	private void write(String address, CharSequence page) throws Exception {
		Files.createDirectories(site.resolve(address).getParent());
		Files.writeString(site.resolve(address), page, StandardCharsets.UTF_8);
	}

	private ProgramRun runOverview(String stable, int sections, String subsection) throws Exception {
		// The overview page for club number 1234 links the club to c1234_S2.htm, which is written
		// a few lines further down.
		write(SITE + "/template/overview.php?mainclubno=1234", "<ul>\n<li><a href=\"c1234_S2.htm\">Havnby Bridgeklub</a></li>\n</ul>\n");
		StringBuilder clubPage = new StringBuilder("<div class=\"uk-width-4-10 team-players\">\nEfterårsturnering</div>\n"
				+ "<a href=\"/bridge/_ttresults.php?club=c1234&year=2023&section=9\">9. sektion</a>\n"
				+ "<div class=\"uk-width-4-10 team-players\">\nForårsturnering</div>\n");
		for (int s = 1; s <= sections; s++) {
			clubPage.append("<a href=\"" + SECTION.substring(SITE.length()) + s + subsection + "\">" + s + ". sektion</a>\n");
		}
		write(SITE + "/template/c1234_S2.htm", clubPage);
		// The config names the same club and tournament as the club page, and points resultatside
		// at SITE, so every fetch goes through the proxy.
		Files.writeString(club.resolve("o.config"), "*resultatoversigt\nklubnavn:Havnby Bridgeklub\nklubnummer:1234\n"
				+ "turnering:Forårsturnering\nfaste parnumre:" + stable + "\ngrå sektion:-1\nresultatside:http://" + SITE + "\n",
				StandardCharsets.UTF_8);

		// Port 0 makes the server take a free port; its first printed line ends with that port
		// after the last space.
		Process stub = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "stubs/ResultSite.java",
				site.toString(), "0").start();
		try {
			String started = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
			String port = started.substring(started.lastIndexOf(' ') + 1);
			// with the default charset of a Danish Windows (the output stays UTF-8 for ProgramRun)
			return ProgramRun.run(club, new String[] { "-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + port, "-Dfile.encoding=windows-1252",
					"-Dsun.stdout.encoding=UTF-8", "-Dsun.stderr.encoding=UTF-8" }, "o.config");
		} finally {
			// Destroying the server in finally stops its process even when the run or an assertion
			// throws.
			stub.destroy();
		}
	}
}
