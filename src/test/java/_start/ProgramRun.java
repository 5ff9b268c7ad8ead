package _start;

import common.system.CheckSystemFiles;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Runs the program as its user does, in a JVM of its own started in the club folder: the startup
 * check, then the run of a config, with each file chooser answered in turn by a file of the club
 * folder. Without a main shell the program's messages go to stderr.
 */
public class ProgramRun {

	public final int exitCode;
	public final String output;

	private ProgramRun(int exitCode, String output) {
		this.exitCode = exitCode;
		this.output = output;
	}

	/**
	 * @param answers the files picked in the file choosers, in order, relative to the club folder
	 */
	public static ProgramRun run(Path clubFolder, String... answers) throws Exception {
		return run(clubFolder, new String[0], answers);
	}

	/**
	 * @param jvmOptions e.g. the proxy settings
	 */
	public static ProgramRun run(Path clubFolder, String[] jvmOptions, String... answers) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path")));
		command.addAll(List.of(jvmOptions));
		command.add(ProgramRun.class.getName());
		command.addAll(List.of(answers));
		Path outputFile = Files.createTempFile("run", ".txt");
		Process process = new ProcessBuilder(command).directory(clubFolder.toFile()).redirectErrorStream(true)
				.redirectOutput(outputFile.toFile()).start();
		if (!process.waitFor(120, TimeUnit.SECONDS)) {
			process.destroyForcibly();
		}
		String output = Files.readString(outputFile, StandardCharsets.UTF_8);
		Files.delete(outputFile);
		return new ProgramRun(process.exitValue(), output);
	}

	public static void main(String[] args) throws Exception {
		Thread answerer = new Thread(() -> answerFileChoosers(args));
		answerer.setDaemon(true);
		answerer.start();
		new CheckSystemFiles();
		Klubprogram.runConfig();
		System.exit(0);
	}

	private static void answerFileChoosers(String[] answers) {
		for (String answer : answers) {
			File file = new File(System.getProperty("user.dir"), answer);
			try {
				JFileChooser chooser = null;
				while (chooser == null) {
					Thread.sleep(100);
					for (Window window : Window.getWindows()) {
						if (window.isShowing() && chooser == null) {
							chooser = findChooser(window);
						}
					}
				}
				JFileChooser shown = chooser;
				SwingUtilities.invokeAndWait(() -> {
					shown.setSelectedFile(file);
					shown.approveSelection();
				});
				while (shown.isShowing()) {
					Thread.sleep(50);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static JFileChooser findChooser(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof JFileChooser) {
				return (JFileChooser) component;
			}
			if (component instanceof Container) {
				JFileChooser chooser = findChooser((Container) component);
				if (chooser != null) {
					return chooser;
				}
			}
		}
		return null;
	}
}
