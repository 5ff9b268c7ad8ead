/*
 * Builds one cumulative-results HTML page for each played section from the shared Data holder, and
 * writes each page to its own folder. The constructor loops over sections and stops at the played
 * count. For each section it clears htmlLines, writes the head, headlines and table header,
 * appends one table row per pair and closes the page. Rows come from the OverviewPair list,
 * re-sorted per section, when pair numbers are not stable, and from the HtmlPair list otherwise.
 * The fields htmlLines, rowOld, rowCount and thinLineCounter are shared state that the helper
 * methods append to or update while a page is built.
 */
package _start.database;

import _start.overview.HtmlPair;
import _start.overview.OverviewPair;
import _start.overview.html.HtmlClass;
import _start.overview.html.ResultsCurrentPair;
import _start.overview.html.RowShift;
import _start.overview.html.StatusRowShift;
import _start.overview.html.Thinline;
import _start.overview.html.WinnerColor;
import _start.overview.html.overviewPair.ResultsCurrentOverviewPair;
import _start.overview.html.overviewPair.RowShiftOverviewPair;
import _start.overview.html.overviewPair.WinnerColorOverviewPair;

import common.Data;
import common.HtmlCreateHeaderAndBodyStart;
import common.log.CommonLog;
import common.out.file.CheckAndMakeFolderExistence;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

