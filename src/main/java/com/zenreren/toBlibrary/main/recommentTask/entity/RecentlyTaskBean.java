/*
 * Bean that collects one recent task for display. It pairs a set of flat micro-lesson and
 * classroom fields with one slot per task model (micro-lesson, AI book, preview, lesson plan,
 * homework and AI exam). Every field has a plain getter and setter, except resCode and resName,
 * which only have setters. The class puts no rule on which fields are filled together.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

import com.zenreren.classlessplan.model.CourseWareInfoBean;

import java.util.List;

public class RecentlyTaskBean {
    /**
     * An int set by callers through setTaskType. Nothing in this class reads it to pick a slot.
     */
    private int taskType;
    /**
     * Holds a single WeikeLastTaskModel, unlike the list of the same name in LastTaskResponce.
     */
    private WeikeLastTaskModel WeiKeList;

    private String sysID; //微课的sysID
    private String taskName; //微课课堂任务名称
    private String taskCode; //微课课堂任务编码
    private String resCode; //微课编码
    private String resName; //微课名称
    private String themeText; //微课主题
    private int lookNum; //浏览次数
    private String teacherID; //老师id
    private String teacherName; //老师名称
    private String teacherPhoto; //老师头像
    private int studyTime; //学习时长
    private String endTime; //有效期
    /**
     * These two counts are stored apart from the counts inside the WeiKeList model, and nothing
     * keeps the two in step.
     */
    private int RecommendNum; //推荐次数
    private int CollectNum; //收藏次数

    private String coverImgUrl; //微课(课程)封面
    private List<CourseWareInfoBean> SubjectTextlist; //课件列表
    private String preparingTarget; //课堂目标
    /**
     * These task-model slots use the same types as LastTaskResponce but can be set here one at a
     * time. Any of them may be null.
     */
    private AiBookLastTaskModel AiBookList;
    private PreivewLastTaskModel KQList;
    private LessonPlanLastTaskModel KTJAList;
    private HomeWorkLastTaskModel KHList;
    /**
     * Named aiExamTaskBean here, while the response calls the same kind of object AiExamTask.
     */
    private AiExamTaskBean aiExamTaskBean;

    /**
     * resName and resCode can be written but have no getters in this class.
     */
    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getSysID() {
        return sysID;
    }

    public void setSysID(String sysID) {
        this.sysID = sysID;
    }

    public String getThemeText() {
        return themeText;
    }

    public void setThemeText(String themeText) {
        this.themeText = themeText;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPhoto() {
        return teacherPhoto;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
    }

    public String getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRecommendNum() {
        return RecommendNum;
    }

    public void setRecommendNum(int recommendNum) {
        RecommendNum = recommendNum;
    }

    public int getCollectNum() {
        return CollectNum;
    }

    public void setCollectNum(int collectNum) {
        CollectNum = collectNum;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CourseWareInfoBean> getSubjectTextlist() {
        return SubjectTextlist;
    }

    public void setSubjectTextlist(List<CourseWareInfoBean> subjectTextlist) {
        SubjectTextlist = subjectTextlist;
    }

    public String getPreparingTarget() {
        return preparingTarget;
    }

    public void setPreparingTarget(String preparingTarget) {
        this.preparingTarget = preparingTarget;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public AiBookLastTaskModel getAiBookList() {
        return AiBookList;
    }

    public void setAiBookList(AiBookLastTaskModel aiBookList) {
        AiBookList = aiBookList;
    }

    public PreivewLastTaskModel getKQList() {
        return KQList;
    }

    public void setKQList(PreivewLastTaskModel KQList) {
        this.KQList = KQList;
    }

    public HomeWorkLastTaskModel getKHList() {
        return KHList;
    }

    public void setKHList(HomeWorkLastTaskModel KHList) {
        this.KHList = KHList;
    }

    public WeikeLastTaskModel getWeiKeList() {
        return WeiKeList;
    }

    /**
     * Replaces the micro-lesson model as a whole.
     */
    public void setWeiKeList(WeikeLastTaskModel WeiKeList) {
        this.WeiKeList = WeiKeList;
    }

    public LessonPlanLastTaskModel getKTJAList() {
        return KTJAList;
    }

    public void setKTJAList(LessonPlanLastTaskModel KTJAList) {
        this.KTJAList = KTJAList;
    }

    public AiExamTaskBean getAiExamTaskBean() {
        return aiExamTaskBean;
    }

    public void setAiExamTaskBean(AiExamTaskBean aiExamTaskBean) {
        this.aiExamTaskBean = aiExamTaskBean;
    }

}
