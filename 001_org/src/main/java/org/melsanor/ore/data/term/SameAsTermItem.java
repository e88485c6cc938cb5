/*
 * Represents the fixed "same as" relation between individuals: it has no state, is always valid
 * and uses a bold label as its input panel. Both Jena forms give the OWL sameAs property URI. Both
 * SWRL forms throw XMLSerializationException, so only the Jena path can serialize this term. The
 * reader and abstract forms are the text "sameAs()".
 */
package org.melsanor.ore.data.term;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.melsanor.ore.data.XMLSerializationException;

public class SameAsTermItem extends TermItem
{
    @Override
    public Object clone()
    {
        // There are no fields, so a new instance is an exact copy.
        return new SameAsTermItem();
    }

    @Override
    public boolean isValid()
    {
        return true;
    }

    @Override
    public String toPersistentSWRL() throws XMLSerializationException
    {
        throw new XMLSerializationException("Not supported");
    }

    @Override
    public String toPersistentJena() throws XMLSerializationException
    {
        return "http://www.w3.org/2002/07/owl#sameAs";
    }

    @Override
    public JPanel provideVisualPanelForInput()
    {
        JPanel panel = new JPanel(new GridBagLayout());
        JLabel label = new JLabel("<html><b><font size=\"5\">is same as</font></b></html>");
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
        return "Same";
    }

    @Override
    public String getReaderForm()
    {
        return "sameAs()";
    }

    @Override
    public void fillInputPanelFromData(JPanel inputPanel)
    {
    }
    
    public String toAbstractSWRL()
    {
        return getReaderForm();
    }

    public String toReasoningSWRL() throws XMLSerializationException
    {
        throw new XMLSerializationException("Not supported");
    }

    public String toReasoningJena() throws XMLSerializationException
    {
        return "http://www.w3.org/2002/07/owl#sameAs";
    }
}
