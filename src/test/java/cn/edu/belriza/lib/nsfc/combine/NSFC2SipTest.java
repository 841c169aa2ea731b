/*
 * Checks that CopyData_JournalExcel loads the bundled settings into JDBCthin's static fields and
 * into the instance's year and path fields.
 */
package cn.edu.belriza.lib.nsfc.combine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.edu.belriza.lib.nsfc.dao.JDBCthin;

import java.io.InputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class NSFC2SipTest {

	@Test
	void loadsBundledSettings() throws Exception {
		Properties bundled = new Properties();
		try (InputStream in = getClass().getResourceAsStream("/prop.properties")) {
			bundled.load(in);
		}
		// Clearing two static fields first proves the call sets them again itself, rather than
		// keeping the values JDBCthin loaded when the class was initialized.
		JDBCthin.mysql_theUser = null;
		JDBCthin.oracle_dbUrl = null;
		NSFC2Sip nsfc2Sip = new NSFC2Sip();
		nsfc2Sip.CopyData_JournalExcel();
		assertEquals(bundled.getProperty("mysql_theUser"), JDBCthin.mysql_theUser);
		assertEquals(bundled.getProperty("oracle_dbUrl"), JDBCthin.oracle_dbUrl);
		assertEquals("2015", nsfc2Sip.strYear);
		assertEquals(bundled.getProperty("ExcelOutputDirectoryPath"), nsfc2Sip.strOutputExcelDirectoryPath);
		assertEquals("/mnt/scmv3file/downfulltext", nsfc2Sip.strFullTextDirectoryPath);
	}
}
