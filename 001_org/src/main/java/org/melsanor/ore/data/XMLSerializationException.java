/*
 * Checked exception carrying only a message, thrown when a term cannot be rendered.
 */
package org.melsanor.ore.data;

@SuppressWarnings("serial")
public class XMLSerializationException extends Exception{


	public XMLSerializationException(String message){
		super(message);
	}

}
