package com.zenreren.teacher.aiStudy.bean;

/**
 * One class average of the AI study home answer.
 */
public class AvgCIIncreaseInfo {
}
