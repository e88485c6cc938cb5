/*
 * Loads a knowledge base from a notification by reading the RDF body in memory. Notify stores the
 * body in modelST and starts a new thread running run. run hands a fresh empty OWL model to the
 * ontology manager as the base model. Through getBaseOntologyModel it then replaces the file
 * manager's locators with a single CIMLocator, enables dynamic imports and registers the SWRL,
 * SWRLB, RDF, RDFS and OWL prefixes. Only after that does it read the body into the model and set
 * the rule and axiomatic inferred models to null.
 */
package org.melsanor.ore.remote;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.util.Locator;
import com.sun.xml.bind.StringInputStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.positif.core.eventmanager.Notificable;
import org.positif.core.eventmanager.Notification;
import org.positif.core.eventmanager.Subscription;
import org.positif.core.eventmanager.SubscriptionEnd;
import org.melsanor.ore.util.CIMLocator;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class KBBaseNotifybk implements Notificable, Runnable {

    public KBBaseNotifybk() {
        super();
    }
    
    Collection<GUINotify> guiNotifyCollection = new ArrayList<GUINotify>();
    public void addNewGUINofify(GUINotify gun){
        guiNotifyCollection.add(gun);
    }
    
    String modelST;

    public void Notify(Subscription subscription, Notification notification) {
        // Every notification is accepted here, including ones whose source is this process.
        modelST =  notification.getNotificationBody();
        
        // Loading runs on a new thread, so Notify returns before the model has been read.
        Thread t = new Thread(this);
        t.start();
    }

    public void SubscriptionEnd(SubscriptionEnd subscriptionEnd) {
    }

    public void run() {
        System.out.println("KBBaseNotify.Notify");
            OntModel model = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
            // The empty model is handed to the manager first. The setup below reaches it through
            // getBaseOntologyModel, and the body is read into model only at the end.
            OntologyManagerStrategy.getOntologyManager().updateBaseOntologyModel(model);
            Iterator it = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getDocumentManager().getFileManager().locators();
            // Locators are copied into a Vector before removal, so the file manager's own iterator
            // is not walked while its collection is being changed.
            Vector aux = new Vector();
            while(it.hasNext())
                aux.add(it.next());
                
            for(Object locator:aux)
                OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getDocumentManager().getFileManager().remove((Locator) locator);
            // With every earlier locator removed, import documents are located only through this
            // CIMLocator.
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getDocumentManager().getFileManager().addLocator(new CIMLocator(null)); 
            
            // With dynamic imports on, owl:imports statements are processed as they are added,
            // using the locator set above.
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().setDynamicImports(true);
            
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().setNsPrefix(Constants.SWRL_PREFIX,Constants.SWRL_NS);
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().setNsPrefix(Constants.SWRLB_PREFIX,Constants.SWRLB_NS);
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().setNsPrefix(Constants.RDF_PREFIX,Constants.RDF_NS);
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().setNsPrefix(Constants.RDFS_PREFIX,Constants.RDFS_NS);
            OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().setNsPrefix(Constants.OWL_PREFIX,Constants.OWL_NS);

            model.setDynamicImports(true);

            // The notification body is read with an empty base URI, after all locator, import and
            // prefix setup is done.
            model.read(new StringInputStream(modelST),"");
            // Both inferred models are set to null once the new data is in, so inference results
            // from the previous model are not kept.
            OntologyManagerStrategy.getOntologyManager().updateRuleInferedModel(null);
            OntologyManagerStrategy.getOntologyManager().updateAxiomaticInferedModel(null);
                
        for(GUINotify gu:guiNotifyCollection){
            
        }
    }
    
}
