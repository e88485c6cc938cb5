/*
 * Builds the modal dialog in which a rule is put together from subject, predicate and object
 * choices into antecedent and consequent term tables, either from scratch or from an existing
 * rule. $$$setupUI$$$ creates every component and must run first, because the no-argument
 * constructor then binds models, renderers, drop targets and listeners to those components, and
 * most of them receive this form so they can reach its parts through the getters. The working Rule
 * in the rule field is shared state: both term tables, their renderers and editors, and the two
 * add buttons are built over its antecedent and consequent lists. The Rule constructor runs the
 * no-argument one, imports the given rule into that same working Rule, and replaces the finish
 * button's creation commit with a modification commit. Neither constructor shows the dialog.
 */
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
 * Every component is kept in a field so the action and listener classes can reach it through the
 * getters. The setters only replace the field: they do not put the new component into the layout
 * and do not move listeners or models onto it.
 */
public class RuleForm {
	/**
	 * Root of the layout, used as the dialog's content pane and also returned by
	 * $$$getRootComponent$$$.
	 */
	private JPanel mainPanel;
	/**
	 * The three combo boxes choose the term parts; their models come from ListFactory, and each
	 * item listener is given the panel of the same column.
	 */
	private JComboBox subjectComboBox;
	private JComboBox predicateComboBox;
	private JComboBox objectComboBox;
	private JButton cancelRuleButton;
	/**
	 * Both add buttons use AddToConsecuentOrAntecedentAction and differ only in which list of the
	 * working rule they are handed.
	 */
	private JButton addConsecuentButton;
	private JButton finishRuleButton;
	private JButton AddAntecedentButton;
	/**
	 * The three drop areas get a one-cell GridLayout in the constructor and become TermDrop
	 * targets, each tied to the combo box of its column.
	 */
	private JPanel objectPanel;
	private JPanel predicatePanel;
	private JPanel sujectPanel;
	/**
	 * Both tables use TermTableModel over a list of the working rule and allow single-row
	 * selection only.
	 */
	private JTable antecedentTable;
	private JTable consecuentTable;
	private JTextField ruleNameField;
	private JTabbedPane ontologyBrowerTabbedPane;
	private JTree ontologyTree;
	private JList objectPropertyList;
	private JList dataPropertyList;
	private JList instanceList;
	private JList variableList;
	/**
	 * The checkbox states are loaded from Behavior in the constructor, after their action
	 * listeners are attached.
	 */
	private JCheckBox IndividualCheckBox;
	private JCheckBox dataPropertyCheckBox;
	private JCheckBox objectPropertyCheckBox;
	private JLabel individualLabel;
	private JLabel dataPropertyLabel;
	private JLabel objectPropertyLabel;
	/**
	 * Read-only HTML pane; the tree and list mouse listeners are given this field directly rather
	 * than the form.
	 */
	private JTextPane informationArea;
	/**
	 * Find fields: each browser list model is built around one of them, and each also gets its own
	 * key listener that receives the form.
	 */
	private JTextField objectPropertyTextField;
	private JTextField dataPropertytextField;
	private JTextField individualTextField;
	private JButton deleteAntConButton;
	private JButton resetButton;
	private JButton modifyButton;
	/**
	 * The arrow buttons have no text; their icons and line borders are set in the constructor.
	 */
	private JButton downTermButton;
	private JButton upTermButton;
	/**
	 * The two Next buttons sit in the subject and predicate headers; the object header has none.
	 */
	private JButton toPredicateButton;
	private JButton toObjectButton;

	public JTextPane getInformationArea() {
		return informationArea;
	}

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
	 * Created in the constructor with this form's main panel as content; callers reach it through
	 * getDialog to show or close it.
	 */
	private JDialog dialog;

	/**
	 * Working copy that the tables, renderers, editors and add actions are built over; for an
	 * edited rule it receives the imported contents.
	 */
	Rule rule;
	/**
	 * Null for a new rule; the Rule constructor sets it to the rule passed in, before the import
	 * is tried.
	 */
	Rule originalRule;

