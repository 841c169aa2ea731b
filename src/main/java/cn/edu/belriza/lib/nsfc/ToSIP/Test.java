/*
 * Scratch driver whose main prints the results of a few string checks and then the trimmed
 * connection and path settings from prop.properties on the classpath. The methods share no state.
 * delAllFile is not called from main; it removes a directory tree recursively.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class Test {

	public static void main(String[] args) {
		String s1="dc.identifier.Volumn";
		String s2="dc.identifier.volumn";
		// Prints true, because the two keys differ only in the case of one letter.
		System.out.println(s1.equalsIgnoreCase(s2));
		// 的 lies inside the scanned range, so this prints true; the empty string on the next line
		// prints false because there is nothing to find.
		System.out.println(new Test().isChineseChar("dddddddd的的"));
		System.out.println(new Test().isChineseChar(""));
		
		
		
		String str1="aaa*dddxx*dd";
		// The asterisk is escaped because replaceAll takes a regex, where a bare * is a
		// quantifier; "aaa*dddxx*dd" becomes "aaadddxxdd".
		String strTemp=str1.replaceAll("\\*", "");
		System.out.println(strTemp);
		
		System.out.println("------------------------------");
		
		Test test=new Test();
		test.readProperties();
		System.out.println("------------------------------");
		
		// Prints false, since isNotBlank treats null like an empty string.
		System.out.println(StringUtils.isNotBlank(null));
	}
	

	public void readProperties(){
		Properties prop = new Properties();   
        try {   
        	// The leading slash makes the lookup start at the classpath root, so prop.properties
        	// must sit there.
        	InputStream in = getClass().getResourceAsStream("/prop.properties");
            prop.load(in);     ///加载属性列表  
            in.close();  
           
            // StringUtils.trim passes null through, so a missing key prints as null.
            System.out.println("获取属性值：oracle_dbUrl="+StringUtils.trim(prop.getProperty("oracle_dbUrl")));  
            System.out.println("获取属性值：oracle_theUser="+StringUtils.trim(prop.getProperty("oracle_theUser")));  
            System.out.println("获取属性值：oracle_thePw="+StringUtils.trim(prop.getProperty("oracle_thePw")));  
            System.out.println("获取属性值：mysql_ip="+StringUtils.trim(prop.getProperty("mysql_ip")));  
            System.out.println("获取属性值：mysql_theUser="+StringUtils.trim(prop.getProperty("mysql_theUser")));  
            System.out.println("获取属性值：mysql_thePw="+StringUtils.trim(prop.getProperty("mysql_thePw")));  
            
            System.out.println("获取属性值：FullTextDirectoryPath="+StringUtils.trim(prop.getProperty("FullTextDirectoryPath")));  
            
            // This value is not trimmed, and the two-argument getProperty returns 中国 when the key
            // is absent.
            System.out.println("获取属性值：country="+prop.getProperty("country","中国"));  
           
           
        } catch (IOException e) {  
            e.printStackTrace();  
        }
        
	}
	
	//判断一个字符串是否含有中文
	public boolean isChineseChar(String str){  
	    boolean temp = false;  
	    // The class spans U+4E00 to U+9FA5, and find succeeds on the first match anywhere in the
	    // string, so one such character among Latin letters is enough.
	    Pattern p=Pattern.compile("[\u4e00-\u9fa5]");   
	    Matcher m=p.matcher(str);   
	    if(m.find()){   
	        temp =  true;   
	    }   
	    return temp;  
	}
	
	//删除文件夹下的所有文件和文件夹
	public void delAllFile(String path) {
	      File file = new File(path);
	      // path must name an existing directory, because listFiles returns null for a plain file
	      // or a missing path.
	      File[] fileArray = file.listFiles();
	      for (File fileItem : fileArray) {
	          if (fileItem.isDirectory()) {
	        	  // Subdirectories are emptied first, because File.delete removes only empty
	        	  // directories; the top directory goes last for the same reason.
	        	  delAllFile(fileItem.getPath());
	          }else {
	              fileItem.delete();
	          }
	      }
	      file.delete();
	}

}
