/*
 * A horizontal bar of two labels: a name set from a string resource and a state label reading 无录音,
 * 播放中 or 点击播放. Tapping the bar flips isPlaying and redraws the state, but only after setAudioPath
 * has given a non-empty path. setAudioPath also sets isPlaying to false, so a new path starts out
 * not playing.
 */
package com.zenreren.answer.widget.combinationView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * 小题录音条：录音名称和播放状态，点一下播放，再点暂停。
 * Playing is a device: this stand-in keeps the audio path and shows the state only.
 */
class ChildAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvName = TextView(context).apply {
        setTextColor(Color.parseColor("#333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }
    private val tvState = TextView(context).apply {
        setTextColor(Color.parseColor("#2F80ED"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Padding is in pixels and separates the state text from the name.
        setPadding(24, 0, 0, 0)
    }

    /** Address of the recording; empty when none. */
    var audioPath: String = ""
        private set

    var isPlaying = false
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tvName)
        addView(tvState)
        setOnClickListener {
            // With no path the tap is ignored, so the label stays on 无录音 and isPlaying stays
            // false.
            if (audioPath.isEmpty()) return@setOnClickListener
            isPlaying = !isPlaying
            showState()
        }
        showState()
    }

    fun setAudioPath(path: String?) {
        audioPath = path ?: ""
        isPlaying = false
        showState()
    }

    fun setAudioTxt(@StringRes resId: Int) {
        tvName.setText(resId)
    }

    private fun showState() {
        tvState.text = when {
            audioPath.isEmpty() -> "无录音"
            isPlaying -> "播放中"
            else -> "点击播放"
        }
    }
}
