/*
 * Pairs a local image path with its remote address and two int positions. The setters store values
 * without checks, so imageRemote stays null until assigned and both ints start at 0.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One image answer of an item: the local file before upload, the remote address after.
 */
public class ItemImageAnswer implements Serializable {
    private String imageLocal;
    private String imageRemote;
    /**
     * paragraphIndex and index are plain ints with no range check, so 0 is both the default and a
     * valid-looking value.
     */
    private int paragraphIndex;
    private int index;

    public String getImageLocal() {
        return imageLocal;
    }

    public void setImageLocal(String value) {
        this.imageLocal = value;
    }

    public String getImageRemote() {
        return imageRemote;
    }

    public void setImageRemote(String value) {
        this.imageRemote = value;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public void setParagraphIndex(int value) {
        this.paragraphIndex = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        this.index = value;
    }

}
