package com.zenreren.personalcenter.personalCenter.sub.myClass;

/**
 * One class of the "my class" tabs: its id and name.
 */
public class PersonClassInfo {
    private final String classID;
    private final String className;

    public PersonClassInfo(String classID, String className) {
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
