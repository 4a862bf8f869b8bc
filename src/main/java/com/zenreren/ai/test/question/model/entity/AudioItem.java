/*
 * A plain holder with a getter and setter per field. The setters do no checks, so type, duration,
 * itemType and the three indexes accept any int, including negatives. A new item starts as type 0
 * with every index at 0 and the last-audio flag false.
 */
package com.zenreren.ai.test.question.model.entity;

/**
 * One step of the paper audio: type 0 a sound file (name), otherwise a silent gap of duration
 * seconds (1 before the question audio, 2 an answering gap); placed at kind, question and child.
 */
public class AudioItem {
    private int type;
    private String name;
    /**
     * For a type 0 step, nothing here sets or reads this value, so it keeps whatever a caller last
     * put in it.
     */
    private int duration;
    private int kindIndex;
    private int quesIndex;
    private int childIndex;
    private int itemType;
    /**
     * This flag stays false until a caller sets it, so it must be set explicitly on the final
     * audio of each question.
     */
    private boolean isLastAudioOfQuesInPaper;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getKindIndex() {
        return kindIndex;
    }

    public void setKindIndex(int kindIndex) {
        this.kindIndex = kindIndex;
    }

    public int getQuesIndex() {
        return quesIndex;
    }

    public void setQuesIndex(int quesIndex) {
        this.quesIndex = quesIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The getter keeps the "is" prefix, while the setter drops it.
     */
    public boolean isLastAudioOfQuesInPaper() {
        return isLastAudioOfQuesInPaper;
    }

    public void setLastAudioOfQuesInPaper(boolean lastAudioOfQuesInPaper) {
        isLastAudioOfQuesInPaper = lastAudioOfQuesInPaper;
    }
}
