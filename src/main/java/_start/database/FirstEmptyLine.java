/*
 * Scans rows of results, taken from an SWT Table or from board note lines, up to the first row
 * whose NS and EW scores are both empty, and reports that row index through getLineNo. The two
 * constructors that take a units array also fill its ScoreBidUnit slots for the rows they pass.
 * The Table-only constructor just records whether no row is empty. In table rows, column 4 holds
 * the NS score and column 5 the EW score.
 */
package _start.database;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class FirstEmptyLine {

	int lineNo = 0;
	public int getLineNo() {return lineNo;}

    boolean noEmptyLine = false;

    /**
     * Is true if no line is empty.
     * */
    public boolean isWithoutEmptyLines() {return noEmptyLine;}

    /**
     * Find the first empty line in the table.
     * */
    public FirstEmptyLine(TableItem[] tis, ScoreBidUnit[] units) {
        // units needs at least as many entries as tis, because each row before the empty one
        // writes into units[lineNo].
        lineNo = 0;

        while (lineNo < tis.length) {
            String tis4 = tis[lineNo].getText(4);
            String tis5 = tis[lineNo].getText(5);

            if ( bothColumnsAreEmpty(tis4, tis5) ) {
                break;
            }

            // A percentage score keeps both columns. Otherwise only one side is kept and the other
            // is blanked: tis4 "420" with tis5 "" gives NS "420" and EW "", while tis4 "" with
            // tis5 "100" gives EW "100" and NS "".
            if ( tis4.contains("%") ) {
                units[lineNo].setScoreNS(tis4);
                units[lineNo].setScoreEW(tis5);
            } else {
                if (tis5.compareTo("") == 0) {
                    units[lineNo].setScoreNS(tis4);
                    units[lineNo].setScoreEW("");
                }
                else {
                    units[lineNo].setScoreEW(tis5);
                    units[lineNo].setScoreNS("");
                }
            }

            lineNo += 1;
        }
    }

    /**
     * Find the first empty line in the boardnotelines.
     * */
    public FirstEmptyLine(ArrayList<BoardNoteLine> bnls, ScoreBidUnit[] units) {
        lineNo = 0;

        while (lineNo < bnls.size()) {
            BoardNoteLine bnl = bnls.get(lineNo);

            // The unit for the empty row is created before the break. So units needs room for
            // bnls.size() entries, and lineNo ends on that empty row.
            units[lineNo] = new ScoreBidUnit(bnl.getNsScore(), bnl.getEwScore(), bnl.getBidding());
            if ( bnl.getNsScore().compareTo("") == 0 && bnl.getEwScore().compareTo("") == 0 ) {
                break;
            }

            lineNo += 1;
        }
    }

    /**
     * It is tested if the table has no empty line.
     * */
    public FirstEmptyLine(Table table) {
        int lineNo = 0;
        TableItem[] tis = table.getItems();

        for (lineNo=0; lineNo< tis.length; lineNo++ ) {
            String tis4 = tis[lineNo].getText(4);
            String tis5 = tis[lineNo].getText(5);

            if ( bothColumnsAreEmpty(tis4, tis5) ) {
                break;
            }
        }

        // lineNo equals tis.length only when the loop finished without a break, so every row had a
        // score. An empty table also counts as having no empty line.
        if (lineNo == tis.length) {
            noEmptyLine = true;
        }
        else {
            noEmptyLine = false;
        }
    }

    /**
     * Returns true, if <code>tis4</code> and <code>tis5</code> is both ""
     */
    private boolean bothColumnsAreEmpty(String tis4, String tis5) {

        if (tis4.compareTo("") == 0 && tis5.compareTo("") == 0) {
            return true;
        }

        return false;
    }
}
