/*
 * Holds the system's settings as public static fields: namespace prefixes and URIs, the CIM
 * namespace and its local folder, mode switches, the application name, and icon paths. Most fields
 * are not final, so any class can reassign them at run time and every later reader sees the new
 * value.
 */
package org.melsanor.ore.util;

import java.io.File;

/**
 * Clase donde se definen las constantes privadas del sistema que se podrían cambiar el comportamiento del sistema
 *
 */
public class Constants{
	
	public static String REMOTE = "OFF";
	
	public static String lastDirectory = ".";
	public static String SWRL_PREFIX = "swrl";
	public static String SWRLB_PREFIX = "swrlb";
	public static String RDF_PREFIX	= "rdf";
	public static String RDFS_PREFIX = "rdfs";
	public static String OWL_PREFIX = "owl";
	public static String XSD_PREFIX = "xsd";
	
	/**
	 * These two are final, unlike most fields here, so they cannot be reassigned.
	 */
	public final static String PELLET_SAME = "SAME";
	public final static String PELLET_DIFFERENT = "DIFFERENT";
	
	
	public static String SWRL_NS = "http://www.w3.org/2003/11/swrl#";
	public static String SWRLB_NS = "http://www.w3.org/2003/11/swrlb#";
	public static String RDF_NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
	public static String RDFS_NS = "http://www.w3.org/2000/01/rdf-schema#";
	public static String OWL_NS = "http://www.w3.org/2002/07/owl#";
	public static String XSD_NS = "http://www.w3.org/2001/XMLSchema";
	
	/**
	 * CIMLocator.open cuts everything after the first occurrence of this prefix and appends it to
	 * CIM_URL_FOLDER, so a URI made of this prefix plus core.owl is opened as
	 * ./vocabulary/cim/core.owl.
	 */
	public static String CIM_NS_PREFIX = "http://ants.dif.um.es/owl/";
	/**
	 * Relative path, resolved against the process working directory, not the location of the
	 * loaded ontology.
	 */
	public static String CIM_URL_FOLDER = "./vocabulary/cim/";
	
	public static String CIM_COMPLEMENT_OF_PREFIX_FOR_CLASS = "ComplementOf";
	
	public final static String RULE_ABTRACT_SEPARATOR = "->";
	public static String APPLICATION_NAME = "ORE (Ontology Rule Editor) v3.0 - University Of Murcia";
	
	public static String DEBUG = "ON"; // "ON" | "OFF"
	public static String OWN_DEFAULT_NAME = "http://www.um.es/ontology#";
	
	public static String WORK_WITH_METAMODEL = "OFF"; // "ON" | "OFF"
	
	/**
	 * Computed once, when the class is initialised, from the working directory; with working
	 * directory /work and separator '/', it becomes file:/work/./ont-policy.rdf.
	 */
	public static String METADATA_SEARCH_FILE = "file:" + new File(".").getAbsolutePath()
	+ File.separator + "ont-policy.rdf";
	public static String DATA_PROPERTY_ICON = "/icons/dataProperties.jpg";
	public static String OBJECT_PROPERTY_ICON = "/icons/objectProperties.jpg";
	public static String INDIVIDUAL_ICON = "/icons/individual.jpg";
	public static String CLASS_ICON = "/icons/classIcon.jpg";
	public static String VARIABLE_ICON = "/icons/variableIcon.jpg";
	public static String DEL_ICON = "/icons/delIcon.png";
	public static String UP_ARROW_ICON = "/icons/upArrowIcon.png";
	public static String DOWN_ARROW_ICON = "/icons/downArrowIcon.png";
	public static String NEXT_ICON = "/icons/nextIcon.png";
	
	public static String NEW_VAR = "New Var.";

}
