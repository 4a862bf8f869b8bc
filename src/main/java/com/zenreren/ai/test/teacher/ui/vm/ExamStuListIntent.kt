package com.zenreren.ai.test.teacher.ui.vm

/**
 * params, in order: session (room plan) id, token, sort column, sort order, task id, page number,
 * page size.
 */
class ExamStuListIntent(val params: Array<String>)
