/*
 * Holds a fixed stylesheet for the calendar page as an array of text lines, one CSS line per
 * element, and hands that array out unchanged through its getter.
 */
package _start.kalender;

public class CreateKalenderCssText {
  /**
   * Elements carry no line separators, so whoever writes them out must add one after each to get a
   * readable stylesheet.
   */
  private String[] cssLines = { "/*                                           */",
      "/* **************** General **************** */",
      "/*                                           */", "tr{", "	height: 15px;", "}", "tr.breakhere{",
      "   page-break-before: always", "}", "table{", "   border: none; border-collapse: collapse;", "}",
      ".noteForPlayers.td{",
      "   border-bottom: 1px solid black; margin:0; padding: 0px; ", "}", ".noteForPlayers.tr{",
      "   margin:0; padding:0;", "}", ".contentWidth{", "   width: 1150px;", "}", ".hide{", "   display: none;",
      "}", "h1{", "   text-align: center;", "}", ".bigFont{", "    font-size:45pt;", "}", ".basicColor{",
      "    background-color: #98C0EF;", "}", ".dashedUnderLine{", "    border-style: none dashed dashed dashed;",
      "    border-width: thin;", "}", ".dashedLine{", "    border-style: none dashed none dashed;",
      "    border-width: thin;", "}", ".lastMonth{", "    background-color: #BAD5F4;", "}", ".minusWeek{",
      "    background-color: #FF9191;", "}", ".textCenter{", "    text-align: center;", "}" };
  /**
   * Returns the field itself rather than a copy, so a caller's edits show up in later calls on
   * this instance.
   */
  public String[] getCssLines(){ return cssLines; }
}
