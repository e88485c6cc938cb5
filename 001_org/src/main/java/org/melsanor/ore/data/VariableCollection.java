package org.melsanor.ore.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;

/**
 * Singleton class that holds all the variables used in a rule  
 * 
 */
public class VariableCollection {
	/**
	 * Membership checks use contains(), so duplicates are detected by Variable's equals, not by
	 * name.
	 */
	Collection<Variable> variables  = new ArrayList<Variable>();
	Rule rule;
	
	/**
	 * One shared instance, created on first call to getVariableCollection().
	 */
	private static VariableCollection variableColection = null;
	
	public static  VariableCollection getVariableCollection(){
		if(variableColection == null)
			variableColection = new VariableCollection();
		return variableColection;
	}
	
	/**
	 * Keeps the instance and its rule; does nothing if getVariableCollection() has never been
	 * called.
	 */
	public static void reset(){
		if(variableColection!=null){
			// Clearing first also empties any list a caller got earlier from getVariables(); later
			// additions go to the new list, which that caller does not see.
			variableColection.variables.clear();
			variableColection.variables = new ArrayList<Variable>();
		}
	}
	
	private VariableCollection(){;}

	/**
	 * Compares the argument with variable names and returns the first match, or null when none
	 * matches.
	 */
	public Variable getVariableByName(String name) {
		for(Variable variable : variables){
			if(variable.getName().equals(name))
				return variable;
		}
		return null;
	}

	/**
	 * Returns the live collection, so changes made by the caller change this collection.
	 */
	public Collection<Variable> getVariables() {
		return variables;
	}
	
