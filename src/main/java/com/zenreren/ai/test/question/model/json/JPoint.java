package com.zenreren.ai.test.question.model.json;

import com.zenreren.ai.mark.mark.bean.note.CommentItem;
import com.zenreren.answer.model.bean.CompositionComment;

import java.util.ArrayList;

/**
 * One scoring point of a marked question: the student's answer, the standard answer, the score,
 * the handwritten and recorded answers and the marker's comments.
 */
public class JPoint {
    private String Answer;
    private String StdAnswer;
    private double Score;
    private ArrayList<JImage> ImageAnswers;
    private ArrayList<JRecord> RecordAnswers;
    private CompositionComment CompositionComment;
    private ArrayList<CommentItem> Notes;

    public String getAnswer() {
        return Answer;
    }

    public String getStdAnswer() {
        return StdAnswer;
    }

    public double getScore() {
        return Score;
    }

    public ArrayList<JImage> getImageAnswers() {
        return ImageAnswers;
    }

    public ArrayList<JRecord> getRecordAnswers() {
        return RecordAnswers;
    }

    public CompositionComment getCompositionComment() {
        return CompositionComment;
    }

    public ArrayList<CommentItem> getNotes() {
        return Notes;
    }
}
