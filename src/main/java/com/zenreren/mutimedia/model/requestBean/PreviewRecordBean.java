package com.zenreren.mutimedia.model.requestBean;

/**
 * A study record of a teaching material.
 */
public class PreviewRecordBean {
}
