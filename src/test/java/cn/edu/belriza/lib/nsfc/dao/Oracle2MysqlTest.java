/*
 * Runs Oracle2Mysql for journals and conferences and inspects the MySQL tables it fills, one value
 * at a time through queryOne. It checks the total rows, the rows flagged by is_hasing_null, and
 * the _sip table left after repeats and flagged rows are dropped. The last test shows that an
 * unknown argument leaves existing rows in place.
 */
package cn.edu.belriza.lib.nsfc.dao;

import static cn.edu.belriza.lib.nsfc.TestSupport.captureOut;
import static cn.edu.belriza.lib.nsfc.TestSupport.queryOne;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Oracle2MysqlTest {

	@Test
	void journalCopyFlagsAndDropsRepeats() throws Exception {
		Oracle2Mysql.main(new String[] {"J"});
		// One row per article-project pair; the article without an organization is left out.
		assertEquals("10", queryOne("select count(*) from nsfc_journal"));
		// group_concat with order by yields a fixed comma-joined id list, so a single string
		// comparison checks the whole set.
		assertEquals("1000014200002,1000014200003", queryOne(
				"select group_concat(jour_PUB_ID order by jour_PUB_ID) from nsfc_journal where is_hasing_null=1"));
		// One _sip row per distinct title: the second project of 1000014006323 and the repeated
		// Chinese title of 1000014200001 are dropped, as are the two flagged rows.
		assertEquals("1000014006289,1000014006323,1000014140261,1000014200004,1000014200005,1000014200007", queryOne(
				"select group_concat(jour_PUB_ID order by jour_PUB_ID) from nsfc_journal_sip"));
		// <=> is MySQL's null-safe equality, so two null titles count as equal. Zero mismatches
		// means every joined _sip row carries its source row's values.
		assertEquals("0", queryOne("select count(*) from nsfc_journal_sip s join nsfc_journal j "
				+ "on j.pub_journal_id = s.from_pub_journal_id where not (j.jour_PUB_ID <=> s.jour_PUB_ID "
				+ "and j.jour_TITLE_ZH <=> s.jour_TITLE_ZH and j.jour_TITLE_EN <=> s.jour_TITLE_EN and j.pro_PNO <=> s.pro_PNO)"));
		// Six joined rows for the six _sip rows listed above.
		assertEquals("6", queryOne("select count(*) from nsfc_journal_sip s join nsfc_journal j "
				+ "on j.pub_journal_id = s.from_pub_journal_id"));
	}

	@Test
	void conferenceCopyFlagsAndDropsRepeats() throws Exception {
		// The lower-case "c" is accepted here as well.
		Oracle2Mysql.main(new String[] {"c"});
		assertEquals("7", queryOne("select count(*) from nsfc_conference"));
		assertEquals("2000014000004,2000014000005", queryOne(
				"select group_concat(conf_PUB_ID order by conf_PUB_ID) from nsfc_conference where is_hasing_null=1"));
		assertEquals("2000014000001,2000014000002,2000014000007", queryOne(
				"select group_concat(conf_PUB_ID order by conf_PUB_ID) from nsfc_conference_sip"));
		// Unlike the journal test, the join condition itself compares id and project number, so a
		// count of 3 means all three rows match.
		assertEquals("3", queryOne("select count(*) from nsfc_conference_sip s join nsfc_conference c "
				+ "on c.pub_conf_id = s.from_pub_conf_id and c.conf_PUB_ID = s.conf_PUB_ID and c.pro_PNO = s.pro_PNO"));
	}

	@Test
	void argumentChecks() throws Exception {
		assertTrue(captureOut(() -> Oracle2Mysql.main(new String[0])).contains("input args is null"));
		// The J run first gives the table the rows that the marker row is inserted alongside.
		Oracle2Mysql.main(new String[] {"J"});
		JDBCthin jdbc = new JDBCthin("mysql", "nsfc");
		jdbc.executeUpdate("insert into nsfc_journal (jour_PUB_ID) values ('marker')");
		jdbc.close();
		String out = captureOut(() -> Oracle2Mysql.main(new String[] {"X"}));
		assertTrue(out.contains("input args is error"));
		// The marker row is still there, so the X run did not rewrite nsfc_journal.
		assertEquals("1", queryOne("select count(*) from nsfc_journal where jour_PUB_ID='marker'"));
	}
}
