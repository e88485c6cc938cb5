package org.melsanor.ore.action.ontology.solveimport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

import org.melsanor.ore.gui.LoadImportForm;
import org.melsanor.ore.util.Constants;

public class SelectPath implements ActionListener {

	
	String uri;
	LoadImportForm loadImportForm;
	public SelectPath(LoadImportForm load, String uri) {
		loadImportForm = load;
		this.uri = uri;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser loadFile = new JFileChooser();
		if (Constants.lastDirectory != null)
			loadFile.setCurrentDirectory(new File(Constants.lastDirectory));
		else
			loadFile.setCurrentDirectory(new File("."));
		loadFile.setDialogTitle("Select File For URI: " + uri);
		// On cancel or error the URL field is left unchanged.
		if ( JFileChooser.APPROVE_OPTION == loadFile.showOpenDialog(null)) {
			File selectedFile = loadFile.getSelectedFile();
			try {
				// getCanonicalPath can throw IOException, and in that case the field is left
				// unchanged.
				loadImportForm.getUrlForLoad().setText("file:///" + selectedFile.getCanonicalPath());
			} catch (IOException ie) {
				
			}
		}
		
	}

}
