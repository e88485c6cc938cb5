/*
 * Models one rule atom as a subject, predicate and object of term items, plus a disabled flag and
 * an indentation prefix, and renders it in four text forms: an abstract triple, RDF/XML SWRL atoms
 * for reasoning and for persistence, and Jena rule syntax. Each serializer asks the term items to
 * render themselves in the same form and wraps their output. A built-in subject is checked first,
 * and its parameter list becomes the atom's arguments. Otherwise the predicate's runtime type
 * picks the atom kind. Parts are set through setters before any serializer is called, and clone
 * copies the parts deeply.
 */
package org.melsanor.ore.data;

import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.DataRangeTermItem;
import org.melsanor.ore.data.term.DifferentFromTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.SameAsTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.util.Constants;

public class Term implements XMLSerializable, Cloneable {

    /**
     * Subject slot; when it holds a BuiltInTermItem, the reasoning and persistent serializers take
     * the arguments from its parameters and never read predicate or object.
     */
    TermItem suject;
    TermItem object;
    /**
     * The runtime type of this item decides which SWRL atom element is written, or whether the
     * Jena form is a triple.
     */
    TermItem predicate;

    /**
     * Only the two reasoning serializers consult this flag; the persistent forms write a disabled
     * term like any other.
     */
    Boolean isDisabled;

    public Boolean getDisabled() {
        return isDisabled;
    }

    /**
     * Must not be null, because the reasoning serializers unbox the flag in an if test, which
     * would throw NullPointerException.
     */
    public void setDisabled(Boolean disabled) {
        isDisabled = disabled;
    }

    /**
     * A new term has no parts and is enabled; callers fill the slots through the setters before
     * serializing.
     */
    public Term() {
        this.suject = null;
        this.object = null;
        this.predicate = null;
        this.isDisabled = false;
    }

