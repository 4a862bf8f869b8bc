package com.example.wordSpell.netHelper.data

/**
 * AudioDuration is a String. Klgs lists the knowledge points linked to the question.
 */
data class CollectQuesBean(
    val AudioDuration: String,
    val Klgs: List<KlgSpell>,
    val QuesAnswer: String,
    val QuesContent: String,
    val QuesId: String,
    val ResPath: String
)
