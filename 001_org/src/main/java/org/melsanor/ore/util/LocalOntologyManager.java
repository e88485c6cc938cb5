package org.melsanor.ore.util;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;

/**
 * Clase que permite acceder y manejar los modelos de datos de la base de datos
 * de conocimiento con ontologías locales
 *
 */
public interface LocalOntologyManager{

	/**
	 * Permite borrar todo el contenido de la base de conocimiento.
	 */
	public void resetKB();
	
	/**
	 * Devuelve el modelo de datos de la base de datos que contiene toda la información.
	 * @return modelo de datos de la base de datos que contiene toda la información
	 */
	public OntModel getBaseModelWithImports();

	/**
	 * Devuelve el modelo de datos de la base de datos que contiene toda la información inferida
	 * por el bloque axiomatico.
	 * @return modelo de datos de la base de datos que contiene toda la información inferida
	 * por el bloque axiomatico.
	 */
	public OntModel getAxiomaticInferedModel();
	
	/**
	 * Devuelve el modelo de datos de la base de datos en el subnivel ontológico (Sin importar imports).
	 * @return modelo de datos de la base de datos en el subnivel ontológico
	 */
	public OntModel getBaseOntologyModel();
	
	
	/**
	 * Devuelve el modelo de datos que contiene, entre otras, las reglas añadidas en el proceso de creación.
	 * @return modelo de datos que contiene, entre otras, las reglas añadidas en el proceso de creación
	 */
	public Model getRuleDeductionModel();
	
	/**
	 * Actualiza el modelo de datos de la base de datos que contiene toda la información.
	 * @param model Nuevo modelo de datos de la base de datos que contiene toda la información
	 */
	public void updateBaseOntologyModel(OntModel model);
	
	/**
	 * Actualiza el modelo de datos de la base de datos que contiene toda la información inferida
	 * por el bloque axiomatico.
	 * @param model Nuevo modelo de datos de la base de datos que contiene toda la información inferida
	 * por el bloque axiomatico
	 */
	public void updateAxiomaticInferedModel(OntModel model);

	/**
	 * Actualiza el modelo de datos que contiene, entre otras, las reglas añadidas en el proceso de creación.
	 * @param model Nuevo modelo de datos de nivel de reglas
	 */
	public void updateRuleInferedModel(Model model);
	
	/**
	 * Añade una nueva ontología (fichero físico o URI dentro del espacio de nombre) al modelo ontológico
	 * modificando el modelo con un nuevo modelo ontológico completo (incluido imports si las hubiera).
	 * @param strLocation ruta donde se encuentra el fichero que contiene la ontología
	 */
	public void addBaseOntologyModel(String strLocation);

	/**
	 * Inicializa la base de datos con el modelo ontológico fijado por strLocation.
	 * @param strLocation ruta donde se encuentra el fichero que contiene la ontología
	 */
	public void initBaseOntologyModel(String strLocation);
	
}
