/*
 * Stand-in for the entity metadata library (com.icg.entityclassutils), which no registry serves.
 * Written from what ExtJSUtils calls: a group of attributes, inside a block or not.
 */
package com.icg.entityclassutils;

public class Grouper {

	private Integer id;
	private String name;
	private Block block;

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
	public Block getBlock() {
		return block;
	}
	public void setBlock(Block block) {
		this.block = block;
	}
}
