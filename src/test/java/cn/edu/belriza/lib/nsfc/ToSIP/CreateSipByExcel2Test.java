package cn.edu.belriza.lib.nsfc.ToSIP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.edu.belriza.lib.nsfc.ToExcel.Journal2Excel2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateSipByExcel2Test {

	@TempDir
	Path dir;

	@Test
	void zipsOneItemPerRow() throws Exception {
		new Journal2Excel2().exportExcel(dir.toString(), "A", "2015");
		Path result = dir.resolve("RESULT");
		new CreateSipByExcel2().createSipByExcel(result.toString(), "stubs/fulltext", 1000);
		Map<String, String> byId = new TreeMap<>();
		for (int row = 1; row <= 2; row++) {
			try (ZipFile zip = new ZipFile(result.resolve("nsfc_2015_A_sip/1_2/" + row + ".zip").toFile())) {
				ZipEntry dc = zip.getEntry("item_" + row + "/dublin_core.xml");
				String xml = new String(zip.getInputStream(dc).readAllBytes(), StandardCharsets.UTF_8);
				assertTrue(zip.getEntry("item_" + row + "/contents") != null);
				StringBuilder names = new StringBuilder();
				zip.stream().map(ZipEntry::getName).sorted().forEach(n -> names.append(n).append(' '));
				byId.put(xml.contains("1000014006323") ? "1000014006323" : "other", names.toString());
			}
		}
		assertEquals(2, byId.size());
		assertTrue(byId.get("1000014006323").matches(
				"item_(\\d)/ item_\\1/1000014006323.txt item_\\1/1000014006323_supplement.txt item_\\1/contents item_\\1/dublin_core.xml "),
				byId.get("1000014006323"));
	}
}
