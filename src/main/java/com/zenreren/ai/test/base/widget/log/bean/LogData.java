package com.zenreren.ai.test.base.widget.log.bean;

/**
 * One stored log record: its type, when it was made and its content as JSON.
 */
public class LogData {
    private String type;
    private String time;
    private String content;

    public LogData(String type, String time, String content) {
        this.type = type;
        this.time = time;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
