/*
 * Holds an array store config with url, fields and autoLoad for Gson to serialize; fields left
 * null are dropped from the JSON.
 */
package org.braronex.core.extjs.components;

import java.util.List;

public class ArrayStore {

	private String url;
	private List<StoreField> fields;
	private Boolean autoLoad;
	
	public void setUrl(String url) {
		this.url = url;
	}
	public List<StoreField> getFields() {
		return fields;
	}
	public void setFields(List<StoreField> fields) {
		this.fields = fields;
	}
	public void setAutoLoad(Boolean autoLoad) {
		this.autoLoad = autoLoad;
	}
}
