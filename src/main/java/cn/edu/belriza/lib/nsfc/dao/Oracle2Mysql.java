/*
 * Builds a MySQL copy of publication records read from Oracle, for either journal articles or
 * conference papers chosen by a one-letter argument. copyData runs a fixed pipeline: it loads
 * connection settings into static fields of JDBCthin, creates the nsfc database, drops and
 * recreates a main table and a "_sip" table, batch-copies the joined Oracle rows into the main
 * table, flags rows missing a title, venue or author list, and copies the remaining rows into the
 * "_sip" table, keeping only the first row per title. Later steps read what earlier steps wrote,
 * so the order of calls in copyData must be kept.
 */
package cn.edu.belriza.lib.nsfc.dao;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no fields; every step opens its own JDBCthin connections and closes them before returning,
 * so the steps share state only through the MySQL tables and the static settings on JDBCthin.
 */
public class Oracle2Mysql {
	/**
	 * Only args[0] is used; any further arguments are ignored, and with no arguments the program
	 * prints a message and exits without touching either database.
	 */
	public static void main(String[] args) {
		if(args.length > 0) {
            String str = args[0];
            System.out.println("args:" + str);
			// A new instance is created per run because copyData and its steps are instance
			// methods, though the object carries no state of its own.
			new Oracle2Mysql().copyData(str);
		} else {
			System.out.println("input args is null");
		}
	}
	
	/**
	 * Accepts "J" for journals or "C" for conferences, in either letter case; any other value,
	 * including an empty string, only prints an error, and a null argument would throw on
	 * equalsIgnoreCase.
	 */
	public void copyData(String strType) {
		// readProperties must run first because every later step builds JDBCthin connections from
		// the static fields it sets. The missing-value step must precede the duplicate step, which
		// reads only rows still marked is_hasing_null = 0.
		if(strType.equalsIgnoreCase("J")) {
			// 读配置信息
			readProperties();
			
			// 创建MYSQL数据库
			createDatabase();
			// 创建MYSQL表
			createTable_journal();
			// 数据从ORACLE拷贝到MysQL
			copyOracle2Mysql_journal();
			// 数据缺失值筛选
			identifyMissingValue_journal();
			// 识别重复项
			identifyRepeatRecord_journal();
		}
		else if(strType.equalsIgnoreCase("C")) {
			// 读配置信息
			readProperties();
			
			// 创建MYSQL数据库
			createDatabase();
			// 创建MYSQL表
			createTable_conference();
			// 数据从ORACLE拷贝到MysQL
			copyOracle2Mysql_conference();
			// 数据缺失值筛选
			identifyMissingValue_conference();
			// 识别重复项
			identifyRepeatRecord_conference();
		}
		else {
			System.out.println("input args is error");
		}
	}
	
	// 创建MYSQL数据库
	private void createDatabase() {
        // The initial value is overwritten by executeUpdate; only the result's sign relative to -1
        // decides which message is printed.
        int intResult = -4;
        // The second argument is mysql rather than nsfc here, since nsfc is the database this
        // method creates and later steps connect to.
        JDBCthin newjdbc = new JDBCthin("mysql", "mysql");
        // IF NOT EXISTS makes this step repeatable: on a second run the existing database and its
        // tables are kept, and the table methods then drop and rebuild the tables they own.
        String strCreateDBSQL = "CREATE DATABASE if not exists nsfc DEFAULT CHARACTER SET utf8 COLLATE utf8_general_ci";
        intResult = newjdbc.executeUpdate(strCreateDBSQL);
        // A result above -1 is taken as success; a failure is only printed, and the pipeline goes
        // on to the table step regardless.
        if(intResult > -1){
        	System.out.println("database successfully created.");
        } else {
        	System.out.println("database created error.");
        }
        newjdbc.close();
	}
	
	// 创建MYSQL表(journal)
	private void createTable_journal() {
        // Drops both journal tables, then recreates them, so each run starts from empty tables and
        // the AUTO_INCREMENT ids restart at 1.
        int intResult = -4;
        JDBCthin newjdbc = new JDBCthin("mysql", "nsfc");
        String strCreateTableSQL = "";
        String strDropTableSQL = "";

        // Both tables are dropped before either is created, so the "_sip" table never keeps rows
        // from a previous run whose from_pub_journal_id would point at old ids.
        strDropTableSQL = "DROP TABLE IF EXISTS nsfc_journal";
        intResult = newjdbc.executeUpdate(strDropTableSQL);
        if(intResult > -1){
        	System.out.println("drop table nsfc_journal success");
        } else {
        	System.out.println("drop table nsfc_journal error");
        }
        
        strDropTableSQL = "DROP TABLE IF EXISTS nsfc_journal_sip";
        intResult = newjdbc.executeUpdate(strDropTableSQL);
        if(intResult > -1){
        	System.out.println("drop table nsfc_journal_sip success");
        } else {
        	System.out.println("drop table nsfc_journal_sip error");
        }
        
        // The main table ends with is_hasing_null, which defaults to 0 and is set to 1 by
        // identifyMissingValue_journal. The language, keywords, abstract and affiliation columns
        // are not written by the copy step and stay NULL.
        strCreateTableSQL = "CREATE TABLE if not exists nsfc_journal("
        		+ "pub_journal_id INT NOT NULL AUTO_INCREMENT,"
        		+ "jour_PUB_TYPE VARCHAR(100),"
        		+ "jour_PUB_ID VARCHAR(20),"
        		+ "jour_TITLE_ZH VARCHAR(1000),"
        		+ "jour_TITLE_EN VARCHAR(1000),"
        		+ "pro_PNO VARCHAR(20),"
        		+ "pro_ZH_TITLE VARCHAR(400),"
        		+ "jour_JOURNAL VARCHAR(1050),"
        		+ "jour_ISSN VARCHAR(20),"
        		+ "jour_PUB_YEAR VARCHAR(20),"
        		+ "jour_VOLUME VARCHAR(80),"
        		+ "jour_ISSUE VARCHAR(80),"
        		+ "jour_START_PAGE VARCHAR(20),"
        		+ "jour_END_PAGE VARCHAR(20),"
        		+ "jour_DOI VARCHAR(400),"
        		+ "jour_AUTHOR_NAMES VARCHAR(800),"
        		+ "pro_GRANT_NAME VARCHAR(200),"
        		+ "pro_SUB_GRANT_NAME VARCHAR(800),"
        		+ "pro_HELP_GRANT_NAME VARCHAR(800),"
        		+ "org_CNAME VARCHAR(1600),"
        		+ "jour_IS_FULL_TEXT VARCHAR(80),"
        		+ "jour_PUBLISH_STATE VARCHAR(80),"
        		+ "jour_language VARCHAR(80),"
                + "jour_keywords VARCHAR(200),"
                + "jour_abstract VARCHAR(2000),"
                + "jour_abstractEn VARCHAR(2000),"
                + "jour_affiliation VARCHAR(1000),"
        		+ "is_hasing_null INT DEFAULT '0',"
        		+ "PRIMARY KEY ( pub_journal_id )"
        		+ ") CHARACTER SET utf8 COLLATE utf8_general_ci";
        intResult = newjdbc.executeUpdate(strCreateTableSQL);
        if(intResult > -1){
        	System.out.println("table nsfc_journal create success.");
        } else {
        	System.out.println("table nsfc_journal create error.");
        }
        
        // Same columns as nsfc_journal, except the last one: from_pub_journal_id stores the
        // pub_journal_id of the nsfc_journal row each kept record was copied from.
        strCreateTableSQL = "CREATE TABLE if not exists nsfc_journal_sip("
        		+ "pub_journal_id INT NOT NULL AUTO_INCREMENT,"
        		+ "jour_PUB_TYPE VARCHAR(100),"
        		+ "jour_PUB_ID VARCHAR(20),"
        		+ "jour_TITLE_ZH VARCHAR(1000),"
        		+ "jour_TITLE_EN VARCHAR(1000),"
        		+ "pro_PNO VARCHAR(20),"
        		+ "pro_ZH_TITLE VARCHAR(400),"
        		+ "jour_JOURNAL VARCHAR(1050),"
        		+ "jour_ISSN VARCHAR(20),"
        		+ "jour_PUB_YEAR VARCHAR(20),"
        		+ "jour_VOLUME VARCHAR(80),"
        		+ "jour_ISSUE VARCHAR(80),"
        		+ "jour_START_PAGE VARCHAR(20),"
        		+ "jour_END_PAGE VARCHAR(20),"
        		+ "jour_DOI VARCHAR(400),"
        		+ "jour_AUTHOR_NAMES VARCHAR(800),"
        		+ "pro_GRANT_NAME VARCHAR(200),"
        		+ "pro_SUB_GRANT_NAME VARCHAR(800),"
        		+ "pro_HELP_GRANT_NAME VARCHAR(800),"
        		+ "org_CNAME VARCHAR(1600),"
        		+ "jour_IS_FULL_TEXT VARCHAR(80),"
        		+ "jour_PUBLISH_STATE VARCHAR(80),"
        		+ "jour_language VARCHAR(80),"
                + "jour_keywords VARCHAR(200),"
                + "jour_abstract VARCHAR(2000),"
                + "jour_abstractEn VARCHAR(2000),"
                + "jour_affiliation VARCHAR(1000),"
        		+ "from_pub_journal_id INT DEFAULT '0',"
        		+ "PRIMARY KEY ( pub_journal_id )"
        		+ ") CHARACTER SET utf8 COLLATE utf8_general_ci";
        intResult = newjdbc.executeUpdate(strCreateTableSQL);
        if(intResult > -1){
        	System.out.println("table nsfc_journal_sip create success.");
        } else {
        	System.out.println("table nsfc_journal_sip create error.");
        }
        
        // One connection serves all four statements; it is closed only after the last CREATE has
        // run.
        newjdbc.close();
	}
	
