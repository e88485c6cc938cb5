package org.melsanor.ore.gui.item.objectProperty;

import org.melsanor.ore.gui.item.individual.IndividualListCellRenderer;

/**
 * Object properties in a list: short form with the object property icon.
 */
public class ObjectPropertyListRenderer extends IndividualListCellRenderer {
}
