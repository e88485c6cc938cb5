/*
 * Mouse listener on the argument table that prints the selected row index to standard output on
 * each click; JTable reports -1 when no row is selected.
 */
package org.melsanor.ore.gui.item.builtin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;

import org.melsanor.ore.data.term.TermItem;

public class ParamMouseListener extends MouseAdapter
{
	JTable additionalTableParameters;
	ArrayList<TermItem> additionalParameters;
	
	public ParamMouseListener(JTable additionalTableParameters,ArrayList<TermItem> additionalParameters)
	{
		this.additionalTableParameters=additionalTableParameters; 
		this.additionalParameters=additionalParameters;
	}

	public void mouseClicked(MouseEvent e)
	{
		System.out.println(additionalTableParameters.getSelectedRow());
	}
	
}
