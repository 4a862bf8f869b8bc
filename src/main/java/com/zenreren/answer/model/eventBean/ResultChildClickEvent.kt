package com.zenreren.answer.model.eventBean

/**
 * Posted when a point of the result answer sheet is clicked: the type (kind), question and child
 * it belongs to.
 */
class ResultChildClickEvent(var kindIndex: Int, var quesIndex: Int, var childIndex: Int)
