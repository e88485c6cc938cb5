/*
 * Represents an OWL object property in a rule, holding one Jena OntProperty picked from the tree
 * in an ObjectPropertyPanel. Reading the panel stores the selected node when it is an object
 * property. Filling the panel selects the node whose URI matches the stored one. The four machine
 * forms return the property's full URI and throw XMLSerializationException while nothing is set,
 * and the reader and abstract forms use the model's prefix short form. The static toInformation
 * renders HTML details for any property passed to it.
 */
package org.melsanor.ore.data.term;

import com.hp.hpl.jena.ontology.OntProperty;
import com.hp.hpl.jena.ontology.OntResource;

import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.item.objectProperty.ObjectPropertyPanel;
import org.melsanor.ore.util.Util;

public class ObjectPropertyTermItem extends TermItem
{
    /**
     * Null until a property is picked; isValid and the serializers test it.
     */
    OntProperty objectPropertyRef;

    @Override
    public String toPersistentSWRL() throws XMLSerializationException
    {
        if (objectPropertyRef == null)
            throw new XMLSerializationException("Not initialized");

        return objectPropertyRef.getURI();
    }

    @Override
    public String toPersistentJena() throws XMLSerializationException
    {
        if (objectPropertyRef == null)
            throw new XMLSerializationException("Not initialized");

        return objectPropertyRef.getURI();
    }

    @Override
    public JPanel provideVisualPanelForInput()
    {
        return new ObjectPropertyPanel();
    }

    @Override
    public void fillDataFromInputPanel(JPanel inputPanel)
    {
        ObjectPropertyPanel panel = (ObjectPropertyPanel) inputPanel;
        // With no selection, the current property is kept.
        if (panel.getListOfObjectProperty().getSelectionPath() != null)
        {
            Object o =
                panel.getListOfObjectProperty().getLastSelectedPathComponent();
            // Nodes that are not OntProperty instances, or are not object properties, fail this
            // test and are ignored.
            if ((o instanceof OntProperty)
                && (((OntProperty) o).isObjectProperty()))
                objectPropertyRef =
                    (OntProperty) panel.getListOfObjectProperty()
                        .getLastSelectedPathComponent();
        }
    }

    public String getReaderType()
    {
        return "Object Property";
    }

    public String getReaderForm()
    {
        // Requires objectPropertyRef to be set, since it is dereferenced directly; shortForm gives
        // prefix:local when a prefix matches and otherwise the full URI.
        return objectPropertyRef.getModel().shortForm(
            objectPropertyRef.getURI());
    }

    public void fillInputPanelFromData(JPanel inputPanel)
    {
        // The same precondition applies here, since the stored URI is read to search the tree.
        ObjectPropertyPanel cp = (ObjectPropertyPanel) inputPanel;

        JTree t = cp.getListOfObjectProperty();

        TreePath select =
            Util.selectInArbol(objectPropertyRef.getURI(), t.getModel()
                .getRoot(), t.getModel(), new TreePath(t.getModel().getRoot()));

        // Selecting and then scrolling brings the matching node into view; a null path leaves the
        // tree as it was.
        if (select != null)
        {
            t.setSelectionPath(select);
            t.scrollPathToVisible(select);
        }
    }

    public String toAbstractSWRL()
    {
        // Inherits getReaderForm's need for a set property.
        return getReaderForm();
    }

    public String toReasoningSWRL() throws XMLSerializationException
    {
        if (objectPropertyRef == null)
            throw new XMLSerializationException("Not initialized");

        return objectPropertyRef.getURI();
    }

    public String toReasoningJena() throws XMLSerializationException
    {
        if (objectPropertyRef == null)
            throw new XMLSerializationException("Not initialized");

        return objectPropertyRef.getURI();
    }

