/*
 * Holds the application's ontology state in four Jena models: a base ontology, a cached Pellet
 * model of that base plus its imports, and axiomatic and rule inferred models that callers store
 * and read back. initBaseOntologyModel loads a document into a fresh base model, and
 * addBaseOntologyModel merges a further document into it. Both parse each SWRL Imp found in the
 * document and its imports into the shared RuleCollection, then strip the rule triples from the
 * base through removeBranch. updateBaseOntologyModel, addBaseOntologyModel and
 * initBaseOntologyModel all drop the cached imports model, so the next getBaseModelWithImports
 * call rebuilds it. The static helpers print, count, summarise as HTML, or extract rules from
 * models without touching this state.
 */
package org.melsanor.ore.util;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.util.FileManager;
import com.hp.hpl.jena.util.Locator;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.vocabulary.RDF;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mindswap.pellet.KnowledgeBase;
import org.mindswap.pellet.PelletOptions;
import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.mindswap.pellet.jena.OWLLoader;
import org.mindswap.pellet.jena.PelletInfGraph;
import org.mindswap.pellet.jena.PelletReasonerFactory;
import org.mindswap.pellet.jena.vocabulary.SWRL;
import org.melsanor.ore.data.RuleCollection;

/**
 * Ontology manager.
 */
public class OntologyManagerImpl implements OntologyManager, LocalOntologyManager {
    private int temp = 1;
    /**
     * The working ontology, with dynamic imports on, so imports are held as sub-models; its base
     * graph keeps the loaded documents minus their SWRL rule triples.
     */
    private OntModel baseOntologyModel;
    /**
     * Set only through updateAxiomaticInferedModel; initBaseOntologyModel sets it to null, so a
     * newly loaded base never keeps inferences from the previous one.
     */
    private OntModel axiomaticInferedModel;
    /**
     * Set only through updateRuleInferedModel and, like the axiomatic model, cleared to null by
     * initBaseOntologyModel.
     */
    public Model rulesInferedModel;
    /**
     * Cache for getBaseModelWithImports; null means the next call must rebuild it.
     */
    public OntModel ontologyModelWithImports;

    @Override
    public void resetKB() {
        // Empties each existing model in place rather than dropping it, so anyone holding these
        // references sees empty models; the RuleCollection is not touched here.
        if (baseOntologyModel != null)
            baseOntologyModel.removeAll();
        if (axiomaticInferedModel != null)
            axiomaticInferedModel.removeAll();
        if (ontologyModelWithImports != null)
            ontologyModelWithImports.removeAll();
        if (rulesInferedModel != null)
            rulesInferedModel.removeAll();
        temp = 1;
    }

    /**
     * Get a model with base and import statements.
     *
     * @return a model with base and import statements.
     */
    @Override
    public OntModel getBaseModelWithImports() {
        // The cached model is returned as it stands until one of the base-changing methods sets
        // the field back to null.
        if (ontologyModelWithImports != null)
            return ontologyModelWithImports;

        ontologyModelWithImports = ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
        // Needs a base model already set by initBaseOntologyModel or updateBaseOntologyModel;
        // otherwise orig is null and the copy below throws.
        OntModel orig = getBaseOntologyModel();
        // Only the base graph is copied here; the imported sub-models are added one by one below
        // as plain statements, so the result holds everything in a single graph under the Pellet
        // spec.
        ontologyModelWithImports.getBaseModel().add(orig.getBaseModel(), false);
        ontologyModelWithImports.setNsPrefixes(orig.getNsPrefixMap());

        // With closure true, the set also holds imports of imports, so a chain where A imports B
        // and B imports C yields both B and C.
        Set<String> uris = orig.listImportedOntologyURIs(true);
        for (String uri : uris) {
            // Each import is taken from the base model's document manager and wrapped in a Pellet
            // OntModel before its statements are added.
            Model m = orig.getDocumentManager().getModel(uri);
            OntModel aux = ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC, m);
            ontologyModelWithImports.getBaseModel().add(aux, true);
        }
        // prepare does the reasoner's initial processing now, while the report returned by
        // validate is not kept.
        ontologyModelWithImports.prepare();
        ontologyModelWithImports.validate();

