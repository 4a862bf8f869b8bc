package com.zenreren.classlessplan.manager;

/**
 * The lesson plan being opened: its goal, name and ID.
 */
public class ClassPlanManager {
    public static String preparingTarget;
    public static String LessonPlanAssignmentName;
    public static String LessonPlanID;
}
