/*
 * Stand-in for the entity metadata library (com.icg.entityclassutils), which no registry serves.
 * Written from what ExtJSUtils calls: one attribute of an entity, with its type and form settings.
 */
package com.icg.entityclassutils;

import java.util.ArrayList;
import java.util.List;

public class Attribute {

	public static final String VARCHAR = "varchar";
	public static final String TEXT = "text";
	public static final String INTEGER = "integer";
	public static final String INT = "int";
	public static final String DOUBLE = "double";
	public static final String FLOAT = "float";
	public static final String BOOLEAN = "boolean";
	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String ENTITY = "entity";
	public static final String SUBENTITY = "subentity";
	public static final String GEOMETRY = "geometry";
	public static final String HIDDEN = "hidden";
	public static final String TRUE_FALSE = "true_false";
	public static final String MULTIPLICITY_1 = "1";

	private String name;
	private String label;
	private String type;
	private String multiplicity;
	private Boolean nullable;
	private Entity entity;
	private Grouper group;
	private Block block;
	private List<SimpleObject> data = new ArrayList<SimpleObject>();
	private String yesValue;
	private String noValue;
	private String yesNoSelect;
	private Boolean allowDecimals;
	private Boolean allowNegative;
	private Double minValue;
	private Double maxValue;
	private Integer decimalPrecision;
	private Integer length;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getMultiplicity() {
		return multiplicity;
	}
	public void setMultiplicity(String multiplicity) {
		this.multiplicity = multiplicity;
	}
	public Boolean getNullable() {
		return nullable;
	}
	public void setNullable(Boolean nullable) {
		this.nullable = nullable;
	}
	public Entity getEntity() {
		return entity;
	}
	public void setEntity(Entity entity) {
		this.entity = entity;
	}
	public Grouper getGroup() {
		return group;
	}
	public void setGroup(Grouper group) {
		this.group = group;
	}
	public Block getBlock() {
		return block;
	}
	public void setBlock(Block block) {
		this.block = block;
	}
	public List<SimpleObject> getData() {
		return data;
	}
	public void setData(List<SimpleObject> data) {
		this.data = data;
	}
	public String getYesValue() {
		return yesValue;
	}
	public void setYesValue(String yesValue) {
		this.yesValue = yesValue;
	}
	public String getNoValue() {
		return noValue;
	}
	public void setNoValue(String noValue) {
		this.noValue = noValue;
	}
	public String getYesNoSelect() {
		return yesNoSelect;
	}
	public void setYesNoSelect(String yesNoSelect) {
		this.yesNoSelect = yesNoSelect;
	}
	public Boolean getAllowDecimals() {
		return allowDecimals;
	}
	public void setAllowDecimals(Boolean allowDecimals) {
		this.allowDecimals = allowDecimals;
	}
	public Boolean getAllowNegative() {
		return allowNegative;
	}
	public void setAllowNegative(Boolean allowNegative) {
		this.allowNegative = allowNegative;
	}
	public Double getMinValue() {
		return minValue;
	}
	public void setMinValue(Double minValue) {
		this.minValue = minValue;
	}
	public Double getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}
	public Integer getDecimalPrecision() {
		return decimalPrecision;
	}
	public void setDecimalPrecision(Integer decimalPrecision) {
		this.decimalPrecision = decimalPrecision;
	}
	public Integer getLength() {
		return length;
	}
	public void setLength(Integer length) {
		this.length = length;
	}
}
