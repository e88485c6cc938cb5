/*
 * Builds a modal dialog for choosing a value from one of three sources: an ontology tree, a
 * literal (an XSD datatype list plus a value field), or a variable picked from a combo or typed as
 * a new name. $$$setupUI$$$ creates every widget and has to run before the constructor wires
 * models, renderers and listeners onto them. Touching any source's widgets selects that source's
 * radio button, so the chosen radio always follows the last source the user touched. The Accept
 * and Cancel actions get this form, and Accept also gets the caller's panel and parameter list;
 * they reach the widgets and dialog through the getters.
 */
package org.melsanor.ore.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import org.melsanor.ore.action.ontologyForm.BuiltInAcceptAction;
import org.melsanor.ore.action.ontologyForm.BuiltInCancelAction;
import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.gui.item.variable.VariableComboModel;
import org.melsanor.ore.gui.item.variable.VariableListCellRenderer;
import org.melsanor.ore.gui.onotologyForm.OntologyBuiltInCellRenderer;
import org.melsanor.ore.gui.onotologyForm.OntologyBuiltInTreeModel;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.Lists;

public class BuiltInOntologyForm {

    private JPanel mainPanel;
    private JTree OntologyTree;
    private JRadioButton ontologyBrowserRadioButton;
    private JRadioButton literalRadioButton;
    private JTextField valueField;
    private JRadioButton variableRadioButton;
    private JTextField variableField;
    private JButton acceptButton;
    private JButton cancelButton;
    /**
     * Modal dialog showing mainPanel, created in the constructor and exposed to the actions
     * through getVentanaPrincipal.
     */
    private JDialog ventanaPrincipal;
    private JList literalList;
    private JComboBox variableList;

    public static final int SUBJECT = 1;
    public static final int OBJECT = 2;
    public static final int PREDICATE = 3;

    private int type;

