package org.braronex.core.extjs.components;

/**
 * Base of every form item. Its xtype tells the client which component to build.
 */
public class FormElement {

	protected String xtype;
	
	public void setXtype(String xtype) {
		this.xtype = xtype;
	}
}
