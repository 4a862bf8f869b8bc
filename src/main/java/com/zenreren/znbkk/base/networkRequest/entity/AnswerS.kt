package com.zenreren.znbkk.base.networkRequest.entity

/**
 * Only wraps ItemList, so equality and copy depend solely on that list.
 */
data class AnswerS(
    val ItemList: List<ItemS>
)