public class SoFarBws
{
   /**
    * Lines of the page being built; the list is cleared at the start of each section and written
    * out by printOneSection.
    */
   private ArrayList<String> htmlLines = new ArrayList<>();
   /**
    * Counts rows since the last row-group change; every third row is followed by a thin separator
    * row.
    */
   private int thinLineCounter = 0;
   /**
    * Row value of the current row group, as returned by the row-shift helpers; it also supplies
    * the rowColorThin class suffix. It is -1 before the first row.
    */
   private int rowOld = -1;
   private int rowCount = -1;
   /**
    * Set by handleOverviewPairShift to tell the sort loop that another pass is needed.
    */
   private boolean goOn = true;

   
   public SoFarBws()
   {
      CommonLog.logger.info("heading//");

      HtmlClass htmlClass = Data.getHtmlClass();

      // A section count of -1 means there is nothing to render, so no page is written.
      if (htmlClass.getNumberOfBCsections() == -1)
      {
         CommonLog.logger.info("message//No sections");
         return;
      }

      ArrayList<HtmlPair> htmlPairs = Data.getHtmlPairs();
      ArrayList<OverviewPair> overviewPairs = Data.getOverviewPairs();

      int hpSectionNumber;

      // The bound allows numberOfBCsections + 1 iterations, but the played-sections check below
      // ends the constructor earlier. For example, 3 played sections writes pages 1 to 3 for
      // masterSecNo 0, 1 and 2, then returns at 3.
      for (int masterSecNo = 0; masterSecNo < htmlClass.getNumberOfBCsections() + 1; masterSecNo++)
      {
         // getPlayedSections returns a String, and parseInt throws NumberFormatException if it is
         // not a plain integer.
         if (masterSecNo == Integer.parseInt(htmlClass.getPlayedSections()))
         {
            return;
         }

         // htmlLines is reused across sections, so it must be emptied before each page.
         htmlLines.clear();

         setupHtmlStart(htmlClass, masterSecNo);

         hpSectionNumber = -1;
         // The row fields start at -1 for each section, on both paths.
         rowOld = -1;
         rowCount = -1;

         // On this path OverviewPair holds per-section lists indexed by masterSecNo, and every row
         // value is read from the entry for this section.
         if (!htmlClass.isStablePairNumbers())
         {         
            // Section 0 keeps the list in its incoming order; later sections re-sort it by that
            // section's data.
            if (masterSecNo > 0)
            {
               sortingOverviewPairs(masterSecNo, overviewPairs);
            }

            for (int i = 0; i < overviewPairs.size(); i++)
            {
               createOneResultForOverviewPairs(overviewPairs.get(i), masterSecNo, htmlClass);
            }
         }

         else
         {
            // createByHtmlPair receives the field values as arguments, so the changes it makes to
            // rowOld, rowCount and thinLineCounter stay in its parameters and do not reach the
            // fields.
            createByHtmlPair(htmlClass, htmlPairs, masterSecNo, hpSectionNumber, rowOld, rowCount, thinLineCounter);
         }


         // The rest of html
         htmlLines.add("</table>");
         htmlLines.add("&nbsp;");
         htmlLines.add("&nbsp;");
         htmlLines.add("&nbsp;");
         htmlLines.add("<p>");
         htmlLines.add("  <a href=\"http://jigsaw.w3.org/css-validator/check/referer\">");
         htmlLines.add("<img src='../../HTML5_Badge_32.png' alt='html code'>    <img style=\"border:0;width:88px;height:31px\" src=\"http://jigsaw.w3.org/css-validator/images/vcss\" alt=\"Valid CSS!\" />");
         htmlLines.add("  </a>");
         htmlLines.add("</p>");
         htmlLines.add("&nbsp;");
         htmlLines.add("</body></html>");

         // Page numbers are one-based: masterSecNo 0 is written to folder and file 1.
         printOneSection(htmlLines, masterSecNo + 1, htmlClass.getClub());
      }
   }

   
   /**
    * Bubble sort of the shared overviewPairs list, ascending by this section's section number,
    * then row number (through Data.getRowNumber on the row name), then pair number. Passes repeat
    * until one makes no swap. The list is reordered in place, so the new order carries into the
    * next section, which sorts it again.
    */
   private void sortingOverviewPairs(int masterSecNo, ArrayList<OverviewPair> overviewPairs)
   {
      goOn = true;
      while (goOn)
      {
         goOn = false;
         for (int index = 1; index < overviewPairs.size(); index++)
         {
            OverviewPair previousOverviewPair = overviewPairs.get(index - 1);               
            OverviewPair currentOverviewPair = overviewPairs.get(index);

            int previousSection = previousOverviewPair.getSectionNumber().get(masterSecNo);
            int currentSection = currentOverviewPair.getSectionNumber().get(masterSecNo);

            int previousRowNumber = Data.getRowNumber(previousOverviewPair.getRownames().get(masterSecNo));
            int currentRowNumber = Data.getRowNumber(currentOverviewPair.getRownames().get(masterSecNo));

            int previousPairNumber = previousOverviewPair.getPairNumbers().get(masterSecNo);
            int currentPairNumber = currentOverviewPair.getPairNumbers().get(masterSecNo);

            // Example: a previous entry (section 2, row 1, pair 5) and a current entry (section 1,
            // row 3, pair 2) swap on section alone. With equal sections and rows, pairs 7 then 4
            // swap.
            if (previousSection > currentSection)
            {
               handleOverviewPairShift(index, previousOverviewPair, currentOverviewPair, overviewPairs);
            }

            else if (previousSection == currentSection)
            {
               if (previousRowNumber > currentRowNumber)
               {
                  handleOverviewPairShift(index, previousOverviewPair, currentOverviewPair, overviewPairs);
               }

               else if (previousRowNumber == currentRowNumber)
               {
                  if (previousPairNumber > currentPairNumber)
                  {
                     handleOverviewPairShift(index, previousOverviewPair, currentOverviewPair, overviewPairs);
                  }
               }
            }
         }
      }
   }


   /**
    * Swaps the two neighbours and sets goOn so the sort makes another pass.
    */
   private void handleOverviewPairShift(int index, OverviewPair previousOverviewPair, OverviewPair currentOverviewPair, ArrayList<OverviewPair> overviewPairs)
   {
      overviewPairs.set(index - 1, currentOverviewPair);
      overviewPairs.set(index, previousOverviewPair);
      goOn = true;
   }


