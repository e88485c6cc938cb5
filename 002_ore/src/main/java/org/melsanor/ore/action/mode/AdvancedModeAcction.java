/*
 * Switches to advanced mode by passing false to Behavior.changeMode; basic mode passes true.
 */
package org.melsanor.ore.action.mode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.util.Behavior;

public class AdvancedModeAcction implements ActionListener {
    public void actionPerformed(ActionEvent e) {
        Behavior.changeMode(false);
    }
}
