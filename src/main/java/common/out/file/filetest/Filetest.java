package common.out.file.filetest;

import common.LocalMethods;
import common.Status;

import java.io.File;

/**
 * A file or folder below the user directory and how MessagesAndChecks is to check it. The status
 * tells whether it exists when the object is made.
 */
public class Filetest {

	/** path from the user directory, starting with "/" */
	private String pathFromUserDir = "";
	private File file;

	private Status status = Status.UNDEFINED;
	public Status getStatus() {
		return status;
	}
	public void setStatus(Status status) {
		this.status = status;
	}

	private ModeChecks modeChecks = ModeChecks.FILENAMEEXISTS;
	public ModeChecks getModeChecks() {
		return modeChecks;
	}
	public void setModeChecks(ModeChecks modeChecks) {
		this.modeChecks = modeChecks;
	}

	private ModeCheckDetail modeCheckDetail = ModeCheckDetail.UNDEFINED;
	public ModeCheckDetail getModeCheckDetail() {
		return modeCheckDetail;
	}
	public void setModeCheckDetail(ModeCheckDetail modeCheckDetail) {
		this.modeCheckDetail = modeCheckDetail;
	}

	private TypeOfTest type = TypeOfTest.FILE_NOCOPY;
	public TypeOfTest getType() {
		return type;
	}
	public void setType(TypeOfTest type) {
		this.type = type;
	}

	/** the resource on the class path a missing file is copied from */
	private String resourceFilename = "";
	public String getResourceFilename() {
		return resourceFilename;
	}
	public void setResourceFilename(String resourceFilename) {
		this.resourceFilename = resourceFilename;
	}

	/** true: a failed check ends the program */
	private boolean systemExit = false;
	public boolean isSystemExit() {
		return systemExit;
	}
	public void setSystemExit(boolean systemExit) {
		this.systemExit = systemExit;
	}

	/** true when the check copied the file or made the folder */
	private boolean rebuilt = false;
	public boolean isRebuilt() {
		return rebuilt;
	}
	public void setRebuilt(boolean rebuilt) {
		this.rebuilt = rebuilt;
	}

	/**
	 * @param pathFromUserDir e.g. "/addon.config" or "/resultater/handicap"
	 */
	public Filetest(String pathFromUserDir) {
		this.pathFromUserDir = LocalMethods.getForwardSlashes(pathFromUserDir);
		file = new File(getDestinationPathAndFilename());
		status = file.exists() ? Status.FILEEXISTS : Status.FILEDOESNOTEXIST;
	}

	public File getFile() {
		return file;
	}

	/**
	 * The absolute path, with forward slashes.
	 */
	public String getDestinationPathAndFilename() {
		return LocalMethods.getForwardSlashes(LocalMethods.getUserDirectory()) + pathFromUserDir;
	}

	/**
	 * The path from the user directory without the leading "/".
	 */
	public String getFilename() {
		return pathFromUserDir.startsWith("/") ? pathFromUserDir.substring(1) : pathFromUserDir;
	}

	public String getPathAndFilenameWithoutUserDir() {
		return pathFromUserDir;
	}

	public String getSourcePathAndFilenameWithoutUserDir() {
		return resourceFilename.length() > 0 ? resourceFilename : pathFromUserDir;
	}
}