   /**
    * Appends one full table row for an overview pair: row-group handling, the name cell, the Sum
    * cell, then ResultsCurrentOverviewPair, which is given htmlLines for the per-section cells.
    */
   private void createOneResultForOverviewPairs(OverviewPair overviewPair, int masterSecNo, HtmlClass htmlClass)
   {
      // RowShiftOverviewPair receives htmlLines and the current rowOld and rowCount. When it
      // reports ROWSHIFT_ISOK, rowOld takes its value and the thin-line count restarts at 0.
      RowShiftOverviewPair rowShift = new RowShiftOverviewPair(htmlClass, masterSecNo, rowOld, rowCount, overviewPair, htmlLines);

      if (rowShift.getStatusRowShift() == StatusRowShift.ROWSHIFT_ISOK)
      {
         rowOld = rowShift.getRowOld();
         thinLineCounter = 0;
      }

      addPairNoAndNamesForOverviewPair(overviewPair, masterSecNo);
      addTotalResultForOverviewPair(overviewPair, masterSecNo, htmlClass);

      new ResultsCurrentOverviewPair(overviewPair, masterSecNo, htmlLines);

      thinLineCounter++;

      // Because the counter restarts at 0 and is incremented before this test, the separator
      // follows rows 3, 6, 9 and so on of each group.
      if (thinLineCounter % 3 == 0)
      {
         // The separator class carries the group's row value; for example, rowOld 2 gives
         // rowColorThin2.
         String trClass = new StringBuilder("rowColorThin").append(String.valueOf(rowOld)).toString();
         Thinline thinline = new Thinline(htmlClass, trClass);

         htmlLines.add(thinline.getResult());
         
         thinline = null;
      }          
   }

   
   /**
    * Writes the Sum cell from this section's total score, divided by 10 with integer division, and
    * places it inside the winner color class when one applies.
    */
   private void addTotalResultForOverviewPair(OverviewPair overviewPair, int masterSecNo, HtmlClass htmlClass)
   {
      WinnerColorOverviewPair winnerColor = new WinnerColorOverviewPair(overviewPair, true, htmlClass.getPairPerRow(), masterSecNo);

      String colorHtml = winnerColor.getWinnerColor();
      winnerColor = null;

      if (colorHtml.length() > 0)
      {
         // Dropping the closing quote lets more classes go inside the same attribute, so "
         // class='winnerdr1'" becomes " class='winnerdr1 sum center'".
         colorHtml = colorHtml.substring(0, colorHtml.length() - 1); // colorHtml = " class='winnerdr1'"
         colorHtml = new StringBuilder(colorHtml).append(" sum center'").toString();     
      }

      else
      {
         colorHtml = " class='sum center'";               
      }

      // Example: a stored total of 1234 shows as 123. A stored total of 995 shows as 99, which is
      // under 100, so it gets two leading spaces to line up the digits.
      int sum = overviewPair.getScoreTotal().get(masterSecNo) / 10;
      String space = "";
      if (sum < 100)
      {
         space = "&nbsp;&nbsp;";
      }

      htmlLines.add(new StringBuilder("<td").append(colorHtml).append(">").append(space).append(sum).append("</td><td></td>").toString());
   }


   /**
    * Opens the row and writes its first cell: the pair number, then a link built from
    * Data.getDbfBasic plus this section's personal link, showing both names.
    */
   private void addPairNoAndNamesForOverviewPair(OverviewPair overviewPair, int masterSecNo)
   {
      htmlLines.add("<tr>");

      String space = "";

      try
      {
         // Single-digit pair numbers get two spaces so they align with two-digit ones. If the
         // lookup throws, the stack trace is printed and no padding is added.
         if (overviewPair.getPairNumbers().get(masterSecNo) < 10)
         {
            space = "&nbsp;&nbsp;";
         }
      }

      catch (Exception e)
      {
         e.printStackTrace();
      }

      CommonLog.logger.info(new StringBuilder("message//").append(overviewPair.getName1().get(masterSecNo)).append("-").
         append(overviewPair.getName2().get(masterSecNo)).append(" sektion: ").append(masterSecNo).toString());

      htmlLines.add(new StringBuilder("<td>").append(space).append(overviewPair.getPairNumbers().get(masterSecNo)).
         append(". ").append("<a href=\"").append(Data.getDbfBasic()).append(overviewPair.getPersonalLinks().get(masterSecNo)).
            append("\">").append(overviewPair.getName1().get(masterSecNo)).append(" - ").
            append(overviewPair.getName2().get(masterSecNo)).append("</a>").append("</td><td></td>").toString());
   }


