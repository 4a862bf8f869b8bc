package com.zenreren.teacher.preview.entry.response;

import java.util.List;

/**
 * Answers of the paper analysis of one question.
 */
public class TaskAnalysisQueseInfoResponse {

    /**
     * One student's answer: name, answer kind (0 text, 1 picture, 2 audio, 3 video), the text and
     * the uploaded files.
     */
    public static class PaperAnalysisStuInfo {
        private String StuName;
        private int StuAnsState;
        private String StuAns;
        private List<SimpleAnswerModel.HWVideoInfoModel> StuAnsUrls;

        public String getStuName() {
            return StuName;
        }

        public int getStuAnsState() {
            return StuAnsState;
        }

        public String getStuAns() {
            return StuAns;
        }

        public List<SimpleAnswerModel.HWVideoInfoModel> getStuAnsUrls() {
            return StuAnsUrls;
        }
    }
}
