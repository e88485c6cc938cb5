package org.melsanor.ore.util;

import com.hp.hpl.jena.util.Locator;
import com.hp.hpl.jena.util.LocatorURL;
import com.hp.hpl.jena.util.TypedStream;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.swing.JFrame;

import org.melsanor.ore.gui.LoadImportForm;

/**
 * Resolves ontology imports locally before the network: the CIM folder first, then the folder of
 * the last file chosen, then Jena's URL locator, and finally the user.
 */
public class CIMLocator implements Locator {

	JFrame frame;
	
	/**
	 * Constructor de la clase.
	 *
	 */
	public CIMLocator (JFrame frame){
		this.frame = frame;
	}
	
	/**
	 * Starts at the working directory; after the user picks a file it holds that file's folder, so
	 * later imports are looked for beside it.
	 */
	String lastLoad =  "./";
	
	public TypedStream open(String filenameOrURI) {
		
		// 1) Comprobación si el fichero está en el directorio CIM
		if(filenameOrURI.indexOf(Constants.CIM_NS_PREFIX)!=-1){
			String aux = filenameOrURI.substring(filenameOrURI.indexOf(Constants.CIM_NS_PREFIX)+Constants.CIM_NS_PREFIX.length());
			aux = Constants.CIM_URL_FOLDER+aux;
			try {
				FileInputStream fin = new FileInputStream(aux);
			    return new TypedStream (fin);
			} catch (FileNotFoundException e) {
			}
		}
		
		// 2) Comprobación del fichero en una ruta relativa al lugar de referencia 
		// de lastLoad
		String aux = filenameOrURI.substring(filenameOrURI.lastIndexOf("/")+1);
		aux = lastLoad + aux;
		
		try {
			FileInputStream fin = new FileInputStream(aux);
		    return new TypedStream (fin);
		} catch (FileNotFoundException e) {
			// Si no existe, se prueban las extensiones que se usan comúnmente.
			String aux2 = aux+".owl";
			
			try {
				FileInputStream fin = new FileInputStream(aux2);
			    return new TypedStream (fin);
			} catch (FileNotFoundException e1) {
				// Tried only after the ".owl" form, so "b" finds "b.owl" before "b.xml".
				String aux3 = aux+".xml";
				
				try {
					FileInputStream fin = new FileInputStream(aux3);
				    return new TypedStream (fin);
				} catch (FileNotFoundException e2) {
					// 3) Si no está en los dos casos anteriores se busca por ruta absoluta o 
					// URL de la biblioteca de Jena.
					LocatorURL l = new LocatorURL ();
				    TypedStream is = l.open(filenameOrURI);
				    // A null from the URL locator means it could not open the resource; the user
				    // is asked next.
				    if(is != null){
				    	return is;
				    }
				    
				    // 4) Si no está en ninguno de los casos anteriores se pregunta al usuario
				    // y se actualiza lastLoad con la nueva posibilidad.
					LoadImportForm loader = new LoadImportForm(filenameOrURI,frame);
					loader.getDialog().setVisible(true);
					if(loader.isAproved()){
					    String loadURI = loader.getUrlForLoad().getText();
					    
					    // Se actualiza lastLoad con una nueva posibilidad
				    	lastLoad = loadURI.substring("file:///".length());
				    	if(lastLoad.lastIndexOf("/")!=-1){
				    		lastLoad = lastLoad.substring(0,lastLoad.lastIndexOf("/")+1);
				    	}
				    	else{
				    		// With neither separator, lastLoad becomes empty and later names are
				    		// read relative to the working directory.
				    		lastLoad = lastLoad.substring(0,lastLoad.lastIndexOf("\\")+1);
				    	}
				    	
				    	try {
							return new TypedStream (new FileInputStream(loadURI.substring("file:///".length())));
						} catch (FileNotFoundException e3) {
							return null;
						}
					}
				}
			}
		}
		// Reached when the user cancels the dialog.
		return null;
	}	
		
	public String getName() {
		return ("CIM Locator");
	}
}
