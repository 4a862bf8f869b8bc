package com.zenreren.teacher.entry;

import zenreren.com.learningbaselib.data.model.CourseClassCondition;

/**
 * One entry of the course class list stored under key_course_class_ai, which is written from
 * CourseClassCondition items; it reads them back under the name the teacher screens use.
 */
public class CourseClassBean extends CourseClassCondition {
}
