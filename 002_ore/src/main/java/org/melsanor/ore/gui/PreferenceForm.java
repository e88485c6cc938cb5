/*
 * Shows a Swing preferences dialog for editing the client connection settings held in static
 * ClientConstants fields and the reasoning flag held by Behavior. The constructor builds the
 * components, attaches the Accept and Cancel listeners, and fills the form from the current
 * settings. It then wraps the panel in a dialog but never makes it visible, so the caller must
 * show it. Accept writes the form back into the static fields, saves them to Behavior.FILE_CONFIG,
 * and then hides and disposes the dialog. Cancel only hides and disposes it, so the static fields
 * keep their previous values.
 */
package org.melsanor.ore.gui;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.positif.core.eventmanager.client.ClientConstants;
import org.melsanor.ore.util.Behavior;

/**
 * Preference Form class to configure the application
 */

public class PreferenceForm {

	/** Main panel container */
	private JPanel mainPanel;

	/** Dialog where this form is shown */
	private JDialog dialog;

	/** TextField to show the EventManager IP address */
	private JTextField PublisherTextField;

	/** TextField to show the Local Port Number to use for Notifications */
	private JTextField LocalPortTextField;

	/** JComboBox to show a list of current active Network interfaces */
	private JComboBox NetInterfaceComboBox;

	/** Slider to set the debug level 5 levels are supported */
	private JSlider debugLevelSlider;

	/** Accept Button when we want to accept the values in the form */
	private JButton acceptButton;

	/** Cancel Button when we want to cancel the changes in the form */
	private JButton cancelButton;

	/** CheckBox to enable the ontology reasoning on new Notifications */
	private JCheckBox reasoningCheckButton;

	/**
	 * Method to initialize, in the Form, the variables from ClientConstants
	 * class
	 */
	public void fillFormFromClientConstants()
	{
		String aux;

		String url = ClientConstants.URL_EVENT_MANAGER;

		aux = url.substring(url.indexOf("//") + 2, url.length());
		aux = aux.substring(0, aux.indexOf("/"));

		getPublisherTextField().setText(aux);

		try {

			// Adds every address of every interface the JVM reports as a getHostAddress string.
			// Loopback, IPv6 and inactive interfaces are not filtered out.
			Enumeration<NetworkInterface> interfaces =
			    NetworkInterface.getNetworkInterfaces();

			while (interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				Enumeration<InetAddress> address = ni.getInetAddresses();
				while (address.hasMoreElements()) {
					InetAddress ia = address.nextElement();

					getNetInterfaceComboBox().addItem(ia.getHostAddress());
				}
			}
			// The current address is preselected, so Accept keeps it instead of the first one listed.
			aux = ClientConstants.URL_MYSELF.substring(ClientConstants.URL_MYSELF.indexOf("//") + 2);
			getNetInterfaceComboBox().setSelectedItem(aux.substring(0, aux.indexOf(":")));

		}
		catch (SocketException e) {
			// A SocketException skips the rest of the listing and the preselection, but the port,
			// debug level and reasoning fields below are still filled.
			e.printStackTrace();
		}

		getLocalPortTextField().setText(ClientConstants.HTTP_PORT);

		// DEBUG_LEVEL is parsed from its string form, so non-numeric text throws
		// NumberFormatException. The slider model clamps a parsed value outside 1 to 5 into that
		// range.
		getDebugLevelSlider().setValue(
		    new Integer(ClientConstants.DEBUG_LEVEL));

		getReasoningCheckButton().setSelected(Behavior.getReasoningOnNotification());
	}

