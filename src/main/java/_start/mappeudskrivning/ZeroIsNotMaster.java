package _start.mappeudskrivning;

import java.util.ArrayList;

public class ZeroIsNotMaster {
	private boolean match = false;
	private ArrayList<String> htmlLines;
	private int matchCount;
	private int index;
	/*
	 * methods
	 */
	public boolean isMatch() { return match; }
	public ArrayList<String> getHtmlLines() { return htmlLines; }
	public int getMatchCount() { return matchCount; }
	public int getIndex() { return index; }

	/**
	 * Writes unit, appending to the caller's htmlLines list. A case-insensitive filename match
	 * colours it yellow, writes otherUnit after it in yellow, and returns matchCount and index one
	 * higher. Otherwise the span gets an empty class.
	 */
	public ZeroIsNotMaster(int masterCount, MappeUnit unit, MappeUnit otherUnit, ArrayList<String> htmlLines, int matchCount, int index) {
		this.htmlLines = htmlLines;
		this.matchCount = matchCount;
		this.index = index;
		String filename = unit.getFilenameOriginal();
		String path = unit.getPathname();
		String colorClass="";
		if(unit.getFilenameLowercase().compareTo(otherUnit.getFilenameLowercase()) == 0) {
			match=true;
		}
		if(match) {
			this.matchCount++;
			colorClass="yellow";
			htmlLines.add("<div class='tab1'><span class='"+colorClass+"'>"
					+filename
					+" - ("+"<span class='blue'>"+unit.getDiskname()+")</span>"
					+path
					+"</span></div></br>");
			htmlLines.add("<div class='tab1'><span class='"+colorClass+"'>"
					+otherUnit.getFilenameOriginal()
					+" - ("+"<span class='blue'>"+otherUnit.getDiskname()+")</span>"
					+otherUnit.getPathname()
					+"</span></div></br>");
			this.index++;
		}
		else {
			htmlLines.add("<div class='tab1'><span class='"+colorClass+"'>"
					+filename
					+" - ("+"<span class='blue'>"+unit.getDiskname()+")</span>"
					+path
					+"</span></div></br>");
		}
	}


}
