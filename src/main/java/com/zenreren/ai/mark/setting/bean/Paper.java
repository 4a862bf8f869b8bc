package com.zenreren.ai.mark.setting.bean;

import com.zenreren.answer.model.bean.Type;

import java.util.List;

/**
 * A marking paper formatted for the answering views (QuestUtils.formatPaper): its types with their
 * questions, and what decides how the views show it.
 */
public class Paper {
    /** 1 for a level-test customization (T_A with a listed exam id), else 0. */
    private int paperType;
    private String versionId;
    private String examId;
    /** The paper's type code, e.g. "T_A", "T_K". */
    private String testType;
    private List<Type> paperData;

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public List<Type> getPaperData() {
        return paperData;
    }

    public void setPaperData(List<Type> paperData) {
        this.paperData = paperData;
    }
}
