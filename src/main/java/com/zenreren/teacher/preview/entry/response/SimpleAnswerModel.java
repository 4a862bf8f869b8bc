package com.zenreren.teacher.preview.entry.response;

/**
 * Answer models of the preview analysis.
 */
public class SimpleAnswerModel {

    /**
     * One uploaded answer file of a student (picture, audio or video): its address, cover, length
     * in seconds and the text recognised from it.
     */
    public static class HWVideoInfoModel {
        public String Url;
        public String Thumbnail;
        private int Duration;
        private String IdentifiedText;

        public String getUrl() {
            return Url;
        }

        public int getDuration() {
            return Duration;
        }

        public String getIdentifiedText() {
            return IdentifiedText;
        }
    }
}
