package com.zenreren.znbkk.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zenreren.znbkk.base.R

/**
 * Frame that shows a loading, empty or error state. It starts with the loading layout inflated
 * into it.
 */
class DataCallBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
    }

    /**
     * Each call replaces this frame's content with the empty layout, then shows it. It defaults to
     * the empty icon and an empty message.
     */
    fun showEmptyView(emptyImg: Int= R.mipmap.icon_data_empty, emptyMsg: String = "") {
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.view_empty, this)
        visibility = VISIBLE
        findViewById<ImageView>(R.id.iv_empty_img).setImageResource(emptyImg)
        findViewById<TextView>(R.id.tv_empty_msg).setText(emptyMsg)
    }

    fun showErrorView(errorImg: Int= R.mipmap.icon_data_error, errorMsg: String = "") {
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.view_error, this)
        visibility = VISIBLE
        findViewById<ImageView>(R.id.iv_error_img).setImageResource(errorImg)
        findViewById<TextView>(R.id.tv_error_msg).setText(errorMsg)
    }

    fun showLoadingView(loadingMsg: String = "") {
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
        visibility = VISIBLE
        findViewById<TextView>(R.id.tv_loading_msg).setText(loadingMsg)
    }

    /**
     * Only hides the frame. The shown layout stays in place.
     */
    fun hideCallBackView() {
        visibility = GONE
    }
}
