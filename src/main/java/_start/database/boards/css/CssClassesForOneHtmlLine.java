package _start.database.boards.css;

import _start.database.BoardNoteLine;

/**
 * Fills nine class attributes for one board-note line. Entries 0 and 1 are player names, 2 is
 * bidding, 3 is lead, 4 is tricks, 5 and 6 are NS and EW score, and 7 and 8 are seat numbers.
 */
public class CssClassesForOneHtmlLine {

	/** Defining array with css class name strings for dif cells in this line*/
	String[] classText = new String[9];
	public String[] getClassText() {
		return classText;
	}

	/** This Obj will get classesstring for one boardnoteline
	 * @param numberOfTables  number of lines on the board
	 * @param line  B1, B2 etc
	 * @param zone  The colored zone 
	 * @param classText  array that is filled with the class strings
	 * @param bnl  the boardnoteline
	 */
	
	public CssClassesForOneHtmlLine(int numberOfTables, int line, int zone, String[] classText, BoardNoteLine bnl) {
		// Results are written into the caller's array, which needs at least nine entries. The
		// array created at the field is dropped.
		this.classText = classText;
		// A line past the last table leaves the entries as passed in. The highlight steps below
		// still edit entries 0 and 1.
		if (line < numberOfTables - 1) {
			getCssClassesForFirstBoardNoteLines(line,zone,numberOfTables);
		} else if (line == numberOfTables - 1) {
			getCssClassesForLastBordNoteLine(line,zone, numberOfTables);
		}
		/* All lines with change seats will get an extra highligt class color */
		if(bnl.isChangedSeats()) {
			// Drops the closing quote, adds a class, then re-closes. For example,
			// "class='dashedLine textLeft'" becomes "class='dashedLine textLeft
			// changeSeatsColor'". The entry must end with the quote.
			this.classText[0]=classText[0].substring(0,classText[0].length()-1) +" changeSeatsColor'";
			this.classText[1]=classText[1].substring(0,classText[1].length()-1) +" changeSeatsColor'";
		}
		/* All lines with any substitutes will get an extra highligt color */
		if(bnl.getNsDbSubstitutes() || bnl.getEwDbSubstitutes() ) {
			if(bnl.getNsDbSubstitutes()) {
				this.classText[0]=classText[0].substring(0,classText[0].length()-1) +" doubleSubstitutesColor'";
			}
			if(bnl.getEwDbSubstitutes()) {
				this.classText[1]=classText[1].substring(0,classText[1].length()-1) +" doubleSubstitutesColor'";
			}
		}
	}

	/** This method will get classesstring for the last boardnoteline
	 * @param line  B1, B2 etc
	 * @param zone  The colored zone 
	 */
	private void getCssClassesForLastBordNoteLine(int line, int zone, int numberOfTables) {
		classText[0] ="class='lastLine dashedLine doubleLeft textLeft'";//NS-playernames
		classText[1] ="class='lastLine dashedLine textLeft'";//EW-playernames
		classText[2] ="class='lastLine dashedLine textLeft'";//bidding
		classText[3] ="class='lastLine textLeft'";//f=lead
		classText[4] ="class='lastLine textRight'";//tricks
		// The zone methods return the class name with its closing quote, which completes this
		// attribute.
		classText[5] ="class='dashedLine textCenter lastLine " +setZoneFormatForScoreNS(numberOfTables, zone, line);
		classText[6] ="class='dashedLine textCenter lastLine " +setZoneFormatForScoreEW(numberOfTables, zone, line);;
		classText[7] ="class='lastLine dashedLine textCenter'";//seat-number zone 1
		classText[8] ="class='lastLine dashedLine textCenter doubleRight'";//seat-number zone 1
	}

