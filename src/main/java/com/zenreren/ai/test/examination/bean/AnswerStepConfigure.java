package com.zenreren.ai.test.examination.bean;

/**
 * One step of a step-by-step (个性化) answering: the kinds it shows, as 1-based inclusive kind
 * numbers [first, last], and how many paper audio items may have played by its end.
 */
public class AnswerStepConfigure {
    private int[] scrollRange;
    private int playedAudioIndex;

    public int[] getScrollRange() {
        return scrollRange;
    }

    public int getPlayedAudioIndex() {
        return playedAudioIndex;
    }
}
