/*
 * Holds a flat set of values, mostly service address strings, plus a time value, a term code,
 * teacher and class identifiers, an exam-type object and a course-class list. Each field has its
 * own getter and setter, and neither checks what it is given. Only getU11Url changes a value on
 * the way out, turning a null into an empty string. Most string fields start as null until set,
 * while p47Url, p10Url and p12Url start as empty strings. No field depends on another, and the
 * setters need no particular call order.
 */
package com.zenreren.teacher.main.entity;

import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.personalcenter.entity.ExamTypeBean;

import java.util.List;

/**
 * 接口中的统一数据封装
 */
public class InitBean {

    /**
     * A primitive long, so it reads 0 until setSaltTime is called; no unit or conversion is
     * applied here.
     */
    private long saltTime;
    private String publicUrl;//公共模块服务接口地址
    private String paperSearchUrl;//试题检索服务接口地址
    private String homeWorkUrl;//作业服务接口地址
    private String homeWorkCommonUrl;//微作业服务接口地址
    private String previewUrl;//教学预习
    private String beikeUrl;//千课万人
    private String noteUrl;//笔记总结
    private String kaofuUrl;//人工阅卷
    private String bigDataUrl;//大数据报表分析服务站点
    private String wrongProblemUrl;//教学报错
    private String multimediaUrl;//教学资源(视频)
    private String dignoseUrl;//学情诊断
    private String klgUrl;//个人资料
    private String classLessonPlanUrl;//智能学案
    private String liveOnlineUrl;//在线模考
    private String passTrainUrl;//分层训练
    private String wordTrainUrl;//特色背词
    private String pushUrl;//推送
    private String notificationUrl;//公告
    private String gradeUrl;//年级学科接口地址
    private String englishUrl;//英语学科服务地址
    private String oneOnoneUrl;//11Matrix服务平台对接授权服务接口地址
    /**
     * These three addresses, like the commented ones above, start as null, so callers reading them
     * before any setter runs get null rather than an empty string.
     */
    private String klgMediaUrl;
    private String weikeUrl;
    private String talkOnlineUrl;
    private String term;//学年学期代码
    /**
     * The config string is stored and returned exactly as given; nothing in this class parses or
     * checks its contents.
     */
    private String aiTestUrl;
    private String aiTestConfigStr;
    /**
     * This field and the three "Str" fields below are opaque strings here; any splitting of a
     * combined value into parts would have to happen in the caller.
     */
    private String subjectId;
    private String courseClassIDStr;
    private String teachIDStr;
    private String teacherNameStr;
    /**
     * Stored by reference and null until set; the getter returns the same object, so changes made
     * to it through the getter are visible to every later reader.
     */
    private ExamTypeBean examTypeBean;
    /**
     * Kept as the exact list reference handed to the setter, with no copy and no null check.
     */
    private List<CourseClassBean.CourseClassModel> courseClassStructList;
    private String overallScoreUrl;//总分查询
    private String productFeedbackUrl;//产品反馈
    private String system661Url;//平台运营
    private String markUrl;//独立阅卷

    /**
     * These web addresses are separate from previewUrl and homeWorkUrl; setting one of a pair
     * leaves the other untouched.
     */
    private String previewWebUrl;//教学预习（web）
    private String homeWorkWebUrl;//作业（web）
    private String aiSelfTestUrl;//随时自测（web）

    /**
     * Like the address fields above, these start as null; only u11Url is given an empty-string
     * fallback, and that happens in its getter.
     */
    private String messageUrl;
    private String sys_p31;
    private String u11Url;
    private String j21Url;
    /**
     * These three start as empty strings, so their getters return "" when the setters are never
     * called, but a later setter call with null still stores null.
     */
    private String p47Url = "";
    private String p10Url = "";
    private String p12Url = "";

    public void setSys_p31(String sys_p31) {
        this.sys_p31 = sys_p31;
    }

    public String getKaofuUrl() {
        return kaofuUrl;
    }

    public void setKaofuUrl(String kaofuUrl) {
        this.kaofuUrl = kaofuUrl;
    }