    /**
     * The panel must sit in a JDialog, because its root pane's parent is cast to JDialog to own
     * the new modal dialog; any other host throws ClassCastException.
     */
    public BuiltInOntologyForm(JPanel panel,ArrayList<TermItem> parameters) {
        $$$setupUI$$$();
        ventanaPrincipal = new JDialog((JDialog) panel.getRootPane().getParent(), "Ontology Brower", true);
        ventanaPrincipal.setContentPane(getMainPanel());
        getOntologyTree().setModel(new OntologyBuiltInTreeModel());
        getOntologyTree().setCellRenderer(new OntologyBuiltInCellRenderer());
        // The literal list shows the XSD schema datatypes from Lists, so the user picks a datatype
        // here and types the value in valueField.
        getLiteralList().setListData(Lists.getXSDSchemaDataTypes().toArray());
        getAcceptButton().addActionListener(new BuiltInAcceptAction(this,panel,parameters));
        getCancelButton().addActionListener(new BuiltInCancelAction(this));
        getOntologyTree().addTreeSelectionListener(new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent e) {
                ontologyBrowserRadioButton.setSelected(true);
            }
        });
        getLiteralList().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                literalRadioButton.setSelected(true);
            }
        });
        // Caret events fire on any caret move, including a click into the field, so just focusing
        // the value field selects the literal source.
        getValueField().addCaretListener(new CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                literalRadioButton.setSelected(true);
            }
        });
        // The variable name field stays disabled until the combo's new-variable entry is chosen.
        getVariableField().setEnabled(false);
        getVariableField().addCaretListener(new CaretListener() {
                                                @Override
                                                public void caretUpdate(CaretEvent e) {
                                                    variableRadioButton.setSelected(true);
                                                }
        });

        // The combo lists the Constants.NEW_VAR placeholder first, then every registered variable,
        // then variables used in this call's parameters that the collection lacks. Example: with x
        // registered and y not, parameters x and y give the placeholder, the registered variables
        // including x, and then y. Two parameters naming the same unregistered variable each add
        // their own entry.
        Collection<Variable> options = new ArrayList<Variable>();
        options.add(new Variable(Constants.NEW_VAR));
        options.addAll( VariableCollection.getVariableCollection().getVariables());
        Iterator it= parameters.iterator();
        while(it.hasNext()){
            TermItem term = (TermItem) it.next();
            if(term instanceof VariableTermItem)
            {
                if(VariableCollection.getVariableCollection().getVariableByName(((VariableTermItem)term).getVariableRef().getName())==null){
                    // getReaderForm of a variable term returns the variable's name, so the added
                    // entry carries the same name that was looked up.
                    options.add(new Variable(term.getReaderForm()));
                }
            }
        }
        variableList.setModel(new VariableComboModel(options));
        variableList.setRenderer(new VariableListCellRenderer());
        variableList.setEditable(false);
        // Clearing the selection means no SELECTED event fires until the user picks an entry, so
        // the variable radio stays off at start.
        variableList.setSelectedIndex(-1);
        getVariableList().addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // Deselection events also land here, so any change to the combo selects the
                // variable source, while the name field is updated only for a newly selected
                // Variable.
                variableRadioButton.setSelected(true);
                if(e.getStateChange()==ItemEvent.SELECTED && e.getItem() instanceof Variable){
                    Variable v = (Variable)e.getItem();
                    // Choosing the placeholder clears the field and enables it for typing a new
                    // name; choosing an existing variable copies its name and disables the field
                    // so the name cannot be edited.
                    if(v.getName().equals(Constants.NEW_VAR)){
                        variableField.setText("");
                        variableField.setEnabled(true);
                        variableField.setEditable(true);
                        variableField.requestFocus();
                    }else {
                        variableField.setText(v.getName());
                        variableField.setEnabled(false);
                    }

                    variableField.updateUI();
                }
            }
        });
        variableList.updateUI();
    }

    public JButton getAcceptButton() {
        return acceptButton;
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public int getType() {
        return type;
    }

    public JDialog getVentanaPrincipal() {
        return ventanaPrincipal;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    public JTree getOntologyTree() {
        return OntologyTree;
    }

    public JRadioButton getOntologyBrowserRadioButton() {
        return ontologyBrowserRadioButton;
    }

    public JRadioButton getLiteralRadioButton() {
        return literalRadioButton;
    }

    public JList getLiteralList() {
        return literalList;
    }

    public JTextField getValueField() {
        return valueField;
    }

    public JRadioButton getVariableRadioButton() {
        return variableRadioButton;
    }

    public JTextField getVariableField() {
        return variableField;
    }

    public JComboBox getVariableList() {
        return variableList;
    }


    /**
     * Method generated by IntelliJ IDEA GUI Designer
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        mainPanel = new JPanel();
        // Seven columns: the tree column, the two narrow middle columns and the wide value column,
        // with gaps between them. Thirteen rows alternate content and 4dlu gaps, and only row 3
        // grows. The tree spans columns 1 to 4 and rows 3 to 11, while the literal and variable
        // widgets use columns 5 to 7.
        mainPanel.setLayout(new FormLayout("fill:334px:grow,left:6dlu:noGrow,fill:73px:grow,left:4dlu:noGrow,fill:73px:noGrow,left:6dlu:noGrow,fill:228px:noGrow", "center:max(d;4px):noGrow,top:4dlu:noGrow,center:d:grow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
        final JScrollPane scrollPane1 = new JScrollPane();
        scrollPane1.setHorizontalScrollBarPolicy(32);
        scrollPane1.setVerticalScrollBarPolicy(22);
        mainPanel.add(scrollPane1, new CellConstraints(1, 3, 4, 9, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
        scrollPane1.setBorder(BorderFactory.createTitledBorder(null, "Ontology Browers", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        OntologyTree = new JTree();
        scrollPane1.setViewportView(OntologyTree);
        ontologyBrowserRadioButton = new JRadioButton();
        // The ontology source is selected by default, before any listener has fired.
        ontologyBrowserRadioButton.setSelected(true);
        ontologyBrowserRadioButton.setText("Ontology Browser");
        mainPanel.add(ontologyBrowserRadioButton, new CellConstraints(1, 1, 4, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        literalRadioButton = new JRadioButton();
        literalRadioButton.setText("Literal");
        mainPanel.add(literalRadioButton, new CellConstraints(5, 1, 3, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JScrollPane scrollPane2 = new JScrollPane();
        scrollPane2.setHorizontalScrollBarPolicy(32);
        scrollPane2.setVerticalScrollBarPolicy(22);
        mainPanel.add(scrollPane2, new CellConstraints(5, 3, 3, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
        literalList = new JList();
        scrollPane2.setViewportView(literalList);
        valueField = new JTextField();
        mainPanel.add(valueField, new CellConstraints(7, 5, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        variableRadioButton = new JRadioButton();
        variableRadioButton.setText("Variable");
        mainPanel.add(variableRadioButton, new CellConstraints(5, 7, 3, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        variableField = new JTextField();
        mainPanel.add(variableField, new CellConstraints(7, 9, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        variableList = new JComboBox();
        variableList.setEditable(false);
        mainPanel.add(variableList, new CellConstraints(5, 11, 3, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JLabel label1 = new JLabel();
        label1.setText("Literal Value");
        mainPanel.add(label1, new CellConstraints(5, 5, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JLabel label2 = new JLabel();
        label2.setText("New Variable");
        mainPanel.add(label2, new CellConstraints(5, 9, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        acceptButton = new JButton();
        acceptButton.setText("Accept");
        mainPanel.add(acceptButton, new CellConstraints(3, 13, 2, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        cancelButton = new JButton();
        cancelButton.setText("Cancel");
        mainPanel.add(cancelButton, new CellConstraints(5, 13, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        // The ButtonGroup keeps the three radios mutually exclusive, so each listener's
        // setSelected(true) also turns the other two off.
        final ButtonGroup buttonGroup1;
        buttonGroup1 = new ButtonGroup();
        buttonGroup1.add(ontologyBrowserRadioButton);
        buttonGroup1.add(literalRadioButton);
        buttonGroup1.add(variableRadioButton);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        // The same panel that getMainPanel returns and that the dialog uses as its content pane.
        return mainPanel;
    }
}
