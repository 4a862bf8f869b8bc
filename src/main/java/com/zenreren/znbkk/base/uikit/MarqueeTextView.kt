package com.zenreren.znbkk.base.uikit

import android.content.Context
import android.util.AttributeSet

/**
 * The same always-running marquee as com.zenreren.znbkk.base.widget.MarqueeTextView, under the
 * uikit package that some layouts name.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : com.zenreren.znbkk.base.widget.MarqueeTextView(context, attrs, defStyleAttr)
