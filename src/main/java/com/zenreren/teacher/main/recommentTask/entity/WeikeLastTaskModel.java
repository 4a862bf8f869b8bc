/*
 * Holds one WeiKe resource as received, with getters for its server fields. It also carries three
 * values that callers can change after loading: the frame image URL, a cover-load counter and a
 * display style index. IsRecommend and IsCollect are returned as raw ints and are not turned into
 * booleans.
 */
package com.zenreren.teacher.main.recommentTask.entity;

public class WeikeLastTaskModel {
    private String ResCode;
    private String ResName;
    private String ThemeText;
    private String FrameImageUrl;
    /**
     * The duration is stored and returned as text and is never parsed here.
     */
    private String DurationLength;
    private int CollectNum;
    private int RecommendNum;

    private int IsRecommend;

    private String ResFtpPath;
    private int IsCollect;
    /**
     * The counter and the style index start at 0 and change only through their setters.
     */
    private int loadImgCoverTimes;
    private int showStyleIndex;


    public String getResCode() {
        return ResCode;
    }

    public String getResName() {
        return ResName;
    }

    public String getThemeText() {
        return ThemeText;
    }

    public String getFrameImageUrl() {
        return FrameImageUrl;
    }

    public int getCollectNum() {
        return CollectNum;
    }

    public int getRecommendNum(){
        return RecommendNum;
    }

    public String getDurationLength() {
        return DurationLength;
    }

    /**
     * This is the only server field with a setter, so the frame image can be replaced after
     * loading.
     */
    public void setFrameImageUrl(String frameImageUrl) {
        FrameImageUrl = frameImageUrl;
    }

    public int getLoadImgCoverTimes() {
        return loadImgCoverTimes;
    }

    public void setLoadImgCoverTimes(int loadImgCoverTimes) {
        this.loadImgCoverTimes = loadImgCoverTimes;
    }

    public String getResFtpPath() {
        return ResFtpPath;
    }

    public int getShowStyleIndex() {
        return showStyleIndex;
    }

    public void setShowStyleIndex(int showStyleIndex) {
        this.showStyleIndex = showStyleIndex;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public int getIsCollect() {
        return IsCollect;
    }
}
