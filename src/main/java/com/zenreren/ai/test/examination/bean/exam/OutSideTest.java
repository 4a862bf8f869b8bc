/*
 * Mutable record of one examinee, gathered in one object: identity and login fields, seat and time
 * strings, integer counters and state, the paper ID, answers held twice (the raw String sStuAns
 * and the LAns list of StuAnswerItem), a nested ExamInfo and a list of SelectAnswerModel. Each
 * accessor reads or writes its field directly with no checks. Nothing keeps the paired answer
 * fields in step. Accessor names keep the one-letter field prefixes, as in getsName and getnState,
 * so code that finds members by accessor name must use these exact forms.
 */
package com.zenreren.ai.test.examination.bean.exam;

import java.util.ArrayList;

public class OutSideTest {
    private String XH; // 考生ID

    private String sName; // 姓名

    private String password; // 密码

    private String sClass; // 班级

    private String sex; // 性别

    private String sPhotoUrl; // 照片

    private String SeatIP; // 座位IP

    /**
     * Login and logout times are plain Strings, and no format is enforced or parsed here.
     */
    private String LoginInTime; // 签到时间

    private String LoginOutTime; // 签退

    /**
     * An int field that starts at 0 until setnState is called. Any value is accepted.
     */
    private int nState;

    /**
     * bExamTime and eExamTime are Strings like the login times and are never compared here.
     * nPassTime below is an int, so converting between them is left to callers.
     */
    private String bExamTime;

    private String eExamTime;

    private int nPassTime;

    private String sPaperID; // 试卷ID

    /**
     * Kept apart from LAns. Setting one never updates the other, so a caller that changes answers
     * must set both if both are read later.
     */
    private String sStuAns; // 答案

    /**
     * Stored and returned by reference, so the getter exposes the live list. It is null until
     * setLAns is called.
     */
    private ArrayList<StuAnswerItem> LAns;

    /**
     * nItemIndex and nItemPassTime both start at 0 and take any int, negative values included.
     */
    private int nItemIndex;

    private int nItemPassTime;

    private String sMemo1;

    private String sMemo2;

    /**
     * Null until set. When present, toString prints it through ExamInfo's own toString.
     */
    private ExamInfo examInfo;

    /**
     * An int, not a boolean, so any value can be stored. Code that reads it must decide how to
     * treat values other than 0 and 1.
     */
    private int haveCam;

    private int iother;

    private String sOther;

    /**
     * Starts at 0 until setCurSysType is called, with no range check.
     */
    private int CurSysType;

    /**
     * The same element type as OrderMark.SelectAnswers. It is stored by reference and is null
     * until set.
     */
    private ArrayList<SelectAnswerModel> SelectAnswers;

    public String getXH() {
        return XH;
    }