	/** This method will get classesstring for the first boardnotelines
	 * @param line  B1, B2 etc
	 *  @param zone  The colored zone*/
	private void getCssClassesForFirstBoardNoteLines(int line, int zone, int numberOfTables) {
		classText[0] ="class='dashedLine doubleLeft textLeft'";//NS-playernames
		classText[1] ="class='dashedLine textLeft'";//EW-playernames
		classText[2] ="class='dashedLine textLeft bidding'";//bidding
		// Lead and tricks cells get no class attribute except on the last line.
		classText[3] ="";//f=lead
		classText[4] ="";//tricks
		classText[5] ="class='dashedLine textCenter "+setZoneFormatForScoreNS(numberOfTables, zone, line);
		classText[6] ="class='dashedLine textCenter "+setZoneFormatForScoreEW(numberOfTables, zone, line);;
		classText[7] ="class='dashedLine textCenter'";//seat-number zone 1
		classText[8] ="class='dashedLine textCenter doubleRight'";//seat-number zone 1
	}

	
	
	/** This method will return css ns text for the boardnoteline
	 * @param lineNo  B1, B2 etc
	 *  @param zone The colored zone*/
	private String setZoneFormatForScoreNS(int numberOfTables, int zone, int lineNo) {
		// NS is red in zones 1 and 3 and blue in 0 and 2. Line 0 is tested first, so a
		// single-table board gets the First class, not Last. Any other zone returns an empty
		// string.
		String classAddNS="";
		switch (zone) {
		 case 0:
			 if (lineNo==0) {
				 classAddNS = "nsFirstBlue'";
			 }else if (lineNo==numberOfTables-1) {
				 classAddNS = "nsLastBlue'";
			 }else {
				 classAddNS = "nsMiddleBlue'";
			 }
			break;
		 case 1:
			 if (lineNo==0) {
				 classAddNS = "nsFirstRed'";
			 }else if (lineNo==numberOfTables-1) {
				 classAddNS = "nsLastRed'";
			 }else {
				 classAddNS = "nsMiddleRed'";
			}
			break;
		 case 2:
			 if (lineNo==0) {
				 classAddNS = "nsFirstBlue'";
			 }else if (lineNo==numberOfTables-1) {
				 classAddNS = "nsLastBlue'";
			 }else {
				 classAddNS = "nsMiddleBlue'";
			 }
			 break;
		 case 3:
			 if (lineNo==0) {
				 classAddNS = "nsFirstRed'";
			 }else if (lineNo==numberOfTables-1) {
				 classAddNS = "nsLastRed'";
			 }else {
				 classAddNS = "nsMiddleRed'";
			 }
			break;
		}
		return classAddNS;
	}


	/** This method will return css EW text for the boardnoteline
	 * @param line  B1, B2 etc
	 *  @param zone The colored zone*/
	private String setZoneFormatForScoreEW(int numberOfTables, int zone, int line) {
		// EW is red in zones 2 and 3 and blue in 0 and 1, matching the separator rows.
		String classAddEW="";
		switch (zone) {
		 case 0:
			 if (line==0) {
				 classAddEW = "ewFirstBlue'";
			 }else if (line==numberOfTables-1) {
				 classAddEW = "ewLastBlue'";
			 }else {
				 classAddEW = "ewMiddleBlue'";
			 }
			break;
		 case 1:
			 if (line==0) {
				 classAddEW = "ewFirstBlue'";
			 }else if (line==numberOfTables-1) {
				 classAddEW = "ewLastBlue'";
			 }else {
				 classAddEW = "ewMiddleBlue'";
			}
			break;
		 case 2:
			 if (line==0) {
				 classAddEW = "ewFirstRed'";
			 }else if (line==numberOfTables-1) {
				 classAddEW = "ewLastRed'";
			 }else {
				 classAddEW = "ewMiddleRed'";
			 }
			 break;
		 case 3:
			 if (line==0) {
				 classAddEW = "ewFirstRed'";
			 }else if (line==numberOfTables-1) {
				 classAddEW = "ewLastRed'";
			 }else {
				 classAddEW = "ewMiddleRed'";
			 }
			break;
		}
		return classAddEW;
	}	

}
