package _start.mappeudskrivning;

/**
 * Holds everything needed to print one file, folder or master entry. It has no setters, so values
 * are fixed at construction.
 */
public class MappeUnit {

    /** det originale filnavn. */
    private String filenameOriginal = "";

    public String getFilenameOriginal() {
        return filenameOriginal;
    }

    /** filnavet i lowercase til sammenligningen. */
    private String filenameLowercase = "";

    public String getFilenameLowercase() {
        return filenameLowercase;
    }

    /** pathname. */
    private String pathname = "";

    public String getPathname() {
        return pathname;
    }

    /** true = directory ; false = file. */
    private boolean isDirectory = false;

    public boolean isDirectory() {
        return isDirectory;
    }

    /** true = masterlines ; false = filelines. */
    private boolean isMaster = false;

    public boolean isMaster() {
        return isMaster;
    }

    /** position. */
    private String position = "";

    public String getPosition() {
        return position;
    }

    /** disknavnet. */
    private String diskname = "";

    public String getDiskname() {
        return diskname;
    }

    /** niveauet. */
    private String level = "";

    public String getLevel() {
        return level;
    }

    /**
     * Mappeunits er en klasse med alt, hvad der skal bruges til udskrivningen.
     * @param filename
     * @param isDirectory true = mappe ; false = fil
     * @param pathname
     * @param level
     * @param diskname disknavnet
     * @param isMaster true = master
     */
    public MappeUnit(String filename, boolean isDirectory, String pathname,
            String level, String diskname, boolean isMaster) {
        this.filenameOriginal = filename;
        // This is the sort key in CreateSortedMapunits, lowered in the default locale. A null
        // filename throws here.
        this.filenameLowercase = filename.toLowerCase();
        this.isDirectory = isDirectory;
        this.pathname = pathname;
        this.level = level;
        this.diskname = diskname;
        this.isMaster = isMaster;
    }
}
