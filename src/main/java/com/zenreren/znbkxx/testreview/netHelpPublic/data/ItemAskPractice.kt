/*
 * StuAnswer is a var, so the answer held here can be replaced in place.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class ItemAskPractice(
    var StuAnswer: String
)
