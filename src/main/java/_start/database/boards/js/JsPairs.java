/*
 * Generates the jQuery script pairs.js for a pairs result page. The constructor first calls
 * getPairNumbersAndCorners on the board notes of the first section, which builds sbAll and sbAllN
 * to sbAllW with one class per pair number found. These strings are then spliced into the emitted
 * click handler. That handler resets every pair cell and hand cell to white, then highlights the
 * clicked pair's NS and EW cells and its four hand cells. Helper JavaScript functions and global
 * variables follow the handler, and the line list is passed to PrintStringFile.
 */
package _start.database.boards.js;

import _start.database.BoardNote;
import _start.database.BoardNoteLine;
import _start.database.ResultsSection;
import _start.database.boards.DecideDeclarer;
import _start.database.info.DBbasicInfo;

import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class JsPairs {

    /**
     * Local pair numbers, one slot per board note, sorted ascending once filled.
     */
    private int[] pairsNS = null;
    private int[] pairsEW = null;
    /**
     * While being filled, pair numbers sit at index pair minus one; afterwards the array is
     * compacted to only the numbers seen, in ascending order.
     */
    private Integer[] pairnumbers = null;

    /**
     * Comma-separated class selector of every pair's NS and EW cells, e.g. ".NS_pn1, .EW_pn1,
     * .NS_pn2, .EW_pn2" for pairs 1 and 2; it serves both as the click target and as the reset
     * target.
     */
    private StringBuilder sbAll = new StringBuilder();
    private StringBuilder sbNS = new StringBuilder();
    private StringBuilder sbEW = new StringBuilder();
    /**
     * Like sbAll but for the hand cells of one seat: sbAllN holds ".pn1N, .pn2N" for pairs 1 and
     * 2, and the E, S and W builders follow the same pattern.
     */
    private StringBuilder sbAllN = new StringBuilder();
    private StringBuilder sbAllE = new StringBuilder();
    private StringBuilder sbAllS = new StringBuilder();
    private StringBuilder sbAllW = new StringBuilder();

    /**
     * "NS" or "EW" at index pair minus one, as placed by the last note line that named that pair.
     */
    private String[] corners = null;

    public JsPairs(final ArrayList<ResultsSection> sections, final String databaseResultPath) {
        ArrayList<String> tempJquery = new ArrayList<String>();
        // Only the first section is read, so the list must hold at least one section or get(0)
        // throws.
        ResultsSection section = sections.get(0);
        ArrayList<BoardNote> bns = section.getBoardNotes();

        /**
         * take numbers of pairs
         */
        this.getPairNumbersAndCorners(bns);

        tempJquery.add("$(document).ready(function(){");
        tempJquery.add("  $('" + this.sbAll.toString() + "').click(function(){");
        tempJquery.add(
                "\tvar current=$(this);");
        tempJquery.add("    var theClass = $(this).attr(\"class\");");
        tempJquery.add("    temp=theClass.substring(theClass.length-7).trim();");
        tempJquery.add("    corner=temp.substring(0,2);");
        // getTheClass turns the clicked cell's class into the pair class, e.g. a class ending
        // "NS_pn7" gives "pn7".
        tempJquery.add("\tvar theClass = getTheClass(current);");
        tempJquery.add("");
        tempJquery.add("\tvar whoisBidding=getWhoIsBidding(current);");
        tempJquery.add("\ttdText = $(this).text();");
        // The cell text starts with the pair number, so text "07 ..." yields "pn7" through
        // getClass.
        tempJquery.add("\tteamClass = getClass(tdText);");
        tempJquery.add("");
        tempJquery.add("    // reset all chosen");
        // All pair cells and then all hand cells of every seat are reset first, so only the latest
        // click stays marked.
        tempJquery.add("    $('" + this.sbAll.toString() + "').css('background-color','#FFF');");
        tempJquery.add("    $('" + this.sbAllN.toString() + "').css('background-color','#FFF');");
        tempJquery.add("    $('" + this.sbAllE.toString() + "').css('background-color','#FFF');");
        tempJquery.add("    $('" + this.sbAllS.toString() + "').css('background-color','#FFF');");
        tempJquery.add("    $('" + this.sbAllW.toString() + "').css('background-color','#FFF');");
        tempJquery.add("");
        tempJquery.add("    // check corners");
        // Marks the clicked pair's NS cells, the four hand cells whose class is the pair class
        // plus N, E, S or W, and its EW cells, all in #80ff80.
        tempJquery.add("    $('.NS_'+teamClass).css('background-color','#80ff80');");
        tempJquery.add("\ttemp='.'+theClass+'N';");
        tempJquery.add("\t$(temp).css('background-color','#80ff80');");
        tempJquery.add("\ttemp='.'+theClass+'E';");
        tempJquery.add("\t$(temp).css('background-color','#80ff80');");
        tempJquery.add("\ttemp='.'+theClass+'S';");
        tempJquery.add("\t$(temp).css('background-color','#80ff80');");
        tempJquery.add("\ttemp='.'+theClass+'W';");
        tempJquery.add("\t$(temp).css('background-color','#80ff80');");
        tempJquery.add("");
        tempJquery.add("\t$('.EW_'+teamClass).css('background-color','#80ff80');");
        tempJquery.add("  });");
        tempJquery.add("});");

        // Maps the four compass names found in the bidding text to the seat suffixes N, E, S and
        // W, then marks that one hand in #98C0EF.
        tempJquery.add("function decideHands(whoisBidding,theClass){");
        tempJquery.add("\tswitch(whoisBidding){");
        tempJquery.add("\t\tcase \"Nord\":");
        tempJquery.add("\t\t\ttheClass='.'+theClass+'N';");
        tempJquery.add("\t\tbreak;");
        tempJquery.add("\t\tcase \"\u00d8st\":");
        tempJquery.add("\t\t\ttheClass='.'+theClass+'E';");
        tempJquery.add("\t\tbreak;");
        tempJquery.add("\t\tcase \"Syd\":");
        tempJquery.add("\t\t\ttheClass='.'+theClass+'S';");
        tempJquery.add("\t\tbreak;");
        tempJquery.add("\t\tcase \"Vest\":");
        tempJquery.add("\t\t\ttheClass='.'+theClass+'W';");
        tempJquery.add("\t\tbreak;");
        tempJquery.add("\t}");

        tempJquery.add("\t$(theClass).css('background-color','#98C0EF');");
        tempJquery.add("}");

        tempJquery.add("function getTheClass(current){");
        tempJquery.add("    temp = $(current).attr(\"class\");");
        // Keeps the last four characters of the class and drops a leading underscore: a class
        // ending "_pn7" gives "pn7", and one ending "pn12" stays "pn12".
        tempJquery.add("    temp = temp.substring(temp.length-4).trim();");
        tempJquery.add("    if(temp.substring(0,1)==\"_\"){");
        tempJquery.add("    \ttemp=temp.substring(1);");
        tempJquery.add("    }");
        tempJquery.add("\treturn temp;");
        tempJquery.add("}");

        tempJquery.add("function getWhoIsBidding(k){");
        // If the next sibling's class ends in "bidding", that sibling's text is used; otherwise
        // the text of the cell after it. The result is cut to four characters and trimmed, so "Syd
        // 2NT" gives "Syd".
        tempJquery.add("\ttemp=$(k).next().attr(\"class\");");
        tempJquery.add("    temp=temp.substring(temp.length-7).trim();");
        tempJquery.add("\tvar result;");
        tempJquery.add("\tif(temp==\"bidding\"){");
        tempJquery.add("\t\tresult=$(k).next().text();");
        tempJquery.add("\t}else{");
        tempJquery.add("\t\tresult=$(k).nextAll().eq(1).text();");
        tempJquery.add("\t}");
        tempJquery.add("\tresult=result.substring(0,4).trim();");
        tempJquery.add("\treturn result;");
        tempJquery.add("}");

        tempJquery.add("function getClass(tdText){");
        // parseInt reads the first two characters, so "12 ..." gives "pn12" and "7 ..." gives
        // "pn7".
        tempJquery.add("\ttemp='pn'+parseInt(tdText.substring(0,2));");
        tempJquery.add("\treturn temp;");
        tempJquery.add("}");

        tempJquery.add("");
        // The handler and helpers assign corner, tdText, temp and teamClass without declaring
        // them, so these top-level declarations make them script globals.
        this.addVars(tempJquery);

        tempJquery.add("");
        tempJquery.add("");
        tempJquery.add("");
        tempJquery.add("");

        tempJquery.add("");
        tempJquery.add("");
        tempJquery.add("");
        tempJquery.add("");

        tempJquery.add("");
        tempJquery.add("");
        tempJquery.add("");
        tempJquery.add("");
        // Lines keep their insertion order; the file name is fixed as pairs.js under
        // databaseResultPath.
        new PrintStringFile(tempJquery.toArray(new String[tempJquery.size()]), databaseResultPath, "pairs.js");

    }

    private void addVars(final ArrayList<String> tempJquery) {
        tempJquery.add("var corner;");
        tempJquery.add("var tdText;");
        tempJquery.add("var temp;");
        tempJquery.add("var teamClass;");
    }

    /**
     * corners and pairnumbers are indexed by pair number minus one, so they hold 2 × notes or the
     * highest pair number, whichever is more. Each note needs at least one line.
     */
    private void getPairNumbersAndCorners(final ArrayList<BoardNote> bns) {
        // One slot per note; a note with no lines leaves its slot at 0.
        this.pairsNS = new int[bns.size()];
        this.pairsEW = new int[bns.size()];
        // Example: 5 notes, with highest NS 12 and highest EW 11, give max(10, 12) = 12 slots, so
        // pair 12 lands at index 11. A pair number below 1 or above this size throws
        // ArrayIndexOutOfBoundsException.
        int size = Math.max(bns.size() * 2, Math.max(DBbasicInfo.getHighestNSvalue(), DBbasicInfo.getHighestEWvalue()));
        this.corners = new String[size];
        this.pairnumbers = new Integer[size];
        for (int i = 0; i < bns.size(); i++) {
            BoardNote bn = bns.get(i);
            ArrayList<BoardNoteLine> bnls = bn.getLines();
            // Each line overwrites pairsNS and pairsEW, so the last line of a note decides them;
            // every line adds its pairs to corners and pairnumbers.
            for (int j = 0; j < bnls.size(); j++) {
                BoardNoteLine bnl = bnls.get(j);
                this.pairsNS[i] = bnl.getNsPairNoLocal();
                this.pairsEW[i] = bnl.getEwPairNoLocal();
                new DecideDeclarer(bnl);
                this.corners[this.pairsNS[i] - 1] = "NS";
                this.corners[this.pairsEW[i] - 1] = "EW";
                this.pairnumbers[this.pairsNS[i] - 1] = this.pairsNS[i];
                this.pairnumbers[this.pairsEW[i] - 1] = this.pairsEW[i];
            }
        }
        // Sorted in place; the returned array is the same object.
        this.pairsNS = this.sortNumbers(this.pairsNS);
        this.pairsEW = this.sortNumbers(this.pairsEW);

        /**
         * build string with pairnumbers
         */
        ArrayList<Integer> usedNumbers = new ArrayList<Integer>();
        for (int i = 0; i < this.pairnumbers.length; i++) {
            if (pairnumbers[i] != null) {
                usedNumbers.add(pairnumbers[i]);
            }
        }
        this.pairnumbers = usedNumbers.toArray(new Integer[usedNumbers.size()]);

        for (int i = 0; i < this.pairnumbers.length; i++) {
             if (this.pairnumbers[i] != 0) {
             this.sbAll.append(".NS_pn" + this.pairnumbers[i]);
             this.sbAll.append(", .EW_pn" + this.pairnumbers[i]);
             this.sbAllN.append(".pn" + this.pairnumbers[i] + "N");
             this.sbAllE.append(".pn" + this.pairnumbers[i] + "E");
             this.sbAllS.append(".pn" + this.pairnumbers[i] + "S");
             this.sbAllW.append(".pn" + this.pairnumbers[i] + "W");
             // The separator goes only between entries, so no selector ends with a trailing comma.
             if (i < this.pairnumbers.length - 1) {
             this.sbAll.append(", ");
             this.sbAllN.append(", ");
             this.sbAllE.append(", ");
             this.sbAllS.append(", ");
             this.sbAllW.append(", ");
             }
             }
        }

        // sbNS and sbEW are rebuilt here from the sorted pairsNS and pairsEW, with ", " after
        // every entry, the last one included.
        this.sbNS = new StringBuilder("  $('");
        this.sbEW = new StringBuilder("  $('");
        for (int i = 0; i < bns.size(); i++) {
            this.sbNS.append(".T" + this.pairsNS[i] + ", ");
            this.sbEW.append(".T" + this.pairsEW[i] + ", ");
        }
    }

    /**
     * Bubble sort into ascending order, done in place on the given array; passes repeat until one
     * makes no swap. Example {3, 1, 2}: the first pass swaps twice to reach {1, 2, 3}, and the
     * second finds no swap and stops. Empty or one-element arrays finish after a single pass.
     */
    private int[] sortNumbers(final int[] numbers) {

        /**
         * sort numbers numerical
         */
        boolean goOn = true;
        while (goOn) {
            goOn = false;
            for (int i = 1; i < numbers.length; i++) {
                if (numbers[i - 1] > numbers[i]) {
                    int temp = numbers[i];
                    numbers[i] = numbers[i - 1];
                    numbers[i - 1] = temp;
                    goOn = true;
                }
            }
        }
        return numbers;
    }
}
