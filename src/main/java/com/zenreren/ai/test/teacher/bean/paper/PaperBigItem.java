/*
 * Wraps one question kind from a paper analysis, with its question count, as a row of a mixed list
 * of IPaper items.
 */
package com.zenreren.ai.test.teacher.bean.paper;

import com.zenreren.ai.test.teacher.bean.PaperAnalysisInfo;
import com.zenreren.ai.test.teacher.ui.adapter.IPaper;

/**
 * The paper analysis row of one kind (大题) and how many questions it holds.
 */
public class PaperBigItem implements IPaper {
    private final PaperAnalysisInfo.KindQuestion kindQuestion;
    private final int questionNumber;

    public PaperBigItem(PaperAnalysisInfo.KindQuestion kindQuestion, int questionNumber) {
        this.kindQuestion = kindQuestion;
        this.questionNumber = questionNumber;
    }

    public PaperAnalysisInfo.KindQuestion getKindQuestion() {
        return kindQuestion;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    @Override
    public int getDataType() {
        // Type 1 marks a kind row and PaperSmallItem returns 2, so a list of IPaper items can tell
        // the two row kinds apart.
        return 1;
    }
}
