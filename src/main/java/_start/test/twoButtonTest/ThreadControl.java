/*
 * Run states that the button listeners set and the worker loops read.
 */
package _start.test.twoButtonTest;

public enum ThreadControl {
    START, PAUSE, STOP, UNDEFINED
}
