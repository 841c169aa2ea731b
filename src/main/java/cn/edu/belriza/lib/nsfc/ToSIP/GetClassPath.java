/*
 * Scratch utilities for file handling. main chains findFile and copyFile to copy every file whose
 * name contains a filter into another directory. createSubDirectory prints the 1000-item batch
 * labels and the batch each index falls into. getPath prints paths resolved through the class
 * loaders.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class GetClassPath {
	public static void main(String[] args) {
		String strFullText = "D:/NSFC/test";
		String toDirectoryPath = "D:/NSFC/to";
		String filenameFilter = "a";
		// findFile returns null when the source directory is missing or empty, and copyFile then
		// does nothing.
		new GetClassPath().copyFile(new GetClassPath().findFile(strFullText,filenameFilter),toDirectoryPath);		
	}
	
	/**
	 * The same copy logic as CreateSipByExcel2.copyFile, but it also prints each copied name; a
	 * failure stops the remaining files.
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
			    		fi = new FileInputStream(f);
			    		fo = new FileOutputStream(new File(toTargetDirectoryPath+"/"+f.getName()));
			    	    in = fi.getChannel();//得到对应的文件通道
			    	    out = fo.getChannel();//得到对应的文件通道
			    	    in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道	
			    	    fi.close();
			    	    fo.close();
			    	    System.out.println(f.getName());
			    	}
			    }
			    catch (IOException e)
			    {
			    	e.printStackTrace();
			    }
			    finally
			    {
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
	
	public List<File> findFile(String strFullText,String filenameFilter)
	{
		File fileFullText = new File(strFullText);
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
					// Substring match on the name: filter "a" keeps data.pdf and a.txt, and
					// directories whose names match are kept too.
					if(fileName.indexOf(filenameFilter)!=-1)
					{
						fileFullTextList.add(f);
					}
				}
			}
		}
		
		if (fileFullTextList != null && fileFullTextList.size() > 0) {		
			for(File f: fileFullTextList)
			{		
				System.out.println(f.getName());
				System.out.println(f.getPath());
			}	
		} 
		
		return fileFullTextList;
	}
	
	
	public void createSubDirectory(Integer sum)
	{
	    // With sum 2500, b is 2.5 and a is 2, so ary holds three labels: "1_1000", "1001_2000" and
	    // "2001_2500".
	    float b = (float) sum/1000;
	    int a = sum/1000; 
	    String[] ary;
	    
	    if(sum>a*1000)
	    {
	    	ary = new String[a+1];
	    	ary[a] = (1+a*1000) +"_" + sum;
	    }
	    else
	    {
	    	ary = new String[a];
	    }
	    
	    System.out.println(a);
	    System.out.println(b);
		for (int j = 1; j <= a; j++)
		{
			String t = (1+(j-1)*1000)+"_" + (j*1000);
			ary[j-1] = t;
			System.out.println(ary[j-1]);
		}
		
		//某个值，属于目录
		for(int k=1;k<=sum;k++)
		{
			// Index k maps to batch (k-1)/1000, so k 1000 falls in slot 0 and k 1001 in slot 1.
			int c = (k-1)/1000;
			System.out.println(c+"-"+k+"-"+ary[c]);
		}
		
		System.out.println((a*1000+1)+"_"+sum);
	}
	
	public void getPath()
	{
		// 第一种：获取类加载的根路径---classes目录下
		String strPath = getClass().getClassLoader().getResource("").getPath();
		System.out.println("路径1:" + strPath);
		
		strPath = strPath + "/";
		File file = new File(strPath);
		File[] tempList = file.listFiles();//file对象指向的目录下的所有文件和文件夹保存在数组中
		System.out.println("该目录下对象个数："+ tempList.length);
		for (int i = 0; i < tempList.length; i++) 
		{
			if (tempList[i].isFile())
			{
				System.out.println("文     件："+tempList[i]);
			}
			if (tempList[i].isDirectory())
			{
				System.out.println("文件夹："+tempList[i]);
			}
		}
		
		// 第二种：获取当前类所在包的路径
		strPath = getClass().getResource("").getPath();
		System.out.println("路径2:" + strPath);

		// 第三种：获取上下文类加载器的根路径
		strPath = Thread.currentThread().getContextClassLoader().getResource(".")
				.getPath();
		System.out.println("路径3:" + strPath);

		// 第四种：获取类路径下资源文件的路径
		strPath = getClass().getResource("/Journal_DC_Excel.xml").getPath();
		System.out.println("路径4:" + strPath);

	}
}
