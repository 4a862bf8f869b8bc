package com.zenreren.znbkk.base.bean

/**
 * One page of the favourite questions, the total count, and the question types they fall in.
 */
data class MyCollectBean(
    val totalCount: Int,
    val modelFavourite: List<ModelFavouriteBean>,
    val quesTypeList: List<QuesType>
) {
    data class ModelFavouriteBean(
        val quesID: String,
        val typeName: String,
        val genreName: String,
        val quesBrief: String,
        val createTime: String
    )
}
