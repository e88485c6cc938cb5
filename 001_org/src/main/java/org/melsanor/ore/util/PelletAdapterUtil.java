/*
 * Turns a Pellet rule into a Rule whose consequents and antecedents are Term triples of subject,
 * predicate and object items. Every named resource is resolved against the base ontology model
 * obtained through OntologyManagerStrategy. convertRule walks the head and body atoms and hands
 * each one to convertFromPellet. That method picks the predicate item from the Java type of the
 * atom's predicate, then fills subject, object and extra parameters from the atom's arguments by
 * position. convertItem decides which kind of item a named resource becomes, so results depend on
 * what the base model holds.
 */
package org.melsanor.ore.util;

import aterm.ATermAppl;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Node_URI;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntResource;

import java.util.Collection;

import org.mindswap.pellet.datatypes.AtomicDatatype;
import org.mindswap.pellet.jena.ATermToNodeMapper;
import org.mindswap.pellet.rules.model.AtomConstant;
import org.mindswap.pellet.rules.model.AtomDConstant;
import org.mindswap.pellet.rules.model.AtomIConstant;
import org.mindswap.pellet.rules.model.AtomObject;
import org.mindswap.pellet.rules.model.AtomVariable;
import org.mindswap.pellet.rules.model.RuleAtom;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.DataRangeTermItem;
import org.melsanor.ore.data.term.DifferentFromTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.SameAsTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;

/**
 * This utility class converts Pellet rules into ORE rules.
 */
public class PelletAdapterUtil {

    /**
     * Returns null for a null rule. Head atoms become consequents and body atoms antecedents, each
     * converted on its own and appended in the rule's iteration order. n is stored on the new
     * Rule, and its local name becomes the rule name, or "NoName" when n cannot supply one.
     */
    public static Rule convertRule( org.mindswap.pellet.rules.model.Rule r,Node n)
    {
	    if (r==null)    
	    	return null;
        Rule nueva;
        nueva = new Rule(n);
		try{
        nueva.setRuleName(n.getLocalName());
		} catch(UnsupportedOperationException uoe){
				nueva.setRuleName("NoName");
		}
        for(org.mindswap.pellet.rules.model.RuleAtom headAtom: r.getHead()) {
            Term term = PelletAdapterUtil.convertFromPellet(headAtom);
            nueva.getConsecuents().add(term);
        }

        for(org.mindswap.pellet.rules.model.RuleAtom bodyAtom: r.getBody()) {
            Term term = PelletAdapterUtil.convertFromPellet(bodyAtom);
            //We add the condition to the antecendentc
            nueva.getAntecedents().add(term);
        }

        return nueva;

    }

