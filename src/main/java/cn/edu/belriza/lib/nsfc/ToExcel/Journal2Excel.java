/*
 * Exports journal or conference article records from the database into Excel workbooks, one .xlsx
 * file per subject number. A run starts in main with "J" or "C"; toExcel first calls
 * readProperties, which sets the output directory field and the static JDBCthin connection fields,
 * and only then calls one export method. Each export method empties its RESULT subfolder and then,
 * for each subject entry, queries the rows whose pro_PNO starts with that number and maps them to
 * node objects. It hands that list to a writer that builds one sheet with a bold header in row 0
 * and one record per row from row 1. The journal and conference paths mirror each other and differ
 * only in table, selected columns, sheet layout and folder.
 */
package cn.edu.belriza.lib.nsfc.ToExcel;

import cn.edu.belriza.lib.nsfc.dao.JDBCthin;
import cn.edu.belriza.lib.nsfc.entity.ConferenceArticleNode;
import cn.edu.belriza.lib.nsfc.entity.JournalArticleNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Holds one piece of instance state, strOutputExcelDirectoryPath, which stays null until
 * readProperties fills it; toExcel reads it only after that call, so a new instance has to go
 * through toExcel before the field means anything.
 */
public class Journal2Excel {
	
//	********************************************************参数配置区域********************************************************
	
	String strOutputExcelDirectoryPath;//输出EXCEL文件目录

//	********************************************************主函数********************************************************

	public static void main(String[] args) {
		// Only args[0] is used, to select the export kind; extra arguments are ignored, and with
		// no arguments nothing is read or written.
		if(args.length > 0){
			String str = args[0];
			System.out.println("args:" + str);
			
			Journal2Excel j2e = new Journal2Excel();
			j2e.toExcel(str);
		}else{
			System.out.println("input args is null");
		}
	}
	
	//生成EXCEL
	public void toExcel(String strType){
  		// The two lists are paired by position after splitting on commas, so both need the same
  		// number of entries; the space after each comma, and the one before the comma inside the
  		// third name, are removed by trim in the export loops.
  		String subjectNamesNo = "1, 2, 3, 4, 5, 6, 7, 8";
  		String subjectNames = "数理科学, 化学科学, 生命科学 , 地球科学, 工程与材料科学, 信息科学, 管理科学, 医学科学";
		
		// Matching ignores case, so "j" and "c" work as well; readProperties runs inside each
		// branch, so an unknown type reads no settings at all.
		if(strType.equalsIgnoreCase("J")){
			readProperties();
			exportExcel_journal(strOutputExcelDirectoryPath, subjectNamesNo, subjectNames);
		}else if(strType.equalsIgnoreCase("C")){
			readProperties();
			exportExcel_conference(strOutputExcelDirectoryPath, subjectNamesNo, subjectNames);
		}else{
			System.out.println("input args is error");
		}
	}
	
//	********************************************************数据库操作********************************************************

