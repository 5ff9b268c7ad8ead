/*
 * Opens a modal window with a Start/Pause and a Stop button over a main shell and counts down in
 * the Stop label from a worker thread. The shared listener drives the volatile threadControl state
 * on the UI thread; the first Start press launches the worker, which reads that state and queues
 * every label change back with asyncExec. Stop ends everything: it closes both windows, which ends
 * main's event loop and disposes the display.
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

public class TwoButtonTest_2 implements Runnable {
    private Shell childShell;
    private Button startPause;
    private Button stopButton;
    private SelectionListener buttonListener;
    private Thread twoButtonThread;
    private int counter = 25;
    private boolean threadStop = false;

    public boolean isThreadStop() {return threadStop;}

    /**
     * Volatile since the UI thread writes it and the worker reads it; starts as UNDEFINED.
     */
    private volatile ThreadControl threadControl = ThreadControl.UNDEFINED;

    public TwoButtonTest_2() {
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
                // The data string fixed in createButtons tells the two buttons apart, since their
                // labels change.
                String data = (String) btn.getData();

                System.out.println(threadControl + " First");
                switch (data) {
                    case "StartPause" :
                        // First press: UNDEFINED to PAUSE plus worker start; later presses swap
                        // PAUSE and START. In the STOP state no case matches.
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
                        threadControl = ThreadControl.STOP;
                        threadStop = true;
                        // Closing the child disposes its buttons, which also ends the worker's
                        // loop; closing the parent ends the event loop in main.
                        childShell.close();
                        LocalMethods.getShell().close();
                        break;
                }

            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        };
    }

    /**
     * Hands back its argument as is, so the call in the START case equals a plain assignment.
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
        // Only the first call creates a thread; the field is never cleared.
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
        // Registered before construction because createShell uses it as the child window's parent.
        LocalMethods.setShell(shell);

        TwoButtonTest_2 twoButtonTest = new TwoButtonTest_2();
        if (twoButtonTest.isThreadStop())
            shell.close();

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
        // Stops on STOP or once the child window's Stop button is disposed; PAUSE is not checked,
        // so the count keeps running while paused.
        while (threadControl != ThreadControl.STOP && !stopButton.isDisposed()) {
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    if (stopButton.isDisposed()) // the window was closed after this was queued
                        return;
                    // Runs on the UI thread, so counter is only touched there: the first tick
                    // shows "Stop (25)" and leaves 24.
                    stopButton.setText("Stop (" + counter + ")");
                    counter -= 1;
                }
            });

            try {
                // Paces the loop at one tick per second; after Stop the loop ends once this sleep
                // finishes.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