    /**
     * Builds HTML text listing domains, ranges, sub-, super-, equivalent and inverse properties.
     * Each list is shown under its heading and may be empty. An anonymous domain or range shows its
     * blank-node label.
     */
    public static String toInformation(OntProperty objectPropertyRef)
    {
        String result = "<html><body>";
        result +=
            "ObjectProperty:<u><b> "
                + objectPropertyRef.getModel().shortForm(
                    objectPropertyRef.getURI()) + "</b></u><br>\n";
        result += "<b>Domain(s):</b><br>\n";
        OntResource d;
        // toString rather than getURI is passed to shortForm; for a named resource, toString is
        // the URI itself.
        Iterator it = objectPropertyRef.listDomain();
        while (it.hasNext())
        {
            d = (OntResource) it.next();
            result +=
                "\t&#160;&#160;&#160;&#160;" + d.getModel().shortForm(d.toString()) + "<br>\n";
        }
        result += "<b>Range(s):</b><br>\n";
        it = objectPropertyRef.listRange();
        while (it.hasNext())
        {
            d = (OntResource) it.next();
            result +=
                "\t&#160;&#160;&#160;&#160;" + d.getModel().shortForm(d.toString()) + "<br>\n";
        }
        result += "<b>Subproperties:</b><br>\n";
        OntProperty d2;
        // Called without the direct flag, so the listing is not limited to direct subproperties.
        it = objectPropertyRef.listSubProperties();
        while (it.hasNext())
        {
            d2 = (OntProperty) it.next();
            result +=
                "\t&#160;&#160;&#160;&#160;" + d2.getModel().shortForm(d2.getURI()) + "<br>\n";
        }
        result += "<b>SuperProperties:</b><br>\n";
        it = objectPropertyRef.listSuperProperties();
        while (it.hasNext())
        {
            d2 = (OntProperty) it.next();
            result +=
                "\t&#160;&#160;&#160;&#160;" + d2.getModel().shortForm(d2.getURI()) + "<br>\n";
        }
        result += "<b>Equivalent properties:</b><br>\n";
        it = objectPropertyRef.listEquivalentProperties();
        while (it.hasNext())
        {
            d2 = (OntProperty) it.next();
            result +=
                "\t&#160;&#160;&#160;&#160;" + d2.getModel().shortForm(d2.getURI()) + "<br>\n";
        }
        result += "<b>Inverse porperties:</b><br>\n";
        it = objectPropertyRef.listInverse();
        while (it.hasNext())
        {
            d2 = (OntProperty) it.next();
            result +=
                "\t&#160;&#160;&#160;&#160;" + d2.getModel().shortForm(d2.getURI()) + "<br>\n";
        }
        // Each characteristic is tested on its own, so a property can show several lines or none.
        result += "<b>Property Characteristics:</b><br>\n";
        if (objectPropertyRef.isFunctionalProperty())
            result += "\t&#160;&#160;&#160;&#160;Functional<br>\n";
        if (objectPropertyRef.isInverseFunctionalProperty())
            result += "\t&#160;&#160;&#160;&#160;InverseFunctional<br>\n";
        if (objectPropertyRef.isTransitiveProperty())
            result += "\t&#160;&#160;&#160;&#160;Transitive<br>\n";
        if (objectPropertyRef.isSymmetricProperty())
            result += "\t&#160;&#160;&#160;&#160;Symetric<br>\n";

        return result;
    }

    public OntProperty getObjectPropertyRef()
    {
        return objectPropertyRef;
    }

    public void setObjectPropertyRef(OntProperty objectPropertyRef)
    {
        this.objectPropertyRef = objectPropertyRef;
    }

    @Override
    public Object clone()
    {
        ObjectPropertyTermItem objectPropertyTermItem =
            new ObjectPropertyTermItem();
        // The clone shares the same OntProperty object rather than copying it.
        objectPropertyTermItem.setObjectPropertyRef(getObjectPropertyRef());
        return objectPropertyTermItem;
    }

    @Override
    public boolean isValid()
    {
        if (objectPropertyRef == null)
            return false;
        else
            return true;
    }
}