	/**
	 * Export期刊文献 -> EXCEL文件.
	 */
	public void exportExcel_journal(String strOutputDirectoryPath, String strSubjectNamesNo, String strSubjectNames){
		//运行成功标志
		boolean isSucess = false;
		
	//***计时 begin***
		SimpleDateFormat df =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lonStartTime = new Date().getTime();
		// format receives a long here; DateFormat.format(Object) accepts a Number and treats it as
		// milliseconds since the epoch.
		System.out.println("begin:" + df.format(lonStartTime));
	//***计时 begin***
		
		//清理文件夹
		File resultFile = new File(strOutputDirectoryPath + "/RESULT/JOURNAL");
		// mkdirs also creates RESULT when it does not exist yet, as on a first run.
		if (!resultFile.isDirectory()) {
			resultFile.mkdirs();
		}
		// delAllFile also deletes the RESULT/JOURNAL folder itself, so the folder is gone after
		// this step. exportExcelByList_journal creates it again before each file is written. The
		// mkdirs above has to come first because delAllFile iterates listFiles() on this path.
		delAllFile(resultFile);
		
		// Subject number i and subject name i are read from the same index, so if the name list is
		// shorter the name lookup throws ArrayIndexOutOfBoundsException and ends the run.
		String[] arySubjectNo = strSubjectNamesNo.split(",");
		String[] arySubjectName = strSubjectNames.split(",");
		// The names must stay in the same order as the cell indexes in writeDataToExcel_journal:
		// 25 entries for columns 0 to 24.
		String displayColNames = "文章类型, 文章ID, 文章标题, 中文文章英文标题, 项目ID, 项目名称, 期刊名称, 期刊ISSN, 年, 卷, 期, 起始页码, 截至页码, DOI, 作者列表, 语种, 关键词, 摘要, 英文摘要, 作者单位, 资助类别, 亚类, 辅助类, 依托单位, 学科领域";
		//所有学科循环导出EXCEL
		for(int i=1; i<=arySubjectNo.length; i++){
			isSucess = false;
			String strSubjectNo = arySubjectNo[i-1].trim();
			String strSubjectName = arySubjectName[i-1].trim();
			// Each subject gets its own query round and its own workbook, so only one subject's
			// list is held in memory at a time.
			List<JournalArticleNode> jourArticleList = getJournalArticleListByOneSubject(strSubjectNo, strSubjectName);
			isSucess = exportExcelByList_journal(jourArticleList, strOutputDirectoryPath, displayColNames, strSubjectNo);
			// A false result only prints an error line; the loop still goes on to the next
			// subject, so one failed file does not stop the others.
			if(isSucess){	
				System.out.println(strSubjectNo + " journal export success.");
			}else{
				System.out.println(strSubjectNo + " journal export error.");
			}
		}
		
	//***计时 end***
		long lonEndTime = new Date().getTime(); 
		// Wall-clock milliseconds from Date, so a change of the system clock during the run
		// changes the figure.
		long lonTemp = lonEndTime-lonStartTime;//耗时统计
		System.out.println("end:" + df.format(new Date()));
		//计算花费时间
		long lonHour = lonTemp/(1000*60*60);
		// Each unit is taken from what the larger units leave: 3,723,456 ms gives 1 hour
		// (3,600,000), then 123,456 left gives 2 minutes, 3,456 left gives 3 seconds and 456 ms,
		// printed as 1h2m3s456ms.
		long lonMin = (lonTemp-lonHour*(1000*60*60))/(1000*60);
		long lonSecond = (lonTemp-lonHour*(1000*60*60)-lonMin*(1000*60))/1000;
		long lonMill = lonTemp-lonHour*(1000*60*60)-lonMin*(1000*60)-lonSecond*1000;
		String strTime = lonHour +"h" + lonMin+"m"+lonSecond+"s"+lonMill+"ms";
		System.out.println("spend:" + strTime);
	//***计时 end***
	}
	
	/**
	 * Export会议论文 -> EXCEL文件.
	 */
	public void exportExcel_conference(String strOutputDirectoryPath, String strSubjectNamesNo, String strSubjectNames){
		//运行成功标志
		boolean isSucess = false;
		
	//***计时 begin***
		SimpleDateFormat df =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lonStartTime = new Date().getTime();
		System.out.println("begin:" + df.format(lonStartTime));
	//***计时 begin***
		
		//清理文件夹
		File resultFile = new File(strOutputDirectoryPath + "/RESULT/CONFERENCE");
		if (!resultFile.isDirectory()) {
			resultFile.mkdirs();
		}
		// delAllFile also deletes the RESULT/CONFERENCE folder itself.
		// exportExcelByList_conference creates it again before each file is written, and the mkdirs
		// above gives listFiles() a directory to list.
		delAllFile(resultFile);
		
		String[] arySubjectNo = strSubjectNamesNo.split(",");
		String[] arySubjectName = strSubjectNames.split(",");
		// Same rule as the journal path, but with 22 entries matched to cell indexes 0 to 21 in
		// writeDataToExcel_conference.
		String displayColNames = "文章类型, 文章ID, 文章标题, 中文文章英文标题, 项目ID, 项目名称, 会议名称, 出版年, 起始页码, 截至页码, DOI, 作者列表, 语种, 关键词, 摘要, 英文摘要, 作者单位, 资助类别, 亚类, 辅助类, 依托单位, 学科领域";
		//所有学科循环导出EXCEL
		for(int i=1; i<=arySubjectNo.length; i++){
			isSucess = false;
			String strSubjectNo = arySubjectNo[i-1].trim();
			String strSubjectName = arySubjectName[i-1].trim();
			List<ConferenceArticleNode> confArticleList = getConferenceArticleListByOneSubject(strSubjectNo, strSubjectName);
			// Each subject is written and reported on its own, as in exportExcel_journal, with the
			// same per-subject error line.
			isSucess = exportExcelByList_conference(confArticleList, strOutputDirectoryPath, displayColNames, strSubjectNo);
			if(isSucess){	
				System.out.println(strSubjectNo + " conference export success.");
			}else{
				System.out.println(strSubjectNo + " conference export error.");
			}
		}
		
	//***计时 end***
		long lonEndTime = new Date().getTime(); 
		long lonTemp = lonEndTime-lonStartTime;//耗时统计
		System.out.println("end:" + df.format(new Date()));
		//计算花费时间
		long lonHour = lonTemp/(1000*60*60);
		// Same hour, minute, second and millisecond breakdown as in exportExcel_journal.
		long lonMin = (lonTemp-lonHour*(1000*60*60))/(1000*60);
		long lonSecond = (lonTemp-lonHour*(1000*60*60)-lonMin*(1000*60))/1000;
		long lonMill = lonTemp-lonHour*(1000*60*60)-lonMin*(1000*60)-lonSecond*1000;
		String strTime = lonHour +"h" + lonMin+"m"+lonSecond+"s"+lonMill+"ms";
		System.out.println("spend:" + strTime);
	//***计时 end***
	}
	
