/*
 * Holds a built-in's name and its parameter terms, and renders them for rule output. The
 * persistent and reasoning SWRL forms put the SWRLB namespace before the name, and the Jena forms
 * give the bare name. Only the abstract SWRL form includes the parameters, each rendered through
 * its own toAbstractSWRL. Editing goes through a BuiltInPanel: provideVisualPanelForInput creates
 * it, fillInputPanelFromData loads the name and parameters into it, and fillDataFromInputPanel
 * reads them back.
 */
package org.melsanor.ore.data.term;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.item.builtin.BuiltInPanel;
import org.melsanor.ore.util.Constants;

public class BuiltInTermItem extends TermItem{
	String builtinName;
	ArrayList<TermItem> additionalParameters = new ArrayList<TermItem>();

	public String getBuiltinName() {
		return builtinName;
	}

	public void setBuiltinName(String builtinName) {
		this.builtinName = builtinName;
	}

	public ArrayList<TermItem> getParameters() {
		return additionalParameters;
	}

	public void setAdditionalParameters(
			ArrayList<TermItem> additionalParameters) {
		this.additionalParameters = additionalParameters;
	}

	public Object clone() {
		BuiltInTermItem builtInTermItem = new BuiltInTermItem();
		builtInTermItem.setBuiltinName(getBuiltinName());
		// ArrayList.clone is shallow, so the copy gets its own list but shares the same parameter
		// TermItem objects with this one.
		builtInTermItem.setAdditionalParameters((ArrayList<TermItem>)getParameters().clone());
		return builtInTermItem;
	}
	
	/**
	 * Only the name is checked; a built-in with no parameters still counts as valid.
	 */
	public boolean isValid(){
		if((builtinName != null) && !(builtinName.equals("")))
			return true;
		return false;
	}

	/**
	 * Returns the URI of the Built In Element in the SWRLB namespace
	 */
	public String toPersistentSWRL()throws XMLSerializationException{
		return Constants.SWRLB_NS+builtinName;
	}
	
	public String toPersistentJena() throws XMLSerializationException{
		return builtinName;
	}

	/**
	 * Print the string representation of the built in element in Abstract SWRL syntax,
	 * of the form prefix:name(param1, param2)
	 */
	public String toAbstractSWRL() throws XMLSerializationException {
		String result = Constants.SWRLB_PREFIX+":"+builtinName+"(";
		Iterator<TermItem> it =  additionalParameters.iterator();
		while(it.hasNext()){
			TermItem ti = it.next();
			result += ti.toAbstractSWRL()+", ";
		}
		// Each parameter is followed by ", ", so the last occurrence is always the trailing
		// separator. Parameters rendering as a and b give "prefix:name(a, b, ", which is cut to
		// "prefix:name(a, b" before the closing parenthesis is added. With no parameters
		// lastIndexOf returns -1 and the result is "prefix:name()".
		int end = result.lastIndexOf(", ");
		if (end >= 0)
			result = result.substring(0,end);
		result = result+")";
		return result;
	}


    public String toReasoningSWRL()throws XMLSerializationException {
        return Constants.SWRLB_NS+builtinName;
    }

    public String toReasoningJena()throws XMLSerializationException {
        return builtinName;
    }

	public JPanel provideVisualPanelForInput() {
		return new BuiltInPanel();
	}
	
	public void fillDataFromInputPanel(JPanel inputPanel) {
		BuiltInPanel panel = (BuiltInPanel)inputPanel;
		builtinName = panel.getValue().getText();
		/*Set the list of Parameters*/
		additionalParameters = panel.getAdditionalParameters();
	}

	public String getReaderType() {
		return "Built In";
	}

	/**
	 * Always shows empty parentheses; the parameters appear only in toAbstractSWRL.
	 */
	public String getReaderForm() {
		return Constants.SWRLB_PREFIX+":"+builtinName+"()";
	}

	public void fillInputPanelFromData(JPanel inputPanel) {
		BuiltInPanel bip = ((BuiltInPanel)inputPanel);
		// The panel's list is cleared first so that parameters from an earlier edit are not kept
		// alongside the copied ones.
		bip.getAdditionalParameters().clear();
		bip.getValue().setText(builtinName);
		bip.getTypes().setSelectedValue(builtinName, true);		
		bip.copyParametersFrom(additionalParameters);
		((BuiltInPanel)inputPanel).getAdditionalTableParameters().updateUI();
		inputPanel.updateUI();
	}
	
}
