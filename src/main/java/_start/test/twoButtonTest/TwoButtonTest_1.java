/*
 * Opens a modal child window with a Start/Pause button and a Stop button over a main shell, and
 * counts down in the Stop label from a worker thread. One shared listener drives the volatile
 * threadControl state on the UI thread, and the first Start press launches the worker that reads
 * it. The worker queues every label change back onto the UI thread with asyncExec. main must
 * register the main shell with LocalMethods before constructing, because the child window uses it
 * as its parent.
 */
package _start.test.twoButtonTest;

import common.LocalMethods;
import common.log.CommonLog;

import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A Start/Pause button and a Stop button; run() updates the Stop label once a second until
 * threadControl becomes STOP or the window is closed.
 */
public class TwoButtonTest_1 implements Runnable {
    private Shell childShell;
    private Button startPause;
    private Button stopButton;
    private SelectionListener buttonListener;
    private Thread twoButtonThread;
    /**
     * Start of the countdown, read and decremented only inside the asyncExec runnables on the UI
     * thread: 25 shows first, then 24, and it keeps going below zero while the worker runs.
     */
    private int counter = 25;
    /**
     * Volatile because the listener writes it on the UI thread and the worker's loop reads it;
     * UNDEFINED until the first Start/Pause press.
     */
    private volatile ThreadControl threadControl = ThreadControl.UNDEFINED;

    public TwoButtonTest_1() {
        CommonLog.logger.info("heading//");
        createShell();
        createListener();
        createButtons();
    }

    private void createShell() {
        childShell = new Shell(LocalMethods.getShell(), SWT.CLOSE | SWT.TITLE | SWT.ON_TOP | SWT.APPLICATION_MODAL);
        childShell.setSize(500, 530);
        childShell.setText("Test");
        childShell.open();
    }
    private void createListener() {
        buttonListener = new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Button btn = (Button) e.widget;// Muliggør at finde e-objektet med alle dets metoder
                String data = (String) btn.getData();

                System.out.println(threadControl + " First");
                // Dispatches on the data string fixed in createButtons, not on the label, which
                // changes with the state.
                switch (data) {
                    case "StartPause" :
                        // Each press cycles the state: UNDEFINED goes to PAUSE and starts the
                        // worker, then PAUSE and START alternate; STOP matches no case, so after
                        // Stop this button does nothing.
                        switch (threadControl) {
                            case START:
                                threadControl = setThreadControl(ThreadControl.PAUSE);
                                btn.setText("Pause");
                                System.out.println(threadControl + " = Start");
                                break;
                            case PAUSE:
                                threadControl = ThreadControl.START;
                                btn.setText("Start");
                                System.out.println(threadControl + " = Pause");
                                break;
                            case UNDEFINED:
                                threadControl = ThreadControl.PAUSE;
                                btn.setText("Pause");
                                startThread();
                                break;
                        }
                        break;
                    case "Stop" :
                        // The worker sees this only after its current one-second sleep; both
                        // windows stay open.
                        threadControl = ThreadControl.STOP;
                        break;
                }

            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        };
    }

    /**
     * Returns its argument unchanged, so the call in the START case equals assigning PAUSE
     * directly.
     */
    private synchronized ThreadControl setThreadControl(ThreadControl threadControl) {return threadControl;}

    private void createButtons() {
        startPause = new Button(childShell, SWT.PUSH);
        startPause.setBounds(10, 10, 100, 30);
        startPause.setText("Start");
        startPause.setData("StartPause");
        startPause.addSelectionListener(buttonListener);

        stopButton = new Button(childShell, SWT.PUSH);
        stopButton.setBounds(10, 50, 100, 30);
        stopButton.setText("Stop");
        stopButton.setData("Stop");
        stopButton.addSelectionListener(buttonListener);
    }


    public void startThread() {
        // The null check keeps one worker per instance; the field is never reset, so later calls
        // are ignored.
        if (twoButtonThread == null) {
            twoButtonThread = new Thread(this,"twoButtonThread");
            twoButtonThread.start();
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Display display = new Display();

        Shell shell = new Shell(display);
        shell.setLayout(new RowLayout(SWT.VERTICAL));
        shell.setData("shell");
        shell.setText("Medlemsliste");
        // Must run before the constructor, whose child window takes this shell as its parent.
        LocalMethods.setShell(shell);

        new TwoButtonTest_1();


        shell.pack();
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }

        display.dispose();
    }

    @Override
    public void run() {
        // Loops until Stop is pressed or the child window's buttons are disposed; PAUSE is not
        // checked, so pausing does not halt the countdown.
        while (threadControl != ThreadControl.STOP && !stopButton.isDisposed()) {
            // SWT widgets may only be changed on the UI thread, so each tick queues the update
            // there instead of setting the label here.
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    if (stopButton.isDisposed()) // the window was closed after this was queued
                        return;
                    stopButton.setText("Stop (" + counter + ")");
                    counter -= 1;
                }
            });

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
