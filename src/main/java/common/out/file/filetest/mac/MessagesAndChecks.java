package common.out.file.filetest.mac;

import common.LocalMethods;
import common.Status;
import common.log.BBexcLog;
import common.log.CommonLog;
import common.out.file.filetest.Filetest;
import common.out.file.filetest.ModeChecks;
import common.out.file.filetest.TypeOfTest;
import common.system.ComSys;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs the check a Filetest describes and reports it: a missing example file is copied from the
 * resources, a missing folder is made (only while ComSys.isRebuildAccepted()). A failure is shown
 * to the user and ends the program when the Filetest asks for it.
 */
public class MessagesAndChecks {

	/**
	 * @param shell not used; messages are shown on the main shell
	 * @param modeChecks CLUBLINES_EMPTY only reports, and filetest may be null
	 */
	public MessagesAndChecks(Shell shell, ModeChecks modeChecks, Filetest filetest) {
		CommonLog.logger.info("heading//");

		if (modeChecks == ModeChecks.CLUBLINES_EMPTY) {
			LocalMethods.methodShowMessage("Obs! Ingen medlemslinjer.",
					"En af medlemsfilerne i mappen 'bridgecentral' er tom eller mangler. Programmet fortsætter uden den.", SWT.ICON_WARNING | SWT.OK);
			return;
		}

		if (filetest.getStatus() == Status.FILEEXISTS) {
			CommonLog.logger.info("message//" + filetest.getPathAndFilenameWithoutUserDir() + " exists");
			return;
		}
		if (!ComSys.isRebuildAccepted()) {
			CommonLog.logger.info("message//" + filetest.getPathAndFilenameWithoutUserDir() + " is missing; rebuild is not accepted");
			return;
		}

		if (filetest.getModeChecks() == ModeChecks.FOLDEREXISTS && filetest.getType() == TypeOfTest.FILE_FOLDER) {
			if (filetest.getFile().mkdirs()) {
				filetest.setRebuilt(true);
				filetest.setStatus(Status.FILEEXISTS);
				CommonLog.logger.info("message//" + filetest.getPathAndFilenameWithoutUserDir() + " is now created");
				return;
			}
			failure(filetest, "Mappen kunne ikke oprettes: ");
		} else if (filetest.getModeChecks() == ModeChecks.FILENAMEEXISTS && filetest.getType() == TypeOfTest.FILE_MAKECOPY) {
			if (copyResource(filetest)) {
				filetest.setRebuilt(true);
				filetest.setStatus(Status.FILEEXISTS);
				CommonLog.logger.info("message//" + filetest.getPathAndFilenameWithoutUserDir() + " is copied from " + filetest.getResourceFilename());
				return;
			}
			failure(filetest, "Filen kunne ikke oprettes: ");
		} else {
			failure(filetest, "Filen mangler: ");
		}
	}

	private boolean copyResource(Filetest filetest) {
		try (InputStream in = MessagesAndChecks.class.getClassLoader().getResourceAsStream(filetest.getResourceFilename())) {
			if (in == null) {
				return false;
			}
			filetest.getFile().getParentFile().mkdirs();
			Files.copy(in, filetest.getFile().toPath());
			return true;
		} catch (IOException e) {
			BBexcLog.log("MessagesAndChecks - copyResource", e);
			return false;
		}
	}

	private void failure(Filetest filetest, String text) {
		CommonLog.logger.info("message//" + text + filetest.getDestinationPathAndFilename());
		LocalMethods.methodShowMessage("Fejl! i systemfilerne.", text + filetest.getDestinationPathAndFilename()
				+ LocalMethods.getNewLineDouble() + "Tjek at mappen ikke er skrivebeskyttet, og kør programmet igen.", SWT.ICON_ERROR | SWT.OK);
		if (filetest.isSystemExit()) {
			System.exit(0);
		}
	}
}
