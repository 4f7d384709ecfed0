/*
 * Config of a remote JSON store; ExtJSUtilsTest expects fields to list the key named by idProperty
 * first, and baseParams, left out when null, to send parent with the parent's key name for
 * sub-entity grids.
 */
package org.braronex.core.extjs.components;

import java.util.List;
import java.util.Map;

public class JsonStore {

	private String url;
	private String idProperty;
	private Boolean autoLoad;
	private List<StoreField> fields;
	private Map<String,String> baseParams;
	
	public void setUrl(String url) {
		this.url = url;
	}
	public void setIdProperty(String idProperty) {
		this.idProperty = idProperty;
	}
	public void setAutoLoad(Boolean autoLoad) {
		this.autoLoad = autoLoad;
	}
	public List<StoreField> getFields() {
		return fields;
	}
	public void setFields(List<StoreField> fields) {
		this.fields = fields;
	}
	public void setBaseParams(Map<String,String> baseParams) {
		this.baseParams = baseParams;
	}
}
