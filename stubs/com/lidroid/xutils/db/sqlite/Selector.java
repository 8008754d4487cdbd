// Stand-in for xUtils 2's Selector: a query on the table of one bean class for DbUtils, with at
// most one condition "column op ?" whose value is bound as a parameter; select(...) turns it into
// a DbModelSelector that reads only the given columns.
package com.lidroid.xutils.db.sqlite;

public class Selector {

	private final Class<?> entityType;
	private String where;
	private String[] whereArgs;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(String columnName, String op, Object value) {
		this.where = columnName + " " + op + " ?";
		this.whereArgs = new String[] { String.valueOf(value) };
		return this;
	}

	public DbModelSelector select(String... columnExpressions) {
		return new DbModelSelector(this, columnExpressions);
	}

	/** For DbUtils: the bean class queried. */
	public Class<?> getEntityType() {
		return entityType;
	}

	/** For DbUtils: the condition with "?" for its value, or null for all rows. */
	public String getWhere() {
		return where;
	}

	/** For DbUtils: the value of the condition, or null. */
	public String[] getWhereArgs() {
		return whereArgs;
	}
}
