/*
 * Holds the JRecord recorded answers of a scoring point; the getter returns the stored list
 * itself, so changes made through it reach this object.
 */
package com.zenreren.ai.test.question.bank.bean;

import com.zenreren.ai.test.question.model.json.JRecord;

import java.util.ArrayList;

/**
 * The recorded answers of one scoring point.
 */
public class RecordAnswer {
    private ArrayList<JRecord> recordAnswers;

    public ArrayList<JRecord> getRecordAnswers() {
        return recordAnswers;
    }

    public void setRecordAnswers(ArrayList<JRecord> recordAnswers) {
        this.recordAnswers = recordAnswers;
    }
}
