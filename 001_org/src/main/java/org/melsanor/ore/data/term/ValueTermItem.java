/*
 * Represents a literal value with an optional XSD datatype name, entered through a ValuePanel's
 * type list and text field. The SWRL forms write an optional datatype attribute followed by '>'
 * and the value. The Jena forms write the value in single quotes with an optional '^^' datatype
 * suffix, and the persistent and reasoning forms are the same within each syntax. A null value
 * makes every machine form throw XMLSerializationException, while a null or blank type only leaves
 * out the datatype.
 */
package org.melsanor.ore.data.term;

import javax.swing.JPanel;

import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.item.value.ValuePanel;
import org.melsanor.ore.util.Constants;

public class ValueTermItem extends TermItem
{
    /**
     * Both fields start null; the type is optional, and the value is required for the item to be
     * valid.
     */
    String type = null;
    String  value = null;
    
    @Override
    public String toPersistentSWRL() throws XMLSerializationException
    {
        if (value == null)
            throw new XMLSerializationException("Not initialized");
        
        String composite = "";
        if(getType() != null && !getType().trim().equals("")){
            // With value "5" and type "int" this gives Constants.RDF_PREFIX + ":datatype=\"" +
            // Constants.XSD_NS + "#int\" >5"; with no type only ">5" remains.
            composite = Constants.RDF_PREFIX +":datatype=\"" + Constants.XSD_NS + "#" + getType() + "\" ";            
        }
        composite += ">" + getValue();
        
        return composite;
    }

    @Override
    public String toPersistentJena() throws XMLSerializationException
    {
        if (value == null)
            throw new XMLSerializationException("Not initialized");
        
        String composite = "";
        if(getType() != null && !getType().trim().equals("")){
            // With value "5" and type "int" the result is '5'^^ followed by Constants.XSD_NS,
            // "#int" and a trailing space; without a type it is just '5'.
            composite =  "'" + getValue() + "'" + "^^" + Constants.XSD_NS + "#" + getType() + " ";            
        }else{
            composite = "'" + getValue() + "'";     
        }
                        
        return composite;
    }
    
    @Override
    public JPanel provideVisualPanelForInput()
    {
        return new ValuePanel();
    }

    @Override
    public void fillDataFromInputPanel(JPanel inputPanel)
    {
        ValuePanel valuePanel = (ValuePanel)inputPanel;
        // Neither field is cleared here: if no type is selected or the text is blank, the earlier
        // value stays.
        if(valuePanel.getTypes().getSelectedIndex() != -1)
            type = (String)valuePanel.getTypes().getSelectedValue();
        
        if(valuePanel.getValue().getText() != null && !valuePanel.getValue().getText().trim().equals(""))
            value = valuePanel.getValue().getText();
        
    }

    @Override
    public String getReaderType()
    {
        return "Literal";
    }

    @Override
    public String getReaderForm()
    {
        // A null value prints as "null" inside the quotes.
        return "\"" + value + "\"";
    }

    @Override
    public void fillInputPanelFromData(JPanel inputPanel)
    {
        ValuePanel valuePanel = (ValuePanel)inputPanel;
        // Puts both stored fields back into the panel; passing true scrolls the list to the
        // selected type.
        valuePanel.getTypes().setSelectedValue(type, true);
        valuePanel.getValue().setText(value);
    }

    @Override
    public String toAbstractSWRL()
    {
        // With value 5 and type int, this gives "5"(int); without a type, just "5".
        return getReaderForm() + (getType() != null && !getType().trim().equals("") ? "(" + type +")" : "");
    }

    @Override
    public String toReasoningSWRL() throws XMLSerializationException
    {
        if (value == null)
            throw new XMLSerializationException("Not initialized");
        
        String composite = "";
        if(getType() != null && !getType().trim().equals("")){
            composite = Constants.RDF_PREFIX +":datatype=\"" + Constants.XSD_NS + "#" + getType() + "\" ";            
        }
        composite += ">" + getValue();
        
        return composite;
    }

    @Override
    public String toReasoningJena() throws XMLSerializationException
    {
        if (value == null)
            throw new XMLSerializationException("Not initialized");
        
        String composite = "";
        if(getType() != null && !getType().trim().equals("")){
            composite =  "'" + getValue() + "'" + "^^" + Constants.XSD_NS + "#" + getType() + " ";            
        }else{
            composite = "'" + getValue() + "'";     
        }
                        
        return composite;
    }
    
    @Override
    public Object clone(){
        ValueTermItem valueTermItem = new ValueTermItem();
        // Copies both strings; strings are immutable, so the clone is independent.
        valueTermItem.setType(getType());
        valueTermItem.setValue(getValue());
        return valueTermItem;
    }
    
    @Override
    public boolean isValid(){
        // Whitespace-only values count as invalid here, while the serializers reject only null.
        if(getValue() == null || getValue().trim().equals(""))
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

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

}