	/**
	 * 将某学科的期刊数据写入excel文件.
	 */
	private boolean exportExcelByList_journal(List<JournalArticleNode> jourArticleList, String strOutputDirectoryPath, String displayColNames, String strSubjectNo){
		// Returns true only when the workbook has been written and its stream closed without an
		// IOException; the workbook itself is closed in finally on both outcomes.
		boolean isSucess = false;
		
		//1.创建Excel工作薄对象
		XSSFWorkbook wb = new XSSFWorkbook();
		
		//2.创建sheet对象
		XSSFSheet sheet = wb.createSheet("NSFC_" + strSubjectNo + "_" + "JOURNAL");
		
		//3.创建表头
		formatExcelHeader(wb, sheet, displayColNames);
		
		//生成文件夹
		File resultFile = new File(strOutputDirectoryPath + "/RESULT/JOURNAL");
		// mkdir creates only the last folder. That is enough here because delAllFile removed
		// RESULT/JOURNAL but left RESULT in place; after the first subject the folder exists and
		// this step is skipped.
		if (!resultFile.isDirectory()) {
			resultFile.mkdir();
		}
		
		//初始化输出文件路径
		String destinationFileName_Excel = strOutputDirectoryPath + "/RESULT/JOURNAL" + "/nsfc_" + strSubjectNo.trim() + "_j" + ".xlsx";
		
		//4.写入数据
		writeDataToExcel_journal(sheet, jourArticleList);
		
		//5.输出Excel文件
		try {
			// With base directory D and subject 3 the target is D/RESULT/JOURNAL/nsfc_3_j.xlsx;
			// FileOutputStream replaces any file already at that path.
			FileOutputStream out = new FileOutputStream(destinationFileName_Excel);
			wb.write(out);
			out.flush();
			out.close();
			out = null;
			isSucess = true;
			System.out.println("output Excel file:" + destinationFileName_Excel);
		} catch (IOException e) {
			e.printStackTrace();
			isSucess = false;
		} finally {
			if(wb != null){
				try {
					wb.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				wb = null;
			}
		}

		return isSucess;
	}
	
	/**
	 * 将某学科的会议数据写入excel文件.
	 */
	private boolean exportExcelByList_conference(List<ConferenceArticleNode> confArticleList, String strOutputDirectoryPath, String displayColNames, String strSubjectNo){
		boolean isSucess = false;
		
		//1.创建Excel工作薄对象
		XSSFWorkbook wb = new XSSFWorkbook();
		
		//2.创建sheet对象
		XSSFSheet sheet = wb.createSheet("NSFC_" + strSubjectNo + "_" + "CONFERENCE");
		
		//3.创建表头
		formatExcelHeader(wb, sheet, displayColNames);
		
		//生成文件夹
		File resultFile = new File(strOutputDirectoryPath + "/RESULT/CONFERENCE");
		// As in the journal writer, RESULT survives delAllFile, so a single mkdir recreates
		// CONFERENCE.
		if (!resultFile.isDirectory()) {
			resultFile.mkdir();
		}
		
		//初始化输出文件路径
		String destinationFileName_Excel = strOutputDirectoryPath + "/RESULT/CONFERENCE" + "/nsfc_" + strSubjectNo.trim() + "_c" + ".xlsx";
		
		//4.写入数据
		writeDataToExcel_conference(sheet, confArticleList);
		
		//5.输出Excel文件
		try {
			// Same outcome rules as the journal writer; the name ends in _c, so subject 5 gives
			// nsfc_5_c.xlsx under RESULT/CONFERENCE.
			FileOutputStream out = new FileOutputStream(destinationFileName_Excel);
			wb.write(out);
			out.flush();
			out.close();
			out = null;
			isSucess = true;
			System.out.println("output Excel file:" + destinationFileName_Excel);
		} catch (IOException e) {
			e.printStackTrace();
			isSucess = false;
		} finally {
			if(wb != null){
				try {
					wb.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				wb = null;
			}
		}

		return isSucess;
	}
	
	/**
	 * Export Excel : 获取待导出数据.
	 */
	public List<JournalArticleNode> getJournalArticleListByOneSubject(String strSubjectNo, String strSubjectName){
		List<JournalArticleNode> jourArticleList = new ArrayList<JournalArticleNode>();
		// Each of the three queries gets its own JDBCthin instance, and all three queries run
		// before any result set is read; all three instances are closed after reading, also when
		// an exception was caught.
		JDBCthin newjdbc1 = new JDBCthin("mysql", "nsfc");
		JDBCthin newjdbc2 = new JDBCthin("mysql", "nsfc");
		JDBCthin newjdbc3 = new JDBCthin("mysql", "nsfc");
		//统计期刊总数
		String strSql_total = "select count(*) from nsfc_journal_sip";
		// The overall table count is only printed; it has no effect on the returned list.
		ResultSet rs_total = newjdbc1.executeQuery(strSql_total);
		//获取所有数据
		String strSql_journal = "select " +
				"jour_PUB_TYPE, " +
				"jour_PUB_ID, " +
				"jour_TITLE_ZH, " +
				"jour_TITLE_EN, " +
				"pro_PNO, " +
				"pro_ZH_TITLE, " +
				"jour_JOURNAL, " +
				"jour_ISSN, " +
				"jour_PUB_YEAR, " +
				"jour_VOLUME, " +
				"jour_ISSUE, " +
				"jour_START_PAGE, " +
				"jour_END_PAGE, " +
				"jour_DOI, " +
				"jour_AUTHOR_NAMES, " +
				"pro_GRANT_NAME, " +
				"pro_SUB_GRANT_NAME, " +
				"pro_HELP_GRANT_NAME, " +
				"org_CNAME, " +
				"jour_IS_FULL_TEXT " +
				"from nsfc_journal_sip " + 
				"where pro_PNO like '" + strSubjectNo + "%' ";
		// The LIKE prefix picks projects whose pro_PNO begins with the subject number, so subject
		// 2 takes every pro_PNO that starts with the digit 2.
		ResultSet rs_journal = newjdbc2.executeQuery(strSql_journal);
		//按学科统计
		String strSql_jour_total = "select count(*) from nsfc_journal_sip " + "where pro_PNO like '" + strSubjectNo + "%'";
		// Count of the same filtered rows, printed after the mapping loop as a check against the
		// rows just read.
		ResultSet rs_jour_total = newjdbc3.executeQuery(strSql_jour_total);
		try {
			while(rs_total.next()){
				System.out.println("journal total:" + rs_total.getString(1));
			}
			while(rs_journal.next()){
				JournalArticleNode aNewJourArticle = new JournalArticleNode();
				aNewJourArticle.setStrType(rs_journal.getString("jour_PUB_TYPE"));
				aNewJourArticle.setStrDocumentID(rs_journal.getString("jour_PUB_ID"));
				aNewJourArticle.setStrTitle(rs_journal.getString("jour_TITLE_EN"));
				// The English title is preferred: when jour_TITLE_EN has text it becomes the main
				// title and jour_TITLE_ZH the second; when it is null or empty the Chinese title
				// takes the main slot and the second becomes an empty string.
				if(aNewJourArticle.getStrTitle()!=null && aNewJourArticle.getStrTitle()!="" && aNewJourArticle.getStrTitle().length()>0){
					aNewJourArticle.setStrTitle2(rs_journal.getString("jour_TITLE_ZH"));
				}else{
					aNewJourArticle.setStrTitle(rs_journal.getString("jour_TITLE_ZH"));
					aNewJourArticle.setStrTitle2("");
				}
				aNewJourArticle.setStrProjectID(rs_journal.getString("pro_PNO"));
				aNewJourArticle.setStrProjectTitle(rs_journal.getString("pro_ZH_TITLE"));
				aNewJourArticle.setStrJournal(rs_journal.getString("jour_JOURNAL"));
				aNewJourArticle.setStrISSN(rs_journal.getString("jour_ISSN"));
				aNewJourArticle.setStrYear(rs_journal.getString("jour_PUB_YEAR"));
				aNewJourArticle.setStrVolume(rs_journal.getString("jour_VOLUME"));
				aNewJourArticle.setStrIssue(rs_journal.getString("jour_ISSUE"));
				aNewJourArticle.setStrStartPage(rs_journal.getString("jour_START_PAGE"));
				aNewJourArticle.setStrEndPage(rs_journal.getString("jour_END_PAGE"));
				aNewJourArticle.setStrDOI(rs_journal.getString("jour_DOI"));
				aNewJourArticle.setStrAuthors(rs_journal.getString("jour_AUTHOR_NAMES"));
				// Language follows the chosen main title: zh if it holds at least one character in
				// isChineseChar's range, otherwise en. If both titles are null, the matcher
				// receives null and throws, and the catch below ends the loop with only the
				// earlier rows in the list.
				if(isChineseChar(aNewJourArticle.getStrTitle())){
					aNewJourArticle.setStrLanguage("zh");
				}else{
					aNewJourArticle.setStrLanguage("en");
				}
				// These four fields have no source column in the query and are always empty, so
				// their sheet columns stay blank.
				aNewJourArticle.setStrKeywords("");
				aNewJourArticle.setStrAbstract("");
				aNewJourArticle.setStrAbstractEn("");
				aNewJourArticle.setStrAffiliation("");
				aNewJourArticle.setStrGrantName(rs_journal.getString("pro_GRANT_NAME"));
				aNewJourArticle.setStrSubGrantName(rs_journal.getString("pro_SUB_GRANT_NAME"));
				aNewJourArticle.setStrHelpGrantName(rs_journal.getString("pro_HELP_GRANT_NAME"));
				aNewJourArticle.setStrOrganization(rs_journal.getString("org_CNAME"));
				// Every row gets the subject name passed in by the caller, not a value from the
				// table.
				aNewJourArticle.setStrSubject(strSubjectName.trim());
				
				jourArticleList.add(aNewJourArticle);
			}
			while(rs_jour_total.next()){
				System.out.println("[" + strSubjectNo + "] total :" + rs_jour_total.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		newjdbc1.close();
		newjdbc2.close();
		newjdbc3.close();
		
		return jourArticleList;
	}
	
	/**
	 * Export Excel : 获取待导出数据.
	 */
	public List<ConferenceArticleNode> getConferenceArticleListByOneSubject(String strSubjectNo, String strSubjectName){
		List<ConferenceArticleNode> jourArticleList = new ArrayList<ConferenceArticleNode>();
		// Same three-query pattern as the journal reader, against nsfc_conference_sip with conf_
		// columns.
		JDBCthin newjdbc1 = new JDBCthin("mysql", "nsfc");
		JDBCthin newjdbc2 = new JDBCthin("mysql", "nsfc");
		JDBCthin newjdbc3 = new JDBCthin("mysql", "nsfc");
		//统计会议总数
		String strSql_total = "select count(*) from nsfc_conference_sip";
		ResultSet rs_total = newjdbc1.executeQuery(strSql_total);
		//获取所有数据
		String strSql_journal = "select " +
				"conf_PUB_TYPE, " +
				"conf_PUB_ID, " +
				"conf_TITLE_ZH, " +
				"conf_TITLE_EN, " +
				"pro_PNO, " +
				"pro_ZH_TITLE, " +
				"conf_NAME, " +
				"conf_PUB_YEAR, " +
				"conf_START_PAGE, " +
				"conf_END_PAGE, " +
				"conf_DOI, " +
				"conf_AUTHOR_NAMES, " +
				"pro_GRANT_NAME, " +
				"pro_SUB_GRANT_NAME, " +
				"pro_HELP_GRANT_NAME, " +
				"org_CNAME, " +
				"conf_IS_FULL_TEXT " +
				"from nsfc_conference_sip " + 
				"where pro_PNO like '" + strSubjectNo + "%' ";
		ResultSet rs_conference = newjdbc2.executeQuery(strSql_journal);
		//按学科统计
		String strSql_conf_total = "select count(*) from nsfc_conference_sip " + "where pro_PNO like '" + strSubjectNo + "%'";
		ResultSet rs_conf_total = newjdbc3.executeQuery(strSql_conf_total);
		try {
			while(rs_total.next()){
				System.out.println("conference total:" + rs_total.getString(1));
			}
			while(rs_conference.next()){
				ConferenceArticleNode aNewConfArticle = new ConferenceArticleNode();
				aNewConfArticle.setStrType(rs_conference.getString("conf_PUB_TYPE"));
				aNewConfArticle.setStrDocumentID(rs_conference.getString("conf_PUB_ID"));
				aNewConfArticle.setStrTitle(rs_conference.getString("conf_TITLE_EN"));
				// Same title rule as the journal reader: the English title wins when it has text,
				// otherwise the Chinese title moves into the main slot.
				if(aNewConfArticle.getStrTitle()!=null && aNewConfArticle.getStrTitle()!="" && aNewConfArticle.getStrTitle().length()>0){
					aNewConfArticle.setStrTitle2(rs_conference.getString("conf_TITLE_ZH"));
				}else{
					aNewConfArticle.setStrTitle(rs_conference.getString("conf_TITLE_ZH"));
					aNewConfArticle.setStrTitle2("");
				}
				aNewConfArticle.setStrProjectID(rs_conference.getString("pro_PNO"));
				aNewConfArticle.setStrProjectTitle(rs_conference.getString("pro_ZH_TITLE"));
				aNewConfArticle.setStrConferenceName(rs_conference.getString("conf_NAME"));
				aNewConfArticle.setStrPubYear(rs_conference.getString("conf_PUB_YEAR"));
				aNewConfArticle.setStrStartPage(rs_conference.getString("conf_START_PAGE"));
				aNewConfArticle.setStrEndPage(rs_conference.getString("conf_END_PAGE"));
				aNewConfArticle.setStrDOI(rs_conference.getString("conf_DOI"));
				aNewConfArticle.setStrAuthors(rs_conference.getString("conf_AUTHOR_NAMES"));
				// As in the journal reader, a null main title makes isChineseChar throw and ends
				// the loop through the catch below.
				if(isChineseChar(aNewConfArticle.getStrTitle())){
					aNewConfArticle.setStrLanguage("zh");
				}else{
					aNewConfArticle.setStrLanguage("en");
				}
				aNewConfArticle.setStrKeywords("");
				aNewConfArticle.setStrAbstract("");
				aNewConfArticle.setStrAbstractEn("");
				aNewConfArticle.setStrAffiliation("");
				aNewConfArticle.setStrGrantName(rs_conference.getString("pro_GRANT_NAME"));
				aNewConfArticle.setStrSubGrantName(rs_conference.getString("pro_SUB_GRANT_NAME"));
				aNewConfArticle.setStrHelpGrantName(rs_conference.getString("pro_HELP_GRANT_NAME"));
				aNewConfArticle.setStrOrganization(rs_conference.getString("org_CNAME"));
				aNewConfArticle.setStrSubject(strSubjectName.trim());
				
				jourArticleList.add(aNewConfArticle);
			}
			while(rs_conf_total.next()){
				System.out.println("[" + strSubjectNo + "] total :" + rs_conf_total.getString(1));
			}
		} catch (Exception e) {
			// Rows mapped before an exception are still returned, and the three instances are
			// closed afterwards.
			e.printStackTrace();
		}
		newjdbc1.close();
		newjdbc2.close();
		newjdbc3.close();
		
		return jourArticleList;
	}
	
	/**
	 * Export Excel : 写入期刊数据(逐条导出).
	 */
	public void writeDataToExcel_journal(XSSFSheet sheet, List<JournalArticleNode> jourArticleList){ 
		//当前行EXCEL初识行
        int intRow = 0;
        
        // A null list leaves the sheet with only its header row.
        if(jourArticleList != null){
        	//遍历，依次在excel中插入
        	for(int i=0; i<jourArticleList.size(); i++){
        		JournalArticleNode aNewJourArticle = jourArticleList.get(i);
        		
        		// The counter rises before createRow, so the first record lands in row 1 and row 0
        		// keeps the header from formatExcelHeader.
        		intRow++;
        		XSSFRow aRow = sheet.createRow(intRow);//建立新行
        		
        		// Each cell index must equal the position of its name in displayColNames; adding a
        		// field means moving every later index here and in the header string together.
        		XSSFCell aCell = aRow.createCell(0);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrType());//设置cell的值
        		
        		aCell = aRow.createCell(1);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrDocumentID());//设置cell的值

        		aCell = aRow.createCell(2);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrTitle());//设置cell的值

        		aCell = aRow.createCell(3);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrTitle2());//设置cell的值
        		
        		aCell = aRow.createCell(4);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrProjectID());//设置cell的值

        		aCell = aRow.createCell(5);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrProjectTitle());//设置cell的值
        		
        		aCell = aRow.createCell(6);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrJournal());//设置cell的值
        		
        		aCell = aRow.createCell(7);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrISSN());//设置cell的值
        		