	// 创建MYSQL表(conference)
	private void createTable_conference() {
        // Mirrors createTable_journal for the conference tables: both are dropped first, then
        // created with the same charset and collation.
        int intResult = -4;
        JDBCthin newjdbc = new JDBCthin("mysql", "nsfc");
        String strCreateTableSQL = "";
        String strDropTableSQL = "";

        strDropTableSQL = "DROP TABLE IF EXISTS nsfc_conference";
        intResult = newjdbc.executeUpdate(strDropTableSQL);
        if(intResult > -1){
        	System.out.println("drop table nsfc_conference success");
        } else {
        	System.out.println("drop table nsfc_conference error");
        }
        
        strDropTableSQL = "DROP TABLE IF EXISTS nsfc_conference_sip";
        intResult = newjdbc.executeUpdate(strDropTableSQL);
        if(intResult > -1){
        	System.out.println("drop table nsfc_conference_sip success");
        } else {
        	System.out.println("drop table nsfc_conference_sip error");
        }
        
        // Conference dates are stored as separate year, month and day text columns for start, end
        // and publication, copied as strings without parsing.
        strCreateTableSQL = "CREATE TABLE if not exists nsfc_conference("
        		+ "pub_conf_id INT NOT NULL AUTO_INCREMENT,"
        		+ "conf_PUB_TYPE VARCHAR(100),"
        		+ "conf_PUB_ID VARCHAR(20),"
        		+ "conf_TITLE_ZH VARCHAR(1000),"
        		+ "conf_TITLE_EN VARCHAR(1000),"
        		+ "pro_PNO VARCHAR(20),"
        		+ "pro_ZH_TITLE VARCHAR(400),"
        		+ "conf_START_YEAR VARCHAR(20),"
        		+ "conf_START_MONTH VARCHAR(20),"
        		+ "conf_START_DAY VARCHAR(20),"
        		+ "conf_END_YEAR VARCHAR(20),"
        		+ "conf_END_MONTH VARCHAR(20),"
        		+ "conf_END_DAY VARCHAR(20),"
        		+ "conf_NAME VARCHAR(1050),"
        		+ "conf_ORGANIZER VARCHAR(800),"
        		+ "conf_PUB_YEAR VARCHAR(20),"
        		+ "conf_PUB_MONTH VARCHAR(20),"
        		+ "conf_PUB_DAY VARCHAR(20),"
        		+ "conf_CATEGORY VARCHAR(80),"
        		+ "conf_COUNTRY_NAME VARCHAR(80),"
        		+ "conf_START_PAGE VARCHAR(20),"
        		+ "conf_END_PAGE VARCHAR(20),"
        		+ "conf_DOI VARCHAR(400),"
        		+ "conf_AUTHOR_NAMES VARCHAR(800),"
        		+ "pro_GRANT_NAME VARCHAR(200),"
        		+ "pro_SUB_GRANT_NAME VARCHAR(800),"
        		+ "pro_HELP_GRANT_NAME VARCHAR(800),"
        		+ "org_CNAME VARCHAR(1600),"
        		+ "conf_IS_FULL_TEXT VARCHAR(80),"
        		+ "conf_language VARCHAR(80),"
                + "conf_keywords VARCHAR(200),"
                + "conf_abstract VARCHAR(2000),"
                + "conf_abstractEn VARCHAR(2000),"
                + "conf_affiliation VARCHAR(1000),"
        		+ "is_hasing_null INT DEFAULT '0',"
        		+ "PRIMARY KEY ( pub_conf_id )"
        		+ ") CHARACTER SET utf8 COLLATE utf8_general_ci";
        intResult = newjdbc.executeUpdate(strCreateTableSQL);
        if(intResult > -1){
        	System.out.println("table nsfc_conference create success.");
        } else {
        	System.out.println("table nsfc_conference create error.");
        }
        
        // Only the last column differs from nsfc_conference: from_pub_conf_id in place of
        // is_hasing_null, pointing back to the source row's pub_conf_id.
        strCreateTableSQL = "CREATE TABLE if not exists nsfc_conference_sip("
        		+ "pub_conf_id INT NOT NULL AUTO_INCREMENT,"
        		+ "conf_PUB_TYPE VARCHAR(100),"
        		+ "conf_PUB_ID VARCHAR(20),"
        		+ "conf_TITLE_ZH VARCHAR(1000),"
        		+ "conf_TITLE_EN VARCHAR(1000),"
        		+ "pro_PNO VARCHAR(20),"
        		+ "pro_ZH_TITLE VARCHAR(400),"
        		+ "conf_START_YEAR VARCHAR(20),"
        		+ "conf_START_MONTH VARCHAR(20),"
        		+ "conf_START_DAY VARCHAR(20),"
        		+ "conf_END_YEAR VARCHAR(20),"
        		+ "conf_END_MONTH VARCHAR(20),"
        		+ "conf_END_DAY VARCHAR(20),"
        		+ "conf_NAME VARCHAR(1050),"
        		+ "conf_ORGANIZER VARCHAR(800),"
        		+ "conf_PUB_YEAR VARCHAR(20),"
        		+ "conf_PUB_MONTH VARCHAR(20),"
        		+ "conf_PUB_DAY VARCHAR(20),"
        		+ "conf_CATEGORY VARCHAR(80),"
        		+ "conf_COUNTRY_NAME VARCHAR(80),"
        		+ "conf_START_PAGE VARCHAR(20),"
        		+ "conf_END_PAGE VARCHAR(20),"
        		+ "conf_DOI VARCHAR(400),"
        		+ "conf_AUTHOR_NAMES VARCHAR(800),"
        		+ "pro_GRANT_NAME VARCHAR(200),"
        		+ "pro_SUB_GRANT_NAME VARCHAR(800),"
        		+ "pro_HELP_GRANT_NAME VARCHAR(800),"
        		+ "org_CNAME VARCHAR(1600),"
        		+ "conf_IS_FULL_TEXT VARCHAR(80),"
        		+ "conf_language VARCHAR(80),"
                + "conf_keywords VARCHAR(200),"
                + "conf_abstract VARCHAR(2000),"
                + "conf_abstractEn VARCHAR(2000),"
                + "conf_affiliation VARCHAR(1000),"
        		+ "from_pub_conf_id INT DEFAULT '0',"
        		+ "PRIMARY KEY ( pub_conf_id )"
        		+ ") CHARACTER SET utf8 COLLATE utf8_general_ci";
        intResult = newjdbc.executeUpdate(strCreateTableSQL);
        if(intResult > -1){
        	System.out.println("table nsfc_conference_sip create success.");
        } else {
        	System.out.println("table nsfc_conference_sip create error.");
        }
        
        newjdbc.close();
	}
	