        return ontologyModelWithImports;
    }

    /**
     * Get the model with axiomatic infered triples.
     *
     * @return a model.
     */
    @Override
    public OntModel getAxiomaticInferedModel() {
        return axiomaticInferedModel;
    }

    /**
     * Get the model which has the base ontology.
     *
     * @return a model.
     */
    @Override
    public OntModel getBaseOntologyModel() {
        return baseOntologyModel;
    }

    /**
     * Get the model with rule infered triples.
     *
     * @return a model.
     */
    @Override
    public Model getRuleDeductionModel() {
        return rulesInferedModel;
    }

    /**
     * Updating the base ontology.
     *
     * @param ontModel Ontology model.
     */
    @Override
    public void updateBaseOntologyModel(OntModel ontModel) {
        // Swapping the base makes the cached imports model stale, so it is dropped and rebuilt on
        // demand.
        baseOntologyModel = ontModel;
        ontologyModelWithImports = null;
    }

    /**
     * Updating the axiomatic infered model.
     *
     * @param model Axiomatic infered model.
     */
    @Override
    public void updateAxiomaticInferedModel(OntModel model) {
        axiomaticInferedModel = model;
    }

    @Override
    public void updateRuleInferedModel(Model model) {
        rulesInferedModel = model;
    }

    /**
     * Adding statements to base ontology.
     *
     * @param url source url
     */
    @Override
    public synchronized void addBaseOntologyModel(String url) {

        PelletOptions.USE_TRACING = true;
        // The new document is first read into a separate model, so that its rule triples can be
        // found there, copied into the base and later taken out of the base again.
        OntModel baseOntologyModelAdded = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
        ontologyModelWithImports = null;

        // The locators are copied into a list before they are removed, so the file manager's
        // collection is not changed while it is being iterated; afterwards CIMLocator is the only
        // locator left.
        Iterator<Locator> it = baseOntologyModelAdded.getDocumentManager().getFileManager().locators();
        ArrayList aux = new ArrayList();
        while (it.hasNext()) {
            aux.add(it.next());
        }

        for (Object o : aux) {
            baseOntologyModelAdded.getDocumentManager().getFileManager().remove((Locator) o);
        }
        baseOntologyModelAdded.getDocumentManager().getFileManager().addLocator(new CIMLocator(null));

        baseOntologyModelAdded.setNsPrefix(Constants.SWRL_PREFIX, Constants.SWRL_NS);
        baseOntologyModelAdded.setNsPrefix(Constants.SWRLB_PREFIX, Constants.SWRLB_NS);
        baseOntologyModelAdded.setNsPrefix(Constants.RDF_PREFIX, Constants.RDF_NS);
        baseOntologyModelAdded.setNsPrefix(Constants.RDFS_PREFIX, Constants.RDFS_NS);
        baseOntologyModelAdded.setNsPrefix(Constants.OWL_PREFIX, Constants.OWL_NS);

        // Requires a base already loaded by initBaseOntologyModel; otherwise getBaseOntologyModel
        // returns null and this call throws.
        getBaseOntologyModel().setDynamicImports(true);
        baseOntologyModelAdded.read(url);
        // Rules are appended to RuleCollection below without clearing it first, unlike
        // initBaseOntologyModel. Only the added document is copied: its imports come in as
        // imported models (dynamic imports), so their rule triples stay out of the base.
        getBaseOntologyModel().add(baseOntologyModelAdded.getBaseModel());

        Model base = baseOntologyModelAdded.getBaseModel();
        // Every subject typed swrl:Imp is a rule node; this list later also grows with the
        // imported rule statements.
        List<Statement> statementsImpl = base.listStatements(null, RDF.type, SWRL.Imp).toList();

        OWLLoader loader = new OWLLoader();
        loader.setGraph(base.getGraph());
        // Each loader gets its own new KnowledgeBase before parseRule runs, so the loaders for
        // different graphs share no state.
        loader.kb = new KnowledgeBase();

        for (Statement st : statementsImpl) {
            org.mindswap.pellet.rules.model.Rule r = loader.parseRule(st.getSubject().asNode());
            org.melsanor.ore.data.Rule rC = PelletAdapterUtil.convertRule(r, st.getSubject().asNode());
            RuleCollection.getRuleCollection().getRules().add(rC);
        }

        Set<String> importedUris = baseOntologyModelAdded.listImportedOntologyURIs(true);
        for (String importedUrl : importedUris) {
            // getImportedModel is called on the main base, which holds this import only because
            // the copy above loaded it; every rule found here is flagged as imported.
            OntModel importedModel = getBaseOntologyModel().getImportedModel(importedUrl);
            loader = new OWLLoader();
            loader.setGraph(importedModel.getGraph());
            loader.kb = new KnowledgeBase();
            List<Statement> importedStatements = importedModel.getBaseModel().listStatements(null, RDF.type, SWRL.Imp).toList();
            for (Statement ist : importedStatements) {
                org.mindswap.pellet.rules.model.Rule r = loader.parseRule(ist.getSubject().asNode());
                org.melsanor.ore.data.Rule rC = PelletAdapterUtil.convertRule(r, ist.getSubject().asNode());
                rC.setImported(true);
                RuleCollection.getRuleCollection().getRules().add(rC);
            }
            // Imported rule statements are added only for their subjects: the next loop looks
            // those subjects up in base, so an imported rule's triples are removed only where they
            // also occur in the added document.
            statementsImpl.addAll(importedStatements);
        }

        // Collects every triple in base whose subject is a rule node; these are the roots that
        // removeBranch starts from.
        List<Statement> initialSubjects = new ArrayList<>();
        for (Statement statement : statementsImpl) {
            initialSubjects.addAll(base.listStatements(statement.getSubject(), null, (RDFNode) null).toList());
        }

        // ontNames holds the namespaces where removeBranch must stop: the direct imports, the
        // values of the "base" and default prefixes, and the URI of the ontology declared in the
        // added document with "#" appended.
        Set<String> ontNames = baseOntologyModelAdded.listImportedOntologyURIs();
        Map prefixMap = baseOntologyModelAdded.getNsPrefixMap();
        if (prefixMap.containsKey("base")) {
            ontNames.add((String) prefixMap.get("base"));
        }
        if (prefixMap.containsKey("")) {
            ontNames.add((String) prefixMap.get(""));
        }

        String uri = null;
        // uri keeps the last base-model ontology seen, so ontologies listed after it add the same
        // name again, and the set absorbs the repeat; nothing is added before the first base-model
        // ontology.
        for (ExtendedIterator ei = baseOntologyModelAdded.listOntologies(); ei.hasNext(); ) {
            Ontology ont = (Ontology) ei.next();
            if (baseOntologyModelAdded.isInBaseModel(ont)) {
                uri = ont.getURI();
            }
            if (uri != null) {
                ontNames.add(uri + "#");
            }
        }

        // This must run after the rules are parsed and converted, because it deletes the rule
        // triples from base; the same triples are then taken out of the copy made above.
        Model baseBefore = ModelFactory.createDefaultModel().add(base);
        removeBranch(initialSubjects, base, ontNames);
        getBaseOntologyModel().remove(baseBefore.difference(base));
    }

    /**
     * Initialize the base ontology.
     *
     * @param url source url
     */
    @Override
    public synchronized void initBaseOntologyModel(String url) {
        // Starts from an empty RuleCollection and no inferred models, since those described the
        // previous base.
        RuleCollection.reset();

        updateAxiomaticInferedModel(null);
        updateRuleInferedModel(null);

        PelletOptions.USE_TRACING = true;
        // OWL_MEM attaches no reasoner; Pellet is applied only when getBaseModelWithImports builds
        // its copy.
        baseOntologyModel = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
        ontologyModelWithImports = null;
        // Jena reads an http: import with model.read(uri) unless a base is given; with the base every
        // import goes through the locators below (CIMLocator), and is kept in the cache.
        getBaseOntologyModel().getDocumentManager().setFileManager(new FileManager(getBaseOntologyModel().getDocumentManager().getFileManager()) {
            public Model readModel(Model model, String uri) {
                return readModel(model, uri, uri, null);
            }
        });
        getBaseOntologyModel().getDocumentManager().setCacheModels(true);

        // Same locator swap as in addBaseOntologyModel: the list is copied before removal, and
        // CIMLocator is left as the only locator.
        Iterator<Locator> it = getBaseOntologyModel().getDocumentManager().getFileManager().locators();
        ArrayList aux = new ArrayList();
        while (it.hasNext()) {
            aux.add(it.next());
        }
        for (Object o : aux) {
            getBaseOntologyModel().getDocumentManager().getFileManager().remove((Locator) o);
        }
        getBaseOntologyModel().getDocumentManager().getFileManager().addLocator(new CIMLocator(null));

        getBaseOntologyModel().setDynamicImports(true);
        getBaseOntologyModel().read(url);
        // The prefixes are set after read here, so they override any same-named prefix declared in
        // the document; addBaseOntologyModel sets them before reading, where the document can
        // override them.
        getBaseOntologyModel().setNsPrefix(Constants.SWRL_PREFIX, Constants.SWRL_NS);
        getBaseOntologyModel().setNsPrefix(Constants.SWRLB_PREFIX, Constants.SWRLB_NS);
        getBaseOntologyModel().setNsPrefix(Constants.RDF_PREFIX, Constants.RDF_NS);
        getBaseOntologyModel().setNsPrefix(Constants.RDFS_PREFIX, Constants.RDFS_NS);
        getBaseOntologyModel().setNsPrefix(Constants.OWL_PREFIX, Constants.OWL_NS);

        Model base = getBaseOntologyModel().getBaseModel();
        // Same rule parsing as in addBaseOntologyModel, but run on the base model itself, so the
        // removal at the end edits the base directly with no separate difference step.
        List<Statement> statementsImpl = base.listStatements(null, RDF.type, SWRL.Imp).toList();

        OWLLoader loader = new OWLLoader();
        loader.setGraph(base.getGraph());
        loader.kb = new KnowledgeBase();

        for (Statement st : statementsImpl) {
            org.mindswap.pellet.rules.model.Rule r = loader.parseRule(st.getSubject().asNode());
            org.melsanor.ore.data.Rule rC = PelletAdapterUtil.convertRule(r, st.getSubject().asNode());
            RuleCollection.getRuleCollection().getRules().add(rC);
        }

        Set<String> importedUris = getBaseOntologyModel().listImportedOntologyURIs(true);
        for (String importedUrl : importedUris) {
            OntModel importedModel = getBaseOntologyModel().getImportedModel(importedUrl);
            loader = new OWLLoader();
            loader.setGraph(importedModel.getGraph());
            loader.kb = new KnowledgeBase();
            List<Statement> importedStatements = importedModel.getBaseModel().listStatements(null, RDF.type, SWRL.Imp).toList();
            for (Statement ist : importedStatements) {
                org.mindswap.pellet.rules.model.Rule r = loader.parseRule(ist.getSubject().asNode());
                org.melsanor.ore.data.Rule rC = PelletAdapterUtil.convertRule(r, ist.getSubject().asNode());
                rC.setImported(true);
                RuleCollection.getRuleCollection().getRules().add(rC);
            }
            statementsImpl.addAll(importedStatements);
        }

        List<Statement> initialSubjects = new ArrayList<>();
        for (Statement statement : statementsImpl) {
            initialSubjects.addAll(base.listStatements(statement.getSubject(), null, (RDFNode) null).toList());
        }

        Set<String> ontNames = getBaseOntologyModel().listImportedOntologyURIs();
        Map prefixMap = getBaseOntologyModel().getNsPrefixMap();
        if (prefixMap.containsKey("base")) {
            ontNames.add((String) prefixMap.get("base"));
        }
        if (prefixMap.containsKey("")) {
            ontNames.add((String) prefixMap.get(""));
        }

        String uri = null;
        for (ExtendedIterator ei = getBaseOntologyModel().listOntologies(); ei.hasNext(); ) {
            Ontology ont = (Ontology) ei.next();
            if (getBaseOntologyModel().isInBaseModel(ont)) {
                uri = ont.getURI();
            }
            if (uri != null) {
                ontNames.add(uri + "#");
            }
        }

        removeBranch(initialSubjects, base, ontNames);
    }

    /**
     * Deletes each listed statement from model and then follows its object. A resource in none of
     * nameSpaces has its own outgoing statements removed recursively, which clears a rule's atoms
     * and lists; a resource in one of them ends the walk there. Each statement is removed before
     * the walk goes deeper, so a cycle ends once its triples are gone.
     */
    public void removeBranch(List<Statement> list, Model model, Set<String> nameSpaces) {
        for (Statement statement : list) {
            model.remove(statement);
            boolean clear = true;
            for (String ontName : nameSpaces) {
                if (!ontName.endsWith("#")) {
                    ontName = ontName + "#";
                }
                if (statement.getObject().isResource() && ontName.equals(((Resource) statement.getObject()).getNameSpace())) {
                    clear = false;
                }
            }
            if (clear) {
                List<Statement> statements = new ArrayList<>();
                // A literal has no outgoing triples, so its branch recurses on an empty list and
                // ends there.
                if (statement.getObject() instanceof Literal) {
                    statement.remove();
                } else {
                    // Blank nodes have no namespace, so they never match a name, and whenever
                    // clear is set their triples are followed.
                    statements = model.listStatements((Resource) statement.getObject(), null, (RDFNode) null).toList();
                }
                removeBranch(statements, model, nameSpaces);
            }
        }
    }

    public OntologyManagerImpl() throws RemoteException {
    }

    /**
     * Print in the stream the list of statements of the model.
     *
     * @param model given model.
     */
    public static void printStatements(Model model) {
        // Writes a count header and then one line per statement to standard output.
        System.out.print("LISTING.... ");
        List<Statement> statements = model.listStatements().toList();
        System.out.println(statements.size() + "items");
        for (Statement statement : statements)
            System.out.println(statement.toString());
    }

    /**
     * Count the statements inside the iterator.
     *
     * @param it iterator.
     * @return number of elements in the iterator.
     */
    public static int countStatement(StmtIterator it) {
        // Consumes the iterator, so it is exhausted after this call and cannot be used again for
        // the same statements.
        int i = 0;
        while (it.hasNext()) {
            it.next();
            i++;
        }
        return i;
    }

    /**
     * Get a HTML that explain the ontology model content.
     *
     * @param model model
     * @return HTML representation of ontologyModel content.
     */
    public static String getHTMLInformationAboutOntologyModel(OntModel model) {
        // The HTML is built by string concatenation: an imports list, then statistics, then a
        // consistency line.
        String html = "<html><body>\n";
        html += "<h4>Imports</h4>\n";
        boolean hasImport = false;
        if ((model.listImportedOntologyURIs()) != null) {
            Iterator it = model.listImportedOntologyURIs().iterator();
            while (it.hasNext()) {
                hasImport = true;
                String s = (String) it.next();
                html += s + "<br>";
            }
        }
        if (!hasImport) {
            html += "Not Imports Availables<br>";
        }

        // If any listing throws InconsistentOntologyException, the counts after it are skipped and
        // its message replaces the consistency success text; counts already added stay in the
        // HTML.
        try {
            html += "<h4>Statistics</h4>";

            int ontologiesNumber = model.listOntologies().toList().size();
            html += "Num. Ontologies: " + ontologiesNumber + "<br>";
            int classNumber = model.listClasses().toList().size();
            html += "Num. Classes: " + classNumber + "<br>";
            int individualNumber = model.listIndividuals().toList().size();
            html += "Num. Individuals: " + individualNumber + "<br>";
            int objectPropNumber = model.listObjectProperties().toList().size();
            html += "Num. Object Properties: " + objectPropNumber + "<br>";
            int dataPropNumber = model.listDatatypeProperties().toList().size();
            html += "Num. Data Properties: " + dataPropNumber + "<br>";

            html += "<h4>Consistency</h4>";
            html += "The KB has consistence";
        } catch (InconsistentOntologyException e) {
            html += "<h4>Consistency</h4>";
            html += e.getMessage();
        }

        html += "</body></html>";
        return html;

    }


    /**
     * Converts every rule the loader has already parsed into ruleMap, dropping those whose
     * conversion returns null; the order follows the map's key iteration.
     */
    public static Collection<org.melsanor.ore.data.Rule> extractRulesFromPelletModel(OWLLoader loader) {
        Collection<org.melsanor.ore.data.Rule> rules = new ArrayList();
        for (Node imp : loader.ruleMap.keySet()) {
            org.mindswap.pellet.rules.model.Rule rule = loader.ruleMap.get(imp);
            org.melsanor.ore.data.Rule myRule = PelletAdapterUtil.convertRule(rule, imp);
            if (myRule != null)
                rules.add(myRule);
        }
        return rules;
    }

    /**
     * Get a collection of rule from a model object.
     *
     * @param model model.
     * @return Extracted collection of rules.
     */
    public static Collection<org.melsanor.ore.data.Rule> extractRulesFromPelletModel(OntModel model) {
        // The model's graph must be a PelletInfGraph, as with a PelletReasonerFactory spec, or the
        // cast below throws ClassCastException.
        Collection<org.melsanor.ore.data.Rule> rules = new ArrayList<org.melsanor.ore.data.Rule>();

        // look for rules
        List<Statement> baseStatements = model.getBaseModel().listStatements(null, RDF.type, SWRL.Imp).toList();
        PelletInfGraph pelletInfGraph = (PelletInfGraph) model.getGraph();
        OWLLoader loader = new OWLLoader();
        loader.setGraph(pelletInfGraph.getRawGraph());
        // All rules are parsed first, so ruleMap is filled before any lookup; the loader reads the
        // raw graph, without inferred triples.
        for (Statement statement : baseStatements)
            loader.parseRule(statement.getSubject().asNode());

        for (Statement statement : baseStatements) {
            Node imp = statement.asTriple().getSubject();
            org.mindswap.pellet.rules.model.Rule rule = loader.ruleMap.get(imp);
            org.melsanor.ore.data.Rule myRule = PelletAdapterUtil.convertRule(rule, imp);
            if (myRule != null)
                rules.add(myRule);
        }

        // Rules of direct and indirect imports are collected the same way and flagged as imported;
        // here a rule missing from ruleMap is skipped rather than passed to convertRule.
        Set<String> importedUris = model.listImportedOntologyURIs(true);
        for (String importedUrl : importedUris) {
            OntModel importedModel = model.getImportedModel(importedUrl);
            // prepare() loads the imported model into Pellet; the loader below parses its rules
            // before its ruleMap is read.
            importedModel.prepare();
            pelletInfGraph = (PelletInfGraph) importedModel.getGraph();
            loader = new OWLLoader();
            loader.setGraph(pelletInfGraph.getRawGraph());
            List<Statement> importedStatements = importedModel.getBaseModel().listStatements(null, RDF.type, SWRL.Imp).toList();
            for (Statement statement : importedStatements)
                loader.parseRule(statement.getSubject().asNode());
            for (Statement statement : importedStatements) {
                Node imp = statement.asTriple().getSubject();
                org.mindswap.pellet.rules.model.Rule rule = loader.ruleMap.get(imp);
                if (rule != null) {
                    org.melsanor.ore.data.Rule myRule = PelletAdapterUtil.convertRule(rule, imp);
                    if (myRule != null) {
                        myRule.setImported(true);
                        rules.add(myRule);
                    }
                }
            }
        }
        return rules;
    }
}
