/*
 * Calls Journal2Excel2 directly. exportExcel writes one workbook per discipline letter under
 * RESULT in a temporary folder, and readSheet reads each one back, also requiring bold header
 * cells. The second test asks for articles outside the given letters and maps their ids to
 * subjects.
 */
package cn.edu.belriza.lib.nsfc.ToExcel;

import static cn.edu.belriza.lib.nsfc.TestSupport.readSheet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.edu.belriza.lib.nsfc.entity.JournalArticleNode;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Journal2Excel2Test {

	@TempDir
	Path out;

	@Test
	void oneWorkbookPerDisciplineLetter() throws Exception {
		// The letters come with spaces after the commas, yet the file names read below carry none.
		// Z has no matching articles but still gets a header-only workbook.
		new Journal2Excel2().exportExcel(out.toString(), "A, B, F, H, Z", "2015");
		List<List<String>> a = readSheet(out.resolve("RESULT/nsfc_2015_A.xlsx").toFile());
		assertEquals(25, a.get(0).size());
		// A TreeMap sorts the ids, so the key list prints in string order whatever the row order
		// in the sheet.
		Map<String, List<String>> byId = new TreeMap<>();
		for (List<String> row : a.subList(1, a.size())) {
			byId.put(row.get(1), row);
		}
		// The 2014 article, the unpublished one and the one without organization never appear.
		assertEquals("[1000014006323, 1000014200002]", byId.keySet().toString());
		List<String> row = byId.get("1000014006323");
		assertEquals("代数结构的示例研究", row.get(2));
		assertEquals("Sample study of algebraic structures", row.get(3));
		// Indexes 23 and 24 are the last two of the 25 columns counted from 0.
		assertEquals("示例大学", row.get(23));
		assertEquals("代数学", row.get(24));
		List<List<String>> f = readSheet(out.resolve("RESULT/nsfc_2015_F.xlsx").toFile());
		// An article with only an English title has it in column 2 and an empty column 3, so
		// column 2 holds whichever title exists.
		List<String> englishOnly = f.stream().filter(r -> r.get(1).equals("1000014006289")).findFirst().orElseThrow();
		assertEquals("Fast indexing of sample graphs", englishOnly.get(2));
		assertEquals("", englishOnly.get(3));
		// Three rows means the header plus two articles.
		assertEquals(3, f.size());
		assertEquals(3, readSheet(out.resolve("RESULT/nsfc_2015_B.xlsx").toFile()).size());
		assertEquals(3, readSheet(out.resolve("RESULT/nsfc_2015_H.xlsx").toFile()).size());
		assertEquals(1, readSheet(out.resolve("RESULT/nsfc_2015_Z.xlsx").toFile()).size());
	}

	@Test
	void otherSubjectsExcludePrefixesAndKeepNull() {
		Map<String, String> subjects = new TreeMap<>();
		// Returns articles whose subject starts with none of the listed letters, including
		// articles with no subject at all.
		for (JournalArticleNode node : new Journal2Excel2().getJournalArticleListByYearandByOtherSubject("2015", "A, B")) {
			subjects.put(node.getStrDocumentID(), node.getStrSubject());
		}
		assertEquals("[1000014006289, 1000014140261, 1000014200001, 1000014200007]", subjects.keySet().toString());
		assertEquals("F 信息科学部", subjects.get("1000014006289"));
		// A missing subject stays null rather than becoming an empty string.
		assertNull(subjects.get("1000014200007"));
	}
}
