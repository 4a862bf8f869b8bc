package com.zenreren.ai.test.examination.bean.exam;

/**
 * One entry of an outside test's answer list (OutSideTest.LAns).
 */
public class StuAnswerItem {
}
