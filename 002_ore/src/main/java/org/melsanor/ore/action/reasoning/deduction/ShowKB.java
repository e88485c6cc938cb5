/*
 * Opens a ModelManagementForm showing a given model under a given title each time it fires.
 */
package org.melsanor.ore.action.reasoning.deduction;

import com.hp.hpl.jena.rdf.model.Model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.ModelManagementForm;

public class ShowKB implements ActionListener {
	Model m;
	String title;
	public ShowKB(Model m, String title){
		this.title=title;
		this.m=m;
	}
	/**
	 * Each event builds a new form from the stored model and title.
	 */
	public void actionPerformed(ActionEvent e) {
		new ModelManagementForm(m, title);
	}	
}
