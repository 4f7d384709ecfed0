/*
 * One store record field, written by Gson as an object with only a name.
 */
package org.braronex.core.extjs.components;

public class StoreField {

	private String name;
	
	public void setName(String name) {
		this.name = name;
	}
}
