package _start.mappeudskrivning;

/**
 * Whether files or folders are shown first; UNDEFINED when not chosen.
 */
public enum FolderSortering {
    /** først vises filerne. */
    FILER,
    /** først vises mapperne. */
    MAPPER,
    /** ikke valgt. */
    UNDEFINED;
}
