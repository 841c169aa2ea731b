/*
 * Exports journal articles for one publication year from an Oracle schema to one .xlsx file per
 * subject code letter. main passes a fixed output directory, a comma-separated letter list and a
 * year to exportExcel. For each letter, exportExcel gets a list from
 * getJournalArticleListByYearandByOneSubject and hands it to exportExcelByList, which creates a
 * workbook, writes the bold header through formatExcelHeader, fills data rows through
 * writeDataToExcel and saves the file under RESULT. The header name order and the cell indices 0
 * to 24 written per row must stay aligned. getJournalArticleListByYearandByOtherSubject builds the
 * opposite filter that excludes listed prefixes, and ToPinyin turns Chinese text into toneless
 * lowercase pinyin.
 */
package cn.edu.belriza.lib.nsfc.ToExcel;

import cn.edu.belriza.lib.nsfc.dao.JDBCthin;
import cn.edu.belriza.lib.nsfc.entity.JournalArticleNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Journal2Excel2 {

	public static void main(String[] args) {
		// Any argument is only echoed; the output directory, subject list and year below are fixed
		// in code.
		if (args.length > 0) {
			String firstArg = args[0];
			System.out.println("您的参数为：" + firstArg);
		}
		String strOutputDirectoryPath = "/home/oracle";
		// Each letter yields its own three queries and its own output file, so 26 letters give 26
		// workbooks.
		String subjectNames = "A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z";
		String strYear = "2015";   //需要导出的文献发表年份
		
		
		//导出各学科的文献结果到Excel
		new Journal2Excel2().exportExcel(strOutputDirectoryPath, subjectNames, strYear);
	}

	//学科的参数类型是以逗号分隔的字符串
	public void exportExcel(String strOutputDirectoryPath, String strSubjectNames, String strYear){
		boolean isSucess = false;

		//拟需要导出的列表
		String displayColNames = "文章类型, 文章ID, 文章标题, 中文文章英文标题, 项目ID, 项目名称, 期刊名称, 期刊ISSN, 年, 卷, 期, 起始页码, 截至页码, DOI, 作者列表, 语种, 关键词, 摘要, 英文摘要, 作者单位, 资助类别, 亚类, 辅助类, 依托单位, 学科领域";
		// Items are separated by ", ", so after split(",") every item but the first keeps a
		// leading space, which trim removes: "A, B" gives "A" and " B", then "A" and "B". The loop
		// is 1-based, hence the i - 1 index.
		String[] aryTemp = strSubjectNames.split(",");
		for (int i = 1; i <= aryTemp.length; i++){
			// Reset per subject so each subject's success message depends only on its own export.
			isSucess = false;
			String strTemp = aryTemp[i - 1].trim();
			List<JournalArticleNode> jourArticleList = this.getJournalArticleListByYearandByOneSubject(strYear, strTemp);
			// For year 2015 and subject A this writes /home/oracle/RESULT/nsfc_2015_A.xlsx.
			isSucess = this.exportExcelByList(jourArticleList, strOutputDirectoryPath, displayColNames, strTemp, strYear);
			if (isSucess){
				System.out.println(strYear + "年-" + strTemp + "-文献导出成功！");
			}
			else{
				System.out.println(strYear + "年-" + strTemp + "-文献导出失败！");
			}
		}
	}
	
	/**
	 * Returns true only when the workbook was written and the stream closed without an
	 * IOException. An empty list still produces a file holding only the header row.
	 */
	public boolean exportExcelByList(List<JournalArticleNode> jourArticleList, String strOutputDirectoryPath, String displayColNames, String strSubjectName, String strYear){
		boolean isSucess = false;
		//创建Excel文件
		XSSFWorkbook wb = new XSSFWorkbook();
		// The sheet name uses the values as passed, e.g. NSFC_2015_A, while the file name below
		// trims them.
		XSSFSheet sheet = wb.createSheet("NSFC_" + strYear + "_" + strSubjectName);
		//行写入标题行
		this.formatExcelHeader(wb, sheet, displayColNames);
		
		
		String destinationFileName_Excel;
		
		//创建输出结果目录
		File resultFile = new File(strOutputDirectoryPath + "/RESULT");
		// mkdir creates only the RESULT level and its result is not checked; if
		// strOutputDirectoryPath itself does not exist, the FileOutputStream below throws and the
		// method returns false.
		if  (!resultFile.isDirectory()){
			resultFile.mkdir();
		}
		destinationFileName_Excel = strOutputDirectoryPath + "/RESULT/nsfc_" + strYear.trim() + "_" + strSubjectName.trim() + ".xlsx";
		// Rows must be in the workbook before wb.write, so data is filled before the stream is
		// opened.
		writeDataToExcel(sheet, jourArticleList);
		
		//导出Excel文件
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(destinationFileName_Excel);
			wb.write(out);
			out.flush();
			out.close();
			// Clearing out marks the stream as already closed once the write succeeded.
			out = null;
			isSucess = true;
			System.out.println("输出Excel文件：" + destinationFileName_Excel);
		} catch (IOException e) {
			e.printStackTrace();
			isSucess = false;
		}
		
		finally {
			// Runs on both success and failure so the workbook's resources are released either
			// way.
			if (wb != null){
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
	 * Returns one node per joined row for articles of strYear whose project's first subject code
	 * starts with strSubject. The join runs article to project link to project, then to
	 * organization and to discipline, so an article linked to two projects yields two nodes. If
	 * any exception occurs while reading, the rows read so far are returned.
	 */
	public List<JournalArticleNode> getJournalArticleListByYearandByOneSubject(String strYear, String strSubject){
		//创建数据列表
		List<JournalArticleNode> jourArticleList = new ArrayList<JournalArticleNode>();
		
		// Each query gets its own JDBCthin so that all three result sets stay open together while
		// they are read below.
		JDBCthin newjdbc1 = new JDBCthin("oracle", "");
		JDBCthin newjdbc2 = new JDBCthin("oracle", "");
		JDBCthin newjdbc3 = new JDBCthin("oracle", "");
		//取得对应的文章数据
		JDBCthin newjdbc = new JDBCthin("oracle", "");
		//获得指定年份的文章数
		String strSql_total = "select count(*) from v3scm.EXPORT_ISIS_PUB4_JNL_FULL where PUB_YEAR ='" + strYear + "' and PUBLISH_STATE='已发表'";
		// This count covers every subject for the year and is only printed, as a reference beside
		// the per-subject count.
		ResultSet rs_total = newjdbc1.executeQuery(strSql_total);
		
		// 获取输出的文章
		String strSql_journal = "select jou.PUB_TYPE, jou.PUB_ID, jou.TITLE_ZH, jou.TITLE_EN, pro.PNO, pro.ZH_TITLE, jou.JOURNAL, jou.ISSN, jou.PUB_YEAR, jou.VOLUME, jou.ISSUE, jou.START_PAGE, jou.END_PAGE, jou.DOI, jou.AUTHOR_NAMES, pro.GRANT_NAME, pro.SUB_GRANT_NAME, pro.HELP_GRANT_NAME, org.CNAME orgName, dis.CNAME disName, jou.IS_FULL_TEXT from v3scm.EXPORT_ISIS_PUB4_JNL_FULL jou, v3scm.EXPORT_ISIS_PUB_PROJECT propub, v3scm.EXPORT_ISIS_PROJECT pro, v3scm.ORGANIZATION org, v3scm.CONST_DISCIPLINE dis where jou.PUB_YEAR ='" + strYear + "' and jou.PUBLISH_STATE='已发表' " 
									+ "and dis.DISNO like '" + strSubject + "%' "
									+ "and jou.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO and pro.ORG_CODE=org.ORGCODE and pro.SUBJECT_CODE1=dis.DISNO";
		
		ResultSet rs_journal = newjdbc2.executeQuery(strSql_journal);
		
		//获取符合要求的文章总数
		String strSql_jour_total = "select count(*) from v3scm.EXPORT_ISIS_PUB4_JNL_FULL jou, v3scm.EXPORT_ISIS_PUB_PROJECT propub, v3scm.EXPORT_ISIS_PROJECT pro, v3scm.ORGANIZATION org, v3scm.CONST_DISCIPLINE dis where jou.PUB_YEAR ='" + strYear + "' and jou.PUBLISH_STATE='已发表' " 
				+ "and dis.DISNO like '" + strSubject + "%' "
				+ "and jou.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO and pro.ORG_CODE=org.ORGCODE and pro.SUBJECT_CODE1=dis.DISNO";
		
		// Uses the same tables and conditions as strSql_journal, so the printed count is the
		// number of rows the loop below reads.
		ResultSet rs_jour_total = newjdbc3.executeQuery(strSql_jour_total);
		
		try {
			while (rs_total.next()) {
				System.out.println(strYear + "年的文献数量：" + rs_total.getString(1));
			}
			
			
	        
			//获取各个文章
			while (rs_journal.next()) {
				
				JournalArticleNode aNewJourArticle = new JournalArticleNode();
				aNewJourArticle.setStrType(rs_journal.getString("PUB_TYPE"));
				aNewJourArticle.setStrDocumentID(rs_journal.getString("PUB_ID"));
				aNewJourArticle.setStrTitle(rs_journal.getString("TITLE_ZH"));
				// When TITLE_ZH is non-empty it goes in the title column and TITLE_EN in the
				// second title column; otherwise TITLE_EN moves into the title column and the
				// second is blank. Example: TITLE_ZH null, TITLE_EN "X" gives title "X" and title2
				// "". The length check is what rejects an empty string.
				if (aNewJourArticle.getStrTitle() != null && aNewJourArticle.getStrTitle() != "" && aNewJourArticle.getStrTitle().length() > 0){
					aNewJourArticle.setStrTitle2(rs_journal.getString("TITLE_EN"));
				}
				else{		
					aNewJourArticle.setStrTitle(rs_journal.getString("TITLE_EN"));
					aNewJourArticle.setStrTitle2("");
				}
				aNewJourArticle.setStrProjectID(rs_journal.getString("PNO"));
				aNewJourArticle.setStrProjectTitle(rs_journal.getString("ZH_TITLE"));
				aNewJourArticle.setStrJournal(rs_journal.getString("JOURNAL"));
				aNewJourArticle.setStrISSN(rs_journal.getString("ISSN"));
				aNewJourArticle.setStrYear(rs_journal.getString("PUB_YEAR"));
				aNewJourArticle.setStrVolume(rs_journal.getString("VOLUME"));
				aNewJourArticle.setStrIssue(rs_journal.getString("ISSUE"));
				aNewJourArticle.setStrStartPage(rs_journal.getString("START_PAGE"));
				aNewJourArticle.setStrEndPage(rs_journal.getString("END_PAGE"));
				aNewJourArticle.setStrDOI(rs_journal.getString("DOI"));
				aNewJourArticle.setStrAuthors(rs_journal.getString("AUTHOR_NAMES"));
				// The query selects no language, keywords, abstracts or affiliation, so these five
				// are set empty to keep their header columns present.
				aNewJourArticle.setStrLanguage("");
				aNewJourArticle.setStrKeywords("");
				aNewJourArticle.setStrAbstract("");
				aNewJourArticle.setStrAbstractEn("");
				aNewJourArticle.setStrAffiliation("");
				aNewJourArticle.setStrGrantName(rs_journal.getString("GRANT_NAME"));
				aNewJourArticle.setStrSubGrantName(rs_journal.getString("SUB_GRANT_NAME"));
				aNewJourArticle.setStrHelpGrantName(rs_journal.getString("HELP_GRANT_NAME"));
				// The aliases orgName and disName are needed because both ORGANIZATION and
				// CONST_DISCIPLINE have a CNAME column.
				aNewJourArticle.setStrOrganization(rs_journal.getString("orgName"));
				aNewJourArticle.setStrSubject(rs_journal.getString("disName"));
				//将文章添加到列表中
				jourArticleList.add(aNewJourArticle);
			}	
			
			
			while (rs_jour_total.next()) {
				System.out.println(strYear + "年[" + strSubject + "科学]符合要求的文献数量：" + rs_jour_total.getString(1));
			}
		    
		} catch (Exception e) {
			// Any failure stops reading; the list so far is still returned and the closes below
			// still run.
			e.printStackTrace();
		}
		//关闭数据库连接
		newjdbc1.close();
		newjdbc2.close();
		newjdbc3.close();
		newjdbc.close();
		
		return jourArticleList;
	}
	
	/**
	 * Same row mapping as the one-subject method, but keeps articles whose discipline UNITNO_NAME
	 * starts with none of the listed prefixes, or is null. The subject column here comes from
	 * UNITNO_NAME rather than CNAME.
	 */
	public List<JournalArticleNode> getJournalArticleListByYearandByOtherSubject(String strYear, String strSubjectNames){
		//创建数据列表
		List<JournalArticleNode> jourArticleList = new ArrayList<JournalArticleNode>();
		String[] aryTemp = strSubjectNames.split(",");
		// Seeded with the first item so the loop adds " and ..." only between items: "A, B" gives
		// "dis.UNITNO_NAME not like 'A%' and dis.UNITNO_NAME not like 'B%'".
		String strSql_where = "dis.UNITNO_NAME not like '" + aryTemp[0].trim() + "%'";
		// Starts at 2 because the first item is already in the seed.
		for (int i = 2; i <= aryTemp.length; i++){
			strSql_where = strSql_where + " and dis.UNITNO_NAME not like '" + aryTemp[i - 1].trim() + "%'";
		}
		JDBCthin newjdbc1 = new JDBCthin("oracle", "");
		JDBCthin newjdbc2 = new JDBCthin("oracle", "");
		JDBCthin newjdbc3 = new JDBCthin("oracle", "");
		//获得指定年份的文章数
		String strSql_total = "select count(*) from v3scm.EXPORT_ISIS_PUB4_JNL_FULL where PUB_YEAR ='" + strYear + "' and PUBLISH_STATE='已发表'";
		ResultSet rs_total = newjdbc1.executeQuery(strSql_total);
		
		// 获取输出的文章
		String strSql_journal = "select jou.PUB_TYPE, jou.PUB_ID, jou.TITLE_ZH, jou.TITLE_EN, pro.PNO, pro.ZH_TITLE, jou.JOURNAL, jou.ISSN, jou.PUB_YEAR, jou.VOLUME, jou.ISSUE, jou.START_PAGE, jou.END_PAGE, jou.DOI, jou.AUTHOR_NAMES, pro.GRANT_NAME, pro.SUB_GRANT_NAME, pro.HELP_GRANT_NAME, org.CNAME, dis.UNITNO_NAME, jou.IS_FULL_TEXT from v3scm.EXPORT_ISIS_PUB4_JNL_FULL jou, v3scm.EXPORT_ISIS_PUB_PROJECT propub, v3scm.EXPORT_ISIS_PROJECT pro, v3scm.ORGANIZATION org, v3scm.CONST_DISCIPLINE dis where jou.PUB_YEAR ='" + strYear + "' and jou.PUBLISH_STATE='已发表' and (" + strSql_where + " or dis.UNITNO_NAME is null) "
									+ "and jou.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO and pro.ORG_CODE=org.ORGCODE and pro.SUBJECT_CODE1=dis.DISNO";
		
		ResultSet rs_journal = newjdbc2.executeQuery(strSql_journal);
		
		//获取符合的文章总数
		String strSql_jour_total = "select count(*) from v3scm.EXPORT_ISIS_PUB4_JNL_FULL jou, v3scm.EXPORT_ISIS_PUB_PROJECT propub, v3scm.EXPORT_ISIS_PROJECT pro, v3scm.ORGANIZATION org, v3scm.CONST_DISCIPLINE dis where jou.PUB_YEAR ='" + strYear + "' and jou.PUBLISH_STATE='已发表' and (" + strSql_where + " or dis.UNITNO_NAME is null) "
				+ "and jou.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO and pro.ORG_CODE=org.ORGCODE and pro.SUBJECT_CODE1=dis.DISNO";
		
		ResultSet rs_jour_total = newjdbc3.executeQuery(strSql_jour_total);
		
		try {
			while (rs_total.next()) {
				System.out.println(strYear + "年的文献数量：" + rs_total.getString(1));
			}
			
			//获取各个文章	
			while (rs_journal.next()) {
				
				JournalArticleNode aNewJourArticle = new JournalArticleNode();
				aNewJourArticle.setStrType(rs_journal.getString("PUB_TYPE"));
				aNewJourArticle.setStrDocumentID(rs_journal.getString("PUB_ID"));
				aNewJourArticle.setStrTitle(rs_journal.getString("TITLE_ZH"));
				if (aNewJourArticle.getStrTitle() != null && aNewJourArticle.getStrTitle() != "" && aNewJourArticle.getStrTitle().length() > 0){
					aNewJourArticle.setStrTitle2(rs_journal.getString("TITLE_EN"));
				}
				else{		
					aNewJourArticle.setStrTitle(rs_journal.getString("TITLE_EN"));
					aNewJourArticle.setStrTitle2("");
				}
				aNewJourArticle.setStrProjectID(rs_journal.getString("PNO"));
				aNewJourArticle.setStrProjectTitle(rs_journal.getString("ZH_TITLE"));
				aNewJourArticle.setStrJournal(rs_journal.getString("JOURNAL"));
				aNewJourArticle.setStrISSN(rs_journal.getString("ISSN"));
				aNewJourArticle.setStrYear(rs_journal.getString("PUB_YEAR"));
				aNewJourArticle.setStrVolume(rs_journal.getString("VOLUME"));
				aNewJourArticle.setStrIssue(rs_journal.getString("ISSUE"));
				aNewJourArticle.setStrStartPage(rs_journal.getString("START_PAGE"));
				aNewJourArticle.setStrEndPage(rs_journal.getString("END_PAGE"));
				aNewJourArticle.setStrDOI(rs_journal.getString("DOI"));
				aNewJourArticle.setStrAuthors(rs_journal.getString("AUTHOR_NAMES"));
				aNewJourArticle.setStrLanguage("");
				aNewJourArticle.setStrKeywords("");
				aNewJourArticle.setStrAbstract("");
				aNewJourArticle.setStrAbstractEn("");
				aNewJourArticle.setStrAffiliation("");
				aNewJourArticle.setStrGrantName(rs_journal.getString("GRANT_NAME"));
				aNewJourArticle.setStrSubGrantName(rs_journal.getString("SUB_GRANT_NAME"));
				aNewJourArticle.setStrHelpGrantName(rs_journal.getString("HELP_GRANT_NAME"));
				// Columns are read by their plain names here, as only one CNAME is selected in
				// this query.
				aNewJourArticle.setStrOrganization(rs_journal.getString("CNAME"));
				aNewJourArticle.setStrSubject(rs_journal.getString("UNITNO_NAME"));
				//将文章添加到列表中
				jourArticleList.add(aNewJourArticle);
			}	
			
			
			while (rs_jour_total.next()) {
				System.out.println(strYear + "年[其他科学]符合要求的文献数量：" + rs_jour_total.getString(1));
			}
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
		//关闭数据库连接
		newjdbc1.close();
		newjdbc2.close();
		newjdbc3.close();
		
		return jourArticleList;
	}
	
	/**
	 * Row 0 holds the header, so the first article goes to row 1 and the n-th to row n. Cell
	 * indices 0 to 24 follow the order of the header names.
	 */
	public void writeDataToExcel(XSSFSheet sheet, List<JournalArticleNode> jourArticleList) {
		int intRow = 0;
		System.out.println("共有" + jourArticleList.size() + "篇文献。");
		//行写入数据
		if (jourArticleList != null){
			for (int i=0; i < jourArticleList.size(); i++) {
				JournalArticleNode aNewJourArticle = jourArticleList.get(i);
				// Incremented before createRow so no data row overwrites the header at row 0.
				intRow = intRow + 1;
				XSSFRow aRow = sheet.createRow(intRow);
				XSSFCell aCell = aRow.createCell(0);
				aCell.setCellValue(aNewJourArticle.getStrType());
				aCell = aRow.createCell(1);
				aCell.setCellValue(aNewJourArticle.getStrDocumentID());
				aCell = aRow.createCell(2);
				aCell.setCellValue(aNewJourArticle.getStrTitle());
				aCell = aRow.createCell(3);
				aCell.setCellValue(aNewJourArticle.getStrTitle2());
				aCell = aRow.createCell(4);
				aCell.setCellValue(aNewJourArticle.getStrProjectID());
				aCell = aRow.createCell(5);
				aCell.setCellValue(aNewJourArticle.getStrProjectTitle());
				aCell = aRow.createCell(6);
				aCell.setCellValue(aNewJourArticle.getStrJournal());
				aCell = aRow.createCell(7);
				aCell.setCellValue(aNewJourArticle.getStrISSN());
				aCell = aRow.createCell(8);
				aCell.setCellValue(aNewJourArticle.getStrYear());
				aCell = aRow.createCell(9);
				aCell.setCellValue(aNewJourArticle.getStrVolume());
				aCell = aRow.createCell(10);
				aCell.setCellValue(aNewJourArticle.getStrIssue());
				aCell = aRow.createCell(11);
				aCell.setCellValue(aNewJourArticle.getStrStartPage());
				aCell = aRow.createCell(12);
				aCell.setCellValue(aNewJourArticle.getStrEndPage());
				aCell = aRow.createCell(13);
				aCell.setCellValue(aNewJourArticle.getStrDOI());
				aCell = aRow.createCell(14);
				aCell.setCellValue(aNewJourArticle.getStrAuthors());
				aCell = aRow.createCell(15);
				aCell.setCellValue(aNewJourArticle.getStrLanguage());
				aCell = aRow.createCell(16);
				aCell.setCellValue(aNewJourArticle.getStrKeywords());
				aCell = aRow.createCell(17);
				aCell.setCellValue(aNewJourArticle.getStrAbstract());
				aCell = aRow.createCell(18);
				aCell.setCellValue(aNewJourArticle.getStrAbstractEn());
				aCell = aRow.createCell(19);
				aCell.setCellValue(aNewJourArticle.getStrAffiliation());
				aCell = aRow.createCell(20);
				aCell.setCellValue(aNewJourArticle.getStrGrantName());
				aCell = aRow.createCell(21);
				aCell.setCellValue(aNewJourArticle.getStrSubGrantName());
				aCell = aRow.createCell(22);
				aCell.setCellValue(aNewJourArticle.getStrHelpGrantName());
				aCell = aRow.createCell(23);
				aCell.setCellValue(aNewJourArticle.getStrOrganization());
				aCell = aRow.createCell(24);
				aCell.setCellValue(aNewJourArticle.getStrSubject());
			}	
		}

	}
	
	
	/**
	 * Splits on comma without trimming, so every header name after the first starts with a space.
	 * Creates one header cell per name, in order.
	 */
	public void formatExcelHeader(XSSFWorkbook wb, XSSFSheet sheet, String displayColNames) {
		String[] displayColNamesArr = displayColNames.split(",");
		//创建表头行
		//处理Excel格式
		XSSFRow headerRow = sheet.createRow(0);
		// A single bold style is created once and shared by every header cell rather than one
		// style per cell.
		XSSFCellStyle cellStyle = wb.createCellStyle();
		XSSFFont font = wb.createFont();
		font.setBold(true);
		cellStyle.setFont(font);
		
		for (int i = 0; i < displayColNamesArr.length; i++) {
			XSSFCell titleCell = headerRow.createCell(i);
			titleCell.setCellValue(displayColNamesArr[i]);
			titleCell.setCellStyle(cellStyle);
		}
		// POI widths are in 1/256 of a character width, so 2500 is about 9.8 characters and 10000
		// about 39. Widths are set for columns 0 to 24, the same columns writeDataToExcel fills.
		sheet.setColumnWidth(0, 2500);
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

	
	//将汉字转换成不带声调的小写汉语拼音，多音字取第一个读音
	public String ToPinyin(String chinese) {
		// Builds the result one character at a time, with lowercase, toneless output: "北京a" gives
		// "beijinga". Only characters with code above 128 are looked up in pinyin4j; others are
		// appended unchanged.
		String pinyinStr = "";
		char[] newChar = chinese.toCharArray(); // 转为单个字符
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < newChar.length; i++) {
			if (newChar[i] > 128) {
				try {
					String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat);
					// 非汉字字符没有拼音，原样保留
					if (pinyinArr != null && pinyinArr.length > 0) {
						// A character with several readings contributes only its first one.
						pinyinStr += pinyinArr[0];
					} else {
						pinyinStr += newChar[i];
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					// When the format is rejected, the current character is dropped and the loop
					// continues with the next one.
					e.printStackTrace();
				}
			} else {
				pinyinStr += newChar[i];
			}
		}
		return pinyinStr;
	}


}
