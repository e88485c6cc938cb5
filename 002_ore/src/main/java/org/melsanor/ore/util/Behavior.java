/*
 * Holds application-wide UI state in static fields: basic versus advanced mode, whether an
 * ontology is loaded, the term checks, the current rule form and a reasoning-on-notification flag.
 * changeMode applies the mode to the main form's buttons and menus. Its result depends on the load
 * flag, so setLoad must come first for the full update. ListFactory reads isBasic directly to trim
 * the term choices it offers.
 */
package org.melsanor.ore.util;

import java.io.File;
import java.util.Collection;

import javax.swing.JMenu;

import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;

public class Behavior {
	
	
	/**
	 * True in basic mode; it is protected so same-package classes such as ListFactory can read it
	 * without the getter.
	 */
	protected static boolean isBasic = true;
	
	private static boolean individualCheck = false;
	private static boolean dataPropertyCheck = false;
	private static boolean objectPropertyCheck = false;
	
	private static boolean load = false;
	
	private static RuleForm ruleForm;
	
	private static Boolean reasoningOnNotification = false;		
	/**
	 * Relative path, so it resolves against the working directory.
	 */
	public static String FILE_CONFIG = "config"+File.separator+"clientConfig.xml";
	private static Collection<String> ontologiesURL;
	
	public static Boolean getReasoningOnNotification() {
		return reasoningOnNotification;
	}
	
	public static void setReasingOnNotification(Boolean reasingOnNotification) {
		Behavior.reasoningOnNotification = reasingOnNotification;
	}

	public static RuleForm getRuleForm() {
		return ruleForm;
	}

	public static void setRuleForm(RuleForm ruleForm) {
		Behavior.ruleForm = ruleForm;
	}

	public static boolean isBasicMode(){
		return isBasic;
	}
	
	public static void changeMode(Boolean basic) {
		isBasic = basic;
		// With an ontology loaded, the four rule buttons and every menu are enabled. Then each
		// menu item is enabled, except that basic mode disables items 10 and 11 of menu 0 and item
		// 2 of menu 3.
		if (isLoad()) {
			MainForm.getMainForm().getAddRuleButton().setEnabled(true);				
			MainForm.getMainForm().getRemoveRuleButton().setEnabled(true);
			MainForm.getMainForm().getEditRuleButton().setEnabled(true);
			MainForm.getMainForm().getCopyRuleButton().setEnabled(true);
			for (int i = 0; i < MainForm.getMainForm().getMenuBar().getMenuCount(); i++) {
				JMenu menu = MainForm.getMainForm().getMenuBar().getMenu(i);
				menu.setEnabled(true);				
				for (int j = 0; j < menu.getMenuComponentCount(); j++) {
					if (isBasicMode() &&((i == 0 && (j == 10 || j == 11)) || (i == 3 && j == 2))) {						
						menu.getMenuComponent(j).setEnabled(false);
					} else {
						menu.getMenuComponent(j).setEnabled(true);
					}
				}
			}						
		} else {
			// Without a loaded ontology, only item 2 of menu 3 follows the mode; every other
			// control keeps its state.
			if (isBasicMode()) {
				MainForm.getMainForm().getMenuBar().getMenu(3).getMenuComponent(2).setEnabled(false);
			} else {
				MainForm.getMainForm().getMenuBar().getMenu(3).getMenuComponent(2).setEnabled(true);
			}
		}
		// Refreshes the rules table so its rendering reflects the new mode.
		MainForm.getMainForm().getTableRules().updateUI();		
	}
		
	public static boolean isIndividualCheck() {
		return individualCheck;
	}
	
	public static void setIndividualCheck(boolean individualCheck) {
		Behavior.individualCheck = individualCheck;
	}
	
	public static boolean isDataPropertyCheck() {
		return dataPropertyCheck;
	}
	
	public static void setDataPropertyCheck(boolean dataPropertyCheck) {
		Behavior.dataPropertyCheck = dataPropertyCheck;
	}
	
	public static boolean isObjectPropertyCheck() {
		return objectPropertyCheck;
	}
	
	public static void setObjectPropertyCheck(boolean objectPropertyCheck) {
		Behavior.objectPropertyCheck = objectPropertyCheck;
	}

	public static boolean isLoad() {
		return load;
	}

	public static void setLoad(boolean load) {
		Behavior.load = load;
	}
}
