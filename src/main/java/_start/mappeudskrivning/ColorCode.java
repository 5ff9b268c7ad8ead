package _start.mappeudskrivning;

/**
 * Colour choice for a printed unit, UNDEFINED until one is chosen.
 */
public enum ColorCode {
    /** color koden er ikke valgt. */
    UNDEFINED,
    /** ikke master. */
    BLUE,
    /** master. */
    VIOLET,
    /** ikke master og ikke mappe. */
    GREY
}
