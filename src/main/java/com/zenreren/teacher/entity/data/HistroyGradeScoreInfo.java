package com.zenreren.teacher.entity.data;

/**
 * Answer of the teacher statistics API.
 */
public class HistroyGradeScoreInfo {
}
