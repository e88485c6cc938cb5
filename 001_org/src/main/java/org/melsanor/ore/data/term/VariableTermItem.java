/*
 * Represents a rule term that refers to a Variable and renders it as text: the SWRL forms prefix
 * the name with Constants.SWRL_NS, while the Jena and abstract forms prefix it with "?". Input
 * arrives from a VariablePanel through fillDataFromInputPanel, which reuses a variable found by
 * name in the shared VariableCollection or else makes a new one. fillInputPanelFromData goes the
 * other way, selecting the stored variable in the panel's combo. The rendering methods dereference
 * variableRef without a null check, so a variable must be set before any of them is called.
 */
package org.melsanor.ore.data.term;

import java.util.Iterator;

import javax.swing.JPanel;

import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.gui.item.variable.VariablePanel;
import org.melsanor.ore.util.Constants;

public class VariableTermItem extends TermItem {

    /**
     * Stays null until fillDataFromInputPanel gets non-blank text or setVariableRef is called;
     * isValid reports false while it is null.
     */
    Variable variableRef = null;

    @Override
    public String toPersistentSWRL() throws XMLSerializationException {
        return Constants.SWRL_NS + variableRef.getName();
    }

    @Override
    public String toPersistentJena() throws XMLSerializationException {
        return "?" + variableRef.getName();
    }

    @Override
    public JPanel provideVisualPanelForInput() {
        return new VariablePanel();
    }

    public JPanel provideVisualPanel() {
        return new VariablePanel();
    }

    @Override
    public void fillDataFromInputPanel(JPanel inputPanel) {
        VariablePanel variablePanel = (VariablePanel) inputPanel;
        // Blank or whitespace-only input leaves any existing variableRef in place rather than
        // clearing it.
        if (!variablePanel.getField().getText().trim().equals("")) {
            variableRef = VariableCollection.getVariableCollection().getVariableByName(variablePanel.getField().getText());
            // A name not found in the collection gets a fresh Variable, which this method does not
            // add to the collection.
            if (variableRef == null){
                variableRef = new Variable(variablePanel.getField().getText());
            }
        }
    }

    @Override
    public String getReaderType() {
        return "Variable";
    }

    @Override
    public String getReaderForm() {
        return variableRef.getName();
    }

    @Override
    public void fillInputPanelFromData(JPanel inputPanel) {
        // Any other panel type is ignored and nothing is selected.
        if (inputPanel instanceof VariablePanel) {
            VariablePanel vp = (VariablePanel) inputPanel;
            vp.getVariableCombo().setSelectedItem(variableRef);
        }
    }

    @Override
    public String toAbstractSWRL() {
        // For a variable named x this gives "?x", the same text as toPersistentJena.
        return "?" + getReaderForm();
    }



    @Override
    public String toReasoningSWRL() throws XMLSerializationException {
        return Constants.SWRL_NS + variableRef.getName();
    }

    @Override
    public String toReasoningJena() throws XMLSerializationException {
        return "?" + variableRef.getName();
    }

    @Override
    public Object clone() {
        // The copy gets a cloned Variable, so renaming one term's variable leaves the other alone;
        // when variableRef is null, or cloning fails, the copy has no variable.
        VariableTermItem v = new VariableTermItem();
        try {
            if (variableRef != null) {
                // Passing through setVariableRef also strips any prefix up to '#' from the cloned
                // name.
                v.setVariableRef((Variable) variableRef.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Not empty not null
     */
    @Override
    public boolean isValid() {
        if (variableRef == null) {
            return false;
        }
        if (variableRef.getName().trim().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Builds an HTML report of the variable's name and types.
     */
    public static String toInformation(Variable variable) {
        String result = "<html><body>";
        result = result + "Variable:<u><b> " + variable.getName() + "</b></u><br>\n";
        result = result + "<b>Types:</b><br>\n";
        // Each type is cast to ClassTermItem and adds one indented line, so a variable with types
        // A and B gives two lines under "Types:".
        Iterator it = variable.getTypes().iterator();
        while (it.hasNext()) {
            ClassTermItem cti = (ClassTermItem) it.next();
            result = result + "\t&#160;&#160;&#160;&#160;" + cti.getReaderForm() + "<br>\n";
        }
        result = result + "</body></html>";
        return result;
    }


    public Variable getVariableRef() {
        return variableRef;
    }

    public void setVariableRef(Variable variableRef) {
        // This renames the Variable that is passed in: "ns#x" becomes "x", and a name with no '#'
        // gives indexOf -1, so substring(0) keeps it whole.
        String name = variableRef.getName();
        variableRef.setName(name.substring(name.indexOf("#") + 1));
        this.variableRef = variableRef;
    }
}
