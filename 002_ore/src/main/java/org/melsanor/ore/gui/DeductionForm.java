/*
 * Presents the rule deductions in a modal dialog and lets the user fold them into the base
 * ontology. The constructor builds the form, fills the table from the ontology manager's rule
 * deduction model and opens the dialog; windowOpened then turns an invalid validity report into a
 * warning and a model of conflicting assertions taken from Pellet's explanation set, which goes to
 * ShowInconsistence. The merge in actionPerformed reads the same shared manager, so its models
 * must be set before construction.
 */
package org.melsanor.ore.gui;

import aterm.ATerm;
import aterm.ATermAppl;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.reasoner.ValidityReport;
import com.hp.hpl.jena.vocabulary.RDF;
import com.intellij.uiDesigner.core.Spacer;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.mindswap.pellet.jena.JenaUtils;
import org.mindswap.pellet.jena.PelletInfGraph;
import org.mindswap.pellet.utils.ATermUtils;
import org.melsanor.ore.action.reasoning.deduction.ShowInconsistence;
import org.melsanor.ore.action.reasoning.deduction.ShowKB;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.gui.deduction.DeductionTableModel;
import org.melsanor.ore.gui.deduction.InformationBean;
import org.melsanor.ore.gui.deduction.InformationBeanRenderer;
import org.melsanor.ore.gui.deduction.OntResourceRenderer;
import org.melsanor.ore.gui.deduction.RuleRenderer;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * Modal dialog listing rule deductions. Yes merges them into the base ontology model, and No only
 * closes the dialog. On opening, it reports any inconsistency found in the validity report.
 */
public class DeductionForm extends WindowAdapter implements ActionListener {
    
    private JPanel mainPanel;
    private JTextArea deductionArea;
    private JButton yesButton;
    private JButton noButton;
    private JTable deductionTable;
    private JToolBar toolBar;
    /**
     * Checked once the dialog opens; null skips the check.
     */
    ValidityReport report;
    /**
     * When the report is invalid, this model's graph must be a PelletInfGraph, whose knowledge
     * base supplies the explanation.
     */
    OntModel result;
    
    /**
     * Created in the constructor and disposed by either button.
     */
    JDialog dialog;
    
    /**
     * The constructor blocks at setVisible(true) until the modal dialog is closed. All setup must
     * therefore happen before that call.
     */
    public DeductionForm(String deduction, ValidityReport report, OntModel result) {
        this.report = report;
        this.result = result;
        $$$setupUI$$$();
        // Modal and owned by the main window, so that window takes no input while this is open.
        dialog = new JDialog(MainForm.getMainForm().getVentana(), "Inferrence Result", true);
        deductionArea.setText(deduction);
        // Renderers are picked by each column's class as the table model reports it; RDF nodes and
        // ontology resources share one renderer type.
        deductionTable.setDefaultRenderer(RDFNode.class, new OntResourceRenderer());
        deductionTable.setDefaultRenderer(OntResource.class, new OntResourceRenderer());
        deductionTable.setDefaultRenderer(Rule.class, new RuleRenderer());
        // The same class serves as editor and renderer, so one component both paints and edits
        // those cells.
        deductionTable.setDefaultEditor(InformationBean.class, new InformationBeanRenderer());
        deductionTable.setDefaultRenderer(InformationBean.class, new InformationBeanRenderer());

        // Reads the same rule deduction model that Yes later merges.
        deductionTable.setModel(new DeductionTableModel(OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel()));

        JButton initial = new JButton("Show Initial KB");
        
        Font f = initial.getFont();
        // Keeps the default font family but uses bold 10 point for both toolbar buttons.
        Font newF = new Font(f.getName(), Font.BOLD, 10);
        initial.setFont(newF);
        initial.setBorder(BorderFactory.createLoweredBevelBorder());
        // getBaseModel gives the ontology's asserted triples without imports, so this shows the
        // knowledge base as loaded.
        initial.addActionListener(new ShowKB(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getBaseModel(),
                "Initial KB"));
        
        JButton axiomatic = new JButton("Show Axiomatic KB");
        
        axiomatic.addActionListener(new ShowKB(OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel(),
                "Axiomatic KB"));
        
        axiomatic.setBorder(BorderFactory.createLoweredBevelBorder());
        axiomatic.setFont(newF);
        toolBar.add(initial);
        toolBar.add(axiomatic);
        noButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        yesButton.addActionListener(this);
        // Registering this object lets windowOpened run the inconsistency check once the dialog
        // appears.
        dialog.addWindowListener(this);
        dialog.setContentPane(mainPanel);
        dialog.setSize(800, 600);
        dialog.setVisible(true);
        
    }
    
