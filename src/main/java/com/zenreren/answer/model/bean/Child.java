/*
 * Holds one child of a question as plain data, with get/set pairs and no logic: its ask, answer
 * and analysis, answer-type codes, image paths, options and items.
 * TaskManager.updateImgAnswerCallBack finds a child by its index in a question's child list and
 * writes to the first entry of its item list.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One child (sub-question) of a question and its items.
 */
public class Child implements Serializable {
    /**
     * Fields keep the capitalised key spelling. A reader that maps by field name, such as Gson
     * with default naming, looks for exactly these names, so renaming a field changes which key
     * fills it.
     */
    private String ChildAsk;
    private String ChildAnswer;
    private String ChildAnalysis;
    private int ChildAnswerType;
    private int TkAnswerType;
    private int ksTKAnswerType;
    private String SortIndexType;
    private boolean IsIndentChildAsk;
    private boolean IsIndentChildAnswer;
    private String ImagePath;
    private String ScanImagePath;
    /**
     * Starts at -1, which is outside any list index, so before any set call it names no item; test
     * against -1, because 0 is the first item.
     */
    private int selectedItemIndex = -1;
    /**
     * Starts at 0, the first item, unlike selectedItemIndex.
     */
    private int currentLoadItemIndex;
    private List<ChildOption> ChildOptionList;
    private List<Item> ItemList;

    public String getChildAsk() {
        return ChildAsk;
    }

    public void setChildAsk(String value) {
        this.ChildAsk = value;
    }

    public String getChildAnswer() {
        return ChildAnswer;
    }

    public void setChildAnswer(String value) {
        this.ChildAnswer = value;
    }

    public String getChildAnalysis() {
        return ChildAnalysis;
    }

    public void setChildAnalysis(String value) {
        this.ChildAnalysis = value;
    }

    public int getChildAnswerType() {
        return ChildAnswerType;
    }

    public void setChildAnswerType(int value) {
        this.ChildAnswerType = value;
    }

    public int getTkAnswerType() {
        return TkAnswerType;
    }

    public void setTkAnswerType(int value) {
        this.TkAnswerType = value;
    }

    public int getKsTKAnswerType() {
        return ksTKAnswerType;
    }

    public void setKsTKAnswerType(int value) {
        this.ksTKAnswerType = value;
    }

    public String getSortIndexType() {
        return SortIndexType;
    }

    public void setSortIndexType(String value) {
        this.SortIndexType = value;
    }

    /**
     * The accessors drop the Is prefix, so bean tools see the properties indentChildAsk and
     * indentChildAnswer.
     */
    public boolean isIndentChildAsk() {
        return IsIndentChildAsk;
    }

    public void setIndentChildAsk(boolean value) {
        this.IsIndentChildAsk = value;
    }

    public boolean isIndentChildAnswer() {
        return IsIndentChildAnswer;
    }

    public void setIndentChildAnswer(boolean value) {
        this.IsIndentChildAnswer = value;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String value) {
        this.ImagePath = value;
    }

    public String getScanImagePath() {
        return ScanImagePath;
    }

    public void setScanImagePath(String value) {
        this.ScanImagePath = value;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    public void setSelectedItemIndex(int value) {
        this.selectedItemIndex = value;
    }

    public int getCurrentLoadItemIndex() {
        return currentLoadItemIndex;
    }

    public void setCurrentLoadItemIndex(int value) {
        this.currentLoadItemIndex = value;
    }

    public List<ChildOption> getChildOptionList() {
        return ChildOptionList;
    }

    public void setChildOptionList(List<ChildOption> value) {
        this.ChildOptionList = value;
    }

    /**
     * Returns the stored list, which is null until set; a list passed to setItemList is kept
     * rather than copied, so later changes to it show here.
     */
    public List<Item> getItemList() {
        return ItemList;
    }

    public void setItemList(List<Item> value) {
        this.ItemList = value;
    }

}
