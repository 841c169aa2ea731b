/*
 * Runs CreateZip in its own JVM inside a temporary folder. It then opens the zip the program made
 * and checks its comment, its single entry and that entry's bytes.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import static cn.edu.belriza.lib.nsfc.TestSupport.runMain;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateZipTest {

	@TempDir
	Path dir;

	@Test
	void zipsTheNamedFile() throws Exception {
		byte[] content = "zip me\n两行\n".getBytes("UTF-8");
		// On a file system where a backslash is an ordinary character, D:\\ab.txt is a plain file
		// name inside the temporary folder, where the program looks for it.
		Files.write(dir.resolve("D:\\ab.txt"), content);
		runMain(CreateZip.class, dir.toFile());
		// The zip is opened with GBK so that the Chinese comment decodes correctly.
		try (ZipFile zip = new ZipFile(dir.resolve("D:\\testZip.zip").toFile(), Charset.forName("GBK"))) {
			assertEquals("zip测试for单个文件", zip.getComment());
			ZipEntry entry = zip.getEntry("ab.txt");
			assertArrayEquals(content, zip.getInputStream(entry).readAllBytes());
			assertEquals(1, zip.size());
			// The entry keeps only the base name, without the drive prefix.
			assertNull(zip.getEntry("D:\\ab.txt"));
		}
	}
}
