/*
 * Flat, fully settable record for one recent task. It keeps shared display fields such as name,
 * teacher, counts and cover, plus one slot for each task model kind. Nothing here links taskType
 * to which slot is filled, so callers must keep the two consistent themselves. Every slot and
 * string starts null and every int starts 0 until a setter runs.
 */
package com.zenreren.teacher.main.recommentTask.entity;

public class RecentlyTaskBean {
    private String sysID;
    private int lookNum;//被浏览次数
    private String taskName;
    private String taskCode;
    private String teacherName;
    private String teacherPhoto;
    private String teacherID;
    private String preparingTarget;

    /**
     * The int defaults to 0 until it is set, and no range is checked.
     */
    private int taskType;
    private String coverImgUrl;
    /**
     * resName and resCode can be set but have no getters, so nothing in this class reads them
     * back.
     */
    private String resName;
    private String resCode;
    private String themeText;

    /**
     * Each slot holds one model and is replaced as a whole by its setter, which also accepts null.
     */
    private AiBookLastTaskModel AiBookList;
    private PreivewLastTaskModel KQList;
    private HomeWorkLastTaskModel KHList;
    /**
     * This slot holds a single WeikeLastTaskModel, whereas LastTaskResponce keeps a list under the
     * same name.
     */
    private WeikeLastTaskModel WeiKeList;
    private LessonPlanLastTaskModel KTJAList;

    /**
     * Here the exam model is named aiExamTaskBean, while LastTaskResponce calls it AiExamTask.
     */
    private AiExamTaskBean aiExamTaskBean;

    private int studyTime;
    /**
     * The end time is kept exactly as set, unlike the task models, whose getters shorten it.
     */
    private String endTime;


    /**
     * The recommend and collect counts are plain ints that default to 0. Their setters do not
     * check for negative values.
     */
    private int RecommendNum;
    private int CollectNum;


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

    /**
     * Returns endTime unchanged, unlike the date getters in the other models.
     */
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

    public void setWeiKeList(WeikeLastTaskModel weiKeList) {
        WeiKeList = weiKeList;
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