	/**
	 * Method to update the ClientConstants class with the values from the Form
	 */
	public void fillClientConstantsFromForm()
	{
		String ip = null;

		String ipPort = getPublisherTextField().getText();

		if (ipPort.indexOf(":") != -1) {
			ClientConstants.URL_EVENT_MANAGER =
			    "http://" + ipPort + "/EventManager/servlet/rpcrouter";
		}
		else
			ClientConstants.URL_EVENT_MANAGER =
			    "http://" + ipPort + ":8080/EventManager/servlet/rpcrouter";

		ip = (String) getNetInterfaceComboBox().getSelectedItem();

		// Built as scheme, address, ":", port and path, which matches the format that
		// fillFormFromClientConstants parses back out between "//" and the first colon.
		ClientConstants.URL_MYSELF =
		    "http://"
		            + ip
		            + ":"
		            + getLocalPortTextField().getText()
		            + "/servlet/rpcrouter";

		// The port text is stored exactly as typed, with no numeric check, and is also reused
		// inside URL_MYSELF above.
		ClientConstants.HTTP_PORT = getLocalPortTextField().getText();

		// The slider's value is always an int from 1 to 5 and is stored back as its decimal
		// string, for example "3".
		ClientConstants.DEBUG_LEVEL =
		    Integer.toString(getDebugLevelSlider().getValue());

		// The checkbox shows the current setting (fillFormFromClientConstants), so Accept keeps it
		// unless the user changes it.
		Behavior.setReasingOnNotification(getReasoningCheckButton()
		        .isSelected());
	}

