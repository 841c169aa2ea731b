/*
 * Exports one publication year of journal articles to a tab-separated file named
 * nsfc_const_discipline.csv under a RESULT folder. main passes a comma-separated header list, the
 * output directory and the year to exportCSV. exportCSV writes the header row, then calls
 * getJournalArticleListByYear. That method runs a five-table join and maps each row into a
 * JournalArticleNode, and exportCSV then writes one line per node in a fixed field order. The
 * fetch method also prints counts and sample rows to standard output, and it closes its four
 * JDBCthin instances only after every result set has been read.
 */
package cn.edu.belriza.lib.nsfc.ToExcel;

import cn.edu.belriza.lib.nsfc.dao.JDBCthin;
import cn.edu.belriza.lib.nsfc.entity.JournalArticleNode;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Journal2CSV {

	/**
	 * Fields are joined with a tab, not a comma, and no quoting or escaping is done, so a value
	 * that itself holds a tab or CR/LF splits into extra fields or rows.
	 */
	private static final String CSV_COLUMN_SEPARATOR = "\t";
	private static final String CSV_RN = "\r\n";

	public Journal2CSV() {

	}

	public static void main(String args[]) {
		// args[0] is read unconditionally, so main throws ArrayIndexOutOfBoundsException when
		// started with no arguments.
		String str=args[0];
		System.out.println("您的参数为："+str);
		String strOutputDirectoryPath = "/home/oracle";
		// Holds 25 names, one for each value that exportCSV appends per row.
		String displayColNames = "文章类型, 文章ID, 文章标题, 中文文章英文标题, 项目ID, 项目名称, 期刊名称, 期刊ISSN, 年, 卷, 期, 起始页码, 截至页码, "
				+ "DOI, 作者列表, 语种, 关键词, 摘要, 英文摘要, 作者单位, 资助类别, 亚类, 辅助类, 依托单位, 学科领域";
		Journal2CSV journal2CSV = new Journal2CSV();
		journal2CSV.exportCSV(strOutputDirectoryPath, displayColNames, "2015");

	}

	private boolean exportCSV(String strOutputDirectoryPath, String displayColNames, String strYear) {

		boolean isSucess = false;

		FileOutputStream out = null;
		OutputStreamWriter osw = null;
		BufferedWriter bw = null;

		String[] displayColNamesArr = null;
		// Splitting on "," alone keeps the space after each comma, so every header after the first
		// starts with a space, e.g. " 文章ID".
		displayColNamesArr = displayColNames.split(",");
		try {
			String destinationFileName_CSV;

			File resultFile = new File(strOutputDirectoryPath + "/RESULT");
			/* 判断文件夹是否存在/如果不存在创建文件夹 */
			if (!resultFile.isDirectory()) {
				// mkdir creates only the last folder level and its result is ignored; if RESULT
				// cannot be made, the FileOutputStream below throws FileNotFoundException, which
				// the IOException handler catches.
				resultFile.mkdir();
			}
			// The file name does not depend on strYear, and FileOutputStream without append
			// truncates, so each run replaces the previous export.
			destinationFileName_CSV = strOutputDirectoryPath + "/RESULT/" + "nsfc_const_discipline" + ".csv";
			out = new FileOutputStream(destinationFileName_CSV);
			// No charset is given, so the Chinese headers and values are encoded with the JVM's
			// default charset.
			osw = new OutputStreamWriter(out);
			bw = new BufferedWriter(osw);

			// 写入标题
			for (int i = 0; i < displayColNamesArr.length; i++) {
				// Every field, the last one included, is followed by a tab, so each line ends with
				// a tab before CR/LF.
				bw.append(displayColNamesArr[i]).append(CSV_COLUMN_SEPARATOR);
			}
			bw.append(CSV_RN);

			// 查询数据库并得到数据
			List<JournalArticleNode> jourArticleList = this.getJournalArticleListByYear(strYear);
			// Append order must stay in step with displayColNames, or values land under the wrong
			// header. A null column is written as an empty field.
			for (int i = 0; i < jourArticleList.size(); i++) {
				// defaultString turns a null from a SQL NULL column into "", giving an empty field
				// instead of the text "null".
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrType())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrDocumentID())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrTitle())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrTitle2())).append(CSV_COLUMN_SEPARATOR);				
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrProjectID())).append(CSV_COLUMN_SEPARATOR);
				
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrProjectTitle())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrJournal())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrISSN())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrYear())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrVolume())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrIssue())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrStartPage())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrEndPage())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrDOI())).append(CSV_COLUMN_SEPARATOR);

				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrAuthors())).append(CSV_COLUMN_SEPARATOR);
				// These five values are appended without defaultString; Writer.append(null) would
				// write "null", but getJournalArticleListByYear always sets them to "".
				bw.append(jourArticleList.get(i).getStrLanguage()).append(CSV_COLUMN_SEPARATOR);
				bw.append(jourArticleList.get(i).getStrKeywords()).append(CSV_COLUMN_SEPARATOR);
				bw.append(jourArticleList.get(i).getStrAbstract()).append(CSV_COLUMN_SEPARATOR);
				bw.append(jourArticleList.get(i).getStrAbstractEn()).append(CSV_COLUMN_SEPARATOR);
				bw.append(jourArticleList.get(i).getStrAffiliation()).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrGrantName())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrSubGrantName())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrHelpGrantName())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrOrganization())).append(CSV_COLUMN_SEPARATOR);
				bw.append(StringUtils.defaultString(jourArticleList.get(i).getStrSubject())).append(CSV_COLUMN_SEPARATOR);

				bw.append(CSV_RN);
			}
			
			out.flush();
			osw.flush();
			// bw.flush() is the call that pushes the buffered text through osw into out; the
			// closes in finally flush again.
			bw.flush();

			// Set only when every write and flush completed without an IOException.
			isSucess = true;
			System.out.println("输出Excel文件：" + destinationFileName_CSV);
		} catch (IOException e) {
			e.printStackTrace();
			isSucess = false;
		} finally {
			if (bw != null) {
				try {
					// Closing bw also closes osw and out; the later close calls on already-closed
					// streams do nothing for these classes.
					bw.close();
					bw = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (osw != null) {
				try {
					osw.close();
					osw = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
					out = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return isSucess;
	}

	/**
	 * Builds one node per row of the join from articles through the project link table to
	 * projects, organizations (ORG_CODE) and disciplines (SUBJECT_CODE1). An article linked to
	 * several projects therefore yields several nodes, and an article with no complete match
	 * yields none. strYear is placed inside quotes in each SQL string.
	 */
	public List<JournalArticleNode> getJournalArticleListByYear(String strYear) {
		List<JournalArticleNode> jourArticleList = new ArrayList<JournalArticleNode>();
		JDBCthin newjdbc1 = new JDBCthin("oracle", "");
		JDBCthin newjdbc2 = new JDBCthin("oracle", "");
		JDBCthin newjdbc3 = new JDBCthin("oracle", "");
		JDBCthin newjdbc4 = new JDBCthin("oracle", "");

		int i = 1;
		// Counts the year's articles with the PUBLISH_STATE filter in the article table alone, for
		// comparison with the joined count printed later.
		String strSql_total = "select count(*) from v3scm.EXPORT_ISIS_PUB4_JNL_FULL where PUB_YEAR ='" + strYear+"'"+" and PUBLISH_STATE='已发表'";
		ResultSet rs_total = newjdbc1.executeQuery(strSql_total);
		
		String strSql_journal = "select jou.PUB_TYPE, jou.PUB_ID, jou.TITLE_ZH, jou.TITLE_EN, pro.PNO, pro.ZH_TITLE, "
				+ "jou.JOURNAL, jou.ISSN, jou.PUB_YEAR, jou.VOLUME, jou.ISSUE, jou.START_PAGE, jou.END_PAGE, jou.DOI, "
				+ "jou.AUTHOR_NAMES, pro.GRANT_NAME, pro.SUB_GRANT_NAME, pro.HELP_GRANT_NAME, org.CNAME, dis.UNITNO_NAME, jou.IS_FULL_TEXT "
				+ "from v3scm.EXPORT_ISIS_PUB4_JNL_FULL jou, v3scm.EXPORT_ISIS_PUB_PROJECT propub, v3scm.EXPORT_ISIS_PROJECT pro, "
				+ "v3scm.ORGANIZATION org, v3scm.CONST_DISCIPLINE dis "
				+ "where jou.PUB_YEAR ='" + strYear+"'"+" and PUBLISH_STATE='已发表' " 
				+ "and jou.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO "
				+ "and pro.ORG_CODE=org.ORGCODE and pro.SUBJECT_CODE1=dis.DISNO";
		ResultSet rs_journal = newjdbc2.executeQuery(strSql_journal);
		
		// Uses the same FROM and WHERE as the select above, so its count matches the number of
		// nodes returned when the data is unchanged between the queries.
		String strSql_jour_total = "select count(*) from v3scm.EXPORT_ISIS_PUB4_JNL_FULL jou, v3scm.EXPORT_ISIS_PUB_PROJECT propub, v3scm.EXPORT_ISIS_PROJECT pro, "
				+ "v3scm.ORGANIZATION org, v3scm.CONST_DISCIPLINE dis "
				+ "where jou.PUB_YEAR ='" + strYear+"'"+" and PUBLISH_STATE='已发表' " 
				+ "and jou.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO "
				+ "and pro.ORG_CODE=org.ORGCODE and pro.SUBJECT_CODE1=dis.DISNO";
		ResultSet rs_jour_total = newjdbc3.executeQuery(strSql_jour_total);

		// Fetches the full rows of three fixed PUB_IDs, which are only printed below.
		ResultSet rs4 = newjdbc4.executeQuery("select * from v3scm.EXPORT_ISIS_PUB4_JNL_FULL " 
				+ "where PUB_ID='1000014006323' or PUB_ID='1000014006289' or PUB_ID='1000014140261'");

		int j;
		try {
			// 数据库字段进行比对
			
			while (rs_total.next()) {
				System.out.println("2015年的文献数量：" + rs_total.getString(1));
			}
			ResultSetMetaData data = rs_journal.getMetaData();
			i = 1;
			while (rs_journal.next()) {
				i++;

				JournalArticleNode aNewJourArticle = new JournalArticleNode();
				// Columns are read by label, so reordering the select list does not change this
				// mapping; a SQL NULL comes back as null.
				aNewJourArticle.setStrType(rs_journal.getString("PUB_TYPE"));
				aNewJourArticle.setStrDocumentID(rs_journal.getString("PUB_ID"));
				aNewJourArticle.setStrTitle(rs_journal.getString("TITLE_ZH"));
				aNewJourArticle.setStrTitle2(rs_journal.getString("TITLE_EN"));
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
				// These five fields have no source column, so they are set to "" to keep
				// exportCSV's unguarded appends from writing "null".
				aNewJourArticle.setStrLanguage("");
				aNewJourArticle.setStrKeywords("");
				aNewJourArticle.setStrAbstract("");
				aNewJourArticle.setStrAbstractEn("");
				aNewJourArticle.setStrAffiliation("");
				aNewJourArticle.setStrGrantName(rs_journal.getString("GRANT_NAME"));
				aNewJourArticle.setStrSubGrantName(rs_journal.getString("SUB_GRANT_NAME"));
				aNewJourArticle.setStrHelpGrantName(rs_journal.getString("HELP_GRANT_NAME"));
				aNewJourArticle.setStrOrganization(rs_journal.getString("CNAME"));				
				aNewJourArticle.setStrSubject(rs_journal.getString("UNITNO_NAME"));
				jourArticleList.add(aNewJourArticle);				
			}
			while (rs_jour_total.next()) {
				System.out.println("2015年符合要求的文献数量：" + rs_jour_total.getString(1));
			}
			data = rs4.getMetaData();
			i = 1;
			while (rs4.next()) {
				// i starts at 1 and the loop breaks once it exceeds 10, so at most ten rows are
				// printed; the query can return at most three here.
				if (i > 10)
					break;
				i++;
				// Assumes the table has at least 30 columns; if it has fewer, getColumnName throws
				// and the handler below ends the dump.
				for (j = 1; j <= 30; j++) {
					System.out.println("期刊文献表EXPORT_ISIS_PUB4_JNL_FULL：" + data.getColumnName(j) + "--" + rs4.getString(j));
				}
			}

		} catch (Exception e) {
			// Any exception stops reading, and the nodes added so far are still returned, so the
			// caller can receive a partial list.
			e.printStackTrace();
		}
		// 关闭连接
		newjdbc1.close();
		newjdbc2.close();
		newjdbc3.close();
		newjdbc4.close();

		return jourArticleList;
	}
}
