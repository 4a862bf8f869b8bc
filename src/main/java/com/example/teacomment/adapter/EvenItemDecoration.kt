package com.example.teacomment.adapter

/**
 * 网格列表等间距装饰：与基础库的同名装饰是同一个类
 */
typealias EvenItemDecoration = com.zenreren.znbkk.base.utils.EvenItemDecoration
