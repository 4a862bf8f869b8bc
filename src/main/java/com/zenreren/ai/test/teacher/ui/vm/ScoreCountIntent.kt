package com.zenreren.ai.test.teacher.ui.vm

/** params, in order: token, task id, class id. */
class ScoreCountIntent(val params: Array<String>)
