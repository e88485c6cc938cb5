/*
 * Checks that terms dropped on a RuleForm's subject, predicate and object panels fill the matching
 * combo boxes and trees, and that the add-antecedent button then writes a row to the antecedent
 * table. The drop helper calls the panel's TermDrop directly with a built-up DropTargetDropEvent,
 * so no drag gesture or mouse is needed. Both tests build their own form over the people.owl
 * ontology, which loadPeople reads once for the class.
 */
package org.melsanor.ore.gui.rule.drop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melsanor.ore.gui.RuleFormSupport.NS;
import static org.melsanor.ore.gui.RuleFormSupport.answer;
import static org.melsanor.ore.gui.RuleFormSupport.cell;
import static org.melsanor.ore.gui.RuleFormSupport.find;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTree;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.RuleFormSupport;
import org.melsanor.ore.gui.item.variable.VariablePanel;

/**
 * Drops browser items on the step panels the way Swing delivers them: the item's toString() (the
 * URI of an ontology resource, the name of a variable) as a local object reference.
 */
public class TermDropTest {

	/**
	 * Fails any test that runs past 60 seconds, for example one waiting on a dialog that is never
	 * answered.
	 */
	@org.junit.Rule
	public Timeout guard = Timeout.seconds(60);

	@BeforeClass
	public static void loadPeople() {
		// Runs once before both tests; every NS term they drop (Man, hasChild, Carl, hasAge) has
		// to be in this file.
		RuleFormSupport.load("people.owl");
	}

	private static void drop(JPanel step, final String item) {
		// The cast expects a TermDrop on the panel; any other drop target gives a
		// ClassCastException here.
		TermDrop target = (TermDrop) step.getDropTarget();
		// Source and drop action are both ACTION_COPY at point (1, 1); acceptDrop and rejectDrop
		// are overridden to do nothing because no drag is in progress behind the event.
		target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(1, 1), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public Transferable getTransferable() {
				return new Transferable() {
					// A JVM-local flavor whose representation class is String, built with a null
					// class loader.
					DataFlavor local = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=java.lang.String", null);

					public DataFlavor[] getTransferDataFlavors() {
						return new DataFlavor[] { DataFlavor.stringFlavor, local };
					}

					// Every flavor counts as supported and getTransferData hands back the same
					// string for each, so TermDrop gets the item whichever flavor it asks for.
					public boolean isDataFlavorSupported(DataFlavor f) {
						return true;
					}

					public Object getTransferData(DataFlavor f) {
						return item;
					}
				};
			}

			public void acceptDrop(int action) {
			}

			public void rejectDrop() {
			}
		});
	}

	private static String kind(JComboBox c) {
		// The reader type of the selected TermItem, or null when nothing is selected; after a
		// class drop the subject box gives "Variable".
		return c.getSelectedItem() == null ? null : ((TermItem) c.getSelectedItem()).getReaderType();
	}

	private static String selected(JPanel step) {
		// Reads the first JTree in the panel; with no selection getSelectionPath is null and this
		// throws.
		return String.valueOf(((JTree) find(step, JTree.class)).getSelectionPath().getLastPathComponent());
	}

	@Test
	public void itemsDroppedFromTheBrowserFillTheSteps() {
		RuleForm f = new RuleForm();
		// A class on the subject gives the triple variable, rdf:type, class.
		drop(f.getSujectPanel(), NS + "Man");
		// Dropping NS + "Man" on the subject sets all three steps at once: subject a variable,
		// predicate rdf:type, object the class.
		assertEquals("Variable Type Class", kind(f.getSubjectComboBox()) + " " + kind(f.getPredicateComboBox()) + " " + kind(f.getObjectComboBox()));
		assertEquals(NS + "Man", selected(f.getObjectPanel()));
		((VariablePanel) f.getSujectPanel().getComponent(0)).getField().setText("m");
		f.getAddAntecedentButton().doClick();
		// Row 0 reads "m", "type", ":Man" in its three columns.
		assertEquals("m|type|:Man", cell(f.getAntecedentTable(), 0, 0) + "|" + cell(f.getAntecedentTable(), 0, 1) + "|" + cell(f.getAntecedentTable(), 0, 2));

		// A variable, an object property and an individual, each moving the form one step on.
		drop(f.getSujectPanel(), "m");
		// Dropping a variable name fills the subject field with it and enables the predicate step.
		assertEquals("m", ((VariablePanel) f.getSujectPanel().getComponent(0)).getField().getText());
		assertTrue(f.getPredicateComboBox().isEnabled());
		drop(f.getPredicatePanel(), NS + "hasChild");
		assertEquals("Object Property", kind(f.getPredicateComboBox()));
		assertEquals(NS + "hasChild", selected(f.getPredicatePanel()));
		assertTrue(f.getObjectComboBox().isEnabled());
		drop(f.getObjectPanel(), NS + "Carl");
		assertEquals(NS + "Carl", selected(f.getObjectPanel()));
		f.getAddAntecedentButton().doClick();
		// The second antecedent lands in row 1 as "m", ":hasChild", "#:Carl".
		assertEquals("m|:hasChild|#:Carl", cell(f.getAntecedentTable(), 1, 0) + "|" + cell(f.getAntecedentTable(), 1, 1) + "|" + cell(f.getAntecedentTable(), 1, 2));

		// A data property on the predicate.
		drop(f.getSujectPanel(), "m");
		drop(f.getPredicatePanel(), NS + "hasAge");
		assertEquals("Data Property", kind(f.getPredicateComboBox()));
		assertEquals(NS + "hasAge", selected(f.getPredicatePanel()));
	}

	@Test
	public void aPropertyDroppedOnTheSubjectIsRefused() throws Exception {
		final RuleForm f = new RuleForm();
		// Pellet's model answers isClass() for properties too; a property is still no class here.
		assertEquals("This action is not valid!!!", answer(() -> drop(f.getSujectPanel(), NS + "hasAge"), "OK", null));
		// A refused drop leaves both the subject and the predicate box with no selection.
		assertNull(f.getSubjectComboBox().getSelectedItem());
		assertNull(f.getPredicateComboBox().getSelectedItem());
	}
}
