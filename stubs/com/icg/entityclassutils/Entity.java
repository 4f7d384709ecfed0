/*
 * Stand-in for the entity metadata library (com.icg.entityclassutils), which no registry serves.
 * Written from what ExtJSUtils calls, with a setter for each stored value.
 */
package com.icg.entityclassutils;

import java.util.ArrayList;
import java.util.List;

public class Entity {

	private String id;
	private String name;
	private String urlPersist;
	private String urlPath;
	private List<Block> blocks = new ArrayList<Block>();
	private List<Grouper> groups = new ArrayList<Grouper>();
	private Attribute optionVisible;
	private Entity parent;
	private List<Attribute> allAttributes = new ArrayList<Attribute>();

	/** Every attribute but the sub-entities. */
	public List<Attribute> getAttributes() {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for(Attribute a:allAttributes){
			if(!Attribute.SUBENTITY.equals(a.getType()))
				attributes.add(a);
		}
		return attributes;
	}
	public boolean hasSubEntities() {
		for(Attribute a:allAttributes){
			if(Attribute.SUBENTITY.equals(a.getType()))
				return true;
		}
		return false;
	}
	public String primaryKeyName() {
		return id+"_id";
	}
	@Override
	public String toString() {
		return id;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrlPersist() {
		return urlPersist;
	}
	public void setUrlPersist(String urlPersist) {
		this.urlPersist = urlPersist;
	}
	public String getUrlPath() {
		return urlPath;
	}
	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
	}
	public List<Block> getBlocks() {
		return blocks;
	}
	public void setBlocks(List<Block> blocks) {
		this.blocks = blocks;
	}
	public List<Grouper> getGroups() {
		return groups;
	}
	public void setGroups(List<Grouper> groups) {
		this.groups = groups;
	}
	public Attribute getOptionVisible() {
		return optionVisible;
	}
	public void setOptionVisible(Attribute optionVisible) {
		this.optionVisible = optionVisible;
	}
	public Entity getParent() {
		return parent;
	}
	public void setParent(Entity parent) {
		this.parent = parent;
	}
	public List<Attribute> getAllAttributes() {
		return allAttributes;
	}
	public void setAllAttributes(List<Attribute> allAttributes) {
		this.allAttributes = allAttributes;
	}
}
