package com.zenreren.answer.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 答题卡加载中的动图（骑摩托的小人），播放方式同 GifView
 */
class GifMotorbikesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GifView(context, attrs, defStyleAttr)
