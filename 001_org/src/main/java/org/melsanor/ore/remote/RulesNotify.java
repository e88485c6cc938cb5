/*
 * Loads a SWRL rule set received from another source. The notification body is written to a
 * temporary file, the rule collection is reset and the file is added to the base ontology model.
 * After that, every registered GUINotify gets update. Notify starts a maximum-priority thread for
 * each notification, and each thread holds this handler's lock while it sets modelST and calls
 * run.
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
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class RulesNotify implements Notificable, Runnable {

    public RulesNotify() {
        super();
    }
    
    /**
     * Listeners called with update after each notification is handled, including when writing the
     * file failed.
     */
    Collection<GUINotify> guiNotifyCollection = new ArrayList<GUINotify>();
    public void addNewGUINofify(GUINotify gun){
        guiNotifyCollection.add(gun);
    }
    
    String modelST;

    public void Notify(Subscription subscription, Notification notification) {
        if(!notification.getEventSource().equalsIgnoreCase(ClientConstants.URL_MYSELF)){
            // Each thread keeps its own body, and the threads load one at a time, so a notification
            // arriving next replaces no rule set that is still to be loaded.
            final String body = notification.getNotificationBody();
            Thread t = new Thread(() -> {
                synchronized (this) {
                    modelST = body;
                    run();
                }
            });
            t.setPriority(Thread.MAX_PRIORITY);
            t.start();
        }
    }

    public void SubscriptionEnd(SubscriptionEnd subscriptionEnd) {
    }

    public void run() {
        System.out.println("RulesNotify.Notify");
        String swrl = modelST;
        try {
            File f= File.createTempFile("swrl", ",tmp");
            f.deleteOnExit();
            try (FileOutputStream fout = new FileOutputStream(f,false)) {
                fout.write(swrl.getBytes("UTF-8"));
                fout.flush();
            }
            
            // The reset comes after the file is written, so an I/O failure while writing leaves
            // the current rule collection as it was.
            RuleCollection.reset();
            // The temporary copy is passed as a file: URL; deleteOnExit removes it when the JVM
            // exits.
            OntologyManagerStrategy.getOntologyManager().addBaseOntologyModel("file:///"+f.getAbsolutePath());
        
        } catch (IOException e) {
            e.printStackTrace();
        }
            
        for(GUINotify gu:guiNotifyCollection){
            gu.update();
        }
    }
    
}
