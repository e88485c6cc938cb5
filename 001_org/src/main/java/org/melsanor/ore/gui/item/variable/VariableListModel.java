/*
 * Exposes the variables of the shared VariableCollection as a Swing list in VariableComparator
 * order. The collection is read anew on each call, so size and contents follow its current state.
 */
package org.melsanor.ore.gui.item.variable;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.util.comparators.VariableComparator;

public class VariableListModel implements ListModel {

	VariableCollection varCollection=VariableCollection
			.getVariableCollection();

	ListDataListener l;

	public VariableListModel() {
	}

	@Override
	public int getSize() throws InconsistentOntologyException {
		
		return varCollection.getVariables().size();
	}

	@Override
	public Object getElementAt(int index) throws InconsistentOntologyException {

		Collection<Variable> c;
		c=varCollection.getVariables();
		if (index >= c.size()) {
			return null;
		}
		
		// The collection is copied and sorted on every lookup, so index k is the k-th variable in
		// sorted order. An index at or above the size has already returned null above.
		List list=new LinkedList(c);
		Collections.sort(list, new VariableComparator());

		return list.get(index);
	}

	@Override
	public void addListDataListener(ListDataListener l) {

		this.l = l;
	}

	@Override
	public void removeListDataListener(ListDataListener l) {

		this.l = null;
	}

}
