/*
 * Checks three helpers: reading a text file into Textlines without comments, looking up a row's
 * number by name in the row list held by Data, and converting a colour from HTML notation and
 * back.
 */
package common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.colors.BCcolors;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.TypeOfTest;
import common.out.print.ModeTextLines;
import common.out.print.ReadTxtFile;
import common.out.print.Textlines;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommonTest {

	@Test
	void readingDropsCommentAndEmptyLinesOnly(@TempDir Path folder) throws Exception {
		Path file = folder.resolve("x.config");
		// Of the 7 lines, the empty line and both comment lines, indented or not, are dropped; "#"
		// lines and separator lines stay.
		Files.writeString(file, "// comment\n*config y.config\n\n   // indented comment\n# fra:1 # til:2\n----------\na.mp4 ***(D1)/film/\n",
				StandardCharsets.UTF_8);
		Textlines textlines = new Textlines();

		ReadTxtFile read = new ReadTxtFile(file.toString(), ModeTextLines.WITHOUTCOMMENTS, textlines, TypeOfTest.FILE_NOCOPY,
				ModeCheckDetail.PATHACTUAL);

		List<String> expected = List.of("*config y.config", "# fra:1 # til:2", "----------", "a.mp4 ***(D1)/film/");
		assertEquals(expected, read.getTextlinesReduced());
		// The Textlines passed in ends up holding the reduced lines too, while getTextlines keeps
		// all 7.
		assertEquals(expected, textlines);
		assertEquals(7, read.getTextlines().size());
	}

	@Test
	void rowNumberIsOneBasedAndMinusOneWhenAbsent() {
		// setRownames replaces static state in Data, so these row names stay set for any later
		// test in the same JVM.
		Data.setRownames(new ArrayList<>(List.of("A-R\u00e6kke", "B-R\u00e6kke")));

		assertEquals(1, Data.getRowNumber("A-R\u00e6kke"));
		assertEquals(2, Data.getRowNumber("B-R\u00e6kke"));
		assertEquals(-1, Data.getRowNumber("C-R\u00e6kke"));
	}

	@Test
	void htmlColourRoundTrip() {
		// Lowercase hex goes in and uppercase hex comes out.
		assertEquals("#0A7BFF", BCcolors.methodConvertRgbToHtml(BCcolors.convertHtmlToColor("#0a7bff")));
	}
}
