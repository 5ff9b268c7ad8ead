package _start.mappeudskrivning;

/**
 * Folder or file type of a unit; UNDEFINED when not chosen.
 */
public enum MappeType {

    /** mapper. */
    MAPPER,
    /** filer. */
    FILER,
    /** ikke valgt. */
    UNDEFINED;
}
