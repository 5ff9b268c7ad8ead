/*
 * Appends the HTML cells for one row of a board's results table, covering the opening lead and one
 * row of the six-row hand diagram. The constructor does all the work. With EXCEEDNUMBEROFLINES.NO
 * it writes the lead cell and diagram row lineNo, and otherwise it pads the remaining rows so the
 * diagram is still finished. Diagram cells are built from the board's HandsOneBoard, with each
 * suit shown as a span of its cards, and take class names from DeclarerLines.
 */
package _start.database.boards;

import _start.database.BoardNoteLine;
import _start.database.Dealer;
import _start.database.ResultsSection;
import _start.database.TYPE_OF_TOURNAMENT;
import _start.database.ZoneMatters;
import _start.database.boards.hands.HandSingle;
import _start.database.boards.hands.HandsOneBoard;
import _start.database.info.DBbasicInfo;

import common.LocalMethods;

import java.util.ArrayList;

public class Hands
{

    /**
     *
     * @param declarerLines Declarer class names for each line of the hand diagram.
     */
    public Hands(EXCEEDNUMBEROFLINES exceednumberoflines,
                 BoardNoteLine boardNoteLine,
                 ArrayList<String> result,
                 int boardNo,
                 int lineNo,
                 ResultsSection section,
                 String[] classText,
                 DeclarerLines declarerLines
                 )
    {
        // Only NO takes the normal path, so YES and UNDEFINED both go to the padding branch.
        if (exceednumberoflines == EXCEEDNUMBEROFLINES.NO)
        {
            upTillMaxLines(boardNoteLine, result, boardNo, lineNo, section, classText, declarerLines);
        } else
        {
            fromMaxLinesTo6Lines(result, boardNo, section, lineNo, declarerLines);
        }
    }

    /**
     * Runs from lineNo through 6 inclusive, so lineNo 4 writes rows 4, 5 and 6. Row 6 is past the
     * last diagram row and gets the blank cell from getHandLines, and a lineNo above 6 writes
     * nothing.
     */
    private void fromMaxLinesTo6Lines(ArrayList<String> result, int boardNo,
                                      ResultsSection section, int lineNo,
                                      DeclarerLines declarerLines)
    {
        /*
        Fill in the remaining lines of the hand diagram, each in its own tbody.
         */
        for (int exceededMaxNo = lineNo; exceededMaxNo < 7; exceededMaxNo++)
        {
            // Opened here and closed after the hand cells, so every padding row sits in its own
            // tbody.
            result.add("<tbody>" + LocalMethods.getNewline());
            // Write 8 empty cells, 10 in a team table (IMP columns)
            result.add("<td></td><td></td><td></td><td></td>" +
                       "<td></td><td></td><td></td><td></td>" +
                       (DBbasicInfo.getType_OF_TOURNAMENT() == TYPE_OF_TOURNAMENT.TEAM ? "<td></td><td></td>" : "") +
                       LocalMethods.getNewline());

            // The loop counter is passed as the row number, so each padding row gets its matching
            // diagram row.
            getHandLines(result, boardNo, exceededMaxNo, section, declarerLines);

            result.add("</tbody>" + LocalMethods.getNewline());
        }
    }

    /**
     * Write the lead and the hand line as normal.
     */
    private void upTillMaxLines(BoardNoteLine boardNoteLine,
                                ArrayList<String> result, int boardNo, int lineNo,
                                ResultsSection section,
                                String[] classText,
                                DeclarerLines declarerLines)
    {
        // Index 8 of classText holds the attribute text placed into the lead cell's tag, so the
        // array needs at least nine entries.
        String align = classText[8];
        result.add("<td " + align + ">" + getLead(boardNoteLine) + "</td>");
        getHandLines(result, boardNo, lineNo, section, declarerLines);
    }


    private void getHandLines(ArrayList<String> result, int boardNo, int lineNo,
                              ResultsSection section,
                              DeclarerLines declarerLines)
    {
        // Without any hands this adds nothing, and the row gets no diagram cells.
        if (DBbasicInfo.isAnyHands() == true)
        {

            // Board boardNo is found at index boardNo - 1, so the list must hold every board up to
            // this one.
            ArrayList<HandsOneBoard> hobs = section.getHands();

            /*
            Boards are numbered from 1
             */
            HandsOneBoard hob = hobs.get(boardNo - 1);
            // Each case writes three cells. Rows 0 and 1 show north and rows 4 and 5 show south,
            // in the middle cell with empty side cells. Rows 2 and 3 put west and east on the
            // sides, with the dealer and then the board number between them. Any other row gets
            // one blank cell spanning all three.
            switch (lineNo)
            {
                case 0:
                    result.add("<td></td><td class='" + declarerLines.getLine1() + "'>" + getSpadesAndHearts(hob.getNorth(), false) + "</td><td></td>");
                    break;
                case 1:
                    result.add("<td></td><td class='" + declarerLines.getLine2() + "'>" + getDiamondsAndClubs(hob.getNorth(), false) + "</td><td></td>");
                    break;
                case 2:
                    ZoneMatters zoneMatters = new ZoneMatters();
                    // ZoneMatters takes the same zero-based board index, and the dealer is written
                    // through its string form.
                    Dealer dealer = zoneMatters.getDealer(boardNo - 1);
                    zoneMatters = null;
                    // Only west passes true, which pads each of its suit lines with a non-breaking
                    // space on both sides.
                    result.add("<td class='" + declarerLines.getLine3w() + "'>" + getSpadesAndHearts(hob.getWest(), true) + "</td><td class='dealer'>" + dealer + "</td><td class='" + declarerLines.getLine3e() + "'>" + getSpadesAndHearts(hob.getEast(), false) + "</td>");
                    break;
                case 3:
                    // Row 3 reuses the line3w and line3e class names, so its west and east
                    // highlights match those of row 2.
                    result.add("<td class='" + declarerLines.getLine3w() + "'>" + getDiamondsAndClubs(hob.getWest(), true) + "</td><td class='hand_spil'> &nbsp;&nbsp;"
                               + boardNo + "</td><td class='" + declarerLines.getLine3e() + "'>" + getDiamondsAndClubs(hob.getEast(), false) + "</td>");
                    break;
                case 4:
                    result.add("<td></td><td class='" + declarerLines.getLine5() + "'>" + getSpadesAndHearts(hob.getSouth(), false) + "</td><td></td>");
                    break;
                case 5:
                    result.add("<td></td><td class='" + declarerLines.getLine6() + "'>" + getDiamondsAndClubs(hob.getSouth(), false) + "</td><td></td>");
                    break;
                default:
                    result.add("<td colspan='3'>&nbsp;" + LocalMethods.getNewline() + "&nbsp;</td>");
            }

        }

    }


