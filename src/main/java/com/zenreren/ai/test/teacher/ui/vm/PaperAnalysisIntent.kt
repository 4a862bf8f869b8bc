package com.zenreren.ai.test.teacher.ui.vm

/** params, in order: token, task id, class id, paper id. */
class PaperAnalysisIntent(val params: Array<String>)
