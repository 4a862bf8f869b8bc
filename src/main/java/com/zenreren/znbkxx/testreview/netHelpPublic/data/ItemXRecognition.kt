/*
 * Models one recognition item; its property names are the JSON keys unchanged.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * The sub-question list uses the fully named ItemAskXPractice from the base entity package.
 */
data class ItemXRecognition(
    var StuAnswer: String,
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAskList: List<com.zenreren.znbkk.base.networkRequest.entity.ItemAskXPractice>,
    val ItemOptionList: List<ItemOptionRecognition>,
    val ItemSortIndex: String,
    val SortIndex: String
)
