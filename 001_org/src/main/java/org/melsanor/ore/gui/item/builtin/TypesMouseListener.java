/*
 * Copies the selected entry of a list of built-in names into a text field on every click.
 */
package org.melsanor.ore.gui.item.builtin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JTextField;

public class TypesMouseListener extends MouseAdapter
{

	private JList types;

	private JTextField value;
	
	public TypesMouseListener(JList types,JTextField value)
	{
		this.types=types;
		this.value=value;
	}
	
	public void mouseClicked( MouseEvent e )
	{
		
		// Entries must be Strings. With nothing selected the value is null, and setText(null)
		// clears the field.
		String builtin = (String)types.getSelectedValue();
		value.setText(builtin);
		
	}

}
