/*
 * Reads the text file of each configured master, turns its entry lines into semicolon lines shaped
 * like the folder lines, and stores its disk information in Data. The constructor reads each
 * master name plus ".txt" without comments and hands the reduced lines to convertMasterlistToCsv,
 * whose results all go into masterList. A master file holds entry lines, then a dashed line, then
 * a section headed "Diskoplysninger" whose lines, up to the next dashed line, each become a
 * DiskInfo.
 */
package _start.mappeudskrivning;

import _start.config.folder.MasterClass;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.TypeOfTest;
import common.out.info.InfoFolderMissingFile;
import common.out.print.ModeTextLines;
import common.out.print.ReadTxtFile;
import common.out.print.Textlines;

import java.util.ArrayList;

public class CollectMasterlines {

    /** masterfilernes linjer, omsat til CSV. */
    private ArrayList<String> masterList = new ArrayList<String>();

    public ArrayList<String> getMasterList() {
        return masterList;
    }

    /**
     *<p>
     * masterfilerne indlæses og bearbejdes.<br>
     * linjerne tilpasses samme format som fillinjerne.
     */
    public CollectMasterlines() {
        CommonLog.logger.info("heading//");
        masterList = new ArrayList<String>();

        ArrayList<MasterClass> masters = Data.getFolderMasters();
        for (int i = 0; i < masters.size(); i++) {
            // indlæsning af masterfilernes indhold
            Textlines textlines = new Textlines();
            MasterClass master = masters.get(i);

            String masterName = master.getName() + ".txt";
            ReadTxtFile readTxtFile = new ReadTxtFile(masterName, ModeTextLines.WITHOUTCOMMENTS, textlines,
                    TypeOfTest.FILE_NOCOPY, ModeCheckDetail.UNDEFINED); // indlæsning
            // A missing file is only reported, and its reduced lines are still converted below.
            if (readTxtFile.getFileFound() == false) {
                new InfoFolderMissingFile(masterName);
            }

            // each master file has its own dashed line and disk information
            masterList.addAll(convertMasterlistToCsv(readTxtFile.getTextlinesReduced()));
        }
    }

    /**
     * Masterlistens linjer omsættes til CSV, diskoplysningerne overføres til DiskInfo.
     * @param masterLines - one master file's lines
     * @return the CSV lines of the master file's entries
     */
    private ArrayList<String> convertMasterlistToCsv(ArrayList<String> masterLines) {
        ArrayList<String> templist = new ArrayList<String>();

        boolean diskoplysninger = false;

        // Declared outside the loop so the disk scan resumes at the dashed line where this loop
        // stopped; with no dashed line it equals the size and the second loop does nothing.
        int listNo = 0;
        for (listNo = 0; listNo < masterLines.size(); listNo++) {
            String line = masterLines.get(listNo);

            if (line.startsWith("---------")) {
                break;
            }

            StringBuilder result = new StringBuilder();

            // *** adskiller filnavn og path
            int index_1 = -1;
            index_1 = line.indexOf("***");
            // Each entry needs "***" with at least one character before it, and the character just
            // before "***" is dropped. For example, "a.ts ***(d)/x/" becomes
            // "a.ts;(d)/x/;-;MASTER;", which splits into the four fields that CreateSortedMapunits
            // reads as a master.
            result.append(line.substring(0, index_1 - 1) + ";");
            result.append(line.substring(index_1 + 3) + ";-;");
            result.append("MASTER;");

            // backslash byttes til slash
            String resultTemp = result.toString();
            resultTemp = LocalMethods.getForwardSlashes(resultTemp);
            templist.add(resultTemp);

            System.out.println("Masterlist: " + result.toString());
        }

        // diskoplysninger overføres til DiskInfo class
        for (int i = listNo; i < masterLines.size(); i++) {
            String line = masterLines.get(i);
            // This is tested before the header check, so the "Diskoplysninger" line itself is
            // skipped and only the lines after it are parsed.
            if (diskoplysninger) {
                if (line.startsWith("---------")) {
                    break;
                }
                String[] splitString = line.split(";");
                DiskInfo diskInfo = new DiskInfo();
                // The first 12 characters of field one are cut off. The remaining fields are the
                // exact free bytes and then the disk name.
                diskInfo.setShortFreespace(splitString[0].substring(12).trim());
                diskInfo.setFreeSpace(Long.valueOf(splitString[1].trim()));
                diskInfo.setName(splitString[2].trim());
                Data.addDiskInfo(diskInfo);
            }
            if (line.startsWith("Diskoplysninger")) {
                diskoplysninger = true;
            }
        }

        return templist;
    }

}
