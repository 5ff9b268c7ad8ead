/*
 * Holds one text string, set by the constructor and replaceable through setMsg.
 */
package _start.test.twoButtonTest.message;

public class Message {
	private String msg;

	public Message(final String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(final String msg) {
		this.msg = msg;
	}

}
