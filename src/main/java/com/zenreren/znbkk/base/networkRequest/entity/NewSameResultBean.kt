package com.zenreren.znbkk.base.networkRequest.entity

import com.zenreren.answer.model.bean.CognitionInfo

/**
 * Only IsConsolidated has a default, so CognitionInfo and TypeList must always be supplied.
 */
data class NewSameResultBean(
    var IsConsolidated: Int = 0,
    var CognitionInfo: CognitionInfo,
    var TypeList:List<com.zenreren.answer.model.bean.Type>
)
