package _start.database;

import _start.database.boards.hands.HandSingle;
import _start.database.boards.hands.HandsOneBoard;
import _start.database.info.DBbasicInfo;

import common.LocalMethods;
import common.Status;
import common.log.CommonLog;
import common.out.file.FilenameAndExtensionSplit;
import common.out.file.ReadHands;
import common.out.file.filetest.Filetest;
import common.out.info.InfoFileCardDealMissing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;

/**
 * Builds the four hands of every board from the deal file. Cards are numbered 1 to 52: spades
 * 1-13, hearts 14-26, diamonds 27-39, clubs 40-52, each suit running from E down to 2.
 */
public class CreateHands {
	
	private ArrayList<HandsOneBoard> hands;
	public ArrayList<HandsOneBoard> getHands() { return hands; }
	private HashMap<Integer, String> cardValues = new HashMap<Integer, String>();
	private String[] oneColorValues = { "E", "K", "D", "B", "T", "9", "8", "7", "6", "5", "4", "3", "2" };
	private HashMap<Integer, Boolean> cardsTaken = new HashMap<Integer, Boolean>();
	private HashMap<Integer, Boolean> resetCardsTaken = new HashMap<Integer, Boolean>();
	private ArrayList<String> spades = new ArrayList<String>();
	private ArrayList<String> hearts = new ArrayList<String>();
	private ArrayList<String> diamonds = new ArrayList<String>();
	private ArrayList<String> clubs = new ArrayList<String>();
	private HandSingle north, east, south, west;
	private boolean anyHands = true;
	public boolean isAnyHands() { return anyHands; }
	
	
	public CreateHands() {
		CommonLog.logger.info("heading//");
		
		setupCardValues();
		readHandsFile();
		// Without a deal file there is nothing to split into hands.
		if (!anyHands) return;
		
		calculateFourHands();
	}

	/**
	 * Valuesetup from E to 2 for each color
	 */
	private void setupCardValues() {
	
		int valuePointer = 0;
		for (int i=1; i<53; i++) {
			// The pointer wraps after 13 values, so card 1, 14, 27 and 40 are all "E" and card 52
			// is "2".
			cardValues.put( i, oneColorValues[valuePointer] );
			valuePointer++;
			if (valuePointer > 12) valuePointer = 0;
		}

		// Check if OK:
		for (Map.Entry m : cardValues.entrySet()) System.out.println (m.getKey()+" "+m.getValue());
		
		// Prepare predefined false for cardsTaken
		for (int i=1; i<53; i++) resetCardsTaken.put(i, false);
		// Every card starts as not taken. The flags are reset again after each board.
		cardsTaken.putAll(resetCardsTaken);
	}
	
	private void calculateFourHands() {
		HandsOneBoard hob;
		ArrayList<Integer> threeHandsNumbers;
		
		for (int boardNo = 0; boardNo < hands.size(); boardNo++) {
			// Get hand for next board
			hob = hands.get(boardNo);
			
			// Get three of the four hands 
			threeHandsNumbers = hob.getThreeHandNumbers();
			// This must run before createTheLastHand, because west is made of the cards that are
			// still not taken.
			createTheFirst3hands(threeHandsNumbers);
			
			// Calculate card numbers for the last hand
			createTheLastHand();
			
			// Save current hands
			saveCurrentHands(hob);
			
			// Log current hand
			logCurrentHand(hob);
		}
	}
	private void saveCurrentHands(HandsOneBoard hob) {
		hob.setNorth(north);
		hob.setEast(east);
		hob.setSouth(south);
		hob.setWest(west);
	}
	/**
	 * The west hand remains
	 */
	private void createTheLastHand() {
		// Collect the cards not taken by the other hands
		for (int i=1; i<53; i++) {

			// Loop through the cards
			if ( !cardsTaken.get(i) ) {
				// Fill into color ArrayLists
				splitColors(i, cardValues.get(i));
			}
		}
		
		// Copy arrays from all colors into west hand
		cardsTaken.putAll(resetCardsTaken);
		// The flags are reset here, once west has been found, so the next board starts clean. Each
		// hand gets cloned lists because resetColors clears the shared ones straight after.
		west = new HandSingle((ArrayList<String>) spades.clone(), (ArrayList<String>) hearts.clone()
				, (ArrayList<String>) diamonds.clone(), (ArrayList<String>) clubs.clone());
		
		// reset single hand colors
		resetColors();
	}
	/**
	 * Get cards for three hands
	 * @param threeHandsNumbers - the three first card hands in numbers 1 to 52
	 */
	private void createTheFirst3hands(ArrayList<Integer> threeHandsNumbers) {
		// Start with north
		int handStop = 13; // hand stop marks the end of north, then east
		
		// The list needs exactly 39 numbers: indexes 0-12 are north, 13-25 east and 26-38 south. A
		// 40th number reaches shiftHand with 39, which throws.
		int cardNo = 0;
		for (cardNo=0; cardNo<threeHandsNumbers.size(); cardNo++) 
		{
			// North is saved on reaching index 13 and east on reaching 26. South is what remains
			// in the colour lists when the loop ends.
			if (cardNo == handStop) {
				// The next fill in place will be east, then south
				handStop = shiftHand(handStop);
			}
			
			// Fill into color ArrayLists
			Integer cardNumber = threeHandsNumbers.get(cardNo); 
			String cardValue = cardValues.get(cardNumber);
			splitColors(cardNumber, cardValue);
			// Marks the card so createTheLastHand leaves it out of west.
			cardsTaken.put(cardNumber, true);
		}
		
		// Copy arrays from all colors into south hand
		south = new HandSingle((ArrayList<String>) spades.clone(), (ArrayList<String>) hearts.clone()
				, (ArrayList<String>) diamonds.clone(), (ArrayList<String>) clubs.clone());
		
		// reset single hand colors
		resetColors();
	}
	private void logCurrentHand(HandsOneBoard hob) {
		CommonLog.logger.info("message//"+LocalMethods.getNewline());
		CommonLog.logger.info("message//>>>>> Board "+hob.getBoardNo()+". (Kortfordeling)");
		
		// North is read back from the board, while east, south and west come from the fields that
		// still hold the hands just saved.
		HandSingle north = hob.getNorth();
		CommonLog.logger.info("message//North: "+getCardColors(north));
		
		CommonLog.logger.info("message//East: "+getCardColors(east));
		CommonLog.logger.info("message//South: "+getCardColors(south));
		CommonLog.logger.info("message//West: "+getCardColors(west));
	}

