/*
 * Saves the inferred ontology and the rule collection together in one RDF/XML file the user
 * chooses. The two constructor flags are pushed into the shared RuleCollection just before it
 * renders its persistent SWRL, so they stay set there after the save. The rule text is spliced
 * into the written RDF/XML just before its closing root tag.
 */
package org.melsanor.ore.action.ontology;

import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerImpl;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class SaveInferedOntologyWithEnableRulesToFileAction implements ActionListener {

   /**
    * Copied into the rule collection's imported-rule and disabled-rule flags before serialising;
    * the no-argument constructor sets both to false.
    */
   Boolean includeImport;
   Boolean includeDisablesRules;

    public SaveInferedOntologyWithEnableRulesToFileAction(Boolean includeImport, Boolean includeDisablesRules) {
        this.includeImport = includeImport;
        this.includeDisablesRules = includeDisablesRules;
    }

    public SaveInferedOntologyWithEnableRulesToFileAction() {
        this.includeImport = false;
        this.includeDisablesRules = false;
    }

    public void actionPerformed(ActionEvent e) {

        try {
            MainForm.getMainForm().getTableRules().updateUI();
            String info = OntologyManagerImpl.getHTMLInformationAboutOntologyModel(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel());
            MainForm.getMainForm().getExplainPane().setText(info);
            JFileChooser chooser = new JFileChooser();
            chooser.addChoosableFileFilter(new FileFilter() {
                public boolean accept(File f) {
                    return true;
                }

                public String getDescription() {
                    return "SWRL Rule File (*.swrl, *.owl, *.rdf)";
                }
            });
            if (Constants.lastDirectory != null) {
                chooser.setCurrentDirectory(new File(Constants.lastDirectory));
            }
            if (JFileChooser.APPROVE_OPTION == chooser.showSaveDialog(MainForm.getMainForm().getMainPanel())) {
                File newFile = chooser.getSelectedFile();
                Constants.lastDirectory = newFile.getParent();
                String newPath = newFile.getAbsolutePath();
                // As in the rules-only save, a path without a dot gets the .swrl suffix, even
                // though the content is RDF/XML.
                if (!newPath.contains(".")) {
                    newPath += ".swrl";
                }
                // The abbreviated RDF/XML writer comes from the base model, but what it writes
                // below is the axiomatic inferred model.
                RDFWriter writer = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getWriter("RDF/XML-ABBREV");
                String base = null;
                // The base comes from the base prefix, then the default prefix, then the last
                // listed ontology URI plus #. If none of these applies, it stays null.
                Map prefixMap = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getNsPrefixMap();
                if (prefixMap.containsKey("base")) {
                    base = (String) prefixMap.get("base");
                } else {
                    if (prefixMap.containsKey("")) {
                        base = (String) prefixMap.get("");
                    } else {
                         ExtendedIterator ei = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().listOntologies();
                         String uri = null;
                         while (ei.hasNext()) {
                             Ontology ont = (Ontology) ei.next();
                             uri = ont.getURI();
                         }
                         if (uri != null) {
                             base = uri + "#";
                         }
                    }
                }

                writer.setProperty("xmlbase", base);
                writer.setProperty("relativeURIs", "same-document");

                RuleCollection.getRuleCollection().setSerializedImportedRules(this.includeImport);
                RuleCollection.getRuleCollection().setSerilizedDisabedRules(this.includeDisablesRules);

                String swrl = RuleCollection.getRuleCollection().toPersistentSWRL();

                StringWriter sw = new StringWriter();
                // The inferred model is written to memory first, so that the rule text can be
                // inserted before anything reaches the file.
                writer.write(OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel(), sw, base);
                String aux = sw.toString();
                // insert the rules before the closing root tag
                String auxInit = aux.substring(0, aux.lastIndexOf("<"));
                // Splitting at the last < keeps the final tag, normally </rdf:RDF>, in auxEnd
                // along with any trailing whitespace, so the rule elements end up inside the root
                // element.
                String auxEnd = aux.substring(aux.lastIndexOf("<"));

                aux = auxInit + swrl + auxEnd;

                // Opened with append false only now that the text is built, so a failure above
                // leaves an existing file as it was.
                FileWriter f = new FileWriter(newPath, false);
                f.write(aux);
                f.flush();
                f.close();
                JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The file has been saved correctly");
            }
        } catch (Exception e1) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The action can't be performed.There are an error during the process");
        }
    }
}
