/*
 * Gives the rest of the program one process-wide LocalOntologyManager that forwards every call to
 * a lazily built OntologyManagerImpl, turning each RemoteException into a printed trace and a null
 * or no-op result. It also links the local knowledge base to an event manager through one shared
 * NotificationUtils receiver. publish sends the base ontology as RDF/XML on topic KB-BASE and the
 * rule set as SWRL on KB-RULES. useRemoteOntologyManager subscribes to those two topics and
 * announces itself on NEWORE. Static flags stop a subscription block from running again once it
 * has completed, and both paths start the receiver only after checking that the configured HTTP
 * port can be bound.
 */
package org.melsanor.ore.util;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.io.IOException;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.util.Map;

import org.positif.core.eventmanager.Notification;
import org.positif.core.eventmanager.Subscription;
import org.positif.core.eventmanager.client.ClientConstants;
import org.positif.core.eventmanager.client.NotificationUtils;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.remote.KBBaseNotify;
import org.melsanor.ore.remote.ORERegisteredNotify;
import org.melsanor.ore.remote.RulesNotify;

public class OntologyManagerStrategy
	implements LocalOntologyManager
	{
    /**
     * Implementation that all instance methods delegate to; it stays null until getOntologyManager
     * builds it, and stays null if that construction throws.
     */
    static OntologyManager singleton = null;
    /**
     * The only instance of this class, created when the class loads; getOntologyManager hands out
     * this wrapper rather than singleton.
     */
    static OntologyManagerStrategy strategy = null;
    /**
     * Shared receiver and sender for event-manager traffic; whichever of publish or
     * useRemoteOntologyManager runs first creates it, and the other reuses it.
     */
    static NotificationUtils nu = null;
	  /**
	   * Listeners for the KB-BASE and KB-RULES topics that useRemoteOntologyManager registers; the
	   * private constructor sets both, so they are non-null once the class has loaded.
	   */
	  static KBBaseNotify kbBaseNotify;
	  static RulesNotify rulesNotify;

    /**
     * Runs at class load, so the constructor has filled kbBaseNotify and rulesNotify before any
     * static getter can be called.
     */
    static
    {
    	strategy = new OntologyManagerStrategy();
    }
		/**
		 * Private, so the static block's instance is the only one; the constructor assigns the
		 * static listener fields, so a second construction would replace them.
		 */
		private OntologyManagerStrategy()
		{
			rulesNotify = new RulesNotify();
	  	kbBaseNotify = new KBBaseNotify();
		}
		public static KBBaseNotify getKbBaseNotify()
    {
        return kbBaseNotify;
    }

    public static RulesNotify getRulesNotify()
    {
        return rulesNotify;
    }
		/**
		 * Returns the strategy, not the implementation, so callers always go through the wrappers
		 * below. If construction throws RemoteException, singleton stays null and the next call
		 * tries again. Synchronized: a notification thread and the event thread may make the first
		 * call together, and each would otherwise create its own implementation.
		 */
		public static synchronized LocalOntologyManager getOntologyManager()
		{
			if (singleton==null)
			{
				try
				{
				singleton = new OntologyManagerImpl();
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
			}
			return strategy;
		}
		/**
		 * Publishes with the configured event-manager URL as the sink for the NEWORE subscription.
		 */
		public static void publish() throws RemoteException{
			publish(ClientConstants.URL_EVENT_MANAGER);
		}
    public static boolean isWasSubcribedToNewORE() {
			return wasSubcribedToNewORE;
		}
		/**
		 * Set only after the NEWORE subscription in publish succeeds; an exception before that
		 * point leaves it false, so the next publish tries again.
		 */
		static boolean wasSubcribedToNewORE=false;
		/**
		 * Set at the end of useRemoteOntologyManager, after both subscriptions and the NEWORE
		 * announcement have gone through.
		 */
		static boolean wasSubcribedToKBRules=false;

	  /**
	   * Ensures the receiver is running, subscribes once to NEWORE with ip as the event sink, then
	   * sends the current base ontology and rules. The sends happen on every call, so calling
	   * again publishes the current state again. By the time of the sends, nu is non-null, because
	   * the first block either creates it or throws.
	   */
	  public static void publish(String ip) throws RemoteException
    {

    	    if (nu==null)
    	    {
	        	// HTTP_PORT must parse as an int, or a NumberFormatException escapes; the receiver
	        	// is created only if the port can be bound at this moment.
	        	if (!isPortAvailable(Integer.parseInt(ClientConstants.HTTP_PORT)))
	        	{
	         		throw new RemoteException("Port is not available. Please change it on setting");
	          	}

    		nu = new NotificationUtils();
        nu.startReceiver();
    	    }
    if(!wasSubcribedToNewORE) {
    	Subscription subscription = new Subscription();

    	subscription.setEventSinkURL(ip);
        subscription.setEventSourceURL(ClientConstants.URL_MYSELF);
        subscription.setTopic("NEWORE");
        subscription.setExpirationTime("0");


        // The NEWORE listener is handed the same shared nu that performs the subscription.
        ORERegisteredNotify not = new ORERegisteredNotify();
        not.setNu(nu);
       	nu.subscribe(subscription,not);
       	wasSubcribedToNewORE=true;
       	System.out.println("NEWORE -> SUBCRIBED");


    }



      // The xml:base chosen below is set on this RDF/XML-ABBREV writer together with same-document
      // relative URIs.
      RDFWriter writer = getOntologyManager().getBaseOntologyModel().getWriter("RDF/XML-ABBREV");
      String base = null;
      Map prefixMap = getOntologyManager().getBaseOntologyModel().getNsPrefixMap();
      // Base selection order: a prefix named "base", then the empty prefix, then an ontology
      // header's URI plus "#". For example, with neither prefix and one ontology whose URI is U,
      // base becomes U#. With several ontology headers, the last one iterated wins; with none,
      // base stays null.
      if (prefixMap.containsKey("base"))
      {
       base = (String) prefixMap.get("base");
      }
      else
      {
       if (prefixMap.containsKey(""))
       {
        base = (String) prefixMap.get("");
       }
       else
       {
        ExtendedIterator ei = getOntologyManager().getBaseOntologyModel().listOntologies();
        String uri = null;
        while (ei.hasNext())
        {
         Ontology ont = (Ontology) ei.next();
         uri = ont.getURI();
        }
        if (uri != null)
        {
         base = uri + "#";
        }
       }
      }

      writer.setProperty("xmlbase", base);
      writer.setProperty("relativeURIs", "same-document");
      StringWriter sw = new StringWriter();
      // The same base is passed as the write base, so that URIs in that namespace are written
      // relative to it.
      writer.write(getOntologyManager().getBaseOntologyModel(), sw, base);

			// KB-BASE is sent before the rules are serialized, so a failure in SWRL serialization
			// still leaves the ontology published.
			Notification notification = new Notification();
		notification.setEventSource(ClientConstants.URL_MYSELF);
		notification.setNotificationBody(sw.toString());
		notification.setNotificationCode("0");
		notification.setNotificationType("INFORMATION");
		nu.sendNotification("KB-BASE",notification);
		System.out.println("Sent KB-BASE");
		try
		{
			// Serializes the global rule collection against the base model, with the flag
			// arguments passed to SWRLSerializer as they stand.
			String swrls = SWRLSerializer.getSWRL(RuleCollection.getRuleCollection(),getOntologyManager().getBaseOntologyModel(),null, true,true,false,false);

			Notification not2 = new Notification();
			not2.setEventSource(ClientConstants.URL_MYSELF);
			not2.setNotificationBody(swrls);
			not2.setNotificationCode("0");
			not2.setNotificationType("INFORMATION");
			nu.sendNotification("KB-RULES", not2);
			System.out.println("Sent KB-RULES");
		}
		catch (XMLSerializationException e)
		{
			e.printStackTrace();
		}
    }
    
  
  public static boolean isWasSubcribedToKBRules() {
		return wasSubcribedToKBRules;
	}
		/**
		 * Returns true only if a ServerSocket can be opened on puerto right now; it is closed at
		 * once so the receiver can bind the port. Any IOException, including the port being in
		 * use, gives false.
		 */
		private static boolean isPortAvailable(int puerto)
	{
  		boolean libre = false;
  		try
  		{
  		// Se instancia un nuevo ServerSocket
  		ServerSocket srv = new ServerSocket(puerto);

  		// Se cierra el socket, no es necesario dejarlo en memoria
  		srv.close();
  		srv = null;
  		libre = true;
  		}
  		catch(IOException e)
  		{
  		// Aqui entra cuando el puerto esta en uso
  		libre = false;
  		}
  		return libre;
	}

	/**
	 * Runs its body only until it has once completed. It ensures the receiver, subscribes
	 * kbBaseNotify to KB-BASE and rulesNotify to KB-RULES at the configured event manager, then
	 * sends NEWORE. The listeners are registered before the announcement goes out. An exception
	 * midway leaves the flag false, so the whole block runs again on the next call.
	 */
	public static void useRemoteOntologyManager(String ip)throws RemoteException
    {
	if(!wasSubcribedToKBRules) {
    	    if (nu==null)
    	    {
	        	if (!isPortAvailable(Integer.parseInt(ClientConstants.HTTP_PORT)))
	        	{
	         		throw new RemoteException("Port is not available. Please change it on setting");
	          	}

    		nu = new NotificationUtils();
        nu.startReceiver();
    	    }



			Subscription subscription = new Subscription();
			subscription.setEventSinkURL(ClientConstants.URL_EVENT_MANAGER);
			subscription.setEventSourceURL(ClientConstants.URL_MYSELF);
			subscription.setTopic("KB-BASE");
			subscription.setExpirationTime("0");

    	nu.subscribe(subscription,kbBaseNotify);
			System.out.println("SUBCRIBED TO KB-BASE");


			subscription = new Subscription();
			subscription.setEventSinkURL(ClientConstants.URL_EVENT_MANAGER);
			subscription.setEventSourceURL(ClientConstants.URL_MYSELF);
			subscription.setTopic("KB-RULES");
			subscription.setExpirationTime("0");

			nu.subscribe(subscription,rulesNotify);
			System.out.println("SUBCRIBED TO KB-RULES");

			Notification notification = new Notification();
			notification.setEventSource(ClientConstants.URL_MYSELF);
			notification.setNotificationBody("NEW ORE ENTITY");
			notification.setNotificationCode("0");
			notification.setNotificationType("INFORMATION");


			nu.sendNotification("NEWORE",notification);
			System.out.println("SENT NEWORE NOTIFICATION");
			wasSubcribedToKBRules=true;
		}


    }
		/**
		 * Delegating wrappers: each forwards to singleton, which getOntologyManager tries to
		 * create before handing out this instance. On RemoteException the trace is printed, update
		 * methods do nothing and getters return null, so callers must handle null models.
		 */
		public void resetKB()
		{
			try
			{
				singleton.resetKB();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		public OntModel getBaseModelWithImports()
		{
			try
			{
				return singleton.getBaseModelWithImports();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
			return null;
		}
		public OntModel getAxiomaticInferedModel()
		{
			try
			{
				return singleton.getAxiomaticInferedModel();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
			return null;
		}
		public OntModel getBaseOntologyModel()
		{
			try
			{
				return singleton.getBaseOntologyModel();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
			return null;
		}
		public Model getRuleDeductionModel()
		{
			try
			{
				return singleton.getRuleDeductionModel();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
			return null;
		}
		public void updateBaseOntologyModel(OntModel ontModel)
		{
			try
			{
				singleton.updateBaseOntologyModel(ontModel);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		public void updateAxiomaticInferedModel(OntModel model)
		{
			try
			{
				singleton.updateAxiomaticInferedModel(model);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		public void updateRuleInferedModel(Model model)
		{
			try
			{
				singleton.updateRuleInferedModel(model);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		public void addBaseOntologyModel(String url)
		{
			try
			{
				singleton.addBaseOntologyModel(url);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		public void initBaseOntologyModel(String url)
		{
			try
			{
				singleton.initBaseOntologyModel(url);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

    
	}
