package com.zenreren.personalcenter.personalCenter.sub.footTrace.bean;

/**
 * Body or answer of the study-record statistics.
 */
public class StudyRecordResponse {
}
