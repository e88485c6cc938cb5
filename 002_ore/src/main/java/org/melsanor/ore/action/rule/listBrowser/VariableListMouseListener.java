/*
 * Clicking the variable list writes the selected Variable's description into a text pane, and
 * clears the pane when nothing is selected.
 */
package org.melsanor.ore.action.rule.listBrowser;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JTextPane;

import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;

public class VariableListMouseListener extends MouseAdapter {

    JList list;
    JTextPane informationArea;

    public VariableListMouseListener(JList l, JTextPane jtp) {
        this.list = l;
        this.informationArea = jtp;
    }


    public void mouseClicked(MouseEvent e) {
        // This path skips the scroll; the blank pane is only repainted.
        if (list.getSelectedValue() == null) {
            this.informationArea.setText("");
            this.informationArea.updateUI();
            return;
        }
        // Entries must be Variable objects, or the cast throws.
        informationArea.setText(VariableTermItem.toInformation((Variable) list.getSelectedValue()));
        informationArea.scrollRectToVisible(new Rectangle(0, 0));
        informationArea.updateUI();
    }
}
