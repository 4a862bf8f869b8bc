/*
 * Holds one assignment's follow-up summary: identifiers, times, state, publisher and co-teacher
 * fields, score figures, and lists of per-student entries grouped by submit and review status.
 * Apart from State and ProgramID, which have setters, every field is exposed through a getter
 * only. Four of the list getters replace a null field with an empty list, so callers can loop over
 * them without a null check. Student entries are StuScoreInfo objects, an inner class that keeps a
 * user ID, a name and an int submit state.
 */
package com.zenreren.teacher.entity.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业列表信息
 */
public class AssignmentFollowListInfo {

    /**
     * 系统ID
     */
    private String SystemID;
    /**
     * 任务ID
     */
    private String AssignmentID;
    /**
     * 任务名称
     */

    private String AssignmentName;
    /**
     * 任务备注（参考答案）
     */
    private String PreparingTarget;
    /**
     * 开始时间
     */
    private String StartTime;
    /**
     * 结束时间
     */
    private String EndTime;
    /**
     * 发布时间
     */
    private String PublishTime;
    /**
     * 状态
     */
    private int State;
    /**
     * 发布人ID
     */
    private String TeacherID;
    /**
     * 发布人姓名
     */
    private String TeacherName;

    /**
     * 协作老师ID
     */
    private String CoordinationTchIDs;
    /**
     * 协作老师姓名
     */
    private String CoordinationTchNames;
    /**
     * 未提交学生名单
     */
    private List<StuScoreInfo> NotSubmitStuList;
    /**
     * 未批阅学生名单
     */
    private List<StuScoreInfo> NotReviewedStuList;
    /**
     * 已批阅学生名单
     */
    private List<StuScoreInfo> ReviewedStuList;
    /**
     * 平均分
     */
    private float AvgScore;
    /**
     * 提交率
     */
    private float SubmitRate;
    /**
     * 已提交学生名单
     */
    private List<StuScoreInfo> SubmitStuList;
    /**
     * 作业ID
     */
    private String ProgramID;

    /**
     * 任务查询结构类型
     */
    private int ResOriginTypeID;

    /**
     * 试卷ID
     */
    private String PaperId = "";

    /**
     * 考试类型
     */
    private String ExamType;

    /**
     * 可以批阅的学生列表
     */
    private List<StuScoreInfo> CanReviewStuList;

    public String getSystemID() {
        return SystemID;
    }

    public String getAssignmentID() {
        return AssignmentID;
    }

    public String getAssignmentName() {
        return AssignmentName;
    }

    public String getPreparingTarget() {
        return PreparingTarget;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public int getState() {
        return State;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getCoordinationTchIDs() {
        return CoordinationTchIDs;
    }

    public String getCoordinationTchNames() {
        return CoordinationTchNames;
    }

    /**
     * The empty list returned for a null field is a new ArrayList that is not stored, so adding to
     * it changes nothing in this object. The three list getters below behave the same way.
     */
    public List<StuScoreInfo> getNotSubmitStuList() {
        return NotSubmitStuList == null ? new ArrayList<AssignmentFollowListInfo.StuScoreInfo>() : NotSubmitStuList;
    }

    public List<StuScoreInfo> getSubmitStuList() {
        return SubmitStuList == null ? new ArrayList<AssignmentFollowListInfo.StuScoreInfo>() : SubmitStuList;
    }

    public List<StuScoreInfo> getNotReviewedStuList() {
        return NotReviewedStuList == null ? new ArrayList<AssignmentFollowListInfo.StuScoreInfo>() : NotReviewedStuList;
    }

    public List<StuScoreInfo> getReviewedStuList() {
        return ReviewedStuList == null ? new ArrayList<AssignmentFollowListInfo.StuScoreInfo>() : ReviewedStuList;
    }

    public float getAvgScore() {
        return AvgScore;
    }

    public float getSubmitRate() {
        return SubmitRate;
    }

    public int getResOriginTypeID() {
        return ResOriginTypeID;
    }

    /**
     * Unlike the four list getters above, this returns the field as it is, so the result can be
     * null.
     */
    public List<StuScoreInfo> getCanReviewStuList() {
        return CanReviewStuList;
    }

    /**
     * State and ProgramID are the only fields of the outer class that can be written after
     * creation.
     */
    public void setState(int state) {
        State = state;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing AssignmentFollowListInfo to be
     * created.
     */
    public class StuScoreInfo {
        /*** 用户ID*/
        private String UserID;
        /***
         * 姓名
         */
        private String UserName;
        /**
         * 提交状态
         */
        private int submitState;

        public String getUserID() {
            return this.UserID;
        }

        public String getUserName() {
            return this.UserName;
        }

        public void setUserID(String userID) {
            this.UserID = userID;
        }

        public void setUserName(String userName) {
            this.UserName = userName;
        }

        public int getSubmitState() {
            return submitState;
        }

        public void setSubmitState(int submitState) {
            this.submitState = submitState;
        }

    }

    public String getProgramID() {
        return ProgramID;
    }

    public void setProgramID(String programID) {
        ProgramID = programID;
    }

    /**
     * PaperId starts as an empty string, while the other String fields start as null.
     */
    public String getPaperId() {
        return PaperId;
    }

    public String getExamType() {
        return ExamType;
    }
}
