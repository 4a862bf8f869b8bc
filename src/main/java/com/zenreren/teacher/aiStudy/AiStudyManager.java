package com.zenreren.teacher.aiStudy;

import com.zenreren.teacher.aiStudy.bean.AvgCIIncreaseInfo;
import com.zenreren.teacher.aiStudy.bean.AvgSTInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The class averages of the last AI study answer, kept for the screens opened from it.
 */
public class AiStudyManager {
    public static List<AvgSTInfo> avgStudyTimeInfoList = new ArrayList<>();
    public static List<AvgCIIncreaseInfo> avgCognitiveIntegralIncreaseInfoList = new ArrayList<>();
}
