/*
 * Base adapter for a flow layout: the item count comes from the list, and each item's view comes
 * from a subclass.
 */
package com.zenreren.znbkk.base.widget

import android.view.View

/**
 * 流式布局的适配器：每个位置给出一个子控件
 */
abstract class FlowAdapter<T>(private val data: List<T>) {

    fun getCount(): Int = data.size

    abstract fun getView(position: Int): View
}