    @Override
    public String toAbstractSWRL() throws XMLSerializationException {
        String result;
        // A term with only a subject renders as that item alone, and a full triple renders as "(s,
        // p, o)"; any other mix of null slots yields an empty string.
        if (this.object == null && this.predicate == null) {
            result = this.suject.toAbstractSWRL();
        } else if (this.suject!= null && this.object != null && this.predicate != null) {
            result = "(" + this.suject.toAbstractSWRL() + ", " + this.predicate.toAbstractSWRL() + ", " + this.object.toAbstractSWRL() + ")";
        } else {
            result = "";
        }
        return result;
    }
    @Override
    public String toReasoningSWRL() throws XMLSerializationException {
        // A disabled term still emits an element, an rdf:rest pointing at the RDF nil resource, so
        // the surrounding list markup the caller builds keeps its shape.
        if (isDisabled) {
            return tabs+"<"+Constants.RDF_PREFIX+":rest "+Constants.RDF_PREFIX+":resource=\""+Constants.RDF_NS+"nil\"/>";
        }
        // Built-in atoms write their parameters as a nested rdf:List: each parameter after the
        // first opens an rdf:rest holding a new List, so the nesting depth grows with the argument
        // count.
        if (suject instanceof BuiltInTermItem ) {
            String aux = tabs+"<"+Constants.SWRL_PREFIX+":BuiltinAtom>\n ";
            aux += tabs+"\t<"+Constants.SWRL_PREFIX+":builtin "+Constants.RDF_PREFIX+":resource=\""+this.suject.toReasoningSWRL()+"\" />\n";
            aux+=tabs+"\t<"+Constants.SWRL_PREFIX+":arguments>\n";

            aux+=tabs+"\t\t<"+Constants.RDF_PREFIX+":List>\n";

            BuiltInTermItem b = (BuiltInTermItem) suject;
            // num starts at -1 so that after the loop it equals the parameter count minus one,
            // which is exactly the number of nested rest/List pairs opened and later closed.
            int num = -1 ;
            for (TermItem t : b.getParameters()) {
                num ++;
                // The first parameter goes straight into the outer List opened above, with no
                // rdf:rest around it.
                if (num ==0 ) {
                    // A value item's output is placed right after the open tag text and before the
                    // closing rdf:first tag, so it has to finish the start tag and supply the
                    // literal content itself; any other item is written as an rdf:resource
                    // reference.
                    if(t instanceof ValueTermItem)
                        aux+=tabs+"\t\t\t\t<"+Constants.RDF_PREFIX+":first "+t.toReasoningSWRL()+"</"+Constants.RDF_PREFIX+":first>\n";
                    else
                        aux+=tabs+"\t\t\t\t<"+Constants.RDF_PREFIX+":first "+Constants.RDF_PREFIX+":resource=\""+t.toReasoningSWRL()+"\"/>\n";
                }
                else {
                    // Each further parameter is wrapped in rdf:rest and a fresh List one level
                    // deeper, and only its closing tags are deferred to the loop below.
                    aux+=tabs+"\t\t\t<"+Constants.RDF_PREFIX+":rest> \n";
                    aux+=tabs+"\t\t\t\t<"+Constants.RDF_PREFIX+":List>\n";
                    if(t instanceof ValueTermItem)
                        aux+=tabs+"\t\t\t\t\t<"+Constants.RDF_PREFIX+":first "+t.toReasoningSWRL()+"</"+Constants.RDF_PREFIX+":first>\n";
                    else
                        aux+=tabs+"\t\t\t\t\t<"+Constants.RDF_PREFIX+":first "+Constants.RDF_PREFIX+":resource=\""+t.toReasoningSWRL()+"\"/>\n";
                }
            }
            // The innermost List always ends with rdf:rest to rdf:nil, even when there are no
            // parameters, in which case the outer List holds only this terminator.
            aux+=tabs+"\t\t\t\t\t<"+Constants.RDF_PREFIX+":rest "+Constants.RDF_PREFIX+":resource=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#nil\"/>\n";
            aux+=tabs+"\t\t\t\t</"+Constants.RDF_PREFIX+":List>\n";
            // Closes the deferred pairs; with three parameters num is 2, so after the innermost
            // List is closed here two rest/List pairs are closed, matching the three Lists and two
            // rests opened.
            for (int i = 0; i < num; i++) {
                aux+=tabs+"\t\t\t</"+Constants.RDF_PREFIX+":rest> \n";
                aux+=tabs+"\t\t</"+Constants.RDF_PREFIX+":List>\n";
            }

            aux+=tabs+"\t</"+Constants.SWRL_PREFIX+":arguments>\n";
            aux+=tabs+"</"+Constants.SWRL_PREFIX+":BuiltinAtom>";

            return aux;
        }
        // An rdf:type predicate becomes a ClassAtom or DataRangeAtom depending on the object's
        // type; an object of any other type falls through to the remaining predicate checks.
        if (this.predicate instanceof RDFTypeItem) {
            if (this.object instanceof ClassTermItem) {
                return tabs+"<"+Constants.SWRL_PREFIX+":ClassAtom>\n"
                        +tabs+"\t<"+Constants.SWRL_PREFIX+":classPredicate "+Constants.RDF_PREFIX+":resource=\""+object.toReasoningSWRL()+"\"/>\n"
                        +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toReasoningSWRL()+"\"/>\n"
                        +tabs+"</"+Constants.SWRL_PREFIX+":ClassAtom>";
            }
            else if(this.object instanceof DataRangeTermItem) {
                return tabs+"<"+Constants.SWRL_PREFIX+":DataRangeAtom>\n"
                        +tabs+"\t<"+Constants.SWRL_PREFIX+":dataRange "+Constants.RDF_PREFIX+":resource=\""+object.toReasoningSWRL()+"\"/>\n"
                        +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toReasoningSWRL()+"\"/>\n"
                        +tabs+"</"+Constants.SWRL_PREFIX+":DataRangeAtom>";

            }
        }
        // An object property predicate yields an IndividualPropertyAtom with the subject as
        // argument1 and the object as argument2, both as resource references.
        if (this.predicate instanceof ObjectPropertyTermItem) {
            return tabs+"<"+Constants.SWRL_PREFIX+":IndividualPropertyAtom>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toReasoningSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":propertyPredicate "+Constants.RDF_PREFIX+":resource=\""+predicate.toReasoningSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+Constants.RDF_PREFIX+":resource=\""+object.toReasoningSWRL()+"\"/>\n"
                    +tabs+"</"+Constants.SWRL_PREFIX+":IndividualPropertyAtom>";
        }
        // sameAs and differentFrom predicates carry no property element; only the two individuals
        // are written.
        if (this.predicate instanceof SameAsTermItem) {
            return tabs+"<"+Constants.SWRL_PREFIX+":SameIndividualAtom>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toReasoningSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+Constants.RDF_PREFIX+":resource=\""+object.toReasoningSWRL()+"\"/>\n"
                    +tabs+"</"+Constants.SWRL_PREFIX+":SameIndividualAtom>";
        }
        if (this.predicate instanceof DifferentFromTermItem) {
            return tabs+"<"+Constants.SWRL_PREFIX+":DifferentIndividualsAtom>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toReasoningSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+Constants.RDF_PREFIX+":resource=\""+object.toReasoningSWRL()+"\"/>\n"
                    +tabs+"</"+Constants.SWRL_PREFIX+":DifferentIndividualsAtom>";
        }
        // A data property atom differs from the object-property form only in argument2, which may
        // be a literal value rather than a reference.
        if (this.predicate instanceof DataPropertyTermItem) {
            String aux = tabs+"<"+Constants.SWRL_PREFIX+":DatavaluedPropertyAtom>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toReasoningSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":propertyPredicate "+Constants.RDF_PREFIX+":resource=\""+predicate.toReasoningSWRL()+"\"/>\n";
            // As with built-in parameters, a value item must complete the argument2 start tag and
            // supply its content, while other items become rdf:resource references.
            if(this.object instanceof ValueTermItem)
                aux+=tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+object.toReasoningSWRL()+"</"+Constants.SWRL_PREFIX+":argument2>\n";
            else
                aux+=tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+Constants.RDF_PREFIX+":resource=\""+object.toReasoningSWRL()+"\"/>\n";
            aux+=tabs+"</"+Constants.SWRL_PREFIX+":DatavaluedPropertyAtom>";
            return aux;
        }

        // Null is returned when no case matches, for example a predicate of another type or an
        // rdf:type whose object is neither a class nor a data range.
        return null;
    }

