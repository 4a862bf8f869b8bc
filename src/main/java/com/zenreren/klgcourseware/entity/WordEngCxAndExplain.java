package com.zenreren.klgcourseware.entity;

import java.util.List;

/**
 * One part of speech of an English word ("v.", "n.", ...) with its meanings, each an HTML string.
 */
public class WordEngCxAndExplain {
    private String cx;
    private List<String> meanings;

    public String getCx() {
        return cx;
    }

    public List<String> getMeanings() {
        return meanings;
    }
}
