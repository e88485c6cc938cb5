/*
 * Base for terms that serialize and represent themselves, requiring subclasses to define clone and
 * isValid.
 */
package org.melsanor.ore.data.term;

import org.melsanor.ore.data.XMLSerializable;
import org.melsanor.ore.gui.item.Representable;

public abstract class TermItem implements XMLSerializable, Representable,
    Cloneable
{
    public abstract Object clone();

    public abstract boolean isValid();
}
