/*
 * Plain data holder for one conference paper tied to a funded project. It carries the paper's
 * identity, conference details, publication date, pages, authorship, abstracts and grant
 * information. Every field is a String with a setter and getter, so dates, pages and the DOI are
 * stored as given, with no parsing, trimming or checks. The class has only the default
 * constructor, so each field starts null and stays null until its setter is called.
 */
package cn.edu.belriza.lib.nsfc.entity;

/**
 * 实体类:ConferenceArticleNode（NSFC项目的论文型知识节点）
 */

public class ConferenceArticleNode{

	/**
	 * Held as free text; the class defines no fixed set of node types and accepts any value.
	 */
	private String strType;//节点类型
	private String strDocumentID;//文档ID
	private String strTitle;//文档标题
	/**
	 * Kept apart from strTitle; nothing in this class compares the two or fills one from the
	 * other.
	 */
	private String strTitle2;//文档标题2(若出现不同的则存储)
	private String strProjectID;//项目ID
	private String strProjectTitle;//项目标题
	/**
	 * Start and end dates are each split into year, month and day strings, so a partial date such
	 * as a bare year can be held.
	 */
	private String strConfStartYear;//会议开始年
	private String strConfStartMonth;//会议开始月
	private String strConfStartDay;//会议开始日
	private String strConfEndYear;//会议结束年
	private String strConfEndMonth;//会议结束月
	private String strConfEndDay;//会议结束日
	private String strConferenceName;//会议名称
	private String strConfOrganizer;//组织会议单位
	/**
	 * The publication date uses the same split form and is independent of the conference dates
	 * above; no field is derived from another.
	 */
	private String strPubYear;//出版年
	private String strPubMonth;//出版月
	private String strPubDay;//出版日
	private String strConfCategory;//会议类别
	private String strConfCountryName;//国别
	/**
	 * Pages are strings, so non-numeric page labels fit, and nothing checks that the start page
	 * comes before the end page.
	 */
	private String strStartPage;//起始页
	private String strEndPage;//结束页
	private String strDOI;//DOI号
	/**
	 * All authors share one string, and any separator between names is whatever the caller
	 * supplies.
	 */
	private String strAuthors;//作者
	private String strLanguage;//文档语种
	private String strKeywords;//关键词
	private String strAbstract;//摘要
	/**
	 * The English abstract is stored separately from strAbstract, and neither field is filled from
	 * the other.
	 */
	private String strAbstractEn;//英文摘要
	private String strAffiliation;//机构
	/**
	 * The three grant fields are independent strings; the class does not tie a sub-grant to its
	 * parent grant.
	 */
	private String strGrantName;//基金名
	private String strSubGrantName;//子基金名
	private String strHelpGrantName;//资助基金名
	private String strOrganization;//负责人支持机构
	private String strSubject;//负责人的主题词
	
	
	
	
	/**
	 * Each setter assigns the reference as given, null included, and each getter returns it
	 * unchanged, so an object can be filled in any order or only partly.
	 */
	public void setStrType(String strType) {
		this.strType = strType;
		
	}

	public String getStrType() {
		return strType;
	}
	
	
	/**
	 * Uniqueness is not enforced here, so two nodes may carry the same document ID.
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
	 * Setting a start part leaves the matching end part untouched, and no check keeps the end date
	 * after the start date.
	 */
	public void setStrConfStartYear(String strConfStartYear) {
		this.strConfStartYear = strConfStartYear;
		
	}

	public String getStrConfStartYear() {
		return strConfStartYear;
	}
	
	public void setStrConfStartMonth(String strConfStartMonth) {
		this.strConfStartMonth = strConfStartMonth;
		
	}

	public String getStrConfStartMonth() {
		return strConfStartMonth;
	}
	
	public void setStrConfStartDay(String strConfStartDay) {
		this.strConfStartDay = strConfStartDay;
		
	}

	public String getStrConfStartDay() {
		return strConfStartDay;
	}
	
	public void setStrConfEndYear(String strConfEndYear) {
		this.strConfEndYear = strConfEndYear;
		
	}

	public String getStrConfEndYear() {
		return strConfEndYear;
	}

	public void setStrConfEndMonth(String strConfEndMonth) {
		this.strConfEndMonth = strConfEndMonth;
		
	}

	public String getStrConfEndMonth() {
		return strConfEndMonth;
	}
	
	public void setStrConfEndDay(String strConfEndDay) {
		this.strConfEndDay = strConfEndDay;
		
	}

	public String getStrConfEndDay() {
		return strConfEndDay;
	}
	
	
	/**
	 * The conference name and organizer are stored verbatim, with surrounding whitespace kept.
	 */
	public void setStrConferenceName(String strConferenceName) {
		this.strConferenceName = strConferenceName;
		
	}

	public String getStrConferenceName() {
		return strConferenceName;
	}
	
	public void setStrConfOrganizer(String strConfOrganizer) {
		this.strConfOrganizer = strConfOrganizer;
		
	}

	public String getStrConfOrganizer() {
		return strConfOrganizer;
	}
	
	public void setStrPubYear(String strPubYear) {
		this.strPubYear = strPubYear;
		
	}

	public String getStrPubYear() {
		return strPubYear;
	}
	
	public void setStrPubMonth(String strPubMonth) {
		this.strPubMonth = strPubMonth;
		
	}

	public String getStrPubMonth() {
		return strPubMonth;
	}
	
	public void setStrPubDay(String strPubDay) {
		this.strPubDay = strPubDay;
		
	}

	public String getStrPubDay() {
		return strPubDay;
	}
	

	public void setStrConfCategory(String strConfCategory) {
		this.strConfCategory = strConfCategory;
		
	}

	public String getStrConfCategory() {
		return strConfCategory;
	}
	
	/**
	 * The country name is free text and is not normalised to any code list.
	 */
	public void setStrConfCountryName(String strConfCountryName) {
		this.strConfCountryName = strConfCountryName;
		
	}

	public String getStrConfCountryName() {
		return strConfCountryName;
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
	
	/**
	 * The DOI is kept as a plain string, with no prefix stripping or syntax check.
	 */
	public void setStrDOI(String strDOI) {
		this.strDOI = strDOI;
		
	}

	public String getStrDOI() {
		return strDOI;
	}
	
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
	 * The class defines no equals, hashCode or toString, so nodes compare by identity and print in
	 * Object's default form.
	 */
	public void setStrSubject(String strSubject) {
		this.strSubject = strSubject;
		
	}

	public String getStrSubject() {
		return strSubject;
	}
	



}
