/*
 * Builds the funbridge stylesheet line by line into the result list, then writes it as fun.css
 * under resultater/funbridge, so constructing the object produces the file. Fixed rules come
 * first: base element styles, three section colour pairs, winner colours and a grid layout for the
 * winner table. After these comes one class per configured funbridge field, built from
 * Data.getFunfields. getResult returns the same list afterwards, so a caller can reuse the lines
 * just written.
 */
package _start.funbridge;

import _start.config.funbridge.Field;

import common.Data;
import common.colors.BCcolors;
import common.log.CommonLog;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class FunCSSfile
{
	/**
	 * Filled only by the constructor; each instance starts from an empty list.
	 */
	private ArrayList<String> result = new ArrayList<String>();
	public ArrayList<String> getResult() {return result;}
	
	public FunCSSfile()
	{
		CommonLog.logger.info("heading//");

		result.add("/* - - - - - - - - - - - - - common - - - - - - - - - - - - - */");
		result.add("*{");
		result.add("    margin: 0;");
		result.add("    padding: 0;");
		result.add("    font: 100% arial, sans-serif;");
		result.add("}");
		result.add("table{");
		result.add("    border: none;");
		result.add("    border-collapse: collapse;");
		result.add("    margin: 20px;");
		result.add("}");
		result.add("tr{");
		result.add("    margin:0;");
		result.add("    padding:0;");
		result.add("}");
		result.add("h1{");
		result.add("    font-size: 200%;");
		result.add("    text-align: center;");
		result.add("    margin: 10px 0 10px 0;");
		result.add("    font-weight: bold;");
		result.add("}");
		result.add("b{");
		result.add("    font-weight: bold;");
		result.add("}");
		result.add("ul li, ol li {");
		result.add("	line-height:110%; /*or whatever height you like*/");
		result.add("	list-style-type: square;");
		result.add("	margin-bottom:10px;");
		result.add("}");
		
		result.add("");

		result.add("/* - - - - - - - - - - - - - Begin - - - - - - - - - - - - - */");
		result.add(".center{");
		result.add("    text-align: center;");
		result.add("}");
		result.add("tr.kolonnenavne>td {");
		result.add("	padding-bottom:2px;");
		result.add("}");
		// Sections 1 to 3 each get a light row colour (rowColorHtmlN) and a stronger 2px bar
		// colour (rowColorThinN); a section number above 3 finds no matching rule here.
		result.add(".rowColorHtml1{");
		result.add("    background-color: #FFCBCB;");
		result.add("}");
		result.add(".rowColorThin1{");
		result.add("    background-color: #FF9191;");
		result.add("    height: 2px;");
		result.add("    margin-top:10px;");
		result.add("}");
		result.add("tr.thin td{");
		result.add("    padding-top:5px;");
		result.add("}");
		result.add(".rowColorHtml2{");
		result.add("    background-color: #CBFFFF;");
		result.add("}");
		result.add(".rowColorThin2{");
		result.add("    background-color: #73FFFF;");
		result.add("    height: 2px;");
		result.add("}");
		result.add(".rowColorHtml3{");
		result.add("    background-color: #CBFFCB;");
		result.add("}");
		result.add(".rowColorThin3{");
		result.add("    background-color: #8aff8a;");
		result.add("    height: 2px;");
		result.add("}");
	
		result.add("/* - - - - - - - - - - - - - winner - - - - - - - - - - - - - */");
		result.add(".winnerRed{");
		result.add("    background-color: #FF0000;");
		result.add("}");
		result.add(".winnerYellow{");
		result.add("    background-color: #FFFD00;");
		result.add("}");
		result.add(".winnerGreen{");
		result.add("    background-color: #00FF00;");
		result.add("}");
		result.add("#winnerColorTable{");
		result.add("	margin-bottom: -20px;");
		result.add("}");
		
		result.add("");

		result.add("/* - - - - - - - - - - - - - winnerTable - - - - - - - - - - - - - */");		
		// Three equal columns share 225px. Each id below spans columns 1 / 4, that is all three,
		// and sits on a fixed row (2, 3, 4, 6 or 7), so rows 1 and 5 are not claimed by these ids.
		result.add("#winnerTable{");
		result.add("    display: grid;");
		result.add("    grid-template-columns: repeat(3, 1fr);");
		result.add("    grid-gap: 0px;");
		result.add("	grid-auto-rows: minmax(20px, auto);");
		result.add("	grid-auto-columns: minmax(75px, 150px);");
		result.add("	width:225px;");
        result.add("	padding-left:20px;");
        result.add("	padding-top:20px;");
        result.add("	margin-bottom:-35px;");
		result.add("}");
		result.add("#pause{");
		result.add("	grid-column: 1 / 4;");
		result.add("	grid-row: 2;");
        result.add("    text-align: center;");
        result.add("    background-color:#ffcc66;");		
		result.add("}");
		result.add("/* Lower case */");
		result.add("#ikkebegyndt{");
		result.add("	grid-column: 1 / 4;");
		result.add("	grid-row: 3;");
        result.add("    text-align: center;");
        result.add("    background-color:#996600;");
		result.add("}");
		result.add("#forkertrække{");
		result.add("	grid-column: 1 / 4;");
		result.add("	grid-row: 4;");
        result.add("    text-align: center;");
        result.add("    background-color:#6699FF;");		
		result.add("}");
		result.add("#ugeNr{");
		result.add("	grid-column: 1 / 4;");
		result.add("	grid-row: 6;");
        result.add("    text-align: left;");
		result.add("}");
		result.add("#not10{");
		result.add("	grid-column: 1 / 4;");
		result.add("	grid-row: 7;");
        result.add("    text-align: left;");
		result.add("}");
		result.add("");
		result.add("");
		
		ArrayList<Field> fields = Data.getFunfields();
		
		if (fields.size() > 0)
		{		
			// Each field becomes a class named Felt plus its code, so code 5 gives .Felt5, with
			// its RGB colour converted to HTML notation by BCcolors. If two fields share a code,
			// both rules are written and the later one wins in the browser.
			for (int i=0; i<fields.size(); i++)
			{
				Field field = fields.get(i);
				result.add(".Felt" + field.getCode() + "{");
				result.add("    background-color:" + BCcolors.methodConvertRgbToHtml(field.getColor())+ ";");
				result.add("}");
			}
		}
		
		// Runs only after every rule is in the list, so the file holds the fixed rules followed by
		// all field classes.
		new PrintStringFile(result.toArray(new String[0]), "resultater/funbridge", "fun.css");		
	}
}
