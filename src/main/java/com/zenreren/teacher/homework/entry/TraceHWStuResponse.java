package com.zenreren.teacher.homework.entry;

/**
 * Body or answer of the homework trace API.
 */
public class TraceHWStuResponse {
}
