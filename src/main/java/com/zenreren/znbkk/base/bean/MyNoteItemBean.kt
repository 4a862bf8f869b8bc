package com.zenreren.znbkk.base.bean

/**
 * A note on a question; the paper screens make one before going back to the answer sheet.
 */
class MyNoteItemBean
