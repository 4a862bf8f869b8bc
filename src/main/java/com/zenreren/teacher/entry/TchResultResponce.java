package com.zenreren.teacher.entry;

/**
 * Envelope of the assignment info API.
 */
public class TchResultResponce<T> {
    private T Data;
}
