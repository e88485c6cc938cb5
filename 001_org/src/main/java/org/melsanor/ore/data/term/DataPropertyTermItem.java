/*
 * Wraps a Jena ontology property used as a datatype property in a rule term. The four persistent
 * and reasoning renderings return the property's toString and throw XMLSerializationException when
 * none is set, while the abstract SWRL and reader forms give the model's prefixed short form.
 * Editing goes through a DataPropertyPanel tree: fillDataFromInputPanel accepts only a selected
 * datatype property, and fillInputPanelFromData finds the property's URI in the tree and selects
 * it. The static toInformation lists a property's domains, ranges, related properties and
 * characteristics as HTML.
 */
package org.melsanor.ore.data.term;

import com.hp.hpl.jena.ontology.OntProperty;
import com.hp.hpl.jena.ontology.OntResource;

import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.item.dataProperty.DataPropertyPanel;
import org.melsanor.ore.util.Util;

public class DataPropertyTermItem extends TermItem{
	OntProperty dataPropertyRef = null;
	
	public String toPersistentSWRL() throws XMLSerializationException{
		if(dataPropertyRef == null)
			throw new XMLSerializationException("Not initialized");
		return dataPropertyRef.toString();
	}

	public String toPersistentJena() throws XMLSerializationException{
		if(dataPropertyRef == null)
			throw new XMLSerializationException("Not initialized");
		return dataPropertyRef.toString();
	}



	/**
	 * Needs a property to be set, since getReaderForm has no null check.
	 */
	public String toAbstractSWRL(){
		return getReaderForm();
		
	}

	public String toReasoningSWRL() throws XMLSerializationException{
		if(dataPropertyRef == null)
			throw new XMLSerializationException("Not initialized");
		return dataPropertyRef.toString();
	}
	
	public String toReasoningJena() throws XMLSerializationException{
		if(dataPropertyRef == null)
			throw new XMLSerializationException("Not initialized");
		return dataPropertyRef.toString();
	}

	public JPanel provideVisualPanelForInput() {
		return new DataPropertyPanel();
	}

	public void fillDataFromInputPanel(JPanel inputPanel) {
		DataPropertyPanel panel = (DataPropertyPanel)inputPanel;
		if (panel.getListOfDataProperties().getSelectionPath() != null){
			Object o = panel.getListOfDataProperties().getLastSelectedPathComponent();
			// The node is kept only if it is an OntProperty whose isDatatypeProperty is true. A
			// class node or an object property node, like an empty selection, leaves the current
			// reference unchanged, so a new item stays invalid and isValid returns false.
			if((o instanceof OntProperty) && (((OntProperty)o).isDatatypeProperty()))
				setDataPropertyRef((OntProperty)panel.getListOfDataProperties().getLastSelectedPathComponent());
		}
	}

	public String getReaderType() {
		return "Data Property";
	}

	/**
	 * The short form is taken from toString, while fillInputPanelFromData searches by getURI.
	 */
	public String getReaderForm() {
		return dataPropertyRef.getModel().shortForm(dataPropertyRef.toString());
	}

	public void fillInputPanelFromData(JPanel inputPanel) {
		DataPropertyPanel dp = (DataPropertyPanel)inputPanel; 
		JTree t = dp.getListOfDataProperties();
		// The search starts at the root, and if the URI is not found the selection is left as it
		// was. Requires a property to be set.
		TreePath select = Util.selectInArbol(dataPropertyRef.getURI(), t.getModel().getRoot(),t.getModel(),  new TreePath(t.getModel().getRoot()));
		if (select!=null){
			t.setSelectionPath(select);
			t.scrollPathToVisible(select);
		}
	}

	public Object clone() {
		DataPropertyTermItem dataPropertyTermItem = new DataPropertyTermItem();
		// The copy refers to the same OntProperty object as this item.
		dataPropertyTermItem.setDataPropertyRef(getDataPropertyRef());
		return dataPropertyTermItem;
	}

	public boolean isValid(){
		if(getDataPropertyRef() == null)
			return false;
		return true;
	}

	public OntProperty getDataPropertyRef() {
		return dataPropertyRef;
	}

	public void setDataPropertyRef(OntProperty dataPropertyRef) {
		this.dataPropertyRef = dataPropertyRef;
	}
	
	/**
	 * Argument must be non-null; unlike the class version there is no empty result. Every section
	 * heading is always written, even with no entries. An anonymous domain or range shows its
	 * blank-node label.
	 */
	public static String toInformation(OntProperty dataPropertyRef){
		String result = "<html><body>";
		result += "DataProperty:<u><b> "+dataPropertyRef.getModel().shortForm(dataPropertyRef.getURI())+"</b></u><br>\n";
        result += "<b>Domain(s):</b><br>\n";
        Iterator it = dataPropertyRef.listDomain();
        while (it.hasNext()) {
            // Domains and ranges are cast to OntResource rather than OntClass, since a range of a
            // datatype property can be a datatype, and they are rendered from toString. The
            // property lists below use getURI instead.
            OntResource d = (OntResource) it.next();
            result += "	&#160;&#160;&#160;&#160;"+d.getModel().shortForm(d.toString())+"<br>\n";
        }
        result += "<b>Range(s):</b><br>\n";
        it = dataPropertyRef.listRange(); 
        while (it.hasNext()) {
            OntResource d = (OntResource) it.next();
            result += "	&#160;&#160;&#160;&#160;"+d.getModel().shortForm(d.toString())+"<br>\n";
        }
        
        result += "<b>Subproperties:</b><br>\n";
        it = dataPropertyRef.listSubProperties();
        while (it.hasNext()) {
            OntProperty d = (OntProperty) it.next();
            result += "	&#160;&#160;&#160;&#160;"+d.getModel().shortForm(d.getURI())+"<br>\n";
        }
        result += "<b>SuperProperties:</b><br>\n";
        it = dataPropertyRef.listSuperProperties();
        while (it.hasNext()) {
            OntProperty d = (OntProperty) it.next();
            result += "	&#160;&#160;&#160;&#160;"+d.getModel().shortForm(d.getURI())+"<br>\n";
        }
        result += "<b>Equivalent properties:</b><br>\n";
        it = dataPropertyRef.listEquivalentProperties();
        while (it.hasNext()) {
            OntProperty d = (OntProperty) it.next();
            result += "	&#160;&#160;&#160;&#160;"+d.getModel().shortForm(d.getURI())+"<br>\n";
        }
        result += "<b>Inverse porperties:</b><br>\n";
        it = dataPropertyRef.listInverse();
        while (it.hasNext()) {
            OntProperty d = (OntProperty) it.next();
            result += "	&#160;&#160;&#160;&#160;"+d.getModel().shortForm(d.getURI())+"<br>\n";
        }
        // The four checks are independent, so a property may list several characteristics or none
        // under this heading.
        result += "<b>Property Characteristics:</b><br>\n";
    	if (dataPropertyRef.isFunctionalProperty()){
    		result += "	&#160;&#160;&#160;&#160;Functional<br>\n";
    	}
        if (dataPropertyRef.isInverseFunctionalProperty()){
        	result += "	&#160;&#160;&#160;&#160;InverseFunctional<br>\n";
        }
        if (dataPropertyRef.isTransitiveProperty()){
        	result += "	&#160;&#160;&#160;&#160;Transitive<br>\n";
        }
        if (dataPropertyRef.isSymmetricProperty()){
        	result += "	&#160;&#160;&#160;&#160;Symetric<br>\n";
        }
        return result;
	}
}
