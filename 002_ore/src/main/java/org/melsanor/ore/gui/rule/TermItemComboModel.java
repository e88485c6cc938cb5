package org.melsanor.ore.gui.rule;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

import org.melsanor.ore.data.term.TermItem;

/**
 * Combo model over the given term item templates, in their order.
 */
public class TermItemComboModel extends DefaultComboBoxModel<TermItem> {

	public TermItemComboModel(Collection<TermItem> items) {
		super(items.toArray(new TermItem[0]));
		// No entry starts selected, so even picking the first one fires a selection event and its
		// input panel appears.
		setSelectedItem(null);
	}
}
