package com.zenreren.ai.test.teacher.ui.vm

/** params, in order: task id, token. */
class ContrastAnalysisIntent(val params: Array<String>)
