/*
 * Supplies a JList with the object properties of the base model plus imports. They are fetched
 * once at construction, and each call filters them by a case-insensitive local-name prefix taken
 * from a text field.
 */
package org.melsanor.ore.gui.item.objectProperty;

import com.hp.hpl.jena.ontology.ObjectProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.comparators.ObjectPropertyImplComparator;

public class ObjectPropertyListModel implements ListModel {

	List list;
	JTextField objectPropertyText;

	public JTextField getObjectPropertyText() {
		return objectPropertyText;
	}

	public void setObjectPropertyText(JTextField objectPropertyText) {
		this.objectPropertyText = objectPropertyText;
	}

	public ObjectPropertyListModel(JTextField text) {
		objectPropertyText = text;
		// The field is still null at this point, so the query runs once for each new model.
		if (list == null) {
			list = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().listObjectProperties().toList();
		}
	}

	/**
	 * Counts without sorting, since order does not change the count: prefix "has" over hasPart,
	 * hasOwner and isPartOf gives 2.
	 */
	public int getSize() {
		if (!getObjectPropertyText().getText().trim().equals("")) {
			Iterator it = list.iterator();
			List auxList = new ArrayList();
			while (it.hasNext()) {
				ObjectProperty or = (ObjectProperty) it.next();
				if (or.getLocalName().toLowerCase().startsWith(getObjectPropertyText().getText().toLowerCase())) {
					auxList.add(it);
				}

			}
			return auxList.size();

		}
		else {
			return list.size();
		}

	}

	/**
	 * Filtered results are sorted into a new list on each call. Blank text sorts the cached list
	 * itself in place, and that order stays for later calls.
	 */
	public Object getElementAt(int index) {
		if (!getObjectPropertyText().getText().trim().equals("")) {
			Iterator it = list.iterator();
			List auxList = new ArrayList();
			while (it.hasNext()) {
				ObjectProperty or = (ObjectProperty) it.next();
				if (or.getLocalName().toLowerCase().startsWith(getObjectPropertyText().getText().toLowerCase())) {
					auxList.add(or);
				}

			}

			Collections.sort(auxList, new ObjectPropertyImplComparator());

			return auxList.get(index);
		}
		else {

			Collections.sort(list, new ObjectPropertyImplComparator());
			return list.get(index);

		}

	}

	/**
	 * No listener is stored, so this model sends no change events.
	 */
	public void addListDataListener(ListDataListener l) {

	}

	public void removeListDataListener(ListDataListener l) {

	}

}
