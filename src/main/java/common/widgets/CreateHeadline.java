package common.widgets;

import common.LocalMethods;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class CreateHeadline {

	private Label labelMessage;
	
	public Label getLabelMessage() {
		return labelMessage;
	}

	/**
	 * Label widget for message
	 */
	public CreateHeadline(Composite composite, int x, int y, int w) {

		// SWT.WRAP   Makes the label words wrap when the text label goes outside the border
		labelMessage = new Label(composite, SWT.LEFT | SWT.WRAP);
		// Height is fixed at 40 pixels; wrapped text beyond two lines may be cut off.
		labelMessage.setBounds(x, y, w, 40);
		labelMessage.setFont(LocalMethods.getFont(0));
		labelMessage.setText("Klubprogram");
		// Centre alignment replaces the SWT.LEFT given in the style.
		labelMessage.setAlignment(SWT.CENTER);
		// This font replaces the one set above, so font 5 is what shows.
		labelMessage.setFont(LocalMethods.getFont(5));
		labelMessage.setVisible(true);
	}
}
