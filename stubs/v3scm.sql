-- Stand-in for the Oracle export schema v3scm, which cannot be had here: a MariaDB database with
-- the tables and columns the queries name, and invented sample rows (no real records).
DROP DATABASE IF EXISTS v3scm;
CREATE DATABASE v3scm DEFAULT CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
USE v3scm;

CREATE TABLE EXPORT_ISIS_PUB4_JNL_FULL (
  PUB_ID VARCHAR(20), PUB_TYPE VARCHAR(20), DOC_TYPE VARCHAR(40), TITLE_ZH VARCHAR(1000),
  TITLE_EN VARCHAR(1000), JOURNAL VARCHAR(1000), ISSN VARCHAR(20), PUB_YEAR VARCHAR(20),
  VOLUME VARCHAR(80), ISSUE VARCHAR(80), START_PAGE VARCHAR(20), END_PAGE VARCHAR(20),
  DOI VARCHAR(400), AUTHOR_NAMES VARCHAR(800), IS_FULL_TEXT VARCHAR(80), PUBLISH_STATE VARCHAR(80),
  JNL_KEYWORDS VARCHAR(200), JNL_KEYWORDS_EN VARCHAR(200), JNL_ABSTRACT VARCHAR(2000),
  JNL_ABSTRACT_EN VARCHAR(2000), JNL_LANGUAGE VARCHAR(20), JNL_CITED_TIMES VARCHAR(20),
  JNL_IMPACT_FACTOR VARCHAR(20), JNL_LIST_INFO VARCHAR(200), JNL_AUTHOR_ORGS VARCHAR(1000),
  JNL_ARTICLE_NO VARCHAR(40), JNL_SOURCE VARCHAR(80), JNL_CREATE_DATE VARCHAR(20),
  JNL_UPDATE_DATE VARCHAR(20), JNL_REMARK VARCHAR(400)
);

CREATE TABLE EXPORT_ISIS_PUB3_CONF_FULL (
  PUB_ID VARCHAR(20), PUB_TYPE VARCHAR(20), TITLE_ZH VARCHAR(1000), TITLE_EN VARCHAR(1000),
  START_YEAR VARCHAR(20), START_MONTH VARCHAR(20), START_DAY VARCHAR(20), END_YEAR VARCHAR(20),
  END_MONTH VARCHAR(20), END_DAY VARCHAR(20), CONF_NAME VARCHAR(1000), CONF_ORGANIZER VARCHAR(800),
  PUB_YEAR VARCHAR(20), PUB_MONTH VARCHAR(20), PUB_DAY VARCHAR(20), CONF_CATEGORY VARCHAR(80),
  COUNTRY_NAME VARCHAR(80), START_PAGE VARCHAR(20), END_PAGE VARCHAR(20), DOI VARCHAR(400),
  AUTHOR_NAMES VARCHAR(800), IS_FULL_TEXT VARCHAR(80)
);

CREATE TABLE EXPORT_ISIS_PUB_PROJECT (PUB_ID VARCHAR(20), PNO VARCHAR(20));

CREATE TABLE EXPORT_ISIS_PROJECT (
  PNO VARCHAR(20), ZH_TITLE VARCHAR(400), GRANT_NAME VARCHAR(200), SUB_GRANT_NAME VARCHAR(800),
  HELP_GRANT_NAME VARCHAR(800), ORG_CODE VARCHAR(20), SUBJECT_CODE1 VARCHAR(20),
  PRJ_EN_TITLE VARCHAR(400), PRJ_SUBJECT_CODE2 VARCHAR(20), PRJ_LEADER VARCHAR(80),
  PRJ_START_YEAR VARCHAR(20), PRJ_END_YEAR VARCHAR(20), PRJ_APPROVE_YEAR VARCHAR(20),
  PRJ_AMOUNT VARCHAR(20), PRJ_STATUS VARCHAR(20), PRJ_KEYWORDS VARCHAR(200), PRJ_REMARK VARCHAR(400)
);

CREATE TABLE ORGANIZATION (
  ORGCODE VARCHAR(20), CNAME VARCHAR(400), ORG_ENAME VARCHAR(400), ORG_ABBR VARCHAR(80),
  ORG_PROVINCE VARCHAR(80), ORG_CITY VARCHAR(80), ORG_ADDRESS VARCHAR(400), ORG_POSTCODE VARCHAR(20),
  ORG_TYPE VARCHAR(80), ORG_REMARK VARCHAR(400)
);

