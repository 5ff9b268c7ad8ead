package _start.mappeudskrivning;

import common.log.CommonLog;

import java.util.ArrayList;

/**
 * Writes the final unit, which the pairwise loop in MappeunitToHtml never emits on its own.
 */
public class LastMapUnit {

    /** antal master mappeunits. */
    private int masterCount = -1;

    /** mappe og filer. */
    ArrayList<String> htmlLines;

    /**
     * antal master mappeunits.
     * @return masterCount - antal master mappeunits.
     */
    public int getMasterCount() {
        return masterCount;
    }

    public ArrayList<String> getHtmlLines() {
        return htmlLines;
    }

    /**
     * Den sidste mappeunit tilføjes som HTML-linje.
     * @param unit - den sidste mappeunit
     * @param htmlLines - linjerne, der tilføjes til
     * @param masterCount - antal master mappeunits indtil nu
     */

    public LastMapUnit(MappeUnit unit, ArrayList<String> htmlLines, int masterCount) {
        CommonLog.logger.info("heading//");

        this.masterCount = masterCount;
        // This is the caller's list, so lines are added to it in place.
        this.htmlLines = htmlLines;

        // filnavnet 

        String colorClass = "";
        String filename = unit.getFilenameOriginal();
        String path = unit.getPathname();

        // A non-master gets an empty class; only masters raise the count.
        if (unit.isMaster()) {
            colorClass = "purple";
            this.masterCount++;
        }
        this.htmlLines.add("<div class='tab1'><span class='" + colorClass + "'>" + filename + " - " + " <span class='blue'>(" + unit.getDiskname()
                + ")</span>" + path +
                "</span></div></br>");
    }

}
