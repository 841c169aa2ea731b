/*
 * Runs Journal2CSV_test and counts marker strings in its captured output. The counts check the
 * printed year total, the 21 listed fields and how many rows each of four tables dumps.
 */
package cn.edu.belriza.lib.nsfc.ToExcel;

import static cn.edu.belriza.lib.nsfc.TestSupport.captureOut;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Journal2CSV_testTest {

	/**
	 * Counts occurrences as pieces minus one, with -1 keeping a trailing empty piece. For example,
	 * "xAyA" split on "A" gives three pieces, so two hits. part is used as a regular expression.
	 */
	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	@Test
	void printsCountFirstRowAndTableDumps() {
		String out = captureOut(() -> Journal2CSV_test.main(new String[0]));
		assertTrue(out.contains("2015年的文献数量：9"));
		assertEquals(21, count(out, "需要的字段："));
		assertTrue(out.contains("需要的字段：IS_FULL_TEXT--"));
		// Each dump reaches the last column of every row it prints.
		assertEquals(4, count(out, "CONST_DISCIPLINE：DIS_LEVEL--"));
		assertEquals(5, count(out, "EXPORT_ISIS_PROJECT：PRJ_REMARK--"));
		assertEquals(3, count(out, "ORGANIZATION：ORG_REMARK--"));
		assertEquals(9, count(out, "EXPORT_ISIS_PUB4_JNL_FULL：JNL_REMARK--"));
	}
}
