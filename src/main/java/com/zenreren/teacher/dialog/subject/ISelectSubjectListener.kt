package com.zenreren.teacher.dialog.subject

/**
 * Told what happens to the teacher screens' bottom select box: the answer module's listener,
 * under the name this module uses.
 */
abstract class ISelectSubjectListener<T> : com.zenreren.answer.widget.subject.ISelectSubjectListener<T>()
