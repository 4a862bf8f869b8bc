package com.example.wordSpell.netHelper.data

import com.google.gson.annotations.SerializedName

/**
 * 知识点单词卡信息
 *
 * [OpenCareUrl] - 引导地址
 * [ZsdCode] - 知识点编码
 */
data class ZsdWordCardInfo(
    val OpenCareUrl: String,
    @SerializedName("ZsdCode") val zsdCode: String
)
