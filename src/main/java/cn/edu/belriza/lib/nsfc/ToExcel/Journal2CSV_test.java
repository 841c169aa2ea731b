/*
 * Prints diagnostic samples for one year from the tables behind the journal export: the article
 * count, the first joined row, and up to ten rows each from the discipline, project, organization
 * and article tables. Each value is printed as a column name and value pair. toExcelByYear runs
 * all queries first, then reads their result sets in order, then closes all seven JDBCthin
 * instances.
 */
package cn.edu.belriza.lib.nsfc.ToExcel;

import cn.edu.belriza.lib.nsfc.dao.JDBCthin;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

public class Journal2CSV_test {

	public Journal2CSV_test() {

	}

	public static void main(String args[]) {
		Journal2CSV_test journal2CSVTest = new Journal2CSV_test();
		journal2CSVTest.toExcelByYear("2015", "");

	}

	public void toExcelByYear(String strYear, String strOutputDirectory) {
		JDBCthin newjdbc1 = new JDBCthin("oracle", "");
		JDBCthin newjdbc2 = new JDBCthin("oracle", "");
		JDBCthin newjdbc3 = new JDBCthin("oracle", "");
		JDBCthin newjdbc4 = new JDBCthin("oracle", "");
		JDBCthin newjdbc5 = new JDBCthin("oracle", "");
		JDBCthin newjdbc6 = new JDBCthin("oracle", "");
		JDBCthin newjdbc7 = new JDBCthin("oracle", "");

		int i = 1;
		// The count is aliased as PUB_ID so it can be read back by that label; unlike Journal2CSV,
		// no PUBLISH_STATE filter is applied here.
		ResultSet rs1 = newjdbc1
				.executeQuery("select count(PUB_ID) as PUB_ID from v3scm.EXPORT_ISIS_PUB4_JNL_FULL where PUB_YEAR ='" + strYear+"'");

		ResultSet rs2 = newjdbc2
				.executeQuery("select jou.DOC_TYPE, jou.PUB_ID, jou.TITLE_ZH, jou.TITLE_EN, pro.PNO, pro.ZH_TITLE, "
						+ "jou.JOURNAL, jou.ISSN, jou.PUB_YEAR, jou.VOLUME, jou.ISSUE, jou.START_PAGE, jou.END_PAGE, jou.DOI, "
						+ "jou.AUTHOR_NAMES, pro.GRANT_NAME, pro.SUB_GRANT_NAME, pro.HELP_GRANT_NAME, org.CNAME, dis.UNITNO_NAME, jou.IS_FULL_TEXT "
						+ "from v3scm.EXPORT_ISIS_PUB4_JNL_FULL jou, v3scm.EXPORT_ISIS_PUB_PROJECT propub, v3scm.EXPORT_ISIS_PROJECT pro, "
						+ "v3scm.ORGANIZATION org, v3scm.CONST_DISCIPLINE dis "
						+ "where jou.PUB_YEAR ='" + strYear+"'"+" and jou.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO "
						+ "and pro.ORG_CODE=org.ORGCODE and pro.SUBJECT_CODE1=dis.DISNO");

		// 学科分类表CONST_DISCIPLINE
		ResultSet rs3 = newjdbc3.executeQuery("select * from v3scm.CONST_DISCIPLINE");

		// 项目表EXPORT_ISIS_PROJECT
		ResultSet rs4 = newjdbc4.executeQuery("select * from v3scm.EXPORT_ISIS_PROJECT");

		// 组织表ORGANIZATION
		ResultSet rs6 = newjdbc6.executeQuery("select * from v3scm.ORGANIZATION");

		// 期刊文献表EXPORT_ISIS_PUB4_JNL_FULL
		ResultSet rs7 = newjdbc7.executeQuery("select * from v3scm.EXPORT_ISIS_PUB4_JNL_FULL where PUB_YEAR ='" + strYear+"'");

		int j;
		try {
			// 数据库字段进行比对
			while (rs1.next()) {
				System.out.println("2015年的文献数量：" + rs1.getString("PUB_ID"));
			}
			ResultSetMetaData data = rs2.getMetaData();
			i = 1;
			// next() is evaluated before the i check, so only the first row is printed, and the
			// cursor moves one extra row before the loop exits.
			while (rs2.next() && i == 1) {
				System.out.println("aaa");
				i++;
				// 21 matches the number of columns in rs2's select list, from DOC_TYPE to
				// IS_FULL_TEXT.
				for (j = 1; j <= 21; j++) {
					System.out.println("需要的字段：" + data.getColumnName(j) + "--" + rs2.getString(j));
				}
			}

			data = rs3.getMetaData();
			i = 1;
			// Rows are printed while i runs from 1 to 10, so at most ten per table.
			while (rs3.next() && i <= 10) {
				i++;
				// The fixed counts 4, 17, 10 and 30 assume those table widths; a narrower table
				// makes getColumnName throw, which skips every dump after it.
				for (j = 1; j <= 4; j++) {
					System.out.println("学科分类表CONST_DISCIPLINE：" + data.getColumnName(j) + "--" + rs3.getString(j));
				}
			}

			data = rs4.getMetaData();
			i = 1;
			while (rs4.next() && i <= 10) {
				i++;
				for (j = 1; j <= 17; j++) {
					System.out.println("项目表EXPORT_ISIS_PROJECT：" + data.getColumnName(j) + "--" + rs4.getString(j));
				}
			}

			data = rs6.getMetaData();
			i = 1;
			while (rs6.next() && i <= 10) {
				i++;
				for (j = 1; j <= 10; j++) {
					System.out.println("组织表ORGANIZATION：" + data.getColumnName(j) + "--" + rs6.getString(j));
				}
			}

			data = rs7.getMetaData();
			i = 1;
			while (rs7.next() && i <= 10) {
				i++;
				for (j = 1; j <= 30; j++) {
					System.out.println("期刊文献表EXPORT_ISIS_PUB4_JNL_FULL：" + data.getColumnName(j) + "--" + rs7.getString(j));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// 关闭连接
		newjdbc1.close();
		newjdbc2.close();
		newjdbc3.close();
		newjdbc4.close();
		newjdbc5.close();
		newjdbc6.close();
		newjdbc7.close();
	}
}
