package _start.config;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter that only accepts pictures.
 * 
 * @category Work directory
 *
 */
public class ConfigFileFilter implements FileFilter{
		
	/**
	 * Define the type of files to be shown.
	 */
	private final String[] okFileExtensions = new String[] { "jpg", "png", "gif" };
			
	@Override
    public boolean accept(File file) {
        // Matching ignores case and checks only the name ending, so "photo.JPG" passes; no dot is
        // required.
        for (String extension : okFileExtensions) {
            if (file.getName().toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
