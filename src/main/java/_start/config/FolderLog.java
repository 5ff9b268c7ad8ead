/*
 * Labels for FolderConfig log lines; folderLog throws on UNDEFINED.
 */
package _start.config;

public enum FolderLog {
	MASTER,	POSITIONING, SHOW, SORT, TYPE, UNDEFINED			
}