    private String getLead(BoardNoteLine boardNoteLine)
    {
        Lead lead = new Lead(boardNoteLine);
        return lead.getResult();
    }


    /**
     * The hearts markup starts with a line break, so spades and hearts stack inside one cell.
     */
    private String getSpadesAndHearts(HandSingle cornerOfWorld, boolean leftSeat)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(getCardColorLine(cornerOfWorld, leftSeat, CARDCOLOR.SPADES));
        sb.append(getCardColorLine(cornerOfWorld, leftSeat, CARDCOLOR.HEARTS));

        return sb.toString();
    }


    /**
     * Builds a newline, the suit's span with its class, an optional leading space, the suit
     * symbol, the closing span and a space, the joined cards, and an optional trailing space. For
     * spades A, K, 5 with leftSeat false this gives the spade span and symbol, a non-breaking
     * space, then AK5.
     */
    private String getCardColorLine(HandSingle singleHand,
                                    boolean leftSeat,
                                    CARDCOLOR suit)
    {
        StringBuilder sb = new StringBuilder();
        String line = "";
        switch (suit)
        {
            case SPADES:
                line = LocalMethods.getNewline() + "<span class='spar'>";
                break;
            case HEARTS:
                line = LocalMethods.getNewline() + "<br /><span class='hjerter'>";
                break;
            case DIAMONDS:
                line = LocalMethods.getNewline() + "<span class='ruder'>";
                break;
            case CLUBS:
                line = LocalMethods.getNewline() + "<br /><span class='clubs'>";
                break;
            default:
                // UNDEFINED is rejected here before anything is appended, so the two later
                // switches never reach their defaults.
                throw new IllegalArgumentException("Unexpected value: " + suit);
        }
        sb.append(line);
        if (leftSeat == true)
        {
            sb.append("&nbsp;");
        }

        String top = "";
        switch (suit)
        {
            case SPADES:
                top = "&spades;</span>&nbsp;";
                break;
            case HEARTS:
                top = "&hearts;</span>&nbsp;";
                break;
            case DIAMONDS:
                top = "&diams;</span>&nbsp;";
                break;
            case CLUBS:
                top = "&clubs;</span>&nbsp;";
                break;
            default:
                throw new IllegalArgumentException("Unexpected value: " + suit);
        }

        sb.append(top);

        ArrayList<String> oneHand = null;
        switch (suit)
        {
            case SPADES:
                oneHand = singleHand.getSpades();
                break;
            case HEARTS:
                oneHand = singleHand.getHearts();
                break;
            case DIAMONDS:
                oneHand = singleHand.getDiamonds();
                break;
            case CLUBS:
                oneHand = singleHand.getClubs();
                break;
            default:
                throw new IllegalArgumentException("Unexpected value: " + suit);
        }

        sb.append(getCardColor(oneHand));

        if (leftSeat == true)
        {
            sb.append("&nbsp;");
        }
        // Return
        String result = sb.toString();
        // Clean up
        sb = null;
        return result;
    }


    /**
     * Joins the card strings with no separator. An empty list yields an empty string, so a void
     * suit shows only its symbol.
     */
    private String getCardColor(ArrayList<String> cardColor)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardColor.size(); i++)
        {
            sb.append(cardColor.get(i));
        }
        String result = sb.toString();
        sb = null;
        return result;
    }


    /**
     * Works like getSpadesAndHearts for diamonds and then clubs. Here west has the same meaning as
     * leftSeat, and clubs starts on a new line.
     */
    private String getDiamondsAndClubs(HandSingle cornerOfWorld, boolean west)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(getCardColorLine(cornerOfWorld, west, CARDCOLOR.DIAMONDS));
        sb.append(getCardColorLine(cornerOfWorld, west, CARDCOLOR.CLUBS));

        return sb.toString();
    }
}
