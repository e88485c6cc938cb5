/*
 * Writes the description of the individual selected in a list into a text pane on each click, and
 * blanks the pane when the selection is empty.
 */
package org.melsanor.ore.action.rule.listBrowser;

import com.hp.hpl.jena.ontology.Individual;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JTextPane;

import org.melsanor.ore.data.term.IndividualTermItem;

public class InstanceListMouseListener extends MouseAdapter {

    JList list;
    JTextPane informationArea;

    public InstanceListMouseListener(JList l, JTextPane jtp) {
        this.list = l;
        this.informationArea = jtp;
    }


    public void mouseClicked(MouseEvent e) {
        // No selection, including an empty list, blanks the pane and returns before any scrolling.
        if (list.getSelectedValue() == null) {
            this.informationArea.setText("");
            this.informationArea.updateUI();
            return;
        }
        // Entries must be Individual objects; the zero-size rectangle at the origin then scrolls
        // the pane back to its top.
        informationArea.setText(IndividualTermItem.toInformation((Individual) list.getSelectedValue()));
        informationArea.scrollRectToVisible(new Rectangle(0, 0));
        informationArea.updateUI();
    }
}
