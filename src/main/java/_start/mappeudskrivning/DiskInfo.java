package _start.mappeudskrivning;

import common.Data;
import common.log.CommonLog;

import java.io.File;

/**
 * Disk name with total and free space, both exact and as text with a unit.
 */
public class DiskInfo {

    /** ledig plads, præcis. */
    private long freeSpace = 0L;

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    /** disknavnet. */
    private String name = "";

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** den ledige plads med enhed. */
    private String shortFreespace = "";

    public void setShortFreespace(String shortFreespace) {
        this.shortFreespace = shortFreespace;
    }

    public String getShortFreespace() {
        return shortFreespace;
    }

    /** samlet plads. */
    private long totalSpace = 0L;

    /** totalpladsen med enhed. */
    private String shortTotalspace = "";
    /**
     * Disknavn samt samlet og ledig plads.
     * @param file - indgangsmappe
     */
    public DiskInfo(File file) {
        CommonLog.logger.info("heading//");

        // The name comes from the configured disk name, not from the file.
        name = Data.getFolderDiskname();

        // samlet
        totalSpace = file.getTotalSpace(); // partitionen samlet plads
        shortTotalspace = getSpace(totalSpace);

        // ledig
        freeSpace = file.getFreeSpace(); // partitionen ledig plads
        shortFreespace = getSpace(freeSpace);

    }

    /** for at hente oplysningerne til klassen fra masterfilen. */
    public DiskInfo() {

    }

    /**
     * Pladsen som tekst med enhed.
     * @param bytes - kapaciteten
     * @return result tekst eksempel 2 GB
     */
    public static String getSpace(long bytes) {

        // Binary units, and results are truncated: 1,572,864 bytes gives "1 MB", not 1.5.
        double divisorKb = Math.pow(2, 10);
        double divisorMb = Math.pow(2, 20);
        double divisorGb = Math.pow(2, 30);

        if (bytes > 0) {
            // Byte
            if (bytes < divisorKb) {
                int result = (int) bytes;
                return result + " Byte";
            }
            // KB
            else if (bytes < divisorMb) {
                int result = (int) (bytes / divisorKb);
                return result + " KB";
            }
            // MB
            else if (bytes < divisorGb) {
                int result = (int) (bytes / divisorMb);
                return result + " MB";
            }
            // GB
            else if (bytes < Math.pow(2, 40)) {
                int result = (int) (bytes / divisorGb);
                return result + " GB";
            }
            // TB
            else {
                int result = (int) (bytes / Math.pow(2, 40));
                return result + " TB";
            }
        }

        return "0 Byte";

    }

}
