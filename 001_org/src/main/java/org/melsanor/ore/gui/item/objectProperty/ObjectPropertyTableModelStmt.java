/*
 * Serves a Swing tree rooted at owl:Thing. In it, each class node lists its direct subclasses
 * first, skipping owl:Nothing, and then each RDF statement whose subject is that class, as a leaf.
 * getChildCount, getChild and getIndexOfChild all number children the same way: subclasses take 0
 * to n-1 and statements continue from n. That numbering holds only while the two Jena iterators
 * return the same order on each call. The root is looked up once from the ontology manager's base
 * model with imports and then cached.
 */
package org.melsanor.ore.gui.item.objectProperty;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.vocabulary.OWL;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class ObjectPropertyTableModelStmt implements TreeModel {

  /**
   * Cached owl:Thing class; it stays null until the first getRoot call.
   */
  OntClass root;

  TreeModelListener tml = null;

  public ObjectPropertyTableModelStmt() {
	
  }

  @Override
public Object getRoot() {
    if (root == null) {
      root =
          OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports()
              .getOntClass(OWL.Thing.getURI());
    }
    return root;
  }

  @Override
public Object getChild(Object parent, int index) throws InconsistentOntologyException {
    OntClass ontClass = (OntClass) parent;
    ExtendedIterator ei = ontClass.listSubClasses(true);
    StmtIterator iterator;
    OntResource actClass;
    Statement st;
    // Starts at -1 so the first counted subclass gets index 0, and it is not reset before the
    // statement loop. Example: subclasses A, owl:Nothing, B plus two statements give 0 for A, 1
    // for B, and 2 and 3 for the statements. An index past 3 returns null.
    int newIndex = -1;
    while (ei.hasNext()) {
      actClass = (OntResource) ei.next();
      if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
        newIndex = newIndex + 1;
      }

      if (newIndex == index) {
        return actClass;
      }
    }

    iterator = ontClass.listProperties();

    while (iterator.hasNext()) {
      st = iterator.next();

      newIndex = newIndex + 1;
      if (newIndex == index) {
        return st;
      }
    }

    return null;
  }

  @Override
public int getChildCount(Object parent) throws InconsistentOntologyException {
    int i;
    // Statement nodes are not OntClass instances, so they report zero children.
    if (parent instanceof OntClass) {
      OntClass ontClass = (OntClass) parent;
      ExtendedIterator ei = ontClass.listSubClasses(true);
      i = 0;
      while (ei.hasNext()) {
        OntResource actClass = (OntResource) ei.next();
        if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
          i = i + 1;
        }
      }

      StmtIterator iterator = ontClass.listProperties();
      while (iterator.hasNext()) {
        iterator.next();
        i = i + 1;
      }

    } else {
      i = 0;
    }
    return i;
  }

  @Override
public boolean isLeaf(Object node) throws InconsistentOntologyException {
    // A class with no subclasses and no statements is still drawn as expandable; only statements
    // are leaves.
    if (node instanceof OntClass) {
      return false;
    } else {
      return true;
    }
  }

  @Override
public void valueForPathChanged(TreePath path, Object newValue) {
  }

  @Override
public int getIndexOfChild(Object parent, Object child) throws InconsistentOntologyException {
    OntClass ontClassP = (OntClass) parent;
    OntClass actClass;
    Statement actPropery;
    StmtIterator iterator;
    ExtendedIterator ei = ontClassP.listSubClasses(true);
    int i = -1;
    while (ei.hasNext()) {
      actClass = (OntClass) ei.next();
      if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
        i = i + 1;
      }
      if (actClass.equals(child)) {
        return i;
      }
    }

    iterator = ontClassP.listProperties();

    while (iterator.hasNext()) {
      actPropery = iterator.next();
      i = i + 1;
      if (actPropery.equals(child)) {
        return i;
      }
    }

    return -1;
  }

  @Override
public void addTreeModelListener(TreeModelListener l) {
    // Keeps only the most recently added listener; removeTreeModelListener clears it whatever
    // argument is passed.
    tml = l;
  }

  @Override
public void removeTreeModelListener(TreeModelListener l) {
    tml = null;
  }
}
