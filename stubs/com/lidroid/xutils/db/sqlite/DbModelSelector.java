// Stand-in for xUtils 2's DbModelSelector: a Selector that reads only some columns, for
// DbUtils.findDbModelFirst.
package com.lidroid.xutils.db.sqlite;

public class DbModelSelector {

	private final Selector selector;
	private final String[] columnExpressions;

	DbModelSelector(Selector selector, String[] columnExpressions) {
		this.selector = selector;
		this.columnExpressions = columnExpressions;
	}

	/** For DbUtils: the table and condition. */
	public Selector getSelector() {
		return selector;
	}

	/** For DbUtils: the columns to read. */
	public String[] getColumnExpressions() {
		return columnExpressions;
	}
}
