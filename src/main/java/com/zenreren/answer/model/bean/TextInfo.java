/*
 * Describes one word of a model text together with the mark made on it; Ques keeps these in
 * ModelTextInfoList. The ints Color, Index, Type, StuType, X and Y start at -1 while State starts
 * at 0, so a fresh instance can be told apart from one whose position or types have been assigned.
 * Strings start null, and every setter stores its value unchecked.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One word of a model text (proof-reading questions) and the student's mark on it.
 */
public class TextInfo implements Serializable {
    private int State;
    /**
     * Because these start at -1 rather than 0, code that reads them before any setter runs gets
     * -1; for example, getX() on a new TextInfo returns -1, not 0.
     */
    private int Color = -1;
    private int Index = -1;
    private String Text;
    private boolean IsUnderLine;
    private String StuAnswer;
    private String Answer;
    private String DigitalAnswer;
    /**
     * Type and StuType are separate fields with the same -1 start; setting one never changes the
     * other.
     */
    private int Type = -1;
    private int StuType = -1;
    private int X = -1;
    private int Y = -1;

    public int getState() {
        return State;
    }

    public void setState(int value) {
        this.State = value;
    }

    public int getColor() {
        return Color;
    }

    public void setColor(int value) {
        this.Color = value;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int value) {
        this.Index = value;
    }

    public String getText() {
        return Text;
    }

    public void setText(String value) {
        this.Text = value;
    }

    public boolean isUnderLine() {
        return IsUnderLine;
    }

    public void setUnderLine(boolean value) {
        this.IsUnderLine = value;
    }

    public String getStuAnswer() {
        return StuAnswer;
    }

    public void setStuAnswer(String value) {
        this.StuAnswer = value;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String value) {
        this.Answer = value;
    }

    public String getDigitalAnswer() {
        return DigitalAnswer;
    }

    public void setDigitalAnswer(String value) {
        this.DigitalAnswer = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int value) {
        this.Type = value;
    }

    public int getStuType() {
        return StuType;
    }

    public void setStuType(int value) {
        this.StuType = value;
    }

    public int getX() {
        return X;
    }

    public void setX(int value) {
        this.X = value;
    }

    public int getY() {
        return Y;
    }

    public void setY(int value) {
        this.Y = value;
    }

}