CREATE TABLE CONST_DISCIPLINE (
  DISNO VARCHAR(20), CNAME VARCHAR(200), UNITNO_NAME VARCHAR(200), DIS_LEVEL VARCHAR(20)
);

INSERT INTO CONST_DISCIPLINE VALUES
  ('A0101', '代数学', 'A 数理科学部', '2'),
  ('B0201', '有机化学', 'B 化学科学部', '2'),
  ('F0201', '计算机软件', 'F 信息科学部', '2'),
  ('H0101', '呼吸系统', NULL, '2');

INSERT INTO ORGANIZATION VALUES
  ('1001', '示例大学', 'Sample University', 'SU', '示例省', '示例市', '示例路1号', '100001', '高校', NULL),
  ('1002', '样例研究所', 'Example Institute', 'EI', '示例省', '样例市', '样例路2号', '200002', '科研院所', NULL),
  ('1003', '示例医学院', 'Sample Medical College', 'SMC', '示例省', '示例市', '示例路3号', '100003', '高校', NULL);

-- The first digit of PNO is the subject (1-8). 61575005 names an organization that does not exist.
INSERT INTO EXPORT_ISIS_PROJECT VALUES
  ('11171001', '代数结构示例项目', '面上项目', '数学', NULL, '1001', 'A0101', 'Sample algebra project', NULL, '张三', '2012', '2015', '2011', '60', '结题', '代数', NULL),
  ('21272002', '有机合成示例项目', '青年科学基金项目', '化学', NULL, '1002', 'B0201', 'Sample synthesis project', NULL, '李四', '2013', '2015', '2012', '25', '结题', '合成', NULL),
  ('61373003', '网络计算示例项目', '面上项目', '计算机', '国际合作', '1001', 'F0201', 'Sample network project', NULL, '王五', '2014', '2017', '2013', '80', '在研', '网络', NULL),
  ('81474004', '呼吸医学示例项目', '重点项目', '医学', NULL, '1003', 'H0101', 'Sample breathing project', NULL, '赵六', '2015', '2019', '2014', '300', '在研', '呼吸', NULL),
  ('61575005', '无依托单位示例项目', '面上项目', '计算机', NULL, '9999', 'F0201', 'Sample orphan project', NULL, '钱七', '2016', '2019', '2015', '60', '在研', NULL, NULL);

INSERT INTO EXPORT_ISIS_PUB4_JNL_FULL
  (PUB_ID, PUB_TYPE, DOC_TYPE, TITLE_ZH, TITLE_EN, JOURNAL, ISSN, PUB_YEAR, VOLUME, ISSUE,
   START_PAGE, END_PAGE, DOI, AUTHOR_NAMES, IS_FULL_TEXT, PUBLISH_STATE, JNL_LANGUAGE)
