package com.zenreren.ai.test.examination.util;

import com.zenreren.ai.test.examination.bean.AnswerStepConfigure;
import com.zenreren.ai.test.examination.bean.exam.OutSideTest;

import java.util.ArrayList;

/**
 * The answering in progress: the outside test record, its local id, and the step configuration
 * with the current step (null when answering is free).
 */
public class DataCache {
    public static OutSideTest sOutSideTest;
    public static String sUniqueId;
    public static ArrayList<AnswerStepConfigure> sAnswerStepConfigures;
    public static int sCustomizeStep;
}
