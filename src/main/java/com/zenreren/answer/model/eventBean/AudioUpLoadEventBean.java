/*
 * Carries a locally saved recording: its place in the paper as type, question and child indices,
 * and the audio file's path on the device, each with a plain getter and setter.
 */
package com.zenreren.answer.model.eventBean;

/**
 * Posted when a recorded answer of an item is saved locally.
 */
public class AudioUpLoadEventBean {
    private int typeIndex;
    private int queseIndex;
    private int childIndex;
    /**
     * Null until a sender sets it, since the field has no initial value.
     */
    private String audioLocalPath;

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int value) {
        this.typeIndex = value;
    }

    public int getQueseIndex() {
        return queseIndex;
    }

    public void setQueseIndex(int value) {
        this.queseIndex = value;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int value) {
        this.childIndex = value;
    }

    public String getAudioLocalPath() {
        return audioLocalPath;
    }

    public void setAudioLocalPath(String value) {
        this.audioLocalPath = value;
    }

}
