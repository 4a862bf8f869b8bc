package com.zenreren.teacher.entry;

import java.io.Serializable;

/**
 * A class a follow screen can switch to: its id and name.
 */
public class ClassBean implements Serializable {
    private String classID;
    private String className;

    public ClassBean(String classID, String className) {
        this.classID = classID;
        this.className = className;
    }

    public String getClassID() {
        return classID;
    }

    public String getClassName() {
        return className;
    }
}
