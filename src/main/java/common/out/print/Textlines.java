/*
 * A list of text lines that returns itself from getLines and appends whole batches.
 */
package common.out.print;

import java.util.ArrayList;

public class Textlines extends ArrayList<String> {

	private static final long serialVersionUID = 1L;

	public ArrayList<String> getLines() {
		return this;
	}

	public void addLines(ArrayList<String> lines) {
		this.addAll(lines);
	}
}
