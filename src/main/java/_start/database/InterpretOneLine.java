/*
 * Decodes one keyed line of digits for a board into a contract, result and score. The constructor
 * looks up the board's vulnerability and checks the line length, then reads the seat, level, suit
 * and tricks (with an optional double digit) into an InterpretDigits object in that order. Only
 * then does it ask that object for the score and the readable text. Lines "pass" and "time" skip
 * the digit parsing and get a fixed text; any other length marks an error.
 */
package _start.database;

import common.Status;
import common.log.CommonLog;

public class InterpretOneLine {

  /**
   * Set once in the constructor; the getter only logs and returns it.
   */
  private String interpretedResult = "";

  /**
   * lineNo is zero-based; the log shows it one-based.
   */
  public String getInterpretedResult(String line, int lineNo) {

    CommonLog.logger.info(
        "message//" + (lineNo + 1) + " (" + line + ") => interpretedResult = " + interpretedResult);

    return interpretedResult;
  }

  public Status getError() {
    return error;
  }

  private Status error = Status.NOERROR;

  private Zone zone = Zone.UNDEFINED;

  public int getScoreResult() {
    return scoreResult;
  }

  private int scoreResult = 0;

  private InterpretDigits interpretResult;

  public InterpretOneLine(String lineOfText, int boardNo) {

    interpretResult = new InterpretDigits(lineOfText);

    interpretedResult = "";

    zone = getZoneForCurrentBoard(boardNo);

    scoreResult = 0;

    // Valid digit lines have 4 to 6 characters: seat, level, suit, then one or two trick digits
    // and an optional double digit. A non-digit where a digit is expected makes Integer.parseInt
    // throw NumberFormatException, which is not caught here.
    if ((lineOfText.length() >= 4 && lineOfText.length() <= 6)
            && lineOfText.compareTo("pass") != 0 && lineOfText.compareTo("time") != 0) {

      getCornerOfTheWorld(lineOfText, interpretResult);

      getTheContract(lineOfText, interpretResult);

      getCardColor(lineOfText, interpretResult);

      getNumberOfTricksAndPenalty(lineOfText, interpretResult);

      // The score is computed even if a step above set the error state; the error only makes the
      // text read "Fejl".
      scoreResult = interpretResult.getCalculatedScore(zone);

    } else if (lineOfText.compareTo("pass") == 0) {
      interpretResult.setBidding("pas");
    } else if (lineOfText.compareTo("time") == 0) {
      interpretResult.setBidding("tid");
    } else
      interpretResult.setErrorState(Status.ERROR);

    interpretedResult = interpretResult.getBidding();
    error = interpretResult.getErrorState();
  }

  private Zone getZoneForCurrentBoard(int boardNo) {
    ZoneMatters zoneMatters = new ZoneMatters();
    String z = zoneMatters.getZoneOfBoard(boardNo);
    Zone zone = zoneMatters.getZoneValueFromBaseName(z);

    zoneMatters = null;

    return zone;
  }

  private void getCornerOfTheWorld(String line, InterpretDigits interpretResult) {

    // The first digit picks the seat: 8 Nord, 2 Syd, 4 Vest, 6 Øst. Any other digit only changes
    // the seat text; the side stays UNDEFINED and no error is set.
    int value = Integer.parseInt(line.substring(0, 1));

    switch (value) {
      case 8:
        interpretResult.setCornerOfWorld("Nord");
        interpretResult.setWhichSide(WhichSide.NS);
        break;
      case 2:
        interpretResult.setCornerOfWorld("Syd");
        interpretResult.setWhichSide(WhichSide.NS);
        break;
      case 4:
        interpretResult.setCornerOfWorld("Vest");
        interpretResult.setWhichSide(WhichSide.EW);
        break;
      case 6:
        interpretResult.setCornerOfWorld("Øst");
        interpretResult.setWhichSide(WhichSide.EW);
        break;

      default:
        interpretResult.setCornerOfWorld("Fejl!");

    }
  }

