/*
 * Model for a micro-lesson resource. Most fields are read-only, but the frame image URL,
 * showStyleIndex and loadImgCoverTimes have setters, so they can change after the object is built.
 * The recommend and collect flags are ints, not booleans.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

public class WeikeLastTaskModel {

    private String ThemeText;
    private String ResName;
    private String FrameImageUrl;
    private String ResCode;
    private int CollectNum;
    private int RecommendNum;
    /**
     * Duration is kept as a string and returned unchanged, with no parsing.
     */
    private String DurationLength;
    private String ResFtpPath;
    /**
     * showStyleIndex and loadImgCoverTimes are plain ints with setters. This class never changes
     * them, so they keep whatever value a caller last set, starting from 0.
     */
    private int showStyleIndex;
    private int loadImgCoverTimes;
    //是否已被推荐
    private int IsRecommend;
    /**
     * Like IsRecommend, an int flag that this class returns without reading or changing it.
     */
    private int  IsCollect;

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

    public int getRecommendNum() {
        return RecommendNum;
    }

    public String getDurationLength() {
        return DurationLength;
    }

    /**
     * The only setter for data that arrives with the resource, so the frame image URL can be
     * replaced after the object is built.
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

    /**
     * Returned as the raw int; this class does not decide which values count as recommended.
     */
    public int getIsRecommend() {
        return IsRecommend;
    }

    public int getIsCollect() {
        return IsCollect;
    }
}