        		aCell = aRow.createCell(8);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrYear());//设置cell的值
        		
        		aCell = aRow.createCell(9);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrVolume());//设置cell的值
        		
        		aCell = aRow.createCell(10);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrIssue());//设置cell的值
        		
        		aCell = aRow.createCell(11);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrStartPage());//设置cell的值
        		
        		aCell = aRow.createCell(12);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrEndPage());//设置cell的值
        		
        		aCell = aRow.createCell(13);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrDOI());//设置cell的值
        		
        		aCell = aRow.createCell(14);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrAuthors());//设置cell的值

        		aCell = aRow.createCell(15);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrLanguage());//设置cell的值
        		
        		aCell = aRow.createCell(16);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrKeywords());//设置cell的值
        		
        		aCell = aRow.createCell(17);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrAbstract());//设置cell的值
        		
        		aCell = aRow.createCell(18);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrAbstractEn());//设置cell的值
        		
        		aCell = aRow.createCell(19);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrAffiliation());//设置cell的值
        		
        		aCell = aRow.createCell(20);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrGrantName());//设置cell的值
        		
        		aCell = aRow.createCell(21);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrSubGrantName());//设置cell的值
        		
        		aCell = aRow.createCell(22);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrHelpGrantName());//设置cell的值
        		
        		aCell = aRow.createCell(23);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrOrganization());//设置cell的值
        		
        		aCell = aRow.createCell(24);//建立新cell
        		aCell.setCellValue(aNewJourArticle.getStrSubject());//设置cell的值
        	}
        }
	}
	
	/**
	 * Export Excel : 写入会议数据(逐条导出).
	 */
	public void writeDataToExcel_conference(XSSFSheet sheet, List<ConferenceArticleNode> confArticleList){ 
		//当前行EXCEL初识行
        int intRow = 0;
        
        // Same row rules as the journal writer: header in row 0, records from row 1, a null list
        // gives a header-only sheet.
        if(confArticleList != null){
        	//遍历，依次在excel中插入
        	for(int i=0; i<confArticleList.size(); i++){
        		ConferenceArticleNode aNewConfArticle = confArticleList.get(i);
        		
        		intRow++;
        		XSSFRow aRow = sheet.createRow(intRow);//建立新行
        		
        		XSSFCell aCell = aRow.createCell(0);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrType());//设置cell的值
        		
        		aCell = aRow.createCell(1);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrDocumentID());//设置cell的值

        		aCell = aRow.createCell(2);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrTitle());//设置cell的值

        		aCell = aRow.createCell(3);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrTitle2());//设置cell的值
        		
        		aCell = aRow.createCell(4);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrProjectID());//设置cell的值

        		aCell = aRow.createCell(5);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrProjectTitle());//设置cell的值
        		
        		aCell = aRow.createCell(6);//建立新cell
        		// Index 6 holds the conference name where the journal sheet has the journal name;
        		// with no ISSN, volume or issue here, the start page and every later field sit
        		// three indexes lower than in the journal sheet.
        		aCell.setCellValue(aNewConfArticle.getStrConferenceName());//设置cell的值
        		
        		aCell = aRow.createCell(7);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrPubYear());//设置cell的值
        		
        		aCell = aRow.createCell(8);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrStartPage());//设置cell的值
        		
        		aCell = aRow.createCell(9);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrEndPage());//设置cell的值
        		
        		aCell = aRow.createCell(10);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrDOI());//设置cell的值
        		
        		aCell = aRow.createCell(11);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrAuthors());//设置cell的值

        		aCell = aRow.createCell(12);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrLanguage());//设置cell的值
        		
        		aCell = aRow.createCell(13);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrKeywords());//设置cell的值
        		
        		aCell = aRow.createCell(14);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrAbstract());//设置cell的值
        		
        		aCell = aRow.createCell(15);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrAbstractEn());//设置cell的值
        		
        		aCell = aRow.createCell(16);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrAffiliation());//设置cell的值
        		
        		aCell = aRow.createCell(17);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrGrantName());//设置cell的值
        		
        		aCell = aRow.createCell(18);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrSubGrantName());//设置cell的值
        		
        		aCell = aRow.createCell(19);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrHelpGrantName());//设置cell的值
        		
        		aCell = aRow.createCell(20);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrOrganization());//设置cell的值
        		
        		aCell = aRow.createCell(21);//建立新cell
        		aCell.setCellValue(aNewConfArticle.getStrSubject());//设置cell的值
        	}
        }
	}
	