	/**
	 * Creates a new variable with the given name and adds it to the collection.
	 * @return the new variable
	 */
	public Variable addVarByName(String name){
		// No duplicate check: adding an existing name gives two entries, and lookups by name
		// return the first.
		Variable var = new Variable(name);
		variables.add(var);
		return var;
	}
	/**
	 * Add a variable based on a term
	 * @return true if a variable has been added and false otherwise
	 */
	public boolean addVar(Term t){
		// result reports only additions made in the branches below; built-in parameters added here
		// leave it false.
		Boolean result = false;
		if (t.getSuject() instanceof BuiltInTermItem){
			BuiltInTermItem termItem = (BuiltInTermItem)t.getSuject();
			Collection<TermItem> params = termItem.getParameters(); 
			Iterator<TermItem> it = params.iterator();
			while(it.hasNext()){
				TermItem ti = it.next();
				if ( (ti instanceof VariableTermItem) && !isVariableInCollection(((VariableTermItem)ti).getVariableRef())){
					variables.add(((VariableTermItem)ti).getVariableRef());
				}
			}
		}
		// Type assertion (variable rdf:type class): a variable with the same name already present
		// gets the class added to its types instead of a second entry. Returns true even when
		// nothing new is added to the list.
		if ((t.getSuject() instanceof VariableTermItem) && (t.getPredicate() instanceof RDFTypeItem) && (t.getObject() instanceof ClassTermItem)){
			Variable var = ((VariableTermItem)t.getSuject()).getVariableRef();
			Variable varInCollection = VariableCollection.getVariableCollection().getVariableByName(var.getName());
			TermItem ti = t.getObject();
			if(varInCollection == null){
				varInCollection = var;
				variables.add(varInCollection);
			}
			varInCollection.getTypes().add((ClassTermItem)ti);
			result = true;
		}else {
			// Otherwise each variable term found in subject, predicate or object position is added
			// once, checked by reference.
			if((t.getSuject() != null) && (t.getSuject() instanceof VariableTermItem) && !isVariableInCollection(((VariableTermItem)t.getSuject()).getVariableRef())){
				variables.add(((VariableTermItem)t.getSuject()).getVariableRef());
				result = true;
			}
			if((t.getPredicate() != null) && (t.getPredicate() instanceof VariableTermItem) && !isVariableInCollection(((VariableTermItem)t.getPredicate()).getVariableRef())){
				variables.add(((VariableTermItem)t.getPredicate()).getVariableRef());
				result = true;
			}
			if((t.getObject() != null) && (t.getObject() instanceof VariableTermItem) && !isVariableInCollection(((VariableTermItem)t.getObject()).getVariableRef())){
				variables.add(((VariableTermItem)t.getObject()).getVariableRef());
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Remove a variable based on a term
	 */
	public void removeVar(Term t){
		// Names of the variables this term mentions; each is then kept only if another term of the
		// rule still uses it.
		Collection<String> vars = new ArrayList<String>();
		if (t.getSuject() instanceof BuiltInTermItem){
			BuiltInTermItem termItem = (BuiltInTermItem)t.getSuject();
			Collection<TermItem> params = termItem.getParameters(); 
			Iterator<TermItem> it = params.iterator();
			while(it.hasNext()){
				TermItem ti = it.next();
				if ( (ti instanceof VariableTermItem)){
					vars.add(((VariableTermItem)ti).getVariableRef().getName());
				}
			}
		}else if ((t.getSuject() instanceof VariableTermItem) && (t.getPredicate() instanceof RDFTypeItem) && (t.getObject() instanceof ClassTermItem)){
			TermItem ti = t.getObject();
			Variable var = ((VariableTermItem)t.getSuject()).getVariableRef();
			// For a type assertion the class is taken off the variable's types before its use
			// count is checked. addVar put it on the kept variable of that name, so that one is used.
			if (getVariableByName(var.getName()) != null)
				var = getVariableByName(var.getName());
			var.getTypes().remove(ti);
			vars.add(var.getName());
		}else {
			if((t.getSuject() != null) && (t.getSuject() instanceof VariableTermItem)){
				vars.add(((VariableTermItem)t.getSuject()).getVariableRef().getName());
			}
			if((t.getObject() != null) && (t.getObject() instanceof VariableTermItem)){
				vars.add(((VariableTermItem)t.getObject()).getVariableRef().getName());
			}
			if((t.getPredicate() != null) && (t.getPredicate() instanceof VariableTermItem)){
				vars.add(((VariableTermItem)t.getPredicate()).getVariableRef().getName());
			}
		}
		
		//List of vars contains variables in the term that has been removed
		//We should check if this var is present in any other term and remove it 
		//if not.
		Iterator<String> it = vars.iterator();
		while(it.hasNext()){
			String varName = it.next();
			//First we check the number of vars with name as VarName minus the current one
			//if it is 0 after substraction then this vars should be removed	
			if((countNumberOfVaribleByName(varName, t) == 0)){
					variables.remove(getVariable(varName));
			}
		}
	}
	
	/**
	 * Matches only parameters whose reader form equals the given name.
	 */
	private int countNumberOfVariableInBuiltIn(BuiltInTermItem t, String name){
		int count = 0;
		Iterator<TermItem> it = t.getParameters().iterator();
		while(it.hasNext()){
			TermItem ti = it.next();
			if((ti instanceof VariableTermItem) && ti.getReaderForm().equals(name)){
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Calculates the number of times a var name appears in a Rule given a term of the rule to be removed 
	 * @param t Term of the rule to be excluded from the count 
	 * @return The number of times the var name appears in a Rule
	 */
	private int countNumberOfVaribleByName(String name, Term t){
		// The excluded term is skipped by equals(). Built-in parameters are counted in antecedents
		// only, not in consequents.
		int count = 0;
		Iterator<Term> it = rule.getAntecedents().iterator();
		while(it.hasNext()){
			Term term = it.next();
			if(term.equals(t))
				continue;
			if(term.getSuject() instanceof BuiltInTermItem)
				count += countNumberOfVariableInBuiltIn((BuiltInTermItem)term.getSuject(), name);
			if(term.getObject() instanceof VariableTermItem && term.getObject().getReaderForm().equals(name)){
				count++;
			}
			if(term.getSuject() instanceof VariableTermItem && term.getSuject().getReaderForm().equals(name)){
				count++;
			}
			if(term.getPredicate() instanceof VariableTermItem && term.getPredicate().getReaderForm().equals(name)){
				count++;
			}
		}
		it = rule.getConsecuents().iterator();
		while(it.hasNext()){
			Term term = it.next();
			if(term.equals(t))
				continue;
			if(term.getObject() instanceof VariableTermItem && term.getObject().getReaderForm().equals(name)){
				count++;
			}
			if(term.getSuject() instanceof VariableTermItem && term.getSuject().getReaderForm().equals(name)){
				count++;
			}
			if(term.getPredicate() instanceof VariableTermItem && term.getPredicate().getReaderForm().equals(name)){
				count++;
			}
		}
		return count;
	}
	
	
	/**
	 * Initializes the collection from the terms of the given rule
	 * 
	 */
	public void initVariblesFromRule(Rule r){
		// Clears the live list in place and binds the rule that later removals count against.
		variables.clear();
		rule = r;
		List list = new LinkedList();
		// Antecedents are read before consequents, so the first term that mentions a variable
		// supplies the object kept in the list.
		list.addAll(r.getAntecedents());
		list.addAll(r.getConsecuents());
		Iterator it = list.iterator();
		while(it.hasNext()){
			Term term = ((Term)it.next());
			addVar(term);
		}
	}
	
	public Variable getVariable(String name){
		Iterator<Variable> it = variables.iterator();
		while(it.hasNext()){
			Variable v = it.next();
			if(v.getName().equals(name))
				return v;
		}
		return null;
	}

	
	public boolean isVariableInCollection(Variable var){
		return (getVariables().contains(var));
	}

	public Rule getRule() {
		return rule;
	}

	public void setRule(Rule rule) {
		this.rule = rule;
	}
}
