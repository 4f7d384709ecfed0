package org.braronex.db.utils;

public class Table {

	/**
	 * The key under which a query on information_schema.columns returns each column's name.
	 */
	public static final String COLUMN_NAME = "column_name";
}
