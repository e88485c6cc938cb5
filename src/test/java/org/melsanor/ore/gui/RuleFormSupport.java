package org.melsanor.ore.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.melsanor.ore.action.ontology.LoadOntologyFromURLAction;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.item.variable.VariablePanel;
import org.melsanor.ore.util.Util;

/**
 * Drives RuleForm the way a user does: loads a sample ontology, picks kinds in the step combos,
 * selects tree nodes, and answers the message dialogs the actions show.
 */
public class RuleFormSupport {

	public static final String NS = "http://example.org/people#";

	public static void load(String file) {
		MainForm.getMainForm();
		LoadOntologyFromURLAction.loadOntologyModel(new File(file).toURI().toString());
	}

	/** Selects the entry of the given kind (its getReaderType) and returns the step's input panel. */
	public static JPanel pick(JComboBox combo, JPanel step, String kind) {
		for (int i = 0; i < combo.getItemCount(); i++)
			if (((TermItem) combo.getItemAt(i)).getReaderType().equals(kind)) {
				combo.setSelectedIndex(i);
				return (JPanel) step.getComponent(0);
			}
		throw new AssertionError("no " + kind);
	}

	public static void select(JPanel panel, String name) {
		JTree t = (JTree) find(panel, JTree.class);
		TreePath p = Util.selectInArbol(NS + name, t.getModel().getRoot(), t.getModel(), new TreePath(t.getModel().getRoot()));
		if (p == null)
			throw new AssertionError("not in tree: " + name);
		t.setSelectionPath(p);
	}

	public static void variable(JPanel panel, String name) {
		((VariablePanel) panel).getField().setText(name);
	}

	public static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T f = find((Container) child, type);
				if (f != null)
					return f;
			}
		}
		return null;
	}

	/** Waits for a shown dialog whose title holds the text and, when given, a component of that kind. */
	public static JDialog dialog(String title, Class<?> holding) throws InterruptedException {
		for (int i = 0; i < 1200; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().contains(title)
						&& (holding == null || find((JDialog) w, holding) != null))
					return (JDialog) w;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog " + title);
	}

	/** Presses a button of a dialog and waits for the dialog to close. */
	public static void press(JDialog d, String text) throws InterruptedException {
		AbstractButton b = button(d, text);
		if (b == null)
			throw new AssertionError("no button " + text);
		SwingUtilities.invokeLater(b::doClick);
		for (int i = 0; i < 200 && d.isShowing(); i++)
			Thread.sleep(50);
		if (d.isShowing())
			throw new AssertionError("still shown after " + text);
	}

	public static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return (AbstractButton) child;
			if (child instanceof Container && button((Container) child, text) != null)
				return button((Container) child, text);
		}
		return null;
	}

	/** The text a table cell shows through its renderer. */
	public static String cell(JTable t, int row, int col) {
		Component c = t.prepareRenderer(t.getCellRenderer(row, col), row, col);
		return c instanceof AbstractButton ? String.valueOf(((AbstractButton) c).isSelected()) : ((javax.swing.JLabel) c).getText();
	}

	/**
	 * Runs an action that shows a modal message on another thread, answers it with the given
	 * button (typing input first when given) and returns the message; null if none was shown.
	 */
	public static String answer(Runnable action, String button, String input) throws InterruptedException {
		Thread t = new Thread(action);
		t.start();
		String msg = null;
		for (int i = 0; i < 60 && msg == null && t.isAlive(); i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				JOptionPane op = w instanceof JDialog && w.isShowing() ? (JOptionPane) find((Container) w, JOptionPane.class) : null;
				if (op == null)
					continue;
				msg = String.valueOf(op.getMessage());
				if (input != null)
					((JTextField) find(op, JTextField.class)).setText(input);
				for (Component b : ((Container) op).getComponents())
					click(b, button);
				break;
			}
		}
		t.join(5000);
		return msg;
	}

	private static void click(Component c, String text) {
		if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
			((AbstractButton) c).doClick();
		else if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				click(k, text);
	}
}
