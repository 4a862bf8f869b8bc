package com.zenreren.ai.test.teacher.bean.testing;

import com.zenreren.ai.test.teacher.bean.StuTestInfoTea;
import com.zenreren.ai.test.teacher.ui.adapter.ITesting;

/**
 * The score list's row of one student, with the list positions of its test rows and whether they
 * are shown.
 */
public class StuItem implements ITesting {
    private final StuTestInfoTea stuTestInfoTea;
    private final int[] testIndexArray;
    private boolean isOpen;

    public StuItem(StuTestInfoTea stuTestInfoTea, int[] testIndexArray) {
        this.stuTestInfoTea = stuTestInfoTea;
        this.testIndexArray = testIndexArray;
    }

    public StuTestInfoTea getStuTestInfoTea() {
        return stuTestInfoTea;
    }

    public int[] getTestIndexArray() {
        return testIndexArray;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public int getDataType() {
        return 0;
    }
}
