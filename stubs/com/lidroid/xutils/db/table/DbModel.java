// Stand-in for xUtils 2's DbModel: one row read by DbUtils.findDbModelFirst, as column name to
// text value.
package com.lidroid.xutils.db.table;

import java.util.Map;

public class DbModel {

	private final Map<String, String> values;

	public DbModel(Map<String, String> values) {
		this.values = values;
	}

	public int getInt(String columnName) {
		return Integer.valueOf(values.get(columnName));
	}
}
