/*
 * Button handler that empties the panel's shared argument list and redraws its table so the
 * removed rows disappear.
 */
package org.melsanor.ore.gui.item.builtin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelAllParameterAction implements ActionListener
{
	BuiltInPanel panel;
	
	public DelAllParameterAction(BuiltInPanel panel)
	{
		this.panel=panel;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		this.panel.getAdditionalParameters().clear();
		
		
		this.panel.getAdditionalTableParameters().updateUI();
	}

}
