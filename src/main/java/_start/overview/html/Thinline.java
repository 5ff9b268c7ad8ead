/*
 * Builds one empty table row spanning getTdBias plus three columns per section, used as a thin
 * separator; an empty class name leaves out the class attribute.
 */
package _start.overview.html;

public class Thinline {
	private String result = "";

	public String getResult() {
		return result;
	}

	public Thinline(HtmlClass htmlClass, String trClass) {

		int tdNumbersOf = 0;
		tdNumbersOf = htmlClass.getTdBias() + (htmlClass.getNumberOfBCsections() * 3);
		String classString = "";
		if (trClass.length() > 0) {
			classString = " class='" + trClass + "'";
		}
		result = "<tr" + classString + ">" + "<td colspan='" + tdNumbersOf + "'></td></tr>";
	}

}
