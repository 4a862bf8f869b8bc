package com.zenreren.znbkxx.stuanalysis.chart

/**
 * 流式布局：the base layer's flow layout (items left to right, a new line when one does not fit).
 */
typealias MyLayoutManager = com.zenreren.znbkk.base.manager.CustomLayoutManager
