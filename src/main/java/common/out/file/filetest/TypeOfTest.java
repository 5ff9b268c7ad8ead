package common.out.file.filetest;

/**
 * FILE_MAKECOPY copies a missing file from the resources, FILE_NOCOPY only tests, FILE_FOLDER
 * makes a missing folder.
 */
public enum TypeOfTest {
	FILE_MAKECOPY, FILE_NOCOPY, FILE_FOLDER
}
