/*
 * Holds eight strings for one ask as plain serializable state. Each private field is read and
 * written only through its own getter and setter, with no checks, so every field stays null until
 * set, and a setter accepts null or any text. Nothing here links the fields to one another:
 * Answer, StuAnswer and ImgRecognitionTxt are independent values.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One blank (ask) of an item.
 */
public class ItemAsk implements Serializable {
    /**
     * With no explicit serialVersionUID, the serialized form is tied to this class's shape, so
     * adding, renaming or retyping a field makes earlier serialized instances unreadable.
     */
    private String Ask;
    private String AskTip;
    private String Answer;
    private String StuAnswer;
    private String ImagePath;
    private String AudioPath;
    private String audioHttpPath;
    private String ImgRecognitionTxt;

    public String getAsk() {
        return Ask;
    }

    public void setAsk(String value) {
        this.Ask = value;
    }

    public String getAskTip() {
        return AskTip;
    }

    public void setAskTip(String value) {
        this.AskTip = value;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String value) {
        this.Answer = value;
    }

    public String getStuAnswer() {
        return StuAnswer;
    }

    public void setStuAnswer(String value) {
        this.StuAnswer = value;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String value) {
        this.ImagePath = value;
    }

    public String getAudioPath() {
        return AudioPath;
    }

    public void setAudioPath(String value) {
        this.AudioPath = value;
    }

    public String getAudioHttpPath() {
        return audioHttpPath;
    }

    public void setAudioHttpPath(String value) {
        this.audioHttpPath = value;
    }

    public String getImgRecognitionTxt() {
        return ImgRecognitionTxt;
    }

    public void setImgRecognitionTxt(String value) {
        this.ImgRecognitionTxt = value;
    }

}