    @Override
    public String toReasoningJena() throws XMLSerializationException {
        // Unlike the SWRL form, a disabled term contributes nothing to the Jena rule text.
        if (isDisabled)
            return "";
        // A built-in renders as its name followed by its parameters; with parameters x and y the
        // result is name(x , y ), and with none it is name( ).
        if (suject instanceof BuiltInTermItem) {
            String aux = this.getSuject().toReasoningJena()+"(";
            BuiltInTermItem builtInTermItem = (BuiltInTermItem) suject;
            int num = -1;
            for (TermItem item : builtInTermItem.getParameters()) {
                num ++;
                if (num == 0)
                    aux+=item.toReasoningJena();
                else
                    aux+=" , "+item.toReasoningJena();
            }
            aux+=" )";
            return aux;
        }

        // Every non-built-in term renders as a parenthesised, space-separated triple, so all three
        // slots must be set.
        return "("+this.getSuject().toReasoningJena()+" "+this.getPredicate().toReasoningJena()+" "+this.getObject().toReasoningJena()+")";
    }

    /**
     * Prefix added to every line of the SWRL XML output; the nested list markup adds further tab
     * characters relative to it, and setTabs lets the caller match the indentation of the
     * enclosing document.
     */
    String tabs = "\t";

    public void setTabs(String tabs) {
        this.tabs = tabs;
    }

