package _start;

import _start.config.ConfigInterpreter;
import _start.config.ConfigLinesConcatenated;
import _start.database.DatabaseBws;
import _start.forside.ForsideTekst;
import _start.funbridge.Funbridge;
import _start.handicap.Handicap;
import _start.kalender.CreateKalenderCssText;
import _start.kontingent.PersonsSetup;
import _start.kontingent.TotalPlayDays;
import _start.mappeudskrivning.FileListing;
import _start.mbridge.ConvertToCsv;
import _start.overview.Overview;
import _start.telephoneList.PhoneCSSfile;
import _start.vejledning.Vejledning;

import common.Data;
import common.LocalMethods;
import common.log.BBexcLog;
import common.log.CommonLog;
import common.out.info.InfoUnexpectedError;
import common.out.print.PrintStringFile;
import common.system.CheckSystemFiles;
import common.widgets.CreateHeadline;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The program's start: the main window, the check of the system files, and the run of the config
 * the user picks.
 */
public class Klubprogram {

	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Klubprogram");
		shell.setSize(420, 200);
		// Every message box is shown on this shell
		LocalMethods.setShell(shell);
		new CreateHeadline(shell, 10, 10, 390);

		new CheckSystemFiles();

		Button runButton = new Button(shell, SWT.PUSH);
		runButton.setText("V\u00e6lg konfiguration og k\u00f8r");
		runButton.setBounds(10, 70, 390, 35);
		runButton.addListener(SWT.Selection, event -> {
			try {
				runConfig();
				LocalMethods.methodShowMessage("Klubprogram", "K\u00f8rslen er f\u00e6rdig. Resultaterne ligger i mappen 'resultater'.",
						SWT.ICON_INFORMATION | SWT.OK);
			} catch (Exception e) {
				BBexcLog.log("Klubprogram", e);
				new InfoUnexpectedError("008 K\u00f8rsel");
			}
			shell.close();
		});

		Button guideButton = new Button(shell, SWT.PUSH);
		guideButton.setText("Vejledning");
		guideButton.setBounds(10, 115, 390, 35);
		guideButton.addListener(SWT.Selection, event -> new Vejledning());

		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	/**
	 * Reads the config the user picks, interprets it and runs its jobs in the order of their bits.
	 * The folder listing ends the program itself, so it runs last.
	 */
	public static void runConfig() throws Exception {
		CommonLog.logger.info("heading//");
		ConfigLinesConcatenated configLinesConcatenated = new ConfigLinesConcatenated();
		new ConfigInterpreter(configLinesConcatenated.getConfigLines());

		new PersonsSetup();
		new TotalPlayDays();
		new ForsideTekst();
		new Overview();
		new DatabaseBws();
		new Funbridge();
		new Handicap();
		if (Data.getPhoneColumnNames().length > 0) {
			new PhoneCSSfile("tlf-list.css");
		}
		if (Data.getKalenderStart() != null) {
			new PrintStringFile(new CreateKalenderCssText().getCssLines(), "resultater/kalender", "kalender.css");
		}
		new ConvertToCsv();
		new FileListing();
	}
}