    public void actionPerformed(ActionEvent e) {
        // For an inference model only its deductions model, the triples the rules derived, is
        // merged; any other model is added whole. Statements already in the base model add
        // nothing, since a Jena model holds each statement once.
        if(OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel() instanceof InfModel){
            InfModel m = (InfModel) OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel();
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().add(m.getDeductionsModel());
        } else{
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().add(OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel());
        }
        dialog.dispose();
    }
    
    public void windowOpened(WindowEvent e) {
        super.windowOpened(e);
        // Made fresh on each opening and filled only for an invalid report; a valid or null report
        // shows nothing.
        Model model = ModelFactory.createDefaultModel();
        if (report != null && !report.isValid()) {
            // Each report entry reads the same explanation set from the same graph, so with
            // several entries the triples repeat and the model keeps one copy of each.
            Iterator it = report.getReports();
            while (it.hasNext()) {
                // A graph of any other type throws ClassCastException here.
                PelletInfGraph pig = ((PelletInfGraph) this.result.getGraph());
                ValidityReport.Report rep = (ValidityReport.Report) it.next();
                String reports = "";
                reports += "INCONSISTENCE!!!!!\n";
                reports += "TYPE:" + rep.getType() + "\n";
                reports += "DESCRIPTION: " + rep.getDescription() + "\n";
                Set<ATermAppl> setTerms = pig.getKB().getExplanationSet();
                for (ATermAppl term : setTerms) {
                    ATerm subj, obj, pred;
                    Node predN, subjN, objN;
                    Triple t;
                    // Only type and property assertions are kept: a type term is read as (subject,
                    // class) and becomes an rdf:type triple, a property term as (property, subject,
                    // object). TBox and rule terms are skipped.
                    if (!term.getAFun().equals(ATermUtils.TYPEFUN) && !term.getAFun().equals(ATermUtils.PROPFUN))
                        continue;
                    // Arity picks the layout: 2 for a type term, 3 for a property term; any other
                    // arity adds nothing.
                    switch (term.getArity()) {
                        case 2:
                            subj = term.getArgument(0);
                            obj = term.getArgument(1);
                            predN = RDF.type.asNode();
                            subjN = JenaUtils.makeGraphNode((ATermAppl) subj);
                            objN = JenaUtils.makeGraphNode((ATermAppl) obj);
                            // A type term with arguments (a, C) gives the triple a rdf:type C.
                            t = new Triple(subjN, predN, objN);
                            model.add(model.asStatement(t));
                            break;
                        case 3:
                            pred = term.getArgument(0);
                            subj = term.getArgument(1);
                            obj = term.getArgument(2);
                            predN = JenaUtils.makeGraphNode((ATermAppl) pred);
                            subjN = JenaUtils.makeGraphNode((ATermAppl) subj);
                            objN = JenaUtils.makeGraphNode((ATermAppl) obj);
                            // The property moves from first argument to predicate position: a term
                            // (p, a, b) becomes the triple a p b.
                            t = new Triple(subjN, predN, objN);
                            model.add(model.asStatement(t));
                            break;
                    }
                }
                
            }
            // One warning is shown after every entry has been processed.
            JOptionPane.showMessageDialog(mainPanel, "Error. Conflict Detected!!!!!!!", "Knowledge Inconsistence",
                    JOptionPane.WARNING_MESSAGE);
            // Invoked directly with a synthetic event, passing the collected triples and the
            // deduction table.
            new ShowInconsistence(model, deductionTable).actionPerformed(new ActionEvent(this, 1, "Action"));
            // Repaints the table by reinstalling its UI delegate once ShowInconsistence returns.
            deductionTable.updateUI();
        }
    }    

