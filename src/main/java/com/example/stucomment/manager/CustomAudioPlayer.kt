/*
 * Wraps one MediaPlayer for tap-to-toggle playback and runs a frame animation on an optional
 * ImageView in step with it. play() either stops the current playback or starts asynchronous
 * preparation, and the prepared callback then starts both sound and animation. Completion, pause
 * and stop reset the animation to its first frame. stop() releases the player, so the instance
 * cannot play again afterwards.
 */
package com.example.stucomment.manager

import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import android.widget.ImageView
import com.zenreren.znbkk.base.R
import java.io.IOException

class CustomAudioPlayer {
    private var mPlayer : MediaPlayer? = null
    private var mIvAudioAnim: ImageView? = null
    private var animationDrawable: AnimationDrawable? = null

    init {
        mPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }

        // Playback starts here rather than in play() because prepareAsync returns before the
        // source is ready.
        mPlayer?.setOnPreparedListener { mp ->
            mp.start()
            startAnim()
        }

        // Returning false makes MediaPlayer go on to call the completion listener, which stops the
        // animation.
        mPlayer?.setOnErrorListener { _, what, extra ->
            if (mPlayer?.isPlaying == true) {
                mPlayer?.stop()
            }
            Log.e(TAG, "MediaPlayer error: what=$what, extra=$extra")
            false
        }

        mPlayer?.setOnCompletionListener {
            stopAnim()
        }
    }

    fun play(sFile: String?) {
        try {
            // A tap while audio is playing stops it instead of restarting it. The next tap resets
            // the player and prepares the source from the beginning.
            if (mPlayer?.isPlaying == true) {
                mPlayer?.stop()
                stopAnim()
            } else {
                mPlayer?.reset()
                mPlayer?.setDataSource(sFile ?: "")
                mPlayer?.prepareAsync()
            }
        } catch (e: IOException) {
            Log.e(TAG, "Failed to play audio: ${e.stackTraceToString()}")
        }
    }

    fun pause() {
        if (mPlayer?.isPlaying == true) {
            mPlayer?.pause()
            stopAnim()
        }
    }

    fun stop() {
        mPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        // Every later call sees a null player and does nothing, and isPlaying() then reports
        // false.
        mPlayer = null
        stopAnim()
    }

    fun setImageView(iv: ImageView?) {
        mIvAudioAnim = iv?.apply {
            clearAnimation()
            setImageResource(R.drawable.anim_laba)
            animationDrawable = drawable as? AnimationDrawable
        }
    }

    private fun startAnim() {
        mIvAudioAnim?.apply {
            setImageResource(R.drawable.anim_laba)
            animationDrawable = drawable as? AnimationDrawable
            post { animationDrawable?.start() }
        }
    }

    private fun stopAnim() {
        animationDrawable?.apply {
            stop()
            selectDrawable(0) // Reset to first frame
        }
        mIvAudioAnim?.clearAnimation()
    }

    fun isPlaying() = mPlayer?.isPlaying == true

    companion object {
        private const val TAG = "MyAudioPlayer"
    }
}