   /**
    * Walks every HtmlPair in list order. Each pair may start a new row group through RowShift. A
    * pair gets a result row only when RowShift does not report TOO_EARLY and the pair's section
    * number is at most the page number.
    */
   private void createByHtmlPair(HtmlClass htmlClass, ArrayList<HtmlPair> htmlPairs, int masterSecNo, int hpSectionNumber, int rowOld,
        int rowCount, int thinLineCounter)
   {
      for (int hpNo = 0; hpNo < htmlPairs.size(); hpNo++)
      {
         HtmlPair hp = htmlPairs.get(hpNo);

         RowShift rowShift = new RowShift(htmlClass, masterSecNo, rowOld, rowCount, hp, htmlLines, htmlClass.getTdBias());

         if (rowShift.getStatusRowShift() == StatusRowShift.ROWSHIFT_ISOK)
         {
            rowOld = rowShift.getRowOld();
            thinLineCounter = 0;
         }

         if (rowShift.getStatusRowShift() != StatusRowShift.TOO_EARLY)
         {
            // Example: on page 2 (masterSecNo 1), pairs with section number 1 or 2 are shown and
            // pairs with section number 3 are not.
            if (masterSecNo + 1 >= hp.getSectionNumber())
            {
               // Incremented before the row is written, so the separator test in
               // createOneResultLine sees 3, 6, and so on.
               thinLineCounter++;
               createOneResultLine(htmlClass, htmlPairs, masterSecNo, hpSectionNumber, hp, 
                  thinLineCounter, rowOld, rowShift);
            }
         }
      }
   }


   /**
    * Writes the name cell, the Sum cell and the per-section results for hp, then a thin separator
    * after every third row of the group.
    */
   private void createOneResultLine(HtmlClass htmlClass, ArrayList<HtmlPair> htmlPairs, int masterSecNo, int hpSectionNumber,
                                    HtmlPair hp, int thinLineCounter, int rowOld, RowShift rowShift)
   {
      addPairNoAndNames(hp, masterSecNo);
      addTotalResult(htmlClass, htmlPairs, hp);
      new ResultsCurrentPair(htmlClass, masterSecNo, htmlPairs, hp, htmlLines);                 

      if (thinLineCounter % 3 == 0)
      {
         String trClass = new StringBuilder("rowColorThin").append(String.valueOf(rowOld)).toString();
         Thinline thinline = new Thinline(htmlClass, trClass);

         htmlLines.add(thinline.getResult());
         thinline = null;
      }          
   }


   private void setupHtmlStart(HtmlClass htmlClass, int masterSecNo)
   {
      new HtmlCreateHeaderAndBodyStart(htmlClass.getClub(), 
              htmlLines, 
              htmlClass.getRevisedDate(), 
              htmlClass.getDescription(), 
              htmlClass.getCssFilename(), 
              htmlClass.getExtraLine()
              );         
                  
      // The opening markup has to come before any result row; it ends with two separator rows, one
      // plain thin and one rowColorThin1.
      createHeadlines(htmlClass.getClub());                
      createTableHeader(masterSecNo, htmlClass);

      htmlLines.add(createThinline(htmlClass, "thin"));
      htmlLines.add(createThinline(htmlClass, "rowColorThin1"));
   }


   /**
    * Finds the entry in htmlPairs with the same row, pair and section number as hp (possibly hp
    * itself) and writes its total as the Sum cell. If nothing matches, the row gets no Sum cell.
    */
   private void addTotalResult(HtmlClass htmlClass, ArrayList<HtmlPair> htmlPairs, HtmlPair hp)
   {
      for (int resultNo = 0; resultNo < htmlPairs.size(); resultNo++)
      {
         HtmlPair rp = htmlPairs.get(resultNo); // rp = total result pair

         if (hp.getRownumber() == rp.getRownumber())
         {
            if (hp.getPairNumber() == rp.getPairNumber())
            {
               if (rp.getSectionNumber() == hp.getSectionNumber())
               {
                  WinnerColor winnerColor = new WinnerColor(hp, true, htmlClass.getPairPerRow());
                  String colorHtml = winnerColor.getWinnerColor();
                  winnerColor = null;
               
                  if (colorHtml.length() > 0)
                  {
                     colorHtml = colorHtml.substring(0, colorHtml.length() - 1); // colorHtml = " class='winnerdr1'"
                     colorHtml = new StringBuilder(colorHtml).append(" sum center'").toString();
                  }
                  
                  else
                  {
                     colorHtml = " class='sum center'";               
                  }

                  int sum = rp.getTotalScore() / 10;
                  String space = "";
                  if (sum < 100)
                  {
                     space = "&nbsp;&nbsp;";
                  }
                  
                  htmlLines.add(new StringBuilder("<td").append(colorHtml).append(">").append(space).append(sum).
                     append("</td><td></td>").toString());

                  // Only the first match is written.
                  break;
               }          
            }
         }
      }
   }


