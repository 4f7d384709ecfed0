/*
 * A Panel with the fieldset xtype; the tests show one per attribute group.
 */
package org.braronex.core.extjs.components;

public class FieldSet extends Panel{

	public FieldSet(){
		this.xtype = "fieldset";
	}
}
