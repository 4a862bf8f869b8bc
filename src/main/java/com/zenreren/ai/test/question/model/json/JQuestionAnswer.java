package com.zenreren.ai.test.question.model.json;

import java.util.ArrayList;

/**
 * One question of a marked answer sheet: its score and its scoring points.
 */
public class JQuestionAnswer {
    private double Score;
    private ArrayList<JPoint> Points;

    public double getScore() {
        return Score;
    }

    public ArrayList<JPoint> getPoints() {
        return Points;
    }
}
