package org.melsanor.ore.gui.item.dataProperty;

import org.melsanor.ore.gui.item.individual.IndividualListCellRenderer;

/**
 * Datatype properties in a list: short form with the data property icon.
 */
public class DataPropertyListRenderer extends IndividualListCellRenderer {
}
