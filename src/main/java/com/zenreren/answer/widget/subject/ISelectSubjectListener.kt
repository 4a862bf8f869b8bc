package com.zenreren.answer.widget.subject

/**
 * Told what happens to the bottom select box; each step is optional to override.
 */
abstract class ISelectSubjectListener<T> {
    /** The selected row's position, on confirm or, without the top bar, on a tap. */
    open fun onConfirm(position: Int) {}

    open fun onCancle() {}

    /** Follows every close: after confirm, after cancel and on an outside touch. */
    open fun onDimisss() {}
}
