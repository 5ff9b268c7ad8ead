/*
 * Generates forside.js, a browser script that shows the configured front-page message whose date
 * window contains the current date. The constructor checks bit 0x10 of Data.getBitResult and then
 * reads the date messages. It writes nothing when the bit is clear or the list is empty. Otherwise
 * it emits fixed script text around three parallel JavaScript arrays built by getDateFrom,
 * getDateTo and getDateTekst, which walk the list in the same order, so index i in each array
 * names the same message. In the script, jump shows the first matching message or hides the
 * message area. testRun, tilbage and heltFrem step through the messages one by one.
 */
package _start.forside;

import _start.config.ConfigMessageDate;

import common.Data;
import common.log.CommonLog;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class ForsideTekst
{
	public ForsideTekst()
	{
		// When bit 0x10 is clear, the constructor returns before building any lines.
		if (isBitResultError())
			return;
		
		CommonLog.logger.info("chapter//ForsideTekst");
		
		ArrayList<ConfigMessageDate> dateMessages = Data.getDateMessages();
		
		// With no messages the arrays would be empty and max would be 0, so the script is not
		// built or written at all.
		if (dateMessages.size() == 0)
		{
			CommonLog.logger.info("message//No date messages in 'ForsideTekst'.");
			return;
		}
		
		ArrayList<String> result = new ArrayList<String>();
		
		result.add("/* Important default variables */");
		result.add("var slideshow = false;");
		result.add("var tidGlobal = 3000;");
		result.add("var countGlobal = -1;");
		result.add("var timeId = 0;");		
		result.add("");
		
		result.add("/* General variables */");				
		result.add("var yearFrom;");
		result.add("var monthFrom;");
		result.add("var dayFrom;");		
		result.add("var yearTo;");
		result.add("var monthTo;");
		result.add("var dayTo;");		
		result.add("");		
		result.add("var datoFra;");	
		result.add("var datoTil;");
		result.add("");

		result.add("/* variables containing dates and messages */");
		// The three arrays hold one entry per ConfigMessageDate in list order, and max is taken
		// from dateFrom's length alone.
		result.add("var dateFrom = [" + getDateFrom(dateMessages) + "];");
		result.add("var dateTo = [" + getDateTo(dateMessages) + "];");
		result.add("var message = [" + getDateTekst(dateMessages) + "];");
		result.add("");		
		result.add("var max = dateFrom.length;");
		result.add("");
		
		result.add("/* Program start */");
		result.add("function jump(){");
		result.add("  var dateNow = new Date();");
		result.add("  var mesNo; // Actual message number.");
		result.add("  var mesPresent = false; // No message at start.");
		result.add("");
		// With slideshow at its default false, the loop returns on the first message in list order
		// whose window contains now, so an earlier entry wins where windows overlap.
		result.add("  if (!slideshow){");
		result.add("    for (mesNo = 0; mesNo < max; mesNo++){");
		result.add("      findDateDetails(mesNo);");
		// datoTil is the last millisecond of the end day, so the message shows all that day.
		result.add("	  if (datoFra <= dateNow && dateNow <= datoTil){");
		result.add("        document.getElementById('Indsat_tekst').innerHTML = message[mesNo];");
		result.add("		mesPresent = true; // A message has been found.");
		result.add("        return;");
		result.add("      }");
		result.add("    }");				
		result.add("	/* Hide message area when no message is found */");
		// This is only reached when no message matched, because a match returns from jump.
		result.add("	if(!mesPresent){");
		result.add("        document.getElementById('wrap').style.display = \"none\";");
		result.add("        document.getElementById('sidebar').style.padding = \"0px 0px 70px 0px\"; ");
		result.add("	}");
		result.add("  }else{");
		result.add("    showMessage(countGlobal);");
		result.add("  }");
		result.add("}");
		result.add("function findDateDetails(i){");
		// Characters 0-3 give the year, 4-5 the month and 6 onward the day. Subtracting 0 or 1
		// turns each substring into a number, and the month minus 1 fits JavaScript's zero-based
		// months.
		result.add("    yearFrom = dateFrom[i].substring(0,4) -0;");
		result.add("    monthFrom = dateFrom[i].substring(4,6) -1;");
		result.add("    dayFrom = dateFrom[i].substring(6) -0;");
		result.add("");
		result.add("    yearTo = dateTo[i].substring(0,4) -0;");
		result.add("    monthTo = dateTo[i].substring(4,6) -1;");
		result.add("    dayTo = dateTo[i].substring(6) -0;");
		result.add("");		
		result.add("    datoFra = new Date(yearFrom, monthFrom, dayFrom);");
		result.add("    datoTil = new Date(yearTo, monthTo,dayTo, 23, 59, 59, 999);");		
		result.add("");
		// Shows message countGlobal with its 1-based number and its from/to days in day/month-year
		// form; the stepping functions rely on this after they move countGlobal.
		result.add("    document.getElementById('Indsat_tekst').innerHTML = message[countGlobal] + '<br /><br />Nr. <b>' + (countGlobal+1) + '</b> &nbsp;&nbsp;&nbsp; Fra: ' + dayFrom + '/' + (monthFrom +1) + '-' + yearFrom + ' &nbsp;&nbsp;&nbsp; Til: ' + dayTo + '/' + (monthTo +1)+ '-' + yearTo;");		
		result.add("}");
		result.add("function showMessage(count) {");
		// Stores count globally and, after tidGlobal (3000) milliseconds, writes message[count]
		// and schedules the next one; the chain stops once count reaches max.
		result.add("  countGlobal = count;");
		result.add("  tid = tidGlobal;");
		result.add("");		
		result.add("  if (count < max) {");
		result.add("    timeId = setTimeout(function(){ ");
		result.add("      document.getElementById('Indsat_tekst').innerHTML = message[count];");  
		result.add("      showMessage(countGlobal + 1);");
		result.add("    }, tid);");
		result.add("  }");
		result.add("}");
		result.add("function testRun(){");
		// countGlobal starts at -1, so the first call shows message 0; past the last message it
		// wraps back to 0. It also makes the message area and the back and forward controls
		// visible.
		result.add("    countGlobal++;");
		result.add("    if (countGlobal > max-1){");
		result.add("        countGlobal = 0;");
		result.add("    }");
		result.add("	document.getElementById('wrap').style.display = \"inline\";");
		result.add("	document.getElementById(\"skjultBillede\").style.backgroundColor = \"red\"; ");        
		result.add("	document.getElementById(\"back\").style.visibility = \"visible\";");
		result.add("	document.getElementById(\"frem\").style.visibility = \"visible\";");		
		result.add("    findDateDetails(countGlobal);");
		result.add("}");
		result.add("function tilbage(){");
		// Steps back one message, wrapping from 0 to the last index max-1.
		result.add("	countGlobal--;");
		result.add("    if (countGlobal < 0){");
		result.add("        countGlobal = max-1;");
		result.add("    }");
		result.add("    findDateDetails(countGlobal);");
		result.add("}");
		result.add("function heltFrem(){");
		// Jumps straight to the last message.
		result.add("	countGlobal = max-1;");
		result.add("    findDateDetails(countGlobal);");
		result.add("}");		
		result.add("");result.add("");result.add("");result.add("");result.add("");
		result.add("");result.add("");result.add("");result.add("");result.add("");			
		result.add("");result.add("");result.add("");result.add("");result.add("");
		result.add("");result.add("");result.add("");
			
		// Writes the collected lines as forside.js in the folder "resultater/forside tekster".
		new PrintStringFile(result.toArray(new String[0]), "resultater/forside tekster", "forside.js");		
	}
	
	private boolean isBitResultError()
	{ 
		// Masking with 0x10 leaves either 16 or 0, so a set bit means no error; otherwise the
		// method logs and returns true, and the constructor stops.
		if ((Data.getBitResult() & 0x10) == 16)
		{
			CommonLog.logger.info("heading//");
			return false;
		}
		
		CommonLog.logger.info("message//");
		CommonLog.logger.info("message//No persons in 'ContingentCalculate'.");
		return true;
	}

	/**
	 * Quotes each start value and joins them with commas; two entries a and b give "a","b", ready
	 * to sit inside the script's square brackets. The values go in as they are.
	 */
	private String getDateFrom(ArrayList<ConfigMessageDate> dateMessages)
	{
		StringBuffer sb = new StringBuffer();
		
		for (int i=0; i<dateMessages.size(); i++)
		{
			if (i == dateMessages.size()-1)
				sb.append("\"" + dateMessages.get(i).getDateFrom() + "\""); // No comma after the last entry.
			else
				sb.append("\"" + dateMessages.get(i).getDateFrom() + "\"" + ","); 	
		}
		
		return sb.toString();
	}	
	
	/**
	 * Builds the end values in the same order and format as getDateFrom, so dateTo[i] stays paired
	 * with dateFrom[i].
	 */
	private String getDateTo(ArrayList<ConfigMessageDate> dateMessages)
	{
		StringBuffer sb = new StringBuffer();
		
		for (int i=0; i<dateMessages.size(); i++)
		{
			if (i == dateMessages.size()-1)
				sb.append("\"" + dateMessages.get(i).getDateTo() + "\""); // No comma after the last entry.
			else
				sb.append("\"" + dateMessages.get(i).getDateTo() + "\"" + ","); 	
		}
		
		return sb.toString();
	}

	/**
	 * Same join as getDateFrom, but on the message text; for example, He said "hi" is written as
	 * "He said \"hi\"".
	 */
	private String getDateTekst(ArrayList<ConfigMessageDate> dateMessages)
	{
		StringBuffer sb = new StringBuffer();
			
		for (int i=0; i<dateMessages.size(); i++)
		{
			// A backslash or double quote in the text is escaped, so the script's string stays whole.
			String tekst = dateMessages.get(i).getDateTekst().replace("\\", "\\\\").replace("\"", "\\\"");
			if (i == dateMessages.size()-1)
				sb.append("\"" + tekst + "\""); // No comma after the last entry.
			else
				sb.append("\"" + tekst + "\"" + ","); 	
		}
			
		return sb.toString();
	}
}