    /**
     * Must run before anything else in the constructor, since it assigns mainPanel, the table, the
     * text area, the toolbar and both buttons.
     */
    private void $$$setupUI$$$() {
        JPanel panel = new JPanel();
        this.mainPanel = panel;
        // Seven columns and seven rows; rows 2, 4 and 6 are 4dlu gaps, and only row 3, holding the
        // split pane, grows vertically, while columns 1 and 6 share the spare width equally.
        panel.setLayout(new FormLayout("fill:d:grow(2.0),left:50px:noGrow,fill:d:noGrow,left:d:noGrow,fill:50px:noGrow,left:d:grow(2.0),fill:max(d;4px):noGrow",
                "center:19px:noGrow,top:4dlu:noGrow,center:d:grow,top:4dlu:noGrow,fill:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
        final JLabel label = new JLabel();
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText("Do you want to include this facts in the original model?");
        panel.add(label,
                new CellConstraints(1, 5, 7, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JButton button = new JButton();
        this.noButton = button;
        button.setText("No");
        panel.add(button,
                new CellConstraints(5, 7, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        // Spacers in column 1 and columns 6 to 7 take the spare width on both sides of the
        // buttons.
        panel.add(new Spacer(),
                new CellConstraints(6, 7, 2, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JButton button1 = new JButton();
        this.yesButton = button1;
        button1.setText("Yes");
        // Yes spans columns 2 and 3, leaving column 4 as the gap before No in column 5.
        panel.add(button1,
                new CellConstraints(2, 7, 2, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        panel.add(new Spacer(),
                new CellConstraints(1, 7, 1, 1, CellConstraints.FILL, CellConstraints.DEFAULT, new Insets(0, 0, 0, 0)));
        final JSplitPane splitPane1 = new JSplitPane();
        splitPane1.setContinuousLayout(false);
        // The divider starts 300 pixels from the top.
        splitPane1.setDividerLocation(300);
        splitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        panel.add(splitPane1,
                new CellConstraints(1, 3, 7, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
        final JScrollPane scrollPane1 = new JScrollPane();
        scrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        // In a vertical split the left component is the top one, so the table sits above the
        // deduction text.
        splitPane1.setLeftComponent(scrollPane1);
        final JTable table1 = new JTable();
        this.deductionTable = table1;
        scrollPane1.setViewportView(table1);
        final JScrollPane scrollPane2 = new JScrollPane();
        scrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        splitPane1.setRightComponent(scrollPane2);
        final JTextArea textArea1 = new JTextArea();
        this.deductionArea = textArea1;
        // Line wrap keeps the deduction text within the pane's width.
        textArea1.setLineWrap(true);
        scrollPane2.setViewportView(textArea1);
        final JToolBar toolBar1 = new JToolBar();
        this.toolBar = toolBar1;
        toolBar1.setFloatable(true);
        // Spans columns 1 to 6 of the 19 pixel first row and receives the two KB buttons in the
        // constructor.
        panel.add(toolBar1,
                new CellConstraints(1, 1, 6, 1, CellConstraints.FILL, CellConstraints.FILL, new Insets(0, 0, 0, 0)));
    }
    
    /**
     * Returns the panel the dialog uses as its content pane.
     */
    public JComponent $$$getRootComponent$$$() {
        return mainPanel;
    }
}
