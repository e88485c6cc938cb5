package org.melsanor.ore.action.remote;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.positif.core.eventmanager.client.ClientConstants;

/**
 * The other running copy (A) for UseRemoteActionTest, in its own JVM: loads an ontology and publishes
 * it through OntologyManagerStrategy; on each "drop" line it removes its last rule and publishes again.
 * Arguments: event manager URL, own port, ontology file.
 */
public class PublishingCopy {

	public static void main(String[] args) throws Exception {
		ClientConstants.URL_EVENT_MANAGER = args[0];
		ClientConstants.HTTP_PORT = args[1];
		ClientConstants.URL_MYSELF = RemoteTestSupport.myURL(Integer.parseInt(args[1]));
		OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel(new File(args[2]).toURI().toString());
		List<Rule> rules = (List<Rule>) RuleCollection.getRuleCollection().getRules();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		OntologyManagerStrategy.publish();
		System.out.println("PUBLISHED " + rules.size());
		while (in.readLine() != null) {
			rules.remove(rules.size() - 1);
			OntologyManagerStrategy.publish();
			System.out.println("PUBLISHED " + rules.size());
		}
		System.exit(0);
	}
}
