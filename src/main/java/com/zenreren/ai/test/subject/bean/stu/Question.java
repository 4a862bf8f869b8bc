package com.zenreren.ai.test.subject.bean.stu;

/**
 * One question of a student's mark record (StudentMarkRecord.QuestionList), as the server sends it.
 */
public class Question {
}
