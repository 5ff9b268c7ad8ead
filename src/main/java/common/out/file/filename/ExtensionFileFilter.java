/*
 * A Swing file chooser filter listing folders and files ending in a dot plus one of the
 * extensions.
 */
package common.out.file.filename;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the files with one of the extensions.
 */
public class ExtensionFileFilter extends FileFilter {

	private String description;
	private String[] extensions;

	public ExtensionFileFilter(String description, String[] extensions) {
		this.description = description;
		this.extensions = extensions;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		// Both sides are lowercased, so "PDF" matches "report.pdf"; an empty extension list
		// accepts only folders.
		String name = file.getName().toLowerCase();
		for (String extension : extensions) {
			if (name.endsWith("." + extension.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
