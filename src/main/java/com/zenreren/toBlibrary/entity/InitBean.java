/*
 * Carries the values a session needs in one plain bean: a course-class list, an exam type, class,
 * teacher and subject IDs, a term, a timestamp value, and many web and service URLs. It only
 * stores and returns values; nothing is checked or derived, except that getU11Url turns null into
 * an empty string. Fields start null, apart from the four p-prefixed URLs, which start empty, and
 * saltTime, which starts at 0.
 */
package com.zenreren.toBlibrary.entity;

import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.personalcenter.entity.ExamTypeBean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every value is filled in through setters after
 * creation.
 */
public class InitBean {

    private String kaofuUrl;
    private String pushUrl;
    /**
     * Configuration is kept as a raw string; this class never parses it.
     */
    private String aiTestConfigStr;
    private String noteUrl;
    private String u11Url;
    private String j21Url;
    /**
     * These four start as empty strings, so their getters return "" until set. Their setters
     * accept null, after which the getters return null.
     */
    private String p47Url = "";
    private String p10Url = "";
    private String p12Url = "";
    private String p14Url = "";
    private String sys_p31;//P31试卷分析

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
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean.
     */
    public List<CourseClassBean.CourseClassModel> getCourseClassStructList() {
        return courseClassStructList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setCourseClassStructList(List<CourseClassBean.CourseClassModel> courseClassStructList) {
        this.courseClassStructList = courseClassStructList;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of their position, so this
     * order has no effect.
     */
    private List<CourseClassBean.CourseClassModel> courseClassStructList;

    public ExamTypeBean getExamTypeBean() {
        return examTypeBean;
    }

    public void setExamTypeBean(ExamTypeBean examTypeBean) {
        this.examTypeBean = examTypeBean;
    }

    /**
     * Null until setExamTypeBean is called.
     */
    private ExamTypeBean examTypeBean;

    private String courseClassIDStr;//调用接口需要的ClassID
    private String teachIDStr;//调用接口需要的TeachID
    /**
     * These fields, down to messageUrl, have no initializer. Callers that read them before setup
     * get null rather than an empty string.
     */
    private String teacherNameStr;
    private String subjectId;
    private String paperSearchUrl;//组卷界面
    private String previewUrl;//试卷分析
    private String homeWorkUrl;//作业预览
    private String homeWorkCommonUrl;//联考检测
    private String beikeUrl;
    private String bigDataUrl;
    private String publicUrl;
    private String klgUrl;
    private String wrongProblemUrl;
    private String dignoseUrl;
    private String multimediaUrl;
    private String classLessonPlanUrl;
    private String liveOnlineUrl;
    private String passTrainUrl;
    private String wordTrainUrl;
    private String notificationUrl;
    private String englishUrl;
    private String oneOnoneUrl;
    private String gradeUrl;
    private String klgMediaUrl;
    private String term;//所属学期
    /**
     * Primitive long, so it reads 0 when never set rather than null.
     */
    private long saltTime;
    private String aiTestUrl;
    private String weikeUrl;
    private String talkOnlineUrl;
    private String overallScoreUrl;
    private String productFeedbackUrl;
    private String system661Url;
    private String markUrl;
    private String previewWebUrl;
    private String homeWorkWebUrl;
    private String aiSelfTestUrl;
    private String messageUrl;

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
     * The only getter that guards against null: an unset or null u11Url comes back as "", so
     * callers never receive null from it.
     */
    public String getU11Url() {
        return u11Url==null?"":u11Url;
    }

    public void setU11Url(String u11Url) {
        this.u11Url = u11Url;
    }

    /**
     * Unlike getU11Url, this returns null when j21Url was never set.
     */
    public String getJ21Url() {
        return j21Url;
    }

    public void setJ21Url(String j21Url) {
        this.j21Url = j21Url;
    }

    /**
     * Returns "" by default, but null if setP47Url(null) was called.
     */
    public String getP47Url() {
        return p47Url;
    }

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

    public String getP14Url() {
        return p14Url;
    }

    public void setP14Url(String p14Url) {
        this.p14Url = p14Url;
    }
}
