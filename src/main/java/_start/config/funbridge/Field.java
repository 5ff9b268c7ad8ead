/*
 * Holds one Funbridge field entry, set only in the constructor and then only read.
 * FunbridgeConfig.setFunfield builds one per line, passing code -1 and a null color when those
 * parts are missing.
 */
package _start.config.funbridge;

import common.log.CommonLog;

import org.eclipse.swt.graphics.Color;

public class Field {
	
	private String insideText = "";
	public String getInsideText() {
		return insideText;
	}

	private int code = -1;
	private Color color;
	public int getCode() {
		return code;
	}
	public Color getColor() {
		return color;
	}
	
	private String text = "";
	public String getText() {
		return text;
	}
	
	public Field(String insideText, int code, Color color, String text) {
		CommonLog.logger.info("heading//");
		this.insideText = insideText;
		this.code = code;
		this.color = color;
		this.text = text;
	}	

}
