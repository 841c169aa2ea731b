/*
 * Plain data holder for one journal paper tied to a funded project. It shares
 * ConferenceArticleNode's identity, authorship, abstract and grant fields but holds journal name,
 * ISSN, year, volume and issue in place of conference details. Every field is a String with a
 * setter and getter that store and return values exactly as given, null included, and each field
 * starts null. The two classes share no supertype, so code handling both must treat each one
 * separately.
 */
package cn.edu.belriza.lib.nsfc.entity;

/**
 * 实体类:JournalArticleNode（NSFC项目的论文型知识节点）
 */

public class JournalArticleNode{

	private String strType;//节点类型
	private String strDocumentID;//文档ID
	private String strTitle;//文档标题
	private String strTitle2;//文档标题2(若出现不同的则存储)
	private String strProjectID;//项目ID
	private String strProjectTitle;//项目标题
	private String strJournal;//期刊名
	/**
	 * The ISSN is stored as given, with no format or check-character validation.
	 */
	private String strISSN;//ISSN号
	/**
	 * A single year string, unlike the conference node's split year, month and day fields.
	 */
	private String strYear;//出版年份
	/**
	 * Volume, issue and pages are strings, so combined issues or non-numeric labels fit; nothing
	 * checks that the start page precedes the end page.
	 */
	private String strVolume;//卷数
	private String strIssue;//期号
	private String strStartPage;//起始页
	private String strEndPage;//结束页
	private String strDOI;//DOI号
	private String strAuthors;//作者
	private String strLanguage;//文档语种
	private String strKeywords;//关键词
	private String strAbstract;//摘要
	private String strAbstractEn;//英文摘要
	private String strAffiliation;//机构
	private String strGrantName;//基金名
	private String strSubGrantName;//子基金名
	private String strHelpGrantName;//资助基金名
	private String strOrganization;//负责人支持机构
	private String strSubject;//负责人的主题词
	
	
	
	
	/**
	 * Setters only assign and getters only return, so a node can be filled partly and in any
	 * order.
	 */
	public void setStrType(String strType) {
		this.strType = strType;
		
	}

	public String getStrType() {
		return strType;
	}
	
	
	/**
	 * No uniqueness is enforced, so separate nodes may hold the same document ID.
	 */
	public void setStrDocumentID(String strDocumentID) {
		this.strDocumentID = strDocumentID;
		
	}

	public String getStrDocumentID() {
		return strDocumentID;
	}
	
	
	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
		
	}

	public String getStrTitle() {
		return strTitle;
	}
	
	public void setStrTitle2(String strTitle2) {
		this.strTitle2 = strTitle2;
		
	}

	public String getStrTitle2() {
		return strTitle2;
	}
	

	
	public void setStrProjectID(String strProjectID) {
		this.strProjectID = strProjectID;
		
	}

	public String getStrProjectID() {
		return strProjectID;
	}
	
	
	public void setStrProjectTitle(String strProjectTitle) {
		this.strProjectTitle = strProjectTitle;
		
	}

	public String getStrProjectTitle() {
		return strProjectTitle;
	}
	
	
	/**
	 * The journal name is kept verbatim, with no trimming or case change.
	 */
	public void setStrJournal(String strJournal) {
		this.strJournal = strJournal;
		
	}

	public String getStrJournal() {
		return strJournal;
	}
	
	
	public void setStrISSN(String strISSN) {
		this.strISSN = strISSN;
		
	}

	public String getStrISSN() {
		return strISSN;
	}
	
	public void setStrYear(String strYear) {
		this.strYear = strYear;
		
	}

	public String getStrYear() {
		return strYear;
	}

	public void setStrVolume(String strVolume) {
		this.strVolume = strVolume;
		
	}

	public String getStrVolume() {
		return strVolume;
	}
	
	
	public void setStrIssue(String strIssue) {
		this.strIssue = strIssue;
		
	}

	public String getStrIssue() {
		return strIssue;
	}
	
	
	public void setStrStartPage(String strStartPage) {
		this.strStartPage = strStartPage;
		
	}

	public String getStrStartPage() {
		return strStartPage;
	}
	
	public void setStrEndPage(String strEndPage) {
		this.strEndPage = strEndPage;
		
	}

	public String getStrEndPage() {
		return strEndPage;
	}
	
	public void setStrDOI(String strDOI) {
		this.strDOI = strDOI;
		
	}

	public String getStrDOI() {
		return strDOI;
	}
	
	/**
	 * All authors share one string, and any separator is whatever the caller supplies.
	 */
	public void setStrAuthors(String strAuthors) {
		this.strAuthors = strAuthors;
		
	}

	public String getStrAuthors() {
		return strAuthors;
	}
	
	public void setStrLanguage(String strLanguage) {
		this.strLanguage = strLanguage;
		
	}

	public String getStrLanguage() {
		return strLanguage;
	}
	
	public void setStrKeywords(String strKeywords) {
		this.strKeywords = strKeywords;
		
	}

	public String getStrKeywords() {
		return strKeywords;
	}

	
	public void setStrAbstract(String strAbstract) {
		this.strAbstract = strAbstract;
		
	}

	public String getStrAbstract() {
		return strAbstract;
	}
	
    /**
     * The English abstract is independent of strAbstract, and neither field is filled from the
     * other.
     */
    public void setStrAbstractEn(String strAbstractEn) {
		this.strAbstractEn = strAbstractEn;
		
	}

	public String getStrAbstractEn() {
		return strAbstractEn;
	}
	
	public void setStrAffiliation(String strAffiliation) {
		this.strAffiliation = strAffiliation;
		
	}

	public String getStrAffiliation() {
		return strAffiliation;
	}
	
	public void setStrGrantName(String strGrantName) {
		this.strGrantName = strGrantName;
		
	}

	public String getStrGrantName() {
		return strGrantName;
	}
	
	public void setStrSubGrantName(String strSubGrantName) {
		this.strSubGrantName = strSubGrantName;
		
	}

	public String getStrSubGrantName() {
		return strSubGrantName;
	}
	
	public void setStrHelpGrantName(String strHelpGrantName) {
		this.strHelpGrantName = strHelpGrantName;
		
	}

	public String getStrHelpGrantName() {
		return strHelpGrantName;
	}
	
	public void setStrOrganization(String strOrganization) {
		this.strOrganization = strOrganization;
		
	}

	public String getStrOrganization() {
		return strOrganization;
	}
	
	/**
	 * No equals, hashCode or toString is defined, so two nodes with identical values are still
	 * distinct objects.
	 */
	public void setStrSubject(String strSubject) {
		this.strSubject = strSubject;
		
	}

	public String getStrSubject() {
		return strSubject;
	}

}
