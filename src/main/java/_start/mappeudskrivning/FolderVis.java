package _start.mappeudskrivning;

/**
 * Which file names are shown, grouped by repeated names.
 */
public enum FolderVis {

    /** Kun de 2 eller flere filer med samme filnavn vises. */
    ENSFILNAVNE,
    /** kun filer med forskellige filnavne vises. */
    UENSFILNAVNE,
    /** alle filnavne vises. */
    ALLEFILNAVNE,
    /** ikke valgt. */
    UNDEFINED;

}
