/*
 * Three nested list levels lead from the sheet down to each JQuestionAnswer. There are no setters,
 * and each getter hands back the stored list itself, which is null unless it was filled in.
 */
package com.zenreren.ai.test.question.model.json;

import java.util.ArrayList;

/**
 * A marked answer sheet: kinds (大题类型), each of whole questions, each of questions.
 */
public class JPaperAnswer {
    private ArrayList<JKindAnswer> KindAnswers;

    public ArrayList<JKindAnswer> getKindAnswers() {
        return KindAnswers;
    }

    public static class JKindAnswer {
        private ArrayList<JWholeAnswer> WholeAnswers;

        public ArrayList<JWholeAnswer> getWholeAnswers() {
            return WholeAnswers;
        }
    }

    public static class JWholeAnswer {
        private ArrayList<JQuestionAnswer> QuestionAnswers;

        public ArrayList<JQuestionAnswer> getQuestionAnswers() {
            return QuestionAnswers;
        }
    }
}
