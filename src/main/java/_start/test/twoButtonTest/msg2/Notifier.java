package _start.test.twoButtonTest.msg2;

/**
 * Sets the message's text and wakes every waiter.
 */
public class Notifier implements Runnable {

	private Message msg;

	public Notifier(Message msg) {
		this.msg = msg;
	}

	@Override
	public void run() {
		String name = Thread.currentThread().getName();
		System.out.println(name + " started");
		synchronized (msg) {
			msg.setMsg(name + " Notifier work done");
			msg.notifyAll();
		}
	}
}
