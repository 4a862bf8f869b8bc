package com.zenreren.answer.widget.audioPlayView

/**
 * Handed to a question body that plays the question's audio, so the screen hosting it can follow
 * the playback. The first commit's callers only pass it through.
 */
interface AudioPlayCallBack
