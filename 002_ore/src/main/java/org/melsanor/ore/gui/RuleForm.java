package org.melsanor.ore.gui;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.melsanor.ore.action.rule.ResetActionListener;
import org.melsanor.ore.action.rule.ToObjectAction;
import org.melsanor.ore.action.rule.ToPredicateAction;
import org.melsanor.ore.action.rule.antecedentsConsequents.AntecedentMouseListener;
import org.melsanor.ore.action.rule.antecedentsConsequents.ConsequentMouseListener;
import org.melsanor.ore.action.rule.form.AddToConsecuentOrAntecedentAction;
import org.melsanor.ore.action.rule.form.CancelCreationRule;
import org.melsanor.ore.action.rule.form.ComboChangeListener;
import org.melsanor.ore.action.rule.form.ComboObjectChangeListener;
import org.melsanor.ore.action.rule.form.ComboPredicateChangeListener;
import org.melsanor.ore.action.rule.form.CommitCreationRule;
import org.melsanor.ore.action.rule.form.CommitModificationRule;
import org.melsanor.ore.action.rule.form.DataPropertyCheckBoxAction;
import org.melsanor.ore.action.rule.form.DownTermAction;
import org.melsanor.ore.action.rule.form.IndividualCheckBoxAction;
import org.melsanor.ore.action.rule.form.ObjectPropertyCheckBoxAction;
import org.melsanor.ore.action.rule.form.ResetKeyListener;
import org.melsanor.ore.action.rule.form.TermDeleteAction;
import org.melsanor.ore.action.rule.form.TermEditAction;
import org.melsanor.ore.action.rule.form.UpTermAction;
import org.melsanor.ore.action.rule.listBrowser.DataPropertyListMouseListener;
import org.melsanor.ore.action.rule.listBrowser.InstanceListMouseListener;
import org.melsanor.ore.action.rule.listBrowser.ObjectPropertyListMouseListener;
import org.melsanor.ore.action.rule.listBrowser.OntologyBrowserChangeListener;
import org.melsanor.ore.action.rule.listBrowser.OntologyTreeMouseListener;
import org.melsanor.ore.action.rule.listBrowser.VariableListMouseListener;
import org.melsanor.ore.action.rule.textFieldAction.DataPropertyKeyListener;
import org.melsanor.ore.action.rule.textFieldAction.IndividualKeyListener;
import org.melsanor.ore.action.rule.textFieldAction.ObjectPropertyKeyListener;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.item.dataProperty.DataPropertyListModel;
import org.melsanor.ore.gui.item.dataProperty.DataPropertyListRenderer;
import org.melsanor.ore.gui.item.individual.IndividualListCellRenderer;
import org.melsanor.ore.gui.item.individual.IndividualListModel;
import org.melsanor.ore.gui.item.objectProperty.ObjectPropertyListModel;
import org.melsanor.ore.gui.item.objectProperty.ObjectPropertyListRenderer;
import org.melsanor.ore.gui.item.variable.VariableListCellRenderer;
import org.melsanor.ore.gui.item.variable.VariableListModel;
import org.melsanor.ore.gui.onotologyForm.OnotologyCellRenderer;
import org.melsanor.ore.gui.onotologyForm.OntologyTreeModel;
import org.melsanor.ore.gui.rule.ArrayListTableRenderer;
import org.melsanor.ore.gui.rule.TermItemComboModel;
import org.melsanor.ore.gui.rule.TermItemComboRenderer;
import org.melsanor.ore.gui.rule.TermItemTableRenderer;
import org.melsanor.ore.gui.rule.TermTableModel;
import org.melsanor.ore.gui.rule.TermTableRenderer;
import org.melsanor.ore.gui.rule.drop.TermDrop;
import org.melsanor.ore.util.Behavior;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.ListFactory;

/**
 * Builds the modal "Create New Rule" dialog. It edits a working Rule through subject, predicate
 * and object drop panels, two term tables for IF and THEN, and an ontology browser with four tabs.
 * Most behaviour lives in the listener classes, which each receive this form.
 */
public class RuleForm {
	private JPanel mainPanel;
	private JComboBox subjectComboBox;
	private JComboBox predicateComboBox;
	private JComboBox objectComboBox;
	private JButton cancelRuleButton;
	private JButton addConsecuentButton;
	private JButton finishRuleButton;
	private JButton AddAntecedentButton;
	private JPanel objectPanel;
	private JPanel predicatePanel;
	private JPanel sujectPanel;
	private JTable antecedentTable;
	private JTable consecuentTable;
	private JTextField ruleNameField;
	private JTabbedPane ontologyBrowerTabbedPane;
	private JTree ontologyTree;
	private JList objectPropertyList;
	private JList dataPropertyList;
	private JList instanceList;
	private JList variableList;
	private JCheckBox IndividualCheckBox;
	private JCheckBox dataPropertyCheckBox;
	private JCheckBox objectPropertyCheckBox;
	private JLabel individualLabel;
	private JLabel dataPropertyLabel;
	private JLabel objectPropertyLabel;
	private JTextPane informationArea;
	private JTextField objectPropertyTextField;
	private JTextField dataPropertytextField;
	private JTextField individualTextField;
	private JButton deleteAntConButton;
	private JButton resetButton;
	private JButton modifyButton;
	private JButton downTermButton;
	private JButton upTermButton;
	private JButton toPredicateButton;
	private JButton toObjectButton;

	public JTextPane getInformationArea() {
		return informationArea;
	}

	/**
	 * Only the field changes. The browser mouse listeners built in the constructor keep the pane
	 * they were given.
	 */
	public void setInformationArea(JTextPane informationArea) {
		this.informationArea = informationArea;
	}

	public JButton getModifyButton() {
		return modifyButton;
	}

	public void setModifyButton(JButton modifyButton) {
		this.modifyButton = modifyButton;
	}

	public JButton getDownTermButton() {
		return downTermButton;
	}

	public void setDownTermButton(JButton downTermButton) {
		this.downTermButton = downTermButton;
	}

	public JButton getUpTermButton() {
		return upTermButton;
	}

	public void setUpTermButton(JButton upTermButton) {
		this.upTermButton = upTermButton;
	}

	/**
	 * Created in the constructor and returned by getDialog.
	 */
	private JDialog dialog;

