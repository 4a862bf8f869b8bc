/*
 * Groups an item's photo and recording answer lists with the item's position. The position is
 * given in indexArray in the order kind, question, child, item, so indexArray[3] is the item.
 */
package com.zenreren.ai.test.question.model.entity;

import com.zenreren.answer.model.bean.ItemImageAnswer;
import com.zenreren.answer.model.bean.ItemRecordAnswer;

import java.util.ArrayList;

/**
 * The photos and recordings of one answered item, at [kind, question, child, item].
 */
public class ItemAnswer {
    /**
     * Nothing checks the array's length, so any code that reads indexArray[3] needs at least four
     * entries.
     */
    private int[] indexArray;
    private ArrayList<ItemImageAnswer> imageArray;
    private ArrayList<ItemRecordAnswer> recordArray;
    private boolean isReadAndWrite;

    /**
     * The getter returns the stored array itself, so writing into it changes this answer's
     * position.
     */
    public int[] getIndexArray() {
        return indexArray;
    }

    public void setIndexArray(int[] indexArray) {
        this.indexArray = indexArray;
    }

    public ArrayList<ItemImageAnswer> getImageArray() {
        return imageArray;
    }

    public void setImageArray(ArrayList<ItemImageAnswer> imageArray) {
        this.imageArray = imageArray;
    }

    public ArrayList<ItemRecordAnswer> getRecordArray() {
        return recordArray;
    }

    public void setRecordArray(ArrayList<ItemRecordAnswer> recordArray) {
        this.recordArray = recordArray;
    }

    public boolean isReadAndWrite() {
        return isReadAndWrite;
    }

    public void setReadAndWrite(boolean readAndWrite) {
        isReadAndWrite = readAndWrite;
    }
}
