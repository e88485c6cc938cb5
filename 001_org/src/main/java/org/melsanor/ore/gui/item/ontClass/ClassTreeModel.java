/*
 * Serves a Swing tree of the ontology class hierarchy. The root is owl:Thing from the ontology
 * manager's base model with imports, fetched once and cached, and each node's children are its
 * direct subclasses minus owl:Nothing. getChild and getIndexOfChild sort the subclasses with
 * OntClassImplComparator on each call, so positions do not depend on Jena's iteration order.
 * getChildCount and isLeaf only count, so they need no sort. Listener registration keeps a single
 * listener.
 */
package org.melsanor.ore.gui.item.ontClass;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.vocabulary.OWL;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.comparators.OntClassImplComparator;

public class ClassTreeModel implements TreeModel {

  OntClass root;

  TreeModelListener tml = null;

  public ClassTreeModel() {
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
public Object getChild(Object parent, int index) {
    OntClass ontClass = (OntClass) parent;
    // A fresh list is built and sorted on each call, so index k is the k-th subclass other than
    // owl:Nothing in comparator order. Example: sorted A, owl:Nothing, C gives 0 for A and 1 for
    // C, and any index from 2 up returns null.
    List list = ontClass.listSubClasses(true).toList();
    Collections.sort(list, new OntClassImplComparator());
    Iterator ei = list.iterator();
    OntClass actClass;

    int newIndex = -1;
    while (ei.hasNext()) {
      actClass = (OntClass) ei.next();
      if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
        newIndex = newIndex + 1;
      }

      if (newIndex == index) {
        return actClass;
      }
    }

    return null;
  }

  @Override
public int getChildCount(Object parent) {
    int i;
    OntClass ontClass = (OntClass) parent;
    ExtendedIterator ei = ontClass.listSubClasses(true);
    i = 0;
    while (ei.hasNext()) {
      OntClass actClass = (OntClass) ei.next();
      if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
        i = i + 1;
      }
    }

    return i;
  }

  @Override
public boolean isLeaf(Object node) {
    // A node is a leaf exactly when getChildCount would return zero, so a class whose only
    // subclass is owl:Nothing gets no expand handle. The node must be an OntClass because of the
    // cast.
    OntClass ontClass = (OntClass) node;
    ExtendedIterator ei = ontClass.listSubClasses(true);
    int i = 0;
    while (ei.hasNext()) {
      OntClass actClass = (OntClass) ei.next();
      if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
        i = i + 1;
      }
    }

    boolean isLeaf = true;
    if (i > 0) {
      isLeaf = false;
    } else {
      isLeaf = true;
    }

    return isLeaf;
  }

  @Override
public void valueForPathChanged(TreePath path, Object newValue) {
  }

  @Override
public int getIndexOfChild(Object parent, Object child) {
    OntClass ontClassP = (OntClass) parent;
    // Same sorted order and 0-based numbering as getChild.
    List list = ontClassP.listSubClasses(true).toList();
    Collections.sort(list, new OntClassImplComparator());
    Iterator ei = list.iterator();
    OntClass ontClassC = (OntClass) child;
    int i = -1;
    while (ei.hasNext()) {
      OntClass actClass = (OntClass) ei.next();
      if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
        i = i + 1;
      }
      if (actClass.equals(ontClassC)) {
        return i;
      }
    }

    return -1;
  }

  @Override
public void addTreeModelListener(TreeModelListener l) {
    tml = l;
  }

  @Override
public void removeTreeModelListener(TreeModelListener l) {
    tml = null;
  }
}
