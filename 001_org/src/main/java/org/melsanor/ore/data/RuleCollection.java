package org.melsanor.ore.data;

import java.util.ArrayList;
import java.util.Collection;

import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.util.Constants;

/**
 * Clase que contiene un listado de todas las reglas.
 */
public class RuleCollection implements XMLSerializable {
	/**
	 * Rules are serialized in the order they were added.
	 */
	Collection<Rule> rules = new ArrayList<Rule>();
	Boolean serializedImportedRules;
	Boolean serilizedDisabedRules = new Boolean(false);
	/**
	 * Shared instance. It is created on the first getRuleCollection call and can be replaced
	 * through updateRuleCollection.
	 */
	private static RuleCollection ruleColection = null;

	/**
	 * @param ruleCollection
	 */
	public static void updateRuleCollection(RuleCollection ruleCollection) {
		ruleColection = ruleCollection;
	}

	/**
	 * @return RuleCollection
	 */
	public static RuleCollection getRuleCollection() {
		if (ruleColection == null)
			ruleColection = new RuleCollection();
		return ruleColection;
	}

	public static void reset() {
		// Restores the flag values a new instance gets: imported rules are serialized and disabled
		// ones are not. Does nothing if no instance exists yet.
		if (ruleColection != null) {
			ruleColection.rules.clear();
			ruleColection.rules = new ArrayList<Rule>();
			ruleColection.serilizedDisabedRules = new Boolean(false);
			ruleColection.serializedImportedRules = new Boolean(true);
		}
	}

	/**
	 * Private, so instances are only obtained through getRuleCollection.
	 */
	private RuleCollection() {
		serializedImportedRules = new Boolean(true);
	}

	/**
	 * Método que devuelve una String que contiene la declaración de las variables y el SWRL de las reglas.
	 *
	 * @return String
	 * @throws XMLSerializationException
	 */
	@Override
	public String toPersistentSWRL() throws XMLSerializationException {
		Collection<Rule> newRules = new ArrayList<Rule>();
		// A rule is kept if it is not imported or imported rules are serialized, and it is enabled
		// or disabled rules are serialized. The flags and rule states are unboxed here, so none of
		// them may be null.
		for (Rule rule : rules)
			if ((getSerializedImportedRules() || !rule.getImported()) && (getSerilizedDisabedRules() || rule.getEnabled()))
				newRules.add(rule);

		String composition = "";
		// Each distinct variable is declared once, ahead of all rules, however many rules use it.
		Collection<Variable> allDifferentVars = new ArrayList<Variable>();
		for (Rule rule : newRules) {
			Collection<Variable> declaredVars = rule.getDeclaredVariables();
			for (Variable declaredVar : declaredVars)
				if (!allDifferentVars.contains(declaredVar))
					allDifferentVars.add(declaredVar);
		}

		for (Variable var : allDifferentVars)
			composition += "\t<" + Constants.SWRL_PREFIX + ":Variable " + Constants.RDF_PREFIX + ":about=\"" + Constants.SWRL_NS + var.getName() + "\"/>\n";

		for (XMLSerializable rule : newRules)
			composition += rule.toPersistentSWRL() + "\n";

		return composition;
	}

	/**
	 * Función que devuelve un String que contiene las reglas tanto importadas como aquellas que no estén habilitadas.
	 *
	 * @return String
	 * @throws XMLSerializationException
	 */
	@Override
	public String toPersistentJena() throws XMLSerializationException {
		String grt = "";

		// Same selection as toPersistentSWRL. Each rule is appended at most once.
		for (Rule rule : getRules())
			if ((getSerializedImportedRules() || !rule.getImported()) && (getSerilizedDisabedRules() || rule.getEnabled()))
				grt += rule.toPersistentJena();
		return grt;
	}

	/**
	 * @return String
	 * @throws XMLSerializationException
	 */
	@Override
	public String toAbstractSWRL() throws XMLSerializationException {
		String result = "";
		// Lists every rule, whatever the serialization flags say.
		for (Rule rule : getRules())
			result += rule.getRuleName() + ":\n" + rule.toAbstractSWRL();
		return result;
	}

	/**
	 * @return String
	 * @throws XMLSerializationException
	 */
	@Override
	public String toReasoningSWRL() throws XMLSerializationException {
		Collection<Rule> newRules = new ArrayList<Rule>();
		for (Rule rule : rules)
			if ((getSerializedImportedRules() || !rule.getImported()) && (getSerilizedDisabedRules() || rule.getEnabled()))
				newRules.add(rule);

		String composition = "";
		Collection<Variable> allDifferentVars = new ArrayList<Variable>();
		for (Rule rule : newRules) {
			Collection<Variable> declaredVars = rule.getDeclaredVariables();
			for (Variable declaredVar : declaredVars)
				if (!allDifferentVars.contains(declaredVar))
					allDifferentVars.add(declaredVar);
		}

		for (Variable var : allDifferentVars)
			composition += "\t<" + Constants.SWRL_PREFIX + ":Variable " + Constants.RDF_PREFIX + ":about=\"" + Constants.SWRL_NS + var.getName() + "\"/>\n";

		for (XMLSerializable rule : newRules)
			composition += rule.toReasoningSWRL() + "\n";

		return composition;

	}

	/**
	 * @return String
	 * @throws XMLSerializationException
	 */
	@Override
	public String toReasoningJena() throws XMLSerializationException {
		String grt = "";

		for (Rule rule : getRules())
			if ((getSerializedImportedRules() || !rule.getImported()) && (getSerilizedDisabedRules() || rule.getEnabled()))
				grt += rule.toReasoningJena();
		return grt;
	}

	/**
	 * @param ruleName
	 * @return Rule
	 */
	public Rule getRuleByName(String ruleName) {
		// Every rule needs a non-null name, since equals is called on it. Returns the first rule
		// whose name matches, or null if none does.
		for (Rule rule : rules) {
			if (rule.getRuleName().equals(ruleName))
				return rule;
		}
		return null;
	}

	/**
	 * @return Collection<Rule>
	 */
	public Collection<Rule> getRules() {
		return rules;
	}

	/**
	 * @return Boolean
	 */
	public Boolean getSerializedImportedRules() {
		return serializedImportedRules;
	}

	/**
	 * @param serializedImportedRules
	 */
	public void setSerializedImportedRules(Boolean serializedImportedRules) {
		this.serializedImportedRules = serializedImportedRules;
	}

	/**
	 * @return Boolean
	 */
	public Boolean getSerilizedDisabedRules() {
		return serilizedDisabedRules;
	}

	/**
	 * @param serilizedDisabedRules
	 */
	public void setSerilizedDisabedRules(Boolean serilizedDisabedRules) {
		this.serilizedDisabedRules = serilizedDisabedRules;
	}

	public Collection<Variable> getDeclaredVariables() {
		Collection<Rule> newRules = new ArrayList<Rule>();
		// Both conditions must hold here: the rule is not imported or imported rules are
		// serialized, and the rule is enabled or disabled rules are serialized.
		for (Rule rule : rules)
			if ((getSerializedImportedRules() || !rule.getImported()) && (getSerilizedDisabedRules() || rule.getEnabled()))
				newRules.add(rule);

		Collection<Variable> allDifferentVars = new ArrayList<Variable>();
		for (Rule rule : newRules) {
			Collection<Variable> declaredVars = rule.getDeclaredVariables();
			for (Variable declaredVar : declaredVars)
				if (!allDifferentVars.contains(declaredVar))
					allDifferentVars.add(declaredVar);
		}
		return allDifferentVars;
	}

}
