/*
 * Sends the window close button through ExitAction with a null event, so closing shows the same
 * save-and-exit prompt.
 */
package org.melsanor.ore.action;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.melsanor.ore.action.ontology.ExitAction;

public class MainWindowListener extends WindowAdapter {
    public void windowClosing(WindowEvent e) {
        ExitAction ea = new ExitAction();
        ea.actionPerformed(null);
    }
}
