package org.melsanor.ore.gui;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.melsanor.ore.action.MainWindowListener;
import org.melsanor.ore.action.help.AboutAction;
import org.melsanor.ore.action.mode.AdvancedModeAcction;
import org.melsanor.ore.action.mode.BasicModeAcction;
import org.melsanor.ore.action.ontology.AddOntologyFromFileAction;
import org.melsanor.ore.action.ontology.AddOntologyFromURLAction;
import org.melsanor.ore.action.ontology.ExitAction;
import org.melsanor.ore.action.ontology.LoadOntologyFromFileAction;
import org.melsanor.ore.action.ontology.LoadOntologyFromURLAction;
import org.melsanor.ore.action.ontology.PreferencesAction;
import org.melsanor.ore.action.ontology.RefreshOntologyAction;
import org.melsanor.ore.action.ontology.SaveAllRulesToFileAction;
import org.melsanor.ore.action.ontology.SaveInferedOntologyWithAllRulesToFileAction;
import org.melsanor.ore.action.ontology.SaveInferedOntologyWithEnableRulesToFileAction;
import org.melsanor.ore.action.ontology.SaveOntologyWithAllRulesToFileAction;
import org.melsanor.ore.action.ontology.SaveOntologyWithEnableRulesToFileAction;
import org.melsanor.ore.action.reasoning.CIMTestOntologyAction;
import org.melsanor.ore.action.reasoning.PelletJenaTestOntologyAction;
import org.melsanor.ore.action.reasoning.PelletPelletTestOntologyAction;
import org.melsanor.ore.action.remote.GUINotification;
import org.melsanor.ore.action.remote.PublishAction;
import org.melsanor.ore.action.remote.UseRemoteAction;
import org.melsanor.ore.action.rule.CopyRuleAction;
import org.melsanor.ore.action.rule.EditRuleAction;
import org.melsanor.ore.action.rule.RemoveAllRulesAction;
import org.melsanor.ore.action.rule.RemoveRuleAction;
import org.melsanor.ore.action.rule.ShowNewRuleDialogAction;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.rulelist.RuleCollectionTableModel;
import org.melsanor.ore.gui.rulelist.RuleListMouseListener;
import org.melsanor.ore.gui.deduction.RuleRenderer;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerImpl;
import org.melsanor.ore.util.OntologyManagerStrategy;

@SuppressWarnings({"ALL"})
public class MainForm {
    private JPanel mainPanel;
    private JTable tableRules;
    private JButton editRuleButton;
    private JTextPane explainPane;
    private JButton removeRuleButton;
    private JButton addRuleButton;
    private JButton copyRuleButton;
    JMenuBar menuBar;
    private JTextPane antecedentArea;
    private JTextPane consequentArea;

    private JFrame ventana;

    private static MainForm mainForm;

    /**
     * Get singleton Main Form
     */
    public static MainForm getMainForm() {
        if (mainForm == null) {
            mainForm = new MainForm();
        }
        return mainForm;
    }

