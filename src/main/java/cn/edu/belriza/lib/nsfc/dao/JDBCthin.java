/*
 * Opens one JDBC connection per instance and runs SQL text on it. The connection goes either to
 * Oracle, using the URL and login held in the static fields, or to a MySQL database on port 3306
 * of the configured host. The static fields are filled once, when the class is initialized, and
 * the constructor reads them only at construction time, so later changes affect only later
 * instances. Failures are printed rather than thrown, and they show up as a null connection, a
 * null result set or -1.
 */
package cn.edu.belriza.lib.nsfc.dao;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * One database connection, to the Oracle export schema ("oracle") or to a MySQL database
 * ("mysql"). The settings start from the bundled /prop.properties; readProperties in the callers
 * may overwrite them before a connection is made.
 */
public class JDBCthin {
	public static String oracle_dbUrl;
	public static String oracle_theUser;
	public static String oracle_thePw;
	public static String mysql_ip;
	public static String mysql_theUser;
	public static String mysql_thePw;

	static {
		Properties prop = new Properties();
		try (InputStream in = JDBCthin.class.getResourceAsStream("/prop.properties")) {
			prop.load(in);
			oracle_dbUrl = StringUtils.trim(prop.getProperty("oracle_dbUrl"));
			oracle_theUser = StringUtils.trim(prop.getProperty("oracle_theUser"));
			oracle_thePw = StringUtils.trim(prop.getProperty("oracle_thePw"));
			// Only the MySQL host has a default. The other keys stay null when absent, and
			// StringUtils.trim passes null through unchanged.
			mysql_ip = StringUtils.trim(prop.getProperty("mysql_ip", "localhost"));
			mysql_theUser = StringUtils.trim(prop.getProperty("mysql_theUser"));
			mysql_thePw = StringUtils.trim(prop.getProperty("mysql_thePw"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Connection conn;

	public JDBCthin(String type, String dbName) {
		try {
			// The type is compared ignoring case, so "MySQL" also selects MySQL. Any other value
			// opens nothing and leaves conn null, as a failed getConnection does.
			if (type.equalsIgnoreCase("oracle")) {
				conn = DriverManager.getConnection(oracle_dbUrl, oracle_theUser, oracle_thePw);
			} else if (type.equalsIgnoreCase("mysql")) {
				// dbName goes into the URL as given. For example, host localhost and dbName nsfc
				// give a URL ending in :3306/nsfc, followed by the two encoding parameters that
				// ask the driver for UTF-8.
				String url = "jdbc:mysql://" + mysql_ip + ":3306/" + dbName + "?useUnicode=true&characterEncoding=UTF-8";
				conn = DriverManager.getConnection(url, mysql_theUser, mysql_thePw);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public Connection getConn() {
		return conn;
	}

	/**
	 * The statement is left open because closing it would also close the returned ResultSet.
	 * Closing the connection releases both. Returns null after an SQLException.
	 */
	public ResultSet executeQuery(String strSql) {
		try {
			return conn.createStatement().executeQuery(strSql);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	// Returns the update count, or -1 when the statement fails.
	public int executeUpdate(String strSql) {
		// Here try-with-resources can close the statement at once, because the returned count does
		// not depend on it.
		try (Statement stmt = conn.createStatement()) {
			return stmt.executeUpdate(strSql);
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * The null check lets close() be called after a failed or unmatched constructor. An error
	 * while closing is only printed.
	 */
	public void close() {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
