/*
 * Serialises the rule collection to a SWRL file the user chooses, after first refreshing the rule
 * table and the ontology summary. The rules are written under a namespace made from the ontology's
 * base namespace with .Rules appended. Any exception in the process, including one from a missing
 * base, is reported only through a generic error dialog.
 */
package org.melsanor.ore.action.ontology;

import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerImpl;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.SWRLSerializer;

public class SaveAllRulesToFileAction implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        try {
            MainForm.getMainForm().getTableRules().updateUI();
            String info = OntologyManagerImpl.getHTMLInformationAboutOntologyModel(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel());
            MainForm.getMainForm().getExplainPane().setText(info);
            JFileChooser chooser = new JFileChooser();
            // The added filter accepts every file, so its only effect is to add a description to
            // the chooser.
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
                // A path with no dot gets the .swrl suffix; for example, /tmp/rules becomes
                // /tmp/rules.swrl.
                if (!newPath.contains(".")) {
                    newPath += ".swrl";
                }
                String base = null;
                // The base namespace comes from the prefix named base, else from the default empty
                // prefix, else from an ontology header's URI plus #. When several ontologies are
                // listed, the last one iterated wins.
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
                base = base.substring(0, base.indexOf("#")) + ".Rules#";
                System.out.println("Base " + base);
                // The collection, the base model and the derived namespace go to the serializer.
                // Its output is echoed to standard output before it is written to the file.
                String textToSave = SWRLSerializer.getSWRL(RuleCollection.getRuleCollection(), OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel(), base, true, true, false, false) ;
                System.out.println(textToSave);
                // Opened with append false only now that the text is built, so a failure above
                // leaves an existing file as it was.
                FileWriter f = new FileWriter(newPath, false);
                f.write(textToSave);
                f.flush();
                f.close();
                JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The file has been saved correctly");
            }
        } catch (Exception e1) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The action can't be performed.There are an error during the process");
        }
    }
}