   /**
    * Unlike the overview variant, the names are joined by a hyphen without spaces, and every value
    * comes from hp's single fields rather than per-section lists.
    */
   private void addPairNoAndNames(HtmlPair hp, int masterSecNo)
   {
      htmlLines.add("<tr>");

      String space = "";
      if (hp.getPairNumber() < 10)
      {
         space = "&nbsp;&nbsp;";
      }

      CommonLog.logger.info(new StringBuilder("message//").append(hp.getName1()).append("-").append(hp.getName2()).
         append(" sektion: ").append(hp.getSectionNumber()).toString());   
      htmlLines.add(new StringBuilder("<td>").append(space).append(hp.getPairNumber()).append(". ").
         append("<a href=\"").append(Data.getDbfBasic()).append(hp.getHtmlPersonal()).append("\">").
         append(hp.getName1()).append("-").append(hp.getName2()).append("</a>").append("</td><td></td>").toString());
   }


   /**
    * Output goes to resultater/klubber/<title>/<secNo>/<secNo>.htm, while
    * CheckAndMakeFolderExistence is given the path without the resultater/klubber prefix.
    */
   private void printOneSection(ArrayList<String> htmlLines, int secNo, String title)
   {
      String folder = new StringBuilder("resultater/klubber/").append(title).append("/").append(String.valueOf(secNo)).toString();
      new CheckAndMakeFolderExistence(new StringBuilder(title).append("/").append(String.valueOf(secNo)).toString());
      
      String filename = new StringBuilder(String.valueOf(secNo)).append(".htm").toString();

      String[] result = htmlLines.toArray(new String[htmlLines.size()]);
      new PrintStringFile(result, folder, filename);
   }


   /**
    * Builds a full-width separator row. The colspan is tdBias plus three columns per section; for
    * example, tdBias 4 with 3 sections gives colspan 13. An empty trClass leaves out the class
    * attribute.
    */
   private String createThinline(HtmlClass htmlClass, String trClass)
   {
      int tdNumbersOf = htmlClass.getTdBias() + htmlClass.getNumberOfBCsections() * 3;
      String classString = "";
      if (trClass.length() > 0)
      {
         classString = new StringBuilder(" class='").append(trClass).append("'").toString();
      }

      StringBuffer sb = new StringBuffer();

      sb.append(new StringBuilder("<tr").append(classString).append("><td colspan='").
         append(tdNumbersOf).append("'></td></tr>").toString());

      return sb.toString();
   }

   /**
    * Writes the color legend, closes the header table, opens soFarTable and builds its header:
    * names, spacer, Sum, spacer, then three header cells per section.
    */
   private void createTableHeader(int secNo, HtmlClass htmlClass)
   {
      htmlLines.add("<!-- - - - - - - - - - - Winner color cells - - - - - - - - - - -->");
      htmlLines.add("<tr><td>&nbsp;</td><td></td><td></td><td></td><td></td><td></td></tr>");
      htmlLines.add("<tr>");
      htmlLines.add("<td class='winnerSpace'></td>");
      htmlLines.add("<td class='winnerRed'>1</td>"); 
      htmlLines.add("<td class='winnerYellow'>2</td>");
      htmlLines.add("<td class='winnerGreen'>3</td>");
      htmlLines.add("<td class='colorRelegate'>Nedrykningsfare</td>");
      htmlLines.add("<td></td>");
      htmlLines.add("</tr>    <!-- End of Winner color cells -->");

      htmlLines.add("</table>    <!-- end of 'Header table' -->");
      htmlLines.add("");                  
      htmlLines.add("</div>    <!-- end of 'linespace' -->");
      htmlLines.add("");
      htmlLines.add("<table id='soFarTable' class='tablesorter'>");
      htmlLines.add("");
      htmlLines.add("<!-- - - - - - - - - - - Table header information - - - - - - - - - - -->");
      htmlLines.add("<thead id='tableHeader'>");
      htmlLines.add("<tr>");
      htmlLines.add("<th class='navne'>Navne</th>");
      insertSpace(5);
      htmlLines.add("<th class='sum center'>Sum</th>");
      insertSpace(10);
      htmlLines.add("<th></th>");
            
      for (int i = 1; i <= htmlClass.getNumberOfBCsections(); i++)
      {
         // Sections up to the current page (i <= secNo + 1, one-based) get a button for that
         // section's page; for example, page 2 shows buttons 1 and 2.
         if (i <= secNo + 1)
         {
            htmlLines.add("<th class='bredde'>");
            htmlLines.add("  <input type='button'");
            htmlLines.add("    class='button'");
            htmlLines.add(new StringBuilder("    value='").append(i).append("'").toString());
            htmlLines.add(new StringBuilder("    title='Resultater for sektion ").append(String.valueOf(i)).append("'").toString());
            htmlLines.add("    style=''");
            // The relative link ../i/i.htm matches the folder layout that printOneSection writes.
            htmlLines.add(new StringBuilder("    onclick=\"top.location.assign('../").append(i).append("/").append(i).append(".htm')\"").toString());
            htmlLines.add("    onmouseover=\"this.style.backgroundColor='#E0E0E0'\"");
            htmlLines.add("    onmouseout=\"this.style.backgroundColor='#C0C0C0'\" />");
            htmlLines.add("</th>");
            htmlLines.add("<th class='smal'></th><th>&nbsp;</th>");   
            htmlLines.add("");
         }
   
         else // Sections not reached yet get no button
         {
            htmlLines.add("<th class='section'>");
            htmlLines.add(new StringBuilder("&nbsp;&nbsp;").append(String.valueOf(i)).append("&nbsp;&nbsp;").toString());
            htmlLines.add("</th>");
            htmlLines.add("<th>&nbsp;</th><th>&nbsp;</th>"); 
            htmlLines.add("");
         }
      }
   
      htmlLines.add("</tr>");
      htmlLines.add("</thead>");
      htmlLines.add("<!-- - - - - - - end of Table header information - - - - - - -->");
      htmlLines.add("");
      htmlLines.add("<!-- - - - - - - - - - - R E S U L T S - - - - - - - - - - - -->");
   }


