package org.braronex.core.extjs.components;

/**
 * One box of a checkbox or radio group. The group gives its items their xtype.
 */
public class CheckBox extends FormElement{

	private String name;
	private String boxLabel;
	private String inputValue;
	private Boolean checked;
	
	public void setName(String name) {
		this.name = name;
	}
	public void setBoxLabel(String boxLabel) {
		this.boxLabel = boxLabel;
	}
	public void setInputValue(String inputValue) {
		this.inputValue = inputValue;
	}
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}
}
