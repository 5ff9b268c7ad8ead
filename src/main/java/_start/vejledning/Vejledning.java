package _start.vejledning;

import common.LocalMethods;
import common.log.CommonLog;
import common.out.info.InfoMissingGuidance;
import common.out.info.InfoUnexpectedError;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

public class Vejledning {

	public Vejledning() {
		CommonLog.logger.info("chapter//Vejledning");

		try {

			String filename = LocalMethods.getUserDirectory();
			filename += "/system/vejledning/index.htm";

			// open the guidance in the external browser
			final File htmlFile = new File(filename);
			if (!htmlFile.exists()) {
				new InfoMissingGuidance(filename);
				return;
			}
			final Desktop desktop = Desktop.getDesktop();
			desktop.browse(htmlFile.toURI());
			CommonLog.logger.info("message//Guidance '/system/vejledning/index.htm' is showed in browser.");

		}
		catch (final IOException | UnsupportedOperationException e) {
			e.printStackTrace();
			// A failed browse, or a platform without a browser, is reported with the code "003 Vejledning".
			new InfoUnexpectedError("003 Vejledning");
		}
	}

}
