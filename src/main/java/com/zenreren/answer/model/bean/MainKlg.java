/*
 * Keeps three independent strings, Code, Name and UniqueCode, each null until its setter runs.
 * Ques holds a list of these in MainKlgList, and nothing here checks that codes are unique.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * A main knowledge point of a question.
 */
public class MainKlg implements Serializable {
    private String Code;
    private String Name;
    private String UniqueCode;

    public String getCode() {
        return Code;
    }

    public void setCode(String value) {
        this.Code = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getUniqueCode() {
        return UniqueCode;
    }

    public void setUniqueCode(String value) {
        this.UniqueCode = value;
    }

}
