package com.zenreren.teacher.aiStudy.bean;

import java.util.List;

/**
 * Answer of the AI study home: its modules and the class averages of study time and cognitive
 * integral increase.
 */
public class AIStudyMainBean {
    private List<AIStudyModuleInfo> ModuleInfo;
    private List<AvgSTInfo> AvgStudyTimeInfo;
    private List<AvgCIIncreaseInfo> AvgCognitiveIntegralIncreaseInfo;

    public List<AIStudyModuleInfo> getModuleInfo() {
        return ModuleInfo;
    }

    public void setModuleInfo(List<AIStudyModuleInfo> moduleInfo) {
        ModuleInfo = moduleInfo;
    }

    public List<AvgSTInfo> getAvgStudyTimeInfo() {
        return AvgStudyTimeInfo;
    }

    public List<AvgCIIncreaseInfo> getAvgCognitiveIntegralIncreaseInfo() {
        return AvgCognitiveIntegralIncreaseInfo;
    }
}
