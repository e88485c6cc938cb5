/*
 * Supplies the choices for the rule editor's combo boxes: which kinds of term may fill the
 * subject, predicate or object of an atom, plus XSD datatype names and builtin names. Every call
 * builds a new ArrayList of new instances in add order, so callers may change it freely. Term
 * lists shrink in basic mode (Behavior.isBasic) and grow when Constants.WORK_WITH_METAMODEL is
 * "ON", which lets classes and properties act as terms. getIndex then finds a term's entry in a
 * combo filled from these lists by class rather than by identity.
 */
package org.melsanor.ore.util;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComboBox;

import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.DataRangeTermItem;
import org.melsanor.ore.data.term.DifferentFromTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.SameAsTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.data.term.VariableTermItem;

public class ListFactory {

	/**
	 * Basic mode leaves out literal values. With the metamodel off, basic mode yields Variable,
	 * Individual and BuiltIn, and advanced mode adds Value before BuiltIn.
	 */
	public static Collection<TermItem> getPossibleTypesOfSujectTermItem(){
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new VariableTermItem());
		collection.add(new IndividualTermItem());
		if (!Behavior.isBasic) {
			collection.add(new ValueTermItem());
		}
		collection.add(new BuiltInTermItem());
		if (Constants.WORK_WITH_METAMODEL.equals("ON"))
		{
			collection.add(new ClassTermItem());
			collection.add(new ObjectPropertyTermItem());
			collection.add(new DataPropertyTermItem());
		}
		return collection;
	}
	
	/**
	 * Variable, individual, value and class are always offered; advanced mode adds data ranges,
	 * and the metamodel adds both property kinds.
	 */
	public static Collection<TermItem> getPossibleTypesOfObjectTermItem(){
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new VariableTermItem());
		collection.add(new IndividualTermItem());
		collection.add(new ValueTermItem());
		collection.add(new ClassTermItem());
		if (!Behavior.isBasic) {
			collection.add(new DataRangeTermItem());
		}
		if (Constants.WORK_WITH_METAMODEL.equals("ON"))
		{
			collection.add(new DataPropertyTermItem());
			collection.add(new ObjectPropertyTermItem());
		}
		return collection;
	}
	
	/**
	 * Object choices once the predicate is a data property: a variable or a literal value.
	 */
	public static Collection<TermItem> getPossibleTypesOfObjectTermItemIfDataProperty(){
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new VariableTermItem());
		collection.add(new ValueTermItem());
		return collection;
	}
	
	/**
	 * For an object property, the object is a variable or an individual.
	 */
	public static Collection<TermItem> getPossibleTypesOfObjectTermItemIfObjectProperty(){
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new VariableTermItem());
		collection.add(new IndividualTermItem());
		return collection;
	}
	
	/**
	 * For a type predicate, the object is a variable or a class.
	 */
	public static Collection<TermItem> getPossibleTypesOfObjectTermItemIfType(){
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new VariableTermItem());
		collection.add(new ClassTermItem());
		return collection;
	}
	
	/**
	 * Predicates are data properties, object properties or a type term. Advanced mode adds sameAs
	 * and differentFrom, and with the metamodel on a variable may stand as the predicate.
	 */
	public static Collection<TermItem> getPossibleTypesOfPredicateTermItem(){
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new DataPropertyTermItem());
		collection.add(new ObjectPropertyTermItem());
		collection.add(new RDFTypeItem());
		if (!Behavior.isBasic) {
			collection.add(new SameAsTermItem());
			collection.add(new DifferentFromTermItem());
		}
		if (Constants.WORK_WITH_METAMODEL.equals("ON"))
		{
			collection.add(new VariableTermItem());
		}
		return collection;
	}
	
	/**
	 * Matches on exact runtime class, so a fresh instance finds its kind but a subclass does not.
	 * It returns the first match or -1; for example, a ClassTermItem checked against a combo
	 * filled from getPossibleTypesOfObjectTermItemIfType gives 1.
	 */
	public static int getIndex(JComboBox cb, TermItem ti){
		for (int i = 0; i < cb.getItemCount(); i++)
			if (cb.getItemAt(i).getClass().equals(ti.getClass()))
				return i;
		return -1;
	}

	/**
	 * XSD datatype local names without a namespace prefix, in the fixed order added.
	 */
	public static Collection<String> getXSDSchemaDataTypes(){
		Collection<String> collection = new ArrayList<String>();
		
		collection.add("ENTITIES");
		collection.add("ENTITY");
		collection.add("ID");
		collection.add("IDREF");
		collection.add("IDREFS");
		collection.add("NCName");
		collection.add("NMTOKEN");
		collection.add("NOTATION");
		collection.add("Name");
		collection.add("QName");
		collection.add("anySimpleType");
		collection.add("anyType");
		collection.add("anyURI");
		collection.add("base64Binary");
		collection.add("boolean");
		collection.add("byte");
		collection.add("date");
		collection.add("dateTime");
		collection.add("decimal");
		collection.add("double");
		collection.add("duration");
		collection.add("float");
		collection.add("gDay");
		collection.add("gMonth");
		collection.add("gMonthDay");
		collection.add("gYear");
		collection.add("gYearMonth");
		collection.add("hexBinary");
		collection.add("int");
		collection.add("integer");
		collection.add("language");
		collection.add("long");
		collection.add("negativeInteger");
		collection.add("nonNegativeInteger");
		collection.add("nonPositiveInteger");
		collection.add("positiveInteger");
		collection.add("short");
		collection.add("string");
		collection.add("time");
		collection.add("token");
		collection.add("unsignedInt");
		collection.add("unsignedLong");
		
		return collection;
	}
	
	/**
	 * Six comparison builtins followed by makeIndividual and deleteIndividual.
	 */
	public static Collection<String> getBuiltIn(){
		Collection<String> collection = new ArrayList<String>();
		
		collection.add("equal");
		collection.add("notEqual");
		collection.add("lessThan");
		collection.add("lessThanOrEqual");
		collection.add("greaterThan");
		collection.add("greaterThanOrEqual");
		collection.add("makeIndividual");
		collection.add("deleteIndividual");
		
		return collection;
	}
}
