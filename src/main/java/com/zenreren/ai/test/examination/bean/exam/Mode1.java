package com.zenreren.ai.test.examination.bean.exam;

/**
 * What an outside test keeps in its Memo1: how many paper audio items have played.
 */
public class Mode1 {
    private int playedAudioSize;

    public int getPlayedAudioSize() {
        return playedAudioSize;
    }

    public void setPlayedAudioSize(int playedAudioSize) {
        this.playedAudioSize = playedAudioSize;
    }
}
