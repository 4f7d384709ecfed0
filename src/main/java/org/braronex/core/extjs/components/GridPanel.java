/*
 * Holds an ExtJS grid's configuration as a bean that Gson serializes field by field. To the
 * inherited Panel settings it adds columns, a JSON store, a button toolbar and entity identifiers.
 */
package org.braronex.core.extjs.components;

import java.util.List;

public class GridPanel extends Panel{

	/**
	 * Column moving, row striping and the load mask start enabled, and each setter can switch one
	 * off.
	 */
	private Boolean enableColumnMove = true;
	private Boolean stripeRows = true;
	private Boolean loadMask = true;
	private List<GridColumn> columns;
	
	private JsonStore store;
	private List<Button> tbar;
	private String entityID;
	private String entityName;
	
	public List<Button> getTbar() {
		return tbar;
	}
	public void setTbar(List<Button> tbar) {
		this.tbar = tbar;
	}
	public List<GridColumn> getColumns() {
		return columns;
	}
	public void setColumns(List<GridColumn> columns) {
		this.columns = columns;
	}
	
	/**
	 * The xtype field is inherited from Panel; setting it to "grid" here makes every instance
	 * serialize as a grid.
	 */
	public GridPanel(){
		this.xtype = "grid";
	}
	public Boolean getEnableColumnMove() {
		return enableColumnMove;
	}
	public void setEnableColumnMove(Boolean enableColumnMove) {
		this.enableColumnMove = enableColumnMove;
	}
	public Boolean getLoadMask() {
		return loadMask;
	}
	public void setLoadMask(Boolean loadMask) {
		this.loadMask = loadMask;
	}
	public Boolean getStripeRows() {
		return stripeRows;
	}
	public void setStripeRows(Boolean stripeRows) {
		this.stripeRows = stripeRows;
	}
	public JsonStore getStore() {
		return store;
	}
	public void setStore(JsonStore store) {
		this.store = store;
	}
	/**
	 * Entity id and name have setters only and reach the output through Gson's field
	 * serialization.
	 */
	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
}
