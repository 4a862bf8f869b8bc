package com.zenreren.teacher.homework.entry;

/**
 * Body of the task resource list: the task and who asks.
 */
public class GetTaskRes {
    private String TaskID;
    private String UserID;
    private String Token;

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setToken(String token) {
        Token = token;
    }
}
