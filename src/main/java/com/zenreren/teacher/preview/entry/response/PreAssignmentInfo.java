package com.zenreren.teacher.preview.entry.response;

/**
 * One assignment of the assignment info API.
 */
public class PreAssignmentInfo {
}
