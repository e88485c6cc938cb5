/*
 * Shows a vertical panel with a "Types:" label above a list that always has both scroll bars,
 * filled from the XSD data types that Lists supplies; getTypes gives callers that list.
 */
package org.melsanor.ore.gui.item.dataRange;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.melsanor.ore.util.Lists;

public class DataRangePanel extends JPanel{

	JList types;
	
	public DataRangePanel(){
		this.setLayout(new BoxLayout( this, BoxLayout.Y_AXIS ) );
		types = new JList();
		types.setListData(Lists.getXSDSchemaDataTypes().toArray());
		
		
		
	    JScrollPane scroll = new JScrollPane( types );
	    scroll.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
	    scroll.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
	    add( new JLabel("Types:"));
	    add( scroll );
	}

	public JList getTypes() {
		return types;
	}

	/**
	 * Only replaces the field; the list already placed in the scroll pane is still the one on
	 * screen.
	 */
	public void setTypes(JList types) {
		this.types = types;
	}
	
	
}