	/**
	 * Order matters: the designer code fills the component fields, the form registers itself with
	 * Behavior, and only then are models and listeners bound, since every getter used below would
	 * return null before $$$setupUI$$$.
	 */
	public RuleForm() {
		$$$setupUI$$$();
		// Registers this form as the current one in Behavior before any listener is attached.
		Behavior.setRuleForm(this);

		// A fresh Rule per form, so two open forms never share a working copy.
		this.rule = new Rule();

		// Finds the first free name of the form "rule<n>", starting at n = size - 1. For example,
		// with "rule1" and "rule2" stored (size 2), the scan tries rule1, then rule2, and settles
		// on rule3. With "rule0", "rule1" and "rule5" (size 3), it picks rule2 at once. An empty
		// collection starts at 0 and yields "rule0". The loop always ends, because each miss raises
		// n and the collection holds finitely many names.
		int count = Math.max(RuleCollection.getRuleCollection().getRules().size() - 1, 0);
		// Starts true but is cleared at the top of each pass and set again only when a stored rule
		// already has the candidate name.
		boolean f_continue = true;
		String name;
		do {
			name = "rule" + count;
			f_continue = false;
			// The whole collection is scanned even after a match, so each candidate name costs one
			// full pass.
			for (Iterator iterator = RuleCollection.getRuleCollection().getRules().iterator(); iterator.hasNext();) {
				Rule r = (Rule) iterator.next();
				if (r.getRuleName().equals(name)) {
					f_continue = true;
				}
			}
			// Only a clash moves on to the next number; a free name ends the loop with count
			// unchanged.
			if (f_continue) {
				count++;
			}
		} while (f_continue);

		// The rule and the name field get the same generated name here; the Rule constructor
		// overwrites both.
		rule.setRuleName(name);

		getRuleNameField().setText(name);

		dialog = new JDialog();
		// Modal, so when the caller shows the dialog, setVisible blocks that caller until the
		// dialog closes.
		dialog.setModal(true);
		dialog.setTitle("Create New Rule");
		dialog.setContentPane(getMainPanel());

		// This first placement happens before the dialog has a size; the later call against the
		// main panel, made after setSize, decides the final position.
		dialog.setLocationRelativeTo(MainForm.getMainForm().getVentana());
		dialog.setResizable(true);
		// The three combo boxes share one renderer class but get separate instances.
		getSubjectComboBox().setRenderer(new TermItemComboRenderer());
		getObjectComboBox().setRenderer(new TermItemComboRenderer());
		getPredicateComboBox().setRenderer(new TermItemComboRenderer());
		// Each combo lists the item types ListFactory allows for its position, so subject,
		// predicate and object can offer different choices.
		getSubjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfSujectTermItem()));
		getObjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfObjectTermItem()));
		getPredicateComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfPredicateTermItem()));
		// Index -1 clears the selection so no type is preselected; the item listeners are attached
		// further down, so this clearing sends them no events.
		getSubjectComboBox().setSelectedIndex(-1);
		getObjectComboBox().setSelectedIndex(-1);
		getPredicateComboBox().setSelectedIndex(-1);

		// In basic mode only the subject step stays active: the predicate and object combo boxes,
		// their panels and the second Next button are disabled, while the first Next button keeps
		// its default state.
		if (Behavior.isBasicMode()) {
			getPredicateComboBox().setEnabled(false);
			getObjectComboBox().setEnabled(false);
			getToObjectButton().setEnabled(false);
			// Disabling a JPanel does not disable the components inside it, so the combo boxes are
			// disabled separately above.
			getPredicatePanel().setEnabled(false);
			getObjectPanel().setEnabled(false);
		} else {
			getPredicateComboBox().setEnabled(true);
			getObjectComboBox().setEnabled(true);
			getToObjectButton().setEnabled(true);
			getPredicatePanel().setEnabled(true);
			getObjectPanel().setEnabled(true);
		}

		// Replaces the FormLayout set in $$$setupUI$$$ with one cell, so a single child fills the
		// whole panel; the step labels added later are the first such children.
		getObjectPanel().setLayout(new GridLayout(1, 1));
		getSujectPanel().setLayout(new GridLayout(1, 1));
		getPredicatePanel().setLayout(new GridLayout(1, 1));

		// Non-opaque panels let the parent background show through.
		getObjectPanel().setOpaque(false);
		getSujectPanel().setOpaque(false);
		getPredicatePanel().setOpaque(false);

		// Each item listener gets the panel it works on plus this form; the subject column uses
		// ComboChangeListener while predicate and object have their own listener classes.
		getSubjectComboBox().addItemListener(new ComboChangeListener(getSujectPanel(), this));
		getObjectComboBox().addItemListener(new ComboObjectChangeListener(getObjectPanel(), this));
		getPredicateComboBox().addItemListener(new ComboPredicateChangeListener(getPredicatePanel(), this));

		// Both models wrap lists owned by the working rule, the same lists given to the renderers,
		// editors and add actions below, so all of them work on one shared state.
		getAntecedentTable().setModel(new TermTableModel(getRule().getAntecedents()));
		getConsecuentTable().setModel(new TermTableModel(getRule().getConsecuents()));

		// At most one row per table can be selected at a time.
		getAntecedentTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getConsecuentTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Separate listener classes for the two tables, each given this form.
		getAntecedentTable().addMouseListener(new AntecedentMouseListener(this));
		getConsecuentTable().addMouseListener(new ConsequentMouseListener(this));

		// JTable picks a default renderer by the column class its model reports, so these
		// registrations cover TermItem, ArrayList and Term cells in both tables.
		getAntecedentTable().setDefaultRenderer(TermItem.class, new TermItemTableRenderer());
		getConsecuentTable().setDefaultRenderer(TermItem.class, new TermItemTableRenderer());
		getAntecedentTable().setDefaultRenderer(ArrayList.class, new ArrayListTableRenderer());
		getConsecuentTable().setDefaultRenderer(ArrayList.class, new ArrayListTableRenderer());
		// The Term renderers also get the list they display and this form.
		getAntecedentTable().setDefaultRenderer(Term.class, new TermTableRenderer(getRule().getAntecedents(), this));
		getConsecuentTable().setDefaultRenderer(Term.class, new TermTableRenderer(getRule().getConsecuents(), this));

		// A second TermTableRenderer instance serves as the editor for Term cells, so editing and
		// painting do not share one component.
		getAntecedentTable().setDefaultEditor(Term.class, new TermTableRenderer(getRule().getAntecedents(), this));
		getConsecuentTable().setDefaultEditor(Term.class, new TermTableRenderer(getRule().getConsecuents(), this));

		// The two add actions differ only in the target list: antecedents for the first,
		// consequents for the second.
		getAddAntecedentButton().addActionListener(new AddToConsecuentOrAntecedentAction(this, getRule().getAntecedents()));
		getAddConsecuentButton().addActionListener(new AddToConsecuentOrAntecedentAction(this, getRule().getConsecuents()));

		getCancelRuleButton().addActionListener(new CancelCreationRule(this));
		// This creation commit is the listener the Rule constructor removes and replaces.
		getFinishRuleButton().addActionListener(new CommitCreationRule(this));
		getDeleteAntConButton().addActionListener(new TermDeleteAction(this));
		getResetButton().addActionListener(new ResetActionListener(this));
		// The Modify button is wired to TermEditAction, and Delete to TermDeleteAction above.
		getModifyButton().addActionListener(new TermEditAction(this));

		// Icons come from the classpath paths named in Constants; the line border replaces the
		// default button border.
		getUpTermButton().addActionListener(new UpTermAction(this));
		getUpTermButton().setIcon(new ImageIcon(getClass().getResource(Constants.UP_ARROW_ICON)));
		getUpTermButton().setOpaque(false);
		getUpTermButton().setEnabled(true);
		getUpTermButton().setBorder(BorderFactory.createLineBorder(Color.BLACK));

		getDownTermButton().addActionListener(new DownTermAction(this));
		getDownTermButton().setIcon(new ImageIcon(getClass().getResource(Constants.DOWN_ARROW_ICON)));
		getDownTermButton().setOpaque(false);
		getDownTermButton().setEnabled(true);
		getDownTermButton().setBorder(BorderFactory.createLineBorder(Color.BLACK));

		// Text left of the icon with a 10-pixel gap, so the arrow icon trails the word Next.
		getToPredicateButton().addActionListener(new ToPredicateAction(this));
		getToPredicateButton().setIcon(new ImageIcon(getClass().getResource(Constants.NEXT_ICON)));
		getToPredicateButton().setHorizontalTextPosition(SwingConstants.LEFT);
		getToPredicateButton().setIconTextGap(10);

		getToObjectButton().addActionListener(new ToObjectAction(this));
		getToObjectButton().setIcon(new ImageIcon(getClass().getResource(Constants.NEXT_ICON)));
		getToObjectButton().setHorizontalTextPosition(SwingConstants.LEFT);
		getToObjectButton().setIconTextGap(10);

		getOntologyTree().setCellRenderer(new OnotologyCellRenderer());
		// The tree model takes no arguments here, unlike the list models that are handed their
		// find field.
		getOntologyTree().setModel(new OntologyTreeModel());
		// Drag is enabled on the tree and on each browser list so their items can be dropped on
		// the three TermDrop panels set up below.
		getOntologyTree().setDragEnabled(true);
		// The fields are read directly because $$$setupUI$$$ has already assigned them.
		getOntologyTree().addMouseListener(new OntologyTreeMouseListener(this.ontologyTree, this.informationArea));

		getDataPropertyList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getDataPropertyList().setCellRenderer(new DataPropertyListRenderer());
		// The model is handed its find field, the same field that gets a key listener further
		// down.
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
		// The variable list model takes no find field; the variable tab has no find box.
		getVariableList().setModel(new VariableListModel());
		getVariableList().setDragEnabled(true);
		getVariableList().addMouseListener(new VariableListMouseListener(this.variableList, this.informationArea));

		// Step hints in HTML so they wrap over three lines; the subject, predicate and object
		// panels each start with one.
		getSujectPanel().add(new JLabel("<html><b>Step 1.<br> Choose a subject or<br> drag any item</b></html>"));
		getPredicatePanel().add(new JLabel("<html><b>Step 2.<br> Choose a predicate or<br> drag any item</b></html>"));
		getObjectPanel().add(new JLabel("<html><b>Step 3.<br> Choose an object or<br> drag any item</b></html>"));

		// Each TermDrop gets the combo box and panel of one column plus this form.
		getSujectPanel().setDropTarget(new TermDrop(getSubjectComboBox(), getSujectPanel(), this));

		getObjectPanel().setDropTarget(new TermDrop(getObjectComboBox(), getObjectPanel(), this));

		getPredicatePanel().setDropTarget(new TermDrop(getPredicateComboBox(), getPredicatePanel(), this));

		// Each checkbox action receives this form.
		getIndividualCheckBox().addActionListener(new IndividualCheckBoxAction(this));

		getDataPropertyCheckBox().addActionListener(new DataPropertyCheckBoxAction(this));

		getObjectPropertyCheckBox().addActionListener(new ObjectPropertyCheckBoxAction(this));

		// These labels have no getters and are set through their fields; each icon marks the item
		// kind of the checkbox next to it.
		individualLabel.setIcon(new ImageIcon(getClass().getResource(Constants.INDIVIDUAL_ICON)));
		dataPropertyLabel.setIcon(new ImageIcon(getClass().getResource(Constants.DATA_PROPERTY_ICON)));
		objectPropertyLabel.setIcon(new ImageIcon(getClass().getResource(Constants.OBJECT_PROPERTY_ICON)));

		getDataPropertytextField().addKeyListener(new DataPropertyKeyListener(this));

		getObjectPropertyTextField().addKeyListener(new ObjectPropertyKeyListener(this));

		getIndividualTextField().addKeyListener(new IndividualKeyListener(this));

		// setSelected does not fire ActionEvents, so the checkbox actions attached above do not
		// run while the saved states are loaded.
		getIndividualCheckBox().setSelected(Behavior.isIndividualCheck());
		getDataPropertyCheckBox().setSelected(Behavior.isDataPropertyCheck());
		getObjectPropertyCheckBox().setSelected(Behavior.isObjectPropertyCheck());

		// Added last among the listeners, after every list and tree model has been set.
		ontologyBrowerTabbedPane.addChangeListener(new OntologyBrowserChangeListener(this));

		// Built from the working rule, which at this point is a new Rule with only its generated
		// name set; the Rule constructor calls this again after the import.
		VariableCollection.getVariableCollection().initVariblesFromRule(getRule());
		
		// Closing the window disposes of the dialog.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// A fixed starting size of 1024 by 660 pixels; the dialog stays resizable.
		dialog.setSize(1024, 660);
		dialog.setLocationRelativeTo(MainForm.getMainForm().getMainPanel());

		// A key listener on the JDialog receives key events only while the dialog window itself
		// holds focus. Keys typed into a child component go to that component, so a root pane
		// binding passes Escape on to the same listener whichever child has focus.
		final ResetKeyListener resetKeyListener = new ResetKeyListener(this);
		// Receives key events only while the dialog window itself holds focus.
		dialog.addKeyListener(resetKeyListener);
		// The lambda builds a KEY_TYPED event carrying the Escape character with an undefined key
		// code, the shape a real typed Escape has, and passes it to keyTyped, so both routes reach
		// the listener the same way.
		dialog.getRootPane().registerKeyboardAction(e -> resetKeyListener.keyTyped(new KeyEvent(dialog, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, (char) KeyEvent.VK_ESCAPE)),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

	/**
	 * Opens the form on an existing rule for editing.
	 */
	public RuleForm(Rule rule) {
		// Runs the full setup first, including a generated name and the creation commit listener,
		// both replaced below.
		this();
		// Set before the import, so originalRule holds the given rule even when the import fails.
		this.setOriginalRule(rule);

		try {
			// Imports into the working Rule made by this() instead of swapping in a new one, so
			// the models, renderers, editors and add actions bound to that Rule stay attached.
			this.getRule().importRule(rule);
		} catch (CloneNotSupportedException e) {
			// On a clone failure a message is shown and the constructor returns, leaving the
			// generated name, the creation commit listener and originalRule as already set.
			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "The rule cannot be cloned");
			return;
		}
		// The field now shows the imported rule's name in place of the generated one.
		this.getRuleNameField().setText(this.getRule().getRuleName());

		// Runs again because the variables now come from the imported terms, not the empty new
		// rule.
		VariableCollection.getVariableCollection().initVariblesFromRule(getRule());

		// Every listener on the finish button, CommitCreationRule included, is removed, so only
		// the modification commit added below runs on Finish.
		ActionListener[] listeners = getFinishRuleButton().getActionListeners();
		Collection<ActionListener> col = new ArrayList<ActionListener>();
		for (int i = 0; i < listeners.length; i++) {
			col.add(listeners[i]);
		}
		for (ActionListener l : col) {
			getFinishRuleButton().removeActionListener(l);
		}

		// From here on, Finish commits a change to the existing rule instead of creating a new
		// one.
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

	/**
	 * Null unless the form was opened through the Rule constructor.
	 */
	public Rule getOriginalRule() {
		return originalRule;
	}

	public void setOriginalRule(Rule originalRule) {
		this.originalRule = originalRule;
	}

	/**
	 * For an edited rule this returns the working copy that received the import, not originalRule.
	 */
	public Rule getRule() {
		return rule;
	}

	/**
	 * Replacing the rule does not rebind the table models, renderers, editors or add actions,
	 * which keep the lists of the Rule they were built with.
	 */
	public void setRule(Rule rule) {
		this.rule = rule;
	}

	/**
	 * Both constructors only create the dialog; whoever holds the form shows it through this.
	 */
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
		// Builds the whole component tree and assigns every component field; until it runs those
		// fields are null.
		final JPanel panel1 = new JPanel();
		mainPanel = panel1;
		// One growing cell, filled by the outer split pane.
		panel1.setLayout(new FormLayout("fill:d:grow", "fill:d:grow"));
		final JSplitPane splitPane1 = new JSplitPane();
		splitPane1.setDividerSize(6);
		// Orientation 0 is JSplitPane.VERTICAL_SPLIT, so the left component sits on top: browsers
		// and IF/THEN tables above, the subject, predicate and object form below.
		splitPane1.setOrientation(0);
		// The divider starts 312 pixels from the top; one-touch arrows let it collapse either
		// side.
		splitPane1.setDividerLocation(312);
		splitPane1.setOneTouchExpandable(true);
		panel1.add(splitPane1,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel panel2 = new JPanel();
		// Columns 3, 5 and 7 hold subject, predicate and object and column 9 holds the buttons,
		// with the even columns as gaps; row 1 holds the three headers and the drop panels start
		// at row 3.
		panel2.setLayout(new FormLayout(
				"fill:d:noGrow,left:4dlu:noGrow,fill:129px:grow,left:4dlu:noGrow,fill:137px:grow,left:4dlu:noGrow,fill:149px:grow,left:14dlu:noGrow,fill:max(d;4px):noGrow",
				"center:51px:noGrow,top:4dlu:noGrow,center:36px:noGrow,top:4dlu:noGrow,center:36px:noGrow,top:20dlu:noGrow,center:d:noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:5dlu:grow,center:max(d;4px):noGrow,top:5dlu:noGrow,center:d:noGrow"));
		splitPane1.setRightComponent(panel2);
		final JPanel panel3 = new JPanel();
		panel3.setLayout(new FormLayout(
				"fill:d:noGrow,left:4dlu:noGrow,fill:max(d;4px):noGrow,left:4dlu:noGrow,fill:d:grow,left:4dlu:noGrow,fill:max(d;4px):noGrow",
				"center:26px:noGrow"));
		// CellConstraints take column, row, column span and row span in that order, so this header
		// sits at column 3, row 1.
		panel2.add(panel3, new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		panel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		final JComboBox comboBox1 = new JComboBox();
		subjectComboBox = comboBox1;
		// The subject combo alone fills its cell vertically; the other two use default alignment.
		panel3.add(comboBox1, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL,
				new Insets(0, 0, 0, 0)));
		final JLabel label1 = new JLabel();
		label1.setText("Subject");
		panel3.add(label1, new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton button1 = new JButton();
		toPredicateButton = button1;
		button1.setText("Next");
		panel3.add(button1, new CellConstraints(7, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		// The growing spacer in column 5 pushes the Next button to the right end of the header.
		final Spacer spacer1 = new Spacer();
		panel3.add(spacer1, new CellConstraints(5, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel panel4 = new JPanel();
		panel4.setLayout(new FormLayout(
				"fill:d:noGrow,left:4dlu:noGrow,fill:max(d;4px):noGrow,left:4dlu:noGrow,fill:d:grow,left:4dlu:noGrow,fill:max(d;4px):noGrow",
				"center:d:noGrow"));
		panel2.add(panel4, new CellConstraints(5, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		panel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		final JComboBox comboBox2 = new JComboBox();
		predicateComboBox = comboBox2;
		panel4.add(comboBox2, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel label2 = new JLabel();
		label2.setText("Predicate");
		panel4.add(label2, new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton button2 = new JButton();
		toObjectButton = button2;
		button2.setText("Next");
		panel4.add(button2, new CellConstraints(7, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final Spacer spacer2 = new Spacer();
		panel4.add(spacer2, new CellConstraints(5, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		// The object header has only two columns because it has no Next button.
		final JPanel panel5 = new JPanel();
		panel5.setLayout(new FormLayout("fill:d:noGrow,left:4dlu:noGrow,fill:max(d;4px):noGrow", "center:d:noGrow"));
		panel2.add(panel5, new CellConstraints(7, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		panel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		final JComboBox comboBox3 = new JComboBox();
		objectComboBox = comboBox3;
		panel5.add(comboBox3, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel label3 = new JLabel();
		label3.setText("Object");
		panel5.add(label3, new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		// The rule name label and field sit in column 9, above the button column.
		final JPanel panel6 = new JPanel();
		panel6.setLayout(new FormLayout("fill:129px:noGrow",
				"center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		panel2.add(panel6, new CellConstraints(9, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel label4 = new JLabel();
		label4.setFont(new Font("Arial Narrow", Font.BOLD, 14));
		label4.setText("Rule Name");
		panel6.add(label4, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JTextField textField1 = new JTextField();
		ruleNameField = textField1;
		panel6.add(textField1,
				new CellConstraints(1, 3, 1, 1, CellConstraints.FILL, CellConstraints.TOP, new Insets(0, 0, 0, 0)));
		final JPanel panel7 = new JPanel();
		objectPanel = panel7;
		panel7.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		// Each drop panel spans 20 rows from row 3, rows 3 to 22, so it runs down beside the whole
		// button column.
		panel2.add(panel7,
				new CellConstraints(7, 3, 1, 20, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final Border border1 = BorderFactory.createLineBorder(Color.black);
		final Font font1 = panel7.getFont();
		// The title font is rebuilt from the panel's own font name, style and size.
		panel7.setBorder(BorderFactory.createTitledBorder(border1, "Object Form (Drag Here)", TitledBorder.CENTER,
				TitledBorder.DEFAULT_POSITION, new Font(font1.getName(), font1.getStyle(), font1.getSize()), null));
		final JPanel panel8 = new JPanel();
		predicatePanel = panel8;
		panel8.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		panel2.add(panel8,
				new CellConstraints(5, 3, 1, 20, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final Border border2 = BorderFactory.createLineBorder(Color.black);
		final Font font2 = panel8.getFont();
		panel8.setBorder(BorderFactory.createTitledBorder(border2, "Predicate Form (Drag Here)", TitledBorder.CENTER,
				TitledBorder.DEFAULT_POSITION, new Font(font2.getName(), font2.getStyle(), font2.getSize()), null));
		final JPanel panel9 = new JPanel();
		sujectPanel = panel9;
		panel9.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		panel2.add(panel9,
				new CellConstraints(3, 3, 1, 20, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final Border border3 = BorderFactory.createLineBorder(Color.black);
		final Font font3 = panel9.getFont();
		// Only the subject title is given an explicit colour; the other two pass null.
		panel9.setBorder(
				BorderFactory.createTitledBorder(border3, "Subject Form (Drag Here)", TitledBorder.CENTER,
						TitledBorder.DEFAULT_POSITION, new Font(font3.getName(), font3.getStyle(), font3.getSize()),
						new Color(-16777216)));
		final JButton button3 = new JButton();
		addConsecuentButton = button3;
		// Alignment 11 is SwingConstants.TRAILING, while the antecedent button below uses 0,
		// CENTER.
		button3.setHorizontalAlignment(11);
		button3.setText("Add To Consecuent");
		panel2.add(button3, new CellConstraints(9, 5, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT,
				new Insets(0, 0, 0, 0)));
		final JButton button4 = new JButton();
		AddAntecedentButton = button4;
		button4.setHorizontalAlignment(0);
		button4.setText("Add to Antecedent");
		panel2.add(button4, new CellConstraints(9, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton button5 = new JButton();
		modifyButton = button5;
		button5.setText("Modify");
		// Modify sits in row 6, the 20dlu gap row below the two add buttons.
		panel2.add(button5, new CellConstraints(9, 6, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton button6 = new JButton();
		deleteAntConButton = button6;
		button6.setText("Delete");
		// Delete spans rows 9 to 15 and is anchored to the top of that span.
		panel2.add(button6, new CellConstraints(9, 9, 1, 7, CellConstraints.DEFAULT, CellConstraints.TOP, new Insets(0, 0, 0, 0)));
		final JButton button7 = new JButton();
		resetButton = button7;
		button7.setText("Reset");
		panel2.add(button7, new CellConstraints(9, 17, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton button8 = new JButton();
		finishRuleButton = button8;
		button8.setVerticalAlignment(0);
		button8.setVerticalTextPosition(0);
		button8.setHorizontalAlignment(0);
		button8.setText("Finish Rule");
		// Reset, Finish Rule and Cancel Rule take rows 17, 19 and 21 of the button column.
		panel2.add(button8, new CellConstraints(9, 19, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JButton button9 = new JButton();
		cancelRuleButton = button9;
		button9.setText("Cancel Rule");
		panel2.add(button9, new CellConstraints(9, 21, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel panel10 = new JPanel();
		// A single growing column; the inner split pane spans all 16 rows of it.
		panel10.setLayout(new FormLayout("fill:354px:grow",
				"center:d:noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):grow,top:5dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:5dlu:noGrow,top:7dlu:noGrow,center:max(d;4px):noGrow,top:6dlu:noGrow,center:max(d;4px):noGrow"));
		splitPane1.setLeftComponent(panel10);
		// Default horizontal split: the IF/THEN tables on the left, the browsers and information
		// pane on the right.
		final JSplitPane splitPane2 = new JSplitPane();
		splitPane2.setOneTouchExpandable(true);
		panel10.add(splitPane2,
				new CellConstraints(1, 1, 1, 16, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JSplitPane splitPane3 = new JSplitPane();
		splitPane3.setDividerSize(6);
		// Vertical split with the browser tabs on top and the information pane below, divider at
		// 236 pixels.
		splitPane3.setOrientation(0);
		splitPane3.setDividerLocation(236);
		splitPane3.setOneTouchExpandable(true);
		splitPane2.setRightComponent(splitPane3);
		final JTabbedPane tabbedPane1 = new JTabbedPane();
		ontologyBrowerTabbedPane = tabbedPane1;
		splitPane3.setLeftComponent(tabbedPane1);
		final JPanel panel11 = new JPanel();
		panel11.setLayout(new FormLayout("fill:d:grow", "center:max(d;4px):noGrow,top:4dlu:noGrow,center:d:grow"));
		// Tabs are added in this order, which gives the ontology, object property, data property,
		// instance and variable browsers tab indices 0 to 4.
		tabbedPane1.addTab("Ontology Browser", null, panel11, null);
		final JPanel panel12 = new JPanel();
		// Narrow 24-pixel columns 1, 5 and 9 hold the icon labels, each just left of its checkbox
		// in columns 3, 7 and 11.
		panel12.setLayout(new FormLayout(
				"fill:24px:noGrow,left:4dlu:noGrow,fill:92px:noGrow,left:4dlu:noGrow,fill:24px:noGrow,left:4dlu:noGrow,fill:101px:noGrow,left:4dlu:noGrow,fill:24px:noGrow,left:4dlu:noGrow,fill:122px:noGrow",
				"center:d:grow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		panel11.add(panel12,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		panel12.setBorder(BorderFactory.createTitledBorder(null, "Ontology Type Visualization",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		final JCheckBox checkBox1 = new JCheckBox();
		IndividualCheckBox = checkBox1;
		checkBox1.setText("Individual");
		panel12.add(checkBox1, new CellConstraints(3, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JCheckBox checkBox2 = new JCheckBox();
		dataPropertyCheckBox = checkBox2;
		checkBox2.setText("DataProperty");
		panel12.add(checkBox2, new CellConstraints(7, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JCheckBox checkBox3 = new JCheckBox();
		objectPropertyCheckBox = checkBox3;
		checkBox3.setText("ObjectProperty");
		panel12.add(checkBox3,
				new CellConstraints(11, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		// The three labels start with no text; their icons are set in the constructor.
		final JLabel label5 = new JLabel();
		objectPropertyLabel = label5;
		label5.setText("");
		panel12.add(label5, new CellConstraints(9, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel label6 = new JLabel();
		individualLabel = label6;
		label6.setText("");
		panel12.add(label6, new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel label7 = new JLabel();
		dataPropertyLabel = label7;
		label7.setText("");
		panel12.add(label7, new CellConstraints(5, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JScrollPane scrollPane1 = new JScrollPane();
		// Policies 22 and 32 are the ScrollPaneConstants values that always show the vertical and
		// horizontal scroll bars.
		scrollPane1.setVerticalScrollBarPolicy(22);
		scrollPane1.setHorizontalScrollBarPolicy(32);
		panel11.add(scrollPane1,
				new CellConstraints(1, 3, 1, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JTree tree1 = new JTree();
		ontologyTree = tree1;
		scrollPane1.setViewportView(tree1);
		final JPanel panel13 = new JPanel();
		panel13.setLayout(new FormLayout("fill:d:grow", "center:d:grow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		// The object, data and instance tabs share a shape: the list in row 1 and a titled Find
		// box in row 3.
		tabbedPane1.addTab("Object Property Browser", null, panel13, null);
		final JScrollPane scrollPane2 = new JScrollPane();
		scrollPane2.setVerticalScrollBarPolicy(22);
		scrollPane2.setHorizontalScrollBarPolicy(32);
		panel13.add(scrollPane2,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JList list1 = new JList();
		objectPropertyList = list1;
		scrollPane2.setViewportView(list1);
		final JPanel panel14 = new JPanel();
		panel14.setLayout(new FormLayout("fill:d:grow,left:4dlu:noGrow,fill:d:grow", "center:d:grow"));
		panel14.setToolTipText("");
		panel13.add(panel14,
				new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		panel14.setBorder(BorderFactory.createTitledBorder(null, "Find", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		final JTextField textField2 = new JTextField();
		objectPropertyTextField = textField2;
		panel14.add(textField2, new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final Spacer spacer3 = new Spacer();
		panel14.add(spacer3, new CellConstraints(3, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel panel15 = new JPanel();
		panel15.setLayout(new FormLayout("fill:d:grow", "center:d:grow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		tabbedPane1.addTab("Data Property Browser", null, panel15, null);
		final JScrollPane scrollPane3 = new JScrollPane();
		// Values 20 and 30 show the bars only as needed, unlike the other browsers.
		scrollPane3.setVerticalScrollBarPolicy(20);
		scrollPane3.setHorizontalScrollBarPolicy(30);
		panel15.add(scrollPane3,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JList list2 = new JList();
		dataPropertyList = list2;
		scrollPane3.setViewportView(list2);
		final JPanel panel16 = new JPanel();
		panel16.setLayout(new FormLayout("fill:p:grow,left:4dlu:noGrow,fill:d:grow", "center:d:noGrow"));
		panel15.add(panel16,
				new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		panel16.setBorder(BorderFactory.createTitledBorder(null, "Find", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		final JTextField textField3 = new JTextField();
		dataPropertytextField = textField3;
		panel16.add(textField3, new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final Spacer spacer4 = new Spacer();
		panel16.add(spacer4, new CellConstraints(3, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JPanel panel17 = new JPanel();
		panel17.setLayout(new FormLayout("fill:p:grow", "center:p:grow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		tabbedPane1.addTab("Instance Browser", null, panel17, null);
		final JScrollPane scrollPane4 = new JScrollPane();
		// Only the horizontal policy is set here, so the vertical bar keeps the default.
		scrollPane4.setHorizontalScrollBarPolicy(32);
		panel17.add(scrollPane4,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JList list3 = new JList();
		instanceList = list3;
		scrollPane4.setViewportView(list3);
		final JPanel panel18 = new JPanel();
		panel18.setLayout(new FormLayout("fill:p:grow,left:4dlu:noGrow,fill:d:grow", "center:d:noGrow"));
		panel17.add(panel18,
				new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		panel18.setBorder(BorderFactory.createTitledBorder(null, "Find", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		final JTextField textField4 = new JTextField();
		individualTextField = textField4;
		panel18.add(textField4, new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final Spacer spacer5 = new Spacer();
		panel18.add(spacer5, new CellConstraints(3, 1, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		// The variable tab fills a BorderLayout centre with its list and has no Find box.
		final JPanel panel19 = new JPanel();
		panel19.setLayout(new BorderLayout(0, 0));
		tabbedPane1.addTab("Variable Browser", null, panel19, null);
		final JScrollPane scrollPane5 = new JScrollPane();
		scrollPane5.setHorizontalScrollBarPolicy(32);
		panel19.add(scrollPane5, BorderLayout.CENTER);
		final JList list4 = new JList();
		variableList = list4;
		// Orientation 0 is JList.VERTICAL, one item per row.
		list4.setLayoutOrientation(0);
		scrollPane5.setViewportView(list4);
		final JScrollPane scrollPane6 = new JScrollPane();
		splitPane3.setRightComponent(scrollPane6);
		scrollPane6.setBorder(BorderFactory.createTitledBorder(null, "Information", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		final JTextPane textPane1 = new JTextPane();
		informationArea = textPane1;
		// HTML content type, so text placed in the pane is rendered as markup; the user cannot
		// edit it.
		textPane1.setContentType("text/html");
		textPane1.setEditable(false);
		textPane1.setToolTipText("");
		scrollPane6.setViewportView(textPane1);
		final JSplitPane splitPane4 = new JSplitPane();
		splitPane4.setDividerSize(6);
		splitPane4.setOrientation(0);
		// Vertical split with the antecedent table on top and the consequent table below, divider
		// at 200 pixels.
		splitPane4.setDividerLocation(200);
		splitPane4.setOneTouchExpandable(true);
		splitPane2.setLeftComponent(splitPane4);
		final JPanel panel20 = new JPanel();
		panel20.setLayout(new FormLayout("fill:42px:noGrow,left:4dlu:noGrow,fill:d:grow", "center:d:grow"));
		splitPane4.setLeftComponent(panel20);
		final JPanel panel21 = new JPanel();
		panel21.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		panel20.add(panel21,
				new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JScrollPane scrollPane7 = new JScrollPane();
		scrollPane7.setVerticalScrollBarPolicy(22);
		scrollPane7.setHorizontalScrollBarPolicy(32);
		panel21.add(scrollPane7,
				new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JTable table1 = new JTable();
		antecedentTable = table1;
		scrollPane7.setViewportView(table1);
		final JPanel panel22 = new JPanel();
		// The IF label goes in the top row and the up button in the growing bottom row, anchored
		// to its bottom.
		panel22.setLayout(new FormLayout("left:40px:noGrow", "top:d:grow,top:5dlu:noGrow,center:1px:grow"));
		panel20.add(panel22,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JPanel panel23 = new JPanel();
		panel23.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		panel22.add(panel23, new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.BOTTOM, new Insets(0, 0, 0, 0)));
		final JButton button10 = new JButton();
		upTermButton = button10;
		button10.setHorizontalTextPosition(0);
		// The up button uses alignment 11, TRAILING; the down button uses 10, LEADING.
		button10.setHorizontalAlignment(11);
		button10.setText("");
		panel23.add(button10);
		final JPanel panel24 = new JPanel();
		// A one-cell IntelliJ GridLayoutManager holds just the IF label.
		panel24.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel22.add(panel24,
				new CellConstraints(1, 1, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JLabel label8 = new JLabel();
		label8.setFont(new Font("Arial Narrow", Font.BOLD, 14));
		label8.setText("IF");
		label8.setHorizontalAlignment(0);
		panel24.add(label8, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE,
				GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JPanel panel25 = new JPanel();
		panel25.setLayout(new FormLayout("fill:42px:noGrow,left:4dlu:noGrow,fill:d:grow", "center:d:grow"));
		splitPane4.setRightComponent(panel25);
		final JPanel panel26 = new JPanel();
		panel26.setLayout(new FormLayout("fill:d:grow", "center:d:grow"));
		panel25.add(panel26,
				new CellConstraints(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JScrollPane scrollPane8 = new JScrollPane();
		scrollPane8.setVerticalScrollBarPolicy(22);
		scrollPane8.setHorizontalScrollBarPolicy(32);
		panel26.add(scrollPane8,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
		final JTable table2 = new JTable();
		consecuentTable = table2;
		scrollPane8.setViewportView(table2);
		final JPanel panel27 = new JPanel();
		// Mirror of the IF column: the down button goes in the top row and the THEN label below
		// it.
		panel27.setLayout(new FormLayout("left:40px:noGrow", "top:0px:grow,top:4dlu:noGrow,top:d:grow"));
		panel25.add(panel27,
				new CellConstraints(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
		final JPanel panel28 = new JPanel();
		panel28.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		panel27.add(panel28, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP, new Insets(0, 0, 0, 0)));
		final JButton button11 = new JButton();
		downTermButton = button11;
		button11.setHorizontalTextPosition(0);
		button11.setHorizontalAlignment(10);
		button11.setText("");
		panel28.add(button11);
		final JPanel panel29 = new JPanel();
		panel29.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel27.add(panel29,
				new CellConstraints(1, 3, 1, 1, CellConstraints.CENTER, CellConstraints.TOP, new Insets(0, 0, 0, 0)));
		final JLabel label9 = new JLabel();
		label9.setFont(new Font("Arial Narrow", Font.BOLD, 14));
		label9.setText("THEN");
		label9.setHorizontalAlignment(0);
		// THEN is anchored north-west, while IF uses west.
		panel29.add(label9, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_NONE,
				GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$() {
		// Returns the same panel as getMainPanel.
		return mainPanel;
	}
}
