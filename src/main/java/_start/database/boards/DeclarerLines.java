/*
 * Holds the CSS class names that mark declarer seats in each row of a board's hand diagram. North
 * rows 1 and 2 and south rows 5 and 6 have one string each, and rows 3 and 4 have separate west
 * and east strings. Each value starts empty so that callers can append to it.
 */
package _start.database.boards;

/**
 * Declarer class names for each line of the hand diagram.
 */
public class DeclarerLines
{

    /**
     * The empty start lets DeclarersOneBoard build a list of class names by appending to the
     * current value.
     */
    private String line1 = "";

    public String getLine1() {
        return line1;
    }

    public void setLine1( String line1 ) {
        this.line1 = line1;
    }


    private String line2 = "";

    public String getLine2() {
        return line2;
    }

    public void setLine2( String line2 ) {
        this.line2 = line2;
    }


    /**
     * West and east hands sit side by side in rows 3 and 4, so each of those rows has one string
     * per seat.
     */
    private String line3w = "";

    public String getLine3w() {
        return line3w;
    }

    public void setLine3w( String line3w ) {
        this.line3w = line3w;
    }


    private String line3e = "";

    public String getLine3e() {
        return line3e;
    }

    public void setLine3e( String line3e ) {
        this.line3e = line3e;
    }


    private String line4e = "";

    public String getLine4e() {
        return line4e;
    }

    public void setLine4e( String line4e ) {
        this.line4e = line4e;
    }


    private String line4w = "";

    public String getLine4w() {
        return line4w;
    }

    public void setLine4w( String line4w ) {
        this.line4w = line4w;
    }


    private String line5 = "";

    public String getLine5() {
        return line5;
    }

    public void setLine5( String line5 ) {
        this.line5 = line5;
    }


    private String line6 = "";

    public String getLine6() {
        return line6;
    }

    public void setLine6( String line6 ) {
        this.line6 = line6;
    }

}