    public String getSys_p31() {
        return sys_p31;
    }

    /**
     * Returns the stored list itself, or null if none was set, so adding to or removing from the
     * result changes this bean's contents.
     */
    public List<CourseClassBean.CourseClassModel> getCourseClassStructList() {
        return courseClassStructList;
    }

    /**
     * Assigns the reference directly, so a caller that keeps changing its own list after this call
     * also changes what this bean holds.
     */
    public void setCourseClassStructList(List<CourseClassBean.CourseClassModel> courseClassStructList) {
        this.courseClassStructList = courseClassStructList;
    }

    public ExamTypeBean getExamTypeBean() {
        return examTypeBean;
    }

    public void setExamTypeBean(ExamTypeBean examTypeBean) {
        this.examTypeBean = examTypeBean;
    }

    public String getCourseClassIDStr() {
        return courseClassIDStr;
    }

    public void setCourseClassIDStr(String courseClassIDStr) {
        this.courseClassIDStr = courseClassIDStr;
    }

    public String getTeachIDStr() {
        return teachIDStr;
    }

    public void setTeachIDStr(String teachIDStr) {
        this.teachIDStr = teachIDStr;
    }

    public String getTeacherNameStr() {
        return teacherNameStr;
    }

    public void setTeacherNameStr(String teacherNameStr) {
        this.teacherNameStr = teacherNameStr;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getPaperSearchUrl() {
        return paperSearchUrl;
    }

    public void setPaperSearchUrl(String paperSearchUrl) {
        this.paperSearchUrl = paperSearchUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getHomeWorkUrl() {
        return homeWorkUrl;
    }

    public void setHomeWorkUrl(String homeWorkUrl) {
        this.homeWorkUrl = homeWorkUrl;
    }

    public String getHomeWorkCommonUrl() {
        return homeWorkCommonUrl;
    }

    public void setHomeWorkCommonUrl(String homeWorkCommonUrl) {
        this.homeWorkCommonUrl = homeWorkCommonUrl;
    }

    public String getBeikeUrl() {
        return beikeUrl;
    }

    public void setBeikeUrl(String beikeUrl) {
        this.beikeUrl = beikeUrl;
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public String getBigDataUrl() {
        return bigDataUrl;
    }

    public void setBigDataUrl(String bigDataUrl) {
        this.bigDataUrl = bigDataUrl;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    public String getKlgUrl() {
        return klgUrl;
    }

    public void setKlgUrl(String klgUrl) {
        this.klgUrl = klgUrl;
    }

    public String getWrongProblemUrl() {
        return wrongProblemUrl;
    }

    public void setWrongProblemUrl(String wrongProblemUrl) {
        this.wrongProblemUrl = wrongProblemUrl;
    }

    public String getDignoseUrl() {
        return dignoseUrl;
    }

    public void setDignoseUrl(String dignoseUrl) {
        this.dignoseUrl = dignoseUrl;
    }

    public String getMultimediaUrl() {
        return multimediaUrl;
    }

    public void setMultimediaUrl(String multimediaUrl) {
        this.multimediaUrl = multimediaUrl;
    }

    public String getClassLessonPlanUrl() {
        return classLessonPlanUrl;
    }

    public void setClassLessonPlanUrl(String classLessonPlanUrl) {
        this.classLessonPlanUrl = classLessonPlanUrl;
    }

    public String getLiveOnlineUrl() {
        return liveOnlineUrl;
    }

    public void setLiveOnlineUrl(String liveOnlineUrl) {
        this.liveOnlineUrl = liveOnlineUrl;
    }

    public String getPassTrainUrl() {
        return passTrainUrl;
    }

    public void setPassTrainUrl(String passTrainUrl) {
        this.passTrainUrl = passTrainUrl;
    }

    public String getWordTrainUrl() {
        return wordTrainUrl;
    }

    public void setWordTrainUrl(String wordTrainUrl) {
        this.wordTrainUrl = wordTrainUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    public String getEnglishUrl() {
        return englishUrl;
    }

    public void setEnglishUrl(String englishUrl) {
        this.englishUrl = englishUrl;
    }

    public String getOneOnoneUrl() {
        return oneOnoneUrl;
    }

    public void setOneOnoneUrl(String oneOnoneUrl) {
        this.oneOnoneUrl = oneOnoneUrl;
    }

    public String getGradeUrl() {
        return gradeUrl;
    }

    public void setGradeUrl(String gradeUrl) {
        this.gradeUrl = gradeUrl;
    }

    public String getKlgMediaUrl() {
        return klgMediaUrl;
    }

    public void setKlgMediaUrl(String klgMediaUrl) {
        this.klgMediaUrl = klgMediaUrl;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive with no other
     * default.
     */
    public long getSaltTime() {
        return saltTime;
    }

    public void setSaltTime(long saltTime) {
        this.saltTime = saltTime;
    }

    public String getAiTestUrl() {
        return aiTestUrl;
    }

    public void setAiTestUrl(String aiTestUrl) {
        this.aiTestUrl = aiTestUrl;
    }

    public String getAiTestConfigStr() {
        return aiTestConfigStr;
    }

    public void setAiTestConfigStr(String aiTestConfigStr) {
        this.aiTestConfigStr = aiTestConfigStr;
    }

    public String getWeikeUrl() {
        return weikeUrl;
    }

    public void setWeikeUrl(String weikeUrl) {
        this.weikeUrl = weikeUrl;
    }

    public String getTalkOnlineUrl() {
        return talkOnlineUrl;
    }

    public void setTalkOnlineUrl(String talkOnlineUrl) {
        this.talkOnlineUrl = talkOnlineUrl;
    }

    public String getOverallScoreUrl() {
        return overallScoreUrl;
    }

    public void setOverallScoreUrl(String overallScoreUrl) {
        this.overallScoreUrl = overallScoreUrl;
    }

    public String getProductFeedbackUrl() {
        return productFeedbackUrl;
    }

    public void setProductFeedbackUrl(String productFeedbackUrl) {
        this.productFeedbackUrl = productFeedbackUrl;
    }

    public String getSystem661Url() {
        return system661Url;
    }

    public void setSystem661Url(String system661Url) {
        this.system661Url = system661Url;
    }

    public String getMarkUrl() {
        return markUrl;
    }

    public void setMarkUrl(String markUrl) {
        this.markUrl = markUrl;
    }

    public void setPreviewWebUrl(String previewWebUrl) {
        this.previewWebUrl = previewWebUrl;
    }

    public String getPreviewWebUrl() {
        return previewWebUrl;
    }

    public String getHomeWorkWebUrl() {
        return homeWorkWebUrl;
    }

    public void setHomeWorkWebUrl(String homeWorkWebUrl) {
        this.homeWorkWebUrl = homeWorkWebUrl;
    }

    public String getAiSelfTestUrl() {
        return aiSelfTestUrl;
    }

    public void setAiSelfTestUrl(String aiSelfTestUrl) {
        this.aiSelfTestUrl = aiSelfTestUrl;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    /**
     * Turns a missing value into an empty string: when u11Url was never set or was set to null,
     * the result is "" rather than null, so callers can concatenate or compare without a null
     * check.
     */
    public String getU11Url() {
        return u11Url == null ? "" : u11Url;
    }

    /**
     * Stores null unchanged; the getter, not this setter, supplies the empty-string fallback.
     */
    public void setU11Url(String u11Url) {
        this.u11Url = u11Url;
    }

    public String getJ21Url() {
        return j21Url;
    }

    public void setJ21Url(String j21Url) {
        this.j21Url = j21Url;
    }

    public String getP47Url() {
        return p47Url;
    }

    /**
     * Unlike getU11Url, no null fallback applies here: after setP47Url(null), getP47Url returns
     * null even though the field starts as "".
     */
    public void setP47Url(String p47Url) {
        this.p47Url = p47Url;
    }

    public String getP10Url() {
        return p10Url;
    }

    public void setP10Url(String p10Url) {
        this.p10Url = p10Url;
    }

    public String getP12Url() {
        return p12Url;
    }

    public void setP12Url(String p12Url) {
        this.p12Url = p12Url;
    }
}
