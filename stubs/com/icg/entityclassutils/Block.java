/*
 * Stand-in for the entity metadata library (com.icg.entityclassutils), which no registry serves.
 * Written from what ExtJSUtils calls: a titled part of an entity's form.
 */
package com.icg.entityclassutils;

public class Block {

	private Integer id;
	private String name;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
