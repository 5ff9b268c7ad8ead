package _start.mappeudskrivning;

import common.log.CommonLog;

import java.util.ArrayList;

/**
 * Walks neighbouring pairs of sorted units and emits HTML lines, splitting the work by whether the
 * earlier unit is a master.
 */
public class MappeunitToHtml {

    /** antal behandlede mappeunits. */
    private int count = 0;

    /**
     * antal behandlede mappeunits.
     * @return count - mapunits
     */
    public int getCount() {
        return count;
    }

    /** antal master mappeunits. */
    private int masterCount = 0;

    /**
     * antal master mappeunits.
     * @return masterCount - antal master mappeunits.
     */
    public int getMasterCount() {
        return masterCount;
    }

    /** antal match. */
    private int matchCount = 0;

    /**
     * antal match.
     * @return matchCount - antal match.
     */
    public int getMatchCount() {
        return matchCount;
    }

    /** HTML-linjerne. */
    private ArrayList<String> htmlLines = new ArrayList<String>();

    /**
     * HTML-linjerne.
     * @return htmlLines - HTML-linjerne.
     */
    public ArrayList<String> getHtmlLines() {
        return htmlLines;
    }

    /**
     * mappeunits omsættes til HTML-linjer til udskrivningen. 
     * @param mappeUnits
     */
    public MappeunitToHtml(ArrayList<MappeUnit> mappeUnits) {

        CommonLog.logger.info("heading//");

        // Declared outside the loop because its final value picks the last unit.
        int unitNo = 1;

        // to nabo-units sammenlignes
        for (unitNo = 1; unitNo < mappeUnits.size(); unitNo++) {

            count++;

            MappeUnit previousUnit = mappeUnits.get(unitNo - 1);
            MappeUnit currentUnit = mappeUnits.get(unitNo);

            if (previousUnit.isMaster()) {
                // masterCount and matchCount are passed in and taken back, so the running totals
                // stay in this class.
                ZeroIsMaster zeroIsMaster = new ZeroIsMaster(masterCount, previousUnit, currentUnit, htmlLines, matchCount, unitNo);
                masterCount++;

                htmlLines = zeroIsMaster.getHtmlLines();
                matchCount = zeroIsMaster.getMatchCount();

                // indekset kan være flyttet; the unit written with the master counts too
                count += zeroIsMaster.getIndex() - unitNo;
                unitNo = zeroIsMaster.getIndex();
            }
            else {
                ZeroIsNotMaster notMaster = new ZeroIsNotMaster(masterCount, previousUnit, currentUnit, htmlLines, matchCount, unitNo);

                htmlLines = notMaster.getHtmlLines();
                matchCount = notMaster.getMatchCount();
                // indekset kan være flyttet; the unit written with it counts too
                count += notMaster.getIndex() - unitNo;
                unitNo = notMaster.getIndex();
            }
        } // slut mappeunit

        // sidste mappeunit tilføjes for sig
        // (not when the pair before it wrote it, nor when there is no unit at all)
        if (unitNo == mappeUnits.size()) {
            LastMapUnit lastMapUnit = new LastMapUnit(mappeUnits.get(unitNo - 1), htmlLines, masterCount);
            count++;
            masterCount = lastMapUnit.getMasterCount();
        }
    }
}
