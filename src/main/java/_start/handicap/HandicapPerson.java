/*
 * Holds one person's name, DBF number and handicap text exactly as the caller gives them, set once
 * and read only through getters.
 */
package _start.handicap;

public class HandicapPerson {
	private String name="";
	public String getName() {
		return name;
	}
	private String number="";
	public String getNumber() {
		return number;
	}
	private String handicap="";
	public String getHandicap() {
		return handicap;
	}
	public HandicapPerson(String name, String number, String handicap) {
		this.name=name;
		this.number=number;
		this.handicap=handicap;
	}

}
