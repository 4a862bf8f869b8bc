package com.zenreren.teacher.dialog.status

/**
 * Told what happens to the status select box; each step is optional to override.
 */
abstract class ISelectEventListener {
    open fun onConfirm() {}

    open fun onCancle() {}

    /** Follows every close: after confirm, after cancel and on an outside touch. */
    open fun onDimisss() {}
}
