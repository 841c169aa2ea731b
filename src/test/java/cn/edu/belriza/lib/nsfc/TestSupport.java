package cn.edu.belriza.lib.nsfc;

import cn.edu.belriza.lib.nsfc.dao.JDBCthin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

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

	/** The first sheet of a workbook as rows of cell texts; row 0 is the header. */
	public static List<List<String>> readSheet(File xlsx) throws IOException {
		List<List<String>> rows = new ArrayList<>();
		try (XSSFWorkbook wb = new XSSFWorkbook(xlsx)) {
			Sheet sheet = wb.getSheetAt(0);
			for (Row row : sheet) {
				List<String> cells = new ArrayList<>();
				for (int i = 0; i < row.getLastCellNum(); i++) {
					Cell cell = row.getCell(i);
					cells.add(cell == null ? "" : cell.getStringCellValue());
				}
				rows.add(cells);
			}
			assertBoldHeader(wb, sheet);
		} catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
			throw new IOException(e);
		}
		return rows;
	}

	private static void assertBoldHeader(XSSFWorkbook wb, Sheet sheet) {
		for (Cell cell : sheet.getRow(0)) {
			if (!wb.getFontAt(cell.getCellStyle().getFontIndex()).getBold()) {
				throw new AssertionError("header cell not bold: " + cell.getStringCellValue());
			}
		}
	}

	/** Starts a program's main in its own JVM in the given working folder and returns its output. */
	public static String runMain(Class<?> program, File workingFolder, String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), program.getName()));
		command.addAll(List.of(args));
		Process process = new ProcessBuilder(command).directory(workingFolder).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return output;
	}
}
