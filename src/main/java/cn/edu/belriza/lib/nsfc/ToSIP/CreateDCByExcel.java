/*
 * Builds one Dublin Core XML file per spreadsheet row. A column-number-to-field map taken from
 * CreateSipByExcel2 says which DC field each cell holds. The first sheet of the bundled nsfc.xlsx
 * resource supplies the values. Each row becomes a dublin_core document written as testN.xml under
 * src/RESULT in the working directory. Any exception is printed and swallowed, so a failure ends
 * the run without reaching the caller.
 */
package cn.edu.belriza.lib.nsfc.ToSIP;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class CreateDCByExcel {
	public static void main(String[] args) {
		new CreateDCByExcel().createDCXMLByExcel("");
	}
	/*
	读取excel，根据顺序与dc的id映射关系，输出dc.xml文件；参数输入输出文件路径
	*/
	public void createDCXMLByExcel(String strOutputDirectoryPath){
		try {
			int columnNum = 2;
			// Keys are 1-based column numbers and values are DC field names such as dc.title; the
			// loop below looks up keys 1..columnNum, so each of them must be present.
			Map<Integer,String> map_Excel_DC = new CreateSipByExcel2().readDCExcelXml("");
			System.out.println(System.getProperty("user.dir"));
			strOutputDirectoryPath = System.getProperty("user.dir") + "\\src";
			strOutputDirectoryPath = strOutputDirectoryPath.replace("\\", "/");
			System.out.println(strOutputDirectoryPath);
			// RESULT is made with mkdir, which creates only one level, so the src directory must
			// already exist.
			File resultFile = new File(strOutputDirectoryPath + "/RESULT");
			if(!resultFile.isDirectory()){
				resultFile.mkdir();
			}
			InputStream in = null;
			XSSFWorkbook wb = null;
			XSSFSheet sheet = null;
			//解析excel
			in = getClass().getResourceAsStream("/nsfc.xlsx");
			try {
				//创建Workbook对象，一个excel文件中的数据
				wb=new XSSFWorkbook(in);
				//创建Sheet对象。sheet是工作簿中的一个表格页。
				sheet = wb.getSheetAt(0);
	            //getLastRowNum，获取最后一行的行标
				int rowNum = sheet.getLastRowNum();
				System.out.println("总行数："+ rowNum);
				rowNum=2;
				// Row 0 is skipped as the header; data starts at row 1, and row i is written to
				// testi.xml.
				for (int i=1;i<=rowNum;i++){ //row
					XSSFRow aRow = sheet.getRow(i);//取行对象
					Document document_write = DocumentHelper.createDocument();
					Element root = document_write.addElement("dublin_core");
					root.addAttribute("schema", "dc");
					
					//---------------创建每篇文章的dc.xml-------------begin----------
					for (int j=1;j<=columnNum;j++){
						// Map keys start at 1 while POI cell indexes start at 0, so field j reads
						// cell j-1.
						XSSFCell aCell = aRow.getCell(j-1);

						String strTempDC = map_Excel_DC.get(j).trim();
						System.out.println(strTempDC);
						
						if(strTempDC.equalsIgnoreCase("dc.contributor.author")){//作者
							// One dcvalue is added per semicolon-separated name, e.g. "A; B" gives
							// two author elements, A and B.
							String aryTempAuthor[] = aCell.getStringCellValue().trim().split(";");
							for(int k=1; k<= aryTempAuthor.length;k++){
								Element dcvalue = root.addElement( "dcvalue" );
								dcvalue.addAttribute("element", "contributor");
								dcvalue.addAttribute("qualifier", "author");
								dcvalue.addAttribute("language", "zh_CN");
								dcvalue.addCDATA(aryTempAuthor[k-1].trim());
							}
						}
						else if(strTempDC.equalsIgnoreCase("dc.identifier.doi")){//doi号；有doi时多创建一个uri
							String strTemp = aCell.getStringCellValue().trim();
							if(strTemp.length()>0){
								// The resolver prefix is stripped so the doi element holds the
								// bare DOI, e.g. 10.1000/x, and the uri element rebuilds the full
								// link from it; a blank cell adds neither element.
								strTemp = strTemp.replace("http://dx.doi.org/", "");
								Element dcvalue = root.addElement( "dcvalue" );
								dcvalue.addAttribute("element", "identifier");
								dcvalue.addAttribute("qualifier", "doi");
								dcvalue.addAttribute("language", "zh_CN");
								dcvalue.addCDATA(strTemp.trim());
								dcvalue = root.addElement( "dcvalue" );
								dcvalue.addAttribute("element", "identifier");
								dcvalue.addAttribute("qualifier", "uri");
								dcvalue.addAttribute("language", "zh_CN");
								dcvalue.addCDATA("http://dx.doi.org/" + strTemp.trim());
							}
						}
						else{//其他字段：按"."拆分为element和qualifier
							Element dcvalue = root.addElement( "dcvalue" );
							
							// The dotted name gives element and qualifier: dc.title becomes
							// element title with qualifier none, and dc.date.issued becomes
							// element date with qualifier issued.
							String [] aryTemp = strTempDC.split("\\.");
							if(aryTemp.length == 2){
								dcvalue.addAttribute("element", aryTemp[1]);
								dcvalue.addAttribute("qualifier", "none");
							}
							if(aryTemp.length == 3){
								dcvalue.addAttribute("element", aryTemp[1]);
								dcvalue.addAttribute("qualifier", aryTemp[2]);
							}
							dcvalue.addAttribute("language", "zh_CN");
							dcvalue.addCDATA(aCell.getStringCellValue().trim());
						}
					}
					OutputFormat format = OutputFormat.createPrettyPrint();
				    format.setEncoding("UTF-8");	//指定XML编码  
				    // The writer encodes in UTF-8, the same encoding the format declares, so the
				    // XML header and the bytes agree.
				    XMLWriter writer = new XMLWriter(new FileWriter(new File(resultFile + "/test" + i + ".xml"), StandardCharsets.UTF_8),format);
				    writer.write( document_write );
				    writer.flush();
				    writer.close();
					//---------------创建每篇文章的dc.xml-------------end------------
				}
				
				wb.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println(e.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(e.toString());
		}
	}
}
