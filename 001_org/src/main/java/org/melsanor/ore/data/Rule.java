package org.melsanor.ore.data;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * Classe que representa una regla.
 */
public class Rule implements XMLSerializable, Cloneable {
	/**
	 * The RDF node this rule came from. It is null when the rule is built with the no-argument
	 * constructor. importRule and clone pass the same node on to the new rule.
	 */
	Node ruleRef;

	/** Indica si la regla ha sido importada. */
	Boolean imported;

	/** Indica si la regla está habilitada. */
	Boolean isEnabled;

	/** Contiene los antecedentes de la regla. */
	ArrayList<Term> antecedents = new ArrayList<>();

	/** Contiene los consecuentes de la regla. */
	ArrayList<Term> consecuents = new ArrayList<>();

	/** Contiene el nombre de la regla. */
	String ruleName = null;

	/**
	 * Constructor de la clase Rule, inicializando varias variables que indican su estado actual.
	 *
	 * @param swrlImp Nodo RDF
	 */
	public Rule(Node swrlImp) {
		// A new rule starts as not imported and enabled.
		imported = false;
		isEnabled = true;
		ruleRef = swrlImp;
	}

	/**
	 * Constructor del objeto Rule.
	 */
	public Rule() {
		this(null);
	}

	/**
	 * Mètodo que devuelve utilizando la sintaxis abstracta SWRL la regla.
	 *
	 * @return String - en sintaxis abstracta SWRL.
	 * @throws XMLSerializationException
	 */
	@Override
	public String toAbstractSWRL() throws XMLSerializationException {
		// Each term is followed by "<b>and</b><br>". Gray marks a disabled term and green an
		// enabled one.
		String result = "<html><body>";
		for (Term actual : getAntecedents()) {
			if (actual.isDisabled)
				result += "<b><font color=\"gray\">" + actual.toAbstractSWRL() + "</font> </b><b>and</b><br>\n";
			else
				result += "<b><font color=\"green\">" + actual.toAbstractSWRL() + "</font> </b><b>and</b><br>\n";
		}

		// Cutting at the last "<b>" removes the trailing "and" of the final term, so two terms
		// read "A and B" rather than "A and B and". With no antecedents there is no "<b>" yet, so
		// without this guard lastIndexOf would return -1 and substring would throw.
		if (getAntecedents().size() != 0)
			result = result.substring(0, result.lastIndexOf("<b>")) + "<br>\n";

		result += "->\n";

		for (Term actual : getConsecuents()) {
			if (actual.isDisabled)
				result += "<b><font color=\"gray\">" + actual.toAbstractSWRL() + "</font> </b><b>and</b><br>\n";
			else
				result += "<b><font color=\"green\">" + actual.toAbstractSWRL() + "</font> </b><b>and</b><br>\n";
		}

		// Same trailing "and" removal for the consequents. The guard avoids substring(0, -1) when
		// the head is empty.
		if (getConsecuents().size() != 0) {
			result = result.substring(0, result.lastIndexOf("<b>")) + "<br>\n";
		}

		result += "</html></body>";

		return result;
	}

	/**
	 * Mètodo que devuelve de forma correcta en RDFS el formato utilizando la sintaxis SWRL de una regla.
	 *
	 * @return String con una regla de forma correcta en RDFS.
	 * @throws XMLSerializationException
	 */
	@Override
	public String toReasoningSWRL() throws XMLSerializationException {
		String base = null;
		Map prefixMap = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getNsPrefixMap();
		if (prefixMap.containsKey("base"))
			base = (String) prefixMap.get("base");
		else if (prefixMap.containsKey(""))
			base = (String) prefixMap.get("");
		else {
			ExtendedIterator ei = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().listOntologies();

			String uri = null;
			while (ei.hasNext()) {
				Ontology ont = (Ontology) ei.next();
				uri = ont.getURI();
			}

			if (uri != null)
				base = uri + "#";

		}

		String composite = "";
		// The rule name becomes the rdf:ID of the swrl:Imp element. Body and head are always
		// written, even when there are no atoms to put in them.
		composite += "\t<" + Constants.SWRL_PREFIX + ":Imp " + Constants.RDF_PREFIX + ":ID=\"" + ruleName + "\"" + ">\n";
		composite += "\t\t<" + Constants.SWRL_PREFIX + ":body>\n";

		// The list is skipped when there are no antecedents or every one is disabled, which leaves
		// an empty body. Otherwise all terms, disabled ones included, go into the list. The
		// recursive writer needs at least one term, because it always reads the term at index 0.
		if (getAntecedents().size() != 0 && !isAllAntecedentsDisabled())
			composite += toReasoningSWRLRecursive(antecedents, 0, "\t\t\t");

		composite += "\t\t</" + Constants.SWRL_PREFIX + ":body>\n";

		composite += "\t\t<" + Constants.SWRL_PREFIX + ":head>\n";

		if (getConsecuents().size() != 0 && !isAllConsecuentsDisabled())
			composite += toReasoningSWRLRecursive(consecuents, 0, "\t\t\t");

		composite += "\t\t</" + Constants.SWRL_PREFIX + ":head>\n";
		composite += "\t</" + Constants.SWRL_PREFIX + ":Imp>";

		return composite;
	}

