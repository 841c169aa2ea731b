/*
 * Copies journal and conference data into MySQL once for the class. Journal2Excel then writes one
 * workbook per subject number under RESULT/JOURNAL or RESULT/CONFERENCE in a temporary folder.
 * readSubjects opens all eight workbooks of a kind and checks each data row against its file: the
 * code in column 4 must start with the file's number, and the last column must be that subject's
 * name. The tests then look up single articles by id to check titles, language codes and authors.
 * They also check the argument messages of main and the pinyin conversion in both exporter
 * classes.
 */
package cn.edu.belriza.lib.nsfc.ToExcel;

import static cn.edu.belriza.lib.nsfc.TestSupport.captureOut;
import static cn.edu.belriza.lib.nsfc.TestSupport.readSheet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.edu.belriza.lib.nsfc.dao.Oracle2Mysql;

import java.io.File;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Journal2ExcelTest {
	/**
	 * The two lists are parallel: number n pairs with the name at position n-1.
	 */
	static final String SUBJECT_NOS = "1, 2, 3, 4, 5, 6, 7, 8";
	/**
	 * One name has a space before its comma, so names must be trimmed, as readSubjects also does
	 * before comparing.
	 */
	static final String SUBJECT_NAMES = "数理科学, 化学科学, 生命科学 , 地球科学, 工程与材料科学, 信息科学, 管理科学, 医学科学";

	@TempDir
	Path out;

	@BeforeAll
	static void copyToMysql() {
		Oracle2Mysql.main(new String[] {"J"});
		Oracle2Mysql.main(new String[] {"C"});
	}

	/** Reads nsfc_1..8 of one kind and returns the data rows by article id, checking subjects. */
	private Map<String, List<String>> readSubjects(String kind, int columns) throws Exception {
		Map<String, List<String>> byId = new HashMap<>();
		String[] names = SUBJECT_NAMES.split(",");
		for (int n = 1; n <= 8; n++) {
			// File names use the kind's first letter in lower case. For example, JOURNAL with n =
			// 3 gives RESULT/JOURNAL/nsfc_3_j.xlsx.
			List<List<String>> rows = readSheet(out.resolve("RESULT/" + kind + "/nsfc_" + n + "_" + kind.toLowerCase().charAt(0) + ".xlsx").toFile());
			assertEquals(columns, rows.get(0).size());
			assertEquals("文章类型", rows.get(0).get(0));
			for (List<String> row : rows.subList(1, rows.size())) {
				// String.valueOf(n) works as a prefix test only because n stays a single digit, 1
				// to 8.
				assertTrue(row.get(4).startsWith(String.valueOf(n)), row.toString());
				assertEquals(names[n - 1].trim(), row.get(columns - 1));
				// Rows are keyed by id, so an id written to two files would count once in the size
				// checks.
				byId.put(row.get(1), row);
			}
		}
		return byId;
	}

	@Test
	void journalWorkbooksPerSubject() throws Exception {
		// No RESULT folder yet, as on a first run.
		new Journal2Excel().exportExcel_journal(out.toString(), SUBJECT_NOS, SUBJECT_NAMES);
		Map<String, List<String>> byId = readSubjects("JOURNAL", 25);
		assertEquals(6, byId.size());
		List<String> both = byId.get("1000014006323");
		assertEquals("Sample study of algebraic structures", both.get(2));
		assertEquals("代数结构的示例研究", both.get(3));
		// Column 2 takes the English title when there is one and the Chinese title otherwise, and
		// column 15 gives en or zh to match.
		assertEquals("en", both.get(15));
		List<String> chineseOnly = byId.get("1000014140261");
		assertEquals("示例网络的安全分析", chineseOnly.get(2));
		assertEquals("", chineseOnly.get(3));
		assertEquals("zh", chineseOnly.get(15));
		// Author names are joined with a full-width comma, and the trailing * marker is kept.
		assertEquals("Alice Smith，Bob Jones*", byId.get("1000014006289").get(14));
	}

	@Test
	void conferenceWorkbooksPerSubject() throws Exception {
		// Here RESULT already exists, the opposite case to the journal test.
		new File(out.toFile(), "RESULT").mkdir();
		new Journal2Excel().exportExcel_conference(out.toString(), SUBJECT_NOS, SUBJECT_NAMES);
		Map<String, List<String>> byId = readSubjects("CONFERENCE", 22);
		assertEquals(3, byId.size());
		List<String> chineseOnly = byId.get("2000014000002");
		assertEquals("示例传感器网络", chineseOnly.get(2));
		assertEquals("", chineseOnly.get(3));
		// Conference sheets have 22 columns and put the language code in column 12 instead of 15.
		assertEquals("zh", chineseOnly.get(12));
		assertEquals("Medical imaging sample", byId.get("2000014000007").get(2));
		assertEquals("en", byId.get("2000014000007").get(12));
	}

	@Test
	void argumentChecks() {
		assertTrue(captureOut(() -> Journal2Excel.main(new String[0])).contains("input args is null"));
		assertTrue(captureOut(() -> Journal2Excel.main(new String[] {"X"})).contains("input args is error"));
	}

	@Test
	void toPinyinInBothClasses() {
		// Characters below 128 pass through unchanged, and each Chinese character becomes its
		// syllable with no tone or separator.
		assertEquals("zhongguoabc", new Journal2Excel().ToPinyin("中国abc"));
		assertEquals("zhongguoabc", new Journal2Excel2().ToPinyin("中国abc"));
		// A character above 128 with no reading is kept as it is.
		assertEquals("zhongguo，abc", new Journal2Excel().ToPinyin("中国，abc"));
		assertEquals("zhongguo，abc", new Journal2Excel2().ToPinyin("中国，abc"));
	}
}
