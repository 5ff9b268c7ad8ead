/*
 * Opens an SWT window with two push buttons and keeps a ThreadControl state that the buttons
 * change. The no-argument constructor builds the shell and passes it to LocalMethods.setShell. It
 * creates the shared listener before the buttons that attach it, then runs the event loop until
 * the shell is disposed. One listener serves both buttons and tells them apart by the string
 * stored as each button's data. The string constructor and its accessors only hold text and build
 * no window.
 */
package _start.test.twoButtonTest.msg2;

import _start.test.twoButtonTest.ThreadControl;

import common.LocalMethods;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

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

	/**
	 * Starts as UNDEFINED. The first StartPause click moves it to PAUSE, and later clicks
	 * alternate between START and PAUSE.
	 */
	private ThreadControl threadControl = ThreadControl.UNDEFINED;
	private Button startPause;
	private Button stopButton;
	private SelectionListener buttonListener;
	private Display display;
	private Shell shell;

	public Message() {
		this.display = new Display();
		this.shell = new Shell(this.display);

		final RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		this.shell.setLayout(rowLayout);
		this.shell.setData("shell");
		this.shell.setText("Medlemsliste");
		LocalMethods.setShell(this.shell);

		// Must run before createButtons, because each button registers this.buttonListener, which
		// would still be null otherwise.
		createListener();
		createButtons();
		this.shell.pack();

		this.shell.open();
		// The constructor does not return until the shell is disposed. Only after that is the
		// display disposed.
		while (!this.shell.isDisposed()) {
			if (!this.display.readAndDispatch())
				this.display.sleep();
		}
		this.display.dispose();
	}

	/** method creates listener */
	private void createListener() {
		this.buttonListener = new SelectionListener() {
			public void widgetSelected(final SelectionEvent e) {
				final Button btn = (Button) e.widget;
				final String data = (String) btn.getData();
				System.out.println(Message.this.threadControl + " First");
				// These case labels must match the strings given to setData in createButtons, or a
				// click falls through without effect.
				switch (data) {
					case "StartPause" -> {
						switch (Message.this.threadControl) {
							case UNDEFINED -> {
								Message.this.threadControl = ThreadControl.PAUSE;
								btn.setText("Pause");
							}
							case START -> {
								Message.this.threadControl = setThreadControl(ThreadControl.PAUSE);
								btn.setText("Pause");
								System.out.println(Message.this.threadControl + " = Start");
							}
							case PAUSE -> {
								Message.this.threadControl = ThreadControl.START;
								btn.setText("Start");
								final String name = Thread.currentThread().getName();
								System.out.println(Message.this.threadControl + " = Pause ++ " + name);
							}
						}
					}
					case "Stop" -> {
						Message.this.threadControl = ThreadControl.STOP;
						LocalMethods.getShell().close();

					}
				}
			}

			public void widgetDefaultSelected(final SelectionEvent arg0) {
			}
		};
	}

	/** method creates buttons */
	private void createButtons() {
		this.startPause = new Button(this.shell, SWT.PUSH);
		this.startPause.setBounds(10, 10, 100, 30);
		this.startPause.setText("Start");
		this.startPause.setData("StartPause");
		this.startPause.addSelectionListener(this.buttonListener);

		this.stopButton = new Button(this.shell, SWT.PUSH);
		this.stopButton.setBounds(10, 50, 100, 30);
		this.stopButton.setText("Stop");
		this.stopButton.setData("Stop");
		this.stopButton.addSelectionListener(this.buttonListener);

	}

	/**
	 * Returns its argument unchanged, so the caller's assignment stores exactly the value passed
	 * in.
	 */
	private synchronized ThreadControl setThreadControl(final ThreadControl threadControl) {
		return threadControl;
	}

}
