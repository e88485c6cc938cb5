// Stands for Pellet 1.5's org.mindswap.pellet.jena.ATermToNodeMapper (Pellet 1.5 is not served): maps a
// Pellet term to its Jena node, handing on to Pellet 2.3.6's JenaUtils.makeGraphNode.
package org.mindswap.pellet.jena;

import aterm.ATermAppl;

import com.hp.hpl.jena.graph.Node;

public class ATermToNodeMapper {
	public Node map1(Object term) {
		return JenaUtils.makeGraphNode((ATermAppl) term);
	}
}
