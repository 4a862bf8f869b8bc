package com.example.stucomment.netHelper.data

import com.zenreren.znbkk.base.networkRequest.entity.KlgWeakItem

/**
 * Both knowledge-point lists and QuesID take part in equals and hashCode.
 */
data class WeakKnowledgePointBean(
    val ImportKlgList: List<KlgWeakItem>,
    val MainKlgList: List<KlgWeakItem>,
    val QuesID: String
)
