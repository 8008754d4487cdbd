// Stand-in for xUtils 2's DbUtils: keeps beans in the SQLite database "xUtils.db" of the app
// (android.database.sqlite). A bean class is one table: its @Table name, else its class name with
// '.' as '_'. Its field id (or _id) is the INTEGER PRIMARY KEY AUTOINCREMENT, left to SQLite on
// insert; every other non-static field of type String, int, Integer, long, Long, boolean or double
// is a column named by its @Column, else by the field. save/saveAll create the table when it is
// missing; findAll gives null only when the table does not exist. Rows are read back through the
// class's no-arg constructor. Values always go to SQLite as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DbUtils {

	private static final String DB_NAME = "xUtils.db";

	/** One instance per application, so a new Application (e.g. the next Robolectric test) opens anew. */
	private static final Map<Context, DbUtils> INSTANCES = new WeakHashMap<Context, DbUtils>();

	private final SQLiteDatabase database;
	private boolean allowTransaction;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	public static synchronized DbUtils create(Context context) {
		Context app = context.getApplicationContext();
		if (app == null) {
			app = context;
		}
		DbUtils dbUtils = INSTANCES.get(app);
		if (dbUtils == null || !dbUtils.database.isOpen()) {
			dbUtils = new DbUtils(app.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
			INSTANCES.put(app, dbUtils);
		}
		return dbUtils;
	}

	/** When true, save and saveAll each write in one transaction. */
	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		TableInfo table = TableInfo.of(selector.getEntityType());
		try {
			if (!tableExists(table)) {
				return null;
			}
			String sql = "SELECT * FROM " + table.quotedName
					+ (selector.getWhere() == null ? "" : " WHERE " + selector.getWhere());
			Cursor cursor = database.rawQuery(sql, selector.getWhereArgs());
			try {
				List<T> list = new ArrayList<T>();
				while (cursor.moveToNext()) {
					list.add((T) table.read(cursor));
				}
				return list;
			} finally {
				cursor.close();
			}
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	public DbModel findDbModelFirst(DbModelSelector selector) throws DbException {
		Selector from = selector.getSelector();
		TableInfo table = TableInfo.of(from.getEntityType());
		try {
			if (!tableExists(table)) {
				return null;
			}
			String[] columns = selector.getColumnExpressions();
			StringBuilder sql = new StringBuilder("SELECT ");
			if (columns == null || columns.length == 0) {
				sql.append('*');
			} else {
				for (int i = 0; i < columns.length; i++) {
					sql.append(i == 0 ? "" : ",").append(columns[i]);
				}
			}
			sql.append(" FROM ").append(table.quotedName);
			if (from.getWhere() != null) {
				sql.append(" WHERE ").append(from.getWhere());
			}
			sql.append(" LIMIT 1");
			Cursor cursor = database.rawQuery(sql.toString(), from.getWhereArgs());
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				Map<String, String> values = new HashMap<String, String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					values.put(cursor.getColumnName(i), cursor.getString(i));
				}
				return new DbModel(values);
			} finally {
				cursor.close();
			}
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	public void save(Object entity) throws DbException {
		List<Object> entities = new ArrayList<Object>();
		entities.add(entity);
		saveAll(entities);
	}

	public void saveAll(List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		TableInfo table = TableInfo.of(entities.get(0).getClass());
		try {
			database.execSQL(table.createSql());
			if (allowTransaction) {
				database.beginTransaction();
			}
			try {
				for (Object entity : entities) {
					database.insertOrThrow(table.name, null, table.values(entity));
				}
				if (allowTransaction) {
					database.setTransactionSuccessful();
				}
			} finally {
				if (allowTransaction) {
					database.endTransaction();
				}
			}
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	public void dropTable(Class<?> entityType) throws DbException {
		try {
			database.execSQL("DROP TABLE IF EXISTS " + TableInfo.of(entityType).quotedName);
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	private boolean tableExists(TableInfo table) {
		Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
				new String[] { table.name });
		try {
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}

	/** How one bean class maps to its table. */
	private static final class TableInfo {

		private static final Map<Class<?>, TableInfo> CACHE = new HashMap<Class<?>, TableInfo>();

		final Class<?> type;
		final String name;
		final String quotedName;
		Field idField;
		String idColumn;
		final List<Field> fields = new ArrayList<Field>();
		final List<String> columns = new ArrayList<String>();

		private TableInfo(Class<?> type) {
			this.type = type;
			Table table = type.getAnnotation(Table.class);
			name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
			quotedName = '"' + name + '"';
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || !isColumnType(field.getType())) {
					continue;
				}
				field.setAccessible(true);
				Column column = field.getAnnotation(Column.class);
				String columnName = column != null && column.column().length() > 0 ? column.column() : field.getName();
				// Here only a field named id or _id becomes the key, while xUtils also takes a
				// field marked with its @Id annotation.
				if (idField == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
					idField = field;
					idColumn = columnName;
				} else {
					fields.add(field);
					columns.add(columnName);
				}
			}
		}

		static synchronized TableInfo of(Class<?> type) {
			TableInfo info = CACHE.get(type);
			if (info == null) {
				info = new TableInfo(type);
				CACHE.put(type, info);
			}
			return info;
		}

		/**
		 * Only these field types become columns in this stub, so fields of other types are left
		 * out of the table. xUtils also maps types such as float, short, byte[] and Date.
		 */
		private static boolean isColumnType(Class<?> c) {
			return c == String.class || c == int.class || c == Integer.class || c == long.class || c == Long.class
					|| c == boolean.class || c == double.class;
		}

		private static String sqlType(Class<?> c) {
			if (c == String.class) {
				return "TEXT";
			}
			return c == double.class ? "REAL" : "INTEGER";
		}

		String createSql() {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName).append(" (");
			String separator = "";
			if (idField != null) {
				sql.append('"').append(idColumn).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
				separator = ", ";
			}
			for (int i = 0; i < fields.size(); i++) {
				sql.append(separator).append('"').append(columns.get(i)).append("\" ")
						.append(sqlType(fields.get(i).getType()));
				separator = ", ";
			}
			return sql.append(')').toString();
		}

		ContentValues values(Object entity) throws DbException {
			ContentValues values = new ContentValues();
			try {
				for (int i = 0; i < fields.size(); i++) {
					Object value = fields.get(i).get(entity);
					String column = columns.get(i);
					if (value == null) {
						values.putNull(column);
					} else if (value instanceof String) {
						values.put(column, (String) value);
					} else if (value instanceof Integer) {
						values.put(column, (Integer) value);
					} else if (value instanceof Long) {
						values.put(column, (Long) value);
					} else if (value instanceof Boolean) {
						values.put(column, ((Boolean) value) ? 1 : 0);
					} else {
						values.put(column, (Double) value);
					}
				}
			} catch (IllegalAccessException e) {
				throw new DbException(e);
			}
			return values;
		}

		Object read(Cursor cursor) throws DbException {
			try {
				Constructor<?> constructor = type.getDeclaredConstructor();
				constructor.setAccessible(true);
				Object entity = constructor.newInstance();
				if (idField != null) {
					set(entity, idField, cursor, cursor.getColumnIndex(idColumn));
				}
				for (int i = 0; i < fields.size(); i++) {
					set(entity, fields.get(i), cursor, cursor.getColumnIndex(columns.get(i)));
				}
				return entity;
			} catch (ReflectiveOperationException e) {
				throw new DbException(e);
			}
		}

		private static void set(Object entity, Field field, Cursor cursor, int index) throws IllegalAccessException {
			if (index < 0) {
				return;
			}
			Class<?> c = field.getType();
			boolean isNull = cursor.isNull(index);
			if (c == String.class) {
				field.set(entity, cursor.getString(index));
			} else if (c == int.class) {
				field.setInt(entity, cursor.getInt(index));
			} else if (c == Integer.class) {
				field.set(entity, isNull ? null : Integer.valueOf(cursor.getInt(index)));
			} else if (c == long.class) {
				field.setLong(entity, cursor.getLong(index));
			} else if (c == Long.class) {
				field.set(entity, isNull ? null : Long.valueOf(cursor.getLong(index)));
			} else if (c == boolean.class) {
				field.setBoolean(entity, cursor.getInt(index) != 0);
			} else {
				field.setDouble(entity, cursor.getDouble(index));
			}
		}
	}
}
