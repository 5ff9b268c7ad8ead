/*
 * Generates the jQuery script teams.js for a team result page, from a list of teams that each hold
 * two pairs. getPairNumbersAndCorners records each pair's side (NS or EW) and builds the selector
 * strings, which the constructor splices into a click handler. The constructor then appends helper
 * functions, global variables and two JavaScript arrays, corners and partners, which the handler
 * indexes by pair number minus one. Clicking a pair marks it and its hand cells in one colour and
 * its partner pair's cells in the other, chosen by its side. The lines go to PrintStringFile as
 * teams.js.
 */
package _start.database.boards.js;

import _start.database.Team;

import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class JsTeam {

    /**
     * Pair numbers of each team's first and second pair; getPairNumbersAndCorners fills and sorts
     * them, and addPartners later refills them in team order.
     */
    private int[] pairsNS = null;
    private int[] pairsEW = null;
    /**
     * Pair number at index pair minus one; a slot that no team fills stays 0.
     */
    private int[] pairnumbers = null;
    /**
     * Partner pair number at index pair minus one, emitted as the JavaScript partners array.
     */
    private int[] partners = null;

    private StringBuilder sbAll = new StringBuilder();
    private StringBuilder sbNS = new StringBuilder();
    private StringBuilder sbEW = new StringBuilder();
    private StringBuilder sbAllN = new StringBuilder();
    private StringBuilder sbAllE = new StringBuilder();
    private StringBuilder sbAllS = new StringBuilder();
    private StringBuilder sbAllW = new StringBuilder();

    /**
     * "NS" for each team's first pair and "EW" for its second, at index pair minus one; emitted as
     * the JavaScript corners array.
     */
    private String[] corners = null;

    public JsTeam(final ArrayList<Team> teams, final String databaseResultPath) {
        ArrayList<String> tempJquery = new ArrayList<String>();
        // Must run first: it allocates pairsNS and pairsEW, which addPartners writes into, and it
        // fills the selectors used just below.
        this.getPairNumbersAndCorners(teams);
        tempJquery.add("$(document).ready(function(){");
        tempJquery.add("  $('" + this.sbAll.toString() + "').click(function(){");
        tempJquery.add("\tvar current=$(this);");
        tempJquery.add("    var theClass = $(this).attr(\"class\");");
        tempJquery.add("\tvar theClass = getTheClass(current);");
        tempJquery.add("\tvar whoisBidding=getWhoIsBidding(current);");
        tempJquery.add("\ttdText = $(this).text();");
        tempJquery.add("\tteamClass = getClass(tdText);");
        // Looks up the clicked pair's side in the emitted corners array, e.g. text "03 ..." reads
        // corners[2].
        tempJquery.add("\tcorner = corners[parseInt(tdText.substring(0,2))-1];");
        tempJquery.add("");
        tempJquery.add("    // reset all chosen");
        tempJquery.add("    $('" + this.sbAll.toString() + "').css('background-color','#FFF');");
        tempJquery.add("    $('" + this.sbAllN.toString() + "').css('background-color','#FFF');");
        tempJquery.add("    $('" + this.sbAllE.toString() + "').css('background-color','#FFF');");
        tempJquery.add("    $('" + this.sbAllS.toString() + "').css('background-color','#FFF');");
        tempJquery.add("    $('" + this.sbAllW.toString() + "').css('background-color','#FFF');");
        tempJquery.add("");
        tempJquery.add("    // check corners");
        // For an NS pair, its own NS cells and hands get #98C0EF and the partner's EW cells get
        // #80ff80. For an EW pair, its own EW cells and hands get #80ff80 and the partner's NS
        // cells get #98C0EF.
        tempJquery.add("    if (corner == 'NS'){");
        tempJquery.add("\t    $('.NS_'+teamClass).css('background-color','#98C0EF');");
        // partners holds strings such as 'pn4', so teamClass becomes the partner's class with no
        // further conversion.
        tempJquery.add("\t\tteamClass=partners[parseInt(tdText.substring(0,2))-1];");
        tempJquery.add("\t\t$('.EW_'+teamClass).css('background-color','#80ff80');");
        tempJquery.add("\t\ttemp='.'+theClass+'N';");
        tempJquery.add("\t\t$(temp).css('background-color','#98C0EF');");
        tempJquery.add("\t\ttemp='.'+theClass+'E';");
        tempJquery.add("\t\t$(temp).css('background-color','#98C0EF');");
        tempJquery.add("\t\ttemp='.'+theClass+'S';");
        tempJquery.add("\t\t$(temp).css('background-color','#98C0EF');");
        tempJquery.add("\t\ttemp='.'+theClass+'W';");
        tempJquery.add("\t\t$(temp).css('background-color','#98C0EF');");
        tempJquery.add("    } else { // EW");
        tempJquery.add("\t    $('.EW_'+teamClass).css('background-color','#80ff80');");
        tempJquery.add("\t    teamClass=partners[parseInt(tdText.substring(0,2))-1];");
        tempJquery.add("\t    $('.NS_'+teamClass).css('background-color','#98C0EF');");
        tempJquery.add("\t\ttemp='.'+theClass+'N';");
        tempJquery.add("\t\t$(temp).css('background-color','#80ff80');");
        tempJquery.add("\t\ttemp='.'+theClass+'E';");
        tempJquery.add("\t\t$(temp).css('background-color','#80ff80');");
        tempJquery.add("\t\ttemp='.'+theClass+'S';");
        tempJquery.add("\t\t$(temp).css('background-color','#80ff80');");
        tempJquery.add("\t\ttemp='.'+theClass+'W';");
        tempJquery.add("\t\t$(temp).css('background-color','#80ff80');");
        tempJquery.add("    }");
        tempJquery.add("  });");
        tempJquery.add("});");

        // Maps the four compass names in the bidding text to the seat suffixes N, E, S and W, and
        // marks that hand in #98C0EF.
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
        // Keeps the last four characters of the class and strips a leading underscore, so a class
        // ending "_pn7" gives "pn7".
        tempJquery.add("    temp = temp.substring(temp.length-4).trim();");
        tempJquery.add("\tif(temp.substring(0,1)==\"_\"){");
        tempJquery.add("\t\ttemp=temp.substring(1);");
        tempJquery.add("\t}");
        tempJquery.add("\treturn temp;");
        tempJquery.add("}");

        tempJquery.add("function getWhoIsBidding(k){");
        // Uses the next sibling's text if that sibling's class ends in "bidding", otherwise the
        // text of the cell after it; the result is cut to four characters and trimmed, e.g. "Syd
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
        // Turns the two-digit prefix of the cell text into a class, so "07 ..." gives "pn7".
        tempJquery.add("\ttemp='pn'+parseInt(tdText.substring(0,2));");
        tempJquery.add("\treturn temp;");
        tempJquery.add("}");

        tempJquery.add("");
        // The globals and both arrays sit at the top level of the script and are read only at
        // click time, so their position after the functions does not matter. addPartners must
        // still run after getPairNumbersAndCorners.
        this.addVars(tempJquery);
        this.addCorners(tempJquery);
        this.addPartners(tempJquery, teams);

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
        // Lines keep their insertion order; the file name is fixed as teams.js under
        // databaseResultPath.
        new PrintStringFile(tempJquery.toArray(new String[tempJquery.size()]), databaseResultPath, "teams.js");
    }

    /**
     * Makes each pair point to the other pair of its team. For example, a team of pairs 3 and 4
     * sets partners[2] = 4 and partners[3] = 3, which are emitted as 'pn4' and 'pn3'. Pair numbers
     * must lie in 1 to 2 × teams, and a slot no team fills prints as 'pn0'.
     */
    private void addPartners(final ArrayList<String> tempJquery,
            final ArrayList<Team> teams) {
        this.partners = new int[teams.size() * 2];
        for (int i = 0; i < teams.size(); i++) {
            Team team = teams.get(i);
            // Overwrites the sorted pairsNS and pairsEW with the pair numbers again in team order.
            this.pairsNS[i] = team.getPairNo_1();
            this.pairsEW[i] = team.getPairNo_2();
            this.partners[team.getPairNo_1() - 1] = team.getPairNo_2();
            this.partners[team.getPairNo_2() - 1] = team.getPairNo_1();
        }
        StringBuilder sb = new StringBuilder("var partners = [");
        for (int i = 0; i < this.partners.length; i++) {
            sb.append("'pn" + this.partners[i] + "'");
            if (i < this.partners.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("];");
        tempJquery.add(sb.toString());
        sb = null;
    }

    private void addVars(final ArrayList<String> tempJquery) {
        tempJquery.add("var corner;");
        tempJquery.add("var tdText;");
        tempJquery.add("var temp;");
        tempJquery.add("var teamClass;");
    }

    /**
     * Emits corners as a JavaScript array of quoted strings; a slot no team filled prints as
     * 'null', since Java string concatenation renders a null reference that way.
     */
    private void addCorners(final ArrayList<String> tempJquery) {
        StringBuilder sb = new StringBuilder("var corners = [");
        for (int i = 0; i < this.corners.length; i++) {
            sb.append("'" + this.corners[i] + "'");
            if (i < this.corners.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("];");
        tempJquery.add(sb.toString());
        sb = null;
    }

    private void getPairNumbersAndCorners(final ArrayList<Team> teams) {
        this.pairsNS = new int[teams.size()];
        this.pairsEW = new int[teams.size()];
        // Both arrays have 2 × teams slots, so pair numbers must run from 1 to twice the team
        // count; with 4 teams, pairs 1 to 8 fit and pair 9 throws ArrayIndexOutOfBoundsException.
        this.corners = new String[teams.size() * 2];
        this.pairnumbers = new int[teams.size() * 2];
        for (int i = 0; i < teams.size(); i++) {
            Team team = teams.get(i);
            this.pairsNS[i] = team.getPairNo_1();
            this.pairsEW[i] = team.getPairNo_2();
            this.corners[this.pairsNS[i] - 1] = "NS";
            this.corners[this.pairsEW[i] - 1] = "EW";
            this.pairnumbers[this.pairsNS[i] - 1] = this.pairsNS[i];
            this.pairnumbers[this.pairsEW[i] - 1] = this.pairsEW[i];
        }
        this.pairsNS = this.sortNumbers(this.pairsNS);
        this.pairsEW = this.sortNumbers(this.pairsEW);

        // No slot is skipped here, so a slot left at 0 still adds ".NS_pn0" and the matching seat
        // selectors.
        for (int i = 0; i < this.pairnumbers.length; i++) {
            this.sbAll.append(".NS_pn" + this.pairnumbers[i]);
            this.sbAll.append(", .EW_pn" + this.pairnumbers[i]);
            this.sbAllN.append(".pn" + this.pairnumbers[i] + "N");
            this.sbAllE.append(".pn" + this.pairnumbers[i] + "E");
            this.sbAllS.append(".pn" + this.pairnumbers[i] + "S");
            this.sbAllW.append(".pn" + this.pairnumbers[i] + "W");
            if (i < this.pairnumbers.length - 1) {
                this.sbAll.append(", ");
                this.sbAllN.append(", ");
                this.sbAllE.append(", ");
                this.sbAllS.append(", ");
                this.sbAllW.append(", ");
            }
        }

        // Built from the sorted pairsNS and pairsEW, with ", " after every entry, the last one
        // included.
        this.sbNS = new StringBuilder("  $('");
        this.sbEW = new StringBuilder("  $('");
        for (int i = 0; i < teams.size(); i++) {
            this.sbNS.append(".pn" + this.pairsNS[i] + ", ");
            this.sbEW.append(".pn" + this.pairsEW[i] + ", ");
        }
    }

    /**
     * Bubble sort into ascending order, in place; passes repeat until one makes no swap. Example
     * {4, 2, 6}: one pass gives {2, 4, 6}, and the next finds no swap and stops.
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
