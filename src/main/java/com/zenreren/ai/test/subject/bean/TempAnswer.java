/*
 * Gathers one question's marked answer into parallel lists, plus the question's total score. The
 * class only stores: each setter keeps the given list by reference and each getter returns that
 * same list. Whatever fills it must keep the per-point lists in the same order and length for the
 * indexes to line up.
 */
package com.zenreren.ai.test.subject.bean;

import com.zenreren.ai.test.question.bank.bean.ImageAnswer;
import com.zenreren.ai.test.question.bank.bean.RecordAnswer;

import java.util.ArrayList;

/**
 * One marked question answer flattened: its score and, per scoring point at the same index, the
 * answer, photos, recordings, point score, standard answer and comments.
 */
public class TempAnswer {
    /**
     * The question's score is kept apart from pointScores, and nothing here keeps it equal to
     * their sum.
     */
    private double score;
    private ArrayList<String> answer;
    private ArrayList<ImageAnswer> imageAnswers;
    private ArrayList<RecordAnswer> recordAnswers;
    /**
     * Holds Double objects, and reading an entry into a double unboxes it, which throws on a null
     * entry.
     */
    private ArrayList<Double> pointScores;
    private ArrayList<String> stdAnswer;
    private ArrayList<CommentWrapper> comments;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public ArrayList<String> getAnswer() {
        return answer;
    }

    public void setAnswer(ArrayList<String> answer) {
        this.answer = answer;
    }

    public ArrayList<ImageAnswer> getImageAnswers() {
        return imageAnswers;
    }

    public void setImageAnswers(ArrayList<ImageAnswer> imageAnswers) {
        this.imageAnswers = imageAnswers;
    }

    public ArrayList<RecordAnswer> getRecordAnswers() {
        return recordAnswers;
    }

    public void setRecordAnswers(ArrayList<RecordAnswer> recordAnswers) {
        this.recordAnswers = recordAnswers;
    }

    public ArrayList<Double> getPointScores() {
        return pointScores;
    }

    public void setPointScores(ArrayList<Double> pointScores) {
        this.pointScores = pointScores;
    }

    public ArrayList<String> getStdAnswer() {
        return stdAnswer;
    }

    public void setStdAnswer(ArrayList<String> stdAnswer) {
        this.stdAnswer = stdAnswer;
    }

    public ArrayList<CommentWrapper> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentWrapper> comments) {
        this.comments = comments;
    }
}