    @Override
    public String toPersistentSWRL() throws XMLSerializationException {
        // Builds the same markup as toReasoningSWRL but asks each item for its persistent form and
        // has no disabled check.
        if (suject instanceof BuiltInTermItem ) {
            String aux = tabs+"<"+Constants.SWRL_PREFIX+":BuiltinAtom>\n ";
            aux += tabs+"\t<"+Constants.SWRL_PREFIX+":builtin "+Constants.RDF_PREFIX+":resource=\""+this.suject.toPersistentSWRL()+"\" />\n";
            aux+=tabs+"\t<"+Constants.SWRL_PREFIX+":arguments>\n";

            aux+=tabs+"\t\t<"+Constants.RDF_PREFIX+":List>\n";

            BuiltInTermItem b = (BuiltInTermItem) suject;
            int num = -1 ;
            for (TermItem t : b.getParameters()) {
                num ++;
                if (num ==0 ) {
                    if(t instanceof ValueTermItem)
                        aux+=tabs+"\t\t\t\t<"+Constants.RDF_PREFIX+":first "+t.toPersistentSWRL()+"</"+Constants.RDF_PREFIX+":first>\n";
                    else
                        aux+=tabs+"\t\t\t\t<"+Constants.RDF_PREFIX+":first "+Constants.RDF_PREFIX+":resource=\""+t.toPersistentSWRL()+"\"/>\n";
                }
                else {
                    aux+=tabs+"\t\t\t<"+Constants.RDF_PREFIX+":rest> \n";
                    aux+=tabs+"\t\t\t\t<"+Constants.RDF_PREFIX+":List>\n";
                    if(t instanceof ValueTermItem)
                        aux+=tabs+"\t\t\t\t\t<"+Constants.RDF_PREFIX+":first "+t.toPersistentSWRL()+"</"+Constants.RDF_PREFIX+":first>\n";
                    else
                        aux+=tabs+"\t\t\t\t\t<"+Constants.RDF_PREFIX+":first "+Constants.RDF_PREFIX+":resource=\""+t.toPersistentSWRL()+"\"/>\n";
                }
            }
            // Same rdf:nil terminator and closing loop as the reasoning form: num ends at the
            // parameter count minus one, so that many rest/List pairs are closed.
            aux+=tabs+"\t\t\t\t\t<"+Constants.RDF_PREFIX+":rest "+Constants.RDF_PREFIX+":resource=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#nil\"/>\n";
            aux+=tabs+"\t\t\t\t</"+Constants.RDF_PREFIX+":List>\n";
            for (int i = 0; i < num; i++) {
                aux+=tabs+"\t\t\t</"+Constants.RDF_PREFIX+":rest> \n";
                aux+=tabs+"\t\t</"+Constants.RDF_PREFIX+":List>\n";
            }
            aux+=tabs+"\t</"+Constants.SWRL_PREFIX+":arguments>\n";
            aux+=tabs+"</"+Constants.SWRL_PREFIX+":BuiltinAtom>";
            return aux;
        }
        if (this.predicate instanceof RDFTypeItem) {
            if (this.object instanceof ClassTermItem) {
                return tabs+"<"+Constants.SWRL_PREFIX+":ClassAtom>\n"
                        +tabs+"\t<"+Constants.SWRL_PREFIX+":classPredicate "+Constants.RDF_PREFIX+":resource=\""+object.toPersistentSWRL()+"\"/>\n"
                        +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toPersistentSWRL()+"\"/>\n"
                        +tabs+"</"+Constants.SWRL_PREFIX+":ClassAtom>";
            }
            else if(this.object instanceof DataRangeTermItem) {
                return tabs+"<"+Constants.SWRL_PREFIX+":DataRangeAtom>\n"
                        +tabs+"\t<"+Constants.SWRL_PREFIX+":dataRange "+Constants.RDF_PREFIX+":resource=\""+object.toPersistentSWRL()+"\"/>\n"
                        +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toPersistentSWRL()+"\"/>\n"
                        +tabs+"</"+Constants.SWRL_PREFIX+":DataRangeAtom>";

            }
        }
        if (this.predicate instanceof ObjectPropertyTermItem) {
            return tabs+"<"+Constants.SWRL_PREFIX+":IndividualPropertyAtom>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toPersistentSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":propertyPredicate "+Constants.RDF_PREFIX+":resource=\""+predicate.toPersistentSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+Constants.RDF_PREFIX+":resource=\""+object.toPersistentSWRL()+"\"/>\n"
                    +tabs+"</"+Constants.SWRL_PREFIX+":IndividualPropertyAtom>";
        }
        if (this.predicate instanceof SameAsTermItem) {
            return tabs+"<"+Constants.SWRL_PREFIX+":SameIndividualAtom>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toPersistentSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+Constants.RDF_PREFIX+":resource=\""+object.toPersistentSWRL()+"\"/>\n"
                    +tabs+"</"+Constants.SWRL_PREFIX+":SameIndividualAtom>";
        }
        if (this.predicate instanceof DifferentFromTermItem) {
            return tabs+"<"+Constants.SWRL_PREFIX+":DifferentIndividualsAtom>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toPersistentSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+Constants.RDF_PREFIX+":resource=\""+object.toPersistentSWRL()+"\"/>\n"
                    +tabs+"</"+Constants.SWRL_PREFIX+":DifferentIndividualsAtom>";
        }
        if (this.predicate instanceof DataPropertyTermItem) {
            String aux = tabs+"<"+Constants.SWRL_PREFIX+":DatavaluedPropertyAtom>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":argument1 "+Constants.RDF_PREFIX+":resource=\""+suject.toPersistentSWRL()+"\"/>\n"
                    +tabs+"\t<"+Constants.SWRL_PREFIX+":propertyPredicate "+Constants.RDF_PREFIX+":resource=\""+predicate.toPersistentSWRL()+"\"/>\n";
            if(this.object instanceof ValueTermItem)
                aux+=tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+object.toPersistentSWRL()+"</"+Constants.SWRL_PREFIX+":argument2>\n";
            else
                aux+=tabs+"\t<"+Constants.SWRL_PREFIX+":argument2 "+Constants.RDF_PREFIX+":resource=\""+object.toPersistentSWRL()+"\"/>\n";
            aux+=tabs+"</"+Constants.SWRL_PREFIX+":DatavaluedPropertyAtom>";

            return aux;
        }
        // Null for the same unmatched cases as toReasoningSWRL.
        return null;
    }

