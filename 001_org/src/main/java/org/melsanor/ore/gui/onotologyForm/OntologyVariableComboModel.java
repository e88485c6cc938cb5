/*
 * Combo box model listing the variables available to one rule. It starts from the declared
 * variables of the global RuleCollection and adds each variable that appears as object, subject or
 * predicate in the rule's antecedent and consequent terms. The list is rebuilt on every getSize
 * and getElementAt call, so it follows the rule's current terms. The selection is stored
 * separately and never checked against the list.
 */
package org.melsanor.ore.gui.onotologyForm;

import java.util.Collection;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;

public class OntologyVariableComboModel implements ComboBoxModel {

	Object selected;
	
	Rule rule;
	
	public OntologyVariableComboModel(Rule r){
		rule = r;
	}
	
	public void setSelectedItem(Object anItem) {
		selected = anItem;

	}

	public Object getSelectedItem() {
		return selected;
	}

	/**
	 * A variable is added only if no element already equals it. For example, ?x used in two
	 * antecedents and one consequent gives one new entry, and none if it was already declared. The
	 * additions go into the collection returned by getDeclaredVariables itself.
	 */
	Collection<Variable> getDeclaredVars(Rule r){
		Collection<Variable> var = 
			RuleCollection.getRuleCollection().getDeclaredVariables();
		for(Term term : r.getAntecedents()){
			if(term.getObject() instanceof VariableTermItem){
				VariableTermItem variableTermItem = 
					(VariableTermItem)term.getObject();
				boolean insert = true;
				for(Variable v:var){
					if(v.equals(variableTermItem.getVariableRef())){
						insert = false;
					}
				}
				if(insert){
					var.add(variableTermItem.getVariableRef());
				}
			}
			if(term.getSuject() instanceof VariableTermItem){
				VariableTermItem variableTermItem = 
					(VariableTermItem)term.getSuject();
				boolean insert = true;
				for(Variable v:var){
					if(v.equals(variableTermItem.getVariableRef())){
						insert = false;
					}
				}
				if(insert){
					var.add(variableTermItem.getVariableRef());
				}
			}
			if(term.getPredicate() instanceof VariableTermItem){
				VariableTermItem variableTermItem = 
					(VariableTermItem)term.getPredicate();
				boolean insert = true;
				for(Variable v:var){
					if(v.equals(variableTermItem.getVariableRef())){
						insert = false;
					}
				}
				if(insert){
					var.add(variableTermItem.getVariableRef());	
				}
			}
		}
		
		// Consequent terms pass through the same three checks as the antecedents.
		for(Term term : r.getConsecuents()){
			if(term.getObject() instanceof VariableTermItem){
				VariableTermItem variableTermItem = 
					(VariableTermItem)term.getObject();
				boolean insert = true;
				for(Variable v:var){
					if(v.equals(variableTermItem.getVariableRef())){
						insert = false;
					}
				}
				if(insert){
					var.add(variableTermItem.getVariableRef());
				}
			}
			if(term.getSuject() instanceof VariableTermItem){
				VariableTermItem variableTermItem = 
					(VariableTermItem)term.getSuject();
				boolean insert = true;
				for(Variable v:var){
					if(v.equals(variableTermItem.getVariableRef())){
						insert = false;
					}
				}
				if(insert){
					var.add(variableTermItem.getVariableRef());
				}
			}
			if(term.getPredicate() instanceof VariableTermItem){
				VariableTermItem variableTermItem = 
					(VariableTermItem)term.getPredicate();
				boolean insert = true;
				for(Variable v:var){
					if(v.equals(variableTermItem.getVariableRef())){
						insert = false;
					}
				}
				if(insert){
					var.add(variableTermItem.getVariableRef());
				}
			}
		}
		return var;
	}
	
	/**
	 * Rebuilds the whole collection just to count it.
	 */
	public int getSize() {
		Collection<Variable> var = getDeclaredVars(rule);
		return var.size();
	}

	/**
	 * Indexes into toArray of a newly built collection, so the order follows that collection's
	 * iteration order. An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
	 */
	public Object getElementAt(int index) {
		Collection<Variable> var = getDeclaredVars(rule);
		return var.toArray()[index];
	}

	/**
	 * Listeners are not stored, so a combo box using this model is not notified when variables
	 * change.
	 */
	public void addListDataListener(ListDataListener l) {
		

	}

	public void removeListDataListener(ListDataListener l) {
		
	}

}
