/*
 * Runs the line counter and the Java search tool on a small project folder made fresh for each
 * test, capturing what they print to System.out. Each tool asks for a folder in a Swing
 * JFileChooser, and runOnFolder starts a helper thread that finds the shown chooser and approves
 * the folder or cancels. The last test drives both SWT two-button windows through a parent shell
 * set with LocalMethods.setShell and checks that their counter thread ends once the window closes.
 * The class timeout runs on a separate thread, so a chooser that never shows fails the test
 * instead of hanging it.
 */
package _start.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import _start.test.countlines.CountNumberOfLinesInJavaFiles;
import _start.test.twoButtonTest.TwoButtonTest_1;
import _start.test.twoButtonTest.TwoButtonTest_2;

import common.LocalMethods;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command-line tools on a small folder of Java files; their folder chooser is answered with it.
 * The two-button windows are driven by their buttons.
 */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class DeveloperToolsTest {

	@TempDir
	Path temp;
	Path proj;

	@BeforeEach
	void makeFolder() throws Exception {
		proj = temp.resolve("proj");
		Files.createDirectories(proj.resolve("a/b"));
		Files.createDirectories(proj.resolve("c"));
		// A.java has 11 lines: 5 of code, 4 comment lines (one line comment and a three-line
		// block) and 2 empty ones, where the tab-only line counts as empty.
		Files.writeString(proj.resolve("a/A.java"), "public class A {\n\t// comment\n\t/* block\n\t * more\n\t */\n\t\n\n"
				+ "\tprivate Map<String, String> m;\n\tpublic void f() {\n\t}\n}\n");
		Files.writeString(proj.resolve("a/b/B.java"), "class B {\n\tprivate Map<Integer, Integer> n = new HashMap<>();\n}\n");
		Files.writeString(proj.resolve("c/C.java"), "class C {}\n");
		// notes.txt holds a matching line but is no .java file, so neither tool may pick it up.
		Files.writeString(proj.resolve("c/notes.txt"), "private Map x {\n");
	}

	@Test
	void countsCodeCommentAndEmptyLinesPerFileGroupAndTotal() throws Exception {
		// The tools do their work in the constructor, so a constructor reference serves as the
		// Runnable.
		String out = runOnFolder(CountNumberOfLinesInJavaFiles::new, proj);

		// Percentages are cut off rather than rounded: 4 of 11 is 36.36, shown as 36, and for
		// group a 4 of 14 is 28.57, shown as 28.
		assertTrue(out.contains("    11     5 (45%)     4 (36%)     2 (18%)   A.java"), out);
		assertTrue(out.contains("     3     3 (100%)     0 ( 0%)     0 ( 0%)   B.java"), out);
		// the group of a top folder holds its subfolders
		assertTrue(out.contains("    14     8 (57%)     4 (28%)     2 (14%)   Totals directory a"), out);
		assertTrue(out.contains("     1     1 (100%)     0 ( 0%)     0 ( 0%)   Totals directory c"), out);
		// 15 = 11 + 3 + 1 lines over the three .java files.
		assertTrue(out.contains("     15 Total number of lines in 3 files."), out);
		// declarations: a public class line framed, public or private lines only with "{"
		assertTrue(out.contains("-----\npublic class A {\n-----"), out);
		assertTrue(out.contains("\n public void f() {\n"), out);
		// A's private field line has no "{", so it is left out of the declarations.
		assertFalse(out.contains("Map<String"), out);
	}

	@Test
	void searchPrintsEachMatchUnderItsFileFromTheChosenFolder() throws Exception {
		String out = runOnFolder(SearchInJavaFiles::new, proj);

		// Each match is headed by its path from the chosen folder's name onward, followed by the
		// line number in parentheses.
		String a = File.separator + Path.of("proj", "a", "A.java");
		String b = File.separator + Path.of("proj", "a", "b", "B.java");
		assertTrue(out.contains("\n" + a + " (8)\n(8) private Map<String, String> m;\n"), out);
		assertTrue(out.contains("\n" + b + " (2)\n(2) private Map<Integer, Integer> n = new HashMap<>();\n"), out);
		assertFalse(out.contains("C.java") || out.contains("notes"), out);
	}

	@Test
	void aCancelledChooserEndsEachToolWithoutOutput() throws Exception {
		// A cancelled chooser must leave System.out untouched, so the captured output is empty.
		assertEquals("", runOnFolder(CountNumberOfLinesInJavaFiles::new, null));
		assertEquals("", runOnFolder(SearchInJavaFiles::new, null));
	}

	@Test
	void closingTheCounterWindowEndsTheCounterWithoutError() throws Exception {
		Display display = new Display();
		try {
			for (Runnable tool : new Runnable[] { TwoButtonTest_1::new, TwoButtonTest_2::new }) {
				Shell shell = new Shell(display);
				// The tool opens its window as a child of this shell, which is then found as the
				// shell's first child shell.
				LocalMethods.setShell(shell);
				tool.run();
				Shell window = shell.getShells()[0];
				window.getChildren()[0].notifyListeners(SWT.Selection, new Event()); // Start
				// The counter runs on a thread named "twoButtonThread", looked up among all live
				// threads after Start is pressed.
				Thread counter = Thread.getAllStackTraces().keySet().stream()
						.filter(thread -> thread.getName().equals("twoButtonThread")).findFirst().orElseThrow();
				// Events are pumped for 1.5 s so the counter runs, and for 2.5 s after closing so
				// the close can be handled before the 2 s join.
				dispatch(display, 1500);
				window.close();
				dispatch(display, 2500);
				counter.join(2000);
				assertFalse(counter.isAlive());
				shell.dispose();
			}
		} finally {
			// The shared shell is reset even after a failure, so later code never sees the
			// disposed shell.
			LocalMethods.setShell(null);
			display.dispose();
		}
	}

	/**
	 * SWT delivers events only while readAndDispatch runs on the display's thread; the 10 ms sleep
	 * avoids a busy loop when the queue is empty.
	 */
	private static void dispatch(Display display, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
	}

	/** Runs the tool, picks the folder in its chooser (null: cancels it) and returns what it printed. */
	private String runOnFolder(Runnable tool, Path folder) throws Exception {
		// Polls every 100 ms for a shown JDialog whose content pane's first component is a
		// JFileChooser.
		Thread answerer = new Thread(() -> {
			try {
				JFileChooser chooser = null;
				while (chooser == null) {
					Thread.sleep(100);
					for (Window window : Window.getWindows()) {
						if (window.isShowing() && window instanceof JDialog dialog
								&& dialog.getContentPane().getComponent(0) instanceof JFileChooser shown) {
							chooser = shown;
						}
					}
				}
				JFileChooser shown = chooser;
				// The chooser is changed on the event dispatch thread, and invokeAndWait returns
				// once the selection is made.
				SwingUtilities.invokeAndWait(() -> {
					if (folder == null) {
						shown.cancelSelection();
					} else {
						shown.setSelectedFile(folder.toFile());
						shown.approveSelection();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// As a daemon, the thread does not keep the JVM alive if no chooser appears.
		answerer.setDaemon(true);
		answerer.start();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// System.out is swapped for an autoflushing UTF-8 stream and restored in finally, even
		// when the tool throws.
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			tool.run();
		} finally {
			System.setOut(console);
		}
		// Line separators become "\n" so the expected strings also hold on Windows.
		return bytes.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
	}
}
