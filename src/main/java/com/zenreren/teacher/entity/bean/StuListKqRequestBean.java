package com.zenreren.teacher.entity.bean;

/**
 * Request body of a review student list.
 */
public class StuListKqRequestBean {
}