    private MainForm() {
        String appName = Constants.APPLICATION_NAME;

        setupUI();

        //----------------- FRAME-----------------
        ventana = new JFrame(appName);

        //----------------------MENU BAR------------
        menuBar = new JMenuBar();

        //---------------MENU ONTOLOGY----------
        JMenu ontologies = new JMenu("File");
        JMenuItem loadFromFile = new JMenuItem("Load From File");
        JMenuItem loadFromURL = new JMenuItem("Load From URL");

        JMenuItem addFromFile = new JMenuItem("Add From File");
        JMenuItem addFromURL = new JMenuItem("Add From URL");

        JMenuItem saveOntologywithEnableRulesToFile = new JMenuItem("Save Ontology with Enable Rules");
        JMenuItem saveOntologywithAllRulesToFile = new JMenuItem("Save Ontology with All Rules");
        JMenuItem saveAllRulesToFile = new JMenuItem("Save All Rules");
        JMenuItem saveInferedOntologywithAllRulesToFile = new JMenuItem("Save Axiomatic Infered Ontology with All Rules");
        JMenuItem saveInferedOntologyEnableRulesToFile = new JMenuItem("Save Axiomatic Infered Ontology with Enable Rules");
        JMenuItem refreshOntology = new JMenuItem("Refresh Ongology");
        JMenuItem exit = new JMenuItem("Exit");

        addFromFile.setEnabled(false);
        addFromURL.setEnabled(false);

        saveOntologywithEnableRulesToFile.setEnabled(false);
        saveOntologywithAllRulesToFile.setEnabled(false);
        saveInferedOntologyEnableRulesToFile.setEnabled(false);
        saveInferedOntologywithAllRulesToFile.setEnabled(false);
        refreshOntology.setEnabled(false);
        saveAllRulesToFile.setEnabled(false);

        ontologies.add(loadFromFile);
        ontologies.add(loadFromURL);

        ontologies.add(new JSeparator());
        ontologies.add(addFromFile);
        ontologies.add(addFromURL);
        ontologies.add(new JSeparator());
        ontologies.add(saveOntologywithEnableRulesToFile);
        ontologies.add(saveOntologywithAllRulesToFile);
        ontologies.add(saveAllRulesToFile);
        ontologies.add(new JSeparator());
        ontologies.add(saveInferedOntologyEnableRulesToFile);
        ontologies.add(saveInferedOntologywithAllRulesToFile);

        ontologies.add(new JSeparator());
        ontologies.add(refreshOntology);
        ontologies.add(new JSeparator());
        ontologies.add(exit);
        menuBar.add(ontologies);

        //----------------MENU RULES---------------------
        // Construccion del menu Rules
        JMenu jMenuRules = new JMenu("Rules");

        // Elementos de menu "New Rule", "Edit Rule", "Copy Rule", "Remove Rule" and "Remove All Rules"
        JMenuItem newRule = new JMenuItem("New Rule");
        JMenuItem editRule = new JMenuItem("Edit Rule");
        JMenuItem copyRule = new JMenuItem("Copy Rule");
        JMenuItem removeRule = new JMenuItem("Remove Rule");
        JMenuItem removeAll = new JMenuItem("Remove All Rules");

        // Los agregamos a su menu
        jMenuRules.add(newRule);
        jMenuRules.add(editRule);
        jMenuRules.add(copyRule);
        jMenuRules.add(removeRule);
        jMenuRules.add(removeAll);

        menuBar.add(jMenuRules);

        //---------------MODE MENU--------------------
        JMenu menuMode = new JMenu("Mode");

        JMenuItem basic = new JRadioButtonMenuItem("Basic");
        JMenuItem advanced = new JRadioButtonMenuItem("Advanced");

        basic.setSelected(true);

        ButtonGroup mode = new ButtonGroup();
        mode.add(basic);
        mode.add(advanced);

        menuMode.add(basic);
        menuMode.add(advanced);

        menuBar.add(menuMode);

        //----------------- REASONER MENU--------------------
        JMenu reasonerMenu = new JMenu("Reasoner");

        JMenuItem grTestOntology = new JMenuItem("Pellet (axiomatic) + Jena (Rules)");
        reasonerMenu.add(grTestOntology);

        JMenuItem basicTestOntology = new JMenuItem("Pellet (Axiomatic) + Pellet (Rules)");
        reasonerMenu.add(basicTestOntology);

        JMenuItem clasifyTestOntology = new JMenuItem("Pellet with CIM-Preprocessing");
        reasonerMenu.add(clasifyTestOntology);

        //-------------------------------REMOTE MENU-----------------------------
        JMenu remote = new JMenu("Remote");

        JMenuItem publishModel = new JMenuItem("Publish Remote Knowledge");
        JMenuItem useRemoteModel = new JMenuItem("Use Remote Knowledge");

        remote.add(publishModel);
        remote.add(useRemoteModel);

        //--------------------- CONFIGURE MENU
        JMenu configure = new JMenu("Configure");

        JMenuItem preferences = new JMenuItem("Preferences");
        preferences.addActionListener(new PreferencesAction());
        configure.add(preferences);


        //----------------------HELP MENU-----------------------
        JMenu helpMenu = new JMenu("Help");

        JMenuItem about = new JMenuItem("About...");
        helpMenu.add(about);


        menuBar.add(reasonerMenu);
        menuBar.add(remote);
        menuBar.add(configure);
        menuBar.add(helpMenu);

        ventana.setJMenuBar(menuBar);

        loadFromFile.addActionListener(new LoadOntologyFromFileAction());
        loadFromURL.addActionListener(new LoadOntologyFromURLAction());
        addFromFile.addActionListener(new AddOntologyFromFileAction());
        addFromURL.addActionListener(new AddOntologyFromURLAction());

        newRule.addActionListener(new ShowNewRuleDialogAction());

        basicTestOntology.addActionListener(new PelletPelletTestOntologyAction());
        clasifyTestOntology.addActionListener(new CIMTestOntologyAction());
        grTestOntology.addActionListener(new PelletJenaTestOntologyAction());

        removeAll.addActionListener(new RemoveAllRulesAction());
        removeRule.addActionListener(new RemoveRuleAction());
        editRule.addActionListener(new EditRuleAction());
        copyRule.addActionListener(new CopyRuleAction());

        saveOntologywithEnableRulesToFile.addActionListener(new SaveOntologyWithEnableRulesToFileAction());

        about.addActionListener(new AboutAction());

        saveOntologywithAllRulesToFile.addActionListener(new SaveOntologyWithAllRulesToFileAction());
        saveInferedOntologyEnableRulesToFile.addActionListener(new SaveInferedOntologyWithEnableRulesToFileAction());
        saveInferedOntologywithAllRulesToFile.addActionListener(new SaveInferedOntologyWithAllRulesToFileAction());

        basic.addActionListener(new BasicModeAcction());
        advanced.addActionListener(new AdvancedModeAcction());
        refreshOntology.addActionListener(new RefreshOntologyAction());
        exit.addActionListener(new ExitAction());

        publishModel.addActionListener(new PublishAction());
        useRemoteModel.addActionListener(new UseRemoteAction());

        saveAllRulesToFile.addActionListener(new SaveAllRulesToFileAction());

        // REGISTRO DE EVENTOS POR PANEL

        // Los eventos de la lista de reglas son registrados en RuleListMouseListener

        addRuleButton.addActionListener(new ShowNewRuleDialogAction());
        removeRuleButton.addActionListener(new RemoveRuleAction());
        editRuleButton.addActionListener(new EditRuleAction());
        copyRuleButton.addActionListener(new CopyRuleAction());

        getTableRules().setModel(new RuleCollectionTableModel());
        getTableRules().setDefaultRenderer(Rule.class, new RuleRenderer());

        getTableRules().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getTableRules().addMouseListener(new RuleListMouseListener(getTableRules()));

        jMenuRules.setEnabled(false);
        reasonerMenu.setEnabled(false);

        // ----------------- WINDOW LISTENER AND GUI NOTIFICATIONS
        ventana.addWindowListener(new MainWindowListener());
        GUINotification guiNotification = new GUINotification();
        OntologyManagerStrategy.getKbBaseNotify().addNewGUINofify(guiNotification);
        OntologyManagerStrategy.getRulesNotify().addNewGUINofify(guiNotification);

        ventana.setContentPane(getMainPanel());
        ventana.pack();
        ventana.setLocationByPlatform(true);
    }


