package com.zenreren.answer.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The answer module's name for the shared rounded-background text view of the base module.
 */
class ShapeCornerBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : com.zenreren.znbkk.base.widget.ShapeCornerBgView(context, attrs, defStyleAttr)
