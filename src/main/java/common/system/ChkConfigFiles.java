/*
 * Makes sure six user-editable config files exist and, for any reported missing, appends a guide
 * link to the twelfth line of the file then found on disk. The constructor configures one Filetest
 * per file into the shared filetest field, then calls aftercare, which reads that same field. So
 * aftercare must run right after each case, before the next iteration replaces it. addLine12 reads
 * the whole file back, edits index 11 and rewrites every line.
 */
package common.system;

import common.LocalMethods;
import common.Status;
import common.log.CommonLog;
import common.log.LogFileTestInfo;
import common.out.file.filetest.Filetest;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.ModeChecks;
import common.out.file.filetest.TypeOfTest;
import common.out.file.filetest.mac.MessagesAndChecks;
import common.out.info.InfoUnexpectedError;
import common.out.print.ModeTextLines;
import common.out.print.PrintStringFile;
import common.out.print.ReadTxtFile;
import common.out.print.Textlines;

import java.util.ArrayList;

/**
 * Check user editable config-files: addon.config, basic.config, kalender.config,
 * meddelelser.config, randomlister.config, resultatoversigt.config
 *
 */
public class ChkConfigFiles {
	private Filetest filetest;

	/**
	 * Check that the config files exist. A missing file is copied from the example in the resources,
	 * and a reference to the guide is added to line 12 of the copy.
	 */
	public ChkConfigFiles () {

		CommonLog.logger.info("heading//");
		
		// The bound of 6 matches cases 0 to 5, so the default branch is not reached while both
		// stay in step.
		for (int fileNo = 0; fileNo < 6; fileNo++) {

			switch (fileNo) {
			case 0:
				filetest = new Filetest("/addon.config");
				filetest.setModeChecks(ModeChecks.FILENAMEEXISTS);
				filetest.setResourceFilename("resource/config/addon.config");
				filetest.setModeCheckDetail(ModeCheckDetail.EXAMPLES);
				filetest.setSystemExit(true);
				filetest.setType(TypeOfTest.FILE_MAKECOPY);
				break;
				
			case 1:
				filetest = new Filetest("/basic.config");
				filetest.setModeChecks(ModeChecks.FILENAMEEXISTS);
				filetest.setResourceFilename("resource/config/basic.config");
				filetest.setModeCheckDetail(ModeCheckDetail.EXAMPLES);
				filetest.setSystemExit(true);
				filetest.setType(TypeOfTest.FILE_MAKECOPY);
				break;
				
			case 2:
				filetest = new Filetest("/kalender.config");
				filetest.setModeChecks(ModeChecks.FILENAMEEXISTS);
				filetest.setResourceFilename("resource/config/kalender.config");
				filetest.setModeCheckDetail(ModeCheckDetail.EXAMPLES);
				filetest.setSystemExit(true);
				filetest.setType(TypeOfTest.FILE_MAKECOPY);
				break;

			case 3:
				filetest = new Filetest("/meddelelser.config");
				filetest.setModeChecks(ModeChecks.FILENAMEEXISTS);
				filetest.setResourceFilename("resource/config/meddelelser.config");
				filetest.setModeCheckDetail(ModeCheckDetail.EXAMPLES);
				filetest.setSystemExit(true);
				filetest.setType(TypeOfTest.FILE_MAKECOPY);
				break;

			case 4:
				filetest = new Filetest("/randomlister.config");
				filetest.setModeChecks(ModeChecks.FILENAMEEXISTS);
				filetest.setResourceFilename("resource/config/randomlister.config");
				filetest.setModeCheckDetail(ModeCheckDetail.EXAMPLES);
				filetest.setSystemExit(true);
				filetest.setType(TypeOfTest.FILE_MAKECOPY);
				break;

			case 5:
				filetest = new Filetest("/resultatoversigt.config");
				filetest.setModeChecks(ModeChecks.FILENAMEEXISTS);
				filetest.setResourceFilename("resource/config/resultatoversigt.config");
				filetest.setModeCheckDetail(ModeCheckDetail.EXAMPLES);
				filetest.setSystemExit(true);
				filetest.setType(TypeOfTest.FILE_MAKECOPY);
				break;

			default:
				throw new IllegalArgumentException("Illegal keyword - ChkSysFolder fileNo > 1");
			}
			// Must come before the next iteration, because aftercare works on the filetest just
			// built.
			aftercare(fileNo);
		}
		
	}

	private void aftercare (int fileNo) {

		// The status is read before filetest is handed to the message and rebuild-info calls.
		boolean filedoesnotexist = filetest.getStatus() == Status.FILEDOESNOTEXIST;

		// Log messages
		new MessagesAndChecks(null, ModeChecks.FILETEST_SYSTEMFILES, filetest);

		// Only files reported missing are edited, so existing files keep their own twelfth line.
		if (filedoesnotexist) {
			addLine12();
		}

		// Log rebuild info
		new LogFileTestInfo(filetest, fileNo, ModeChecks.FILETEST_SYSTEMFILES);
	}

	private void addLine12 () {

		// The file probably has been created
		if (LocalMethods.isFileExisting(filetest.getDestinationPathAndFilename())) {

			Textlines textlines = new Textlines();

			// ALLLINES keeps comment lines, so index 11 is the file's twelfth physical line; the
			// file needs at least 12 lines, or get(11) throws IndexOutOfBoundsException.
			ReadTxtFile readTxtFile = new ReadTxtFile ("/" + filetest.getFilename(), ModeTextLines.ALLLINES, textlines, TypeOfTest.FILE_NOCOPY, ModeCheckDetail.CONFIG_CURRENT);
			ArrayList<String> lines = readTxtFile.getTextlines();
			readTxtFile = null;
			String line = lines.get(11);

			String pathAndFilename =  filetest.getDestinationPathAndFilename();
			int indexDot = pathAndFilename.lastIndexOf('.');
			int indexFilename= pathAndFilename.lastIndexOf("/");
			String filename = pathAndFilename.substring(indexFilename + 1, indexDot) + ".htm";
			String folder = pathAndFilename.substring(0, indexFilename);
			// The guide text is joined straight onto the existing line, with no separator added.
			line += "se vejledningen (dobbeltklik) file:///" + folder +"/system/vejledning/" + filename;
			lines.set(11, line);

			String[] outlines = lines.toArray(new String[0]);
			// The empty path makes PrintStringFile write to the bare filename, replacing the file
			// with the edited lines.
			new PrintStringFile (outlines, "", filetest.getFilename());

		// The file was not created
		} else {
			// Reached when the file was reported missing and is still not on disk.
			new InfoUnexpectedError("006 Configuration");
		}
	}
}
