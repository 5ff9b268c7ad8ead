/*
 * Defines a modal two-button countdown window whose listener drives the volatile threadControl
 * state and whose worker thread queues Stop label updates onto the UI thread, printing the name of
 * the thread each step runs on. main builds no instance of this class. Instead it starts two
 * Waiter threads and one Notifier thread that share one Message, then runs the SWT event loop on
 * the main shell alone. In the window, Stop closes both shells.
 */
package _start.test.twoButtonTest;

import _start.test.twoButtonTest.msg2.Message;
import _start.test.twoButtonTest.msg2.Notifier;
import _start.test.twoButtonTest.msg2.Waiter;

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

public class TwoButtonTest_3 implements Runnable {
    private Shell childShell;
    private Button startPause;
    private Button stopButton;
    private SelectionListener buttonListener;
    private Thread twoButtonThread;
    private int counter = 25;
    private boolean threadStop = false;

    public boolean isThreadStop() {return threadStop;}

    /**
     * Volatile: written by the listener on the UI thread, read by the worker's loop.
     */
    private volatile ThreadControl threadControl = ThreadControl.UNDEFINED;

    public TwoButtonTest_3() {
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
                switch (data) {
                    case "StartPause" :
                        // Cycles UNDEFINED to PAUSE (starting the worker), then PAUSE and START in
                        // turn; a STOP state matches no case.
                        switch (threadControl) {
                            case START:
                                threadControl = setThreadControl(ThreadControl.PAUSE);
                                btn.setText("Pause");
                                System.out.println(threadControl + " = Start");
                                break;
                            case PAUSE:
                                threadControl = ThreadControl.START;
                                btn.setText("Start");
                                // The listener runs on the SWT UI thread, so this prints that
                                // thread's name; in main that is the thread named main.
                                String name = (Thread.currentThread()).getName();
                                System.out.println(threadControl + " = Pause ++ " + name);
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
                        // Closing the child disposes the Stop button, which ends the worker's
                        // loop; closing the main shell ends main's event loop.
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
     * Returns the argument it receives, so the START case stores PAUSE.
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
        // Guards against a second worker; the field is never cleared, so there is one thread per
        // instance.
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
        LocalMethods.setShell(shell);

        // All three threads get the same Message object, and main goes on to open the shell
        // without waiting for them.
        Message msg = new Message("process it");
        Waiter waiter = new Waiter(msg);
        new Thread(waiter,"waiter").start();
        Waiter waiter1 = new Waiter(msg);
        new Thread(waiter1,"waiter1").start();
        Notifier notifier = new Notifier(msg);
        new Thread(notifier,"notifier").start();
        System.out.println("All the threads are started");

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
        // Ends on STOP or when the child window's Stop button is disposed; PAUSE does not stop the
        // ticks.
        while (threadControl != ThreadControl.STOP && !stopButton.isDisposed()) {
            // Queues the label change onto the UI thread, where SWT allows widget access; the
            // worker itself only sleeps and rechecks.
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    if (stopButton.isDisposed()) // the window was closed after this was queued
                        return;
                    // counter changes only here on the UI thread: 25 is shown first, then 24, and
                    // so on.
                    stopButton.setText("Stop (" + counter + ")");
                    counter -= 1;
                    // asyncExec runs this on the UI thread, so the printed name is that thread's,
                    // not the worker's.
                    String name = (Thread.currentThread()).getName();
                    System.out.println(threadControl + " = run ++ " + name);

                    synchronized ("main") {
                        try {
                            Thread.currentThread().wait();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

            try {
                // One second between ticks; an interrupt is printed and the loop goes on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
