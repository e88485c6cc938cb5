/*
 * Writes the base ontology model as RDF/XML to a file the user picks, with the serialized SWRL
 * rules spliced into the text. The model is written into memory first, the rule text from
 * RuleCollection is inserted before the final tag, and only then is the file written. The two
 * Boolean fields are handed to the shared RuleCollection to choose whether imported and disabled
 * rules are serialized.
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

public class SaveOntologyWithEnableRulesToFileAction implements ActionListener {

	Boolean includeImport;

	Boolean includeDisablesRules;

	/**
	 * Both flags default to false, so only rules that are neither imported nor disabled are
	 * serialized.
	 */
	public SaveOntologyWithEnableRulesToFileAction() {
		includeImport = false;
		includeDisablesRules = false;
	}

	public SaveOntologyWithEnableRulesToFileAction(Boolean includeImport,
			Boolean includeDisablesRules) {
		this.includeImport = includeImport;
		this.includeDisablesRules = includeDisablesRules;
	}

	public void actionPerformed(ActionEvent e) {
		try {

			MainForm.getMainForm().getTableRules()
					.updateUI();
			String info = OntologyManagerImpl
					.getHTMLInformationAboutOntologyModel(OntologyManagerStrategy
							.getOntologyManager().getBaseOntologyModel());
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

			// The folder is shared through Constants, so each save dialog opens where the previous
			// approved save left off.
			if (Constants.lastDirectory != null)
				chooser.setCurrentDirectory(new File(Constants.lastDirectory));

			int action = chooser.showSaveDialog(MainForm.getMainForm()
					.getMainPanel());

			if (JFileChooser.APPROVE_OPTION == action) {

				File newFile = chooser.getSelectedFile();
				Constants.lastDirectory = newFile.getParent();

				String newPath = newFile.getAbsolutePath();
				// The check looks at the whole absolute path, so a dot in a folder name also skips
				// the suffix; /tmp/rules becomes /tmp/rules.swrl.
				if (!newPath.contains(".")) {
					newPath += ".swrl";
				}

				RDFWriter writer = OntologyManagerStrategy.getOntologyManager()
						.getBaseOntologyModel().getWriter("RDF/XML-ABBREV");

				String base = null;
				Map prefixMap = OntologyManagerStrategy.getOntologyManager()
						.getBaseOntologyModel().getNsPrefixMap();

				// The base comes from the "base" prefix, then the empty default prefix, then the
				// URI of the last ontology listed plus "#"; if none applies it stays null.
				if (prefixMap.containsKey("base")) {
					base = (String) prefixMap.get("base");
				} else if (prefixMap.containsKey("")) {
					base = (String) prefixMap.get("");
				} else {
					ExtendedIterator ei = OntologyManagerStrategy
							.getOntologyManager().getBaseOntologyModel()
							.listOntologies();
					String uri = null;
					while (ei.hasNext()) {
						Ontology ont = (Ontology) ei.next();
						uri = ont.getURI();
					}
					if (uri != null) {
						base = uri + "#";
					}
				}
				writer.setProperty("xmlbase", base);
				writer.setProperty("relativeURIs", "same-document");

				// Persistence of SWRL Rules

				RuleCollection.getRuleCollection().setSerializedImportedRules(
						includeImport);
				RuleCollection.getRuleCollection().setSerilizedDisabedRules(
						this.includeDisablesRules);

				String swrl = RuleCollection.getRuleCollection()
						.toPersistentSWRL();

				StringWriter sw = new StringWriter();
				writer.write(OntologyManagerStrategy.getOntologyManager()
						.getBaseOntologyModel().getBaseModel(), sw, base);

				String aux = sw.toString();

				// The rule text goes before the last "<", the closing root tag: for output ending
				// "...</rdf:RDF>" it lands just before "</rdf:RDF>". Without any "<", substring
				// throws and the catch below reports it.
				String auxInit = aux.substring(0, aux.lastIndexOf("<"));

				String auxEnd = aux.substring(aux.lastIndexOf("<"));

				aux = auxInit + swrl + auxEnd;

				// The false flag overwrites an existing file instead of appending to it. It is opened
				// only now that the text is built, so a failure above leaves the file as it was.
				FileWriter f = new FileWriter(newPath, false);
				f.write(aux);
				f.flush();
				f.close();

				JOptionPane.showMessageDialog(MainForm.getMainForm()
						.getMainPanel(), "The file has been saved correctly");
			}
		} catch (Exception e1) {
			// Any failure, I/O included, ends here with one generic message; the exception itself
			// is neither shown nor logged.
			JOptionPane
					.showMessageDialog(MainForm.getMainForm().getMainPanel(),
							"The action can't be performed."
									+ "There are an error during the process");
		}

	}
}
