/*
 * Entry point that loads prop.properties from the classpath. It copies the database settings into
 * JDBCthin's static fields and keeps the export year and two directory paths on this instance.
 * main echoes its first argument, if given, and then calls CopyData_JournalExcel, whose only step
 * is readProperties.
 */
package cn.edu.belriza.lib.nsfc.combine;

import cn.edu.belriza.lib.nsfc.dao.JDBCthin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class NSFC2Sip {

	/**
	 * These stay null until readProperties runs, and they remain null for any key the file lacks,
	 * since trim passes null through.
	 */
	String strYear;
	String strOutputExcelDirectoryPath;
	String strFullTextDirectoryPath;

	public static void main(String[] args) {
		if(args.length > 0) {
		      String str = args[0];
		      System.out.println("您的参数为："+str);
		 }
		// The echoed argument is not passed on, so the run does the same work with or without it.
		new NSFC2Sip().CopyData_JournalExcel();
	}

	
	public void CopyData_JournalExcel() {
		
		//从文件中读取参数
		 readProperties();
		
	}
	
	private void readProperties() {
		Properties prop = new Properties();   
        try {   
        	InputStream in = getClass().getResourceAsStream("/prop.properties");
            prop.load(in);     ///加载属性列表  
            in.close();  
           //数据库参数
            JDBCthin.oracle_dbUrl=StringUtils.trim(prop.getProperty("oracle_dbUrl"));
            JDBCthin.oracle_theUser=StringUtils.trim(prop.getProperty("oracle_theUser"));
            JDBCthin.oracle_thePw=StringUtils.trim(prop.getProperty("oracle_thePw"));
            // Only the MySQL host has a default, localhost; every other absent key yields null.
            JDBCthin.mysql_ip=StringUtils.trim(prop.getProperty("mysql_ip","localhost"));
            JDBCthin.mysql_theUser=StringUtils.trim(prop.getProperty("mysql_theUser"));
            JDBCthin.mysql_thePw=StringUtils.trim(prop.getProperty("mysql_thePw"));
            //数据导出年份
            strYear=StringUtils.trim(prop.getProperty("strYear"));
            //期刊论文数据导出路径
            strOutputExcelDirectoryPath=StringUtils.trim(prop.getProperty("ExcelOutputDirectoryPath"));
            //期刊论文全文路径
            strFullTextDirectoryPath=StringUtils.trim(prop.getProperty("FullTextDirectoryPath"));
      

        } catch (IOException e) {  
            e.printStackTrace();  
        } 
	}
	
	

}
