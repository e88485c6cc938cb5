/*
 * Contract for items that build a Swing input panel and copy data between that panel and
 * themselves.
 */
package org.melsanor.ore.gui.item;

import javax.swing.JPanel;

public interface Representable {
	JPanel provideVisualPanelForInput();
	
	void fillDataFromInputPanel(JPanel p);
	
	String getReaderType();
	String getReaderForm();

	void fillInputPanelFromData(JPanel inputPanel);
}