    public void updateUI() {
        // Se actualiza el textArea para visualizar la regla
        int row = MainForm.getMainForm().getTableRules().getSelectedRow();
        if (row >= 0) {
            Rule rule = (Rule) MainForm.getMainForm().getTableRules().getValueAt(row, 1);
            String text = null;
            try {
                text = rule.toAbstractSWRL();
            } catch (XMLSerializationException e) {
                text = "Rule cannot be transformed";
            }
            if (text.lastIndexOf("->") >= 0) {
                antecedentArea.setText(text.substring(0, text.lastIndexOf("->")));
                consequentArea.setText(text.substring(text.lastIndexOf("->") + 3, text.length()));
            } else {
                // No implication arrow, e.g. the error message
                antecedentArea.setText(text);
                consequentArea.setText("");
            }
        }
        // Display statistics
        if (OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel() != null) {
            getExplainPane().setText(OntologyManagerImpl
                    .getHTMLInformationAboutOntologyModel(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel()));
        }
        antecedentArea.updateUI();
        consequentArea.updateUI();
        explainPane.updateUI();
        tableRules.updateUI();
    }


    public JTextPane getAntecedentArea() {
        return antecedentArea;
    }

    public void setAntecedentArea(JTextPane antecedentArea) {
        this.antecedentArea = antecedentArea;
    }