	/**
	 * Indica si todos los antecedentes están inhabilitados.
	 *
	 * @return Booleano que indica si todos los antecedentes están inhabilitados.
	 */
	private Boolean isAllAntecedentsDisabled() {
		for (Term term : getAntecedents())
			if (!term.isDisabled)
				return false;

		return true;
	}

	/**
	 * Indica si todos los consecuentes están inhabilitados.
	 *
	 * @return Booleano que indica si todos los consecuentes están inhabilitados.
	 */
	private Boolean isAllConsecuentsDisabled() {
		for (Term term : getConsecuents())
			if (!term.isDisabled)
				return false;

		return true;
	}

	/**
	 * Función que traduce una regla en el formato Jena.
	 *
	 * @return String - Regla en formato Jena.
	 * @throws XMLSerializationException
	 */
	@Override
	public String toReasoningJena() throws XMLSerializationException {
		// The Jena text has the form "[name: antecedents -> consequents]" with one term per line.
		// Empty or disabled terms are not filtered here.
		String composite = "[";

		composite += getRuleName() + ": ";

		for (Term actual : getAntecedents())
			composite += actual.toReasoningJena() + "\n";

		composite += "->\n";

		for (Term actual : getConsecuents())
			composite += actual.toReasoningJena() + "\n";

		composite += "]\n";

		return composite;
	}

	/**
	 * Mètodo que devuelve el formato de una regla utilizando SWRL. No incluye la declaración de las variables.
	 *
	 * @return String con la regla en formato de SWRL.
	 * @throws XMLSerializationException
	 */
	@Override
	public String toPersistentSWRL() throws XMLSerializationException {
		String base = null;
		Map prefixMap = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getNsPrefixMap();
		if (prefixMap.containsKey("base"))
			base = (String) prefixMap.get("base");
		else if (prefixMap.containsKey(""))
			base = (String) prefixMap.get("");
		else {
			ExtendedIterator ei = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().listOntologies();

			String uri = null;
			while (ei.hasNext()) {
				Ontology ont = (Ontology) ei.next();
				uri = ont.getURI();
			}

			if (uri != null)
				base = uri + "#";

		}

		String composite = "";
		// Same element layout as toReasoningSWRL, but each term is written with toPersistentSWRL.
		composite += "\t<" + Constants.SWRL_PREFIX + ":Imp " + Constants.RDF_PREFIX + ":ID=\"" + ruleName + "\"" + ">\n";
		composite += "\t\t<" + Constants.SWRL_PREFIX + ":body>\n";

		if (getAntecedents().size() != 0 && !isAllAntecedentsDisabled())
			composite += toPersistentSWRLRecursive(antecedents, 0, "\t\t\t");

		composite += "\t\t</" + Constants.SWRL_PREFIX + ":body>\n";

		composite += "\t\t<" + Constants.SWRL_PREFIX + ":head>\n";

		if (getConsecuents().size() != 0 && !isAllConsecuentsDisabled())
			composite += toPersistentSWRLRecursive(consecuents, 0, "\t\t\t");

		composite += "\t\t</" + Constants.SWRL_PREFIX + ":head>\n";
		composite += "\t</" + Constants.SWRL_PREFIX + ":Imp>";

		return composite;
	}

	/**
	 * Traduce una regla en el formato Jena.
	 *
	 * @return String - Regla en formato Jena.
	 * @throws XMLSerializationException
	 */
	@Override
	public String toPersistentJena() throws XMLSerializationException {
		// Same "[name: ... -> ...]" layout as toReasoningJena, built from each term's persistent
		// Jena form.
		String composite = "[";

		composite += getRuleName() + ": ";

		for (Term actual : getAntecedents())
			composite += actual.toPersistentJena() + "\n";

		composite += "->\n";

		for (Term actual : getConsecuents())
			composite += actual.toPersistentJena() + "\n";

		composite += "]\n";

		return composite;
	}

