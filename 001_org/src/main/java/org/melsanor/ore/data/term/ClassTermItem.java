/*
 * Wraps a Jena ontology class as a rule term. The four persistent and reasoning renderings all
 * return the class URI and throw XMLSerializationException when no class is set, while the
 * abstract SWRL form and the reader form give the model's prefixed short form. Editing uses a
 * ClassPanel tree: fillDataFromInputPanel takes the selected node as the class, and
 * fillInputPanelFromData searches the tree for the class URI and selects it. The static
 * toInformation builds an HTML summary of any class.
 */
package org.melsanor.ore.data.term;

import com.hp.hpl.jena.ontology.ComplementClass;
import com.hp.hpl.jena.ontology.IntersectionClass;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.UnionClass;

import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.item.ontClass.ClassPanel;
import org.melsanor.ore.util.Util;

public class ClassTermItem extends TermItem{
	OntClass classRef = null;
	
	public String toPersistentSWRL() throws XMLSerializationException{
		if(getClassRef() == null)
			throw new XMLSerializationException("Class Term not initialized");
		return classRef.getURI();
	}

	public String toPersistentJena() throws XMLSerializationException{
		if(getClassRef() == null)
			throw new XMLSerializationException("Class Term not initialized");
		return classRef.getURI();
	}	


	/**
	 * Needs a class to be set, since it goes straight to getReaderForm without the null check the
	 * other renderings make.
	 */
	public String toAbstractSWRL(){
		return getReaderForm();
	}
	
	public String toReasoningSWRL()  throws XMLSerializationException{
		if(getClassRef() == null)
			throw new XMLSerializationException("Class Term not initialized");
		return classRef.getURI();
	}
	
	public String toReasoningJena()  throws XMLSerializationException{
		if(getClassRef() == null)
			throw new XMLSerializationException("Class Term not initialized");
		return classRef.getURI();
	}

	public JPanel provideVisualPanelForInput() {
		return new ClassPanel();
	}

	public void fillDataFromInputPanel(JPanel inputPanel) {
		ClassPanel classPanel = (ClassPanel)inputPanel;
		// With nothing selected the current class is kept, so a new item stays invalid. The
		// selected node must be an OntClass for the cast to succeed.
		if (classPanel.getListOfClass().getSelectionPath() != null){
			OntClass ontClass = (OntClass)classPanel.getListOfClass().getSelectionPath().getLastPathComponent();
			setClassRef(ontClass);
		}
	}

	public void fillInputPanelFromData(JPanel inputPanel) {
		ClassPanel cp = ((ClassPanel) inputPanel);
		JTree t = cp.getListOfClass();
		// The search starts from the root with a path holding only the root. When the URI is not
		// found, the tree's selection is left as it was. Requires a class to be set.
		TreePath select = Util.selectInArbol(classRef.getURI(), t.getModel().getRoot(),t.getModel(),  new TreePath(t.getModel().getRoot()));
		if (select != null){
			t.setSelectionPath(select);
			t.scrollPathToVisible(select);
		}
	}

	public String getReaderType() {
		return "Class";
	}

	public String getReaderForm() {
		// Jena's shortForm replaces a namespace that the model has a prefix for with that prefix.
		// With prefix p mapped to namespace N, the URI N followed by Person gives p:Person, and a
		// URI with no known prefix is returned whole.
		return getClassRef().getModel().shortForm(getClassRef().getURI());
	}

	public OntClass getClassRef() {
		return classRef;
	}

	public void setClassRef(OntClass classRef) {
		this.classRef = classRef;
	}	
	
	public Object clone() {
		ClassTermItem item = new ClassTermItem();
		// The copy refers to the same OntClass object as this item.
		item.setClassRef(getClassRef());
		return item;
	}

	public boolean isValid(){
		if(getClassRef() == null)
			return false;
		return true;
	}
	
	/**
	 * Builds HTML describing the class, or "" for null. Union, intersection and complement
	 * sections appear only when they apply; the equivalent and disjoint headings always appear,
	 * even with no entries. Anonymous classes (restrictions, unions...) show their blank-node label.
	 */
	public static String toInformation(OntClass classRef){
		if(classRef!=null){
			String result = "<html><body>";
			result += "CLASS:<u><b> "+classRef.getModel().shortForm(classRef.getURI())+"</b></u><br>\n";
			// The union, intersection and complement checks are independent, so each section that
			// applies is written, in that order.
			if(classRef.isUnionClass()){
				result += "<b>Class Union Of:</b><br>\n";
				UnionClass uc = classRef.asUnionClass();
				Iterator it = uc.listOperands();
				while (it.hasNext()) {
		            // The iterator is raw, so each operand is cast to OntClass.
		            OntClass c = (OntClass) it.next();
		            result += "	&#160;&#160;&#160;&#160;"+c.getModel().shortForm(c.toString())+"<br>\n";
		        }
			}
			if(classRef.isIntersectionClass()){
				result += "<b>Class Intersection Of:</b><br>\n";
				IntersectionClass ic = classRef.asIntersectionClass();
				Iterator it = ic.listOperands();
				while (it.hasNext()) {
		            OntClass c = (OntClass) it.next();
		            result += "	&#160;&#160;&#160;&#160;"+c.getModel().shortForm(c.toString())+"<br>\n";
		        }
			}
			if(classRef.isComplementClass()){
				result += "<b>Complement Of:</b><br>\n";
				ComplementClass cc = classRef.asComplementClass();
				Iterator it = cc.listOperands();
				while (it.hasNext()){
					OntClass c = (OntClass) it.next();
					result += "	&#160;&#160;&#160;&#160;"+c.getModel().shortForm(c.toString())+"<br>\n";
				}
			}
			result += "<b>Equivalent Classes:</b><br>\n";
			Iterator it = classRef.listEquivalentClasses();
			while (it.hasNext()) {
	            OntClass c = (OntClass) it.next();
	            result += "	&#160;&#160;&#160;&#160;"+c.getModel().shortForm(c.toString())+"<br>\n";
	        }
			result += "<b>Disjoint With:</b><br>\n";
			it = classRef.listDisjointWith();
			while (it.hasNext()) {
	            OntClass c = (OntClass) it.next();
	            result += "	&#160;&#160;&#160;&#160;"+c.getModel().shortForm(c.toString())+"<br>\n";
	        }
			return result;
		}
		else return "";
	}
}