    public JTextPane getConsequentArea() {
        return consequentArea;
    }

    public void setConsequentArea(JTextPane consequentArea) {
        this.consequentArea = consequentArea;
    }

    public JButton getCopyRuleButton() {
        return copyRuleButton;
    }

    public void setCopyRuleButton(JButton copyRuleButton) {
        this.copyRuleButton = copyRuleButton;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    public JTable getTableRules() {
        return tableRules;
    }

    public JButton getEditRuleButton() {
        return editRuleButton;
    }

    public JTextPane getExplainPane() {
        return explainPane;
    }

    public JButton getRemoveRuleButton() {
        return removeRuleButton;
    }

    public JButton getAddRuleButton() {
        return addRuleButton;
    }

    public JFrame getVentana() {
        return ventana;
    }

    public JMenuBar getMenuBar() {
        return menuBar;
    }

    public void setMenuBar(JMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void setupUI() {
        mainPanel = new JPanel();
        mainPanel.setLayout(new com.jgoodies.forms.layout.FormLayout("fill:d:grow", "center:588px:grow"));
        final JSplitPane splitPane1 = new JSplitPane();
        splitPane1.setOneTouchExpandable(true);
        splitPane1.setDividerLocation(200);
        splitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        mainPanel.add(splitPane1, new com.jgoodies.forms.layout.CellConstraints(1, 1, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JScrollPane scrollPane1 = new JScrollPane();
        scrollPane1.setVerticalScrollBarPolicy(22);
        scrollPane1.setHorizontalScrollBarPolicy(32);
        splitPane1.setLeftComponent(scrollPane1);
        Border border1 = BorderFactory.createTitledBorder(null, "Information Pane", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null);
        scrollPane1.setBorder(border1);
        explainPane = new JTextPane();
        explainPane.setEnabled(false);
        explainPane.setContentType("text/html");
        explainPane.setEditable(false);
        scrollPane1.setViewportView(explainPane);
        final JSplitPane splitPane2 = new JSplitPane();
        splitPane2.setOneTouchExpandable(true);
        splitPane2.setDividerLocation(500);
        splitPane1.setRightComponent(splitPane2);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new com.jgoodies.forms.layout.FormLayout("left:4dlu:noGrow,fill:d:grow,fill:d:noGrow", "center:d:grow"));
        splitPane2.setRightComponent(panel1);
        Border border2 = BorderFactory.createTitledBorder(null, "Rule List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null);
        panel1.setBorder(border2);
        final JScrollPane scrollPane2 = new JScrollPane();
        panel1.add(scrollPane2, new com.jgoodies.forms.layout.CellConstraints(2, 1, 1, 1, com.jgoodies.forms.layout.CellConstraints.FILL, com.jgoodies.forms.layout.CellConstraints.FILL, new Insets(0, 0, 0, 0)));
        tableRules = new JTable();
        scrollPane2.setViewportView(tableRules);
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new com.jgoodies.forms.layout.FormLayout("fill:d:grow,left:4dlu:noGrow,fill:d:grow", "center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
        panel1.add(panel2, new com.jgoodies.forms.layout.CellConstraints(3, 1, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.FILL, new Insets(0, 0, 0, 0)));
        removeRuleButton = new JButton();
        removeRuleButton.setVerticalAlignment(1);
        removeRuleButton.setVerticalTextPosition(1);
        removeRuleButton.setText("Remove Rule");
        removeRuleButton.setEnabled(false);
        panel2.add(removeRuleButton, new com.jgoodies.forms.layout.CellConstraints(3, 5, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        copyRuleButton = new JButton();
        copyRuleButton.setVerticalAlignment(1);
        copyRuleButton.setVerticalTextPosition(1);
        copyRuleButton.setText("Copy Rule");
        copyRuleButton.setEnabled(false);
        panel2.add(copyRuleButton, new com.jgoodies.forms.layout.CellConstraints(3, 7, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        addRuleButton = new JButton();
        addRuleButton.setVerticalAlignment(1);
        addRuleButton.setText("New Rule");
        addRuleButton.setEnabled(false);
        panel2.add(addRuleButton, new com.jgoodies.forms.layout.CellConstraints(3, 1, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        editRuleButton = new JButton();
        editRuleButton.setVerticalAlignment(1);
        editRuleButton.setVerticalTextPosition(1);
        editRuleButton.setText("Edit Rule");
        editRuleButton.setEnabled(false);
        panel2.add(editRuleButton, new com.jgoodies.forms.layout.CellConstraints(3, 3, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JPanel panel3 = new JPanel();
        panel3.setLayout(new com.jgoodies.forms.layout.FormLayout("fill:d:grow", "center:291px:noGrow"));
        splitPane2.setLeftComponent(panel3);
        final JSplitPane splitPane3 = new JSplitPane();
        splitPane3.setOneTouchExpandable(true);
        splitPane3.setDividerLocation(180);
        splitPane3.setDividerSize(6);
        splitPane3.setOrientation(JSplitPane.VERTICAL_SPLIT);
        panel3.add(splitPane3, new com.jgoodies.forms.layout.CellConstraints(1, 1, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.FILL, new Insets(0, 0, 0, 0)));
        final JPanel panel4 = new JPanel();
        panel4.setLayout(new com.jgoodies.forms.layout.FormLayout("fill:d:grow", "center:max(d;4px):noGrow,top:4dlu:noGrow,center:d:grow"));
        panel4.setEnabled(true);
        splitPane3.setLeftComponent(panel4);
        final JScrollPane scrollPane3 = new JScrollPane();
        panel4.add(scrollPane3, new com.jgoodies.forms.layout.CellConstraints(1, 3, 1, 1, com.jgoodies.forms.layout.CellConstraints.FILL, com.jgoodies.forms.layout.CellConstraints.FILL, new Insets(0, 0, 0, 0)));
        antecedentArea = new JTextPane();
        antecedentArea.setContentType("text/html");
        antecedentArea.setEditable(false);
        scrollPane3.setViewportView(antecedentArea);
        final JLabel label1 = new JLabel();
        label1.setText("IF");
        panel4.add(label1, new com.jgoodies.forms.layout.CellConstraints(1, 1, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JPanel panel5 = new JPanel();
        panel5.setLayout(new com.jgoodies.forms.layout.FormLayout("fill:d:grow", "center:18px:noGrow,top:4dlu:noGrow,center:d:grow,center:max(d;4px):noGrow"));
        panel5.setEnabled(true);
        splitPane3.setRightComponent(panel5);
        final JLabel label2 = new JLabel();
        label2.setText("THEN");
        panel5.add(label2, new com.jgoodies.forms.layout.CellConstraints(1, 1, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JScrollPane scrollPane4 = new JScrollPane();
        panel5.add(scrollPane4, new com.jgoodies.forms.layout.CellConstraints(1, 3, 1, 1, com.jgoodies.forms.layout.CellConstraints.FILL, com.jgoodies.forms.layout.CellConstraints.FILL, new Insets(0, 0, 0, 0)));
        consequentArea = new JTextPane();
        consequentArea.setContentType("text/html");
        consequentArea.setEditable(false);
        scrollPane4.setViewportView(consequentArea);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return mainPanel;
    }

}
