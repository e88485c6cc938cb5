/*
 * Holds a named variable and the ClassTermItem types attached to it. Equality compares names
 * ignoring case. clone copies each type item into a new list, so the copy can be changed without
 * touching the original.
 */
package org.melsanor.ore.gui.item.variable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import org.melsanor.ore.data.term.ClassTermItem;

public class Variable implements Cloneable {

  private String name;

  private Collection<ClassTermItem> types = new LinkedList<ClassTermItem>();

  public Variable() {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    Variable varnew = new Variable();
    varnew.setName(name);
    varnew.setTypes(new ArrayList<ClassTermItem>());
    for (ClassTermItem cti : types) {
      varnew.getTypes().add((ClassTermItem) cti.clone());
    }
    return varnew;
  }

  /**
   * Replaces the LinkedList set by the no-arg constructor with an ArrayList; only the no-arg
   * constructor leaves the name null.
   */
  public Variable(String varName) {
    this();
    name = varName;
    types = new ArrayList<ClassTermItem>();
  }

  public Variable(String name, ClassTermItem term) {
    this(name);
    types.add(term);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Collection<ClassTermItem> getTypes() {
    return types;
  }

  public void setTypes(Collection<ClassTermItem> types) {
    this.types = types;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public boolean equals(Object obj) {

    // Example: variables named x and X are equal whatever their types.
    if (obj instanceof Variable) {
      Variable v = (Variable) obj;
      if (v.getName().equalsIgnoreCase(this.getName())) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }

  }
}
