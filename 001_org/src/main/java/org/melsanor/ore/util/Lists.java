/*
 * Supplies fixed lists of names: comparison and individual built-ins, and XML Schema datatype
 * local names. Each call builds and returns a new ArrayList, so a caller may add or remove entries
 * without affecting later calls or other callers.
 */
package org.melsanor.ore.util;

import java.util.ArrayList;
import java.util.Collection;

public class Lists {
	
	/**
	 * Returns the eight names as bare local names, with no namespace or prefix attached, in
	 * insertion order.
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
	
	/**
	 * Returns 42 bare datatype local names with no namespace, in ASCII order, so uppercase names
	 * such as ENTITIES come before lowercase ones such as anyURI.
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
}
