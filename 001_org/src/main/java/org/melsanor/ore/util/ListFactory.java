package org.melsanor.ore.util;

import java.util.ArrayList;
import java.util.Collection;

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

/**
 * Clase que proporciona los contenidos de las listas.
 *
 */
public class ListFactory {
	
	/**
	 * Lista de objetos que pueden ser sujetos
	 * @return lista de objetos que pueden ser uno de los posibles sujetos
	 */
	public static Collection<TermItem> getPossibleTypesOfSujectTermItem(){
		// A new list and new items on every call, so callers may change them. Insertion order is
		// the order returned.
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new VariableTermItem());
		collection.add(new IndividualTermItem());
		collection.add(new ValueTermItem());
		collection.add(new BuiltInTermItem());
		// Classes and properties become subjects only in metamodel mode.
		if(Constants.WORK_WITH_METAMODEL.equals("ON")){
			collection.add(new ClassTermItem());
			collection.add(new ObjectPropertyTermItem());
			collection.add(new DataPropertyTermItem());
		}
		
		return collection;
	}
	
	
	/**
	 * Lista de objetos que pueden ser el objeto
	 * @return lista de objetos que pueden ser el objeto
	 */
	public static Collection<TermItem> getPossibleTypesOfObjectTermItem(){
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new VariableTermItem());
		collection.add(new IndividualTermItem());
		collection.add(new ValueTermItem());
		// Classes and data ranges are always offered as objects. Properties are added only in
		// metamodel mode.
		collection.add(new ClassTermItem());
		collection.add(new DataRangeTermItem());
		if(Constants.WORK_WITH_METAMODEL.equals("ON")){
			collection.add(new DataPropertyTermItem());
			collection.add(new ObjectPropertyTermItem());
		}
		return collection;
	}
	
	/**
	 * Lista de objetos que pueden ser el predicado
	 * @return lista de objetos que pueden ser el predicado
	 */
	public static Collection<TermItem> getPossibleTypesOfPredicateTermItem(){
		Collection<TermItem> collection = new ArrayList<TermItem>();
		collection.add(new DataPropertyTermItem());
		collection.add(new ObjectPropertyTermItem());
		collection.add(new RDFTypeItem());
		collection.add(new SameAsTermItem());
		collection.add(new DifferentFromTermItem());
		if(Constants.WORK_WITH_METAMODEL.equals("ON")){
			// A variable in predicate position is allowed only in metamodel mode.
			collection.add(new VariableTermItem());
		}
		
		return collection;
	}
	
	/**
	 * XSD datatype local names without the "xsd" prefix. Holds the same entries as
	 * Lists.getXSDSchemaDataTypes, and editing one does not change the other.
	 */
	public static Collection<String> getXSDSchemaDataTypes(){
		Collection<String> collection = new ArrayList<String>();
		
		collection.add("ENTITIES");
		collection.add("ENTITY");
		collection.add("ID");
		collection.add("IDREF");
		collection.add("IDREFS");
		collection.add("NCName");
		collection.add("NMToken");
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
		collection.add("gMonthYear");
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
	 * Built-in local names without the "swrlb" prefix. Holds the same entries as Lists.getBuiltIn,
	 * and each list is kept separately.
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
