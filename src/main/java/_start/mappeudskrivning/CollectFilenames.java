package _start.mappeudskrivning;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.info.InfoFileDoesNotOpenError;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds one line per file as "filename;path;level" by walking the chosen folder, files before
 * subfolders at each level.
 */
public class CollectFilenames {

    /** alle filnavne med sti og mappeniveau. */
    private ArrayList<String> lines = new ArrayList<String>();

    public ArrayList<String> getLines() {
        return lines;
    }

    /**
     * Samler alle fillinjer med deres sti
     * @param currentFolder - mappen, der gennemløbes
     */
    public CollectFilenames(String currentFolder) {
        CommonLog.logger.info("heading//");

        // The DiskInfo is registered before the existence check, so a missing folder still adds
        // one entry, with sizes of "0 Byte".
        File folderChoosenByUser = new File(currentFolder);
        DiskInfo diskInfo = new DiskInfo(folderChoosenByUser);
        Data.addDiskInfo(diskInfo);

        if (folderChoosenByUser.exists() && folderChoosenByUser.isDirectory()) {
            File[] files = folderChoosenByUser.listFiles();
            int level = 0;
            collect(files, level);
        }
        else {
            new InfoFileDoesNotOpenError("Der er ingen filer! Check blue-ray eller cd");
        }
    }

    /**
     * Samler filerne i linjer. Filerne behandles først, derefter mapperne rekursivt.
     * @param listOfFilesInFolder - mappens filer og folder, rekursivt erhverves filerne.
     * @param level - mappeniveau, starter med nul.
     */
    private void collect(File[] listOfFilesInFolder, int level) {
        int count = 0; // antal filer

        if (listOfFilesInFolder != null) {
            sortFilesFolders(listOfFilesInFolder); // sorter: først filer, herefter mapper

            for (File file : listOfFilesInFolder) {

                // filnavn indeholder semikolon, fejl, fordi det er separator
                if (file.getName().contains(";")) {
                    Data.addFolderErrorList(file.getName());
                    continue; // gå til næste fil
                }

                String path = getPath(file); // path til filen
                // Only the path is lowercased; the file name keeps its case for printing.
                path = path.toLowerCase();

                if (file.isFile()) {
                    // Folders add no line of their own; only files reach the list.
                    count = getFormattedFilename(level, count, file, path);
                }
                else if (file.isDirectory()) {
                    // kører rekursivt på mappens filer
                    collect(file.listFiles(), level + 1);
                    // Files are sorted ahead of folders, so count here already holds every file
                    // collected at this level.
                    System.out.println("Collect: " + path + count);
                }

            } // slut gennemløb
        } // slut filer er null
        else {
            System.out.println("files er null");
        }
    }

    /**
     * Filnavn, der indeholder -live-, forkortes til et .ts filnavn. 
     * Linjen dannes af filnavn, path og niveau.
     * @param level - mappens niveau
     * @param count - filantallet
     * @param file
     * @param path 
     * @return count - filantallet, + 1 hvis linjen er tilføjet.
     */
    private int getFormattedFilename(int level, int count, File file, String path) {
        String filename = file.getName();

        // Everything from "-live-" on is replaced, e.g. "show-live-123.mp4" becomes "show.ts".
        final int index = filename.indexOf("-live-");
        if (index != -1) {
            filename = filename.substring(0, index) + ".ts";
        }

        String line = filename + ";" + path + ";" + level;

        // exclude?
        if (isExcluded(line)) {
            return count;
        }

        lines.add(line); // den aktuelle linje
        count++;
        System.out.println("Collect: " + file.getName() + " (" + path + ") " + count);

        return count;
    }

    /**
     * direkte sti med sidste skråstreg, slashes som /
     * @param file
     * @return path - filens sti
     */
    private String getPath(File file) {
        // Entries from listFiles always have a parent, so path is not null here.
        String path = file.getParent();
        int length = path.length();

        // A root such as "h:\" already ends in a slash and gets no second one.
        String pathLastCharacter = path.substring(length - 1);
        if (LocalMethods.hasForwardOrBackwardSlashes(pathLastCharacter) == false) {
            path = path + "/";
        }
        path = LocalMethods.getForwardSlashes(path); // backslash byttes til slash

        // drevbogstav erstattes af disknavnet
        if (path.contains(":/")) {
            final int index = path.indexOf(":/");
            path = Data.getFolderDiskname() + "/" + path.substring(index + 2); // pathname
        }

        return path;
    }

    /**
     * Sorter: først filer, herefter mapper.
     * @param listOfFilesInFolder - mappens filer og folder.
     */
    private void sortFilesFolders(File[] listOfFilesInFolder) {
        if (listOfFilesInFolder.length > 1) {
            // Sorts by File's own path ordering. The swap passes then move files ahead of folders.
            // Adjacent swaps keep the name order within each group.
            Arrays.parallelSort(listOfFilesInFolder); // sorteret efter navn

            // byttes, indtil ingen mappe står før en fil
            boolean goOn = true;
            while (goOn) {
                goOn = false;

                for (int i = 1; i < listOfFilesInFolder.length; i++) {
                    File previousFile = listOfFilesInFolder[i - 1];
                    File currentFile = listOfFilesInFolder[i];
                    if (currentFile.isFile() && previousFile.isDirectory()) {
                        listOfFilesInFolder[i - 1] = currentFile;
                        listOfFilesInFolder[i] = previousFile;
                        goOn = true;
                    }
                }
            }
        }
    }

    /**
     * en linies path samlet med filnavn
     * @param line
     * @return true, hvis linjen indeholder en exclusive
     */
    private boolean isExcluded(String line) {
        ArrayList<String> exclusives = Data.getFolderExclusives();

        // With an empty exclusives list, nothing is excluded. The match ignores case.
        for (int i = 0; i < exclusives.size(); i++) {
            String s = exclusives.get(i);
            if (line.toLowerCase().contains(s.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

}
