package cn.edu.belriza.lib.nsfc.ToSIP;

import static cn.edu.belriza.lib.nsfc.TestSupport.captureOut;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.edu.belriza.lib.nsfc.ToExcel.Journal2Excel;
import cn.edu.belriza.lib.nsfc.dao.Oracle2Mysql;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.jupiter.api.Test;

/** Runs the chain as its users do: Oracle2Mysql, Journal2Excel, then CreateSipByExcel. */
class CreateSipByExcelTest {

	/** ExcelOutputDirectoryPath/RESULT/<kind> of the settings the programs read. */
	private static Path resultOf(String kind) throws Exception {
		// Reads the same settings file as the programs, so the test finds their output wherever
		// the configuration puts it. A missing file throws and fails the test.
		Properties settings = new Properties();
		try (FileInputStream in = new FileInputStream("/usr/prop.properties")) {
			settings.load(in);
		}
		return Paths.get(settings.getProperty("ExcelOutputDirectoryPath"), "RESULT", kind);
	}

	/** Item folders under RESULT/<kind>, by the govdoc id of their dublin_core.xml. */
	private static Map<String, Path> itemsOf(String type, String kind) throws Exception {
		// Each step reads the previous one's output, first the MySQL tables and then the
		// workbooks, so all three use the same type letter.
		Oracle2Mysql.main(new String[] {type});
		Journal2Excel.main(new String[] {type});
		CreateSipByExcel.main(new String[] {type});
		Map<String, Path> items = new HashMap<>();
		try (Stream<Path> files = Files.walk(resultOf(kind))) {
			// Casting the method reference to Iterable lets an ordinary for loop walk the stream,
			// so checked exceptions from values can propagate, which a forEach lambda would not
			// allow.
			for (Path dc : (Iterable<Path>) files.filter(p -> p.endsWith("dublin_core.xml"))::iterator) {
				// <workbook>/<first>_<last>/<row>/dublin_core.xml
				assertTrue(dc.getParent().getParent().getFileName().toString().matches("1_\\d+"), dc.toString());
				// Items are keyed by the first govdoc identifier, so two items sharing an id would
				// leave only the later folder in the map.
				items.put(values(dc, "identifier", "govdoc").get(0), dc.getParent());
			}
		}
		return items;
	}

	private static List<String> values(Path dc, String element, String qualifier) throws Exception {
		List<String> found = new ArrayList<>();
		for (Element value : new SAXReader().read(dc.toFile()).getRootElement().elements("dcvalue")) {
			// Both element and qualifier must match exactly. Matches are returned in document
			// order.
			if (value.attributeValue("element").equals(element) && value.attributeValue("qualifier").equals(qualifier)) {
				found.add(value.getText());
			}
		}
		return found;
	}

	@Test
	void journalItems() throws Exception {
		Map<String, Path> items = itemsOf("J", "JOURNAL");
		assertEquals(6, items.size());
		Path item = items.get("1000014006323");
		Path dc = item.resolve("dublin_core.xml");
		// Each author becomes its own contributor.author value, in the order given in the sheet.
		assertEquals(List.of("张三", "李四", "王五"), values(dc, "contributor", "author"));
		assertEquals(List.of("10.1000/sample.2015.001"), values(dc, "identifier", "doi"));
		// The citation is built as the authors joined by semicolons, a period, the title with [J],
		// then the journal, volume(issue):pages.
		assertEquals(List.of("张三;李四;王五. Sample study of algebraic structures[J]. 示例数学学报,12(3):45-67."),
				values(dc, "identifier", "citation"));
		String contents = Files.readString(item.resolve("contents"));
		assertTrue(contents.contains("1000014006323.txt\tbundle:ORIGINAL"));
		assertTrue(contents.contains("1000014006323_supplement.txt\tbundle:ORIGINAL"));
		// The supplement file is copied byte for byte from the full-text folder.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/fulltext/1000014006323_supplement.txt")),
				Files.readAllBytes(item.resolve("1000014006323_supplement.txt")));
		assertEquals(List.of("Alice Smith", "Bob Jones"), values(items.get("1000014006289").resolve("dublin_core.xml"), "contributor", "author"));
		// In this chain an item with no full text gets no contents file at all, while
		// CreateSipByExcel2 writes an empty one.
		assertFalse(Files.exists(items.get("1000014006289").resolve("contents")));
		assertEquals(List.of("赵六", "钱七"), values(items.get("1000014140261").resolve("dublin_core.xml"), "contributor", "author"));
	}

	@Test
	void conferenceItems() throws Exception {
		Map<String, Path> items = itemsOf("C", "CONFERENCE");
		assertEquals(3, items.size());
		Path dc = items.get("2000014000001").resolve("dublin_core.xml");
		assertEquals(List.of("张三", "李四"), values(dc, "contributor", "author"));
		assertEquals(List.of("10.1000/conf.2015.001"), values(dc, "identifier", "doi"));
		// Conference items carry no citation identifier but do carry a citation.spage value.
		assertEquals(List.of(), values(dc, "identifier", "citation"));
		assertEquals(List.of("11"), values(dc, "citation", "spage"));
		assertTrue(Files.readString(items.get("2000014000001").resolve("contents")).contains("2000014000001.txt\tbundle:ORIGINAL"));
		assertEquals(List.of("Li Ming", "Wang Fang"), values(items.get("2000014000007").resolve("dublin_core.xml"), "contributor", "author"));
	}

	@Test
	void handEditedWorkbook() throws Exception {
		Oracle2Mysql.main(new String[] {"J"});
		Journal2Excel.main(new String[] {"J"});
		// Row 1 has no ID cell and its volume typed as a number, row 2 was removed, row 3 is whole.
		try (XSSFWorkbook wb = new XSSFWorkbook();
				OutputStream out = Files.newOutputStream(resultOf("JOURNAL").resolve("edited.xlsx"))) {
			XSSFSheet sheet = wb.createSheet();
			sheet.createRow(0).createCell(0).setCellValue("文章类型");
			XSSFRow first = sheet.createRow(1);
			first.createCell(2).setCellValue("Edited title");
			first.createCell(9).setCellValue(12);
			first.createCell(14).setCellValue("A；B");
			XSSFRow third = sheet.createRow(3);
			third.createCell(1).setCellValue("1000014140261");
			third.createCell(14).setCellValue("C");
			wb.write(out);
		}
		CreateSipByExcel.main(new String[] {"J"});
		Path batch = resultOf("JOURNAL").resolve("edited/1_3");
		// Traced: the authors A；B become A;B, and the missing journal, issue and pages leave only
		// their separators. The numeric volume 12 prints without a decimal.
		assertEquals(List.of("A;B. Edited title[J]. ,12():-."), values(batch.resolve("1/dublin_core.xml"), "identifier", "citation"));
		assertFalse(Files.exists(batch.resolve("1/contents")));
		assertFalse(Files.exists(batch.resolve("2")));
		// In this chain each contents line has a space before its CRLF.
		assertEquals("1000014140261.txt\tbundle:ORIGINAL \r\n", Files.readString(batch.resolve("3/contents")));
	}

	@Test
	void argumentChecks() {
		// With no argument or an unknown letter, main prints a message instead of throwing.
		assertTrue(captureOut(() -> CreateSipByExcel.main(new String[0])).contains("input args is null"));
		assertTrue(captureOut(() -> CreateSipByExcel.main(new String[] {"X"})).contains("input args is error"));
	}
}