    public void setXH(String xh) {
        XH = xh;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getsClass() {
        return sClass;
    }

    public void setsClass(String sClass) {
        this.sClass = sClass;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getsPhotoUrl() {
        return sPhotoUrl;
    }

    public void setsPhotoUrl(String sPhotoUrl) {
        this.sPhotoUrl = sPhotoUrl;
    }

    public String getSeatIP() {
        return SeatIP;
    }

    public void setSeatIP(String seatIP) {
        SeatIP = seatIP;
    }

    public String getLoginInTime() {
        return LoginInTime;
    }

    public void setLoginInTime(String loginInTime) {
        LoginInTime = loginInTime;
    }

    public String getLoginOutTime() {
        return LoginOutTime;
    }

    public void setLoginOutTime(String loginOutTime) {
        LoginOutTime = loginOutTime;
    }

    public int getnState() {
        return nState;
    }

    public void setnState(int nState) {
        this.nState = nState;
    }

    public String getbExamTime() {
        return bExamTime;
    }

    public void setbExamTime(String bExamTime) {
        this.bExamTime = bExamTime;
    }

    public String geteExamTime() {
        return eExamTime;
    }

    public void seteExamTime(String eExamTime) {
        this.eExamTime = eExamTime;
    }

    public int getnPassTime() {
        return nPassTime;
    }

    public void setnPassTime(int nPassTime) {
        this.nPassTime = nPassTime;
    }

    public String getsPaperID() {
        return sPaperID;
    }

    public void setsPaperID(String sPaperID) {
        this.sPaperID = sPaperID;
    }

    public String getsStuAns() {
        return sStuAns;
    }

    public void setsStuAns(String sStuAns) {
        this.sStuAns = sStuAns;
    }

    public ArrayList<StuAnswerItem> getLAns() {
        return LAns;
    }

    public void setLAns(ArrayList<StuAnswerItem> lAns) {
        LAns = lAns;
    }

    public int getnItemIndex() {
        return nItemIndex;
    }

    public void setnItemIndex(int nItemIndex) {
        this.nItemIndex = nItemIndex;
    }

    public int getnItemPassTime() {
        return nItemPassTime;
    }

    public void setnItemPassTime(int nItemPassTime) {
        this.nItemPassTime = nItemPassTime;
    }

    public String getsMemo1() {
        return sMemo1;
    }

    public void setsMemo1(String sMemo1) {
        this.sMemo1 = sMemo1;
    }

    public String getsMemo2() {
        return sMemo2;
    }

    public void setsMemo2(String sMemo2) {
        this.sMemo2 = sMemo2;
    }

    public ExamInfo getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(ExamInfo examInfo) {
        this.examInfo = examInfo;
    }

    public int getHaveCam() {
        return haveCam;
    }

    public void setHaveCam(int haveCam) {
        this.haveCam = haveCam;
    }

    public int getIother() {
        return iother;
    }

    public void setIother(int iother) {
        this.iother = iother;
    }

    public String getsOther() {
        return sOther;
    }

    public void setsOther(String sOther) {
        this.sOther = sOther;
    }

    public int getCurSysType() {
        return CurSysType;
    }

    public void setCurSysType(int curSysType) {
        CurSysType = curSysType;
    }

    public ArrayList<SelectAnswerModel> getSelectAnswers() {
        return SelectAnswers;
    }

    public void setSelectAnswers(ArrayList<SelectAnswerModel> selectAnswers) {
        SelectAnswers = selectAnswers;
    }

    /**
     * Prints every field in declaration order. Strings are quoted and ints are not, and LAns,
     * examInfo and SelectAnswers go through their own toString. SelectAnswerModel defines none, so
     * its entries print as class name plus hash.
     */
    @Override
    public String toString() {
        return "OutSideTest{" +
                "XH='" + XH + '\'' +
                ", sName='" + sName + '\'' +
                ", password='" + password + '\'' +
                ", sClass='" + sClass + '\'' +
                ", sex='" + sex + '\'' +
                ", sPhotoUrl='" + sPhotoUrl + '\'' +
                ", SeatIP='" + SeatIP + '\'' +
                ", LoginInTime='" + LoginInTime + '\'' +
                ", LoginOutTime='" + LoginOutTime + '\'' +
                ", nState=" + nState +
                ", bExamTime='" + bExamTime + '\'' +
                ", eExamTime='" + eExamTime + '\'' +
                ", nPassTime=" + nPassTime +
                ", sPaperID='" + sPaperID + '\'' +
                ", sStuAns='" + sStuAns + '\'' +
                ", LAns=" + LAns +
                ", nItemIndex=" + nItemIndex +
                ", nItemPassTime=" + nItemPassTime +
                ", sMemo1='" + sMemo1 + '\'' +
                ", sMemo2='" + sMemo2 + '\'' +
                ", examInfo=" + examInfo +
                ", haveCam=" + haveCam +
                ", iother=" + iother +
                ", sOther='" + sOther + '\'' +
                ", CurSysType=" + CurSysType +
                ", SelectAnswers=" + SelectAnswers +
                '}';
    }
}
