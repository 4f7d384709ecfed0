package org.braronex.core.extjs.components;

/**
 * A tree node as the client's tree JSON gives it.
 */
public class Node {

	private String text;
	
	public String getText() {
		return text;
	}
}
