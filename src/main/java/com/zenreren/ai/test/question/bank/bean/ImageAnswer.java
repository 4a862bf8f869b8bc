/*
 * Holds the JImage photo answers of a scoring point; the getter returns the stored list itself, so
 * changes made through it reach this object.
 */
package com.zenreren.ai.test.question.bank.bean;

import com.zenreren.ai.test.question.model.json.JImage;

import java.util.ArrayList;

/**
 * The photo answers of one scoring point.
 */
public class ImageAnswer {
    private ArrayList<JImage> imageAnswers;

    public ArrayList<JImage> getImageAnswers() {
        return imageAnswers;
    }

    public void setImageAnswers(ArrayList<JImage> imageAnswers) {
        this.imageAnswers = imageAnswers;
    }
}
