/*
 * Runs the program in a child JVM on a temporary club folder to check the startup step and the
 * dispatch of config commands. The first test checks that startup writes basic.config, the guide
 * pages, the script and style files and the log. It also checks that a *config line pulls in
 * another config whose *meddelelser section builds the front-page script, and that a second start
 * keeps a user-edited basic.config. The second test runs three faulty configs and checks the
 * message each one gives.
 */
package _start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	Path club;

	@Test
	void startupFilesThenIncludedConfigRunsItsJob() throws Exception {
		// main.config holds only a comment and the include, so any message text in the script must
		// come from beskeder.config.
		Files.writeString(club.resolve("main.config"), "// main\n*config beskeder.config\n", StandardCharsets.UTF_8);
		Files.writeString(club.resolve("beskeder.config"), "*meddelelser\n// a comment\n# fra:20260101 # til:20261231 # tekst:Velkommen\n",
				StandardCharsets.UTF_8);

		ProgramRun run = ProgramRun.run(club, "main.config");

		assertEquals(0, run.exitCode, run.output);
		List<String> basic = Files.readAllLines(club.resolve("basic.config"));
		// At least 12 lines are needed before get(11), which reads the twelfth line.
		assertTrue(basic.size() >= 12);
		// The twelfth line ends with a file URL to the basic guide page, built from the club
		// folder the child JVM runs in.
		assertTrue(basic.get(11).endsWith("se vejledningen (dobbeltklik) file:///" + club + "/system/vejledning/basic.htm"), basic.get(11));
		for (String page : List.of("index", "addon", "basic", "kalender", "meddelelser", "randomlister", "resultatoversigt")) {
			assertTrue(Files.exists(club.resolve("system/vejledning/" + page + ".htm")), page);
		}
		for (String file : List.of("resultater/klubber/jquery-3.2.1.min.js", "resultater/klubber/tablesorter.js",
				"resultater/database/jquery-2.0.3.js", "resultater/klubber/CSSsoFar.css", "system/klubprogram.log")) {
			assertTrue(Files.size(club.resolve(file)) > 0, file);
		}
		String script = Files.readString(club.resolve("resultater/forside tekster/forside.js"));
		// The tekst field of the message line becomes the only element of the script's message
		// array.
		assertTrue(script.contains("var message = [\"Velkommen\"];"), script);

		// A second start leaves the user's config as it is
		Files.writeString(club.resolve("basic.config"), "*meddelelser\n", StandardCharsets.UTF_8);
		// A second start with the same chooser answer; basic.config now holds user content, which
		// must not be overwritten.
		assertEquals(0, ProgramRun.run(club, "main.config").exitCode);
		assertEquals("*meddelelser\n", Files.readString(club.resolve("basic.config")));
	}

	@Test
	void settingsLineBeforeAnyCommandAndUnknownCommandStopTheRun() throws Exception {
		Files.writeString(club.resolve("a.config"), "# fra:20260101 # til:20261231 # tekst:x\n*meddelelser\n", StandardCharsets.UTF_8);
		Files.writeString(club.resolve("b.config"), "*meddelelserne\n", StandardCharsets.UTF_8);
		Files.writeString(club.resolve("c.config"), "*config mangler.config\n*meddelelser\n# fra:20260101 # til:20261231 # tekst:x\n",
				StandardCharsets.UTF_8);

		// The three runs share one folder, so the final check covers all of them: none of the
		// three configs writes the front-page script.
		ProgramRun missing = ProgramRun.run(club, "a.config");
		ProgramRun unknown = ProgramRun.run(club, "b.config");
		ProgramRun included = ProgramRun.run(club, "c.config");

		// A settings line that comes before any star command is reported together with the start
		// of that line.
		assertTrue(missing.output.contains("Der mangler en kommando i konfigurationsfilen: # fra:20260101"), missing.output);
		assertTrue(unknown.output.contains("Der er fejl i kommando betegnelsen i konfigurationsfilen: *meddelelserne"), unknown.output);
		// a missing included file
		assertEquals(0, included.exitCode, included.output);
		// The included file does not exist, yet the run still exits with 0 and reports it as
		// empty. The *meddelelser section that follows produces no front-page script.
		assertTrue(included.output.contains("config-filen var tom: mangler.config"), included.output);
		assertTrue(Files.notExists(club.resolve("resultater/forside tekster/forside.js")));
	}
}
