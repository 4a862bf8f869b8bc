package com.zenreren.mutimedia.model.task;

import com.zenreren.answer.model.bean.CognitiveBean;

/**
 * The result of a finished practice paper of a teaching material: the paper with its score, time,
 * question types and cognition, as the result sheet shows it, and whether its score is hidden.
 */
public class PracticeResultDetails extends CognitiveBean {

    private boolean HideScore;

    public boolean isHideScore() {
        return HideScore;
    }
}
