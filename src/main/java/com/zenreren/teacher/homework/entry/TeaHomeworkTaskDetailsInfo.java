package com.zenreren.teacher.homework.entry;

/**
 * Resources of a task: its resource name and the id of its consolidation exercise.
 */
public class TeaHomeworkTaskDetailsInfo {
    private String ResName;
    private String ConsolidationTaskID;

    public String getResName() {
        return ResName;
    }

    public String getConsolidationTaskID() {
        return ConsolidationTaskID;
    }
}