	/*
	 * Constructor: builds the components, their listeners and the dialog
	 */
	public PreferenceForm()
	{

		// Must run first because it creates the components that every getter returns. The listener
		// registrations and fillFormFromClientConstants would otherwise get null.
		$$$setupUI$$$();
		// fillClientConstantsFromForm runs before saveProperties so that the file holds the edited
		// values rather than the old ones.
		getAcceptButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)
			{
				fillClientConstantsFromForm();

				ClientConstants.saveProperties(Behavior.FILE_CONFIG);

				getDialog().setVisible(false);
				getDialog().dispose();
			}

		});

		// Edits live only in the Swing components until Accept copies them, so closing here leaves
		// every setting as it was.
		getCancelButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)
			{
				getDialog().setVisible(false);
				getDialog().dispose();
			}

		});

		// Overrides the setSnapToTicks(false) made while building the slider, so a released thumb
		// settles on one of the unit ticks.
		getDebugLevelSlider().setSnapToTicks(true);

		// Runs before the dialog exists, which is fine because it only touches the components
		// created by $$$setupUI$$$.
		fillFormFromClientConstants();

		// dialog
		dialog = new JDialog();
		// The dialog is created but not shown. Size and resizability are fixed, and the dialog is
		// placed relative to the main form's panel.
		dialog.setTitle("Preferences");
		dialog.setContentPane(mainPanel);
		dialog.setResizable(false);
		dialog.setSize(450, 300);
		dialog.setLocationRelativeTo(MainForm.getMainForm().getMainPanel());

	}

	/**
	 * @return the PublisherTextField
	 */
	public JTextField getPublisherTextField()
	{
		// After construction this returns the field that $$$setupUI$$$ assigned.
		return PublisherTextField;
	}

	/**
	 * @param publisherTextField the PublisherTextField to set
	 */
	public void setPublisherTextField(JTextField publisherTextField)
	{
		PublisherTextField = publisherTextField;
	}

	/**
	 * @return the netInterfaceComboBox
	 */
	public JComboBox getNetInterfaceComboBox()
	{
		return NetInterfaceComboBox;
	}

	/**
	 * @param netInterfaceComboBox the netInterfaceComboBox to set
	 */
	public void setNetInterfaceComboBox(JComboBox netInterfaceComboBox)
	{
		NetInterfaceComboBox = netInterfaceComboBox;
	}

	/**
	 * @return the localPortTextField
	 */
	public JTextField getLocalPortTextField()
	{
		return LocalPortTextField;
	}

	/**
	 * @param localPortTextField the localPortTextField to set
	 */
	public void setLocalPortTextField(JTextField localPortTextField)
	{
		LocalPortTextField = localPortTextField;
	}

	/**
	 * @return the debugLevelSlider
	 */
	public JSlider getDebugLevelSlider()
	{
		return debugLevelSlider;
	}

	/**
	 * @param debugLevelSlider the debugLevelSlider to set
	 */
	public void setDebugLevelSlider(JSlider debugLevelSlider)
	{
		this.debugLevelSlider = debugLevelSlider;
	}

	/**
	 * @return the reasoningCheckButton
	 */
	public JCheckBox getReasoningCheckButton()
	{
		return reasoningCheckButton;
	}

	/**
	 * @param reasoningCheckButton the reasoningCheckButton to set
	 */
	public void setReasoningCheckButton(JCheckBox reasoningCheckButton)
	{
		this.reasoningCheckButton = reasoningCheckButton;
	}

	/**
	 * @return the acceptButton
	 */
	public JButton getAcceptButton()
	{
		return acceptButton;
	}

	/**
	 * @param acceptButton the acceptButton to set
	 */
	public void setAcceptButton(JButton acceptButton)
	{
		// Replacing the field neither adds the new button to the panel nor moves the Accept
		// listener, which stays on the button created in the constructor.
		this.acceptButton = acceptButton;
	}

	/**
	 * @return the cancelButton
	 */
	public JButton getCancelButton()
	{
		return cancelButton;
	}

	/**
	 * @param cancelButton the cancelButton to set
	 */
	public void setCancelButton(JButton cancelButton)
	{
		this.cancelButton = cancelButton;
	}

	/**
	 * @return the dialog
	 */
	public JDialog getDialog()
	{
		return dialog;
	}

	/**
	 * @param dialog the dialog to set
	 */
	public void setDialog(JDialog dialog)
	{
		this.dialog = dialog;
	}

	/*
	 * Builds the panels, labels and input components of the form.
	 */
	private void $$$setupUI$$$()
	{
		// The main panel is one growing column of eleven rows, where odd rows 1 to 11 hold content
		// and even rows are 4dlu spacers. Each content row gets its own sub-panel.
		mainPanel = new JPanel();
		mainPanel.setLayout(new com.jgoodies.forms.layout.FormLayout(
				"fill:d:grow",
				"center:d:grow,top:4dlu:noGrow,center:d:grow,top:4dlu:noGrow,center:d:grow,top:4dlu:noGrow,center:d:grow,top:4dlu:noGrow,center:max(d;4px):noGrow,top:4dlu:noGrow,center:max(d;4px):noGrow"));
		// Each labelled row uses the same three columns: a fixed 186px label column, a 4dlu gap
		// and a growing field column. Labels are right-aligned and fields left-aligned, so all
		// rows line up on the same boundary.
		final JPanel panel1 = new JPanel();
		panel1.setLayout(new com.jgoodies.forms.layout.FormLayout(
				"fill:186px:noGrow,left:4dlu:noGrow,fill:d:grow",
				"center:d:noGrow"));
		mainPanel.add(panel1, new com.jgoodies.forms.layout.CellConstraints(1,
				1, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT,
				new Insets(0, 0, 0, 0)));
		final JLabel label1 = new JLabel();
		label1.setText("Publisher/Subscribe System IP(:Port):");
		panel1.add(label1, new com.jgoodies.forms.layout.CellConstraints(1, 1,
				1, 1, com.jgoodies.forms.layout.CellConstraints.RIGHT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JTextField textField1 = new JTextField();
		// Assigning the local to the field is what lets the getters and the fill methods reach
		// this component.
		PublisherTextField = textField1;
		textField1.setColumns(30);
		panel1.add(textField1, new com.jgoodies.forms.layout.CellConstraints(3,
				1, 1, 1, com.jgoodies.forms.layout.CellConstraints.LEFT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JPanel panel2 = new JPanel();
		panel2.setLayout(new com.jgoodies.forms.layout.FormLayout(
				"fill:186px:noGrow,left:4dlu:noGrow,fill:d:grow",
				"center:d:grow"));
		mainPanel.add(panel2, new com.jgoodies.forms.layout.CellConstraints(1,
				3, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JLabel label2 = new JLabel();
		label2.setText("Current Network Interface:");
		panel2.add(label2, new com.jgoodies.forms.layout.CellConstraints(1, 1,
				1, 1, com.jgoodies.forms.layout.CellConstraints.RIGHT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JComboBox comboBox1 = new JComboBox();
		NetInterfaceComboBox = comboBox1;
		panel2.add(comboBox1, new com.jgoodies.forms.layout.CellConstraints(3,
				1, 1, 1, com.jgoodies.forms.layout.CellConstraints.LEFT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JPanel panel3 = new JPanel();
		panel3.setLayout(new com.jgoodies.forms.layout.FormLayout(
				"fill:186px:noGrow,left:4dlu:noGrow,fill:d:grow",
				"center:d:grow"));
		mainPanel.add(panel3, new com.jgoodies.forms.layout.CellConstraints(1,
				5, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JLabel label3 = new JLabel();
		label3.setText("Local Notification Port:");
		panel3.add(label3, new com.jgoodies.forms.layout.CellConstraints(1, 1,
				1, 1, com.jgoodies.forms.layout.CellConstraints.RIGHT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JTextField textField2 = new JTextField();
		LocalPortTextField = textField2;
		textField2.setColumns(6);
		panel3.add(textField2, new com.jgoodies.forms.layout.CellConstraints(3,
				1, 1, 1, com.jgoodies.forms.layout.CellConstraints.LEFT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JPanel panel4 = new JPanel();
		panel4.setLayout(new com.jgoodies.forms.layout.FormLayout(
				"fill:186px:noGrow,left:4dlu:noGrow,fill:d:grow",
				"center:d:grow"));
		mainPanel.add(panel4, new com.jgoodies.forms.layout.CellConstraints(1,
				7, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JLabel label4 = new JLabel();
		label4.setText("Debug Level:");
		panel4.add(label4, new com.jgoodies.forms.layout.CellConstraints(1, 1,
				1, 1, com.jgoodies.forms.layout.CellConstraints.RIGHT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		// The slider is configured for a range of 1 to 5 with a tick and label at every integer.
		// Snapping is switched on later by the constructor.
		final JSlider slider1 = new JSlider();
		debugLevelSlider = slider1;
		slider1.setSnapToTicks(false);
		slider1.setMinimum(1);
		slider1.setValue(1);
		slider1.setPaintLabels(true);
		slider1.setMajorTickSpacing(1);
		slider1.setValueIsAdjusting(true);
		slider1.setInverted(false);
		slider1.setExtent(0);
		slider1.setPaintTicks(true);
		slider1.setMinorTickSpacing(1);
		slider1.setMaximum(5);
		// These are look-and-feel client properties and only take effect in look and feels that
		// read them.
		slider1.putClientProperty("JSlider.isFilled", new Boolean(false));
		slider1.putClientProperty("Slider.paintThumbArrowShape", new Boolean(
				false));
		panel4.add(slider1, new com.jgoodies.forms.layout.CellConstraints(3, 1,
				1, 1, com.jgoodies.forms.layout.CellConstraints.LEFT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JPanel panel5 = new JPanel();
		// The checkbox row has no label, so it uses a centred FlowLayout instead of the label and
		// field grid.
		panel5.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		mainPanel.add(panel5, new com.jgoodies.forms.layout.CellConstraints(1,
				9, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JCheckBox checkBox1 = new JCheckBox();
		reasoningCheckButton = checkBox1;
		checkBox1.setText("Perform Reasoning Processes on new Notification");
		panel5.add(checkBox1);
		final JPanel panel6 = new JPanel();
		// Accept sits right-aligned in the 186px column and Cancel left-aligned in the third
		// column, so the pair meets at the same boundary as the labels and fields above.
		panel6
		    .setLayout(new com.jgoodies.forms.layout.FormLayout(
		            "fill:186px:noGrow,left:4dlu:noGrow,fill:max(d;4px):noGrow",
		            "center:d:noGrow"));
		mainPanel.add(panel6, new com.jgoodies.forms.layout.CellConstraints(1,
				11, 1, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT,
				com.jgoodies.forms.layout.CellConstraints.CENTER, new Insets(
						0, 0, 0, 0)));
		final JButton button1 = new JButton();
		acceptButton = button1;
		button1.setText("Accept");
		panel6.add(button1, new com.jgoodies.forms.layout.CellConstraints(1, 1,
				1, 1, com.jgoodies.forms.layout.CellConstraints.RIGHT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
		final JButton button2 = new JButton();
		cancelButton = button2;
		button2.setText("Cancel");
		panel6.add(button2, new com.jgoodies.forms.layout.CellConstraints(3, 1,
				1, 1, com.jgoodies.forms.layout.CellConstraints.LEFT,
				com.jgoodies.forms.layout.CellConstraints.DEFAULT, new Insets(
						0, 0, 0, 0)));
	}

	/**
	 * @return the root component of the form
	 */
	public JComponent $$$getRootComponent$$$()
	{
		// This is the same panel the constructor installs as the dialog's content pane. A Swing
		// component has only one parent, so adding it elsewhere removes it from the dialog.
		return mainPanel;
	}

}