	/**
	 * Get all the cards of one hand, color by color
	 */
	private String getCardColors(HandSingle oneHand) {
		String spades =  "Spades ("+getOneColor( oneHand.getSpades() )+") - ";
		String hearts =  " Hearts ("+getOneColor( oneHand.getHearts() )+") - ";
		String diamonds =  " Diamonds ("+getOneColor( oneHand.getDiamonds() )+") - ";
		String clubs =  " Clubs ("+getOneColor( oneHand.getClubs() )+") ";
		return spades+hearts+diamonds+clubs;
	}
	
	private String getOneColor(ArrayList<String> oneColor ) {
		StringBuilder sb = new StringBuilder();
		for (int i=0; i < oneColor.size(); i++) sb.append(oneColor.get(i));
		
		return sb.toString();
	}

	private void splitColors(Integer cardNumber, String cardValue) {
		// The limits follow the numbering: below 14 is spades, 14-26 hearts, 27-39 diamonds, and
		// 40 up is clubs.
		if (cardNumber < 14) {
			spades.add(cardValue);
		} else if (cardNumber < 27) {
			hearts.add(cardValue);
		} else if (cardNumber < 40) {
			diamonds.add(cardValue);
		} else clubs.add(cardValue);
	}

	private int shiftHand(int handStop) {
		
		switch (handStop) {
		case 13:
			// Put north in place
			north = new HandSingle((ArrayList<String>) spades.clone(), (ArrayList<String>) hearts.clone()
					, (ArrayList<String>) diamonds.clone(), (ArrayList<String>) clubs.clone());
			resetColors();
			handStop = handStop +13;
			break;
		case 26:
			// Put east in place
			east = new HandSingle((ArrayList<String>) spades.clone(), (ArrayList<String>) hearts.clone()
					, (ArrayList<String>) diamonds.clone(), (ArrayList<String>) clubs.clone());
			resetColors();
			handStop = handStop +13;
			break;
		default:
			throw new IllegalArgumentException("Unexpected value: " + handStop);
		
		}
		return handStop;
	}

	private void resetColors() {
		spades.clear();
		hearts.clear();
		diamonds.clear();
		clubs.clear();
	}

	private void readHandsFile() {
		
		String filenameDB = DBbasicInfo.getDatabaseFilename();
		FilenameAndExtensionSplit fnaes = new FilenameAndExtensionSplit(filenameDB);
		// The deal file has the database file name with ".bri" as its extension.
		String filenameTxt = fnaes.getFilename()+".bri";
		
		/*********************************************************************************
		 * 1. Test that card deal file exists
		 *********************************************************************************/
		Filetest filetest = new Filetest("/"+filenameTxt);
		Status fileStatusBC = filetest.getStatus();
		fnaes = null;
		filetest = null;
		if (fileStatusBC == Status.FILEEXISTS) {
			ReadHands readHands = new ReadHands(filenameTxt);
			hands = readHands.getHands();
		} else {
			// Fil ikke til stede - hvorfor?
			InfoFileCardDealMissing dealMissing = new InfoFileCardDealMissing();
			int result = dealMissing.getResult();
			// Only OK switches hand creation off.
			if (result == SWT.OK) {
				dealMissing = null;
				anyHands = false;
			}
		}		
	}

}
