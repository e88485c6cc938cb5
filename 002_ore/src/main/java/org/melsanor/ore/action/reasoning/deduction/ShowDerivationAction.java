/*
 * Holds one rule derivation and, when fired, opens a DerivationForm with the matches that
 * derivation recorded.
 */
package org.melsanor.ore.action.reasoning.deduction;

import com.hp.hpl.jena.reasoner.rulesys.RuleDerivation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;

import org.melsanor.ore.gui.DerivationForm;

public class ShowDerivationAction extends MouseAdapter implements ActionListener {
	RuleDerivation ruleDerivation;
	public ShowDerivationAction(RuleDerivation ruleDerivation){
		super();
		this.ruleDerivation=ruleDerivation;
	}
	public RuleDerivation getRuleDerivation() {
		return ruleDerivation;
	}

	/**
	 * The derivation can be replaced after construction; actionPerformed uses whichever is set
	 * when it fires, and a null one throws there.
	 */
	public void setRuleDerivation(RuleDerivation ruleDerivation) {
		this.ruleDerivation = ruleDerivation;
	}
	public void actionPerformed(ActionEvent e) { 
		new DerivationForm(ruleDerivation.getMatches());
	}

	
}
