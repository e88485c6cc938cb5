/*
 * Swing list model over all datatype properties of the ontology model with imports, read once at
 * construction. When the bound text field holds non-blank text, only properties whose local name
 * starts with that text, ignoring case, are counted and returned. Both getSize and getElementAt
 * recompute this filter on each call and return elements in DatatypePropertyImplComparator order.
 */
package org.melsanor.ore.gui.item.dataProperty;

import com.hp.hpl.jena.ontology.DatatypeProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.comparators.DatatypePropertyImplComparator;

public class DataPropertyListModel implements ListModel
{
	
	List list;
	JTextField dataPropertyText;
	
	public JTextField getDataPropertyText() {
		return dataPropertyText;
	}
	
	public void setDataPropertyText(JTextField dataPropertyText) {
		this.dataPropertyText = dataPropertyText;
	}

	public DataPropertyListModel(JTextField dataPropertyText)
	{
		this.dataPropertyText=dataPropertyText;
		if (list == null)
			list=OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().listDatatypeProperties().toList();
	}

	@Override
	public int getSize() {
		
		if (!this.getDataPropertyText().getText().trim().equals("")){
			List auxList = new ArrayList();
			Iterator it = list.iterator();
			while (it.hasNext()){
				DatatypeProperty or = (DatatypeProperty) it.next();
				// The blank test trims but this prefix test does not: "Ha" matches hasAge, while "
				// ha" does not.
				if (or.getLocalName().toLowerCase().startsWith(this.getDataPropertyText().getText().toLowerCase()))
					auxList.add(it);		
			}
			return auxList.size();
		}
		else
			return list.size();
	}

	@Override
	public Object getElementAt(int index) {
		if (!this.getDataPropertyText().getText().trim().equals("")){
			List auxList = new ArrayList();
			Iterator it = list.iterator();
			while (it.hasNext()){
				DatatypeProperty or = (DatatypeProperty) it.next();
				if (or.getLocalName().toLowerCase().startsWith(this.getDataPropertyText().getText().toLowerCase()))
					auxList.add(or);		
			}
			Collections.sort(auxList, new DatatypePropertyImplComparator());
			return auxList.get(index);
		}
		else {
			// Sorts the cached list in place, so later unfiltered calls find it already ordered.
			Collections.sort(list, new DatatypePropertyImplComparator());
			return list.get(index);
		}
	}
	
	//metodos redefinidos del pattern modelo-vista-controlador
	public void addListDataListener(ListDataListener l) {	}
	/**
	 * Neither listener method keeps the listener, so this model never sends change events. A view
	 * picks up new filter text only when it asks again for size and elements.
	 */
	public void removeListDataListener(ListDataListener l) {	}


}
