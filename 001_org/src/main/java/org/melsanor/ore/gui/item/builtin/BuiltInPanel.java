/*
 * Builds the editor for a built-in and its extra arguments, stacked top to bottom: a scrolling
 * list of built-in names, a text field, a table of TermItem arguments, and Add and Delete-all
 * buttons. One ArrayList of TermItems is shared by the table model, renderer, editor and both
 * button actions, so each sees changes made by the others. Code that changes the list refreshes
 * the table with updateUI. Clicking a name in the list copies it into the text field.
 */
package org.melsanor.ore.gui.item.builtin;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.util.Lists;

public class BuiltInPanel extends JPanel
{
	JList types;
	
	JTextField value;
	
	/**
	 * The getter returns this instance itself, not a copy.
	 */
	ArrayList<TermItem> additionalParameters; 
	
	JButton addMoreParameters;
	
	JButton deleteAllParameters;
	
	JTable  additionalTableParameters;
	
	public ArrayList<TermItem> getAdditionalParameters() {
		return additionalParameters;
	}

	/**
	 * Appends rather than replaces, so entries already present stay and duplicates are kept.
	 */
	public void copyParametersFrom(ArrayList<TermItem> additionalParameters) {
		this.additionalParameters.addAll(additionalParameters);
	}
	
	public BuiltInPanel() 
	{
		super();
		this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		types = new JList();
		types.setListData(Lists.getBuiltIn().toArray());
		value = new JTextField(20);
		additionalParameters = new ArrayList<TermItem>();
		
		JScrollPane scroll = new JScrollPane(types);
		scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.additionalTableParameters = new JTable();
		// Model, renderer and editor are each given the panel's own list rather than a copy of it.
		this.additionalTableParameters.setModel(new ArgsBuiltInTableModel(additionalParameters));
		this.additionalTableParameters.setDefaultRenderer(TermItem.class,new ArgsBuiltInTableRenderer(additionalParameters,this.additionalTableParameters));
		this.additionalTableParameters.setDefaultEditor(TermItem.class, new ArgsBuiltInTableRenderer(additionalParameters,this.additionalTableParameters));
		this.additionalTableParameters.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.additionalTableParameters.setRowSelectionAllowed(true);
		this.additionalTableParameters.setCellSelectionEnabled(true);
		this.additionalTableParameters.setEnabled(true);
		
		types.addMouseListener(new TypesMouseListener(types,value));
		addMoreParameters = new JButton("Add Param");
		deleteAllParameters = new JButton("Del All Param");
		addMoreParameters.addActionListener(new AddMoreParameterAction(this));
		deleteAllParameters.addActionListener(new DelAllParameterAction(this));
		this.add(scroll);
		JPanel p = new JPanel(new FlowLayout());
		p.add(new JLabel("Built-in:"));
		p.add(value);
		this.add(p);
		JScrollPane scrollTableParams = new JScrollPane(additionalTableParameters);
		scrollTableParams.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollTableParams.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.add(scrollTableParams);
		JPanel p2 = new JPanel(new FlowLayout());
		p2.add(addMoreParameters);
		p2.add(deleteAllParameters);
		this.add(p2);
		
		
		additionalTableParameters.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	
		// Indices 0 to 2 assume the model has at least three columns, since getColumn throws
		// otherwise. The second setMinWidth on a column wins, giving minima of 20, 200 and 30.
		// TableColumn raises a preferred width that is below its minimum, so column 1 starts at
		// 200 rather than 100.
		this.additionalTableParameters.getColumnModel( ).getColumn(0).setMinWidth(10);
		this.additionalTableParameters.getColumnModel( ).getColumn(0).setMinWidth(20);
		this.additionalTableParameters.getColumnModel( ).getColumn(0).setPreferredWidth(20);
		this.additionalTableParameters.getColumnModel( ).getColumn(1).setMinWidth(100);
		this.additionalTableParameters.getColumnModel( ).getColumn(1).setMinWidth(200);
		this.additionalTableParameters.getColumnModel( ).getColumn(1).setPreferredWidth(100);
		this.additionalTableParameters.getColumnModel( ).getColumn(2).setMinWidth(30);
		this.additionalTableParameters.getColumnModel( ).getColumn(2).setMinWidth(30);
		this.additionalTableParameters.getColumnModel( ).getColumn(2).setPreferredWidth(30);
		
		
		
		additionalTableParameters.updateUI();
	}

	public JList getTypes() {
		return types;
	}

	/**
	 * Only swaps the field. The list already added to the layout and wired to TypesMouseListener
	 * stays on screen, and setValue and setAdditionalTableParameters leave their on-screen
	 * components in place the same way.
	 */
	public void setTypes(JList types) {
		this.types = types;
	}

	
	public JTextField getValue() {
		return value;
	}

	public void setValue(JTextField value) {
		this.value = value;
	}
	
	public JTable getAdditionalTableParameters() {
		return additionalTableParameters;
	}

	public void setAdditionalTableParameters(JTable additionalTableParameters) {
		this.additionalTableParameters = additionalTableParameters;
	}
	
	
}
