package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The weak knowledge points of a question: the important ones and the main ones.
 */
data class WeakZsdBean(
    val importKlgList: List<KlgWeakItem>,
    val mainKlgList: List<KlgWeakItem>
)
