/*
 * Writes one master unit as a purple HTML line and, when the other unit is not a master and has
 * the same filename ignoring case, follows it with a yellow line for that unit. The caller's
 * htmlLines list is appended to directly, while matchCount and index are copied in and read back
 * through the getters, each one higher after a match.
 */
package _start.mappeudskrivning;

import java.util.ArrayList;

public class ZeroIsMaster {
	private boolean match = false;
	private ArrayList<String> htmlLines;
	private int matchCount;
	private int index;
	/*
	 * methods
	 */
	public ArrayList<String> getHtmlLines() { return htmlLines; }
	public int getMatchCount() { return matchCount; }
	public int getIndex() { return index; }
	
	public ZeroIsMaster(int masterCount, MappeUnit unit, MappeUnit otherUnit, ArrayList<String> htmlLines, int matchCount, int index) {
		this.htmlLines = htmlLines;
		this.matchCount = matchCount;
		this.index = index;
		String filename = unit.getFilenameOriginal();
		String path = unit.getPathname();
		String colorClass="purple";
		htmlLines.add("<div class='tab1'><span class='"+colorClass+"'>"
					+filename
					+" - "
					+" <span class='blue'>"+"("+unit.getDiskname()+")</span>"
					+path
					+"</span></div></br>");
		// Two masters are never compared, so matchCount and index come back unchanged.
		if(otherUnit.isMaster()) {	// current and otherUnit is master
			return;
		}
		/*
		 * check if otherUnit has the same filename
		 */
		if(unit.getFilenameLowercase().compareTo(otherUnit.getFilenameLowercase()) == 0) {
			match=true;
		}
		/*
		 * add on master equal unit
		 */
		if(match) {
			this.matchCount++;
			colorClass="yellow";
			htmlLines.add("<div class='tab1'><span class='"+colorClass+"'>"
					+" "
					+otherUnit.getFilenameOriginal()
					+" - "
					+" <span class='blue'>"+"("+otherUnit.getDiskname()+")</span>"
					+otherUnit.getPathname()
					+"</span></div></br>");
			this.index++;
		}
	}


}
