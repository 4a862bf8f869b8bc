/*
 * A read-only holder of the term string, null until it is filled reflectively.
 */
package com.zenreren.cpbase.authentication.entity;

/**
 * 学校当前学期。
 */
public class TermResponse {

    private String Term;

    public String getTerm() {
        return Term;
    }
}
