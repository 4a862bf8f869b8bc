/*
 * Pairs a local recording path with its remote address, a paragraph position and a duration, all
 * set and read through unchecked accessors. recordRemote stays null and both ints stay 0 until
 * their setters run.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One recorded answer of an item: the local file before upload, the remote address after.
 */
public class ItemRecordAnswer implements Serializable {
    private String recordLocal;
    private String recordRemote;
    private int paragraphIndex;
    /**
     * recordDuration is stored as given; no unit or range is enforced here.
     */
    private int recordDuration;

    public String getRecordLocal() {
        return recordLocal;
    }

    public void setRecordLocal(String value) {
        this.recordLocal = value;
    }

    public String getRecordRemote() {
        return recordRemote;
    }

    public void setRecordRemote(String value) {
        this.recordRemote = value;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public void setParagraphIndex(int value) {
        this.paragraphIndex = value;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(int value) {
        this.recordDuration = value;
    }

}
