/*
 * Plays one audio file or URL at a time through a single MediaPlayer created in the constructor,
 * and runs a frame animation on an optional ImageView in step with playback. The prepared listener
 * starts both the sound and the animation. Completion, pause, stop and the toggle branch of play
 * stop the animation and rewind it to its first frame. Call setImageView before play if the
 * animation should show. After stop the player is released and this instance can no longer play.
 */
package com.example.teacomment.manager

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.util.Log
import android.widget.ImageView
import com.zenreren.znbkk.base.R
import java.io.IOException

class CustomAudioPlayer{

    private var mPlayer : MediaPlayer? = null

    private var mIvAudioAnim: ImageView? = null

    private var animationDrawable: AnimationDrawable? = null // 播放动画的AnimationDrawable

    companion object {
        private const val TAG = "MyAudioPlayer"
    }

    init {
        // 设置音频流类型
        mPlayer = MediaPlayer()
        mPlayer!!.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC)
        // 设置播放器的准备监听器
        mPlayer!!.setOnPreparedListener { mp ->

            mp.start()// 当播放器准备好播放时，开始播放
            startAnim()
        }
        //播放器错误监听器
        mPlayer!!.setOnErrorListener {
                // Returning false makes MediaPlayer go on to call the completion listener, which
                // then stops the animation.
                mp, what, extra ->
            // 停止播放
            if (mPlayer != null && mPlayer!!.isPlaying) {
                mPlayer!!.stop()
            }
            // 记录错误信息
            Log.e(TAG, "MediaPlayer error: what=$what, extra=$extra")
            // 返回false表示，如果有错误监听器，该方法将不会影响错误的默认处理
            false
        }
        // 设置播放完成时的监听器
        mPlayer!!.setOnCompletionListener {
            stopAnim()
        }
    }

    fun play(sFile: String?) {
        try {
            // Calling play while audio is playing works as a toggle: it stops the sound and
            // returns without loading the new source.
            if (mPlayer != null && mPlayer!!.isPlaying) {
                mPlayer!!.stop()
                stopAnim()
                return
            }
            //sFile为音频文件的路径或URL
            mPlayer?.reset()
            // Calling reset first returns the player to idle, which setDataSource needs after an
            // earlier play, stop or error.
            mPlayer?.setDataSource(sFile?:"")
            mPlayer?.prepareAsync() // 异步准备
        } catch (e: IOException) {
            Log.e(TAG, "Failed to play audio: ${e.stackTraceToString()}")
        }
    }

    fun pause() {
        if (mPlayer != null && mPlayer!!.isPlaying) {
            mPlayer!!.pause()
            stopAnim()
        }
    }
    // 停止播放
    fun stop() {
        // After release the field is set to null, so every later call here and in play and pause
        // does nothing because of the null checks.
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying) {
                mPlayer!!.stop()
            }
            mPlayer!!.release()
        }
        mPlayer = null
        stopAnim()
    }

    // 传递需要播放动画的ImageView
    fun setImageView(imageView: ImageView?) {
        this.mIvAudioAnim = imageView

        imageView?.apply {
            // 清除之前可能设置的动画
            clearAnimation()
            // 重新设置播放图标的动画资源
            setImageResource(R.drawable.anim_laba)

            // 确保获取到的是正确的AnimationDrawable
            val drawable = this.drawable
            animationDrawable = drawable as? AnimationDrawable
        }
    }

    // 开始动画
    private fun startAnim() {
        // 确保ImageView有动画资源
        mIvAudioAnim?.apply {
            // The resource is set again on each start so a fresh AnimationDrawable is fetched, and
            // stopAnim then acts on this latest one.
            setImageResource(R.drawable.anim_laba)
            val drawable = this.drawable
            animationDrawable = drawable as? AnimationDrawable
            // 使用post确保在UI线程中执行
            post {
                animationDrawable?.start()
            }
        }
    }

    // 停止动画
    private fun stopAnim() {
        // 停止动画播放
        animationDrawable?.apply {
            stop()
            // 把动画重置到默认状态
            selectDrawable(0)
        }

        // 清除ImageView上的动画
        mIvAudioAnim?.clearAnimation()
    }

    // 获取当前播放状态
    val isPlaying: Boolean
        get() = mPlayer?.isPlaying ?:false

}
