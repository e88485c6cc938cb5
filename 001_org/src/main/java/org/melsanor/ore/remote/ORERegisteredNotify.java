/*
 * Answers a notification from another source by publishing this process's knowledge base. The base
 * ontology goes out as RDF/XML on the KB-BASE channel, then the rule collection, serialised as
 * SWRL, goes out on KB-RULES. Notify stores the notification, sleeps one second on the caller's
 * thread and then starts a maximum-priority thread running run. Both outgoing notifications carry
 * URL_MYSELF as their source, which the receiving handlers in this package use to skip their own
 * messages. nu can be set through setNu; otherwise run creates it on first use.
 */
package org.melsanor.ore.remote;

import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.Executors;

import org.positif.core.eventmanager.Notificable;
import org.positif.core.eventmanager.Notification;
import org.positif.core.eventmanager.Subscription;
import org.positif.core.eventmanager.SubscriptionEnd;
import org.positif.core.eventmanager.client.ClientConstants;
import org.positif.core.eventmanager.client.NotificationUtils;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.SWRLSerializer;

public class ORERegisteredNotify implements Notificable, Runnable{
    
    public ORERegisteredNotify() {
        super();
    }
    
    /**
     * Sender used by run; null until setNu is called or run creates one.
     */
    NotificationUtils nu = null;
    /**
     * Set by Notify to the incoming notification; run replaces it with each of the two outgoing
     * notifications.
     */
    Notification n;
    
    public void setNu(NotificationUtils n) {
        this.nu = n;
    }


     public void Notify(Subscription subscription, Notification notification){
         if(!notification.getEventSource().equalsIgnoreCase(ClientConstants.URL_MYSELF))
         {
             this.n = notification;        
             Executors.newSingleThreadScheduledExecutor();
             
             Thread t = new Thread(this);
             t.setPriority(Thread.MAX_PRIORITY);
             System.out.println("ORERegisteredNotify.Notify -> waiting....");
             
             // wait a second before sending the knowledge base
             try {
                 // The sleep blocks the thread that delivered the notification for one second
                 // before the sending thread starts.
                 Thread.sleep(1000);
             } catch (InterruptedException e) {
                 e.printStackTrace();
             }
             
             t.start();
         }
     }


    public void SubscriptionEnd(SubscriptionEnd subscription){
        
    }

    public void run() {
        System.out.println("ORERegisteredNotify.Notify -> Send KB-BASE and KB.Rule");
        // RDF/XML-ABBREV writer; its xmlbase and relativeURIs properties are set below, before
        // writing.
        RDFWriter w = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getWriter("RDF/XML-ABBREV");
                          
        String base = null;
        Map prefixMap = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getNsPrefixMap();
        if( prefixMap.containsKey( "base" ) )
        {
            base = (String) prefixMap.get( "base" );
        }
        else if( prefixMap.containsKey( "" ) )
        {
            base = (String) prefixMap.get( "" );
        }
        else
        {
            // try and find the URI of an ontology in the model
            ExtendedIterator ei = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().listOntologies();
            String uri = null;
            // When several ontologies are listed, the URI of the last one returned wins. An
            // anonymous ontology gives a null URI.
            while( ei.hasNext() ) {
                com.hp.hpl.jena.ontology.Ontology ont = (com.hp.hpl.jena.ontology.Ontology) ei.next();
                uri = ont.getURI();
            }
            if( uri != null )
            {
                base = uri + "#";
            }
        }
        // add the base rdf uri
        w.setProperty("xmlbase",base);
        // Same-document references are written relative to base, so base#Room appears as #Room.
        w.setProperty("relativeURIs","same-document");
        StringWriter sw = new StringWriter();
        
        w.write( OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel(),sw,base );     
        
        n = new Notification();
        n.setEventSource(ClientConstants.URL_MYSELF);
        n.setNotificationBody(sw.toString());
        // Code "0" and type INFORMATION are used for both outgoing notifications.
        n.setNotificationCode("0");
        n.setNotificationType("INFORMATION");
        if(nu==null)
            nu = new NotificationUtils();
        // The base model is sent first and the rules second, in two separate notifications on the
        // same sender.
        nu.sendNotification("KB-BASE", n);
        
        
        try {
            n = new Notification();
            n.setEventSource(ClientConstants.URL_MYSELF);
            // The rules are serialised against the current base model with the flag values true,
            // true, false, false.
            String kbrule = SWRLSerializer.getSWRL(RuleCollection.getRuleCollection(),OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel(),null, true,true,false,false);
            n.setNotificationBody(kbrule);
            n.setNotificationCode("0");
            n.setNotificationType("INFORMATION");
            nu.sendNotification("KB-RULES", n);
        } catch (XMLSerializationException e) {
            e.printStackTrace();
        }                
    }

}
