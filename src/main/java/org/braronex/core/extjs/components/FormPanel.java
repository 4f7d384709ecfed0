/*
 * Config of the form itself, with xtype form; ExtJSUtilsTest expects url to be the persist address
 * and defaults, null until set, to hold child settings such as msgTarget side or layout form.
 */
package org.braronex.core.extjs.components;

import java.util.Map;

public class FormPanel extends Panel{

	private String url;
	private Boolean autoHeight;
	private Boolean waitMsgTarget;
	private Map<String,Object> defaults;
	private String layout;
	
	public FormPanel(){
		this.xtype = "form";
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setAutoHeight(Boolean autoHeight) {
		this.autoHeight = autoHeight;
	}
	public void setWaitMsgTarget(Boolean waitMsgTarget) {
		this.waitMsgTarget = waitMsgTarget;
	}
	public Map<String,Object> getDefaults() {
		return defaults;
	}
	public void setDefaults(Map<String,Object> defaults) {
		this.defaults = defaults;
	}
	public void setLayout(String layout) {
		this.layout = layout;
	}
}
