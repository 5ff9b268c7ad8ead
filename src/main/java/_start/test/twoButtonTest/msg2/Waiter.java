package _start.test.twoButtonTest.msg2;

/**
 * Waits on the message until a Notifier wakes it, then prints the message.
 */
public class Waiter implements Runnable {

	private Message msg;
	/** the text before the notifier sets its own */
	private String textBefore;

	public Waiter(Message msg) {
		this.msg = msg;
		this.textBefore = msg.getMsg();
	}

	@Override
	public void run() {
		String name = Thread.currentThread().getName();
		synchronized (msg) {
			try {
				System.out.println(name + " waiting to get notified at time: " + System.currentTimeMillis());
				// A waiter that starts after the notifier does not wait
				while (msg.getMsg().equals(textBefore)) {
					msg.wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			System.out.println(name + " waiter thread got notified at time: " + System.currentTimeMillis());
			System.out.println(name + " processed: " + msg.getMsg());
		}
	}
}
