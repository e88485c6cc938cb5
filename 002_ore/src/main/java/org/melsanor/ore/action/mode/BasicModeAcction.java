/*
 * Switches to basic mode by passing true to Behavior.changeMode; advanced mode passes false.
 */
package org.melsanor.ore.action.mode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.util.Behavior;

public class BasicModeAcction implements ActionListener {
    public void actionPerformed(ActionEvent e) {
        Behavior.changeMode(true);
    }
}
