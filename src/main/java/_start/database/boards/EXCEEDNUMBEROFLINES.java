package _start.database.boards;

/**
 * Tells Hands whether to write a lead and hand row or fill the remaining hand rows.
 */
public enum EXCEEDNUMBEROFLINES
{

    /**
     * The maximum number of lines is exceeded; the remaining hand lines are filled in.
     */
    YES,

    /**
     * The normal case, within the maximum number of lines.
     */
    NO,

    UNDEFINED

};
