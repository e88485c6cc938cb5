/*
 * Binds its one argument to the current system time, in milliseconds since the epoch, as a
 * long-valued node. The same binding runs whether the builtin appears in a rule body or a head,
 * and in a body it always succeeds.
 */
package com.hp.hpl.jena.reasoner.rulesys.builtins.utils;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.reasoner.rulesys.BindingEnvironment;
import com.hp.hpl.jena.reasoner.rulesys.Builtin;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;
import com.hp.hpl.jena.reasoner.rulesys.Util;

import java.util.Date;

/**
 * 
 * 
 * [getTime: -&gt; (?t)]
 */
public class GetTime implements Builtin

{
	String BASE_URI = "http://www.um.es/builtin#";

	public String getName() {
		return "getTime";
	}

	public String getURI() {
		return BASE_URI + getName();
	}

	public int getArgLength() {
		return 1;
	}

	public boolean bodyCall(Node[] args, int length, RuleContext context) {
		BindingEnvironment env = context.getEnv();
		Node time = null;
		Date d = new Date();
		time = Util.makeLongNode(d.getTime());
		// Binds without first checking whether args[0] is already bound, and bodyCall returns true
		// whatever bind does.
		env.bind(args[0], time);
		return true;
	}

	public void headAction(Node[] args, int length, RuleContext context) {
		bodyCall(args, length, context);
	}

	public boolean isSafe() {
		return true;
	}

	public boolean isMonotonic() {
		return true;
	}
}
