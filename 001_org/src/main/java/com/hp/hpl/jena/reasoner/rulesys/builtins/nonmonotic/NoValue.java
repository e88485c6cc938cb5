package com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic;

/**
 * noValue(?s, ?p) or noValue(?s, ?p, ?o), only in the body of a rule: Jena's own noValue
 * under its name and behaviour. It succeeds when no triple matches (?s ?p ?o), an unbound
 * ?o matching any object.
 */
public class NoValue extends com.hp.hpl.jena.reasoner.rulesys.builtins.NoValue

{
	String BASE_URI = "http://www.um.es/builtin#";

	public String getName() {
		return "noValue";
	}

	public String getURI() {
		return BASE_URI + getName();
	}
}
