/*
 * Turns every Excel workbook in one directory into submission packages and then zips them. main
 * supplies the directories and batch size, and createSipByExcel loads a column-to-Dublin-Core
 * mapping through readDCExcelXml. For each workbook it then makes a folder named after the file,
 * batch folders of iMax rows and one folder per data row. Each row folder gets a dublin_core.xml
 * from createXmlByaExcelRow, whose returned ID drives FindFileByPubID and copyFile, plus a
 * contents list of the copied files. Only after every workbook is handled does a second pass zip
 * each row folder through createZip into a parallel "_sip" tree.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class CreateSipByExcel2 {
	public static void main(String[] args) {
		// Any first argument is only echoed; the paths and batch size used below are set in the
		// code.
		if(args.length>0)
		{
			String str=args[0];
			System.out.println("您的参数为："+str);   			
		}
		
		//配置EXCEL路径
		String strExcelDirectoryPath = "/home/oracle/RESULT";
		//配置全文路径
		String strFullTextDirectoryPath = "/mnt/scmv3file/downfulltext";
		//配置每个目录最大数
		int iMax = 1000;
		
		CreateSipByExcel2 createSipByExcel = new CreateSipByExcel2();
		
		createSipByExcel.createSipByExcel(strExcelDirectoryPath, strFullTextDirectoryPath,iMax);

	}
	
	/**
	 * Runs in two fixed phases: it builds row folders for every file in strExcelDirectoryPath,
	 * then zips every resulting folder; the zip phase relies on the layout workbook/batch/row made
	 * by the first phase.
	 */
	public void createSipByExcel(String strExcelDirectoryPath,String strFullTextDirectoryPath,int iMax)
	{		
		//读取DC字段与科学数据库EXCEL列对照--xml文件数据路径
		String strDCExcelFilePath = "";
		
		// An empty path makes readDCExcelXml load the bundled Journal_DC_Excel.xml from the
		// classpath root.
		Map<Integer, String> map_Excel_DC = readDCExcelXml(strDCExcelFilePath);	
		
		InputStream in = null;
		XSSFWorkbook wb = null;
		XSSFSheet sheet = null;
		
		try
		{			 
			File file = new File(strExcelDirectoryPath);			
			File[] tempList = file.listFiles();//file对象指向的目录下的所有文件和文件夹保存在数组中
			System.out.println("该目录下对象个数："+ tempList.length);
			
			for (int i = 0; i < tempList.length; i++) 
			{
				if (tempList[i].isFile())
				{
					System.out.println("文     件："+tempList[i]);
					
					// The workbook folder is named by the text before the first dot, so
					// "report.v2.xlsx" and "report.xlsx" share the folder "report".
					String strExcelFileName = tempList[i].getName().split("\\.")[0];
					String strSubExcelDirectoryPath = strExcelDirectoryPath + "/" + strExcelFileName;
					
					File excelDirectoryFile = new File(strSubExcelDirectoryPath);
					if (!excelDirectoryFile.isDirectory())
					{
						// mkdir makes one level only; the parent is the scanned directory itself,
						// so it exists.
						excelDirectoryFile.mkdir();
					}					
										
					in = new FileInputStream(tempList[i]);					
					wb = new XSSFWorkbook(in);
		            sheet = wb.getSheetAt(0);    // 得到的Sheet对象，获取第一个sheet
		            
		            // getLastRowNum gives the last row index; with the header at index 0, data
		            // rows run from 1 to rowNum.
		            int rowNum = sheet.getLastRowNum();  // 总共多少行，得到的是index，而非具体的多少行		            
		            System.out.println("总行数："+rowNum);
		            
		            //获取每1000条放到一个文件夹下的文件夹名--返回是一个数组
		            int intEveryThousand = rowNum/iMax;		            
		            String[] aryEveryThousandFileName;		            
		            if(rowNum>intEveryThousand*iMax)
		            {
		            	aryEveryThousandFileName =  new String[intEveryThousand+1];
		            	aryEveryThousandFileName[intEveryThousand] = (intEveryThousand * iMax + 1) + "_" + rowNum;
		            }
		            else
		            {
		            	aryEveryThousandFileName =  new String[intEveryThousand];
		            }		            
		            for (int j = 1; j <= intEveryThousand; j++)
					{
						String strEveryThousandFileName = (1 + (j - 1) * iMax) + "_" + (j * iMax);
						aryEveryThousandFileName[j-1] = strEveryThousandFileName;						
					}
		            
		            //创建每1000条的子目录
		            String[] aryEveryThousandFilePath = new String[aryEveryThousandFileName.length];		            
		            // Each batch label becomes a folder under the workbook folder; an existing
		            // folder is reused, so a rerun writes into the same places.
		            for (int k=1;k<=aryEveryThousandFileName.length;k++)
		            {
		            	aryEveryThousandFilePath[k-1] = strSubExcelDirectoryPath + "/" + aryEveryThousandFileName[k-1];
		            	File everyThousandDirectoryFile = new File(aryEveryThousandFilePath[k-1]);
						if (!everyThousandDirectoryFile.isDirectory())
						{
							everyThousandDirectoryFile.mkdir();
						}						
						System.out.println( aryEveryThousandFilePath[k-1]);
		            }
		            
					//遍历每一个行
					for(int m=1;m<=rowNum;m++)   //第一行为title
		            {
						// Maps a 1-based row to its batch slot: row 1000 gives 999/1000 = 0 and
						// row 1001 gives 1, matching the labels built above.
						int intDirectory  = (m-1)/iMax;  //0,1,2,3.... 根据此取对应目录的值
						XSSFRow aRow = sheet.getRow(m);                         // 得到某一个row
						// A row with nothing in it is absent from the sheet and gets no folder.
						if (aRow == null)
						{
							continue;
						}
						
						//创建sip文件夹--路径  strSubExcelDirectoryPath\intDirectory\m					
						String strTheLastDirectoryFilePath = aryEveryThousandFilePath[intDirectory] + "/" + m;
						
						File theLastDirectoryFile = new File(strTheLastDirectoryFilePath);
						if (!theLastDirectoryFile.isDirectory())
						{
							theLastDirectoryFile.mkdir();
						}
						
						//创建XML文件																		
						String[] strTitle_PubID = createXmlByaExcelRow(aRow,map_Excel_DC,strTheLastDirectoryFilePath);
						
				        //根据PUB_ID查询取出文件名为PUB_ID的文件
				        List<File> fileList = FindFileByPubID(strFullTextDirectoryPath,strTitle_PubID[0]);
						
						//创建contents文件: one line per full-text file copied below
				        OutputStreamWriter osw_contents=null;
				        // The contents file is written even when no full text matched, and is then
				        // empty; each line holds a file name, a tab and bundle:ORIGINAL, ending in
				        // CRLF, naming the same files copyFile places beside it.
				        osw_contents = new OutputStreamWriter(new FileOutputStream(strTheLastDirectoryFilePath+"/"+"contents"), "UTF-8");
				        if (fileList != null)
				        {
				        	for (File f : fileList)
				        	{
				        		osw_contents.write(f.getName()+"\t"+"bundle:ORIGINAL"+"\r\n");
				        	}
				        }
			        	osw_contents.close();
				        
				        //对文件进行拷贝
				        copyFile(fileList,strTheLastDirectoryFilePath);
				        
				        System.out.println("创建文件：" + strTheLastDirectoryFilePath);
		            }
					// The workbook is closed before its stream, and both only after all its rows
					// are done.
					wb.close();
					in.close();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//进行压缩
		File file2 = new File(strExcelDirectoryPath);			
		File[] tempList2 = file2.listFiles();//file对象指向的目录下的所有文件和文件夹保存在数组中
		System.out.println("该目录下对象个数："+ tempList2.length);
		
		for (int i = 0; i < tempList2.length; i++) 
		{
			// Folders made by an earlier run's zip pass are not zipped again.
			if (tempList2[i].isDirectory() && !tempList2[i].getName().endsWith("_sip"))
			{
				System.out.println("文  件  夹："+tempList2[i]);
				// The "_sip" sibling mirrors the workbook folder, e.g. RESULT/data gets
				// RESULT/data_sip.
				String strSubExcelDirectoryPath_sip = strExcelDirectoryPath + "/" + tempList2[i].getName() + "_sip";
				//创建_sip目录
				File excelDirectoryFile = new File(strSubExcelDirectoryPath_sip);
				if (!excelDirectoryFile.isDirectory())
				{
					excelDirectoryFile.mkdir();
				}
				
				//遍历以excel文件名为名称的目录
				File file2_sub = new File(tempList2[i].getPath());			
				File[] tempList2_sub = file2_sub.listFiles();//file对象指向的目录下的所有文件和文件夹保存在数组中
				// Each child is taken as a batch folder, and each of its children as a row folder.
				for(int j=0;j<tempList2_sub.length;j++)
				{					
					//创建子文件夹
					File excelDirectoryFile_sub = new File(strSubExcelDirectoryPath_sip + "/" + tempList2_sub[j].getName());
					if (!excelDirectoryFile_sub.isDirectory())
					{
						excelDirectoryFile_sub.mkdir();
					}		
										
					//遍历该目录下面的子文件夹
					File file2_last = new File(tempList2_sub[j].getPath());			
					File[] tempList2_last = file2_last.listFiles();//file对象指向的目录下的所有文件和文件夹保存在数组中
					//每个子文件夹形成一个zip
					for(int k=0;k<tempList2_last.length;k++)
					{							
						String strSourceDirectoryPath = tempList2_last[k].getPath();
						// A row folder .../data/1_1000/15 becomes .../data_sip/1_1000/15.zip.
						String strTargetZipFileNamePath = excelDirectoryFile_sub + "/" + tempList2_last[k].getName() + ".zip";
						
						// A failed zip is reported, and the remaining row folders are still
						// zipped.
						try {
							createZip(strSourceDirectoryPath,strTargetZipFileNamePath);
						} catch (IOException e) {							
							e.printStackTrace();
						}
										
					}	
				}	
			}
		}		
	}
	
	/**
	 * Copies each listed file into the target directory under its own name, replacing any file of
	 * that name; a null or empty list does nothing. The first IOException ends the loop, so later
	 * files are not copied.
	 */
	public void copyFile(List<File> filelist,String toTargetDirectoryPath)
	{
		File toTargetFile = null;
		if (filelist != null && filelist.size() > 0) {				
				FileInputStream fi = null;
				FileOutputStream fo = null;
			    FileChannel in = null;
			    FileChannel out = null;
			    try
			    {			    	  	
			    	for (File f : filelist)
			    	{		
			    		toTargetFile = new File(toTargetDirectoryPath+"/"+f.getName());
			    		fi = new FileInputStream(f);
			    		fo = new FileOutputStream(toTargetFile);
			    	    in = fi.getChannel();//得到对应的文件通道
			    	    out = fo.getChannel();//得到对应的文件通道
			    	    // transferTo copies from position 0 for the whole current size of the
			    	    // source.
			    	    in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道	
			    	    fi.close();
			    	    fo.close();
			    	}
			    }
			    catch (IOException e)
			    {
			    	e.printStackTrace();
			    }
			    finally
			    {
			    	// Closes the streams and channels of the last file opened, which are still
			    	// open when the loop stopped on an error.
			    	try
			    	{
			    		if (fi != null) fi.close();
				    	if (in != null) in.close();
				    	if (fo != null) fo.close();
				    	if (out != null) out.close();
			    	}
			    	catch(IOException e)
			    	{
			    		e.printStackTrace();
			    	}
			    	
			    }
		}	
	}
	
	
	/**
	 * 根据科学数据库导出的EXCEL的一行数据，创建一个XML文件
	 */
	public String[] createXmlByaExcelRow(XSSFRow aRow,Map<Integer, String> map_Excel_DC,String strOutputXmlFilePath) throws IOException
	{		
			// Slot 0 holds the govdoc ID and slot 1 the title; each stays null when the mapping
			// has no such field.
			String[] strResult_Title_PubID = new String[2];
	        Document document_write = DocumentHelper.createDocument();	        
	        Element root = document_write.addElement("dublin_core");	        
	        root.addAttribute("schema", "dc");
	        
	        // Mapping keys are read as 1..size, key j naming sheet column j-1, so the
	        // configuration must number its columns from 1 without gaps.
	        for (int j = 1; j <= map_Excel_DC.size(); j++)
	        {
	        	// A missing cell reads as blank and a number as its text, e.g. 12 as "12".
	        	XSSFCell aCell = aRow.getCell(j - 1, MissingCellPolicy.CREATE_NULL_AS_BLANK);
	        	// Rewriting the cell as a string changes its type, so the getStringCellValue calls
	        	// below can read it; the change stays in the in-memory workbook.
	        	if (aCell.getCellType() == CellType.NUMERIC)
	        	{
	        		aCell.setCellValue(NumberToTextConverter.toText(aCell.getNumericCellValue()));
	        	}
	        	
	        	String strTempDC = map_Excel_DC.get(j).trim();
	        	
	        	if (strTempDC.equalsIgnoreCase("dc.contributor.author"))
	        	{
		        	// Authors are split on semicolons, one dcvalue each: "Li; Wang" yields "Li"
		        	// and "Wang".
		        	String[] aryTempAuthor = aCell.getStringCellValue().trim().split(";");	
		        	for(int k=1;k<=aryTempAuthor.length;k++)
		        	{
		        		 Element dcvalue = root.addElement("dcvalue");
	        			 dcvalue.addAttribute("element", "contributor");
	        			 dcvalue.addAttribute("qualifier", "author");
	        			 dcvalue.addAttribute("language", "zh_CN");
	        			 dcvalue.addCDATA(aryTempAuthor[k-1].trim());
		        	}		        	
	        	}
	        	else if (strTempDC.equalsIgnoreCase("dc.identifier.doi"))
	        	{
	        		String strTemp = aCell.getStringCellValue().trim();
	        		if (strTemp.length() > 0)
	        		{
	        			strTemp = strTemp.replace("http://dx.doi.org/","");
		        		Element dcvalue = root.addElement("dcvalue");
	        			dcvalue.addAttribute("element", "identifier");
	        			dcvalue.addAttribute("qualifier", "doi");
	        			dcvalue.addAttribute("language", "zh_CN");
	        			dcvalue.addCDATA(strTemp.trim());
	        			
	        			dcvalue = root.addElement("dcvalue");
	        			dcvalue.addAttribute("element", "identifier");
	        			dcvalue.addAttribute("qualifier", "uri");
	        			dcvalue.addAttribute("language", "zh_CN");
	        			dcvalue.addCDATA("http://dx.doi.org/" + strTemp.trim());
	        		}
	        	}
	        	else
	        	{
	        		Element dcvalue = root.addElement("dcvalue");
	        		// A two-part name such as dc.title gives element title with qualifier none; a
	        		// three-part name such as dc.identifier.govdoc gives element identifier with
	        		// qualifier govdoc. Any other count of parts leaves out both attributes.
	        		String[] aryTemp = strTempDC.split("\\.");
	        		if (aryTemp.length == 2)
	        		{
	        			dcvalue.addAttribute("element", aryTemp[1]);
	        			dcvalue.addAttribute("qualifier", "none");
	        		}
	        		if (aryTemp.length == 3)
	        		{
	        			dcvalue.addAttribute("element", aryTemp[1]);
	        			dcvalue.addAttribute("qualifier", aryTemp[2]);
	        		}
	        		
	        		dcvalue.addAttribute("language", "zh_CN");
	        		dcvalue.addCDATA(aCell.getStringCellValue().trim());
	        		
	        		// This field is written to the XML like any other and is also returned as the
	        		// ID for the full-text lookup.
	        		if (strTempDC.equalsIgnoreCase("dc.identifier.govdoc"))
	        		{
	        			strResult_Title_PubID[0] = aCell.getStringCellValue().trim();
	        		}	        		
	        		if (strTempDC.equalsIgnoreCase("dc.title"))
	        		{
	        			strResult_Title_PubID[1] = aCell.getStringCellValue().trim();
	        		}
	        	}	
	        }
	        
	        // The writer's UTF-8 stream matches the encoding declared in the XML header, and any
	        // existing dublin_core.xml in the folder is replaced.
	        OutputFormat format = OutputFormat.createPrettyPrint();
	        // 添加文档编码格式
	        format.setEncoding("UTF-8");	        
	        XMLWriter writer = new XMLWriter(new OutputStreamWriter(new FileOutputStream(new File(strOutputXmlFilePath + "/dublin_core.xml")), "UTF-8"), format);
	        writer.write(document_write);
	        writer.flush();
	        writer.close();
	        
	        return strResult_Title_PubID;
	}
	
	/*
	 * 根据PUB_ID查询全文路径--返回PUB_ID对应的文件名集合--list
	 */
	public List<File> FindFileByPubID(String strFullTextPath,String strPubID)
	{
		// Lists only the top level of the full-text directory and keeps every entry whose name
		// contains the ID, e.g. ID 123 keeps 123.pdf and 123_s1.doc. Returns null when the
		// directory is missing or empty, and an empty list when nothing matches.
		File fileFullText = new File(strFullTextPath);
		List<File> fileFullTextList =  null;
		if(fileFullText!=null && fileFullText.isDirectory())
		{
			File[] fileArray = fileFullText.listFiles();
			if(fileArray!=null && fileArray.length>0)
			{
				fileFullTextList =  new ArrayList<File>();
				for(File f: fileArray)
				{					
					String fileName = f.getName();
					// A row without an ID matches nothing.
					if(StringUtils.isNotEmpty(strPubID) && fileName.indexOf(strPubID)!=-1)
					{
						fileFullTextList.add(f);
					}
				}
			}
		}
		return fileFullTextList;
	}
	
	/**
	 * 读取DC字段与科学数据库EXCEL列对照的xml配置文件
	 */
	public Map<Integer,String> readDCExcelXml(String strDCExcelFilePath)
	{
		InputStream inputStream = null;
		// The argument is always looked up as a classpath resource, never as a plain file path.
		if(strDCExcelFilePath.length()==0)
		{
			//从项目中取资源文件
			inputStream = getClass().getResourceAsStream(
	            "/" + "Journal_DC_Excel.xml");
		}
		else
		{
			inputStream = getClass().getResourceAsStream(strDCExcelFilePath);			        
		}
        
        SAXReader saxReader = new SAXReader();		
        //禁止解析外部实体
        try {
        	// External entities are turned off before parsing; if the parser rejects a feature,
        	// the error is only printed and parsing goes on.
        	saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
        	e.printStackTrace();
        }
        
        //initial DC element and Excel column xml list
        Map<Integer, String> map_Excel_DC = new HashMap<Integer, String>();
        
		try {
			Document document_reader = saxReader.read(inputStream);
			
			// 获取文档根节点
	        Element rootElement = document_reader.getRootElement();
	        // 打印根节点的名称
	        System.out.println("根节点名称：" + rootElement.getName());
	        // 打印根节点的属性个数
	        System.out.println("根节点有多少属性：" + rootElement.attributeCount());	        
	        
	        //获取该元素下面的所有子元素
	        List<Element> childList = rootElement.elements();
	        
	        // Each child of the root must carry an Excel_Column number and a dc_field name; a
	        // repeated column number keeps the later field. A parse error leaves the map empty,
	        // and createXmlByaExcelRow then writes a root element with no fields.
	        int columnNum = childList.size();
	        for(int i = 1;i<=columnNum;i++)
	        {
	        	Element element_Excel = childList.get(i-1).element("Excel_Column");
	        	Element element_DC = childList.get(i-1).element("dc_field");	        		        	
	        	map_Excel_DC.put(Integer.parseInt(element_Excel.getTextTrim()), element_DC.getTextTrim());
	        }
	        
		} 
		catch (DocumentException e) {			
			e.printStackTrace();
		}
		
		return map_Excel_DC;
	}
	
	
	/** 
     * 将目录打包为zip文件，条目名以item_为前缀 
     *  
     * @param directoryPath 
     *            需要打包的文件目录 
     * @param zipPath 
     *            生成zip的目录地址 
     * @throws IOException 
     *             异常 
     */  
    public void createZip(String directoryPath, String zipPath) throws IOException {      
        FileOutputStream fOut = null;  
        BufferedOutputStream bOut = null;  
        ZipArchiveOutputStream tOut = null;  
        try {  
            fOut = new FileOutputStream(new File(zipPath));  
            bOut = new BufferedOutputStream(fOut);  
            tOut = new ZipArchiveOutputStream(bOut);  
            // The given folder itself becomes the top entry, so row folder 15 is stored as item_15
            // with its files under item_15/.
            addFileToZip(tOut, directoryPath, "item_");  
        } finally {  
            // finish writes the zip's central directory before the streams are closed.
            tOut.finish();  
            tOut.close();  
            bOut.close();  
            fOut.close();  
        }  
    }  
  
    /** 
     * 如果有目录则递归把所有的文件按格式放到zip中 
     *  
     * @param zOut 
     *            打包文件输出流 
     * @param path 
     *            根目录下每个文件或者文件夹 
     * @param base 
     *            条目名前缀 
     * @throws IOException 
     *             异常 
     */  
    private void addFileToZip(ZipArchiveOutputStream zOut, String path, String base) throws IOException {  
        File f = new File(path);  
        // Entry names nest by adding the child name to the parent entry name plus a slash, e.g.
        // item_15/contents.
        String entryName = base + f.getName();  
        ZipArchiveEntry zipEntry = new ZipArchiveEntry(f, entryName);  
        // A directory entry is opened and closed before its children are added, so each directory
        // appears as its own entry; a file's bytes are copied in full before its entry is closed.
        zOut.putArchiveEntry(zipEntry);  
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
