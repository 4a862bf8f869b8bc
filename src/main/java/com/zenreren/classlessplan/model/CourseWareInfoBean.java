/*
 * Holds one course ware's resource ID, name and type. It is Serializable so ChoiceCourseWareDialog
 * can carry a list of them in its fragment arguments.
 */
package com.zenreren.classlessplan.model;

import java.io.Serializable;

/**
 * One course ware of a lesson plan.
 */
public class CourseWareInfoBean implements Serializable {
    private String ResID;
    private String ResName;
    private String ResType;

    public String getResID() {
        return ResID;
    }

    public String getResName() {
        return ResName;
    }

    public String getResType() {
        return ResType;
    }
}
