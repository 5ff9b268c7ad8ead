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
        // A bare "pas" has only three characters, so padding it to "pass" keeps substring(0, 4)
        // from throwing.
        if (bidding.compareTo("pas") == 0)
        {
            bidding = "pass";
        }
        // Get the first 4 letters
        String declarer = bidding.substring(0, 4)
                                 .trim();
        // Bidding shorter than four characters throws at substring. Three-letter names match only
        // when the fourth character is whitespace that trim removes.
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