//	********************************************************共用模块：Excel********************************************************
	
	/**
	 * 写入表头(加粗)并设置列宽.
	 */
	public void formatExcelHeader(XSSFWorkbook wb, XSSFSheet sheet, String displayColNames){
		//定义所需列数
		String[] displayColNamesArr = null;
		// Entries are not trimmed, so every header after the first keeps the space that followed
		// its comma.
		displayColNamesArr = displayColNames.split(",");
		
		//在sheet中添加表头第0行
        XSSFRow headerRow = sheet.createRow(0);
        
        //设定表头的特殊格式
        XSSFCellStyle cellStyle = wb.createCellStyle(); 
        // One bold style is created per workbook and shared by all header cells.
        XSSFFont font = wb.createFont();
        font.setBold(true);
        cellStyle.setFont(font);
        
        //逐列写入表头，并定义特殊格式
        for(int i=0; i<displayColNamesArr.length; i++){
        	XSSFCell titleCell = headerRow.createCell(i);
            titleCell.setCellValue(displayColNamesArr[i]);
            titleCell.setCellStyle(cellStyle);
        }
        
        //设置cell宽度.
        sheet.setColumnWidth(0, 2500);
        // Widths are in 1/256 of a character, so 2500 is about 9.8 characters and 10000 about 39.
        // All 25 indexes are set for both sheet kinds, so the 22 conference columns take the
        // journal widths by position and indexes 22 to 24 are set on empty columns.
        sheet.setColumnWidth(1, 4000);
        sheet.setColumnWidth(2, 7000);
        sheet.setColumnWidth(3, 6000);
        sheet.setColumnWidth(4, 3000);
        sheet.setColumnWidth(5, 8000);
        sheet.setColumnWidth(6, 7000);
        sheet.setColumnWidth(7, 3000);
        sheet.setColumnWidth(8, 2000);
        sheet.setColumnWidth(9, 2000);
        sheet.setColumnWidth(10, 2000);
        sheet.setColumnWidth(11, 2000);
        sheet.setColumnWidth(12, 2000);
        sheet.setColumnWidth(13, 4000);
        sheet.setColumnWidth(14, 10000);
        sheet.setColumnWidth(15, 2000);
        sheet.setColumnWidth(16, 2000);
        sheet.setColumnWidth(17, 2000);
        sheet.setColumnWidth(18, 2000);
        sheet.setColumnWidth(19, 3000);
        sheet.setColumnWidth(20, 5000);
        sheet.setColumnWidth(21, 3000);
        sheet.setColumnWidth(22, 4000);
        sheet.setColumnWidth(23, 7000);
        sheet.setColumnWidth(24, 5000);
	}
	
