package _start.kalender;

import common.Data;

import java.time.LocalDate;

public class CurrentDate {
  private LocalDate date = null;
  public LocalDate getDate(){ return date; }
  
  /**
   * dateNo counts days from the start year's day 1 into the end year.
   */
  public CurrentDate(int dateNo, int firstYearlength, boolean lastDayOfFirstYear) {
    int dayOfYear = -1;
    int year = -1;
    // if current day is last day of first year
    int testWhichYear = dateNo - firstYearlength;
    if (testWhichYear == 0) {
      dayOfYear = firstYearlength;
      year = Data.getKalenderStart().getYear();
      lastDayOfFirstYear = true;
    // current day is of first year
    } else if (testWhichYear < 0) {
      year = Data.getKalenderStart().getYear();
      dayOfYear = dateNo;
    // dateNo is new year
    } else if (testWhichYear > 0) {
      // With firstYearlength 365, dateNo 366 gives day 1 of the end year.
      dayOfYear = dateNo - firstYearlength;
      year = Data.getKalenderSlut().getYear();
    }
    // Throws DateTimeException when dayOfYear is below 1 or past that year's length.
    date = LocalDate.ofYearDay(year, dayOfYear);
  }
}
