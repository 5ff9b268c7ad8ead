/*
 * Downloads the handicap list page and turns it into persons with padded DBF number, name and
 * handicap, then adds the extra persons kept in Data. It passes them as a number-to-handicap map
 * to CreatePairListWithHandicap. Everything runs from the constructor, and only when the handicap
 * flag is set in Data's bit result. Whether or not the page was read, the persons are then sorted
 * by name and by number, and each order is written to its own file with sign-up counts from Data.
 * The list is stored back in Data in number order.
 */
package _start.handicap;

import common.Data;
import common.LocalMethods;
import common.Status;
import common.log.CommonLog;
import common.out.GetUrl;
import common.out.file.filetest.Filetest;
import common.out.file.filetest.ModeCheckDetail;
import common.out.file.filetest.ModeChecks;
import common.out.file.filetest.TypeOfTest;
import common.out.info.InfoHandicapUrlError;
import common.out.print.PrintStringFile;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Handicap {
	private ArrayList<HandicapPerson> persons=new ArrayList<HandicapPerson>();
	private ArrayList<String>pairlistWithHandicap=new ArrayList<String>();
	private String[] printlist = null;
	private Filetest filetest;
	Status status=Status.OK;
	private Map<String,String>handicapMap=new HashMap<String,String>();
	public Handicap() {
		// With the flag unset nothing is read or written, not even the output folder.
		if(isBitResultError()) {
			return;
		}
		CommonLog.logger.info("heading//");
		checkHandicapFolder();
		ArrayList<String>inputList=new ArrayList<String>();
		try {
			URL url = new URL(Data.getHtmlClass().getDbfHandicapHtml());
			GetUrl getUrl=new GetUrl(url);
			inputList=getUrl.getUrlInput();
			getUrl=null;
		} catch (MalformedURLException e) {
			new InfoHandicapUrlError(Data.getHtmlClass().getDbfHandicapHtml());
			e.printStackTrace();
		}
		// Only a two-element result is parsed, using its second element; a malformed URL leaves
		// the list empty, so only the printout runs.
		if(inputList.size()==2) {
			createHandicapPersons(inputList);
			createHandicapMap();
			CreatePairListWithHandicap listWithHandicap=new CreatePairListWithHandicap(handicapMap,persons);
			pairlistWithHandicap=listWithHandicap.getLines();
			listWithHandicap=null;
		}
		printoutProcedure();
	}
	private void createHandicapMap() {
		// On a duplicate number the later person wins, so an extra person overrides one read from
		// the page.
		for(int i=0;i<persons.size();i++) {
			HandicapPerson p=persons.get(i);
			handicapMap.put(p.getNumber(), p.getHandicap());
		}
	}
	/**
	 * One decimal, as "12,3", is tenths: a 0 makes it hundredths, "12,30".
	 */
	static String withHundredths(String handicap) {
		return handicap.indexOf(",")==handicap.length()-2?handicap+"0":handicap;
	}
	private void createHandicapPersons(ArrayList<String>inputList) {
		String input=inputList.get(1);
		int index=-1;
		int indexName;
		index=input.indexOf("DBFNr=");
		// Each pass takes the number between "DBFNr=" and the next quote, then the name from two
		// characters past that quote up to the next "<", and searches on from the end of the name.
		while(index>0) {
			int indexNumber=input.indexOf("'",index);
			String number=input.substring(index+6,indexNumber);
			int len=number.length();
			//adapt length
			for(int i=len;i<6;i++) {
				number=" "+number;
			}
			indexName=input.indexOf("<",indexNumber+1);
			String name=input.substring(indexNumber+2,indexName);
			//Local methods
			name=LocalMethods.convertToUtf8(name);
			// The handicap is the five characters after the first "&nbsp;" past the number. A "<"
			// and what follows it are dropped, so "12,3<" becomes "12,3" and "9,8</" becomes "9,8".
			int indexHandicap=input.indexOf("&nbsp;",indexNumber);
			int start=indexHandicap+6;
			String handicap=input.substring(start,start+5);
			if(handicap.contains("<")) {
				handicap=handicap.substring(0,handicap.indexOf("<"));
			}
			HandicapPerson person=new HandicapPerson(name,number,handicap);
			persons.add(person);
			index=input.indexOf("DBFNr=",indexName);
		}
		// Extra rows have the form "number;name;handicap" and are padded the same way.
		ArrayList<String>extra=Data.getHandicapExtra();
		for(int i=0;i<extra.size();i++) {
			String line=extra.get(i);
			String[]splitString=line.split(";");
			String name=splitString[1];
			String number=splitString[0];
			int len=number.length();
			//adapt length
			for(int j=len;j<6;j++) {
				number=" "+number;
			}
			String handicap=splitString[2];
			HandicapPerson p=new HandicapPerson(name,number,handicap);
			persons.add(p);
		}
	}
	private void printoutProcedure() {
		sortHandicapNames();	
		// Three slots beyond the persons hold the blank line and the two totals written by
		// udprint.
		printlist = new String[persons.size()+3];
		udprint("alphabetic");
		sortHandicapNumbers();
		printlist = new String[persons.size()+3];
		udprint("numeric");
		// Stored after the numeric sort, so Data gets the persons in number order.
		Data.setHandicapPersons(persons);
		for(int i=0;i<persons.size();i++) {
			HandicapPerson p=persons.get(i);
			System.out.println(p.getNumber()+" "+p.getName());
		}
	}
	private void sortHandicapNumbers() {	
		String p_0,p_1;
		boolean goOn=true;
		while (goOn) {
			goOn=false;
			// Bubble sort: passes repeat until one makes no swap. Comparing the padded strings
			// gives numeric order: "   980" sorts before "  1230" because a space comes before a
			// digit.
			for (int i=1; i<persons.size(); i++) {
				p_0 = persons.get(i-1).getNumber();
				p_1 = persons.get(i).getNumber();
				if (p_0.compareTo(p_1)>0) {
					HandicapPerson temp = persons.get(i-1);
					persons.set(i-1, persons.get(i)); 
					persons.set(i,temp);
					goOn = true;
				}
			}
		}
	}
	private void udprint(String type) {
		String filename=type.compareTo("alphabetic")==0?"alphabetic.txt":"numeric.txt";
		int countSignedUp=0,countNotSignedUp=0;
		Map<String,Integer>tilmeldMap=Data.getTilmeldMap();
		String signedUp="";
		int index = 0;
		for (index=0;index<persons.size();index++) {
			String key=persons.get(index).getNumber();
			System.out.println("-"+key+"-");
			// If no sign-ups were recorded, signedUp stays empty and neither total is counted.
			if(!tilmeldMap.isEmpty()) {
				Integer times=tilmeldMap.get(key);
				if(times!=null) {
					signedUp="("+tilmeldMap.get(key)+")";
					countSignedUp++;
				}
				else {
					signedUp="(-)";
					countNotSignedUp++;
				}
			}
			// Gives lines such as "  1234 (2) Name (12,3)", where (2) is the number of pair rows
			// the person appears in.
			printlist[index] =persons.get(index).getNumber() + " " + signedUp + " " + persons.get(index).getName() + " (" +persons.get(index).getHandicap()+")";
		}
		// index now equals persons.size(), the first of the three extra slots.
		printlist[index]="";
		printlist[index+1]="Antal tilmeldte: "+countSignedUp;
		printlist[index+2]="Antal ikke tilmeldte: "+countNotSignedUp;
		new PrintStringFile(printlist,"resultater/handicap",filename);
	}
	private void checkHandicapFolder() {
		filetest=new Filetest("/resultater/handicap");
		filetest.setModeChecks(ModeChecks.FOLDEREXISTS);
		filetest.setModeCheckDetail(ModeCheckDetail.SYSTEM);
		filetest.setSystemExit(true);
		filetest.setType(TypeOfTest.FILE_FOLDER);
		// Only a missing folder is created, by mkdir, which does not create missing parent
		// folders; the outcome is kept in status.
		if (filetest.getStatus()==Status.FILEDOESNOTEXIST) {
			boolean result=filetest.getFile().mkdir();
			String path=filetest.getPathAndFilenameWithoutUserDir(); 
			if (!result) {
				status = Status.ERROR;
				CommonLog.logger.info("message// "+path+" was NOT created");
			}
			else {
				status = Status.OK;
				CommonLog.logger.info("message//"+filetest.getSourcePathAndFilenameWithoutUserDir()+" is now created");
			}
		}
	}
	private void sortHandicapNames() {	
		String p_0,p_1;
		boolean goOn=true;
		while (goOn) {
			goOn=false;
			for (int i=1; i<persons.size(); i++) {
				p_0 = persons.get(i-1).getName();
				p_1 = persons.get(i).getName();
				// String.compareTo orders by character code, so capitals come before lower case
				// and non-ASCII letters come after both.
				if (p_0.compareTo(p_1)>0) {
					HandicapPerson temp = persons.get(i-1);
					persons.set(i-1, persons.get(i)); 
					persons.set(i,temp);
					goOn = true;
				}
			}
		}
	}
	private boolean isBitResultError() {
		//returning false is ok
		if((Data.getBitResult()&0b1000000000000)==4096) {
			CommonLog.logger.info("heading//");
			return false;
		}
		CommonLog.logger.info("message//");
		CommonLog.logger.info("message//No handicap started.");
		return true;
	}
}