    /**
     * Builds one Term from one atom. Argument 0 becomes the subject and argument 1 the object,
     * except for built-ins, where the BuiltInTermItem itself is the subject and every argument is
     * appended to its parameters in order. For example, a class atom C(?x) gives subject ?x, an
     * RDFTypeItem predicate and object C. A property atom P(?x, ?y) gives subject ?x, predicate P
     * and object ?y. A built-in over (?a, ?b, 3) gives the built-in as subject with parameters
     * [?a, ?b, 3], and no predicate or object.
     */
    private static Term convertFromPellet(RuleAtom ruleAtom){


        Term term;
        // Translates Pellet ATerms into Jena nodes; named predicates and arguments are cast to URI
        // nodes.
        ATermToNodeMapper mapper = new ATermToNodeMapper();
        //Generate the predicate
        TermItem pred = null;
        TermItem suj = null;
        TermItem obj = null;
        Node_URI jenaObjectModel;
        String function = null;
        // Named predicates such as classes and properties are resolved through the base model and
        // classified by convertItem.
        if(ruleAtom.getPredicate() instanceof ATermAppl) {
            ATermAppl aterm1 = (ATermAppl) ruleAtom.getPredicate();
            jenaObjectModel = (Node_URI)mapper.map1(aterm1);
            OntResource r = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getOntResource(jenaObjectModel.getURI());
            pred = convertItem(r);
        } else if(ruleAtom.getPredicate() instanceof String) {
            function = (String)ruleAtom.getPredicate();
            if(function.equals("SAME")) {
                pred = new SameAsTermItem();
            } else if(function.equals("DIFFERENT")) {
                pred = new DifferentFromTermItem();
            } else {
	            function = function.substring(Constants.SWRLB_NS.length());
                BuiltInTermItem builtInTermItem = new BuiltInTermItem();
                builtInTermItem.setBuiltinName(function);
                suj = builtInTermItem;
            }
        } else if(ruleAtom.getPredicate() instanceof AtomicDatatype) {
            AtomicDatatype dataType = (AtomicDatatype) ruleAtom.getPredicate();
            DataRangeTermItem dataRangeTermItem = new DataRangeTermItem();
            ATermAppl i = dataType.getValue(0);
            String type = i.getArgument(2).toString();
            dataRangeTermItem.setType(type.substring(Constants.XSD_NS.length()+1));
            pred = dataRangeTermItem;
        }





        //Generate the subject

        Collection<AtomObject> args = (Collection<AtomObject>) ruleAtom.getAllArguments();
        // Arguments are read by position in the collection's iteration order, so that order
        // decides which one is subject and which is object.
        if(args.size()>0) {
            AtomObject o = (AtomObject) args.toArray()[0];
            if(o instanceof AtomVariable) {
                AtomVariable var = (AtomVariable) o;
                VariableTermItem aux = new VariableTermItem();
                Variable v = new Variable(var.getName());
                aux.setVariableRef(v);
                // If suj already holds a built-in, the argument becomes its first parameter
                // instead of the subject.
                if(suj instanceof BuiltInTermItem) {
	                BuiltInTermItem bt = (BuiltInTermItem) suj;
                    bt.getParameters().add(aux);
                } else {
	                suj = aux;
                }
            } else if (o instanceof AtomConstant) {
	            AtomConstant con = (AtomConstant) o;
                // Individual constants are looked up in the base model by the constant's string
                // form.
                if(con instanceof AtomIConstant) {
	                IndividualTermItem aux = new IndividualTermItem();
		            aux.setIndividualRef(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getIndividual(con.toString()));
                    if(suj instanceof BuiltInTermItem) {
	                    BuiltInTermItem bt = (BuiltInTermItem) suj;
                        bt.getParameters().add(aux);
                    } else {
	                    suj = aux;
                    }
                }
                // Data constants take their datatype from argument 2 and their lexical value from
                // argument 0 of the constant's ATerm. An argument that prints as "()" counts as
                // absent and leaves that field unset. A constant that is neither an individual nor
                // a data constant adds nothing.
                if(con instanceof AtomDConstant) {
	                AtomDConstant constant = (AtomDConstant) con;
                    ValueTermItem item = new ValueTermItem();
                    if(!constant.getValue().getArgument(2).toString().equals(("()"))) {
	                    item.setType(constant.getValue().getArgument(2).toString().substring(Constants.XSD_NS.length()+1));
                    }
                    if(!constant.getValue().getArgument(0).toString().equals(("()"))) {
	                    item.setValue(constant.getValue().getArgument(0).toString());
                    }
                    if(suj instanceof BuiltInTermItem) {
	                    BuiltInTermItem bt = (BuiltInTermItem) suj;
                        bt.getParameters().add(item);
                    } else {
	                    suj = item;
                    }
                }
            } else {
		        System.out.println("PelletAdapterUtil.convertFromPellet() _> LLEGA MIRAR");
                // Any other argument is mapped to a URI node and classified like a predicate; a
                // null from convertItem is stored as it is.
                jenaObjectModel = (Node_URI)mapper.map1(o);
                OntResource r = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getOntResource(jenaObjectModel.getURI());
                if(suj instanceof BuiltInTermItem) {
	                BuiltInTermItem bt = (BuiltInTermItem) suj;
                    bt.getParameters().add(convertItem(r));
                } else {
	                suj = convertItem(r);
                }

            }
        }
        //Generate the object

        if(args.size()>1) {
            // The second argument fills the object in the same way as the subject branch above;
            // for a built-in it becomes the next parameter instead.
            AtomObject o = (AtomObject) args.toArray()[1];
            if(o instanceof AtomVariable) {
                AtomVariable var = (AtomVariable) o;
                VariableTermItem aux = new VariableTermItem();
                Variable v = new Variable(var.getName());
                aux.setVariableRef(v);
                if(suj instanceof BuiltInTermItem) {
	                BuiltInTermItem bt = (BuiltInTermItem) suj;
                    bt.getParameters().add(aux);
                } else {
	                obj = aux;
                }
            } else if (o instanceof AtomConstant) {
	            AtomConstant con = (AtomConstant) o;
                if(con instanceof AtomIConstant) {
	                IndividualTermItem aux = new IndividualTermItem();
		            aux.setIndividualRef(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getIndividual(con.toString()));
                    if(suj instanceof BuiltInTermItem) {
	                    BuiltInTermItem bt = (BuiltInTermItem) suj;
                        bt.getParameters().add(aux);
                    } else {
	                    obj = aux;
                    }
                }
                if(con instanceof AtomDConstant) {
	                AtomDConstant constant = (AtomDConstant) con;
                    ValueTermItem item = new ValueTermItem();
                    if(!constant.getValue().getArgument(2).toString().equals(("()"))) {
	                    item.setType(constant.getValue().getArgument(2).toString().substring(Constants.XSD_NS.length()+1));
                    }
                    if(!constant.getValue().getArgument(0).toString().equals(("()"))) {
	                    item.setValue(constant.getValue().getArgument(0).toString());
                    }
                    if(suj instanceof BuiltInTermItem) {
	                    BuiltInTermItem bt = (BuiltInTermItem) suj;
                        bt.getParameters().add(item);
                    } else {
	                    obj = item;
                    }
                }
            } else {

                jenaObjectModel = (Node_URI)mapper.map1(o);
                OntResource r = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getOntResource(jenaObjectModel.getURI());
                if(suj instanceof BuiltInTermItem) {
	                BuiltInTermItem bt = (BuiltInTermItem) suj;
                    bt.getParameters().add(convertItem(r));
                } else {
	                obj = convertItem(r);
                }

            }
        }
        //Generate the parameters if exist
        if(args.size()>2 && suj instanceof BuiltInTermItem) {
            // Arguments from position 2 onward are kept only for built-ins; for any other atom
            // they are dropped.
            BuiltInTermItem b = (BuiltInTermItem) suj;
            for(int i=2;i<args.size();i++) {
	            AtomObject o = (AtomObject) args.toArray()[i];
                if(o instanceof AtomVariable) {
	                AtomVariable var = (AtomVariable) o;
                    VariableTermItem aux = new VariableTermItem();
                    Variable v = new Variable(var.getName());
                    aux.setVariableRef(v);
                    b.getParameters().add(aux);

                } else if (o instanceof AtomConstant) {
	                AtomConstant con = (AtomConstant) o;
                    if(con instanceof AtomIConstant) {
	                    IndividualTermItem aux = new IndividualTermItem();
		                aux.setIndividualRef(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getIndividual(con.toString()));
                        b.getParameters().add(aux);
                    }
                    if(con instanceof AtomDConstant) {
	                    AtomDConstant constant = (AtomDConstant) con;
                        ValueTermItem item = new ValueTermItem();
                        if(!constant.getValue().getArgument(2).toString().equals(("()"))) {
	                        item.setType(constant.getValue().getArgument(2).toString().substring(Constants.XSD_NS.length()+1));
                        }
                        if(!constant.getValue().getArgument(0).toString().equals(("()"))) {
	                        item.setValue(constant.getValue().getArgument(0).toString());
                        }
                        b.getParameters().add(item);
                    }
                } else {

                    jenaObjectModel = (Node_URI)mapper.map1(o);
                    OntResource r = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getOntResource(jenaObjectModel.getURI());
                    b.getParameters().add(convertItem(r));
                }
            }
        }

		// Class and data-range predicates go into the object slot under an RDFTypeItem predicate,
		// because the atom's single argument is the subject being typed. Every other atom keeps
		// pred as its predicate, and that predicate is null for built-ins and for predicates of
		// any other type.
		term = new Term();
        if (pred instanceof ClassTermItem || pred instanceof DataRangeTermItem){
            term.setSuject(suj);
            term.setObject(pred);
            RDFTypeItem rdfType = new RDFTypeItem();
            term.setPredicate(rdfType);
        } else {
            term.setSuject(suj);
            term.setObject(obj);
            term.setPredicate(pred);
        }
        return term;
    }

