/*
 * Handler that deletes one argument from a shared list, chosen by the row index fixed when the
 * handler was built, and then refreshes the table.
 */
package org.melsanor.ore.gui.item.builtin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.data.term.TermItem;

public class DelParamAction implements ActionListener
{
	private ArrayList<TermItem> additionalParameters;
	private int paramIndex;
	
	JTable tableParams;
	
	public DelParamAction(ArrayList<TermItem> additionalParameters,int paramIndex,JTable tableParams)
	{
		this.additionalParameters=additionalParameters;
		this.paramIndex=paramIndex;
		this.tableParams=tableParams;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		// Stops the active cell edit first, so no editor stays open on a row that is about to be
		// removed.
		this.tableParams.editingCanceled(new ChangeEvent(this));
		
		
		additionalParameters.remove(this.paramIndex);
		
		tableParams.updateUI();
		
	}

}
