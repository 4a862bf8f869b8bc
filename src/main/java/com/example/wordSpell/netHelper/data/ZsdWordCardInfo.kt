package com.example.wordSpell.netHelper.data

/**
 * 知识点单词卡信息
 *
 * [OpenCareUrl] - 引导地址
 * [ZsdCode] - 知识点编码
 */
data class ZsdWordCardInfo(
    val OpenCareUrl: String,
    val ZsdCode: String
)
