package common.out.file;

import _start.database.boards.hands.HandsOneBoard;

import common.LocalMethods;
import common.log.CommonLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This code reads the RBB file, converts the item to strings and corresponding
 * ascii values, and prints it in the log file.
 */
public class ReadHands
{
	/** List with chars build up from the RBB file */
	ArrayList<char[]> charList = new ArrayList<char[]>();
	public ArrayList<char[]> getList() {
		return charList;
	}
	/** List with strings converted from chars  */
	ArrayList<String> stringList = new ArrayList<String>();
	/** List with hands with card-numbers  */
	private ArrayList<HandsOneBoard> hands = 
							new ArrayList<HandsOneBoard>();
	public ArrayList<HandsOneBoard> getHands() {
		return hands;
	}
	
	/**
	 * Reads the RBB file, converts the value to strings and log them
	 * @param filenameTxt 
	 */
	public ReadHands(String filenameTxt) {
		// The three steps must run in this order: stringList only exists after convertToStrings,
		// and convertToAsciiValues rewrites each entry in place.
		CommonLog.logger.info("heading//");
		
		// from file to chars
		readHandsFromFile(filenameTxt);
		// from chars to strings of ascii values
		convertToStrings();	
		// from ascii values to strings
		convertToAsciiValues();
		
		// from strings to cardnumbers for each hand
		int[] number = new int[52];
		StringBuilder sb = new StringBuilder();
		ArrayList<Integer> cardNumbers = new ArrayList<Integer>();
		int boardNo = 0;
		// Each entry must have an even length of at most 104 characters, since number holds 52
		// cards. An odd length throws StringIndexOutOfBoundsException, and a longer one throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0 ; i < stringList.size() ; i++) {
			String cardDigits = stringList.get(i);

			// from strings to an int array with cardnumbers
			for (int j=0 ; j < cardDigits.length() ; j+=2) {
				number[j/2] = Integer.parseInt(cardDigits.substring(j,j+2));
				sb.append(String.valueOf(number[j/2]) + ", ");
				cardNumbers.add(number[j/2]);
			}
			
			// saves card numbers in the hands array
			HandsOneBoard oneBoard = 
					new HandsOneBoard(i+1, (ArrayList<Integer>) cardNumbers.clone());
			hands.add(oneBoard);
			
			boardNo = logConvertToCardNumbers(sb, boardNo, cardNumbers.size());
			
			cardNumbers.clear();
			sb.setLength(0);
		}
		
	}

	/**
	 * Logs number of hands and the cardnumbers for each hand
	 * @param sb
	 * @param boardNo
	 * @param size
	 * @return	boardNo
	 */
	private int logConvertToCardNumbers(
			StringBuilder sb, int boardNo, int size) {
		CommonLog.logger.info("message//" + 
				LocalMethods.getNewline());
		CommonLog.logger.info("message//>>>> Board " + (boardNo+1)
				+ ". Converted to card numbers " + size);
		int commaCounter = 0;
		int indexOld = 0;
		// A line is logged after every 13th comma, so 13 cards per line. Numbers after the last
		// full group of 13 are not logged.
		for (int index = 1 ; index < sb.length() ; index++) {
			if (sb.substring(index-1,index).compareTo(",") == 0) {
				commaCounter++;
				if (commaCounter == 13) {
					CommonLog.logger.info("message//" + 
							sb.substring(indexOld,index));
					indexOld = index + 1;
					commaCounter= 0;
				}
			}
		}
		boardNo++;
		return boardNo;
	}
	
	/**
	 * Converts the ascii values to strings
	 */
	private void convertToAsciiValues() {
		String line;
		StringBuilder sb = new StringBuilder();
		for (int i = 0 ; i < stringList.size() ; i++) {
			line = stringList.get(i);
			
			// convert from ascii values to characters
			for (int j=0 ; j < line.length() ; j+=2) {
			    // This reverses convertToStrings: "4865" gives "0A". The round trip is exact only
			    // when every character code has two digits (10–99).
			    int nr = Integer.parseInt(line.substring(j,j+2));
				sb.append(Character.toString(nr));
			}
			
			line = sb.toString();
			sb.setLength(0);

			// log converted values
			logConvertToAsciiValues(i, line);
			// store converted values
			stringList.set(i, line);
		}		
	}

	
	/**
	 * Log all hands converted to string
	 * @param i
	 * @param line
	 */
	private void logConvertToAsciiValues(int i, String line) {
		int lenLine = line.length();
		CommonLog.logger.info("message//" + 
				LocalMethods.getNewline());
		CommonLog.logger.info("message//>>> Board " + (i+1)
				+ ". (Converted from ascii values to strings) " 
				+ lenLine);
		// Only full 26-character pieces are logged, and a shorter remainder is skipped.
		int len = 26;
		while (len < line.length()+1) {
			CommonLog.logger.info("message//" + 
					line.substring(len-26,len));
			len+=26;
		}
	}


	/**
	 * Convert from an array of chars to strings of their ascii values
	 */
	private void convertToStrings() {
	
		int boardNo = 0;	
		for (int i=0 ; i < charList.size() ; i++) {
			StringBuilder sb = new StringBuilder();
			char[] block = charList.get(i);
			
			// Only characters before the first blank are kept. Each code is written in decimal, so
			// "0A" becomes "4865".
			for (int j = 0; j < block.length ; j++) {
				int c = block[j];
				if (c == 32 /* space */) {
					break;
				}
				// appends the ascii value as digits
				sb.append(c);
			}
			stringList.add(sb.toString());
			
			boardNo = logConvertToStrings(sb, boardNo);
		}
	}

	/**
	 * Log all hands converted to string
	 * @param sb
	 * @param boardNo
	 * @return
	 */
	private int logConvertToStrings(StringBuilder sb, int boardNo) {
		String s = sb.toString();
		int lenString = s.length();
		CommonLog.logger.info("message//" + 
				LocalMethods.getNewline());
		CommonLog.logger.info("message//>> Board " + (boardNo+1)
				+ ". (Converted to strings) "
				+ lenString);
		// Only full 52-character pieces are logged, and a shorter remainder is skipped.
		int len = 52;
		while (len < lenString+1) {
			CommonLog.logger.info("message//" + 
					s.substring(len-52,len));
			len+=52;
		}
		boardNo++;
		return boardNo;
	}
	
	/**
	 * Read RBB file from path and store all characters in arrays of 128
	 * @param filenameTxt
	 */
	private void readHandsFromFile(String filenameTxt)
	{
		File f = new File(filenameTxt);
		try (FileReader fr = new FileReader(f);
				BufferedReader br = new BufferedReader(fr))
		{
			int c = 0;
			char[] block = new char[128];
			char character;
			// The index starts at -1 because it is incremented before storing, so the first
			// character lands at position 0.
			int index = -1;
			int boardNo = 0;
			while ((c = br.read()) != -1)
			{
				character = (char) c;
				
				index++;
				block[index] = character;
				
				// Only full 128-character blocks are added, so a shorter block at the end of the
				// file is never stored.
				if (index == 127) {
					charList.add(block);

					boardNo = logHandsFromFile(block, boardNo);
					
					index = -1;
					block = new char[128];
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Log the RBB file
	 * @param block char array from the file
	 * @param boardNo 
	 * @return
	 */
	private int logHandsFromFile(char[] block, int boardNo) {
		boardNo++;
		StringBuilder sb = new StringBuilder();
		for (int i=0 ; i< block.length ; i++) {
			sb.append(String.valueOf(block[i]) + ", ");
		}

		CommonLog.logger.info("message//" + 
				LocalMethods.getNewline());
		CommonLog.logger.info("message//> Board " + boardNo
				+ ". (Raw characters from file)"
				);
		CommonLog.logger.info("message//" + 
				sb.toString());
		return boardNo;
	}

	
}
