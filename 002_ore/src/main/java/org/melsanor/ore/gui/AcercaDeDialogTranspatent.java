/*
 * The constructor builds, sizes, centres and shows the about dialog. Because the dialog is
 * application modal, the constructor returns only after the dialog is closed.
 */
package org.melsanor.ore.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.melsanor.ore.util.Constants;

/**
 * About box: shows the application name over the given panel and closes on a click.
 */
public class AcercaDeDialogTranspatent extends JDialog {

	public AcercaDeDialogTranspatent(JPanel parent) {
		super(SwingUtilities.getWindowAncestor(parent), "About", ModalityType.APPLICATION_MODAL);
		JLabel label = new JLabel(Constants.APPLICATION_NAME);
		label.setBorder(BorderFactory.createEmptyBorder(30, 30, 30, 30));
		label.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The click must land on the label, and the empty 30-pixel border is part of the
				// label, so it widens the area that closes the dialog.
				dispose();
			}
		});
		getContentPane().add(label);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(parent);
		setVisible(true);
	}
}