//	********************************************************共用模块：文件操作********************************************************

	/**
	 * 删除某文件夹下所有文件，并删除该文件夹.
	 */
	public void delAllFile(File f){
		// Children are removed depth first, so each subfolder is already empty when its own delete
		// runs; the boolean results of delete are not checked.
		for(File fi : f.listFiles()){
			if(fi.isDirectory()){
			     delAllFile(fi);
			}else{
			     fi.delete();
			}
		}
		// The folder goes last because File.delete only removes an empty directory.
		f.delete();
	}
	
	//汉字转拼音(小写、无声调)，其他字符原样保留
	public String ToPinyin(String chinese){    
		String pinyinStr = "";
		// A null argument throws NullPointerException here; an empty string returns an empty
		// string.
		char[] newChar = chinese.toCharArray();  //转为单个字符
		// Output is lower case with no tone marks, one syllable per converted character, with no
		// separator between syllables.
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < newChar.length; i++) {
			if (newChar[i] > 128) {
				// Characters with a code above 128 go through pinyin4j, and [0] takes the first
				// reading when a character has several. Characters up to 128, and those with no
				// reading, are appended unchanged.
				try {
					String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat);
					pinyinStr += pinyinArr != null && pinyinArr.length > 0 ? pinyinArr[0] : String.valueOf(newChar[i]);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					// When pinyin4j rejects the format, the trace is printed and nothing is
					// appended, so that character is dropped from the result.
					e.printStackTrace();
				}
			}else{
				pinyinStr += newChar[i];
			}
		}  
		return pinyinStr;   
	}
	
	//判断字符串中是否含有汉字
	private boolean isChineseChar(String str){     
	   boolean temp = false;   
	   // The class covers U+4E00 to U+9FA5, and find() succeeds on the first such character
	   // anywhere, so a mostly Latin title with a single ideograph counts as Chinese. The pattern
	   // is compiled again on every call.
	   Pattern p=Pattern.compile("[\u4e00-\u9fa5]");     
	   // A null str makes matcher throw NullPointerException.
	   Matcher m=p.matcher(str);     
	   if(m.find()){     
	    temp =  true;     
	   }     
	   return temp;     
	} 
	
