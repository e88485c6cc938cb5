/*
 * Supplies a JList with the individuals of the base ontology model, narrowed by the text of a
 * given field. Each call queries the model again, and getSize and getElementAt apply the same
 * filter, so their counts agree.
 */
package org.melsanor.ore.gui.item.individual;

import com.hp.hpl.jena.ontology.Individual;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.comparators.IndividualImplComparator;

public class IndividualListModel implements ListModel {

	JTextField individualText;

	public IndividualListModel(JTextField individualText2) {
		individualText = individualText2;
	}

	ListDataListener l;

	/**
	 * With blank field text every individual counts. Otherwise only those whose local name starts
	 * with the field text, ignoring case, count: "jo" counts "John" and "Joan".
	 */
	public int getSize() throws InconsistentOntologyException {
		List l = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().listIndividuals().toList();

		if (!getIndividualText().getText().trim().equals("")) {
			Iterator it = l.iterator();
			List auxList = new ArrayList();
			while (it.hasNext()) {
				Individual or = (Individual) it.next();
				if (or.getLocalName().toLowerCase().startsWith(getIndividualText().getText().toLowerCase())) {
					auxList.add(it);
				}

			}
			return auxList.size();

		} else {
			return l.size();
		}

	}

	/**
	 * Rebuilds and sorts the list on each call, so index is looked up in a fresh snapshot; an
	 * index past the end throws from List.get.
	 */
	public Object getElementAt(int index) throws InconsistentOntologyException {
		List l = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().listIndividuals().toList();

		if (!getIndividualText().getText().trim().equals("")) {
			Iterator it = l.iterator();
			List auxList = new ArrayList();
			while (it.hasNext()) {
				Individual or = (Individual) it.next();
				if (or.getLocalName().toLowerCase().startsWith(getIndividualText().getText().toLowerCase())) {
					auxList.add(or);
				}

			}

			// Sorting after filtering puts the indexes in comparator order, the same order the
			// unfiltered branch uses.
			Collections.sort(auxList, new IndividualImplComparator());

			return auxList.get(index);
		} else {

			Collections.sort(l, new IndividualImplComparator());
			return l.get(index);

		}

	}

	/**
	 * Keeps only the latest listener; removing clears it whichever listener is passed.
	 */
	public void addListDataListener(ListDataListener l) {
		this.l = l;
	}

	public void removeListDataListener(ListDataListener l) {
		this.l = null;
	}

	public JTextField getIndividualText() {
		return individualText;
	}

	public void setIndividualText(JTextField individualText) {
		this.individualText = individualText;
	}

}
