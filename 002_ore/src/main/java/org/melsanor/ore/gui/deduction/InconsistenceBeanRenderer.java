package org.melsanor.ore.gui.deduction;

import java.awt.event.ActionListener;

import javax.swing.JTable;

import org.melsanor.ore.action.reasoning.deduction.DeleteInconsistenceFactAction;

/**
 * Renderer and editor of the Delete cells of InconsistenceManagementForm: a button running
 * DeleteInconsistenceFactAction, which also reloads the deduction table given here.
 */
public class InconsistenceBeanRenderer extends DeletionBeanRenderer {

	JTable deductionTable;

	public InconsistenceBeanRenderer(JTable deductionTable)
	{
		this.deductionTable = deductionTable;
	}

	ActionListener deleteAction(DeletionBean d, JTable table)
	{
		return new DeleteInconsistenceFactAction(d.getToDelete(), d.getModel(), table, deductionTable);
	}
}
