package cn.edu.belriza.lib.nsfc;

import cn.edu.belriza.lib.nsfc.dao.JDBCthin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Helpers shared by the tests: console capture and one-value queries on the nsfc database. */
public final class TestSupport {
	private TestSupport() {
	}

	/** Runs the action and returns what it printed to System.out. */
	public static String captureOut(Runnable action) {
		PrintStream old = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			System.setOut(old);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	/** The first column of the first row of a query on the nsfc database. */
	public static String queryOne(String sql) throws SQLException {
		JDBCthin jdbc = new JDBCthin("mysql", "nsfc");
		try {
			ResultSet rs = jdbc.executeQuery(sql);
			return rs.next() ? rs.getString(1) : null;
		} finally {
			jdbc.close();
		}
	}
}
