/*
 * Mutable Gson-mapped holder of a consolidation flag, cognition info and a type list;
 * IsConsolidated defaults to 0.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName
import com.zenreren.answer.model.bean.CognitionInfo

data class NewSameResultBean(
    var IsConsolidated: Int = 0,
    @SerializedName("CognitionInfo") var cognitionInfo: CognitionInfo,
    @SerializedName("TypeList") var typeList:List<com.zenreren.answer.model.bean.Type>
)