	/**
	 * Método que traduce una regla en el formato de SWRL (no incluye la declaración de las variables).
	 *
	 * @param terms Contiene los antededentes o consecuentes de la regla.
	 * @param index Entero para saber el lugar donde nos encontramos en el listado de términos.
	 * @param tabs  Tabulación.
	 * @return String - la regla tabulada con un formato XML.
	 * @throws XMLSerializationException
	 */
	private String toPersistentSWRLRecursive(Collection<Term> terms, int index, String tabs) throws XMLSerializationException {
		String composite = "";

		// Writes the terms as an RDF list. Each swrl:AtomList holds one term in rdf:first and the
		// rest of the list in rdf:rest, and the last rest points at rdf:nil. Three terms give
		// three nested AtomList elements. index must be below terms.size().
		composite += tabs + "<" + Constants.SWRL_PREFIX + ":AtomList>\n";

		// The term's indentation is set to two tabs deeper than its AtomList before it is
		// serialized, so its lines nest inside rdf:first.
		composite += tabs + "\t<" + Constants.RDF_PREFIX + ":first>\n";

		((Term) terms.toArray()[index]).setTabs(tabs + "\t\t");
		composite += ((Term) terms.toArray()[index]).toPersistentSWRL() + "\n";

		composite += tabs + "\t</" + Constants.RDF_PREFIX + ":first>\n";

		if ((index + 1) == terms.size())
			composite += tabs + "\t<" + Constants.RDF_PREFIX + ":rest " + Constants.RDF_PREFIX + ":resource=\"" + Constants.RDF_NS + "nil\"/>\n";
		else {
			composite += tabs + "\t<" + Constants.RDF_PREFIX + ":rest>\n";

			// Each nesting level adds two tabs, one for rdf:rest and one for the inner AtomList.
			composite += toPersistentSWRLRecursive(terms, index + 1, tabs + "\t\t");

			composite += tabs + "\t</" + Constants.RDF_PREFIX + ":rest>\n";
		}

		composite += tabs + "</" + Constants.SWRL_PREFIX + ":AtomList>\n";

		return composite;
	}

	/**
	 * Método que traduce una regla en el formato de SWRL (no incluye la declaración de las variables).
	 *
	 * @param terms Contiene los antededentes o consecuentes de la regla.
	 * @param index Entero para saber el lugar donde nos encontramos en el listado de términos.
	 * @param tabs  Tabulación.
	 * @return String - la regla tabulada con un formato XML.
	 * @throws XMLSerializationException
	 */
	private String toReasoningSWRLRecursive(Collection<Term> terms, int index, String tabs) throws XMLSerializationException {
		String composite = "";

		// Same list layout as toPersistentSWRLRecursive, with each term written through
		// toReasoningSWRL.
		composite += tabs + "<" + Constants.SWRL_PREFIX + ":AtomList>\n";

		composite += tabs + "\t<" + Constants.RDF_PREFIX + ":first>\n";

		((Term) terms.toArray()[index]).setTabs(tabs + "\t\t");
		composite += ((Term) terms.toArray()[index]).toReasoningSWRL() + "\n";

		composite += tabs + "\t</" + Constants.RDF_PREFIX + ":first>\n";

		if ((index + 1) == terms.size())
			composite += tabs + "\t<" + Constants.RDF_PREFIX + ":rest " + Constants.RDF_PREFIX + ":resource=\"" + Constants.RDF_NS + "nil\"/>\n";
		else {
			composite += tabs + "\t<" + Constants.RDF_PREFIX + ":rest>\n";

			composite += toReasoningSWRLRecursive(terms, index + 1, tabs + "\t\t");

			composite += tabs + "\t</" + Constants.RDF_PREFIX + ":rest>\n";
		}

		composite += tabs + "</" + Constants.SWRL_PREFIX + ":AtomList>\n";

		return composite;
	}

	/**
	 * Método que calcula el listado completo de las variables que se utilizan en la regla.
	 *
	 * @return Collection - Colección con los nombres de las variables utilizadas en la regla.
	 */
	public Collection<Variable> getDeclaredVariables() {
		// Variables are collected from the object, subject and predicate of each term, antecedents
		// before consequents. This order becomes the order of the variable declarations.
		Collection<Variable> vars = new ArrayList<>();
		for (Term t : antecedents) {
			Object o = t.getObject();
			if (o instanceof VariableTermItem)
				addToVarCollection(vars, (VariableTermItem) o);

			o = t.getSuject();

			if (o instanceof VariableTermItem)
				addToVarCollection(vars, (VariableTermItem) o);

			o = t.getPredicate();

			if (o instanceof VariableTermItem)
				addToVarCollection(vars, (VariableTermItem) o);
		}
		for (Term t : consecuents) {
			Object o = t.getObject();

			if (o instanceof VariableTermItem)
				addToVarCollection(vars, (VariableTermItem) o);

			o = t.getSuject();

			if (o instanceof VariableTermItem)
				addToVarCollection(vars, (VariableTermItem) o);

			o = t.getPredicate();

			if (o instanceof VariableTermItem)
				addToVarCollection(vars, (VariableTermItem) o);
		}

		return vars;
	}

