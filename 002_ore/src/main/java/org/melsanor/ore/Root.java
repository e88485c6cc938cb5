/*
 * Starts the desktop application. It applies the XP look and feel, loads client properties from
 * the configured file, then shows the main form's frame at 1000 by 600.
 */
package org.melsanor.ore;

import com.stefankrause.xplookandfeel.XPLookAndFeel;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.positif.core.eventmanager.client.ClientConstants;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.Behavior;

public class Root {
    public static void main(String[] args) {


        // If the look and feel is unsupported, the exception is ignored and Swing keeps its
        // default one.
        try {
            UIManager.setLookAndFeel(new XPLookAndFeel());
            UIManager.put("ComboBox.selectionForeground", new Color(46, 106, 197 ));
        }
        catch (UnsupportedLookAndFeelException e) {}

        ClientConstants.loadProperties(Behavior.FILE_CONFIG);


        MainForm mainForm = MainForm.getMainForm();
        final JFrame ventana = mainForm.getVentana();
        ventana.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        ventana.pack();
        // Setting the size after pack overrides the packed size.
        ventana.setSize(1000, 600);
        ventana.setVisible(true);

       

    }
}
