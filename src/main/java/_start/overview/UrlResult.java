package _start.overview;

import common.Data;

import java.util.ArrayList;

/**
 * Items of a section and row:
 * 1) Html lines of the section and row
 * 2) urls of the pairs
 * 3) html of the personal results
 * 4) Name of the row, e.g. "Åpen klasse", and the section number
 */
public class UrlResult {
	private ArrayList<String> htmlSectionAndRow = new ArrayList<String>();
	public ArrayList<String> getHtmlSectionAndRow() {
		return htmlSectionAndRow;
	}

	private ArrayList<String> urlPairs = new ArrayList<String>();
	public ArrayList<String> getUrlPairs() {
		return urlPairs;
	}
	public void setUrlPairs(ArrayList<String> urlPairs) {
		this.urlPairs = urlPairs;
	}
	private String rowname = "";
	public String getRowname() {
		return rowname;
	}
	/**
	 * Looked up on every call in the current Data.getRownames(). It is 1-based, so the second name
	 * gives 2, and it is -1 when the name is not listed.
	 */
	public int getRownumber() {
		return getRowNumber(rowname);
	}
	private int sectionNumber = -1;
	public int getSectionNumber() {
		return sectionNumber;
	}

	private ArrayList<String> li_list = new ArrayList<String>();
	public ArrayList<String> getLi_list() {
		return li_list;
	}

	public void setLi_list(ArrayList<String> li_list) {
		this.li_list = li_list;
	}

	private String htmlPersonal = "";
	public String getHtmlPersonal() {
		return htmlPersonal;
	}

	public void setHtmlPersonal(String htmlPersonal) {
		this.htmlPersonal = htmlPersonal;
	}

	public UrlResult(ArrayList<String> htmlLines, String rowname, int sectionNumber) {

		// The caller's list is kept by reference, so later changes to it show here.
		this.htmlSectionAndRow = htmlLines;
		this.rowname = rowname;
		this.sectionNumber = sectionNumber;
		
	}

	/**
	 * From rowname to rownumber
	 * E.g. "Åpen Klasse" to the number in the list of rownames (1-based, -1 if not found)
	 * @param rowname
	 * @return
	 */
	private int getRowNumber(String rowname) {
		ArrayList<String> rownames = Data.getRownames();
		for (int i=0; i < rownames.size(); i++) {
			// An exact, case-sensitive match. With duplicate names the first one wins.
			if ( rownames.get( i ).compareTo(rowname) == 0 ) {
				return i+1;
			}
		}
		return -1;
	}

}
