/*
 * Mutable item holder: every property is a var, with no JSON name annotations.
 */
package com.example.stucomment.netHelper.data

data class ClassicItemBean(
    var from : Int,
    var stuName : String,
    var answerText : String,
    var answerPhoto : String,
    var answerAudio : String,
    var answerList: List<Answer>
) {}
