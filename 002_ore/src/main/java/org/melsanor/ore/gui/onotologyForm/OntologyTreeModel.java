/*
 * Presents the ontology's class hierarchy as a Swing tree rooted at owl:Thing, computed on demand
 * from the current ontology manager's model with imports. Each class node lists four groups of
 * children in a fixed order: direct subclasses, then datatype properties, then object properties,
 * then direct instances. The three later groups appear only when their Behavior switches are on.
 * getChild, getChildCount and getIndexOfChild each rebuild and sort the same lists on every call,
 * so their numbering stays consistent only if the model and switches do not change between calls.
 * Property and individual nodes are always leaves.
 */
package org.melsanor.ore.gui.onotologyForm;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntProperty;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.vocabulary.OWL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.util.Behavior;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.comparators.DatatypePropertyImplComparator;
import org.melsanor.ore.util.comparators.IndividualImplComparator;
import org.melsanor.ore.util.comparators.ObjectPropertyImplComparator;
import org.melsanor.ore.util.comparators.OntClassImplComparator;

public class OntologyTreeModel implements TreeModel {
    /**
     * Cached owl:Thing class, resolved on the first getRoot call and then reused.
     */
    OntClass root;
    OntModel result;
    /**
     * Holds at most one listener; the model itself never sends it events.
     */
    TreeModelListener tml = null;
    
    public OntologyTreeModel() {
        super();
    }
    
    public Object getRoot() {
        // Looked up by the owl:Thing URI in the base model with imports.
        if (root == null)
            root = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().getOntClass(OWL.Thing.getURI());
        return root;
    }

    /**
     * Scans every datatype property in the model, sorted by the comparator, and keeps those that
     * list the given class directly as a domain. A property whose domain is a superclass of the
     * class is not included. The result follows the sorted order.
     */
    public Iterator getDataProperties(OntClass clase) {
        List list = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().listDatatypeProperties().toList();
        Collections.sort(list,new DatatypePropertyImplComparator());
        Iterator ei = list.iterator();
        ArrayList aux = new ArrayList();
        while (ei.hasNext()) {
            DatatypeProperty dp = (DatatypeProperty) ei.next();
            ExtendedIterator iterator = dp.listDomain();
            while(iterator.hasNext()) {
                OntResource c = (OntResource)iterator.next();
                // Equality with the domain resource is the only test; no inference over domains is
                // done here.
                if (c.equals(clase)) 
                    aux.add(dp);
            }
        }
        return aux.iterator();
    }

    /**
     * Same selection as getDataProperties, but over object properties and sorted with the
     * object-property comparator.
     */
    public Iterator getObjectProperties(OntClass clase) {
        List list = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().listObjectProperties().toList();
        Collections.sort(list,new ObjectPropertyImplComparator());
        Iterator ei = list.iterator();
        ArrayList aux = new ArrayList();
        while (ei.hasNext()) {
            ObjectProperty op = (ObjectProperty) ei.next();
            ExtendedIterator iterator = op.listDomain();
            while(iterator.hasNext()) {
                OntResource c = (OntResource)iterator.next();
                if (c.equals(clase)) 
                    aux.add(op);
            }
        }
        return aux.iterator();
    }
 
    /**
     * Walks the four child groups in order with one running counter, returning the entry whose
     * position equals index, or null if index is past the end. Example: with subclasses A and B,
     * one datatype property p and data properties enabled, index 0 gives A, index 1 gives B and
     * index 2 gives p.
     */
    public Object getChild(Object parent, int index) throws InconsistentOntologyException {
        OntClass ontClass = (OntClass)parent; 
        List list = ontClass.listSubClasses(true).toList();
        
        //Sorted List
        Collections.sort(list,new OntClassImplComparator());
        
        Iterator ei = list.iterator();
        // Starts at -1 so the first counted child gets position 0.
        int newIndex = -1;
        while(ei.hasNext()) {
            OntResource actClass = (OntResource)ei.next();  
            // owl:Nothing is not counted, which keeps it out of the visible numbering.
            if (!OWL.Nothing.getURI().equals(actClass.getURI())) newIndex++;
            if (newIndex == index) return actClass;
        }
        // Properties continue the numbering from the last subclass position.
        if (Behavior.isDataPropertyCheck()) {
            //Sorted list
            ei = this.getDataProperties(ontClass);
            
            while(ei.hasNext()) {
                OntProperty actPropery = (OntProperty)ei.next();
                if (actPropery.isDatatypeProperty()) newIndex++;
                if (newIndex == index) return actPropery;
            }
        }
        if (Behavior.isObjectPropertyCheck()) {
            //Sorted List
            ei = this.getObjectProperties(ontClass);
            while(ei.hasNext()) {
                OntProperty actPropery = (OntProperty)ei.next();
                if (actPropery.isObjectProperty()) newIndex++;
                if (newIndex == index) return actPropery;
            }
        }
        if (Behavior.isIndividualCheck()) {
            list = ontClass.listInstances(true).toList();
            Collections.sort(list,new IndividualImplComparator());
            ei = list.iterator();
            while(ei.hasNext()) {
                OntResource actClass = (OntResource)ei.next();  
                // Individuals are counted unconditionally, each one advancing the counter before
                // the comparison.
                if (++newIndex == index) return actClass;
            }
        }
        return null;
    }
 
