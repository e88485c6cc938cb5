/*
 * Declares five string renderings of a rule element: persistent and reasoning forms for SWRL and
 * Jena, plus abstract SWRL, each able to fail with XMLSerializationException.
 */
package org.melsanor.ore.data;

import java.io.Serializable;

public interface XMLSerializable extends Serializable{

    String toPersistentSWRL() throws XMLSerializationException;
    
    String toPersistentJena()  throws XMLSerializationException;

    String toAbstractSWRL() throws XMLSerializationException;

    String toReasoningSWRL()  throws XMLSerializationException;
    
    String toReasoningJena() throws XMLSerializationException;

}
