package _start.mappeudskrivning;

import common.log.CommonLog;

import java.util.ArrayList;

/**
 * Turns semicolon lines into MappeUnits and sorts them by lowercase name, then by folder, with
 * masters first in the same folder.
 */
public class CreateSortedMapunits {

    /** mappeunits - sorteret liste. */
    private ArrayList<MappeUnit> mappeUnits = new ArrayList<MappeUnit>();

    public ArrayList<MappeUnit> getMappeUnits() {
        return mappeUnits;
    }

    /** det aktuelle disknavn. */
    private String diskname = "";
    /** fil eller foldernavn. */
    private String fileOrFoldername = null;
    /**
     * Mappeunits er en klasse med alt, hvad der skal bruges til udskrivningen. 
     * Linjerne omsættes til mappeunits, som herefter sorteres.
     * @param lines mappelinier med filstien og mappelevel, samt masterlinjer
     */

    public CreateSortedMapunits(ArrayList<String> lines) {
        CommonLog.logger.info("heading//");

        createMapUnits(lines);
        sortMapUnitsMaps();
    }

    /**
     * Opretter en mappeunit for hver linje, inklusive masterlinjerne.
     * @param lines indeholder fil- og mappeinfo samlet, endnu usorteret
     */
    private void createMapUnits(ArrayList<String> lines) {

        int count = 0;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);

            // linjen splittes ved semikolon
            String[] splitString = lines.get(i).split(";");

            // filpath
            String path = getPath(splitString); // pathname - eventuelt disknavn vist i ( ).

            // getFileOrFoldername
            boolean isDirectory = getFileOrFoldername(line, splitString);

            // mappeniveau
            String level = splitString[2];

            // master - er der 4 elementer, er det en master.
            boolean isMaster = false;
            // "…;MASTER;" splits into four fields because split drops the trailing empty one. File
            // lines give three.
            if (splitString.length == 4) {
                isMaster = true;
            }

            MappeUnit unit = new MappeUnit(fileOrFoldername, isDirectory, path, level, diskname, isMaster);
            mappeUnits.add(unit);
            count++;

            System.out.println("createMapUnits:  " + count + " " + fileOrFoldername + " " + path);
        }
    }

    /**
     * fil eller mappenavnet
     * @param line - filnavn og pathen samlet
     * @param splitString - filnavn og pathen i separate elementer
     * @return isDirectory - er det en mappe?
     */
    private boolean getFileOrFoldername(String line, String[] splitString) {
        // mappenavn 
        boolean isDirectory = false;
        // The ">>>" marker and the character after it are cut off, e.g. ">>> film" becomes "film".
        if (line.startsWith(">>>") == true) {
            isDirectory = true;
            fileOrFoldername = splitString[0].substring(4);
        }
        else {
            fileOrFoldername = splitString[0];
        }
        return isDirectory;
    }

    /**
     * Alle tegn til første skråtegn angiver disknavnet.
     * @param splitString - linie split
     * @return path - linien path
     */
    private String getPath(String[] splitString) {
        String path = splitString[1]; // pathen
        final int index = path.indexOf("/");
        // starter med et disknavn?
        if (index > 0) {
            diskname = path.substring(0, index);

            // Example: "(D1)/film/" gives disk "D1" and path "/film/".
            if (diskname.startsWith("(")) {
                diskname = diskname.substring(1, diskname.length() - 1);
            }
            path = path.substring(index);
        }

        return path;
    }

    /**
     *<p>
     * Gennemløbes, indtil listen er sorteret efter filnavn i lowercase og derefter mappe. 
     * Ved samme filnavn i samme mappe kommer masteren først.<p>
     */
    private void sortMapUnitsMaps() {
        // The loop repeats full passes until one pass makes no swap. This costs O(n²) for n units.
        int count = 0;

        boolean goOn = true;
        while (goOn) {
            count++;
            goOn = false;

            int i = -1;
            MappeUnit previousUnit = null;
            MappeUnit currentUnit = null;

            for (i = 1; i < mappeUnits.size(); i++) {
                previousUnit = mappeUnits.get(i - 1);
                currentUnit = mappeUnits.get(i);
                // Compares by UTF-16 code units of the lowercase name.
                if (previousUnit.getFilenameLowercase().compareTo(currentUnit.getFilenameLowercase()) > 0) {
                    goOn = shiftMapUnits(i, previousUnit, currentUnit);
                }
                else if (previousUnit.getFilenameLowercase().compareTo(currentUnit.getFilenameLowercase()) == 0) {
                    // efter mappen, og master først i samme mappe
                    int folder = previousUnit.getPathname().compareTo(currentUnit.getPathname());
                    if (folder > 0 || folder == 0 && currentUnit.isMaster() && previousUnit.isMaster() == false) {
                        goOn = shiftMapUnits(i, previousUnit, currentUnit);
                    }
                }
            }

        }
        System.out.println("createMapUnits:  " + count + " gennemløb ved sortering");
    }

    /**
     * Bytter to nabo-units 
     * @param i - den aktuelle gennemløbsvariabel
     * @param previousUnit - forrige unit
     * @param currentUnit - aktuelle unit
     * @return goOn - listen er endnu ikke sorteret
     */
    private boolean shiftMapUnits(int i, MappeUnit previousUnit, MappeUnit currentUnit) {
        // Always returns true, so any swap forces another pass.
        mappeUnits.set(i, previousUnit);
        mappeUnits.set(i - 1, currentUnit);

        // listen gennemgås igen
        return true;
    }
}
