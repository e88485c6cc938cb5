/*
 * Opens the about dialog on request, building a new one each time with the main panel as its
 * parent.
 */
package org.melsanor.ore.action.help;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.AcercaDeDialogTranspatent;
import org.melsanor.ore.gui.MainForm;

public class AboutAction implements ActionListener {

    public void actionPerformed(ActionEvent e) {
            new AcercaDeDialogTranspatent(MainForm.getMainForm().getMainPanel());
    }
}
