package com.zenreren.answer.model;

/**
 * What the answering views do with a paper: show it untouched (ORIGINAL), let the student answer
 * it (TRAINING) or show the marked answers (LOOKING).
 */
public enum TaskState {
    ORIGINAL,
    TRAINING,
    LOOKING
}
