package com.zenreren.teacher.aiStudy.bean;

/**
 * One module of the AI study home: its system id and name.
 */
public class AIStudyModuleInfo {
    private String SystemID;
    private String SystemName;

    public String getSystemID() {
        return SystemID;
    }

    public String getSystemName() {
        return SystemName;
    }
}