//	********************************************************共用模块：存储********************************************************
	
	/**
	 * 读取配置文件
	 */
	private void readProperties(){
		Properties prop = new Properties();
		try{
			// The settings file has a fixed absolute path, so every run reads the same file.
			FileInputStream fis=new FileInputStream("/usr/prop.properties");
			prop.load(fis);
			fis.close();

			//数据地址:oracle
			JDBCthin.oracle_dbUrl = StringUtils.trim(prop.getProperty("oracle_dbUrl"));
			// StringUtils.trim returns null for a missing key, so absent oracle or mysql settings
			// become null; only mysql_ip has a default, localhost.
			JDBCthin.oracle_theUser = StringUtils.trim(prop.getProperty("oracle_theUser"));
			JDBCthin.oracle_thePw = StringUtils.trim(prop.getProperty("oracle_thePw"));
			
			//数据地址:mysql
			JDBCthin.mysql_ip = StringUtils.trim(prop.getProperty("mysql_ip", "localhost"));
			JDBCthin.mysql_theUser = StringUtils.trim(prop.getProperty("mysql_theUser"));
			JDBCthin.mysql_thePw = StringUtils.trim(prop.getProperty("mysql_thePw"));
			
			// A missing ExcelOutputDirectoryPath leaves the field null, and the export paths then
			// begin with the text null, which resolves against the working directory.
			strOutputExcelDirectoryPath = StringUtils.trim(prop.getProperty("ExcelOutputDirectoryPath"));
			
		}catch(IOException e){
			// If the file cannot be opened or read, the trace is printed and every field keeps its
			// earlier value; toExcel still goes on to export with those values.
			e.printStackTrace();
		}
	}
	
}