	/**
	 * Método que calcula el listado completo de las individuals que se utilizan en la regla.
	 *
	 * @return Collection - Colección con los individuals utilizados en la regla.
	 */
	public Collection<String> getDeclaredIndividuals() {
		// Individuals are keyed by their persistent SWRL text. A text that is already present is
		// not added again.
		Collection<String> vars = new ArrayList<String>();
		for (Term t : antecedents) {
			Object o = t.getObject();
			if (o instanceof IndividualTermItem)
				addToIndCollection(vars, (IndividualTermItem) o);

			o = t.getSuject();

			if (o instanceof IndividualTermItem)
				addToIndCollection(vars, (IndividualTermItem) o);

			o = t.getPredicate();

			if (o instanceof IndividualTermItem)
				addToIndCollection(vars, (IndividualTermItem) o);
		}
		for (Term t : consecuents) {
			Object o = t.getObject();

			if (o instanceof IndividualTermItem)
				addToIndCollection(vars, (IndividualTermItem) o);

			o = t.getSuject();

			if (o instanceof IndividualTermItem)
				addToIndCollection(vars, (IndividualTermItem) o);

			o = t.getPredicate();

			if (o instanceof IndividualTermItem)
				addToIndCollection(vars, (IndividualTermItem) o);
		}

		return vars;
	}

	/**
	 * Método auxiliar para añadir las separaciones de cada variable.
	 *
	 * @param vars     Listado de variables utilizadas en la regla.
	 * @param termItem Variable (sin separar) que tendrá que ser añadida.
	 */
	private void addToVarCollection(Collection<Variable> vars, TermItem termItem) {

		if (!vars.contains(new Variable(termItem.getReaderForm()))) {
			Variable v = new Variable(termItem.getReaderForm());
			vars.add(v);
		}
	}

	/**
	 * Método auxiliar para añadir las separaciones de cada individual.
	 *
	 * @param vars     Listado de individuals utilizadas en la regla.
	 * @param termItem Individual (sin separar) que tendrá que ser añadida.
	 */
	private void addToIndCollection(Collection<String> vars, TermItem termItem) {
		// An item whose serialization throws is left out, and no error is reported.
		try {
			if (!vars.contains(termItem.toPersistentSWRL()))
				vars.add(termItem.toPersistentSWRL());
		} catch (XMLSerializationException e) {

		}
	}

	/**
	 * @return boolean
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 * Método que importa la regla añadiendo su nombre a la regla que llama a esta función.
	 *
	 * @param rule regla de tipo Rule.
	 * @throws CloneNotSupportedException
	 */
	public void importRule(Rule rule) throws CloneNotSupportedException {
		// The existing terms are dropped before the source's terms are cloned in. Later edits to
		// the terms of either rule therefore do not affect the other. The name, node and both
		// flags come from the source.
		setRuleName(rule.getRuleName());

		getAntecedents().clear();
		getConsecuents().clear();

		for (Term t : rule.getAntecedents())
			getAntecedents().add((Term) t.clone());

		for (Term t : rule.getConsecuents())
			getConsecuents().add((Term) t.clone());

		setRuleRef(rule.getRuleRef());
		setImported(rule.getImported());
		setEnabled(rule.getEnabled());
	}

	/**
	 * Método que devuelve una réplica de la regla.
	 *
	 * @return Rule - Nueva regla de tipo Rule.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Terms are cloned one by one and the imported and enabled flags are copied.
		Rule r = new Rule(ruleRef);
		r.setRuleName(getRuleName());

		for (Term t : getAntecedents())
			r.getAntecedents().add((Term) t.clone());

		for (Term t : getConsecuents())
			r.getConsecuents().add((Term) t.clone());

		r.setImported(getImported());
		r.setEnabled(getEnabled());

		return r;
	}

	public Boolean getImported() {
		return imported;
	}

	public void setImported(Boolean imported) {
		this.imported = imported;
	}

	public ArrayList<Term> getAntecedents() {
		return antecedents;
	}

	public void setAntecedents(ArrayList<Term> antecedents) {
		this.antecedents = antecedents;
	}

	public ArrayList<Term> getConsecuents() {
		return consecuents;
	}

	public void setConsecuents(ArrayList<Term> consecuents) {
		this.consecuents = consecuents;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public Node getRuleRef() {
		return ruleRef;
	}

	public void setRuleRef(Node ruleRef) {
		this.ruleRef = ruleRef;
	}

	public Boolean getEnabled() {
		return isEnabled;
	}

	public void setEnabled(Boolean enabled) {
		isEnabled = enabled;
	}
}
