// Stand-in for xUtils 2's DbException: the checked exception DbUtils throws when SQLite or the
// mapping of a bean class fails.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

	public DbException(Throwable cause) {
		super(cause);
	}
}
