package com.zenreren.znbkk.base.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 横向滚动的单行标题，与 MarqueeTextView 行为相同
 */
class ScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MarqueeTextView(context, attrs, defStyleAttr)
