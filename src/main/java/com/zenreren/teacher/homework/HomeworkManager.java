package com.zenreren.teacher.homework;

import com.zenreren.teacher.homework.entry.HomeworkControlBean;

/**
 * The homework task that the homework follow and analysis screens show, set before they open.
 */
public class HomeworkManager {
    public static HomeworkControlBean homeworkControlBean;
}
