/*
 * Receives knowledge-base notifications from other sources, writes the RDF body to a temporary
 * file and reinitialises the base ontology model from that file. Notify stores the body in modelST
 * and calls run on the same thread, so loading finishes before Notify returns. modelST is the
 * state the two methods share.
 */
package org.melsanor.ore.remote;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.positif.core.eventmanager.Notificable;
import org.positif.core.eventmanager.Notification;
import org.positif.core.eventmanager.Subscription;
import org.positif.core.eventmanager.SubscriptionEnd;
import org.positif.core.eventmanager.client.ClientConstants;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class KBBaseNotify implements Notificable, Runnable {

    public KBBaseNotify() {
        super();
    }
    
    /**
     * Listeners added by addNewGUINofify; run walks this collection after loading.
     */
    Collection<GUINotify> guiNotifyCollection = new ArrayList<GUINotify>();
    public void addNewGUINofify(GUINotify gun){
        guiNotifyCollection.add(gun);
    }
    
    String modelST;

    public void Notify(Subscription subscription, Notification notification) {
        // Notifications whose source equals URL_MYSELF, ignoring case, are skipped, so the base
        // model this process publishes itself is not reloaded.
        if(!notification.getEventSource().equalsIgnoreCase(ClientConstants.URL_MYSELF)){
            modelST =  notification.getNotificationBody();
            
            // Loaded before the notification is acknowledged, so the KB-RULES that follows never
            // finds the previous (or no) base model.
            run();
        }
    }

    public void SubscriptionEnd(SubscriptionEnd subscriptionEnd) {
    }

    public void run() {
        System.out.println("KBBaseNotify.Notify");
            try {
                // initBaseOntologyModel takes a file: URL, so the body is first written to a
                // temporary file, which deleteOnExit removes when the JVM exits.
                File f= File.createTempFile("model", ",tmp");
                f.deleteOnExit();
                try (FileOutputStream fout = new FileOutputStream(f,false)) {
                    fout.write(modelST.getBytes("UTF-8"));
                    fout.flush();
                }
                
                OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel("file:///"+f.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            
        for(GUINotify gu:guiNotifyCollection){
            
        }
    }
    
}
