package com.zenreren.ai.test.base.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The envelope of the exam servers' answers: StatusCode 200 when the call succeeded, Msg the
 * server's message, Data the payload of each system keyed by its id ("751": AI考试).
 */
public class WsData {
    private int StatusCode;
    private String Msg;
    private JsonObject Data;

    public boolean isRight() {
        return StatusCode == 200;
    }

    public String getMsg() {
        return Msg;
    }

    /** The payload of the system as JSON text (a string payload as it is), or null when absent. */
    public String getData(String sysId) {
        if (Data == null) {
            return null;
        }
        JsonElement element = Data.get(sysId);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
