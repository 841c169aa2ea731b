/*
 * Turns spreadsheets of journal or conference records into per-record item folders. main passes J
 * or C to createSip, which loads two directory paths from a properties file and hands them to
 * createSipByExcel. That method walks every Excel file in the matching RESULT subfolder and groups
 * data rows into folders of iMax rows. For each row it writes dublin_core.xml via
 * createXmlByaExcelRow, then finds full-text files by the row's govdoc ID and copies them along
 * with a contents listing. readDCExcelXml supplies the column-to-field map these steps rely on,
 * and createZip with addFileToZip packs a directory tree into a zip archive.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row.MissingCellPolicy;
import org.apache.poi.ss.util.NumberToTextConverter;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class CreateSipByExcel {
	/**
	 * Both paths are filled by readProperties and stay null until it runs, or if it fails.
	 */
	String strOutputExcelDirectoryPath;
	String strFullTextDirectoryPath;
	public static void main(String[] args) {
		if (args.length > 0) {
			String str = args[0];
			System.out.println("args:" + str);
			new CreateSipByExcel().createSip(str);
		} else {
			System.out.println("input args is null");
		}
	}
	/**
	 * J and C choose the journal or conference subfolder and field map; readProperties must run
	 * first because the two paths come from it, and any other type only prints an error.
	 */
	private void createSip(String strType){
		if (strType.equalsIgnoreCase("J")) {
			readProperties();
			String strExcelDirectoryPath = strOutputExcelDirectoryPath
					+ "/RESULT/JOURNAL";
			// Rows per range folder: with 100, rows 1-100 go to 1_100 and rows 101-200 go to
			// 101_200.
			int iMax = 100;
			new CreateSipByExcel().createSipByExcel(strType,
					strExcelDirectoryPath, strFullTextDirectoryPath, iMax);
		} else if (strType.equalsIgnoreCase("C")) {
			readProperties();
			String strExcelDirectoryPath = strOutputExcelDirectoryPath
					+ "/RESULT/CONFERENCE";
			int iMax = 100;
			new CreateSipByExcel().createSipByExcel(strType,
					strExcelDirectoryPath, strFullTextDirectoryPath, iMax);
		} else {
			System.out.println("input args is error");
		}
	}
	/**
	 * 读取全部excel表格；为每个excel创建一个文件夹；每行数据创建SIP包
	 * 
	 * @param strExcelDirectoryPath
	 * @param iMax
	 */
	private void createSipByExcel(String strType, String strExcelDirectoryPath,String strFullTextDirectoryPath, int iMax) {
		Map<Integer, String> map_Excel_DC = readDCExcelXml(strType, "");// 读取dc概要配置文件
		// 解析excel
		InputStream in = null;
		XSSFWorkbook wb = null;
		XSSFSheet sheet = null;
		try {
			File file = new File(strExcelDirectoryPath);
			// 获取指定文件夹下excel文件列表
			File[] tempList = file.listFiles();
			System.out.println("directory num:" + tempList.length);
			// 循环读取每个excel
			for (int i = 0; i < tempList.length; i++) {
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// Timing is taken per directory entry, so subfolders also print a begin line and a
				// spend line.
				long lonStartTime = new Date().getTime();// 起始时间 毫秒
				System.out.println("begin:" + df.format(lonStartTime));
				// Only files are read; the per-spreadsheet folders made here sit in the same
				// directory and are passed over by this test on later runs.
				if (tempList[i].isFile()) {
					System.out.println("file:" + tempList[i]);
					// excel名字
					String strExcelFileName = tempList[i].getName().split(
							"\\.")[0];

					// 创建每个excel的文件夹
					String strSubExcelDirectoryPath = strExcelDirectoryPath
							+ "/" + strExcelFileName;
					File excelDirectoryFile = new File(strSubExcelDirectoryPath);
					if (!excelDirectoryFile.isDirectory()) {
						excelDirectoryFile.mkdir();
					}
					// 创建Workbook对象，一个excel文件中的数据
					in = new FileInputStream(tempList[i]);
					wb = new XSSFWorkbook(in);

					// 创建Sheet对象（默认第一张sheet）
					sheet = wb.getSheetAt(0);
					// 获取最后一行的行标
					int rowNum = sheet.getLastRowNum();
					System.out.println("total num:" + rowNum);

					// 根据行数创建iMax行一个文件夹
					int intEveryThousand = rowNum / iMax;
					String aryEveryThousandFileName[] = null;
					if (rowNum > intEveryThousand * iMax) {
						aryEveryThousandFileName = new String[intEveryThousand + 1];
						aryEveryThousandFileName[intEveryThousand] = ((intEveryThousand * iMax + 1)
								+ "_" + rowNum);
					} else {
						aryEveryThousandFileName = new String[intEveryThousand];
					}
					for (int j = 1; j <= intEveryThousand; j++) {
						String strEveryThousandFileName = (1 + (j - 1)
								* iMax + "_" + j * iMax);
						// every thousand directory file name
						aryEveryThousandFileName[j - 1] = strEveryThousandFileName;
					}

					String aryEveryThousandFilePath[] = new String[aryEveryThousandFileName.length];
					// 创建每个excel的分段文件夹
					for (int k = 1; k <= aryEveryThousandFileName.length; k++) {
						aryEveryThousandFilePath[k - 1] = strSubExcelDirectoryPath
								+ "/" + aryEveryThousandFileName[k - 1];
						File everyThousandDirectoryFile = new File(
								aryEveryThousandFilePath[k - 1]);
						if (!everyThousandDirectoryFile.isDirectory()) {
							everyThousandDirectoryFile.mkdir();
						}
						System.out.println(aryEveryThousandFilePath[k - 1]);
					}
					

					// 读取每行数据创建sip包
					for (int m = 1; m <= rowNum; m++) {
						// 获取每行所属文件夹；
						int intDirectory = (m - 1) / iMax;

						XSSFRow aRow = sheet.getRow(m);// 取行对象
						// A row with nothing in it is absent from the sheet and gets no folder.
						if (aRow == null) {
							continue;
						}

						// 为每行创建sip依据最后文件夹
						String strTheLastDirectoryFilePath = aryEveryThousandFilePath[intDirectory]
								+ "/" + m;
						File theLastDirectoryFile = new File(
								strTheLastDirectoryFilePath);
						if (!theLastDirectoryFile.isDirectory()) {
							theLastDirectoryFile.mkdir();
						}
						/* 为每行创建dublin_core.xml */
						String strTitle_PubID[] = createXmlByaExcelRow(strType,
								aRow, map_Excel_DC,
								strTheLastDirectoryFilePath);

						/* 依据SourceID为每篇文章复制原文并创建content文件 */
						List<File> fileList = FindFileByPubID(
								strFullTextDirectoryPath, strTitle_PubID[0]);
						copyFile_createContents(fileList,
								strTheLastDirectoryFilePath);

						System.out
								.println("create sip file:" + strTheLastDirectoryFilePath);
					}
					wb.close();
					in.close();
				}
				long lonEndTime = new Date().getTime();// 结束时间 毫秒
				long lonTemp = lonEndTime - lonStartTime;
				System.out.println("end:" + df.format(new Date()));
				// Splits the elapsed milliseconds into parts, e.g. 3723045 ms becomes 1h2m3s45ms.
				long lonHour = lonTemp / (1000 * 60 * 60);
				long lonMin = (lonTemp - (lonHour * 1000 * 60 * 60))
						/ (1000 * 60);
				long lonSecond = (lonTemp - (lonHour * 1000 * 60 * 60) - (lonMin * 1000 * 60))
						/ 1000;
				long lonMill = lonTemp - (lonHour * 1000 * 60 * 60)
						- (lonMin * 1000 * 60) - (lonSecond * 1000);
				String strTime = lonHour + "h" + lonMin + "m" + lonSecond + "s"
						+ lonMill + "ms";
				System.out.println("spend:" + strTime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Copies each file into the row folder under its own name, overwriting any file already there,
	 * and writes one contents line per file naming it with bundle:ORIGINAL. The contents file is
	 * created only when the list holds at least one file.
	 */
	private void copyFile_createContents(List<File> filelist,
			String toTargetDirectoryPath) {
		File toTargetFile = null;
		if (filelist != null && filelist.size() > 0) {
			FileInputStream fi = null;
			FileOutputStream fo = null;
			FileChannel in = null;
			FileChannel out = null;
			OutputStreamWriter osw_contents = null;
			try {
				osw_contents = new OutputStreamWriter(
						new FileOutputStream(toTargetDirectoryPath + "/"
								+ "contents"), "UTF-8");
				for (File f : filelist) {
					toTargetFile = new File(toTargetDirectoryPath + "/"
							+ f.getName());
					fi = new FileInputStream(f);
					fo = new FileOutputStream(toTargetFile);
					in = fi.getChannel();// 得到对应的文件通道
					out = fo.getChannel();// 得到对应的文件通道
					// transferTo copies the source from position 0 for its whole length in one
					// channel call.
					in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
					fi.close();
					fo.close();
					osw_contents
							.write(f.getName() + "\t" + "bundle:ORIGINAL" + " \r\n");// 给定的字符串的写入
				}
				osw_contents.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (osw_contents != null)
						osw_contents.close();
					if (fi != null)
						fi.close();
					if (in != null)
						in.close();
					if (fo != null)
						fo.close();
					if (out != null)
						out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/*
	 * 输入一行数据 XSSFRow aRow
	 * 输入DC配置map_Excel_DC，输入输出文件路径strOutputXmlFilePath；输出一个dublin_core.xml文件；
	 * 返回一个strResult_Title_PubID
	 */
	private String[] createXmlByaExcelRow(String strType, XSSFRow aRow,
			Map<Integer, String> map_Excel_DC, String strOutputXmlFilePath)
			throws IOException {
		// Slot 0 gets the govdoc ID and slot 1 the title, which the caller uses for the file
		// lookup.
		String[] strResult_Title_PubID = new String[2];
		// 创建每篇文章的dc.xml
		Document document_write = DocumentHelper.createDocument();
		Element root = document_write.addElement("dublin_core");
		root.addAttribute("schema", "dc");
		/* [journal] */
		String strTitle = "";
		String strAuthors = "";
		String strJournal = "";
		String strVolume = "";
		String strIssue = "";
		String strStartPage = "";
		String strEndPage = "";
		// Columns are read by map key 1..size, so the keys must run from 1 without gaps; field j
		// reads cell j-1.
		for (int j = 1; j <= map_Excel_DC.size(); j++) {
			// A missing cell reads as blank and a number as its text, e.g. 12 as "12".
			XSSFCell aCell = aRow.getCell(j - 1, MissingCellPolicy.CREATE_NULL_AS_BLANK);
			if (aCell.getCellType() == CellType.NUMERIC) {
				// The numeric value is rewritten as text only in the in-memory workbook, so the
				// string reads below also work on number cells.
				aCell.setCellValue(NumberToTextConverter.toText(aCell.getNumericCellValue()));
			}
			String strTempDC = map_Excel_DC.get(j).trim();

			if (strTempDC.equalsIgnoreCase("dc.contributor.author")) {// 作者特殊处理
				/*-------------------作者-------bgn-------------*/
				strAuthors = aCell.getStringCellValue().trim();
				// Full-width semicolons and commas are normalized and asterisks removed before
				// splitting.
				strAuthors = strAuthors.replaceAll("；", ";");
				strAuthors = strAuthors.replaceAll("，", ",");
				strAuthors = strAuthors.replaceAll("\\*", "");
				// Separators are tried in the order ; then , then 、, and the first that splits the
				// string wins. For example, "A，B*" becomes "A,B", finds no semicolon, and splits
				// on the comma into A and B.
				String[] aryTempAuthor = strAuthors.split(";");
				if (aryTempAuthor.length == 1) {
					aryTempAuthor = strAuthors.split(",");
					if (aryTempAuthor.length == 1) {
						aryTempAuthor = strAuthors.split("、");
					}
				}
				for (int k = 1; k <= aryTempAuthor.length; k++) {
					Element dcvalue = root.addElement("dcvalue");
					dcvalue.addAttribute("element", "contributor");
					dcvalue.addAttribute("qualifier", "author");
					dcvalue.addAttribute("language", "zh_CN");
					dcvalue.addText(aryTempAuthor[k - 1].trim());
				}
				/*-------------------作者-------end-------------*/
			}else if (strTempDC.equalsIgnoreCase("dc.identifier.doi")){// doi号
				String strTemp2 = aCell.getStringCellValue().trim();
				if(StringUtils.isNotBlank(strTemp2)){
					// The resolver prefix is stripped so only the bare DOI is stored; no uri
					// element is added here.
					strTemp2 = strTemp2.replace("http://dx.doi.org/", "");
					Element dcvalue = root.addElement("dcvalue");
					dcvalue.addAttribute("element", "identifier");
					dcvalue.addAttribute("qualifier", "doi");
					dcvalue.addAttribute("language", "zh_CN");
					dcvalue.addText(strTemp2.trim());
				}
			}// [journal:bgn]
			else if(strTempDC.equalsIgnoreCase("dc.description.Volumn")){
				strVolume = aCell.getStringCellValue().trim();
			}
			else if(strTempDC.equalsIgnoreCase("dc.description.Issue")){
				strIssue = aCell.getStringCellValue().trim();
			}
			else if(strTempDC.equalsIgnoreCase("dc.description.StartPage")){
				strStartPage = aCell.getStringCellValue().trim();
			}
			else if(strTempDC.equalsIgnoreCase("dc.description.EndPage")){
				strEndPage = aCell.getStringCellValue().trim();
			}// [journal:end]
			else {// 全部其他字段
				String strTemp2 = aCell.getStringCellValue().trim();
				// Blank cells add no element.
				if(StringUtils.isNotBlank(strTemp2)){
					Element dcvalue = root.addElement("dcvalue");
					// For example, dc.identifier.govdoc gives element identifier with qualifier
					// govdoc.
					String[] aryTemp = strTempDC.split("\\.");
					if (aryTemp.length == 2) {
						dcvalue.addAttribute("element", aryTemp[1]);
						dcvalue.addAttribute("qualifier", "none");
					}
					if (aryTemp.length == 3) {
						dcvalue.addAttribute("element", aryTemp[1]);
						dcvalue.addAttribute("qualifier", aryTemp[2]);
					}
					dcvalue.addAttribute("language", "zh_CN");
					dcvalue.addText(strTemp2);
					// SourceID根据SourceID找到对应的文件；SourceID输入的其他信息即为contents中的信息；输入路径大文件夹
					if (strTempDC.equalsIgnoreCase("dc.identifier.govdoc")) {
						strResult_Title_PubID[0] = strTemp2;
					}
					if(strTempDC.equalsIgnoreCase("dc.title")){
						strResult_Title_PubID[1] = strTemp2;
						strTitle = strTemp2;
					}
					// The publisher value is used as the journal name in the citation.
					if (strTempDC.equalsIgnoreCase("dc.publisher")) {
						strJournal = strTemp2;
					}
				}
			}
		}
		
		// Built after the loop because it needs every column. Authors A;B, title T, publisher P,
		// volume 5, issue 2 and pages 10-20 give "A;B. T[J]. P,5(2):10-20."; any missing part
		// stays as empty text between the punctuation.
		if (strType.equalsIgnoreCase("J")){
			// [journal:citation]
			Element dcvalue = root.addElement("dcvalue");
			dcvalue.addAttribute("element", "identifier");
			dcvalue.addAttribute("qualifier", "citation");
			dcvalue.addAttribute("language", "zh_CN");
			dcvalue.addText(strAuthors + ". " + strTitle + "[J]. " + strJournal
					+ "," + strVolume + "(" + strIssue + "):" + strStartPage
					+ "-" + strEndPage + ".");
		}

		// 生成dublin_core.xml
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("UTF-8"); // 指定XML编码
		// XMLWriter encodes the bytes itself using the format's UTF-8 setting, which matches the
		// declared encoding.
		XMLWriter writer = new XMLWriter(new FileOutputStream(new File(
				strOutputXmlFilePath + "/dublin_core.xml")), format);
		writer.write(document_write);
		writer.flush();
		writer.close();

		return strResult_Title_PubID;
	}

	// 传入目录路径和PubID，返回该目录下文件名包含PubID的文件列表；目录不存在或为空时返回null
	private List<File> FindFileByPubID(String strFullTextPath, String strPubID) {
		File fileFullText = new File(strFullTextPath);
		List<File> fileFullTextList = null;
		if (fileFullText != null && fileFullText.isDirectory()) {
			File[] fileArray = fileFullText.listFiles();
			// A directory that has files returns a list even when nothing matches, so callers can
			// tell an empty result from null.
			if (fileArray != null && fileArray.length > 0) {
				fileFullTextList = new ArrayList<File>();
				for (File f : fileArray) {
					String fileName = f.getName();
					// This is a substring match, so ID "12" also matches "112.pdf". A row without an
					// ID matches nothing.
					if (strPubID != null && fileName.indexOf(strPubID) != -1) {
						fileFullTextList.add(f);
					}
				}
				return fileFullTextList;
			}
		}
		return fileFullTextList;
	}

	// 返回一个map_Excel_DC
	private Map<Integer, String> readDCExcelXml(String strType,
			String strDCExcelFilePath) {
		InputStream inputStream = null;
		Map<Integer, String> map_Excel_DC = new HashMap<Integer, String>();
		try {
			// The type picks the mapping file; an empty path reads it from the classpath root,
			// otherwise from that directory.
			if (strType.equalsIgnoreCase("J")) {
				if (strDCExcelFilePath.length() == 0) {
					inputStream = this.getClass().getResourceAsStream(
							"/Journal_DC_Excel.xml");
				} else {
					inputStream = new FileInputStream(
							new File(strDCExcelFilePath
									+ "/Journal_DC_Excel.xml"));
				}
			} else if (strType.equalsIgnoreCase("C")) {
				if (strDCExcelFilePath.length() == 0) {
					inputStream = this.getClass().getResourceAsStream(
							"/Conference_DC_Excel.xml");
				} else {
					inputStream = new FileInputStream(
							new File(strDCExcelFilePath
									+ "/Conference_DC_Excel.xml"));
				}
			}
			SAXReader saxReader = new SAXReader();
			// 禁止解析外部实体
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document_reader = saxReader.read(inputStream);
			Element rootElement = document_reader.getRootElement();
			List<Element> childList = rootElement.elements();
			int columnNum = childList.size();
			// Each child of the root holds an Excel_Column number and a dc_field name, e.g. 3 and
			// dc.title put 3 mapped to dc.title; a repeated column number keeps the last one read.
			for (int i = 1; i <= columnNum; i++) {
				Element element_Excel = childList.get(i - 1).element(
						"Excel_Column");
				Element element_DC = childList.get(i - 1).element("dc_field");
				map_Excel_DC.put(Integer.parseInt(element_Excel.getTextTrim()),
						element_DC.getTextTrim());
			}
		} catch (DocumentException | FileNotFoundException | SAXException e) {
			// A parse or open failure is printed, and the map is returned as filled so far,
			// possibly empty.
			e.printStackTrace();
		}
		IOUtils.closeQuietly(inputStream);
		return map_Excel_DC;
	}

	private void readProperties() {
		Properties prop = new Properties();
		try {
			// Reads a fixed path; a missing file leaves both fields null.
			FileInputStream fis = new FileInputStream("/usr/prop.properties");
			prop.load(fis);
			fis.close();
			// StringUtils.trim returns null for an absent key, so a missing property also leaves
			// its field null.
			strOutputExcelDirectoryPath = StringUtils.trim(prop
					.getProperty("ExcelOutputDirectoryPath"));
			strFullTextDirectoryPath = StringUtils.trim(prop
					.getProperty("FullTextDirectoryPath"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the zip at zipPath; every entry name starts with item_ plus the top folder's name.
	 */
	private void createZip(String directoryPath, String zipPath)
			throws IOException {
		FileOutputStream fOut = null;
		BufferedOutputStream bOut = null;
		ZipArchiveOutputStream tOut = null;
		try {
			fOut = new FileOutputStream(new File(zipPath));
			bOut = new BufferedOutputStream(fOut);
			tOut = new ZipArchiveOutputStream(bOut);
			addFileToZip(tOut, directoryPath, "item_");
		} finally {
			tOut.finish();
			tOut.close();
			bOut.close();
			fOut.close();
		}
	}

	private void addFileToZip(ZipArchiveOutputStream zOut, String path,
			String base) throws IOException {
		File f = new File(path);
		String entryName = base + f.getName();
		// Example: folder 7 holding dublin_core.xml yields the entries item_7 and
		// item_7/dublin_core.xml.
		ZipArchiveEntry zipEntry = new ZipArchiveEntry(f, entryName);
		zOut.putArchiveEntry(zipEntry);
		// A file entry is closed only after its bytes are copied; a folder entry is closed empty
		// before its children are added as separate entries.
		if (f.isFile()) {
			FileInputStream fInputStream = null;
			try {
				fInputStream = new FileInputStream(f);
				IOUtils.copy(fInputStream, zOut);
				zOut.closeArchiveEntry();
			} finally {
				IOUtils.closeQuietly(fInputStream);
			}
		} else {
			zOut.closeArchiveEntry();
			File[] children = f.listFiles();
			if (children != null) {
				for (File child : children) {
					addFileToZip(zOut, child.getAbsolutePath(), entryName + "/");
				}
			}
		}
	}
}
