/*
 * A frame with a cover image and a centred state label. It keeps the video address, source, length
 * and a playing flag, and taps toggle that flag. reFresh replaces all of these and resets to
 * stopped. showState rewrites the label from them after every change.
 */
package com.zenreren.answer.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * 视频作答：封面图上显示时长和播放状态，点一下播放，再点暂停，每次点击都报给 IVideoClick。
 * Playing is a device: this stand-in keeps the video address and shows the state only.
 */
class VideoPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface IVideoClick {
        fun onVideoClick()
    }

    private val ivThumb = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundColor(Color.BLACK)
    }
    private val tvState = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
    }

    private var iVideoClick: IVideoClick? = null

    /** Address of the video; empty when none. */
    var videoUrl: String = ""
        private set

    /** Whether the address is a file on this device rather than on the server. */
    var isLocal = false
        private set

    /** Length in seconds. */
    var duration = 0
        private set

    var isPlaying = false
        private set

    init {
        addView(ivThumb, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tvState, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            // With no address, a tap leaves the state unchanged but still reaches the click
            // listener.
            if (videoUrl.isNotEmpty()) {
                isPlaying = !isPlaying
                showState()
            }
            iVideoClick?.onVideoClick()
        }
        showState()
    }

    /** Shows a new video, stopped, with its cover. */
    fun reFresh(url: String?, isLocal: Boolean, duration: Int, thumbnail: String?) {
        // A null address is stored as empty, which shows the no-video label.
        videoUrl = url ?: ""
        this.isLocal = isLocal
        this.duration = duration
        isPlaying = false
        if (thumbnail.isNullOrEmpty()) {
            // Clearing the request stops a pending load from filling the cover after it has been
            // emptied.
            Glide.with(this).clear(ivThumb)
            ivThumb.setImageDrawable(null)
        } else {
            Glide.with(this).load(thumbnail).into(ivThumb)
        }
        showState()
    }

    fun setiVideoClick(iVideoClick: IVideoClick?) {
        this.iVideoClick = iVideoClick
    }

    private fun showState() {
        // Example: a duration of 125 shows 02:05. Minutes are not capped, so 6000 seconds shows
        // 100:00.
        val time = String.format("%02d:%02d", duration / 60, duration % 60)
        tvState.text = when {
            videoUrl.isEmpty() -> "无视频"
            isPlaying -> "播放中 $time"
            else -> "▶ $time"
        }
    }
}
