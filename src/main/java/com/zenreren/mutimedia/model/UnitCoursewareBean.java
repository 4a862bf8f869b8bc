package com.zenreren.mutimedia.model;

/**
 * One courseware of a teaching-material unit.
 */
public class UnitCoursewareBean {
}
