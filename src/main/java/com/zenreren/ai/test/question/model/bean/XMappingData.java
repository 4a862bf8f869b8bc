package com.zenreren.ai.test.question.model.bean;

/**
 * Where a child's answer goes in the marked paper: r_index numbers the question (from 1) within
 * its kind, value holds the option texts separated by "|".
 */
public class XMappingData {
    private String r_index;
    private String value;

    public String getR_index() {
        return r_index;
    }

    public String getValue() {
        return value;
    }
}
