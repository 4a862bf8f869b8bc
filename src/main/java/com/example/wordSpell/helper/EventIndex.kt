package com.example.wordSpell.helper

// 用于事件传递的类
class EventIndex(
    val index: Int // 存储当前的索引位置
)
