package com.zenreren.mutimedia.ui.result;

import com.zenreren.mutimedia.model.task.PracticeResultDetails;

import zenreren.com.learningbaselib.base.BaseIView;

/**
 * View of a practice result: the result, and a later refresh once its cognition is ready.
 */
public interface IPracticeResultDetailsView extends BaseIView<PracticeResultDetails> {

    void updateRecognition();
}
