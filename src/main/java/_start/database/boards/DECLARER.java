package _start.database.boards;

/**
 * Information on who is the declarer.
 */
public enum DECLARER
{
    NORTH,
    EAST,
    SOUTH,
    WEST,

    /**
     * All pass i.e. no declarer.
     */
    PASS,

    /**
     * A 50% board, i.e. no declarer.
     */
    TIME,

    /**
     * Never set by DecideDeclarer; DeclarersOneBoard throws on this value.
     */
    UNDEFINED

};