	/**
	 * The working copy that the tables and buttons edit.
	 */
	Rule rule;
	/**
	 * Stays null for a new rule. RuleForm(Rule) sets it to the rule being edited.
	 */
	Rule originalRule;

	/**
	 * Creates a form for a new rule with a generated name. The dialog is built and sized here, but
	 * this constructor never calls setVisible, so the caller must show it.
	 */
	public RuleForm() {
		// This must run first. Every component field is null until the designer code assigns it,
		// and every later statement dereferences those fields.
		$$$setupUI$$$();
		// The form is registered with Behavior before any listener below is constructed.
		Behavior.setRuleForm(this);

		this.rule = new Rule();

		// Finds the first free name of the form "rule<n>", starting at n = size - 1. For example,
		// with "rule1" and "rule2" stored (size 2), the scan tries rule1, then rule2, and settles
		// on rule3. With "rule0", "rule1" and "rule5" (size 3), it picks rule2 at once. An empty
		// collection starts at 0 and yields "rule0". The loop always ends, because each miss raises
		// n and the collection holds finitely many names.
		int count = Math.max(RuleCollection.getRuleCollection().getRules().size() - 1, 0);
		boolean f_continue = true;
		String name;
		do {
			name = "rule" + count;
			f_continue = false;
			// Every attempt rescans the whole collection, so a clash anywhere is caught whatever
			// the stored order. Every stored rule must have a non-null name, or equals is called
			// on null.
			for (Iterator iterator = RuleCollection.getRuleCollection().getRules().iterator(); iterator.hasNext();) {
				Rule r = (Rule) iterator.next();
				if (r.getRuleName().equals(name)) {
					f_continue = true;
				}
			}
			if (f_continue) {
				count++;
			}
		} while (f_continue);

		rule.setRuleName(name);

		getRuleNameField().setText(name);

		// The dialog is modal, so setVisible(true) blocks the caller until the dialog is closed or
		// disposed.
		dialog = new JDialog();
		dialog.setModal(true);
		dialog.setTitle("Create New Rule");
		dialog.setContentPane(getMainPanel());

		// This first placement is made before the size is known. The call near the end, after
		// setSize, is the one that decides the final position.
		dialog.setLocationRelativeTo(MainForm.getMainForm().getVentana());
		dialog.setResizable(true);
		getSubjectComboBox().setRenderer(new TermItemComboRenderer());
		getObjectComboBox().setRenderer(new TermItemComboRenderer());
		getPredicateComboBox().setRenderer(new TermItemComboRenderer());
		// The combo models are filled before the item listeners are attached further down. Setting
		// the models and clearing the selection therefore do not fire the Combo*ChangeListener
		// classes.
		getSubjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfSujectTermItem()));
		getObjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfObjectTermItem()));
		getPredicateComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfPredicateTermItem()));
		// Index -1 leaves each combo with no selection, so no step starts preselected.
		getSubjectComboBox().setSelectedIndex(-1);
		getObjectComboBox().setSelectedIndex(-1);
		getPredicateComboBox().setSelectedIndex(-1);

		// In basic mode only the subject step can be edited. The toPredicateButton stays enabled.
		// Disabling a JPanel does not disable the children added to it, so the combos and the next
		// button are switched off one by one.
		if (Behavior.isBasicMode()) {
			getPredicateComboBox().setEnabled(false);
			getObjectComboBox().setEnabled(false);
			getToObjectButton().setEnabled(false);
			getPredicatePanel().setEnabled(false);
			getObjectPanel().setEnabled(false);
		} else {
			getPredicateComboBox().setEnabled(true);
			getObjectComboBox().setEnabled(true);
			getToObjectButton().setEnabled(true);
			getPredicatePanel().setEnabled(true);
			getObjectPanel().setEnabled(true);
		}

		// These layouts replace the FormLayout set by the designer code, so the single child that
		// ends up in each panel fills it. At first that child is the step label added further
		// down.
		getObjectPanel().setLayout(new GridLayout(1, 1));
		getSujectPanel().setLayout(new GridLayout(1, 1));
		getPredicatePanel().setLayout(new GridLayout(1, 1));

		// The panels are made non-opaque so the parent's background shows through behind the step
		// content.
		getObjectPanel().setOpaque(false);
		getSujectPanel().setOpaque(false);
		getPredicatePanel().setOpaque(false);

		getSubjectComboBox().addItemListener(new ComboChangeListener(getSujectPanel(), this));
		getObjectComboBox().addItemListener(new ComboObjectChangeListener(getObjectPanel(), this));
		getPredicateComboBox().addItemListener(new ComboPredicateChangeListener(getPredicatePanel(), this));

		// The table models, renderers and add buttons all hold the antecedent and consequent lists
		// that getRule() returns at this moment. Replacing the rule later through setRule does not
		// rebind any of them.
		getAntecedentTable().setModel(new TermTableModel(getRule().getAntecedents()));
		getConsecuentTable().setModel(new TermTableModel(getRule().getConsecuents()));

		// Single selection keeps the term actions (delete, modify, up and down) working on at most
		// one row per table.
		getAntecedentTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getConsecuentTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getAntecedentTable().addMouseListener(new AntecedentMouseListener(this));
		getConsecuentTable().addMouseListener(new ConsequentMouseListener(this));

		// Renderers are chosen by the column class the model reports. TermItem, ArrayList and Term
		// cells each get their own renderer.
		getAntecedentTable().setDefaultRenderer(TermItem.class, new TermItemTableRenderer());
		getConsecuentTable().setDefaultRenderer(TermItem.class, new TermItemTableRenderer());
		getAntecedentTable().setDefaultRenderer(ArrayList.class, new ArrayListTableRenderer());
		getConsecuentTable().setDefaultRenderer(ArrayList.class, new ArrayListTableRenderer());
		getAntecedentTable().setDefaultRenderer(Term.class, new TermTableRenderer(getRule().getAntecedents(), this));
		getConsecuentTable().setDefaultRenderer(Term.class, new TermTableRenderer(getRule().getConsecuents(), this));

		// TermTableRenderer also serves as the Term cell editor, but as a separate instance from
		// the renderer above, bound to the same list.
		getAntecedentTable().setDefaultEditor(Term.class, new TermTableRenderer(getRule().getAntecedents(), this));
		getConsecuentTable().setDefaultEditor(Term.class, new TermTableRenderer(getRule().getConsecuents(), this));

		getAddAntecedentButton().addActionListener(new AddToConsecuentOrAntecedentAction(this, getRule().getAntecedents()));
		getAddConsecuentButton().addActionListener(new AddToConsecuentOrAntecedentAction(this, getRule().getConsecuents()));

		getCancelRuleButton().addActionListener(new CancelCreationRule(this));
		getFinishRuleButton().addActionListener(new CommitCreationRule(this));
		getDeleteAntConButton().addActionListener(new TermDeleteAction(this));
		getResetButton().addActionListener(new ResetActionListener(this));
		getModifyButton().addActionListener(new TermEditAction(this));

		getUpTermButton().addActionListener(new UpTermAction(this));
		// getResource returns null when the icon is missing from the classpath, and constructing
		// an ImageIcon from a null URL throws. A missing icon therefore aborts construction of the
		// whole form.
		getUpTermButton().setIcon(new ImageIcon(getClass().getResource(Constants.UP_ARROW_ICON)));
		getUpTermButton().setOpaque(false);
		getUpTermButton().setEnabled(true);
		getUpTermButton().setBorder(BorderFactory.createLineBorder(Color.BLACK));

		getDownTermButton().addActionListener(new DownTermAction(this));
		getDownTermButton().setIcon(new ImageIcon(getClass().getResource(Constants.DOWN_ARROW_ICON)));
		getDownTermButton().setOpaque(false);
		getDownTermButton().setEnabled(true);
		getDownTermButton().setBorder(BorderFactory.createLineBorder(Color.BLACK));

		getToPredicateButton().addActionListener(new ToPredicateAction(this));
		getToPredicateButton().setIcon(new ImageIcon(getClass().getResource(Constants.NEXT_ICON)));
		// The text is placed left of the arrow icon with a 10 px gap, so each "Next" button reads
		// as text followed by an arrow.
		getToPredicateButton().setHorizontalTextPosition(SwingConstants.LEFT);
		getToPredicateButton().setIconTextGap(10);

		getToObjectButton().addActionListener(new ToObjectAction(this));
		getToObjectButton().setIcon(new ImageIcon(getClass().getResource(Constants.NEXT_ICON)));
		getToObjectButton().setHorizontalTextPosition(SwingConstants.LEFT);
		getToObjectButton().setIconTextGap(10);

		getOntologyTree().setCellRenderer(new OnotologyCellRenderer());
		getOntologyTree().setModel(new OntologyTreeModel());
		// Drag is enabled on the tree and on all four lists. The TermDrop targets on the three
		// step panels take the dropped items.
		getOntologyTree().setDragEnabled(true);
		// These listeners are given the tree and the information pane directly. Later calls to
		// setOntologyTree or setInformationArea do not reach them.
		getOntologyTree().addMouseListener(new OntologyTreeMouseListener(this.ontologyTree, this.informationArea));

		getDataPropertyList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getDataPropertyList().setCellRenderer(new DataPropertyListRenderer());
		// Each searchable list model is given the Find text field of its own tab. The key
		// listeners attached further down react to typing in those same fields.
		getDataPropertyList().setModel(new DataPropertyListModel(getDataPropertytextField()));
		getDataPropertyList().setDragEnabled(true);
		getDataPropertyList().addMouseListener(new DataPropertyListMouseListener(this.dataPropertyList, this.informationArea));

		getObjectPropertyList().setModel(new ObjectPropertyListModel(getObjectPropertyTextField()));
		getObjectPropertyList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getObjectPropertyList().setCellRenderer(new ObjectPropertyListRenderer());
		getObjectPropertyList().setDragEnabled(true);
		getObjectPropertyList().addMouseListener(new ObjectPropertyListMouseListener(this.objectPropertyList, this.informationArea));

		getInstanceList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getInstanceList().setCellRenderer(new IndividualListCellRenderer());
		getInstanceList().setModel(new IndividualListModel(getIndividualTextField()));
		getInstanceList().setDragEnabled(true);
		getInstanceList().addMouseListener(new InstanceListMouseListener(this.instanceList, this.informationArea));

		getVariableList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getVariableList().setCellRenderer(new VariableListCellRenderer());
		getVariableList().setModel(new VariableListModel());
		getVariableList().setDragEnabled(true);
		getVariableList().addMouseListener(new VariableListMouseListener(this.variableList, this.informationArea));

		// The HTML labels are the initial content of the step panels. They fill the 1x1 grid set
		// above until a selection or a drop changes the panel.
		getSujectPanel().add(new JLabel("<html><b>Step 1.<br> Choose a subject or<br> drag any item</b></html>"));
		getPredicatePanel().add(new JLabel("<html><b>Step 2.<br> Choose a predicate or<br> drag any item</b></html>"));
		getObjectPanel().add(new JLabel("<html><b>Step 3.<br> Choose an object or<br> drag any item</b></html>"));

		// Each drop target is given the combo box of its step as well as the panel, so a drop can
		// act on both.
		getSujectPanel().setDropTarget(new TermDrop(getSubjectComboBox(), getSujectPanel(), this));

		getObjectPanel().setDropTarget(new TermDrop(getObjectComboBox(), getObjectPanel(), this));

		getPredicatePanel().setDropTarget(new TermDrop(getPredicateComboBox(), getPredicatePanel(), this));

		getIndividualCheckBox().addActionListener(new IndividualCheckBoxAction(this));

		getDataPropertyCheckBox().addActionListener(new DataPropertyCheckBoxAction(this));

		getObjectPropertyCheckBox().addActionListener(new ObjectPropertyCheckBoxAction(this));

		individualLabel.setIcon(new ImageIcon(getClass().getResource(Constants.INDIVIDUAL_ICON)));
		dataPropertyLabel.setIcon(new ImageIcon(getClass().getResource(Constants.DATA_PROPERTY_ICON)));
		objectPropertyLabel.setIcon(new ImageIcon(getClass().getResource(Constants.OBJECT_PROPERTY_ICON)));

		getDataPropertytextField().addKeyListener(new DataPropertyKeyListener(this));

		getObjectPropertyTextField().addKeyListener(new ObjectPropertyKeyListener(this));

		getIndividualTextField().addKeyListener(new IndividualKeyListener(this));

		// setSelected fires item and change events but no ActionEvent. The checkbox actions
		// registered above are therefore not run by restoring the saved Behavior state.
		getIndividualCheckBox().setSelected(Behavior.isIndividualCheck());
		getDataPropertyCheckBox().setSelected(Behavior.isDataPropertyCheck());
		getObjectPropertyCheckBox().setSelected(Behavior.isObjectPropertyCheck());

		ontologyBrowerTabbedPane.addChangeListener(new OntologyBrowserChangeListener(this));

		VariableCollection varCollection = VariableCollection.getVariableCollection();
		// For a new rule this starts the shared variable collection from the empty working rule.
		// RuleForm(Rule) calls it again after importing.
		varCollection.initVariblesFromRule(getRule());
		
		// Closing with the window button disposes the dialog. No rule commit listener runs on that
		// path.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// The dialog opens at 1024 x 660 px. It is placed again only after the size is set, so
		// centring uses the real size.
		dialog.setSize(1024, 660);
		dialog.setLocationRelativeTo(MainForm.getMainForm().getMainPanel());

		// A key listener on the JDialog receives key events only while the dialog window itself
		// holds focus. Keys typed into a child component go to that component, so a root pane
		// binding passes Escape on to the same listener whichever child has focus.
		final ResetKeyListener resetKeyListener = new ResetKeyListener(this);
		dialog.addKeyListener(resetKeyListener);
		dialog.getRootPane().registerKeyboardAction(e -> resetKeyListener.keyTyped(new KeyEvent(dialog, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, (char) KeyEvent.VK_ESCAPE)),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

	/**
	 * Opens the form to edit an existing rule. The no-argument constructor first builds a fresh
	 * form with a generated name. The given rule is then imported into the working copy, and
	 * Finish is rewired to commit a modification.
	 */
	public RuleForm(Rule rule) {
		this();
		// originalRule is set before the import. It stays set even when the import fails below.
		this.setOriginalRule(rule);

		// If cloning fails, a message is shown and the constructor returns early. The form then
		// keeps the generated name and the creation commit listener on Finish.
		try {
			this.getRule().importRule(rule);
		} catch (CloneNotSupportedException e) {
			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "The rule cannot be cloned");
			return;
		}
		// Replaces the generated name shown in the field with the imported rule's name.
		this.getRuleNameField().setText(this.getRule().getRuleName());

		VariableCollection varCollection = VariableCollection.getVariableCollection();
		// The variable collection is rebuilt now that the working rule holds the imported terms.
		varCollection.initVariblesFromRule(getRule());

		// Every action listener on Finish is removed, not only CommitCreationRule. Any other
		// listener added to that button before this point is dropped too.
		ActionListener[] listeners = getFinishRuleButton().getActionListeners();
		Collection<ActionListener> col = new ArrayList<ActionListener>();
		for (int i = 0; i < listeners.length; i++) {
			col.add(listeners[i]);
		}
		for (ActionListener l : col) {
			getFinishRuleButton().removeActionListener(l);
		}

		// After the loop above, this is the only listener on Finish in edit mode.
		getFinishRuleButton().addActionListener(new CommitModificationRule(this));

	}

	public JTabbedPane getOntologyBrowerTabbedPane() {
		return ontologyBrowerTabbedPane;
	}

	public void setOntologyBrowerTabbedPane(JTabbedPane ontologyBrowerTabbedPane) {
		this.ontologyBrowerTabbedPane = ontologyBrowerTabbedPane;
	}

	public JTree getOntologyTree() {
		return ontologyTree;
	}

	public void setOntologyTree(JTree ontologyTree) {
		this.ontologyTree = ontologyTree;
	}

	public JList getObjectPropertyList() {
		return objectPropertyList;
	}

	public void setObjectPropertyList(JList objectPropertyList) {
		this.objectPropertyList = objectPropertyList;
	}

	public JList getDataPropertyList() {
		return dataPropertyList;
	}

	public void setDataPropertyList(JList dataPropertyList) {
		this.dataPropertyList = dataPropertyList;
	}

	public JList getInstanceList() {
		return instanceList;
	}

	public void setInstanceList(JList instanceList) {
		this.instanceList = instanceList;
	}

	public JList getVariableList() {
		return variableList;
	}

	public void setVariableList(JList variableList) {
		this.variableList = variableList;
	}

	public Rule getOriginalRule() {
		return originalRule;
	}

	public void setOriginalRule(Rule originalRule) {
		this.originalRule = originalRule;
	}

	public Rule getRule() {
		return rule;
	}

	/**
	 * Only the field is replaced. Table models, renderers and add-button actions still point at
	 * the lists of the previous rule.
	 */
	public void setRule(Rule rule) {
		this.rule = rule;
	}

	public JDialog getDialog() {
		return dialog;
	}

	public void setDialog(JDialog dialog) {
		this.dialog = dialog;
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public void setMainPanel(JPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	public JComboBox getSubjectComboBox() {
		return subjectComboBox;
	}

	public void setSubjectComboBox(JComboBox subjectComboBox) {
		this.subjectComboBox = subjectComboBox;
	}

	public JComboBox getPredicateComboBox() {
		return predicateComboBox;
	}

	public void setPredicateComboBox(JComboBox predicateComboBox) {
		this.predicateComboBox = predicateComboBox;
	}

	public JComboBox getObjectComboBox() {
		return objectComboBox;
	}

	public void setObjectComboBox(JComboBox objectComboBox) {
		this.objectComboBox = objectComboBox;
	}

	public JButton getCancelRuleButton() {
		return cancelRuleButton;
	}

	public void setCancelRuleButton(JButton cancelRuleButton) {
		this.cancelRuleButton = cancelRuleButton;
	}

	public JButton getAddConsecuentButton() {
		return addConsecuentButton;
	}

	public void setAddConsecuentButton(JButton addConsecuentButton) {
		this.addConsecuentButton = addConsecuentButton;
	}

	public JButton getFinishRuleButton() {
		return finishRuleButton;
	}

	public void setFinishRuleButton(JButton finishRuleButton) {
		this.finishRuleButton = finishRuleButton;
	}

	public JButton getAddAntecedentButton() {
		return AddAntecedentButton;
	}

	public void setAddAntecedentButton(JButton addAntecedentButton) {
		AddAntecedentButton = addAntecedentButton;
	}

	public JPanel getObjectPanel() {
		return objectPanel;
	}

	public void setObjectPanel(JPanel objectPanel) {
		this.objectPanel = objectPanel;
	}

	public JPanel getPredicatePanel() {
		return predicatePanel;
	}

	public void setPredicatePanel(JPanel predicatePanel) {
		this.predicatePanel = predicatePanel;
	}

	public JPanel getSujectPanel() {
		return sujectPanel;
	}

	public void setSujectPanel(JPanel sujectPanel) {
		this.sujectPanel = sujectPanel;
	}

	public JTable getAntecedentTable() {
		return antecedentTable;
	}

	public JTable getConsecuentTable() {
		return consecuentTable;
	}

	public void setConsecuentTable(JTable consecuentTable) {
		this.consecuentTable = consecuentTable;
	}

	public JTextField getRuleNameField() {
		return ruleNameField;
	}

	public void setRuleNameField(JTextField ruleNameField) {
		this.ruleNameField = ruleNameField;
	}

	public JCheckBox getIndividualCheckBox() {
		return IndividualCheckBox;
	}

	public void setIndividualCheckBox(JCheckBox individualCheckBox) {
		IndividualCheckBox = individualCheckBox;
	}

	public JCheckBox getDataPropertyCheckBox() {
		return dataPropertyCheckBox;
	}

	public void setDataPropertyCheckBox(JCheckBox dataPropertyCheckBox) {
		this.dataPropertyCheckBox = dataPropertyCheckBox;
	}

	public JCheckBox getObjectPropertyCheckBox() {
		return objectPropertyCheckBox;
	}

	public void setObjectPropertyCheckBox(JCheckBox objectPropertyCheckBox) {
		this.objectPropertyCheckBox = objectPropertyCheckBox;
	}

	public JTextField getObjectPropertyTextField() {
		return objectPropertyTextField;
	}

	public void setObjectPropertyTextField(JTextField objectPropertyTextField) {
		this.objectPropertyTextField = objectPropertyTextField;
	}

	public JTextField getDataPropertytextField() {
		return dataPropertytextField;
	}

	public void setDataPropertytextField(JTextField dataPropertytextField) {
		this.dataPropertytextField = dataPropertytextField;
	}

	public JTextField getIndividualTextField() {
		return individualTextField;
	}

	public void setIndividualTextField(JTextField individualTextField) {
		this.individualTextField = individualTextField;
	}

	public JButton getDeleteAntConButton() {
		return deleteAntConButton;
	}

	public void setDeleteAntConButton(JButton deleteAntConButton) {
		this.deleteAntConButton = deleteAntConButton;
	}

	public JButton getResetButton() {
		return resetButton;
	}

	public void setResetButton(JButton resetButton) {
		this.resetButton = resetButton;
	}

	public void setAntecedentTable(JTable antecedentTable) {
		this.antecedentTable = antecedentTable;
	}

	public JButton getToPredicateButton() {
		return toPredicateButton;
	}

	public void setToPredicateButton(JButton toPredicateButton) {
		this.toPredicateButton = toPredicateButton;
	}

	public JButton getToObjectButton() {
		return toObjectButton;
	}

	public void setToObjectButton(JButton toObjectButton) {
		this.toObjectButton = toObjectButton;
	}

	/**
	 * Method generated by IntelliJ IDEA GUI Designer.
	 */
	@SuppressWarnings({ "ALL", "unchecked" })
	private void $$$setupUI$$$() {
		// The root panel becomes the dialog's content pane and is also what $$$getRootComponent$$$
		// returns.
		final JPanel _panel1 = new JPanel();
		mainPanel = _panel1;
		_panel1.setLayout(new FormLayout("fill:d:grow", "fill:d:grow"));
		final JSplitPane _splitPane1 = new JSplitPane();
		_splitPane1.setDividerSize(6);
		// Orientation 0 is JSplitPane.VERTICAL_SPLIT. The left component is drawn on top, so the
		// tables and browser sit above the rule-building row.
		_splitPane1.setOrientation(0);
		// The upper part starts 312 px tall. The one-touch arrows let the user collapse either
		// side.
		_splitPane1.setDividerLocation(312);
		_splitPane1.setOneTouchExpandable(true);
		_panel1.add(_splitPane1,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel _panel2 = new JPanel();
		// The odd columns 3, 5 and 7 hold subject, predicate and object, and column 9 holds the
		// buttons. The even columns are gaps. Row 1 holds the step headers and rows 3 to 22 the
		// step panels.
		_panel2.setLayout(new FormLayout(
				"fill:d:noGrow,left:4dlu:noGrow,fill:129px:grow,left:4dlu:noGrow,fill:137px:grow,left:4dlu:noGrow,fill:149px:grow,left:14dlu:noGrow,fill:max(d;4px):noGrow",
				"center:51px:noGrow,top:4dlu:noGrow,center:36px:noGrow,top:4dlu:noGrow,center:36px:noGrow,top:20dlu:noGrow,center:d:noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:5dlu:grow,center:max(d;4px):noGrow,top:5dlu:noGrow,center:d:noGrow"));
		_splitPane1.setRightComponent(_panel2);
		final JPanel _panel3 = new JPanel();
		_panel3.setLayout(new FormLayout(
				"fill:d:noGrow,left:4dlu:noGrow,fill:max(d;4px):noGrow,left:4dlu:noGrow,fill:d:grow,left:4dlu:noGrow,fill:max(d;4px):noGrow",
				"center:26px:noGrow"));
		// The subject header sits in column 3 of row 1, above the subject panel in the same
		// column.
		_panel2.add(_panel3, new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		_panel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		final JComboBox _comboBox1 = new JComboBox();
		subjectComboBox = _comboBox1;
		_panel3.add(_comboBox1, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL,
				new Insets(0, 0, 0, 0)));
		final JLabel _label1 = new JLabel();
		_label1.setText("Subject");
		_panel3.add(_label1, new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton _button1 = new JButton();
		toPredicateButton = _button1;
		_button1.setText("Next");
		_panel3.add(_button1, new CellConstraints(7, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final Spacer _spacer1 = new Spacer();
		_panel3.add(_spacer1, new CellConstraints(5, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel _panel4 = new JPanel();
		_panel4.setLayout(new FormLayout(
				"fill:d:noGrow,left:4dlu:noGrow,fill:max(d;4px):noGrow,left:4dlu:noGrow,fill:d:grow,left:4dlu:noGrow,fill:max(d;4px):noGrow",
				"center:d:noGrow"));
		_panel2.add(_panel4, new CellConstraints(5, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		_panel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		final JComboBox _comboBox2 = new JComboBox();
		predicateComboBox = _comboBox2;
		_panel4.add(_comboBox2, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel _label2 = new JLabel();
		_label2.setText("Predicate");
		_panel4.add(_label2, new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton _button2 = new JButton();
		toObjectButton = _button2;
		_button2.setText("Next");
		_panel4.add(_button2, new CellConstraints(7, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final Spacer _spacer2 = new Spacer();
		_panel4.add(_spacer2, new CellConstraints(5, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel _panel5 = new JPanel();
		_panel5.setLayout(new FormLayout("fill:d:noGrow,left:4dlu:noGrow,fill:max(d;4px):noGrow", "center:d:noGrow"));
		_panel2.add(_panel5, new CellConstraints(7, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		_panel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		final JComboBox _comboBox3 = new JComboBox();
		objectComboBox = _comboBox3;
		_panel5.add(_comboBox3, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel _label3 = new JLabel();
		_label3.setText("Object");
		_panel5.add(_label3, new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel _panel6 = new JPanel();
		_panel6.setLayout(new FormLayout("fill:129px:noGrow",
				"center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		_panel2.add(_panel6, new CellConstraints(9, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel _label4 = new JLabel();
		_label4.setFont(new Font("Arial Narrow", Font.BOLD, 14));
		_label4.setText("Rule Name");
		_panel6.add(_label4, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JTextField _textField1 = new JTextField();
		ruleNameField = _textField1;
		_panel6.add(_textField1,
				new CellConstraints(1, 3, 1, 1, CellConstraints.FILL, CellConstraints.TOP, new Insets(0, 0, 0, 0)));
		final JPanel _panel7 = new JPanel();
		objectPanel = _panel7;
		_panel7.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		// Each step panel spans 20 rows starting at row 3, so it runs down beside the whole column
		// of buttons.
		_panel2.add(_panel7,
				new CellConstraints(7, 3, 1, 20, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final Border _border1 = BorderFactory.createLineBorder(Color.black);
		final Font _font1 = _panel7.getFont();
		_panel7.setBorder(BorderFactory.createTitledBorder(_border1, "Object Form (Drag Here)", TitledBorder.CENTER,
				TitledBorder.DEFAULT_POSITION, new Font(_font1.getName(), _font1.getStyle(), _font1.getSize()), null));
		final JPanel _panel8 = new JPanel();
		predicatePanel = _panel8;
		_panel8.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		_panel2.add(_panel8,
				new CellConstraints(5, 3, 1, 20, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final Border _border2 = BorderFactory.createLineBorder(Color.black);
		final Font _font2 = _panel8.getFont();
		_panel8.setBorder(BorderFactory.createTitledBorder(_border2, "Predicate Form (Drag Here)", TitledBorder.CENTER,
				TitledBorder.DEFAULT_POSITION, new Font(_font2.getName(), _font2.getStyle(), _font2.getSize()), null));
		final JPanel _panel9 = new JPanel();
		sujectPanel = _panel9;
		_panel9.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		_panel2.add(_panel9,
				new CellConstraints(3, 3, 1, 20, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final Border _border3 = BorderFactory.createLineBorder(Color.black);
		final Font _font3 = _panel9.getFont();
		// -16777216 is 0xFF000000, which is opaque black.
		_panel9.setBorder(
				BorderFactory.createTitledBorder(_border3, "Subject Form (Drag Here)", TitledBorder.CENTER,
						TitledBorder.DEFAULT_POSITION, new Font(_font3.getName(), _font3.getStyle(), _font3.getSize()),
						new Color(-16777216)));
		final JButton _button3 = new JButton();
		addConsecuentButton = _button3;
		// Alignment 11 is SwingConstants.TRAILING.
		_button3.setHorizontalAlignment(11);
		_button3.setText("Add To Consecuent");
		_panel2.add(_button3, new CellConstraints(9, 5, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT,
				new Insets(0, 0, 0, 0)));
		final JButton _button4 = new JButton();
		AddAntecedentButton = _button4;
		_button4.setHorizontalAlignment(0);
		_button4.setText("Add to Antecedent");
		// Add to Antecedent is in row 3 and Add To Consecuent in row 5.
		_panel2.add(_button4, new CellConstraints(9, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton _button5 = new JButton();
		modifyButton = _button5;
		_button5.setText("Modify");
		// Modify is placed in row 6, which is the 20 dlu gap row of the column layout.
		_panel2.add(_button5, new CellConstraints(9, 6, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton _button6 = new JButton();
		deleteAntConButton = _button6;
		_button6.setText("Delete");
		// Delete spans rows 9 to 15 and is pinned to the top of that span.
		_panel2.add(_button6, new CellConstraints(9, 9, 1, 7, CellConstraints.DEFAULT, CellConstraints.TOP, new Insets(0, 0, 0, 0)));
		final JButton _button7 = new JButton();
		resetButton = _button7;
		_button7.setText("Reset");
		_panel2.add(_button7, new CellConstraints(9, 17, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton _button8 = new JButton();
		finishRuleButton = _button8;
		// The value 0 here is SwingConstants.CENTER, for both alignment and text position.
		_button8.setVerticalAlignment(0);
		_button8.setVerticalTextPosition(0);
		_button8.setHorizontalAlignment(0);
		_button8.setText("Finish Rule");
		_panel2.add(_button8, new CellConstraints(9, 19, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton _button9 = new JButton();
		cancelRuleButton = _button9;
		_button9.setText("Cancel Rule");
		_panel2.add(_button9, new CellConstraints(9, 21, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel _panel10 = new JPanel();
		// The upper half has a single column. The split pane added below covers all 16 of its
		// rows.
		_panel10.setLayout(new FormLayout("fill:354px:grow",
				"center:d:noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):grow,top:5dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:5dlu:noGrow,top:7dlu:noGrow,center:max(d;4px):noGrow,top:6dlu:noGrow,center:max(d;4px):noGrow"));
		_splitPane1.setLeftComponent(_panel10);
		final JSplitPane _splitPane2 = new JSplitPane();
		_splitPane2.setOneTouchExpandable(true);
		_panel10.add(_splitPane2,
				new CellConstraints(1, 1, 1, 16, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JSplitPane _splitPane3 = new JSplitPane();
		_splitPane3.setDividerSize(6);
		_splitPane3.setOrientation(0);
		// The ontology tabs get the top 236 px. The Information pane takes the rest.
		_splitPane3.setDividerLocation(236);
		_splitPane3.setOneTouchExpandable(true);
		_splitPane2.setRightComponent(_splitPane3);
		final JTabbedPane _tabbedPane1 = new JTabbedPane();
		ontologyBrowerTabbedPane = _tabbedPane1;
		_splitPane3.setLeftComponent(_tabbedPane1);
		final JPanel _panel11 = new JPanel();
		_panel11.setLayout(new FormLayout("fill:d:grow", "center:max(d;4px):noGrow,top:4dlu:noGrow,center:d:grow"));
		_tabbedPane1.addTab("Ontology Browser", null, _panel11, null);
		final JPanel _panel12 = new JPanel();
		// Columns 1, 5 and 9 (24 px) hold the icon labels, and columns 3, 7 and 11 hold the
		// matching checkboxes. The icons are set in the constructor.
		_panel12.setLayout(new FormLayout(
				"fill:24px:noGrow,left:4dlu:noGrow,fill:92px:noGrow,left:4dlu:noGrow,fill:24px:noGrow,left:4dlu:noGrow,fill:101px:noGrow,left:4dlu:noGrow,fill:24px:noGrow,left:4dlu:noGrow,fill:122px:noGrow",
				"center:d:grow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		_panel11.add(_panel12,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		_panel12.setBorder(BorderFactory.createTitledBorder(null, "Ontology Type Visualization",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		final JCheckBox _checkBox1 = new JCheckBox();
		IndividualCheckBox = _checkBox1;
		_checkBox1.setText("Individual");
		_panel12.add(_checkBox1, new CellConstraints(3, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JCheckBox _checkBox2 = new JCheckBox();
		dataPropertyCheckBox = _checkBox2;
		_checkBox2.setText("DataProperty");
		_panel12.add(_checkBox2, new CellConstraints(7, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JCheckBox _checkBox3 = new JCheckBox();
		objectPropertyCheckBox = _checkBox3;
		_checkBox3.setText("ObjectProperty");
		_panel12.add(_checkBox3,
				new CellConstraints(11, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel _label5 = new JLabel();
		objectPropertyLabel = _label5;
		_label5.setText("");
		_panel12.add(_label5, new CellConstraints(9, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel _label6 = new JLabel();
		individualLabel = _label6;
		_label6.setText("");
		_panel12.add(_label6, new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel _label7 = new JLabel();
		dataPropertyLabel = _label7;
		_label7.setText("");
		_panel12.add(_label7, new CellConstraints(5, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JScrollPane _scrollPane1 = new JScrollPane();
		// 22 is VERTICAL_SCROLLBAR_ALWAYS and 32 is HORIZONTAL_SCROLLBAR_ALWAYS.
		_scrollPane1.setVerticalScrollBarPolicy(22);
		_scrollPane1.setHorizontalScrollBarPolicy(32);
		_panel11.add(_scrollPane1,
				new CellConstraints(1, 3, 1, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JTree _tree1 = new JTree();
		ontologyTree = _tree1;
		_scrollPane1.setViewportView(_tree1);
		final JPanel _panel13 = new JPanel();
		_panel13.setLayout(new FormLayout("fill:d:grow", "center:d:grow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		_tabbedPane1.addTab("Object Property Browser", null, _panel13, null);
		final JScrollPane _scrollPane2 = new JScrollPane();
		_scrollPane2.setVerticalScrollBarPolicy(22);
		_scrollPane2.setHorizontalScrollBarPolicy(32);
		_panel13.add(_scrollPane2,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JList _list1 = new JList();
		objectPropertyList = _list1;
		_scrollPane2.setViewportView(_list1);
		final JPanel _panel14 = new JPanel();
		_panel14.setLayout(new FormLayout("fill:d:grow,left:4dlu:noGrow,fill:d:grow", "center:d:grow"));
		_panel14.setToolTipText("");
		_panel13.add(_panel14,
				new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		_panel14.setBorder(BorderFactory.createTitledBorder(null, "Find", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		final JTextField _textField2 = new JTextField();
		objectPropertyTextField = _textField2;
		_panel14.add(_textField2, new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final Spacer _spacer3 = new Spacer();
		_panel14.add(_spacer3, new CellConstraints(3, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel _panel15 = new JPanel();
		_panel15.setLayout(new FormLayout("fill:d:grow", "center:d:grow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		_tabbedPane1.addTab("Data Property Browser", null, _panel15, null);
		final JScrollPane _scrollPane3 = new JScrollPane();
		// 20 and 30 are the AS_NEEDED policies, so this list shows scroll bars only when its
		// content overflows.
		_scrollPane3.setVerticalScrollBarPolicy(20);
		_scrollPane3.setHorizontalScrollBarPolicy(30);
		_panel15.add(_scrollPane3,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JList _list2 = new JList();
		dataPropertyList = _list2;
		_scrollPane3.setViewportView(_list2);
		final JPanel _panel16 = new JPanel();
		_panel16.setLayout(new FormLayout("fill:p:grow,left:4dlu:noGrow,fill:d:grow", "center:d:noGrow"));
		_panel15.add(_panel16,
				new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		_panel16.setBorder(BorderFactory.createTitledBorder(null, "Find", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		final JTextField _textField3 = new JTextField();
		dataPropertytextField = _textField3;
		_panel16.add(_textField3, new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final Spacer _spacer4 = new Spacer();
		_panel16.add(_spacer4, new CellConstraints(3, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel _panel17 = new JPanel();
		_panel17.setLayout(new FormLayout("fill:p:grow", "center:p:grow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		_tabbedPane1.addTab("Instance Browser", null, _panel17, null);
		final JScrollPane _scrollPane4 = new JScrollPane();
		_scrollPane4.setHorizontalScrollBarPolicy(32);
		_panel17.add(_scrollPane4,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JList _list3 = new JList();
		instanceList = _list3;
		_scrollPane4.setViewportView(_list3);
		final JPanel _panel18 = new JPanel();
		_panel18.setLayout(new FormLayout("fill:p:grow,left:4dlu:noGrow,fill:d:grow", "center:d:noGrow"));
		_panel17.add(_panel18,
				new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		_panel18.setBorder(BorderFactory.createTitledBorder(null, "Find", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		final JTextField _textField4 = new JTextField();
		individualTextField = _textField4;
		_panel18.add(_textField4, new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final Spacer _spacer5 = new Spacer();
		_panel18.add(_spacer5, new CellConstraints(3, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel _panel19 = new JPanel();
		_panel19.setLayout(new BorderLayout(0, 0));
		_tabbedPane1.addTab("Variable Browser", null, _panel19, null);
		final JScrollPane _scrollPane5 = new JScrollPane();
		_scrollPane5.setHorizontalScrollBarPolicy(32);
		_panel19.add(_scrollPane5, BorderLayout.CENTER);
		final JList _list4 = new JList();
		variableList = _list4;
		// 0 is JList.VERTICAL, giving a single column of variables.
		_list4.setLayoutOrientation(0);
		_scrollPane5.setViewportView(_list4);
		final JScrollPane _scrollPane6 = new JScrollPane();
		_splitPane3.setRightComponent(_scrollPane6);
		_scrollPane6.setBorder(BorderFactory.createTitledBorder(null, "Information", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		final JTextPane _textPane1 = new JTextPane();
		informationArea = _textPane1;
		// The information pane renders HTML and cannot be edited, so the browser listeners can
		// write formatted text into it.
		_textPane1.setContentType("text/html");
		_textPane1.setEditable(false);
		_textPane1.setToolTipText("");
		_scrollPane6.setViewportView(_textPane1);
		final JSplitPane _splitPane4 = new JSplitPane();
		_splitPane4.setDividerSize(6);
		_splitPane4.setOrientation(0);
		// The IF table gets the top 200 px, and the THEN table sits below it.
		_splitPane4.setDividerLocation(200);
		_splitPane4.setOneTouchExpandable(true);
		_splitPane2.setLeftComponent(_splitPane4);
		final JPanel _panel20 = new JPanel();
		_panel20.setLayout(new FormLayout("fill:42px:noGrow,left:4dlu:noGrow,fill:d:grow", "center:d:grow"));
		_splitPane4.setLeftComponent(_panel20);
		final JPanel _panel21 = new JPanel();
		_panel21.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		_panel20.add(_panel21,
				new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JScrollPane _scrollPane7 = new JScrollPane();
		_scrollPane7.setVerticalScrollBarPolicy(22);
		_scrollPane7.setHorizontalScrollBarPolicy(32);
		_panel21.add(_scrollPane7,
				new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JTable _table1 = new JTable();
		antecedentTable = _table1;
		_scrollPane7.setViewportView(_table1);
		final JPanel _panel22 = new JPanel();
		// The up button goes in the last row, aligned to the bottom. It sits just above the
		// divider between the IF and THEN tables.
		_panel22.setLayout(new FormLayout("left:40px:noGrow", "top:d:grow,top:5dlu:noGrow,center:1px:grow"));
		_panel20.add(_panel22,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JPanel _panel23 = new JPanel();
		_panel23.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		_panel22.add(_panel23, new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.BOTTOM, new Insets(0, 0, 0, 0)));
		final JButton _button10 = new JButton();
		upTermButton = _button10;
		_button10.setHorizontalTextPosition(0);
		_button10.setHorizontalAlignment(11);
		_button10.setText("");
		_panel23.add(_button10);
		final JPanel _panel24 = new JPanel();
		_panel24.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		_panel22.add(_panel24,
				new CellConstraints(1, 1, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel _label8 = new JLabel();
		_label8.setFont(new Font("Arial Narrow", Font.BOLD, 14));
		_label8.setText("IF");
		_label8.setHorizontalAlignment(0);
		_panel24.add(_label8, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE,
				GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JPanel _panel25 = new JPanel();
		_panel25.setLayout(new FormLayout("fill:42px:noGrow,left:4dlu:noGrow,fill:d:grow", "center:d:grow"));
		_splitPane4.setRightComponent(_panel25);
		final JPanel _panel26 = new JPanel();
		_panel26.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		_panel25.add(_panel26,
				new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JScrollPane _scrollPane8 = new JScrollPane();
		_scrollPane8.setVerticalScrollBarPolicy(22);
		_scrollPane8.setHorizontalScrollBarPolicy(32);
		_panel26.add(_scrollPane8,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JTable _table2 = new JTable();
		consecuentTable = _table2;
		_scrollPane8.setViewportView(_table2);
		final JPanel _panel27 = new JPanel();
		// The down button goes in the first row, aligned to the top. It sits just below the same
		// divider, with the THEN label underneath.
		_panel27.setLayout(new FormLayout("left:40px:noGrow", "top:0px:grow,top:4dlu:noGrow,top:d:grow"));
		_panel25.add(_panel27,
				new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JPanel _panel28 = new JPanel();
		_panel28.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		_panel27.add(_panel28, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP, new Insets(0, 0, 0, 0)));
		final JButton _button11 = new JButton();
		downTermButton = _button11;
		_button11.setHorizontalTextPosition(0);
		// Alignment 10 is SwingConstants.LEADING.
		_button11.setHorizontalAlignment(10);
		_button11.setText("");
		_panel28.add(_button11);
		final JPanel _panel29 = new JPanel();
		_panel29.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		_panel27.add(_panel29,
				new CellConstraints(1, 3, 1, 1, CellConstraints.CENTER, CellConstraints.TOP, new Insets(0, 0, 0, 0)));
		final JLabel _label9 = new JLabel();
		_label9.setFont(new Font("Arial Narrow", Font.BOLD, 14));
		_label9.setText("THEN");
		_label9.setHorizontalAlignment(0);
		_panel29.add(_label9, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_NONE,
				GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$() {
		// This is the same panel that the constructor installs as the dialog's content pane.
		return mainPanel;
	}
}
