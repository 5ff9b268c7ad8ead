/*
 * Feeds three semicolon-separated member lines to Person and compares the shortened line and the
 * two address strings derived from each.
 */
package _start.kontingent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PersonTest {

	@Test
	void phonesMoveForwardOnceAndColumnFourIsTheSecondAddressLine() {
		Person middle = new Person("A;13;Olsen Ole;Gade 2;2. tv;0;8200;Aarhus N;;87654321", "mandag", 0);
		Person last = new Person("A;14;Berg Bo;Sti 3;;0;8000;Aarhus;;;33334444;bo@x.dk", "mandag", 0);
		Person first = new Person("A;15;Ahl Anna;Torv 4;;0;8000;Aarhus;11112222;;33334444", "mandag", 0);

		// The fifth column "2. tv" joins the street with ", " and the sixth column "0" is dropped;
		// address 1 instead joins street, second line and postcode plus town with " - ".
		assertEquals("A;13;Olsen Ole;Gade 2, 2. tv;8200;Aarhus N;87654321;;", middle.getModifiedLine());
		assertEquals("2. tv", middle.getAddress_2());
		assertEquals("Gade 2 - 2. tv - 8200 Aarhus N", middle.getAddress_1());
		assertEquals("A;14;Berg Bo;Sti 3;8000;Aarhus;33334444;;bo@x.dk;", last.getModifiedLine());
		assertEquals("Sti 3 - 8000 Aarhus", last.getAddress_1());
		// A phone in the ninth and eleventh columns closes up over the empty tenth, giving
		// 11112222;33334444.
		assertEquals("A;15;Ahl Anna;Torv 4;8000;Aarhus;11112222;33334444;", first.getModifiedLine());
	}
}
