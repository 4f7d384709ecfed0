/*
 * Holds the config of one ExtJS form input for Gson to write field by field. The inherited xtype,
 * one of the constants below, picks the kind of input. Only the settings that kind uses are set;
 * the rest stay null and are left out of the JSON.
 */
package org.braronex.core.extjs.components;

import java.util.List;

/**
 * A form input. Its xtype is one of the constants below.
 */
public class FormField extends FormElement{

	public static final String TEXT_FIELD = "textfield";
	public static final String TEXT_AREA_FIELD = "textarea";
	public static final String NUMBER_FIELD = "numberfield";
	public static final String DATE_FIELD = "datefield";
	public static final String TIME_FIELD = "timefield";
	public static final String COMBO_FIELD = "combo";
	public static final String CHECK_GROUP = "checkboxgroup";
	public static final String RADIO_GROUP = "radiogroup";
	public static final String CHECK_BOX = "checkbox";
	public static final String HIDDEN_FIELD = "hidden";
	
	private String name;
	private String fieldLabel;
	private Boolean allowBlank;
	/**
	 * Combo settings; ExtJSUtilsTest expects displayField to be the name of the referenced
	 * entity's optionVisible attribute.
	 */
	private String triggerAction;
	private String mode;
	private String displayField;
	private String valueField;
	private String hiddenName;
	/** A JavaScript expression, unquoted by ExtJSUtils.parseExpression. */
	private String store;
	/**
	 * Used by checkbox and radio groups, whose items are CheckBox entries; in ExtJSUtilsTest a
	 * data entry with id 2 and value blue gives boxLabel blue and inputValue 2.
	 */
	private Integer columns;
	private List<FormElement> items;
	private String format;
	/**
	 * Number settings; ExtJSUtilsTest expects an integer attribute with max 9 to give maxValue 9,
	 * and an int attribute to give a numberfield with no minValue even when one is set.
	 */
	private Integer increment;
	private Boolean allowDecimals;
	private Boolean allowNegative;
	private Double minValue;
	private Double maxValue;
	private Integer decimalPrecision;
	private Integer maxLength;
	
	public void setName(String name) {
		this.name = name;
	}
	public void setFieldLabel(String fieldLabel) {
		this.fieldLabel = fieldLabel;
	}
	public void setAllowBlank(Boolean allowBlank) {
		this.allowBlank = allowBlank;
	}
	public void setTriggerAction(String triggerAction) {
		this.triggerAction = triggerAction;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public void setDisplayField(String displayField) {
		this.displayField = displayField;
	}
	public void setValueField(String valueField) {
		this.valueField = valueField;
	}
	public void setHiddenName(String hiddenName) {
		this.hiddenName = hiddenName;
	}
	public void setStore(String store) {
		this.store = store;
	}
	public void setColumns(Integer columns) {
		this.columns = columns;
	}
	/**
	 * items starts null here, unlike in Panel, so setItems has to run before anything is added
	 * through getItems.
	 */
	public List<FormElement> getItems() {
		return items;
	}
	public void setItems(List<FormElement> items) {
		this.items = items;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public void setIncrement(Integer increment) {
		this.increment = increment;
	}
	public void setAllowDecimals(Boolean allowDecimals) {
		this.allowDecimals = allowDecimals;
	}
	public void setAllowNegative(Boolean allowNegative) {
		this.allowNegative = allowNegative;
	}
	public void setMinValue(Double minValue) {
		this.minValue = minValue;
	}
	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}
	public void setDecimalPrecision(Integer decimalPrecision) {
		this.decimalPrecision = decimalPrecision;
	}
	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}
}
