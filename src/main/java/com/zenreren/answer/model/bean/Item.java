/*
 * Holds one answer point of a child as plain data: its standard answer and analysis, the student's
 * answer as text, image, scan or audio, the scores, state flags and indices, and lists of asks,
 * image paths and photo and recorded answers. TaskManager.updateImgAnswerCallBack changes an item
 * in place: it adds a photo path and the recognised text and sets writing answer type 2. Only
 * audioLocalPath and ImgRecognitionTxt start as empty strings; the other strings and every list
 * start null.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One item (answer point) of a child: its standard answer, the student's answer and its score.
 */
public class Item implements Serializable {
    private String SortIndex;
    private String ItemSortIndex;
    private String ItemAnswer;
    private String ItemAnalysis;
    private String StuAnswer;
    private String ImagePath;
    private String AudioPath;
    /**
     * Starts empty rather than null, so length or equality checks on a new item need no null
     * guard; the remote AudioPath has no such default.
     */
    private String audioLocalPath = "";
    private String ScanImagePath;
    /**
     * Empty by default; a photo callback overwrites it with the recognised text it carries, which
     * may itself be null.
     */
    private String ImgRecognitionTxt = "";
    private String Comment;
    /**
     * TaskManager sets this to 2 when a photo answer arrives for the item.
     */
    private int WrittingAnswerType;
    private int State;
    /**
     * Scores are floats here, unlike the string scores of the paper-level beans.
     */
    private float EvalScore;
    private float ScoreRate;
    private float TotalScore;
    /**
     * Selected is read through getSelected, while IsAnswer uses isAnswer and setAnswer, so bean
     * tools name that property answer, not isAnswer.
     */
    private boolean Selected;
    private boolean IsAnswer;
    private int itemIndex;
    private int noteFlag;
    private int selectState;
    /**
     * Returned as stored. The photo callback builds a new list from it, adds the URL and sets the
     * new list, so that path never adds to a list passed to setImagePathList, and a null list
     * becomes a one-element list.
     */
    private List<String> ImagePathList;
    private List<ItemAsk> ItemAskList;
    /**
     * An int with no unit given here; it is 0 until set.
     */
    private int AudioDuration;
    private boolean itemMark;  //marked uncertain by the reader
    private List<ItemImageAnswer> imageAnswer;  //photo answers, local and uploaded
    private List<ItemRecordAnswer> recordAnswer;  //recorded answers, local and uploaded

    public String getSortIndex() {
        return SortIndex;
    }

    public void setSortIndex(String value) {
        this.SortIndex = value;
    }

    public String getItemSortIndex() {
        return ItemSortIndex;
    }

    public void setItemSortIndex(String value) {
        this.ItemSortIndex = value;
    }

    public String getItemAnswer() {
        return ItemAnswer;
    }

    public void setItemAnswer(String value) {
        this.ItemAnswer = value;
    }

    public String getItemAnalysis() {
        return ItemAnalysis;
    }

    public void setItemAnalysis(String value) {
        this.ItemAnalysis = value;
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

    public String getAudioLocalPath() {
        return audioLocalPath;
    }

    public void setAudioLocalPath(String value) {
        this.audioLocalPath = value;
    }

    public String getScanImagePath() {
        return ScanImagePath;
    }

    public void setScanImagePath(String value) {
        this.ScanImagePath = value;
    }

    public String getImgRecognitionTxt() {
        return ImgRecognitionTxt;
    }

    public void setImgRecognitionTxt(String value) {
        this.ImgRecognitionTxt = value;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String value) {
        this.Comment = value;
    }

    public int getWrittingAnswerType() {
        return WrittingAnswerType;
    }

    public void setWrittingAnswerType(int value) {
        this.WrittingAnswerType = value;
    }

    public int getState() {
        return State;
    }

    public void setState(int value) {
        this.State = value;
    }

    public float getEvalScore() {
        return EvalScore;
    }

    public void setEvalScore(float value) {
        this.EvalScore = value;
    }

    public float getScoreRate() {
        return ScoreRate;
    }

    public void setScoreRate(float value) {
        this.ScoreRate = value;
    }

    public float getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(float value) {
        this.TotalScore = value;
    }

    public boolean getSelected() {
        return Selected;
    }

    public void setSelected(boolean value) {
        this.Selected = value;
    }

    public boolean isAnswer() {
        return IsAnswer;
    }

    public void setAnswer(boolean value) {
        this.IsAnswer = value;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int value) {
        this.itemIndex = value;
    }

    public int getNoteFlag() {
        return noteFlag;
    }

    public void setNoteFlag(int value) {
        this.noteFlag = value;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int value) {
        this.selectState = value;
    }

    public List<String> getImagePathList() {
        return ImagePathList;
    }

    public void setImagePathList(List<String> value) {
        this.ImagePathList = value;
    }

    public List<ItemAsk> getItemAskList() {
        return ItemAskList;
    }

    public void setItemAskList(List<ItemAsk> value) {
        this.ItemAskList = value;
    }

    public int getAudioDuration() {
        return AudioDuration;
    }

    public void setAudioDuration(int value) {
        this.AudioDuration = value;
    }

    public boolean getItemMark() {
        return itemMark;
    }

    public void setItemMark(boolean value) {
        this.itemMark = value;
    }

    /**
     * Returned as stored and null until set; adding to a returned list changes this item.
     */
    public List<ItemImageAnswer> getImageAnswer() {
        return imageAnswer;
    }

    public void setImageAnswer(List<ItemImageAnswer> value) {
        this.imageAnswer = value;
    }

    public List<ItemRecordAnswer> getRecordAnswer() {
        return recordAnswer;
    }

    public void setRecordAnswer(List<ItemRecordAnswer> value) {
        this.recordAnswer = value;
    }
}