	/**
	 * Checks the resource's kinds in a fixed order and returns the first match: class, then
	 * datatype property, then individual, then object property. A resource that is both a class
	 * and an individual therefore becomes a ClassTermItem. Other kinds are only printed, and null
	 * is returned when nothing matches. r must be non-null. Each match fetches the typed view
	 * again from the base model by URI.
	 */
	private static TermItem convertItem(OntResource r)
        {
        		if(r.isAllDifferent()) {
						System.out.println("All Different");
				}
        		if(r.isAnnotationProperty()) {
        				System.out.println("Annot Prop");
        		}
        		if(r.isAnon()) {
        				System.out.println("Is Anon");
        		}
        		if(r.isClass()) {
        				OntClass ontClass = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getOntClass(r.getURI());
									ClassTermItem t = new ClassTermItem();
									t.setClassRef(ontClass);
									return t;
						}
        		if(r.isDataRange()) {
        				System.out.println("Data Range");
        		}
        		if(r.isDatatypeProperty()) {
								DataPropertyTermItem dataPropertyTermItem = new DataPropertyTermItem();
								dataPropertyTermItem.setDataPropertyRef(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getDatatypeProperty(r.getURI()));
								return dataPropertyTermItem;
        		}
        		if(r.isIndividual()) {
								com.hp.hpl.jena.ontology.Individual ind = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getIndividual(r.getURI());
								IndividualTermItem individualTermItem = new IndividualTermItem();
								individualTermItem.setIndividualRef(ind);
								return individualTermItem;
        		}
        		if(r.isLiteral()) {
        				System.out.println("Literal");
        		}
        		if(r.isObjectProperty()) {
								ObjectPropertyTermItem objectPropertyTermItem = new ObjectPropertyTermItem();
								objectPropertyTermItem.setObjectPropertyRef(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getObjectProperty(r.getURI()));
								return objectPropertyTermItem;
        		}
        		if(r.isOntLanguageTerm()) {
        				System.out.println("Is Ont Lang Term");
        		}
        		if(r.isOntology()) {
        				System.out.println("Is Ontology");
        		}
            System.out.println("NO SE QUE HAY QUE CONVERTIR="+r);
						return null;
        }
}
