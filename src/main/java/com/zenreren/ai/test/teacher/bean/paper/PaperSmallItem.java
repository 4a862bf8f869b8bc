/*
 * Wraps one question of a paper analysis as a row of a mixed IPaper list, with a flag fixed at
 * construction.
 */
package com.zenreren.ai.test.teacher.bean.paper;

import com.zenreren.ai.test.teacher.bean.PaperAnalysisInfo;
import com.zenreren.ai.test.teacher.ui.adapter.IPaper;

/**
 * The paper analysis row of one question, and whether its score rate is good.
 */
public class PaperSmallItem implements IPaper {
    private final PaperAnalysisInfo.IndexQuestion indexQuestion;
    private final boolean isRight;

    public PaperSmallItem(PaperAnalysisInfo.IndexQuestion indexQuestion, boolean isRight) {
        this.indexQuestion = indexQuestion;
        this.isRight = isRight;
    }

    public PaperAnalysisInfo.IndexQuestion getIndexQuestion() {
        return indexQuestion;
    }

    public boolean isRight() {
        return isRight;
    }

    @Override
    public int getDataType() {
        // Type 2 marks a question row, against 1 for the kind rows of PaperBigItem, so both can
        // share one list.
        return 2;
    }
}
