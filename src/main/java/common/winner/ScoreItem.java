/*
 * Holds one participant's score and the ranking data derived from it: id and points are fixed at
 * construction, while winner position, colour class, relegation flag and input order are filled in
 * later.
 */
package common.winner;

public class ScoreItem {


	private int id = -1;

	public int getId() {
		return id;
	}

	private int points = -1;

	public int getPoints() {
		return points;
	}

	/**
	 * Stays -1 until the ranking code assigns a position, which starts at 1.
	 */
	private int winnerPosition = -1;

	public int getWinnerPosition() {
		return winnerPosition;
	}

	public void setWinnerPosition(int winnerPosition) {
		this.winnerPosition = winnerPosition;
	}

	private String htmlColor = "";

	public String getHtmlColor() {
		return htmlColor;
	}

	
	public void setHtmlColor(String htmlColor) {
		this.htmlColor = htmlColor;
	}

	private Boolean relegate = false;

	public Boolean getRelegate() {
		return relegate;
	}

	public void setRelegate(Boolean relegate) {
		this.relegate = relegate;
	}

	/**
	 * The original order 
	 */
	private int order = -1;

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public ScoreItem(int id, int points) {
		super();
		this.id = id;
		this.points = points;
	}
	
	@Override
	public ScoreItem clone() {
		ScoreItem item = new ScoreItem(id, points);
		item.setWinnerPosition(winnerPosition);
		item.setHtmlColor(htmlColor);
		item.setRelegate(relegate);
		item.setOrder(order);
		return item;
	}

}
