package com.zenreren.ai.test.base.widget.log.bean;

/**
 * A logic error worth reporting: what went wrong, where (the class), the data it worked on and
 * the state it was in.
 */
public class LogicLog {
    private String describe;
    private String codeSource;
    private String sourceMsg;
    private String dataStatement;

    public LogicLog setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public LogicLog setCodeSource(String codeSource) {
        this.codeSource = codeSource;
        return this;
    }

    public LogicLog setSourceMsg(String sourceMsg) {
        this.sourceMsg = sourceMsg;
        return this;
    }

    public LogicLog setDataStatement(String dataStatement) {
        this.dataStatement = dataStatement;
        return this;
    }
}
