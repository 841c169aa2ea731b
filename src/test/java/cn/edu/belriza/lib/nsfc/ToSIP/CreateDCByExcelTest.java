/*
 * Runs CreateDCByExcel in its own JVM with a temporary working folder. It then compares the Dublin
 * Core XML written for rows 1 and 2 with the same rows of the nsfc.xlsx test resource.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import static cn.edu.belriza.lib.nsfc.TestSupport.readSheet;
import static cn.edu.belriza.lib.nsfc.TestSupport.runMain;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateDCByExcelTest {

	@TempDir
	Path dir;

	@Test
	void writesDublinCoreForRowsOneAndTwo() throws Exception {
		// Output is read from src/RESULT of the working folder, as test1.xml and test2.xml.
		Files.createDirectory(dir.resolve("src"));
		runMain(CreateDCByExcel.class, dir.toFile());
		List<List<String>> rows = readSheet(new File(getClass().getResource("/nsfc.xlsx").toURI()));
		for (int row = 1; row <= 2; row++) {
			Document dc = new SAXReader().read(dir.resolve("src/RESULT/test" + row + ".xml").toFile());
			List<Element> values = dc.getRootElement().elements("dcvalue");
			// Each file must hold exactly two dcvalue elements: element type, taken from column 0,
			// and qualifier govdoc, taken from column 1.
			assertEquals(2, values.size());
			assertEquals("type", values.get(0).attributeValue("element"));
			assertEquals(rows.get(row).get(0), values.get(0).getText());
			assertEquals("govdoc", values.get(1).attributeValue("qualifier"));
			assertEquals(rows.get(row).get(1), values.get(1).getText());
		}
	}
}