    @Override
    public String toPersistentJena() throws XMLSerializationException {

        // Mirrors toReasoningJena with persistent item output; disabled terms are still written
        // here.
        if (suject instanceof BuiltInTermItem) {
            String aux = this.getSuject().toPersistentJena()+"(";
            BuiltInTermItem builtInTermItem = (BuiltInTermItem) suject;
            int num = -1;
            for (TermItem item : builtInTermItem.getParameters()) {
                num ++;
                if (num == 0)
                    aux+=item.toPersistentJena();
                else
                    aux+=" , "+item.toPersistentJena();
            }
            aux+=" )";
            return aux;
        }

        return "("+this.getSuject().toPersistentJena()+" "+this.getPredicate().toPersistentJena()+" "+this.getObject().toPersistentJena()+")";
    }

    public TermItem getSuject() {
        return suject;
    }

    public void setSuject(TermItem suject) {
        this.suject = suject;
    }

    public TermItem getObject() {
        return object;
    }

    public void setObject(TermItem object) {
        this.object = object;
    }

    public TermItem getPredicate() {
        return predicate;
    }

    public void setPredicate(TermItem action) {
        this.predicate = action;
    }

    /**
     * Builds a fresh term and clones each non-null item through its own clone, so the copy shares
     * no mutable items with this term; empty slots stay null.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Term term = new Term();
        if(this.getObject()!=null)
            term.setObject((TermItem) this.getObject().clone());
        if(this.getSuject()!=null)
            term.setSuject((TermItem) this.getSuject().clone());
        if(this.getPredicate()!=null)
            term.setPredicate((TermItem) this.getPredicate().clone());
        // The indentation string and the disabled flag are copied as they are, since the new term
        // starts out with the defaults.
        term.setTabs(tabs);
        term.setDisabled(this.getDisabled());
        return term;
    }
}