  private void getTheContract(String line, InterpretDigits interpretResult) {
    int demandedTricks = Integer.parseInt(line.substring(1, 2));
    interpretResult.setDemandedTricks(demandedTricks);

    // Levels outside 1 to 7 set the error state.
    if (demandedTricks < 1 || demandedTricks > 7) {
      interpretResult.setDemandedTricks(demandedTricks);
      interpretResult.setErrorState(Status.ERROR);
    }
  }

  private void getCardColor(String line, InterpretDigits interpretResult) {

    int value = Integer.parseInt(line.substring(2, 3));

    // The suit digit sets both the name and the per-trick value; an unknown digit leaves the value
    // at 0 and sets no error.
    switch (value) {

      case 5:
        interpretResult.setCardColor("Sans");
        interpretResult.setWhichCharge(40);
        break;
      case 4:
        interpretResult.setCardColor("Spar");
        interpretResult.setWhichCharge(30);
        break;
      case 3:
        interpretResult.setCardColor("Hjerter");
        interpretResult.setWhichCharge(30);
        break;
      case 2:
        interpretResult.setCardColor("Ruder");
        interpretResult.setWhichCharge(20);
        break;
      case 1:
        interpretResult.setCardColor("Kl\u00f8r");
        interpretResult.setWhichCharge(20);
        break;
      default:
        interpretResult.setCardColor("Fejl");
        break;
    }
  }


  // Number of won tricks and whether doubled (8) or redoubled (9).
  private void getNumberOfTricksAndPenalty(String line, InterpretDigits interpretResult) {
    // e.g. 84498 = Nord 4 Spar, 9 tricks, doubled

    if (line.length() > 4) {
      // Everything after the suit digit: trick count, possibly followed by the double digit.
      String s = line.substring(3);
      int value = Integer.parseInt(s);

      // A tail above 13 or starting with 0 cannot be a trick count, so its last digit is the
      // penalty. For example, "98" means 9 tricks doubled, "08" 0 tricks doubled, while "84410"
      // means 10 tricks undoubled.
      if (value > 13 || s.startsWith("0")) {

        // A six-character line always reaches this switch, because a three-digit tail either
        // starts with 0 or is at least 100.
        switch (line.length()) {

          case 5:
            getOneCifferAndOnePenalty(line, interpretResult);
            break;
          case 6:

            getTwoCiffersAndOnePenalty(line, interpretResult);
            break;
          default:

            interpretResult.setErrorState(Status.ERROR);

        }

      } else {

        // A two-digit tail of 10 to 13 is a plain trick count with no double.
        int antalStik = Integer.parseInt(line.substring(3, 5));
        interpretResult.setWonTricks(antalStik);
      }

    } else {

      // A four-character line has a single trick digit and no double.
      int antalStik = Integer.parseInt(line.substring(3, 4));
      interpretResult.setWonTricks(antalStik);
    }
  }

  private void getTwoCiffersAndOnePenalty(String line, InterpretDigits interpretResult) {
    // e.g. 844108 = 10 tricks, doubled
    int antalStik = Integer.parseInt(line.substring(3, 5));
    interpretResult.setWonTricks(antalStik);
    getDoubledOrRedoubled(line, interpretResult, 5);

  }

  private void getOneCifferAndOnePenalty(String line, InterpretDigits interpretResult) {
    // e.g. 84498 = 9 tricks, doubled

    int antalStik = Integer.parseInt(line.substring(3, 4));
    interpretResult.setWonTricks(antalStik);
    getDoubledOrRedoubled(line, interpretResult, 4);

  }

  private void getDoubledOrRedoubled(String line, InterpretDigits interpretResult,
      int characterPosition) {

    // The digit at this position must be 8 (doubled) or 9 (redoubled); anything else sets the
    // error state, e.g. "84497".
    String s = String.valueOf(line.charAt(characterPosition));

    int value = Integer.parseInt(s);
    switch (value) {
      case 8:
        interpretResult.setDoubleInfo("D");
        interpretResult.setPenalty(WhichPenalty.DOUBLE);
        break;

      case 9:
        interpretResult.setDoubleInfo("RD");
        interpretResult.setPenalty(WhichPenalty.REDOUBLE);
        break;

      default:
        interpretResult.setErrorState(Status.ERROR);

    }

  }
} // class
