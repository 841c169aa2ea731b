/*
 * Captures what the ToSIP Test program prints and checks for a fixed marker plus four settings
 * read from the bundled properties, one of them with a non-ASCII value.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import static cn.edu.belriza.lib.nsfc.TestSupport.captureOut;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TestMainTest {

	@Test
	void printsChecksAndBundledSettings() {
		// The class is named in full because its simple name clashes with the JUnit Test
		// annotation imported above.
		String out = captureOut(() -> cn.edu.belriza.lib.nsfc.ToSIP.Test.main(new String[0]));
		assertTrue(out.contains("aaadddxxdd"));
		assertTrue(out.contains("获取属性值：oracle_dbUrl=jdbc:mysql://localhost:3306/v3scm"));
		assertTrue(out.contains("获取属性值：mysql_theUser=nsfc"));
		assertTrue(out.contains("获取属性值：FullTextDirectoryPath=/mnt/scmv3file/downfulltext"));
		assertTrue(out.contains("获取属性值：country=中国"));
	}
}
