/*
 * Runs Journal2CSV with the argument "run" and reads back the tab-separated file it leaves at a
 * fixed path. It checks the line count, the header start, the tab count on each line and the shape
 * of two rows. It also checks the printed article count and the table dumps for three article ids.
 */
package cn.edu.belriza.lib.nsfc.ToExcel;

import static cn.edu.belriza.lib.nsfc.TestSupport.captureOut;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class Journal2CSVTest {

	@Test
	void writesJoinedArticlesAndDumps() throws Exception {
		String out = captureOut(() -> Journal2CSV.main(new String[] {"run"}));
		Path csv = Paths.get("/home/oracle/RESULT/nsfc_const_discipline.csv");
		String text = new String(Files.readAllBytes(csv), Charset.defaultCharset());
		// The file shares /home/oracle/RESULT with the workbooks CreateSipByExcel2 reads.
		Files.delete(csv);
		// With limit -1, split keeps trailing empty strings, so text ending in CRLF yields an
		// empty last element, and checking it proves the final line is terminated.
		String[] lines = text.split("\r\n", -1);
		assertEquals("", lines[lines.length - 1]);
		// Header plus the eight joined 2015 published article-project pairs.
		assertEquals(10, lines.length);
		assertTrue(lines[0].startsWith("文章类型\t 文章ID\t"));
		for (int i = 0; i < lines.length - 1; i++) {
			assertTrue(lines[i].endsWith("\t"));
			// Tabs are counted as parts minus one: "a\tb\t" splits into three parts, so two tabs.
			// Every line, header included, must therefore end each of its 25 fields with a tab.
			assertEquals(25, lines[i].split("\t", -1).length - 1, lines[i]);
		}
		assertTrue(text.contains("\t1000014200007\t呼吸的临床示例\tClinical sample of breathing\t81474004\t"));
		// 1000014140261 has no English title and no DOI: empty fields, not "null".
		assertTrue(text.contains("\t1000014140261\t示例网络的安全分析\t\t61373003\t"));
		assertFalse(text.contains("null"));
		assertTrue(out.contains("2015年符合要求的文献数量：8"));
		for (String id : new String[] {"1000014006323", "1000014006289", "1000014140261"}) {
			assertTrue(out.contains("EXPORT_ISIS_PUB4_JNL_FULL：PUB_ID--" + id), id);
		}
		// Three occurrences split the output into four parts, so this expects exactly one
		// JNL_REMARK dump line per id checked above.
		assertEquals(3, out.split("EXPORT_ISIS_PUB4_JNL_FULL：JNL_REMARK--", -1).length - 1);
	}
}
