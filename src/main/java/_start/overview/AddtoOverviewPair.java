/*
 * Copies one HtmlPair into an OverviewPair by appending one entry to each of its twelve
 * per-appearance lists. After the call every list has grown by one, so the same index across them
 * describes this appearance. Substitute and dead flags and the original names and ids are left
 * untouched.
 */
package _start.overview;

public class AddtoOverviewPair {

	/********************************************************************************************************
	* Appends the values of the html pair to the lists of the overview pair.
	********************************************************************************************************/
	public AddtoOverviewPair(HtmlPair pair, OverviewPair overviewPair) {
		overviewPair.addId_1(pair.getPair1_id());
		overviewPair.addId_2(pair.getPair2_id());
		overviewPair.addName1(pair.getName1());
		overviewPair.addName2(pair.getName2());
		overviewPair.addRowname(pair.getRowname());
		overviewPair.addPairNumber(pair.getPairNumber());
		overviewPair.addPersonalLink(pair.getHtmlPersonal());
		overviewPair.addPosition(pair.getPosition());
		overviewPair.addPositionsTotal(pair.getTotalPosition());
		overviewPair.addScore(pair.getScore());
		overviewPair.addScoreTotal(pair.getTotalScore());
		overviewPair.addSectionNumber(pair.getSectionNumber());
	}
}
