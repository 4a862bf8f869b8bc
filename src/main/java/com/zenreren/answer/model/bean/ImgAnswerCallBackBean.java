/*
 * Carries a photo answer back to the paper. TaskManager.updateImgAnswerCallBack follows typeIndex,
 * quesIndex and childIndex through the loaded paper and takes that child's first item. It appends
 * imgUrl to the item's image path list and stores identifyContent as its recognised text. An index
 * out of range leaves the paper unchanged.
 */
package com.zenreren.answer.model.bean;

/**
 * The photo answer the camera returned, and the question it belongs to.
 */
public class ImgAnswerCallBackBean {
    private int typeIndex;
    private int quesIndex;
    private int childIndex;
    private String imgUrl;
    private String identifyContent;

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int value) {
        this.typeIndex = value;
    }

    public int getQuesIndex() {
        return quesIndex;
    }

    public void setQuesIndex(int value) {
        this.quesIndex = value;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int value) {
        this.childIndex = value;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String value) {
        this.imgUrl = value;
    }

    public String getIdentifyContent() {
        return identifyContent;
    }

    public void setIdentifyContent(String value) {
        this.identifyContent = value;
    }

}
