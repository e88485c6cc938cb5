// Stands for the rule-reading part of Pellet 1.5's org.mindswap.pellet.jena.OWLLoader (Pellet 1.5 is not
// served): reads a swrl:Imp's body and head atom lists from a Jena graph into
// org.mindswap.pellet.rules.model objects, with Pellet 2.3.6's SWRL vocabulary and ATermUtils.
package org.mindswap.pellet.jena;

import aterm.ATermAppl;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.mindswap.pellet.KnowledgeBase;
import org.mindswap.pellet.datatypes.AtomicDatatype;
import org.mindswap.pellet.datatypes.BaseAtomicDatatype;
import org.mindswap.pellet.jena.vocabulary.SWRL;
import org.mindswap.pellet.rules.model.AtomDConstant;
import org.mindswap.pellet.rules.model.AtomIConstant;
import org.mindswap.pellet.rules.model.AtomObject;
import org.mindswap.pellet.rules.model.AtomVariable;
import org.mindswap.pellet.rules.model.Rule;
import org.mindswap.pellet.rules.model.RuleAtom;
import org.mindswap.pellet.utils.ATermUtils;

public class OWLLoader {
	public KnowledgeBase kb;

	/** Every rule parseRule has read, by its swrl:Imp node. */
	public Map<Node, Rule> ruleMap = new HashMap<Node, Rule>();

	private Graph graph;

	public void setGraph(Graph graph) {
		this.graph = graph;
	}

	/** Reads the rule of the swrl:Imp node imp. An atom that can't be read is left out, with a message. */
	public Rule parseRule(Node imp) {
		Rule rule = new Rule(atoms(value(imp, SWRL.head.asNode())), atoms(value(imp, SWRL.body.asNode())));
		ruleMap.put(imp, rule);
		return rule;
	}

	private List<RuleAtom> atoms(Node atomList) {
		List<RuleAtom> atoms = new ArrayList<RuleAtom>();
		for (Node atom : list(atomList)) {
			try {
				atoms.add(atom(atom));
			} catch (RuntimeException e) {
				System.err.println("OWLLoader: ignoring SWRL atom " + atom + ": " + e);
			}
		}
		return atoms;
	}

	private RuleAtom atom(Node atom) {
		List<AtomObject> args = new ArrayList<AtomObject>();
		Node arg1 = value(atom, SWRL.argument1.asNode());
		Node arg2 = value(atom, SWRL.argument2.asNode());
		if (isA(atom, SWRL.ClassAtom.asNode())) {
			args.add(arg(arg1));
			return new RuleAtom(ATermUtils.makeTermAppl(value(atom, SWRL.classPredicate.asNode()).getURI()), args);
		}
		if (isA(atom, SWRL.IndividualPropertyAtom.asNode()) || isA(atom, SWRL.DatavaluedPropertyAtom.asNode())) {
			args.add(arg(arg1));
			args.add(arg(arg2));
			return new RuleAtom(ATermUtils.makeTermAppl(value(atom, SWRL.propertyPredicate.asNode()).getURI()), args);
		}
		if (isA(atom, SWRL.SameIndividualAtom.asNode()) || isA(atom, SWRL.DifferentIndividualsAtom.asNode())) {
			args.add(arg(arg1));
			args.add(arg(arg2));
			return new RuleAtom(isA(atom, SWRL.SameIndividualAtom.asNode()) ? "SAME" : "DIFFERENT", args);
		}
		if (isA(atom, SWRL.BuiltinAtom.asNode())) {
			for (Node arg : list(value(atom, SWRL.arguments.asNode())))
				args.add(arg(arg));
			return new RuleAtom(value(atom, SWRL.builtin.asNode()).getURI(), args);
		}
		if (isA(atom, SWRL.DataRangeAtom.asNode())) {
			args.add(arg(arg1));
			return new RuleAtom(datatype(value(atom, SWRL.dataRange.asNode()).getURI()), args);
		}
		throw new IllegalArgumentException("unknown atom kind");
	}

	/** A swrl:Variable gives a variable, a literal a data constant, any other URI an individual constant. */
	private AtomObject arg(Node node) {
		if (node.isLiteral()) {
			String lang = node.getLiteralLanguage();
			String datatype = node.getLiteralDatatypeURI();
			return new AtomDConstant(ATermUtils.getFactory().makeAppl(ATermUtils.LITFUN,
					ATermUtils.makeTermAppl(node.getLiteralLexicalForm()),
					lang == null || lang.length() == 0 ? ATermUtils.EMPTY : ATermUtils.makeTermAppl(lang),
					datatype == null ? ATermUtils.EMPTY : ATermUtils.makeTermAppl(datatype)));
		}
		if (isA(node, SWRL.Variable.asNode()))
			return new AtomVariable(node.getURI());
		return new AtomIConstant(ATermUtils.makeTermAppl(node.getURI()));
	}

	/** A named datatype whose getValue(0) is literal("", (), uri): PelletAdapterUtil reads the URI in argument 2. */
	private static AtomicDatatype datatype(final String uri) {
		return new BaseAtomicDatatype(ATermUtils.makeTermAppl(uri)) {
			@Override
			public ATermAppl getValue(int n) {
				return ATermUtils.makeTypedLiteral("", uri);
			}

			public Object getValue(String value, String datatypeURI) {
				return ATermUtils.makeTypedLiteral(value, uri);
			}

			public AtomicDatatype getPrimitiveType() {
				return this;
			}
		};
	}

	/** The members of the rdf:List that starts at list. */
	private List<Node> list(Node list) {
		List<Node> members = new ArrayList<Node>();
		while (list != null && !list.equals(RDF.nil.asNode())) {
			members.add(value(list, RDF.first.asNode()));
			list = value(list, RDF.rest.asNode());
		}
		return members;
	}

	private Node value(Node subject, Node property) {
		Iterator<Triple> it = graph.find(subject, property, Node.ANY);
		return it.hasNext() ? it.next().getObject() : null;
	}

	private boolean isA(Node node, Node type) {
		return graph.contains(node, RDF.type.asNode(), type);
	}
}
