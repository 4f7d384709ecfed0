/*
 * Stand-in for the entity metadata library (com.icg.entityclassutils), which no registry serves.
 * Written from what ExtJSUtils calls: one related record, its id and the value shown for it.
 */
package com.icg.entityclassutils;

public class SimpleObject {

	private Object id;
	private Object value;

	public Object getId() {
		return id;
	}
	public void setId(Object id) {
		this.id = id;
	}
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
	}
}
