/*
 * Standalone demo that stores a single file in a zip, copying it byte by byte, with GBK used for
 * the entry name and the archive comment.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CreateZip {
	public static void main(String[] args) {
		//1.获取工程src路径
		String strOutputDirectoryPath = System.getProperty("user.dir") + "\\src";
		strOutputDirectoryPath = strOutputDirectoryPath.replace("\\","/");
		System.out.println(strOutputDirectoryPath);
		
		try {
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream("D:\\testZip.zip"),Charset.forName("GBK"));
			ZipEntry entry = new ZipEntry("ab.txt");			
			zos.setComment("zip测试for单个文件");			
			zos.putNextEntry(entry);
			InputStream is = new FileInputStream("D:\\ab.txt");
			int len = 0;
			// read returns one byte as 0..255, or -1 at end of file, so -1 is the only stop value.
			while((len = is.read()) != -1){
				zos.write(len);
			}
			is.close();
			zos.close();
		} catch (IOException e) {			
			e.printStackTrace();
		}
		
	}

}
