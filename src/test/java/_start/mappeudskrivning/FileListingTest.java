/*
 * Runs the whole program in a temporary club folder with a "*mappeudskrivning" config and checks
 * the master text file and the HTML page written to resultater/listaffiler. In the first test the
 * second config names the master_ny file that the first run wrote, so those two runs must stay
 * together and in this order.
 */
package _start.mappeudskrivning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import _start.ProgramRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileListingTest {

	@TempDir
	Path club;

	/**
	 * Each master gets its own masterFilnavn line ahead of the folder line; the disk name Disk1
	 * comes out as "disk1" in the written lines, and Thumbs.db is excluded.
	 */
	private String config(String folder, String... masters) {
		StringBuilder config = new StringBuilder("*mappeudskrivning\n");
		for (String master : masters) {
			config.append("masterFilnavn:").append(master).append("\n");
		}
		return config.append("nye filnavne:").append(folder).append("\ndisknavn:Disk1\ntype:filer\neksklusiv:Thumbs.db\n").toString();
	}

	private String read(String file) throws Exception {
		return Files.readString(club.resolve("resultater/listaffiler/" + file), StandardCharsets.UTF_8);
	}

	/** The drive is a folder named "h:" in the club folder. */
	@Test
	void firstRunThenEarlierMasterAndASecondMaster() throws Exception {
		// Two files share the name zeta.txt apart from case, one of them in a subfolder, which
		// gives the duplicate counted below.
		Files.createDirectories(club.resolve("h:/film/sub"));
		for (String file : new String[] { "h:/film/old.txt", "h:/film/Thumbs.db", "h:/film/zeta.txt", "h:/film/sub/Zeta.txt" }) {
			Files.writeString(club.resolve(file), "x");
		}
		Files.writeString(club.resolve("first.config"), config("h:/film/", "opret"));

		ProgramRun first = ProgramRun.run(club, "first.config");

		// the last two sorted files share a name: both reach the page; the excluded file is left out
		assertEquals(0, first.exitCode, first.output);
		String master = read("master_ny.txt");
		assertTrue(master.startsWith("old.txt ***(disk1)/film/\nzeta.txt ***(disk1)/film/\nZeta.txt ***(disk1)/film/sub/\n"), master);
		assertFalse(master.contains("Thumbs.db"), master);
		String page = read("list-af-filer.htm");
		assertTrue(page.contains("<span class='yellow'>zeta.txt - ") && page.contains("<span class='yellow'>Zeta.txt - "), page);
		// With "opret" there are no master records, so all 3 found files are new; the two zeta
		// names count as 1 duplicate.
		assertTrue(page.contains("Ialt 3 filer heraf 0 master records (dvs. 3 nye.), og der var 1 dubletter"), page);

		// the earlier run's master and a second master, each with its own files and disk information
		Files.writeString(club.resolve("m2.txt"), "later.txt ***(Disk9)/\n------------------\nIalt 1 filer\n\nDiskoplysninger:\n"
				+ "fri plads = 2 TB ; 2199023255552 ; Disk9\n--------------------------\nDiskplads ialt: 2 TB    2.199.023.255.552\n");
		// Masters are named without ".txt", with paths relative to the club folder.
		Files.writeString(club.resolve("second.config"), config("h:/film/", "resultater/listaffiler/master_ny", "m2"));

		ProgramRun second = ProgramRun.run(club, "second.config");

		assertEquals(0, second.exitCode, second.output);
		master = read("master_ny.txt");
		// The hand-written master's one file sorts ahead of the 3 found again, so the new master
		// holds 4 files.
		assertTrue(master.startsWith("later.txt ***(Disk9)/\nold.txt ***(disk1)/film/\nzeta.txt ***(disk1)/film/\n"
				+ "Zeta.txt ***(disk1)/film/sub/\n------------------\nIalt 4 filer\n"), master);
		assertTrue(master.contains("fri plads = 2 TB ; 2199023255552 ; Disk9\n"), master);
		// Only the form of the summed disk space line is checked, not its number.
		assertTrue(master.matches("(?s).*Diskplads ialt: \\d+ TB .*"), master);
		page = read("list-af-filer.htm");
		assertTrue(page.contains("<span class='purple'>later.txt - ") && page.contains("fri plads 2 TB - Disk9"), page);
		// each file stands next to its own master line, the name in two folders too
		for (String[] file : new String[][] { { "zeta.txt", "/film/" }, { "Zeta.txt", "/film/sub/" } }) {
			assertTrue(page.contains("<span class='purple'>" + file[0] + " -  <span class='blue'>(disk1)</span>" + file[1]
					+ "</span></div></br>\n<div class='tab1'><span class='yellow'> " + file[0] + " - "), page);
		}
		// The 7 files are the 4 master records plus the 3 found on disk.
		assertTrue(page.contains("Ialt 7 filer heraf 4 master records (dvs. 3 nye.), og der var 3 dubletter"), page);
	}

	@Test
	void emptyFolderGivesThePageWithNoFiles() throws Exception {
		Files.createDirectories(club.resolve("h:/tom"));
		Files.writeString(club.resolve("tom.config"), config("h:/tom/", "opret"));

		ProgramRun run = ProgramRun.run(club, "tom.config");

		assertEquals(0, run.exitCode, run.output);
		assertTrue(read("list-af-filer.htm").contains("Ialt 0 filer heraf 0 master records"));
		// An empty folder still writes both files: the page counts 0 files, and the master starts
		// with its separator line and a count of 0.
		assertTrue(read("master_ny.txt").startsWith("------------------\nIalt 0 filer\n"));
	}
}
