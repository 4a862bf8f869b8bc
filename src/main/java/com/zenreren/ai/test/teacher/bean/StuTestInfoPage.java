package com.zenreren.ai.test.teacher.bean;

import java.util.ArrayList;

/**
 * One page of a task's student results, as the server sends it, with the number of students in
 * all pages.
 */
public class StuTestInfoPage {
    private int totalNum;
    private ArrayList<StuTestInfoTea> lstStuTestInfo;

    public int getTotalNum() {
        return totalNum;
    }

    public ArrayList<StuTestInfoTea> getLstStuTestInfo() {
        return lstStuTestInfo == null ? new ArrayList<>() : lstStuTestInfo;
    }
}
