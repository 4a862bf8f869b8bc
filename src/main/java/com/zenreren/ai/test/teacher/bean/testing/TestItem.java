package com.zenreren.ai.test.teacher.bean.testing;

import com.zenreren.ai.test.teacher.bean.StuTestInfoTea;
import com.zenreren.ai.test.teacher.ui.adapter.ITesting;

/**
 * The score list's row of one test of a student: the test, its paper's name, its place among the
 * student's tests (testIndex of testNumber) and whether it is shown.
 */
public class TestItem implements ITesting {
    private final StuTestInfoTea.TestResultTea testResultTea;
    private final String paperName;
    private final int testIndex;
    private final int testNumber;
    private boolean isOpen;

    public TestItem(StuTestInfoTea.TestResultTea testResultTea, String paperName, int testIndex, int testNumber) {
        this.testResultTea = testResultTea;
        this.paperName = paperName;
        this.testIndex = testIndex;
        this.testNumber = testNumber;
    }

    public StuTestInfoTea.TestResultTea getTestResultTea() {
        return testResultTea;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getTestIndex() {
        return testIndex;
    }

    public int getTestNumber() {
        return testNumber;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public int getDataType() {
        return 1;
    }
}
