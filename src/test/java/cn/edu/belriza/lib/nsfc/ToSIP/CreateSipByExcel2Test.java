/*
 * Checks CreateSipByExcel2, which turns each workbook in a RESULT folder into item folders, with
 * full text taken from stubs/fulltext. The first test builds its input with Journal2Excel2 and
 * opens the two zips made for the A workbook. The second writes a sparse workbook by hand with
 * Apache POI and checks the item folders made for it. Batch folders are named by first and last
 * row, for example 1_2 or 1_3.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.edu.belriza.lib.nsfc.ToExcel.Journal2Excel2;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateSipByExcel2Test {

	@TempDir
	Path dir;

	@Test
	void zipsOneItemPerRow() throws Exception {
		new Journal2Excel2().exportExcel(dir.toString(), "A", "2015");
		Path result = dir.resolve("RESULT");
		// Both data rows of the A workbook land in the single batch 1_2.
		new CreateSipByExcel2().createSipByExcel(result.toString(), "stubs/fulltext", 1000);
		Map<String, String> byId = new TreeMap<>();
		Map<String, String> contents = new TreeMap<>();
		for (int row = 1; row <= 2; row++) {
			try (ZipFile zip = new ZipFile(result.resolve("nsfc_2015_A_sip/1_2/" + row + ".zip").toFile())) {
				ZipEntry dc = zip.getEntry("item_" + row + "/dublin_core.xml");
				String xml = new String(zip.getInputStream(dc).readAllBytes(), StandardCharsets.UTF_8);
				StringBuilder names = new StringBuilder();
				zip.stream().map(ZipEntry::getName).sorted().forEach(n -> names.append(n).append(' '));
				// Zip numbers need not follow id order, so each zip is keyed by whether its XML
				// holds the one id under test.
				String id = xml.contains("1000014006323") ? "1000014006323" : "other";
				byId.put(id, names.toString());
				contents.put(id, new String(zip.getInputStream(zip.getEntry("item_" + row + "/contents")).readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		assertEquals(2, byId.size());
		// The second sample row of A has no full text.
		assertTrue(contents.get("1000014006323").contains("1000014006323.txt\tbundle:ORIGINAL\r\n"));
		assertTrue(contents.get("1000014006323").contains("1000014006323_supplement.txt\tbundle:ORIGINAL\r\n"));
		// An item without full text still gets a contents file, just an empty one.
		assertEquals("", contents.get("other"));
		// The backreference \\1 makes every entry share the first entry's item_ folder, whatever
		// row number the zip got. Names are sorted and joined with spaces, so the folder entry
		// comes first.
		assertTrue(byId.get("1000014006323").matches(
				"item_(\\d)/ item_\\1/1000014006323.txt item_\\1/1000014006323_supplement.txt item_\\1/contents item_\\1/dublin_core.xml "),
				byId.get("1000014006323"));
	}

	@Test
	void handEditedWorkbook() throws Exception {
		Path result = Files.createDirectory(dir.resolve("RESULT"));
		// Row 1 has its ID typed as a number, row 2 was removed, row 3 has no ID cell.
		try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(result.resolve("edited.xlsx"))) {
			XSSFSheet sheet = wb.createSheet();
			sheet.createRow(0).createCell(0).setCellValue("文章类型");
			// A numeric cell value of 1000014140261.0 must still yield the id 1000014140261,
			// without decimal or exponent, for its full text to be found.
			sheet.createRow(1).createCell(1).setCellValue(1000014140261.0);
			sheet.createRow(3).createCell(2).setCellValue("Edited title");
			wb.write(out);
		}
		new CreateSipByExcel2().createSipByExcel(result.toString(), "stubs/fulltext", 1000);
		// The batch is named 1_3 because the last row is 3, even though row 2 is missing.
		Path batch = result.resolve("edited/1_3");
		assertEquals("1000014140261.txt\tbundle:ORIGINAL\r\n", Files.readString(batch.resolve("1/contents")));
		assertTrue(Files.exists(batch.resolve("1/1000014140261.txt")));
		assertFalse(Files.exists(batch.resolve("2")));
		// The row with no id cell gets only its DC file and an empty contents file.
		String[] third = batch.resolve("3").toFile().list();
		Arrays.sort(third);
		assertEquals("[contents, dublin_core.xml]", Arrays.toString(third));
		assertEquals("", Files.readString(batch.resolve("3/contents")));
	}
}
