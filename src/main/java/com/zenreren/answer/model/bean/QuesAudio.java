/*
 * Holds one audio's Path with two ints, Duration and Type, each defaulting to 0. This Duration is
 * an int, unlike the Duration string of Ques, and no unit or set of Type values is checked here.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One audio of a question.
 */
public class QuesAudio implements Serializable {
    private String Path;
    private int Duration;
    private int Type;

    public String getPath() {
        return Path;
    }

    public void setPath(String value) {
        this.Path = value;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int value) {
        this.Duration = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int value) {
        this.Type = value;
    }

}
