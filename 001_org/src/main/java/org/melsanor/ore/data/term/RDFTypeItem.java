/*
 * Represents the rdf:type ("is a") relation in a rule; it holds no data and is always valid. The
 * Jena forms and the abstract and reasoning SWRL forms all give Constants.RDF_PREFIX joined to
 * "type" with a colon, which is a prefixed name rather than a full URI. The persistent SWRL form
 * yields an empty string instead. The input panel is a bold "is a" label with nothing to read
 * back.
 */
package org.melsanor.ore.data.term;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.util.Constants;

public class RDFTypeItem extends TermItem
{

    @Override
    public Object clone()
    {
        // There are no fields, so a new instance is a full copy.
        return new RDFTypeItem();
    }

    @Override
    public boolean isValid()
    {
        return true;
    }

    @Override
    public String toPersistentSWRL() throws XMLSerializationException
    {
        // Unlike the other three forms, this one produces no text.
        return "";
    }

    @Override
    public String toPersistentJena() throws XMLSerializationException
    {
        return Constants.RDF_PREFIX + ":" + "type";
    }
    
    public String toAbstractSWRL()
    {
        return Constants.RDF_PREFIX + ":" + "type";
    }
    
    public String toReasoningSWRL() throws XMLSerializationException
    {
        return Constants.RDF_PREFIX + ":" + "type";
    }

    public String toReasoningJena() throws XMLSerializationException
    {
        return Constants.RDF_PREFIX + ":" + "type";
    }
    
    @Override
    public JPanel provideVisualPanelForInput()
    {
        JPanel panel = new JPanel(new GridBagLayout());
        JLabel label = new JLabel("<html><b><font size=\"5\">is a</font></b></html>");
        panel.add(label);
        return panel;
    }

    @Override
    public void fillDataFromInputPanel(JPanel inputPanel)
    {
        //don't interesh
    }

    @Override
    public String getReaderType()
    {
        return "Type";
    }

    @Override
    public String getReaderForm()
    {
        return "type";
    }

    @Override
    public void fillInputPanelFromData(JPanel inputPanel)
    {
    }

}
