/*
 * Wraps a LogicLog as a LogData of type "logic", stamped with the current time in "yyyy-MM-dd
 * HH:mm:ss" and holding the log serialized by JsonUtil.toJson.
 */
package com.zenreren.ai.test.base.widget.log;

import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.lib.Util;
import com.zenreren.ai.test.base.widget.log.bean.LogData;
import com.zenreren.ai.test.base.widget.log.bean.LogicLog;

import java.util.Date;

/**
 * Turns the module's log kinds into stored records.
 */
public class LogDataUtil {

    public static LogData createLogicLog(LogicLog log) {
        return new LogData("logic", Util.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"),
                JsonUtil.toJson(log));
    }
}