VALUES
  ('1000014006323', '4', '期刊论文', '代数结构的示例研究', 'Sample study of algebraic structures', '示例数学学报', '1000-0001', '2015', '12', '3', '45', '67', 'http://dx.doi.org/10.1000/sample.2015.001', '张三*；李四；王五', '1', '已发表', 'en'),
  ('1000014006289', '4', '期刊论文', '', 'Fast indexing of sample graphs', 'Journal of Sample Computing', '1000-0002', '2015', '8', '1', '1', '10', '10.1000/sample.2015.002', 'Alice Smith，Bob Jones*', '1', '已发表', 'en'),
  ('1000014140261', '4', '期刊论文', '示例网络的安全分析', NULL, '示例计算机学报', '1000-0003', '2015', '38', '5', '100', '112', NULL, '赵六、钱七', '0', '已发表', 'zh'),
  ('1000014200001', '4', '期刊论文', '示例网络的安全分析', '', '示例医学杂志', '1000-0004', '2015', '20', '2', '7', '9', NULL, '孙八、周九', '0', '已发表', 'zh'),
  ('1000014200002', '4', '期刊论文', '空作者示例', 'Sample with blank authors', '示例数学学报', '1000-0001', '2015', '12', '4', '70', '80', NULL, '  ', '0', '已发表', 'en'),
  ('1000014200003', '4', '期刊论文', '空期刊示例', 'Sample with blank journal', '  ', NULL, '2015', NULL, NULL, NULL, NULL, NULL, '吴十；郑十一', '0', '已发表', 'en'),
  ('1000014200004', '4', '期刊论文', '较早的示例文章', 'An older sample article', '示例化学学报', '1000-0005', '2014', '30', '6', '501', '509', NULL, '吴十；郑十一', '0', '已发表', 'en'),
  ('1000014200005', '4', '期刊论文', '待发表的示例文章', 'An unpublished sample article', '示例医学杂志', '1000-0004', '2015', NULL, NULL, NULL, NULL, NULL, '冯十二', '0', '待发表', 'en'),
  ('1000014200006', '4', '期刊论文', '无单位示例', 'Sample of a project without organization', '示例计算机学报', '1000-0003', '2015', '38', '6', '1', '5', NULL, '陈十三', '0', '已发表', 'en'),
  ('1000014200007', '4', '期刊论文', '呼吸的临床示例', 'Clinical sample of breathing', '示例医学杂志', '1000-0004', '2015', '20', '3', '30', '36', '10.1000/sample.2015.007', 'Li Ming；Wang Fang*', '1', '已发表', 'en');

INSERT INTO EXPORT_ISIS_PUB3_CONF_FULL VALUES
  ('2000014000001', '3', '机器人示例会议论文', 'Sample conference paper on robots', '2015', '5', '10', '2015', '5', '12', '示例国际会议', '示例学会', '2015', '6', '1', '国际学术会议', '中国', '11', '15', 'http://dx.doi.org/10.1000/conf.2015.001', '张三；李四*', '1'),
  ('2000014000002', '3', '示例传感器网络', NULL, '2015', '7', '1', '2015', '7', '3', '示例网络会议', '样例学会', '2015', '8', '1', '国内学术会议', '中国', '20', '24', NULL, '王五、赵六', '0'),
  ('2000014000003', '3', '示例传感器网络', '', '2015', '9', '1', '2015', '9', '2', '示例化学会议', '样例学会', '2015', '10', '1', '国内学术会议', '中国', '3', '4', NULL, '钱七', '0'),
  ('2000014000004', '3', '无会议名示例', 'Conference sample without a name', '2015', '9', '1', '2015', '9', '2', '', '样例学会', '2015', '10', '1', '国内学术会议', '中国', '5', '6', NULL, '孙八', '0'),
  ('2000014000005', '3', '无作者示例', 'Conference sample without authors', '2015', '9', '1', '2015', '9', '2', '示例医学会议', '示例学会', '2015', '10', '1', '国内学术会议', '中国', '7', '8', NULL, NULL, '0'),
  ('2000014000006', '3', '无单位会议示例', 'Conference sample of a project without organization', '2015', '9', '1', '2015', '9', '2', '示例网络会议', '样例学会', '2015', '10', '1', '国内学术会议', '中国', '9', '10', NULL, '周九', '0'),
  ('2000014000007', '3', '医学影像示例', 'Medical imaging sample', '2015', '11', '1', '2015', '11', '3', 'Sample Medical Imaging Conference', '示例学会', '2015', '12', '1', '国际学术会议', '美国', '101', '105', '10.1000/conf.2015.007', 'Li Ming, Wang Fang', '1');

INSERT INTO EXPORT_ISIS_PUB_PROJECT VALUES
  ('1000014006323', '11171001'), ('1000014006323', '21272002'),
  ('1000014006289', '61373003'), ('1000014140261', '61373003'),
  ('1000014200001', '81474004'), ('1000014200002', '11171001'),
  ('1000014200003', '21272002'), ('1000014200004', '21272002'),
  ('1000014200005', '81474004'), ('1000014200006', '61575005'),
  ('1000014200007', '81474004'),
  ('2000014000001', '11171001'), ('2000014000001', '61373003'),
  ('2000014000002', '61373003'), ('2000014000003', '21272002'),
  ('2000014000004', '21272002'), ('2000014000005', '81474004'),
  ('2000014000006', '61575005'), ('2000014000007', '81474004');
