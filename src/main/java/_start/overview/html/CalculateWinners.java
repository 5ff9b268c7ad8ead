/*
 * Takes a list of integers and a relegation count, but only logs a heading line.
 */
package _start.overview.html;

import common.log.CommonLog;

import java.util.ArrayList;

public class CalculateWinners {
	public CalculateWinners(ArrayList<Integer>original,int numberOfRelegates) {
		CommonLog.logger.info("heading//");
		
	}
}
