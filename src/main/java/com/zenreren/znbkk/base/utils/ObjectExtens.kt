package com.zenreren.znbkk.base.utils

fun Any?.isNull(): Boolean = this == null

@JvmName("isNullValue")
fun isNull(any: Any?): Boolean = any == null

fun Any?.isNotNull(): Boolean = this != null

@JvmName("isNotNullValue")
fun isNotNull(any: Any?): Boolean = any != null
