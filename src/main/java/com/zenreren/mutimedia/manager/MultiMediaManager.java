package com.zenreren.mutimedia.manager;

import zenreren.com.learningbaselib.event.TaskSkipEvent;

/**
 * State of the teaching-material module shared between its screens: the type of the paper being
 * shown, and the question that the result sheet asked to jump to (null when none).
 */
public class MultiMediaManager {

    public static int taskType;

    public static TaskSkipEvent taskSkipEvent;
}
