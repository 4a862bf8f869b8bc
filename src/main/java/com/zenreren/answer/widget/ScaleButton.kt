package com.zenreren.answer.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The answer module's name for the shared press-to-shrink text button of the base module.
 */
class ScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : com.zenreren.znbkk.base.widget.ScaleButton(context, attrs, defStyleAttr)
