/*
 * Builds the stylesheet for the telephone list as a list of text lines and writes it to disk. The
 * constructor calls the helper methods in a fixed order; each appends its rules to the shared
 * result list. The list is then written as tlf-list.css in resultater/telefonliste. Most rules are
 * fixed text; only the heading colour classes come from Data's phone column names and colours.
 */
package _start.telephoneList;

import common.Data;
import common.log.CommonLog;
import common.out.print.CheckWhiteColor;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

/**
 * Produces the CSS file for the telephone list
 *
 */
public class PhoneCSSfile {
	/**
	 * Shared accumulator that every helper appends to, so the call order in the constructor is the
	 * order of rules in the file. getResult returns this same list, not a copy.
	 */
	private ArrayList<String> result = new ArrayList<String>();

	public ArrayList<String> getResult() {
		return result;
	}

	/**
	 * @param filename
	 *            not used, the file is always tlf-list.css
	 */
	public PhoneCSSfile(String filename) {
		CommonLog.logger.info("heading//");
		printvenligknap();
		vejledning();
		headingsCss();
		jqueryCss();
		toolTipsCss();
		
		// The media block is appended last on purpose. In CSS, a later rule of equal specificity
		// wins, so its #printknap and .Navn:hover .tooltiptext rules override the earlier ones on
		// narrow screens.
		mediaCss();
		
		// The file is written only once every helper has run. toArray takes a snapshot, so
		// anything added to result afterwards does not reach the file.
		new PrintStringFile(result.toArray(new String[] {}), "resultater/telefonliste",
				"tlf-list.css");
	}
	
	private void printvenligknap() {
		// Fixed, absolutely positioned button box. The media block below hides it on screens up to
		// 700px wide.
		result.add("#printknap{");
		result.add( "    position:absolute;");
		result.add( "    background-color:#E7FF95;");
		result.add( "	width : 180px;");
		result.add( "	border: solid 1px;");
		result.add( "	-webkit-border-radius: 28;");
		result.add(	"	-moz-border-radius: 28;");
		result.add(	"	border-radius: 28px;");
		result.add(	"	-webkit-box-shadow: 0px 1px 3px #666666;");
		result.add(	"	-moz-box-shadow: 0px 1px 3px #666666;");
		result.add(	"	box-shadow: 0px 1px 3px #666666;");
		result.add(	"	font-family: Arial;");
		result.add(	"	color: #000000;");
		result.add(	"	font-size: 18px;");
		result.add(	"	padding: 10px 20px 10px 20px;");
		result.add(	"	text-decoration: none;");
		result.add(	"	left:600px;");
		result.add( "    top:20px;");
		result.add( "}");
	}
	
	private void vejledning() {
		// Guidance text area: a 600px container whose paragraphs get the same rounded, shadowed
		// style as the print button.
		result.add( ".indhold{");
		result.add( "	width:600px;");
		result.add( "}");
		result.add( ".indhold p{");
		result.add( "    background-color:#E7FF95;");
		result.add( "	width : 85%;");
		result.add( "	border: solid 1px;");
		result.add( "	-webkit-border-radius: 28;");
		result.add(	"	-moz-border-radius: 28;");
		result.add(	"	border-radius: 28px;");
		result.add(	"	-webkit-box-shadow: 0px 1px 3px #666666;");
		result.add(	"	-moz-box-shadow: 0px 1px 3px #666666;");
		result.add(	"	box-shadow: 0px 1px 3px #666666;");
		result.add(	"	font-family: Arial;");
		result.add(	"	color: #000000;");
		result.add(	"	font-size: 18px;");
		result.add(	"	padding: 10px 20px 10px 20px;");
		result.add(	"	text-decoration: none;");
		result.add(	"	left:20px;");
		result.add(	"}");
	}
	
	private void mediaCss() {
		result.add("");
		result.add("/* Values for media screen */");
		result.add("");
		// The rules inside this block apply only when the screen is at most 700px wide.
		result.add("@media screen and (max-width: 700px) {");	
		result.add("	#container{");
		result.add("		float:left;");
		result.add("		-webkit-transform: rotate(0deg);");
		result.add("		-moz-transform: rotate(0deg);");
		result.add("		-o-transform: rotate(0deg);");
		result.add("		-ms-transform: rotate(0deg);");
		result.add("		transform: rotate(0deg);");
		result.add("	}");
		result.add("    .Navn:hover .tooltiptext{");
		result.add("    	font-size:30px;");
		result.add("        width:150%;");
		result.add("    }");
		result.add("    #printknap{");
		result.add("       display: none;");
		result.add("    }");
		result.add("}");
		result.add("");
		result.add("");
	}

	private void jqueryCss() {
		result.add("");
		result.add("/* Values for Jquery */");
		result.add("");
		result.add(".highlight{");
		result.add("    background-color: #D8D7D4;");
		result.add("}");
		result.add(".thin{");
		result.add("    background-color: #000;");
		result.add("    height: 2px;");
		result.add("}");
	}

	private void headingsCss() {
		result.add("");
		result.add("/* Colors for headings */");
		result.add("");
		result.add(".firstHeader{");
		result.add("    background-color:#FDD;");
		result.add("}");

		// Column i is written only when getColor(i) is not empty, but the colour written is
		// colors.get(i). headings is indexed by the same i, so it needs at least as many entries
		// as colors. Example: with two colours where getColor(1) returns "", only the rule for
		// headings[0] is written.
		ArrayList<String> colors = Data.getPhoneColumnColors();
		String[] headings = Data.getPhoneColumnNames();
		for (int i = 0; i < colors.size(); i++) {
			String color = colors.get(i);
			if (getColor(i).compareTo("") != 0) {
				String heading = headings[i];
				result.add("." + heading + "{");
				result.add("    background-color:" + color + ";");
				result.add("}");
			}
		}
	}

	private void toolTipsCss() {
		result.add("");
		result.add("/* Values for tooltips */");
		result.add("");
		result.add(".Navn{");
		result.add("    background-color: #FFF;");
		result.add("	height:25px;");
		result.add("}");
		
		
		
		// Tooltips stay hidden until the pointer is over a .Navn cell; the hover rule further down
		// makes them visible.
		result.add(".Navn .tooltiptext{");
		result.add("	visibility: hidden;");
		result.add("	text-align: left;");
		result.add("	border-radius: 15px;");
		result.add("	padding: 5px;");
		result.add("");
		result.add("	/* Position the tooltip */");
		result.add("	position: relative;");
		result.add("	z-index: 1;");
		result.add("}");
		
		
		
		result.add(".Navn:hover{");
		result.add("	background-color:#EBEF98;");
		result.add("}");
		
		
		result.add(".Navn:hover .tooltiptext{");
		result.add("	font-size:30px;");
		result.add("	top:10px;");
		result.add("	left:70px;");
		result.add("	background-color:#EBEF98;");
		result.add("	visibility: visible;");
		result.add("	padding: 15px;");
		result.add("    border: 5px solid green;");
		result.add("}");
	}

	/**
	 * Returns CheckWhiteColor's column colour for the index. The caller uses it only to test
	 * whether it is empty.
	 */
	private String getColor(int index) {
		CheckWhiteColor c = new CheckWhiteColor(index);
		String result = c.getColumnColor();
		c = null;
		return result;
	}
}
