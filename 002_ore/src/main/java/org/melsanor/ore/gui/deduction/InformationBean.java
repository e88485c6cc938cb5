package org.melsanor.ore.gui.deduction;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.reasoner.rulesys.RuleDerivation;

import java.awt.Panel;

import org.melsanor.ore.data.Rule;

/**
 * The InformationBean contains all the information for a Statement with
 * deduction to show previews to the user
 */

public class InformationBean extends Panel {

	/** The Statement */
	Statement statement;

	/** The RuleDerivation of that Statement */
	RuleDerivation ruleDerivation;

	/** The Model wich the deduction is contained */
	Model deductionModel;

	/** The Rule which derives that Statement */
	Rule rule;

	/**
	 * Constructor: creates the initializes all the paramaters for the Bean with
	 * the parameters send
	 * 
	 * @param statement the Statement in the Model to show previews
	 * @param rule the Rule of the statement derivation
	 * @param ruleDerivation the rule derivation
	 * @param deductionModel the Deduction Model contained in the InfModel
	 *            associated with the Ontology Model
	 */
	public InformationBean(Statement statement, Rule rule,
	    RuleDerivation ruleDerivation, Model deductionModel)
	{
		// The constructor takes rule before ruleDerivation, unlike the field order. For rows built
		// from a plain model, rule and ruleDerivation are null and deductionModel is the data
		// model itself.
		this.statement = statement;
		this.ruleDerivation = ruleDerivation;
		this.deductionModel = deductionModel;
		this.rule = rule;
	}

	/**
	 * @return the Statement associated with the Deduction
	 */
	public Statement getStatement()
	{
		return statement;
	}

	/**
	 * @param statement the Statement to show previews
	 */
	public void setStatement(Statement statement)
	{
		this.statement = statement;
	}

	/**
	 * @return the RuleDerivation associated with the Statement
	 */
	public RuleDerivation getRuleDerivation()
	{
		return ruleDerivation;
	}

	/**
	 * @param ruleDerivation the Rule Derivation for the statement
	 */
	public void setRuleDerivation(RuleDerivation ruleDerivation)
	{
		this.ruleDerivation = ruleDerivation;
	}

	/**
	 * @return the Model wich contains the deductions in the Ontology contained
	 *         in the InfModel
	 */
	public Model getDeductionModel()
	{
		return deductionModel;
	}

	/**
	 * @param deductionModel the Model associated wuth the Ontology Model
	 */
	public void setDeductionModel(Model deductionModel)
	{
		this.deductionModel = deductionModel;
	}

	/**
	 * @return the Rule associated with the deduction
	 */
	public Rule getRule()
	{
		return rule;
	}

	/**
	 * @param rule the Rule which create the deduction
	 */
	public void setRule(Rule rule)
	{
		this.rule = rule;
	}

}
