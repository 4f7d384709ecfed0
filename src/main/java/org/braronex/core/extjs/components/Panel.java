/*
 * Config of a container of form items; FieldSet and FormPanel reuse it and set their own xtype in
 * their constructors, which run after this one and so replace panel.
 */
package org.braronex.core.extjs.components;

import java.util.ArrayList;
import java.util.List;

public class Panel extends FormElement{

	private String title;
	/**
	 * Starts empty, so items can be added through getItems without a setter call.
	 */
	private List<FormElement> items = new ArrayList<FormElement>();
	private String bodyStyle;
	private Boolean hidden;
	private Boolean collapsible;
	private Boolean frame;
	
	public Panel(){
		this.xtype = "panel";
	}
	public List<FormElement> getItems() {
		return items;
	}
	public void setItems(List<FormElement> items) {
		this.items = items;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setBodyStyle(String bodyStyle) {
		this.bodyStyle = bodyStyle;
	}
	public void setHidden(Boolean hidden) {
		this.hidden = hidden;
	}
	public void setCollapsible(Boolean collapsible) {
		this.collapsible = collapsible;
	}
	public void setFrame(Boolean frame) {
		this.frame = frame;
	}
}
