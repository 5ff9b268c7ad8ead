package _start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import _start.kalender.CreateKalenderCssText;
import _start.kalender.CurrentDate;

import common.Data;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ForsideKalenderMbridgeTest {

	@TempDir
	Path club;

	@Test
	void messagesCalendarStylesheetAndMbridgeExportThroughTheStart() throws Exception {
		LocalDate today = LocalDate.now();
		String[] from = { "20260101", "20260101" };
		String[] to = { today.minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE), today.format(DateTimeFormatter.BASIC_ISO_DATE) };
		Files.writeString(club.resolve("my.config"), "*meddelelser\n# fra:" + from[0] + " # til:" + to[0] + " # tekst:Slut i g\u00e5r\n# fra:"
				+ from[1] + " # til:" + to[1] + " # tekst:Slut i dag C:\\klub\\\n*kalender\nstart:20260801\nslut:20270630\n*mbridge\nmb.csv\n",
				StandardCharsets.UTF_8);
		// an mbridge export: UTF-16LE read as one byte a character, so NUL follows each character
		Files.write(club.resolve("mb.csv"), "\"Navn\";\"Point&nbsp;\"\r\n\"S\u00f8ren\tHansen\";\"12\"\r\n".getBytes(StandardCharsets.UTF_16LE));

		ProgramRun run = ProgramRun.run(club, "my.config");

		assertEquals(0, run.exitCode, run.output);
		String script = Files.readString(club.resolve("resultater/forside tekster/forside.js"));
		assertTrue(script.contains("var dateTo = [\"" + to[0] + "\",\"" + to[1] + "\"];"), script);
		assertTrue(script.contains("if (datoFra <= dateNow && dateNow <= datoTil){"), script);
		// the backslashes of a text stay in its string
		assertTrue(script.contains("var message = [\"Slut i g\u00e5r\",\"Slut i dag C:\\\\klub\\\\\"];"), script);
		// the message ending today shows to the last second of today, and none shows tomorrow
		assertEquals(1, shownMessage(script, from, to, today.atTime(23, 59, 59)));
		assertEquals(-1, shownMessage(script, from, to, today.plusDays(1).atStartOfDay()));

		assertEquals(Arrays.asList(new CreateKalenderCssText().getCssLines()), Files.readAllLines(club.resolve("resultater/kalender/kalender.css")));
		assertEquals(List.of("Navn;Point", "S\u00f8ren\tHansen;12"), Files.readAllLines(club.resolve("mb_converted.csv"), StandardCharsets.UTF_8));
	}

	@Test
	void calendarDayNumbersTurnTheYear() {
		Data.setKalenderStart(LocalDate.of(2026, 8, 1));
		Data.setKalenderSlut(LocalDate.of(2027, 6, 30));

		assertEquals(LocalDate.of(2026, 12, 30), new CurrentDate(364, 365, false).getDate());
		assertEquals(LocalDate.of(2026, 12, 31), new CurrentDate(365, 365, false).getDate());
		assertEquals(LocalDate.of(2027, 1, 1), new CurrentDate(366, 365, false).getDate());
	}

	/** the index of the message the script's jump() shows at that moment, -1 for none */
	private static int shownMessage(String script, String[] from, String[] to, LocalDateTime dateNow) {
		for (int i = 0; i < from.length; i++) {
			if (!scriptDate(script, "datoFra", from[i]).isAfter(dateNow) && !dateNow.isAfter(scriptDate(script, "datoTil", to[i]))) {
				return i;
			}
		}
		return -1;
	}

	/** the moment of the script's "name = new Date(...)" for a yyyymmdd date, read as JavaScript's Date reads it */
	private static LocalDateTime scriptDate(String script, String name, String yyyymmdd) {
		Matcher matcher = Pattern.compile(name + " = new Date\\(([^)]*)\\);").matcher(script);
		assertTrue(matcher.find(), script);
		String[] args = matcher.group(1).split(",");
		int[] values = { 0, 0, 1, 0, 0, 0, 0 };
		for (int i = 0; i < args.length; i++) {
			String arg = args[i].trim();
			// the script's year, month (from 0) and day of the date, or a number
			values[i] = arg.startsWith("year") ? Integer.parseInt(yyyymmdd.substring(0, 4))
					: arg.startsWith("month") ? Integer.parseInt(yyyymmdd.substring(4, 6)) - 1
							: arg.startsWith("day") ? Integer.parseInt(yyyymmdd.substring(6)) : Integer.parseInt(arg);
		}
		return LocalDateTime.of(values[0], 1, 1, 0, 0).plusMonths(values[1]).plusDays(values[2] - 1).plusHours(values[3])
				.plusMinutes(values[4]).plusSeconds(values[5]).plusNanos(values[6] * 1_000_000L);
	}
}