   /**
    * Adds a header spacer cell holding the given number of non-breaking spaces; a count of 0 gives
    * an empty cell.
    */
   private void insertSpace(int numbers)
   {
      StringBuffer sb = new StringBuffer();
      sb.append("<th class='space'>");
      for (int i = 0; i < numbers; i++)
      {
         sb.append("&nbsp;");
      }
   
      sb.append("</th>");
      htmlLines.add(sb.toString()); 
      sb = null;
   }


   /**
    * Writes the header table's column heads and three headline rows (heading, club title and
    * tournament name), each spanning the six header columns.
    */
   private void createHeadlines(String title)
   {
      htmlLines.add("<!-- - - - - - - - - - - Content width - - - - - - - - - - -->");
      htmlLines.add("<div class='linespace'>");
      htmlLines.add("<!-- - - - - - - - - - - Header table - - - - - - - - - - -->");
      htmlLines.add("<table class='headerTable'>");
      htmlLines.add("<thead>");
      htmlLines.add("<tr>");
      htmlLines.add("<th class='winner'></th>");
      htmlLines.add("<th class='winner'></th>");
      htmlLines.add("<th class='winner'></th>");
      htmlLines.add("<th class='winner'></th>");
      htmlLines.add("<th class='relegate'></th>");
      htmlLines.add("<th class='samledeResultater'></th>");
      htmlLines.add("</tr>");
      htmlLines.add("</thead>");
      htmlLines.add("");
      htmlLines.add("<!-- - - - - - - - - - - Headlines - - - - - - - - - - -->");
      htmlLines.add("<tr>");
      htmlLines.add("<td colspan='6' class='headerColor'>");
      htmlLines.add("<h1>Samlede resultater</h1>");
      htmlLines.add("</td>");
      htmlLines.add("</tr>");
      htmlLines.add("<tr>");
      htmlLines.add("<td colspan='6' class='headerColor'>");
      htmlLines.add(new StringBuilder("<div>").append(title).append("</div>").toString());
      htmlLines.add("</td>");
      htmlLines.add("</tr>");

      // The tournament name is read from Data directly rather than passed in.
      HtmlClass htmlClass = Data.getHtmlClass();
      String tournament = htmlClass.getTournament();

      // New table row
      htmlLines.add("<tr>");
      htmlLines.add("<td colspan='6' class='headerColor'>");
      htmlLines.add(new StringBuilder("<div>").append(tournament).append("</div>").toString());
      htmlLines.add("</td>");
      htmlLines.add("</tr>");
      htmlLines.add("<!-- - - - - - - - - - -end of Headlines - - - - - - - - - - -->");
   }   
}
