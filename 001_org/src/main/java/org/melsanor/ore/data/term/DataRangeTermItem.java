/*
 * Represents an XSD datatype term chosen by name from the list in a DataRangePanel.
 * fillDataFromInputPanel copies the selected list entry into type. Each serializer puts
 * Constants.XSD_NS and '#' in front of that name, and the abstract form is the bare name. All four
 * machine forms share one guard: a null or blank type raises XMLSerializationException. That is
 * the same condition under which isValid reports false, so isValid can be checked before
 * serializing.
 */
package org.melsanor.ore.data.term;

import javax.swing.JPanel;

import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.item.dataRange.DataRangePanel;
import org.melsanor.ore.util.Constants;

public class DataRangeTermItem extends TermItem
{
    /**
     * Datatype local name; it is null until set, so a new item starts out invalid.
     */
    String type;
    
    @Override
    public String toPersistentSWRL() throws XMLSerializationException
    {
        if (getType() == null || getType().trim().equals(""))
            throw new XMLSerializationException("Not supported");
        
        // With type "int" the result is Constants.XSD_NS followed by "#int".
        return Constants.XSD_NS + "#" + type;
    }

    @Override
    public String toPersistentJena() throws XMLSerializationException
    {
        if (getType() == null || getType().trim().equals(""))
            throw new XMLSerializationException("Not supported");
        
        return Constants.XSD_NS + "#" + type;
    }

    public JPanel provideVisualPanelForInput()
    {
        return new DataRangePanel();
    }

    public void fillDataFromInputPanel(JPanel inputPanel)
    {
        DataRangePanel dataRangePanel = (DataRangePanel) inputPanel;
        // Index -1 means nothing is selected; in that case the earlier type is kept rather than
        // cleared.
        if (dataRangePanel.getTypes().getSelectedIndex() != -1)
            setType((String) dataRangePanel.getTypes().getSelectedValue());
    }

    public String getReaderType()
    {
        return "Data Range";
    }

    public String getReaderForm()
    {
        // Returns null when no type is set, and toAbstractSWRL passes that null on.
        return type;
    }

    public void fillInputPanelFromData(JPanel inputPanel)
    {
       
    }

    public String toAbstractSWRL()
    {
        return getReaderForm();
    }

    public String toReasoningSWRL() throws XMLSerializationException
    {
        if (getType() == null || getType().trim().equals(""))
            throw new XMLSerializationException("Not supported");
        
        return Constants.XSD_NS + "#" + type;
    }

    public String toReasoningJena() throws XMLSerializationException
    {
        if (getType() == null || getType().trim().equals(""))
            throw new XMLSerializationException("Not supported");
        
        return Constants.XSD_NS + "#" + type;
    }

    @Override
    public Object clone()
    {
        DataRangeTermItem dataRangeTermItem = new DataRangeTermItem();
        // Copies only the type string; strings are immutable, so the clone is independent of this
        // item.
        dataRangeTermItem.setType(getType());
        return dataRangeTermItem;
    }

    @Override
    public boolean isValid()
    {
        if (getType() == null || getType().trim().equals(""))
            return false;
        else
            return true;
    }
    
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

}
