/*
 * Represents the fixed "different from" relation between individuals. It holds no data, so every
 * instance is interchangeable and always valid. Both Jena forms give the OWL differentFrom
 * property URI, while both SWRL forms throw XMLSerializationException, so callers must be ready
 * for that exception. The input panel is only a bold label with nothing to read back.
 */
package org.melsanor.ore.data.term;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.melsanor.ore.data.XMLSerializationException;

public class DifferentFromTermItem extends TermItem
{
    @Override
    public Object clone()
    {
        // There is no state to copy, so a new instance is a full copy.
        return new DifferentFromTermItem();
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
        return "http://www.w3.org/2002/07/owl#differentFrom";
    }
    
    public String toAbstractSWRL()
    {
        // Returns the reader form "differentFrom()", since no separate abstract text is defined.
        return getReaderForm();
    }

    public String toReasoningSWRL() throws XMLSerializationException
    {
        throw new XMLSerializationException("Not supported");
    }

    public String toReasoningJena() throws XMLSerializationException
    {
        return "http://www.w3.org/2002/07/owl#differentFrom";
    }

    @Override
    public JPanel provideVisualPanelForInput()
    {
        JPanel panel = new JPanel(new GridBagLayout());
        JLabel label = new JLabel("<html><b><font size=\"5\">is different from</font></b></html>");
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
        return "Different";
    }

    @Override
    public String getReaderForm()
    {
        return "differentFrom()";
    }

    @Override
    public void fillInputPanelFromData(JPanel inputPanel)
    {
    }

}
