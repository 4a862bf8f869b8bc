package com.zenreren.teacher.entity.event;

/**
 * Posted when a follow list row is tapped: the row's position, so a later refresh re-reads it.
 */
public class UpdatePositionEventBean {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
