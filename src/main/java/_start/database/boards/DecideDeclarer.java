package _start.database.boards;

import _start.database.BoardNoteLine;

import common.Data;

/**
 * Decide the declarer.
 */
public class DecideDeclarer
{

    public DecideDeclarer(BoardNoteLine bnl)
    {
        String bidding = Data.getBiddingCardSymbol(bnl);
        // A bare "pas" has only three characters, so it is padded to "pass" to match the pass
        // case.
        if (bidding.compareTo("pas") == 0)
        {
            bidding = "pass";
        }
        // Get the first 4 letters, or all of a shorter bidding
        String declarer = bidding.substring(0, Math.min(4, bidding.length()))
                                 .trim();
        // Three-letter names match when the bidding ends there or the fourth character is
        // whitespace that trim removes.
        switch (declarer)
        {
            case "Nord":
                bnl.setDeclarer(DECLARER.NORTH);
                break;
            case "Øst":
                bnl.setDeclarer(DECLARER.EAST);
                break;
            case "Syd":
                bnl.setDeclarer(DECLARER.SOUTH);
                break;
            case "Vest":
                bnl.setDeclarer(DECLARER.WEST);
                break;
            case "pass":
                bnl.setDeclarer(DECLARER.PASS);
                break;
            case "50%":
                // A 50% board has no declarer
                bnl.setDeclarer(DECLARER.TIME);
                break;
            // Any other prefix stops the run rather than leaving the declarer unset.
            default:
                throw new IllegalArgumentException("Unexpected value: " + declarer);
        }
    }
}
