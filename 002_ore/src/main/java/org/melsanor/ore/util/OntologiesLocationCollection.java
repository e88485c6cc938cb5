/*
 * Keeps a lazily created single instance that holds the ontology locations added so far, in
 * insertion order, each wrapped as an OntLocation. reset swaps in a new empty instance, so
 * references taken earlier keep the old list.
 */
package org.melsanor.ore.util;

import java.util.ArrayList;
import java.util.Collection;

public class OntologiesLocationCollection {
	private Collection<OntLocation> ontLocations = new ArrayList<OntLocation>();
	public class OntLocation{
		private String location;
		/**
		 * Private, so locations are created only through addOntLocation.
		 */
		private OntLocation(String location) {
			this.location = location;
		}
		public String getLocation() {
			return location;
		}
		public void setLocation(String location) {
			this.location = location;
		}
	}
	private static OntologiesLocationCollection ontLocationCollection = null; 
	
	public static OntologiesLocationCollection getOntologiesLocationCollection() {
		if (ontLocationCollection == null){
			ontLocationCollection = new OntologiesLocationCollection();
		}
		return ontLocationCollection;
	}
	
	public static OntologiesLocationCollection reset(){
		ontLocationCollection = new OntologiesLocationCollection();
		ontLocationCollection.setOntLocations(new ArrayList<OntologiesLocationCollection.OntLocation>());
		return ontLocationCollection;
	}
	
	private OntologiesLocationCollection() {}
	
	public void addOntLocation(String location) {
		ontLocations.add(new OntLocation(location));
	}

	/**
	 * Returns the live collection, not a copy.
	 */
	public Collection<OntLocation> getOntLocations() {
		return ontLocations;
	}
	private void setOntLocations(Collection<OntLocation> ontLocations) {
		this.ontLocations = ontLocations;
	}
}
