/*
 * Doubling state with a score multiplier: 1 undoubled, 2 doubled, 4 redoubled.
 */
package _start.database;

public enum WhichPenalty {
	NOPENALTY(1), DOUBLE(2), REDOUBLE(4);

	private int value;

	public int getValue() {
		return value;
	}

	private WhichPenalty(int value) {
		this.value = value;
	}

}
