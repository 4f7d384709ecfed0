/*
 * One grid column: ExtJSUtilsTest expects the header from the attribute label, the dataIndex from
 * its name, and sortable true.
 */
package org.braronex.core.extjs.components;

public class GridColumn {

	private String header;
	private String dataIndex;
	private Boolean sortable;
	
	public void setHeader(String header) {
		this.header = header;
	}
	public void setDataIndex(String dataIndex) {
		this.dataIndex = dataIndex;
	}
	public void setSortable(Boolean sortable) {
		this.sortable = sortable;
	}
}
