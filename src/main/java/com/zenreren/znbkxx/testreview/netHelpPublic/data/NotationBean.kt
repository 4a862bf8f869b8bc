package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * All parameters have defaults, so a no-argument constructor exists. The vars feed hashCode, so
 * don't mutate a bean while it is a hash key.
 */
data class NotationBean(
    var EndIndex: Int = 0,
    var Notation: String = "",
    var StartIndex: Int = 0,
    var index: String = "0"


)
