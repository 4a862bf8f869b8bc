/*
 * Plays the audio prompt of one spelling question and embeds a SpellAnswerViewFragment for the
 * same index below it. The MediaPlayer is built when the page becomes visible and released when it
 * is hidden or destroyed. isMediaPlayerInitialized is set only once preparation finishes, and it
 * gates the play, pause and stop calls. The first successful preparation per question starts
 * playback on its own and marks isAudioLoaded in the shared bean, so later visits wait for a tap.
 * Preparation errors trigger at most two delayed retries before giving up.
 */
package com.example.wordSpell.fragment

import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import androidx.core.os.bundleOf
import com.example.wordSpell.R
import com.example.wordSpell.databinding.EvFragmentChildSpellByAudioBinding
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.example.wordSpell.netHelper.data.QuesSpell
import com.hjq.toast.Toaster
import com.zenreren.znbkk.base.base.BaseVBFragment
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpellByAudioFragment() :
    BaseVBFragment<WordSpellViewModel, EvFragmentChildSpellByAudioBinding>(
        EvFragmentChildSpellByAudioBinding::inflate
    ) {

    constructor(index: Int) : this() {
        arguments = bundleOf("index" to index)
    }

    private val index by lazy { requireArguments().getInt("index") }

    private var animationDrawable: AnimationDrawable? = null

    private var isMediaPlayerInitialized = false
    private var mediaPlayer: MediaPlayer? = null

    // 最大重试次数
    private val MAX_RETRY_COUNT = 3

    // 当前重试次数
    private var retryCount = 0

    // 延迟任务的 Job
    private var retryJob: Job? = null

    override fun initView() {
        binding.IvPlayer.setImageResource(R.drawable.ev_anim_player)
        animationDrawable = binding.IvPlayer.drawable as AnimationDrawable

        binding.IvPlayer.setOnClickListener {
            if (isMediaPlayerInitialized) {
                // A tap toggles: it pauses while playing and otherwise resumes from the current
                // position, because stopPlayer only pauses.
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    stopPlayer()
                } else {
                    startPlayer()
                }
            } else {
                Toaster.show("音频尚未加载完成")
            }
        }
        // The answer view is a child fragment sharing this index, so both work on the same entry
        // of quesList.
        childFragmentManager.beginTransaction()
            .add(R.id.LayoutAnswerView, SpellAnswerViewFragment(index))
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    /**
     * The visibility hint drives the player lifecycle: becoming visible prepares audio and
     * becoming hidden frees it, so a hidden page holds no MediaPlayer.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            initPlayer()
        } else {
            releasePlayer()
        }
    }

    /**
     * 初始化媒体播放器
     * 该方法负责设置音频流类型、数据源、准备监听器等
     */
    internal fun initPlayer() {
        // 如果媒体播放器已经初始化，则不再重复初始化
        if (isMediaPlayerInitialized) {
            return
        }
        // Frees a player left over from a failed or unfinished preparation, since the early return
        // above only covers a prepared one.
        mediaPlayer?.release()
        try {
            // 创建并配置媒体播放器
            mediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                // Read before preparing, so the prepared listener below knows whether this
                // question's audio has already been auto-played once.
                val hasPlayed = (BeanHelp.bean.quesList[index] as QuesSpell).isAudioLoaded
                val url = (BeanHelp.bean.quesList[index] as QuesSpell).resPath
                setDataSource(url)

                // 异步准备播放
                prepareAsync()

                // 播放完成时的监听器
                setOnCompletionListener {
                    stopPlayer()
                }

                // 准备完成时的监听器
                setOnPreparedListener {
                    isMediaPlayerInitialized = true
                    if (!hasPlayed) {
                        startPlayer()
                        (BeanHelp.bean.quesList[index] as QuesSpell).isAudioLoaded = true
                    }
                }
                // Example: with MAX_RETRY_COUNT 3, the first and second errors schedule a new
                // initPlayer one second later, and the third shows the toast. Returning true marks
                // the error handled, so the completion listener is not called.
                setOnErrorListener { mp, what, extra ->
                    retryCount++
                    if (retryCount < MAX_RETRY_COUNT) {
                        // 延迟 1 秒后重新调用 initPlayer 方法
                        retryJob = GlobalScope.launch(Dispatchers.Main) {
                            delay(1000) // 延迟 1 秒
                            initPlayer()
                        }
                    } else {
                        Toaster.show("音频加载失败，重试次数过多")
                        Log.e("URL_URL","===vvvv===url========="+url)
                    }
                    true
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * 开始播放音频
     * 在音频播放器已初始化的情况下，启动动画和媒体播放器
     */
    private fun startPlayer() {
        if (isMediaPlayerInitialized) {
            animationDrawable?.start()
            mediaPlayer?.start()
        }
    }

    /**
     * 停止播放音频
     * 如果音频播放器已初始化，此方法会停止动画并暂停媒体播放器
     */
    private fun stopPlayer() {
        if (isMediaPlayerInitialized) {
            // Frame 0 resets the animation to its still image before stopping it.
            animationDrawable?.selectDrawable(0)
            animationDrawable?.stop()
            mediaPlayer?.pause()
        }
    }

    /**
     * 释放音频播放器资源
     * 此方法会释放相关资源并重置状态
     */
    private fun releasePlayer() {
        if (isMediaPlayerInitialized) {
            animationDrawable?.selectDrawable(0)
            animationDrawable?.stop()
            mediaPlayer?.stop()
            isMediaPlayerInitialized = false
        }
        // The pending retry is cancelled even if preparation never finished, so a hidden page does
        // not start loading again.
        retryJob?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