    /**
     * Counts the same four groups as getChild, applying the same owl:Nothing exclusion and
     * Behavior switches; any node other than a class has no children.
     */
    public int getChildCount(Object parent) throws InconsistentOntologyException{
        if (!(parent instanceof OntClass)) return 0;
        OntClass ontClass = (OntClass)parent; 
        ExtendedIterator iterator = ontClass.listSubClasses(true);
        int i = 0;
        while(iterator.hasNext()) {
            OntResource actClass = (OntResource)iterator.next();  
            // Skipping owl:Nothing here matches its exclusion from getChild's numbering.
            if (!OWL.Nothing.getURI().equals(actClass.getURI())) i++;
        }
        Iterator ei;
        if (Behavior.isDataPropertyCheck()) {
            ei = this.getDataProperties(ontClass);
            while(ei.hasNext()) {
                OntProperty actPropery = (OntProperty)ei.next();              
                if (actPropery.isDatatypeProperty()) i++;
            }
        }
        if (Behavior.isObjectPropertyCheck()) {
            ei = this.getObjectProperties(ontClass);
            while(ei.hasNext()) {
                OntProperty o = (OntProperty)ei.next();
                if (o.isObjectProperty()) i++;
            }
        }
        if (Behavior.isIndividualCheck()) {
            // Only the count matters here, so the instances are not sorted.
            ExtendedIterator instances = ontClass.listInstances(true);
            while(instances.hasNext()) {
                OntResource actClass = (OntResource)instances.next();  
                i++;
            }
        }
        return i;
    }
 
    /**
     * A class is a leaf only when getChildCount returns 0; every non-class node is a leaf.
     */
    public boolean isLeaf(Object node) throws InconsistentOntologyException{
        if (node instanceof OntClass) {
            int i = this.getChildCount(node);
            if (i > 0) return false;
        }
        return true;
    }
 
    /**
     * Edits through the tree are ignored; node values are never changed by this model.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }
 
    /**
     * Reproduces getChild's sorting and counting and returns the position where the child is met,
     * or -1 for a non-class parent or a child not found among the four groups.
     */
    public int getIndexOfChild(Object parent, Object child) throws InconsistentOntologyException {
        if (!(parent instanceof OntClass)) return -1;
        OntClass ontClassP = (OntClass)parent; 
        // Same order and numbering as getChild
        List list = ontClassP.listSubClasses(true).toList();
        Collections.sort(list,new OntClassImplComparator());
        Iterator iterator = list.iterator();
        int i = -1;
        while(iterator.hasNext()) {
            OntClass actClass = (OntClass)iterator.next();  
            if (!OWL.Nothing.getURI().equals(actClass.getURI())) i++;
            if (actClass.equals(child)) return i;
        }
        Iterator ei;
        OntProperty actPropery;
        if (Behavior.isDataPropertyCheck()) {
            ei = this.getDataProperties(ontClassP);
            while(ei.hasNext()) {
                actPropery = (OntProperty)ei.next();
                if (actPropery.isDatatypeProperty()) 
                    i++;
                if (actPropery.equals(child))
                    return i;
            }
        }
        if (Behavior.isObjectPropertyCheck()) {
            ei = this.getObjectProperties(ontClassP);
            while(ei.hasNext()) {
                actPropery = (OntProperty)ei.next();
                if (actPropery.isObjectProperty()) 
                    i++;
                if (actPropery.equals(child))
                    return i;
            }
        }
        if (Behavior.isIndividualCheck()) {
            List instances = ontClassP.listInstances(true).toList();
            Collections.sort(instances,new IndividualImplComparator());
            ei = instances.iterator();
            while(ei.hasNext()) {
                Individual actClass = (Individual)ei.next();  
                i++;
                if (actClass.equals(child)) return i;
            }
        }
        return -1;
    }
 
    /**
     * Replaces any previously registered listener rather than adding to a list.
     */
    public void addTreeModelListener(TreeModelListener l) {
        tml = l;
    }
 
    /**
     * Clears the stored listener whatever argument is passed.
     */
    public void removeTreeModelListener(TreeModelListener l) {
        tml = null;
    }
}
