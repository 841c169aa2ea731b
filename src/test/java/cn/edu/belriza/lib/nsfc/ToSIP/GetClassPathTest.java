/*
 * Exercises GetClassPath three ways. The first runs main in a separate JVM, copying files between
 * two folders under the temporary folder. The second repeats that run without a target folder. The
 * third captures what two instance methods print.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import static cn.edu.belriza.lib.nsfc.TestSupport.captureOut;
import static cn.edu.belriza.lib.nsfc.TestSupport.runMain;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GetClassPathTest {

	@TempDir
	Path dir;

	@Test
	void copiesFilesNamedWithA() throws Exception {
		// On such a file system "D:" is an ordinary folder name, so these paths sit inside the
		// temporary folder the program runs in.
		Path from = Files.createDirectories(dir.resolve("D:/NSFC/test"));
		Path to = Files.createDirectories(dir.resolve("D:/NSFC/to"));
		for (String name : new String[] {"a1.txt", "b2.txt", "cat.txt"}) {
			Files.writeString(from.resolve(name), "text of " + name);
		}
		runMain(GetClassPath.class, dir.toFile());
		String[] copied = to.toFile().list();
		Arrays.sort(copied);
		// Names containing "a" are copied, here a1.txt and cat.txt, but b2.txt is not. Contents
		// arrive unchanged.
		assertEquals("[a1.txt, cat.txt]", Arrays.toString(copied));
		assertEquals("text of cat.txt", Files.readString(to.resolve("cat.txt")));
	}

	@Test
	void missingTargetFolderIsReported() throws Exception {
		Files.createDirectories(dir.resolve("D:/NSFC/test"));
		Files.writeString(dir.resolve("D:/NSFC/test/a1.txt"), "a");
		// runMain merges stderr into the output, so a printed stack trace shows up here. The
		// absence of "Exception in thread" shows main handled the exception instead of dying on
		// it.
		String out = runMain(GetClassPath.class, dir.toFile());
		assertTrue(out.contains("java.io.FileNotFoundException"), out);
		assertFalse(out.contains("Exception in thread"), out);
	}

	@Test
	void printsGroupsAndMappingPath() {
		String groups = captureOut(() -> new GetClassPath().createSubDirectory(2500));
		// For 2500 items there are three groups, 1_1000, 1001_2000 and a shorter last group
		// 2001_2500 that ends at the total.
		assertTrue(groups.contains("0-1000-1_1000"));
		assertTrue(groups.contains("1-1001-1001_2000"));
		assertTrue(groups.contains("2-2500-2001_2500"));
		String paths = captureOut(() -> new GetClassPath().getPath());
		Matcher mapping = Pattern.compile("路径4:(.*Journal_DC_Excel\\.xml)").matcher(paths);
		assertTrue(mapping.find(), paths);
		// The printed mapping path must name an existing file.
		assertTrue(new File(mapping.group(1)).isFile());
	}
}
