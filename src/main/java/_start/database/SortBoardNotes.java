/*
 * Reorders the lines of every board note in every section in place and logs the lines before and
 * after. Each board's lines go through repeated adjacent swaps until a pass makes none. Two
 * neighbouring lines swap when either local pair number of the later line is lower than both local
 * pair numbers of the earlier line. The logging helpers only read the lists.
 */
package _start.database;

import common.LocalMethods;
import common.log.CommonLog;

import java.util.ArrayList;

public class SortBoardNotes
{   
   public SortBoardNotes(ArrayList<ResultsSection> sections)
   {
      CommonLog.logger.info("heading//");

      for (int secNo = 0; secNo < sections.size(); secNo++)
      {
         ResultsSection section = sections.get(secNo);
         ArrayList<BoardNote> bns = section.getBoardNotes();

         for (int boardNo = 0; boardNo < bns.size(); boardNo++)
         {
            BoardNote bn = bns.get(boardNo);
            ArrayList<BoardNoteLine> bnls = bn.getLines();   
            
            logBeforeSorting(boardNo, bnls);

            boolean goOn = true;

            while (goOn)
            {
               goOn = false;

               for (int lineNo = 1; lineNo < bnls.size(); lineNo++)
               {
                  int nsPairNo1 = bnls.get(lineNo - 1).getNsPairNoLocal();
                  int ewPairNo1 = bnls.get(lineNo - 1).getEwPairNoLocal();

                  int nsPairNo2 = bnls.get(lineNo).getNsPairNoLocal();
                  int ewPairNo2 = bnls.get(lineNo).getEwPairNoLocal();
                  
                  if ((nsPairNo2 < nsPairNo1 && nsPairNo2 < ewPairNo1) ||
                      (ewPairNo2 < nsPairNo1 && ewPairNo2 < ewPairNo1))
                  {
                     BoardNoteLine temp = bnls.get(lineNo - 1);
                     bnls.set(lineNo - 1, bnls.get(lineNo));
                     bnls.set(lineNo, temp);

                     goOn = true;
                  }
               }
            }
            
            logAfterSorting(bnls);
         }

         // logResult walks all sections, and it is called once per section inside this loop, after
         // that section's boards are sorted.
         logResult(sections);         
      }
   }


   /**
    * Logs each neighbouring pair of lines by local pair numbers; a note with fewer than two lines
    * logs only the banner.
    */
   private void logAfterSorting(ArrayList<BoardNoteLine> bnls)
   {
      CommonLog.logger.info("message//");
      CommonLog.logger.info("message//==================================================");
      CommonLog.logger.info("message//          After sorting board note lines");
      CommonLog.logger.info("message//==================================================");
                        
      for (int lineNo = 1; lineNo < bnls.size(); lineNo++)
      {
         int nsPairNo1 = bnls.get(lineNo - 1).getNsPairNoLocal();
         int ewPairNo1 = bnls.get(lineNo - 1).getEwPairNoLocal();

         int nsPairNo2 = bnls.get(lineNo).getNsPairNoLocal();
         int ewPairNo2 = bnls.get(lineNo).getEwPairNoLocal();

         CommonLog.logger.info(new StringBuilder("message//").append("nsPairNo1 = ").append(nsPairNo1).
            append("  ewPairNo1 = ").append(ewPairNo1).append("  nsPairNo2 = ").append(nsPairNo2).
            append("  ewPairNo2 = ").append(ewPairNo2).toString());
      }
   }


   private void logBeforeSorting(int boardNo, ArrayList<BoardNoteLine> bnls)
   {
      CommonLog.logger.info(new StringBuilder("message//").append(LocalMethods.getNewline()).toString());
      CommonLog.logger.info(new StringBuilder("message// Board ").append(boardNo + 1).toString());
      CommonLog.logger.info("message//==================================================");
      CommonLog.logger.info("message//          Before sorting board note lines");
      CommonLog.logger.info("message//==================================================");

      for (int lineNo = 1; lineNo < bnls.size(); lineNo++)
      {
         int nsPairNo1 = bnls.get(lineNo - 1).getNsPairNoLocal();
         int ewPairNo1 = bnls.get(lineNo - 1).getEwPairNoLocal();

         int nsPairNo2 = bnls.get(lineNo).getNsPairNoLocal();
         int ewPairNo2 = bnls.get(lineNo).getEwPairNoLocal();

         CommonLog.logger.info(new StringBuilder("message//").append("nsPairNo1 = ").append(nsPairNo1).
            append("  ewPairNo1 = ").append(ewPairNo1).append("  nsPairNo2 = ").append(nsPairNo2).
            append("  ewPairNo2 = ").append(ewPairNo2).toString());
      }
   }


   /**
    * Logs every section's boards with each line's NS and EW local pair numbers, in their current
    * order.
    */
   private void logResult(ArrayList<ResultsSection> sections)
   {
      for (int i = 0; i < sections.size(); i++)
      {
         ResultsSection section = sections.get(i);
         CommonLog.logger.info(new StringBuilder("message//").append("Section ").append(section.getSectionNumber()).toString());
         ArrayList<BoardNote> bns = section.getBoardNotes();

         for (int j = 0; j < bns.size(); j++)
         {
            BoardNote bn = bns.get(j);
            CommonLog.logger.info(new StringBuilder("message//").append(LocalMethods.getNewline()).toString());
            CommonLog.logger.info(new StringBuilder("message//").append("Board ").append(bn.getBoardNo()).toString());
            ArrayList<BoardNoteLine> bnls = bn.getLines();

            for (int k = 0; k < bnls.size(); k++)
            {
               BoardNoteLine bnl = bnls.get(k);

               CommonLog.logger.info(new StringBuilder("message//").append("Pairs ").append(bnl.getNsPairNoLocal()).
                  append(" - ").append(bnl.getEwPairNoLocal()).toString());
            }
         }
      }
   }
}