	// 数据从ORACLE拷贝到MysQL(journal)
	private void copyOracle2Mysql_journal() {
		// The start time is taken before any connection opens, so the reported duration includes
		// connection setup and the whole query.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lonStartTime = new Date().getTime();
		System.out.println("begin:" + df.format(lonStartTime));
		
		int intNum = 0;
		String strSql_mysql = "";
		// The Oracle connection gets an empty second argument; the schema comes from the v3scm
		// prefix written into the query itself.
		JDBCthin newjdbc_oracle = new JDBCthin("oracle", "");
		JDBCthin newjdbc_mysql = new JDBCthin("mysql", "nsfc");
		// Comma joins with equality conditions make this an inner join: a publication with no
		// project link, or whose project has no matching organization, is left out. A publication
		// linked to three projects yields three rows, each with that project's pro_* values.
		String strSql_oracle = "select jou.PUB_TYPE, jou.PUB_ID, jou.TITLE_ZH, jou.TITLE_EN, "
				+ "pro.PNO, pro.ZH_TITLE, jou.JOURNAL, jou.ISSN, jou.PUB_YEAR, jou.VOLUME, "
				+ "jou.ISSUE, jou.START_PAGE, jou.END_PAGE, jou.DOI, jou.AUTHOR_NAMES, "
				+ "pro.GRANT_NAME, pro.SUB_GRANT_NAME, pro.HELP_GRANT_NAME, org.CNAME orgName, "
				+ "jou.IS_FULL_TEXT, jou.PUBLISH_STATE "
				+ "from v3scm.EXPORT_ISIS_PUB4_JNL_FULL jou, "
				+ "v3scm.EXPORT_ISIS_PUB_PROJECT propub, "
				+ "v3scm.EXPORT_ISIS_PROJECT pro, "
				+ "v3scm.ORGANIZATION org "
				+ "where jou.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO and pro.ORG_CODE=org.ORGCODE";
		// The Oracle result set stays open on its connection while every row is read and added to
		// the MySQL batch below.
		ResultSet rs_oracle = newjdbc_oracle.executeQuery(strSql_oracle);
		try {
			// Placeholder order must match the 21 setString indexes below; the column
			// is_hasing_null is omitted so it takes its default of 0, and pub_journal_id is
			// assigned by AUTO_INCREMENT.
			strSql_mysql = "insert into nsfc_journal("
					+ "jour_PUB_TYPE,"
	        		+ "jour_PUB_ID,"
	        		+ "jour_TITLE_ZH,"
	        		+ "jour_TITLE_EN,"
	        		+ "pro_PNO,"
	        		+ "pro_ZH_TITLE,"
	        		+ "jour_JOURNAL,"
	        		+ "jour_ISSN,"
	        		+ "jour_PUB_YEAR,"
	        		+ "jour_VOLUME,"
	        		+ "jour_ISSUE,"
	        		+ "jour_START_PAGE,"
	        		+ "jour_END_PAGE,"
	        		+ "jour_DOI,"
	        		+ "jour_AUTHOR_NAMES,"
	        		+ "pro_GRANT_NAME,"
	        		+ "pro_SUB_GRANT_NAME,"
	        		+ "pro_HELP_GRANT_NAME,"
	        		+ "org_CNAME,"
	        		+ "jour_IS_FULL_TEXT,"
	        		+ "jour_PUBLISH_STATE"
					+ ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// The statement is prepared once and reused for every row; only its parameters change
			// between addBatch calls.
			PreparedStatement ps = newjdbc_mysql.getConn().prepareStatement(strSql_mysql);
			// intNum counts rows read from Oracle, not rows confirmed written to MySQL.
			while (rs_oracle.next()) {
				intNum++;
				
				// Titles, journal name and project title are trimmed before storing, and a null
				// value passes through as null; the remaining fields are copied unchanged.
				String strTitleZH = rs_oracle.getString("TITLE_ZH");
				if(strTitleZH != null) {
					strTitleZH = strTitleZH.trim();
				}
				String strTitleEN = rs_oracle.getString("TITLE_EN");
				if(strTitleEN != null) {
					strTitleEN = strTitleEN.trim();
				}
				String strJournal = rs_oracle.getString("JOURNAL");
				if(strJournal != null) {
					strJournal = strJournal.trim();
				}
				String strProjectName = rs_oracle.getString("ZH_TITLE");
				if(strProjectName != null) {
					strProjectName = strProjectName.trim();
				}
				
				// Values are fetched by column label; orgName is the alias given to org.CNAME in
				// the query, so renaming the alias must be done in both places.
				ps.setString(1, rs_oracle.getString("PUB_TYPE"));
				ps.setString(2, rs_oracle.getString("PUB_ID"));
				ps.setString(3, strTitleZH);
				ps.setString(4, strTitleEN);
				ps.setString(5, rs_oracle.getString("PNO"));
				ps.setString(6, strProjectName);
				ps.setString(7, strJournal);
				ps.setString(8, rs_oracle.getString("ISSN"));
				ps.setString(9, rs_oracle.getString("PUB_YEAR"));
				ps.setString(10, rs_oracle.getString("VOLUME"));
				ps.setString(11, rs_oracle.getString("ISSUE"));
				ps.setString(12, rs_oracle.getString("START_PAGE"));
				ps.setString(13, rs_oracle.getString("END_PAGE"));
				ps.setString(14, rs_oracle.getString("DOI"));
				ps.setString(15, rs_oracle.getString("AUTHOR_NAMES"));
				ps.setString(16, rs_oracle.getString("GRANT_NAME"));
				ps.setString(17, rs_oracle.getString("SUB_GRANT_NAME"));
				ps.setString(18, rs_oracle.getString("HELP_GRANT_NAME"));
				ps.setString(19, rs_oracle.getString("orgName"));
				ps.setString(20, rs_oracle.getString("IS_FULL_TEXT"));
				ps.setString(21, rs_oracle.getString("PUBLISH_STATE"));
				// Every row is held in the batch until the loop ends, so the whole result is sent
				// by the single executeBatch call below.
				ps.addBatch();
			}
			// If an SQLException is thrown while reading or sending, control jumps to the catch,
			// the batch may not be sent, and the count printed below is still the number of rows
			// read.
			ps.executeBatch();
			if (ps != null)
				ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Printed after the try block, so it appears whether or not the batch succeeded.
		System.out.println("journal data has been successfully imported:" + intNum);
		
		// Both connections are closed here; the Oracle result set is not closed separately before
		// its connection.
		newjdbc_oracle.close();
		newjdbc_mysql.close();

		// End time minus start time gives the elapsed milliseconds split into hours, minutes,
		// seconds and milliseconds below.
		long lonEndTime = new Date().getTime();
		long lonTemp = lonEndTime - lonStartTime;
		System.out.println("end:" + df.format(new Date()));

		// Each unit removes what the larger units already took. For 3,723,456 ms: hours = 1
		// (3,600,000), minutes = 123,456 / 60,000 = 2, seconds = 3,456 / 1,000 = 3, milliseconds =
		// 456, giving "1h2m3s456ms".
		long lonHour = lonTemp / (60 * 60 * 1000);
		long lonMin = (lonTemp - lonHour * 60 * 60 * 1000) / (60 * 1000);
		long lonSecond = (lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000) / 1000;
		// The remainder is always between 0 and 999 because the earlier steps remove every whole
		// second.
		long lonMill = lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000 - lonSecond * 1000;
		String strTime = lonHour + "h" + lonMin + "m" + lonSecond + "s" + lonMill + "ms";
		System.out.println("spend:" + strTime);
	}
	
	// 数据从ORACLE拷贝到MysQL(conference)
	private void copyOracle2Mysql_conference() {
		// Same flow as copyOracle2Mysql_journal: timing, one Oracle query, one prepared insert
		// reused for every row, one batch, then the duration printout.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lonStartTime = new Date().getTime();
		System.out.println("begin:" + df.format(lonStartTime));
		
		int intNum = 0;
		String strSql_mysql = "";
		JDBCthin newjdbc_oracle = new JDBCthin("oracle", "");
		JDBCthin newjdbc_mysql = new JDBCthin("mysql", "nsfc");
		// Uses the conference view with the same inner joins to project and organization, so a
		// paper linked to several projects yields one row per project.
		String strSql_oracle = "select conf.PUB_TYPE, conf.PUB_ID, conf.TITLE_ZH, conf.TITLE_EN, "
				+ "pro.PNO, pro.ZH_TITLE, conf.START_YEAR, conf.START_MONTH, conf.START_DAY, "
				+ "conf.END_YEAR, conf.END_MONTH, conf.END_DAY, conf.CONF_NAME, conf.CONF_ORGANIZER, "
				+ "conf.PUB_YEAR, conf.PUB_MONTH, conf.PUB_DAY, conf.CONF_CATEGORY, conf.COUNTRY_NAME, "
				+ "conf.START_PAGE, conf.END_PAGE, conf.DOI, conf.AUTHOR_NAMES, "
				+ "pro.GRANT_NAME, pro.SUB_GRANT_NAME, pro.HELP_GRANT_NAME, org.CNAME orgName"
				+ ", conf.IS_FULL_TEXT "
				+ "from v3scm.EXPORT_ISIS_PUB3_CONF_FULL conf, "
				+ "v3scm.EXPORT_ISIS_PUB_PROJECT propub, "
				+ "v3scm.EXPORT_ISIS_PROJECT pro, "
				+ "v3scm.ORGANIZATION org "
				+ "where conf.PUB_ID=propub.PUB_ID and propub.PNO=pro.PNO and pro.ORG_CODE=org.ORGCODE";
		ResultSet rs_oracle = newjdbc_oracle.executeQuery(strSql_oracle);
		try {
			// Twenty-eight placeholders match the 28 setString indexes below; reordering a column
			// here requires moving its index in the loop too.
			strSql_mysql = "insert into nsfc_conference("
					+ "conf_PUB_TYPE,"
	        		+ "conf_PUB_ID,"
	        		+ "conf_TITLE_ZH,"
	        		+ "conf_TITLE_EN,"
	        		+ "pro_PNO,"
	        		+ "pro_ZH_TITLE,"
	        		+ "conf_START_YEAR,"
	        		+ "conf_START_MONTH,"
	        		+ "conf_START_DAY,"
	        		+ "conf_END_YEAR,"
	        		+ "conf_END_MONTH,"
	        		+ "conf_END_DAY,"
	        		+ "conf_NAME,"
	        		+ "conf_ORGANIZER,"
	        		+ "conf_PUB_YEAR,"
	        		+ "conf_PUB_MONTH,"
	        		+ "conf_PUB_DAY,"
	        		+ "conf_CATEGORY,"
	        		+ "conf_COUNTRY_NAME,"
	        		+ "conf_START_PAGE,"
	        		+ "conf_END_PAGE,"
	        		+ "conf_DOI,"
	        		+ "conf_AUTHOR_NAMES,"
	        		+ "pro_GRANT_NAME,"
	        		+ "pro_SUB_GRANT_NAME,"
	        		+ "pro_HELP_GRANT_NAME,"
	        		+ "org_CNAME,"
	        		+ "conf_IS_FULL_TEXT"
					+ ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = newjdbc_mysql.getConn().prepareStatement(strSql_mysql);
			// intNum counts Oracle rows read; the batch grows by one entry per row until
			// executeBatch.
			while (rs_oracle.next()) {
				intNum++;
				
				String strTitleZH = rs_oracle.getString("TITLE_ZH");
				if(strTitleZH != null) {
					strTitleZH = strTitleZH.trim();
				}
				String strTitleEN = rs_oracle.getString("TITLE_EN");
				if(strTitleEN != null) {
					strTitleEN = strTitleEN.trim();
				}
				// The conference name is trimmed like the titles, so the blank checks in the later
				// steps see "" instead of padded text.
				String strConfName = rs_oracle.getString("CONF_NAME");
				if(strConfName != null) {
					strConfName = strConfName.trim();
				}
				String strProjectName = rs_oracle.getString("ZH_TITLE");
				if(strProjectName != null) {
					strProjectName = strProjectName.trim();
				}
				
				ps.setString(1, rs_oracle.getString("PUB_TYPE"));
				ps.setString(2, rs_oracle.getString("PUB_ID"));
				ps.setString(3, strTitleZH);
				ps.setString(4, strTitleEN);
				ps.setString(5, rs_oracle.getString("PNO"));
				ps.setString(6, strProjectName);
				ps.setString(7, rs_oracle.getString("START_YEAR"));
				ps.setString(8, rs_oracle.getString("START_MONTH"));
				ps.setString(9, rs_oracle.getString("START_DAY"));
				ps.setString(10, rs_oracle.getString("END_YEAR"));
				ps.setString(11, rs_oracle.getString("END_MONTH"));
				ps.setString(12, rs_oracle.getString("END_DAY"));
				// Index 13 fills conf_NAME with the trimmed CONF_NAME value, not a raw getString.
				ps.setString(13, strConfName);
				ps.setString(14, rs_oracle.getString("CONF_ORGANIZER"));
				ps.setString(15, rs_oracle.getString("PUB_YEAR"));
				ps.setString(16, rs_oracle.getString("PUB_MONTH"));
				ps.setString(17, rs_oracle.getString("PUB_DAY"));
				ps.setString(18, rs_oracle.getString("CONF_CATEGORY"));
				ps.setString(19, rs_oracle.getString("COUNTRY_NAME"));
				ps.setString(20, rs_oracle.getString("START_PAGE"));
				ps.setString(21, rs_oracle.getString("END_PAGE"));
				ps.setString(22, rs_oracle.getString("DOI"));
				ps.setString(23, rs_oracle.getString("AUTHOR_NAMES"));
				ps.setString(24, rs_oracle.getString("GRANT_NAME"));
				ps.setString(25, rs_oracle.getString("SUB_GRANT_NAME"));
				ps.setString(26, rs_oracle.getString("HELP_GRANT_NAME"));
				ps.setString(27, rs_oracle.getString("orgName"));
				ps.setString(28, rs_oracle.getString("IS_FULL_TEXT"));
				ps.addBatch();
			}
			ps.executeBatch();
			if (ps != null)
				ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		System.out.println("conference data has been successfully imported:" + intNum);
		
		newjdbc_oracle.close();
		newjdbc_mysql.close();

		long lonEndTime = new Date().getTime();
		long lonTemp = lonEndTime - lonStartTime;
		System.out.println("end:" + df.format(new Date()));

		long lonHour = lonTemp / (60 * 60 * 1000);
		long lonMin = (lonTemp - lonHour * 60 * 60 * 1000) / (60 * 1000);
		long lonSecond = (lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000) / 1000;
		long lonMill = lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000 - lonSecond * 1000;
		String strTime = lonHour + "h" + lonMin + "m" + lonSecond + "s" + lonMill + "ms";
		System.out.println("spend:" + strTime);
	}
	
	// 数据缺失值筛选(journal)
	private void identifyMissingValue_journal() {
		// Flags rows in nsfc_journal that lack a usable title, journal name or author list, by
		// setting is_hasing_null to 1; unflagged rows keep the default 0 set at insert time.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lonStartTime = new Date().getTime();
		System.out.println("begin:" + df.format(lonStartTime));
		
		int intNum = 0;
		// Reads every row, including any already flagged, so running the step twice flags the same
		// rows again with the same result.
		String strSql = "select * from nsfc_journal";
        JDBCthin newjdbc_mysql = new JDBCthin("mysql", "nsfc");
        // One connection streams the SELECT while a second one, opened next, runs the UPDATEs, so
        // no update is issued on the connection whose result set is being read.
        ResultSet rs = newjdbc_mysql.executeQuery(strSql);
        JDBCthin newjdbc_mysql2 = new JDBCthin("mysql", "nsfc");
        try {
        	while (rs.next()) {
        		String strTitleZH = rs.getString("jour_TITLE_ZH");
        		String strTitleEN = rs.getString("jour_TITLE_EN");
        		String strJournal = rs.getString("jour_JOURNAL");
        		String strAuthors = rs.getString("jour_AUTHOR_NAMES");
        		boolean bolTitle = false;
        		// isNotBlank treats null, "" and whitespace-only text as missing. A row passes the
        		// title test if either language has text: TITLE_ZH "" with TITLE_EN "Foo" passes,
        		// both null fails.
        		if(StringUtils.isNotBlank(strTitleZH) || StringUtils.isNotBlank(strTitleEN)){
        			bolTitle = true;
        		}
        		boolean bolJournal = false;
        		if(StringUtils.isNotBlank(strJournal)){
        			bolJournal = true;
        		}
        		boolean bolAuthors = false;
        		if(StringUtils.isNotBlank(strAuthors)){
        			bolAuthors = true;
        		}
        		// A row is flagged when any one of the three tests fails: a row with titles and a
        		// journal but a blank author list is still flagged.
        		if(!bolTitle || !bolJournal || !bolAuthors) {
        			intNum++;
        			// The id comes from getInt on the current row and is concatenated as an
        			// integer, so the UPDATE touches exactly that row's primary key.
        			strSql = "update nsfc_journal set is_hasing_null=1 "
        					+ "where pub_journal_id=" + rs.getInt("pub_journal_id");
        			newjdbc_mysql2.executeUpdate(strSql);
        		}
        	}
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Both connections are closed after the loop; an SQLException mid-loop leaves earlier
        // updates in place and skips the rest of the rows.
        newjdbc_mysql.close();
        newjdbc_mysql2.close();
        
        // intNum counts rows flagged in this run, incremented before each UPDATE is sent.
        System.out.println("journal data missing value records:" + intNum);
        
        long lonEndTime = new Date().getTime();
		long lonTemp = lonEndTime - lonStartTime;
		System.out.println("end:" + df.format(new Date()));

		long lonHour = lonTemp / (60 * 60 * 1000);
		long lonMin = (lonTemp - lonHour * 60 * 60 * 1000) / (60 * 1000);
		long lonSecond = (lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000) / 1000;
		long lonMill = lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000 - lonSecond * 1000;
		String strTime = lonHour + "h" + lonMin + "m" + lonSecond + "s" + lonMill + "ms";
		System.out.println("spend:" + strTime);
	}
	
	// 数据缺失值筛选(conference)
	private void identifyMissingValue_conference() {
		// Same checks as identifyMissingValue_journal, applied to nsfc_conference, with the
		// conference name standing in for the journal name.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lonStartTime = new Date().getTime();
		System.out.println("begin:" + df.format(lonStartTime));
		
		int intNum = 0;
		String strSql = "select * from nsfc_conference";
        JDBCthin newjdbc_mysql = new JDBCthin("mysql", "nsfc");
        ResultSet rs = newjdbc_mysql.executeQuery(strSql);
        JDBCthin newjdbc_mysql2 = new JDBCthin("mysql", "nsfc");
        try {
        	while (rs.next()) {
        		String strTitleZH = rs.getString("conf_TITLE_ZH");
        		String strTitleEN = rs.getString("conf_TITLE_EN");
        		// The variable strJournal here holds conf_NAME; the blank test on it is the venue
        		// test for conference rows.
        		String strJournal = rs.getString("conf_NAME");
        		String strAuthors = rs.getString("conf_AUTHOR_NAMES");
        		boolean bolTitle = false;
        		if(StringUtils.isNotBlank(strTitleZH) || StringUtils.isNotBlank(strTitleEN)){
        			bolTitle = true;
        		}
        		boolean bolJournal = false;
        		if(StringUtils.isNotBlank(strJournal)){
        			bolJournal = true;
        		}
        		boolean bolAuthors = false;
        		if(StringUtils.isNotBlank(strAuthors)){
        			bolAuthors = true;
        		}
        		// As for journals, failing any one of the title, conference-name or author tests
        		// sets is_hasing_null to 1 for this pub_conf_id.
        		if(!bolTitle || !bolJournal || !bolAuthors) {
        			intNum++;
        			strSql = "update nsfc_conference set is_hasing_null=1 "
        					+ "where pub_conf_id=" + rs.getInt("pub_conf_id");
        			newjdbc_mysql2.executeUpdate(strSql);
        		}
        	}
        } catch (SQLException e) {
            e.printStackTrace();
        }
        newjdbc_mysql.close();
        newjdbc_mysql2.close();
        
        System.out.println("conference data missing value records:" + intNum);
        
        long lonEndTime = new Date().getTime();
		long lonTemp = lonEndTime - lonStartTime;
		System.out.println("end:" + df.format(new Date()));

		long lonHour = lonTemp / (60 * 60 * 1000);
		long lonMin = (lonTemp - lonHour * 60 * 60 * 1000) / (60 * 1000);
		long lonSecond = (lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000) / 1000;
		long lonMill = lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000 - lonSecond * 1000;
		String strTime = lonHour + "h" + lonMin + "m" + lonSecond + "s" + lonMill + "ms";
		System.out.println("spend:" + strTime);
	}
	
	// 识别重复项(journal)
	private void identifyRepeatRecord_journal() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lonStartTime = new Date().getTime();
		System.out.println("begin:" + df.format(lonStartTime));
		
		// Copies unflagged nsfc_journal rows into nsfc_journal_sip, keeping a row only if no row
		// with the same title is already there; rows are read in the order the SELECT returns
		// them, and the first row seen for a title wins.
		boolean bolIsRepeated = false;
		ResultSet rs_sip = null; 
		int intNum = 0;
		// Only rows that passed the missing-value step are considered, so this step depends on
		// identifyMissingValue_journal having run first.
		String strSql = "select * from nsfc_journal where is_hasing_null = 0 ";
        JDBCthin newjdbc_mysql = new JDBCthin("mysql", "nsfc");
        ResultSet rs = newjdbc_mysql.executeQuery(strSql);
        // Three connections: the first streams the candidate rows, the second runs the count
        // lookups, the third runs the inserts, so neither lookup nor insert runs on the connection
        // being read.
        JDBCthin newjdbc_mysql2 = new JDBCthin("mysql", "nsfc");
        PreparedStatement ps_sip1 = null;
        JDBCthin newjdbc_mysql3 = new JDBCthin("mysql", "nsfc");
        PreparedStatement ps_sip2 = null;
        try {
        	// Because each kept row is inserted before the next row is read, a later row with the
        	// same title finds it. If ids 5 and 9 share an English title, 5 is inserted (count 0)
        	// and 9 is skipped (count 1).
        	while (rs.next()) {
        		int intID = rs.getInt("pub_journal_id");
        		String strTitleZH = rs.getString("jour_TITLE_ZH");
        		String strTitleEN = rs.getString("jour_TITLE_EN");
        		
        		// The English title is the key whenever it is non-empty; a row with both titles is
        		// matched on its English title only, so two rows with equal English titles but
        		// different Chinese ones count as duplicates.
        		if(StringUtils.isNotEmpty(strTitleEN)){
        			strSql = "select count(*) from nsfc_journal_sip where jour_TITLE_EN = ?";
        			ps_sip1 = newjdbc_mysql2.getConn().prepareStatement(strSql);
        			ps_sip1.setString(1, strTitleEN);
        			rs_sip = ps_sip1.executeQuery();
	    		} else if(StringUtils.isNotEmpty(strTitleZH)) {
	    			strSql = "select count(*) from nsfc_journal_sip where jour_TITLE_ZH = ?";
        			ps_sip1 = newjdbc_mysql2.getConn().prepareStatement(strSql);
        			ps_sip1.setString(1, strTitleZH);
        			rs_sip = ps_sip1.executeQuery();
	    		} else if(StringUtils.isNotEmpty(strTitleZH) && StringUtils.isNotEmpty(strTitleEN)) {
	    			strSql = "select count(*) from nsfc_journal_sip where jour_TITLE_ZH = ? and jour_TITLE_EN = ?";
        			ps_sip1 = newjdbc_mysql2.getConn().prepareStatement(strSql);
        			ps_sip1.setString(1, strTitleZH);
        			ps_sip1.setString(2, strTitleEN);
        			rs_sip = ps_sip1.executeQuery();
	    		} else {
	    			System.out.println("this data is no title:" + intID);
	    		}
        		
        		// Reset per row so a decision from the previous row never carries over.
        		bolIsRepeated = false;
        		// count(*) returns exactly one row; a value above 0 means a row with this title
        		// key is already in nsfc_journal_sip. The comparison follows the table's
        		// utf8_general_ci collation, which ignores letter case.
        		if(rs_sip.next() && rs_sip.getInt(1) > 0){
        			bolIsRepeated = true;
        		}
        		// Closing the lookup statement also closes its result set, so a new statement is
        		// prepared for each row.
        		ps_sip1.close();
        		
	    		// Only rows without a match are inserted; skipped rows are neither counted nor
	    		// logged.
	    		if(!bolIsRepeated) {
	    			strSql = "insert into nsfc_journal_sip("
							+ "jour_PUB_TYPE,"
			        		+ "jour_PUB_ID,"
			        		+ "jour_TITLE_ZH,"
			        		+ "jour_TITLE_EN,"
			        		+ "pro_PNO,"
			        		+ "pro_ZH_TITLE,"
			        		+ "jour_JOURNAL,"
			        		+ "jour_ISSN,"
			        		+ "jour_PUB_YEAR,"
			        		+ "jour_VOLUME,"
			        		+ "jour_ISSUE,"
			        		+ "jour_START_PAGE,"
			        		+ "jour_END_PAGE,"
			        		+ "jour_DOI,"
			        		+ "jour_AUTHOR_NAMES,"
			        		+ "pro_GRANT_NAME,"
			        		+ "pro_SUB_GRANT_NAME,"
			        		+ "pro_HELP_GRANT_NAME,"
			        		+ "org_CNAME,"
			        		+ "jour_IS_FULL_TEXT,"
			        		+ "jour_PUBLISH_STATE,"
							+ "from_pub_journal_id" 
							+ ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	    			// A fresh statement is prepared per kept row and closed right after its
	    			// executeUpdate, unlike the single batched statement of the copy step.
	    			ps_sip2 = newjdbc_mysql3.getConn().prepareStatement(strSql);
	    			ps_sip2.setString(1, rs.getString("jour_PUB_TYPE"));
					ps_sip2.setString(2, rs.getString("jour_PUB_ID"));
					// The title values are the ones already read for the lookup, so the stored key
					// matches exactly what later rows are compared against.
					ps_sip2.setString(3, strTitleZH);
					ps_sip2.setString(4, strTitleEN);
					ps_sip2.setString(5, rs.getString("pro_PNO"));
					ps_sip2.setString(6, rs.getString("pro_ZH_TITLE"));
					ps_sip2.setString(7, rs.getString("jour_JOURNAL"));
					ps_sip2.setString(8, rs.getString("jour_ISSN"));
					ps_sip2.setString(9, rs.getString("jour_PUB_YEAR"));
					ps_sip2.setString(10, rs.getString("jour_VOLUME"));
					ps_sip2.setString(11, rs.getString("jour_ISSUE"));
					ps_sip2.setString(12, rs.getString("jour_START_PAGE"));
					ps_sip2.setString(13, rs.getString("jour_END_PAGE"));
					ps_sip2.setString(14, rs.getString("jour_DOI"));
					ps_sip2.setString(15, rs.getString("jour_AUTHOR_NAMES"));
					ps_sip2.setString(16, rs.getString("pro_GRANT_NAME"));
					ps_sip2.setString(17, rs.getString("pro_SUB_GRANT_NAME"));
					ps_sip2.setString(18, rs.getString("pro_HELP_GRANT_NAME"));
					ps_sip2.setString(19, rs.getString("org_CNAME"));
					ps_sip2.setString(20, rs.getString("jour_IS_FULL_TEXT"));
					ps_sip2.setString(21, rs.getString("jour_PUBLISH_STATE"));
					// from_pub_journal_id stores this row's pub_journal_id, linking each kept
					// record back to its nsfc_journal source.
					ps_sip2.setInt(22, intID);
					ps_sip2.executeUpdate();
					ps_sip2.close();
					// intNum counts inserted rows, i.e. distinct title keys among unflagged rows.
					intNum++;
	    		}
        	}
        	// Both statements were normally closed inside the loop already; these calls cover
        	// whatever statement the last iteration left assigned.
        	if (ps_sip1 != null)
        		ps_sip1.close();
        	if (ps_sip2 != null)
        		ps_sip2.close();
        	System.out.println("journal check repeat success: " + intNum);
        } catch (SQLException e) {
            e.printStackTrace();
            System.out.println("journal check repeat error");
        }
        // All three connections are closed after the try block, whether or not the loop finished.
        newjdbc_mysql.close();
        newjdbc_mysql2.close();
        newjdbc_mysql3.close();
        
        long lonEndTime = new Date().getTime();
		long lonTemp = lonEndTime - lonStartTime;
		System.out.println("end:" + df.format(new Date()));

		long lonHour = lonTemp / (60 * 60 * 1000);
		long lonMin = (lonTemp - lonHour * 60 * 60 * 1000) / (60 * 1000);
		long lonSecond = (lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000) / 1000;
		long lonMill = lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000 - lonSecond * 1000;
		String strTime = lonHour + "h" + lonMin + "m" + lonSecond + "s" + lonMill + "ms";
		System.out.println("spend:" + strTime);
	}
	
	// 识别重复项(conference)
	private void identifyRepeatRecord_conference() {
		// Applies the same first-title-wins selection to nsfc_conference, writing kept rows to
		// nsfc_conference_sip with from_pub_conf_id set to the source pub_conf_id.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lonStartTime = new Date().getTime();
		System.out.println("begin:" + df.format(lonStartTime));
		
		boolean bolIsRepeated = false;
		ResultSet rs_sip = null; 
		int intNum = 0;
		// Only rows left at is_hasing_null = 0 by identifyMissingValue_conference are read, so
		// that step must run first.
		String strSql = "select * from nsfc_conference where is_hasing_null = 0 ";
        JDBCthin newjdbc_mysql = new JDBCthin("mysql", "nsfc");
        ResultSet rs = newjdbc_mysql.executeQuery(strSql);
        JDBCthin newjdbc_mysql2 = new JDBCthin("mysql", "nsfc");
        PreparedStatement ps_sip1 = null;
        JDBCthin newjdbc_mysql3 = new JDBCthin("mysql", "nsfc");
        PreparedStatement ps_sip2 = null;
        try {
        	while (rs.next()) {
        		int intID = rs.getInt("pub_conf_id");
        		String strTitleZH = rs.getString("conf_TITLE_ZH");
        		String strTitleEN = rs.getString("conf_TITLE_EN");
        		
        		// As for journals, a non-empty English title is the lookup key; the Chinese title
        		// is used only when the English one is null or "".
        		if(StringUtils.isNotEmpty(strTitleEN)){
        			strSql = "select count(*) from nsfc_conference_sip where conf_TITLE_EN = ?";
        			ps_sip1 = newjdbc_mysql2.getConn().prepareStatement(strSql);
        			ps_sip1.setString(1, strTitleEN);
        			rs_sip = ps_sip1.executeQuery();
	    		} else if(StringUtils.isNotEmpty(strTitleZH)) {
	    			strSql = "select count(*) from nsfc_conference_sip where conf_TITLE_ZH = ?";
        			ps_sip1 = newjdbc_mysql2.getConn().prepareStatement(strSql);
        			ps_sip1.setString(1, strTitleZH);
        			rs_sip = ps_sip1.executeQuery();
	    		} else if(StringUtils.isNotEmpty(strTitleZH) && StringUtils.isNotEmpty(strTitleEN)) {
	    			strSql = "select count(*) from nsfc_conference_sip where conf_TITLE_ZH = ? and conf_TITLE_EN = ?";
        			ps_sip1 = newjdbc_mysql2.getConn().prepareStatement(strSql);
        			ps_sip1.setString(1, strTitleZH);
        			ps_sip1.setString(2, strTitleEN);
        			rs_sip = ps_sip1.executeQuery();
	    		} else {
	    			System.out.println("this data is no title:" + intID);
	    		}
        		
        		bolIsRepeated = false;
        		// A count above 0 means an earlier conference row with the same title key was
        		// already kept, so this one is skipped.
        		if(rs_sip.next() && rs_sip.getInt(1) > 0){
        			bolIsRepeated = true;
        		}
        		ps_sip1.close();
        		
	    		if(!bolIsRepeated) {
	    			strSql = "insert into nsfc_conference_sip("
							+ "conf_PUB_TYPE,"
			        		+ "conf_PUB_ID,"
			        		+ "conf_TITLE_ZH,"
			        		+ "conf_TITLE_EN,"
			        		+ "pro_PNO,"
			        		+ "pro_ZH_TITLE,"
			        		+ "conf_START_YEAR,"
			        		+ "conf_START_MONTH,"
			        		+ "conf_START_DAY,"
			        		+ "conf_END_YEAR,"
			        		+ "conf_END_MONTH,"
			        		+ "conf_END_DAY,"
			        		+ "conf_NAME,"
			        		+ "conf_ORGANIZER,"
			        		+ "conf_PUB_YEAR,"
			        		+ "conf_PUB_MONTH,"
			        		+ "conf_PUB_DAY,"
			        		+ "conf_CATEGORY,"
			        		+ "conf_COUNTRY_NAME,"
			        		+ "conf_START_PAGE,"
			        		+ "conf_END_PAGE,"
			        		+ "conf_DOI,"
			        		+ "conf_AUTHOR_NAMES,"
			        		+ "pro_GRANT_NAME,"
			        		+ "pro_SUB_GRANT_NAME,"
			        		+ "pro_HELP_GRANT_NAME,"
			        		+ "org_CNAME,"
			        		+ "conf_IS_FULL_TEXT,"
							+ "from_pub_conf_id" 
							+ ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	    			// Twenty-nine placeholders: 28 copied columns plus from_pub_conf_id, set from
	    			// intID at index 29.
	    			ps_sip2 = newjdbc_mysql3.getConn().prepareStatement(strSql);
	    			ps_sip2.setString(1, rs.getString("conf_PUB_TYPE"));
					ps_sip2.setString(2, rs.getString("conf_PUB_ID"));
					ps_sip2.setString(3, strTitleZH);
					ps_sip2.setString(4, strTitleEN);
					ps_sip2.setString(5, rs.getString("pro_PNO"));
					ps_sip2.setString(6, rs.getString("pro_ZH_TITLE"));
					ps_sip2.setString(7, rs.getString("conf_START_YEAR"));
					ps_sip2.setString(8, rs.getString("conf_START_MONTH"));
					ps_sip2.setString(9, rs.getString("conf_START_DAY"));
					ps_sip2.setString(10, rs.getString("conf_END_YEAR"));
					ps_sip2.setString(11, rs.getString("conf_END_MONTH"));
					ps_sip2.setString(12, rs.getString("conf_END_DAY"));
					// Unlike the title fields, conf_NAME is read again from the current row rather
					// than from a local variable; both hold the same stored value.
					ps_sip2.setString(13, rs.getString("conf_NAME"));
					ps_sip2.setString(14, rs.getString("conf_ORGANIZER"));
					ps_sip2.setString(15, rs.getString("conf_PUB_YEAR"));
					ps_sip2.setString(16, rs.getString("conf_PUB_MONTH"));
					ps_sip2.setString(17, rs.getString("conf_PUB_DAY"));
					ps_sip2.setString(18, rs.getString("conf_CATEGORY"));
					ps_sip2.setString(19, rs.getString("conf_COUNTRY_NAME"));
					ps_sip2.setString(20, rs.getString("conf_START_PAGE"));
					ps_sip2.setString(21, rs.getString("conf_END_PAGE"));
					ps_sip2.setString(22, rs.getString("conf_DOI"));
					ps_sip2.setString(23, rs.getString("conf_AUTHOR_NAMES"));
					ps_sip2.setString(24, rs.getString("pro_GRANT_NAME"));
					ps_sip2.setString(25, rs.getString("pro_SUB_GRANT_NAME"));
					ps_sip2.setString(26, rs.getString("pro_HELP_GRANT_NAME"));
					ps_sip2.setString(27, rs.getString("org_CNAME"));
					ps_sip2.setString(28, rs.getString("conf_IS_FULL_TEXT"));
					ps_sip2.setInt(29, intID);
					ps_sip2.executeUpdate();
					ps_sip2.close();
					// intNum counts conference rows inserted into nsfc_conference_sip in this run.
					intNum++;
	    		}
        	}
        	if (ps_sip1 != null)
        		ps_sip1.close();
        	if (ps_sip2 != null)
        		ps_sip2.close();
        	System.out.println("journal check repeat success: " + intNum);
        } catch (SQLException e) {
            e.printStackTrace();
            System.out.println("journal check repeat error");
        }
        // The three connections are closed after the try, matching the three opened before it.
        newjdbc_mysql.close();
        newjdbc_mysql2.close();
        newjdbc_mysql3.close();
        
        long lonEndTime = new Date().getTime();
		long lonTemp = lonEndTime - lonStartTime;
		System.out.println("end:" + df.format(new Date()));

		long lonHour = lonTemp / (60 * 60 * 1000);
		long lonMin = (lonTemp - lonHour * 60 * 60 * 1000) / (60 * 1000);
		long lonSecond = (lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000) / 1000;
		long lonMill = lonTemp - lonHour * 60 * 60 * 1000 - lonMin * 60 * 1000 - lonSecond * 1000;
		String strTime = lonHour + "h" + lonMin + "m" + lonSecond + "s" + lonMill + "ms";
		System.out.println("spend:" + strTime);
	}
	
	// 读配置信息
	private void readProperties() {
		// Copies connection settings from a properties file into static fields of JDBCthin, which
		// every connection opened later in the run reads.
		Properties prop = new Properties();// 属性集合对象
		try {
			// The file path is absolute and fixed, so the program reads settings only from that
			// location, whatever the working directory.
			FileInputStream fis = new FileInputStream("/usr/prop.properties");
			// Properties.load reads key=value lines; keys absent from the file make getProperty
			// return null, and StringUtils.trim passes null through unchanged.
			prop.load(fis);// 将属性文件流装载到Properties对象中
			fis.close();// 关闭流
			// Each value is trimmed, so trailing spaces after a URL, user name or password in the
			// file do not reach the connection.
			JDBCthin.oracle_dbUrl = StringUtils.trim(prop.getProperty("oracle_dbUrl"));
			JDBCthin.oracle_theUser = StringUtils.trim(prop.getProperty("oracle_theUser"));
			JDBCthin.oracle_thePw = StringUtils.trim(prop.getProperty("oracle_thePw"));
			// mysql_ip is the only setting with a default: if the key is absent, localhost is
			// used.
			JDBCthin.mysql_ip = StringUtils.trim(prop.getProperty("mysql_ip", "localhost"));
			JDBCthin.mysql_theUser = StringUtils.trim(prop.getProperty("mysql_theUser"));
			JDBCthin.mysql_thePw = StringUtils.trim(prop.getProperty("mysql_thePw"));
		} catch (IOException e) {
			// A missing or unreadable file is only printed; the pipeline continues and connects
			// with whatever values the static fields already hold.
			e.printStackTrace();
		}
	}
	
}
