/*
 * Represents an ontology individual in a rule, holding one Jena Individual picked from the tree in
 * an IndividualPanel. fillDataFromInputPanel stores the selected node when it is an individual,
 * and fillInputPanelFromData does the reverse by selecting the node for the stored URI. All four
 * machine forms return the individual's full URI and throw XMLSerializationException while nothing
 * is set. The reader form uses the model's prefix short form and the abstract form uses the local
 * name. toInformation is a static helper that builds HTML for any individual passed to it, not the
 * stored one.
 */
package org.melsanor.ore.data.term;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.item.individual.IndividualPanel;
import org.melsanor.ore.util.Util;

public class IndividualTermItem extends TermItem
{
    /**
     * Null until the user picks an individual; isValid and every serializer test it.
     */
    Individual individualRef = null;

    @Override
    public String toPersistentSWRL() throws XMLSerializationException
    {
        if (individualRef == null)
            throw new XMLSerializationException("Not initialized");

        return individualRef.getURI();
    }

    @Override
    public String toPersistentJena() throws XMLSerializationException
    {
        if (individualRef == null)
            throw new XMLSerializationException("Not initialized");

        return individualRef.getURI();
    }

    @Override
    public JPanel provideVisualPanelForInput()
    {
        return new IndividualPanel();
    }

    @Override
    public void fillDataFromInputPanel(JPanel inputPanel)
    {
        IndividualPanel panel = (IndividualPanel) inputPanel;
        // With no selection path, the stored individual stays unchanged.
        if (panel.getListOfIndividual().getSelectionPath() != null)
        {
            Object o =
                panel.getListOfIndividual().getLastSelectedPathComponent();
            // Only tree nodes that are Jena Individuals and report isIndividual are taken; any
            // other node is ignored.
            if ((o instanceof Individual) && (((Individual) o).isIndividual()))
                setIndividualRef((Individual) panel.getListOfIndividual()
                    .getLastSelectedPathComponent());
        }
    }

    public String getReaderType()
    {
        return "Individual";
    }

    public String getReaderForm()
    {
        // shortForm turns the URI into prefix:local when the model has a matching prefix and
        // otherwise keeps the full URI; a "#" is put in front, and an unset item gives an empty
        // string.
        if (individualRef != null)
            return "#"
                + individualRef
                    .getModel()
                    .shortForm(individualRef.getURI());
        else
            return "";

    }

    public void fillInputPanelFromData(JPanel inputPanel)
    {
        // Dereferences individualRef, so this must only be called after an individual is set.
        IndividualPanel ip = (IndividualPanel) inputPanel;

        JTree t = ip.getListOfIndividual();

        // Util.selectInArbol is given the URI, the tree root, the model and a path holding only
        // the root; a null result leaves the tree untouched.
        TreePath select =
            Util.selectInArbol(individualRef.getURI(), t.getModel()
                .getRoot(), t.getModel(), new TreePath(t.getModel().getRoot()));

        if (select != null)
        {
            // These settings are made before setSelectionPath; with setExpandsSelectedPaths true,
            // selecting the path also expands its parents so the node becomes visible.
            t.setScrollsOnExpand(true);
            t.setExpandsSelectedPaths(true);
            t.fireTreeExpanded(select);
            t.setSelectionPath(select);
        }

    }

    public String toAbstractSWRL()
    {
        // The local name is the part of the URI after its namespace, with no prefix.
        if (individualRef != null)
            return individualRef.getLocalName();

        return "";
    }

    public String toReasoningSWRL() throws XMLSerializationException
    {
        if (individualRef == null)
            throw new XMLSerializationException("Not initialized");

        return individualRef.getURI();
    }

    public String toReasoningJena() throws XMLSerializationException
    {
        if (individualRef == null)
            throw new XMLSerializationException("Not initialized");

        return individualRef.getURI();
    }

    @Override
    public Object clone()
    {
        IndividualTermItem individualTermItem = new IndividualTermItem();
        // The clone shares the same Individual object rather than copying it.
        individualTermItem.setIndividualRef(getIndividualRef());
        return individualTermItem;
    }

    @Override
    public boolean isValid()
    {
        if (individualRef == null)
            return false;
        else
            return true;
    }

    /**
     * Builds HTML with sections for the direct types, the property values and the same-as
     * individuals of the given individual; any section may be empty.
     */
    public static String toInformation(Individual individualRef)
    {
        String result = "<html><body>";
        result +=
            "Individual: <b><u>" + individualRef.getModel().shortForm(individualRef.getURI()) + "</u></b><br>\n";
        result += "<b>Types:</b><br>\n";
        OntClass or;
        // Passing true limits the listing to the individual's direct classes.
        Iterator c = individualRef.listOntClasses(true);
        while (c.hasNext())
        {
            or = (OntClass) c.next();
            result +=
                "\t&#160;&#160;&#160;&#160;" + or.getModel().shortForm(or.getURI()) + "<br>\n";
        }
        Statement st;
        StmtIterator stit = individualRef.listProperties();
        result += "<b>Properties values:</b><br>\n";
        while (stit.hasNext())
        {
            st = stit.nextStatement();
            // rdf:type and owl:sameAs statements are skipped because types and same individuals
            // are shown in their own sections.
            if (st.getPredicate().equals(RDF.type)
                || st.getPredicate().equals(OWL.sameAs))
                continue;
            result +=
                "\t&#160;&#160;&#160;&#160;"
                    + st.getPredicate().getModel()
                        .shortForm(st.getPredicate().getURI())
                    + " = ";
            // A resource object shows its short URI, and a literal shows its lexical form without
            // datatype or language.
            if (st.getObject().isResource())
                result +=
                    st.getModel().shortForm(st.getResource().getURI())
                        + "<br>\n";
            else if (st.getObject().isLiteral())
                result += st.getLiteral().getLexicalForm() + "<br>\n";
            else
            {
                result += "<br>\n";
            }
        }
        result += "<b>Same individuals:</b><br>\n";
        OntResource or2;
        java.util.Iterator it = individualRef.listSameAs();
        while (it.hasNext())
        {
            or2 = (OntResource) it.next();
            result +=
                "\t&#160;&#160;&#160;&#160;" + or2.getModel().shortForm(or2.getURI()) + "<br>\n";
        }
        result += "</body></html>";

        return result;
    }

    public Individual getIndividualRef()
    {
        return individualRef;
    }

    public void setIndividualRef(Individual individualRef)
    {
        this.individualRef = individualRef;
    }
}
