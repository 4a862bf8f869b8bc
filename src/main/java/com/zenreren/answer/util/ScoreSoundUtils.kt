package com.zenreren.answer.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Plays the short sounds of the result screen (0: the score counting up). The sounds are raw
 * resources looked up by name; one that the app does not ship is skipped.
 */
class ScoreSoundUtils(private val context: Context) {

    private var soundPool: SoundPool? = null

    /** Sound ids of SoundPool by sound index; 0 where the sound is missing. */
    private val soundIds = IntArray(SOUND_NAMES.size)
    private val loaded = HashSet<Int>()
    private val streamIds = ArrayList<Int>()
    /** Indices asked for before their sound finished loading. */
    private val pending = HashSet<Int>()
    /** Set once the pool was freed by stopAllSoundPool, so a later sound builds it again. */
    private var released = false

    fun init() {
        soundPool?.release()
        loaded.clear()
        released = false
        val pool = SoundPool.Builder()
            .setMaxStreams(SOUND_NAMES.size)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        pool.setOnLoadCompleteListener { sp, sampleId, status ->
            if (status != 0) return@setOnLoadCompleteListener
            loaded.add(sampleId)
            val index = soundIds.indexOf(sampleId)
            if (index >= 0 && pending.remove(index)) {
                streamIds.add(sp.play(sampleId, 1f, 1f, 1, 0, 1f))
            }
        }
        SOUND_NAMES.forEachIndexed { index, name ->
            val resId = context.resources.getIdentifier(name, "raw", context.packageName)
            soundIds[index] = if (resId == 0) 0 else pool.load(context, resId, 1)
        }
        soundPool = pool
    }

    fun playSound(index: Int) {
        if (soundPool == null && released) init()
        val pool = soundPool ?: return
        val soundId = soundIds.getOrNull(index) ?: return
        if (soundId == 0) return
        if (soundId in loaded) {
            streamIds.add(pool.play(soundId, 1f, 1f, 1, 0, 1f))
        } else {
            pending.add(index)
        }
    }

    /** Stops what plays, drops what waits to play and frees the pool; a later sound loads it again. */
    fun stopAllSoundPool() {
        pending.clear()
        val pool = soundPool ?: return
        streamIds.forEach { pool.stop(it) }
        streamIds.clear()
        pool.release()
        soundPool = null
        loaded.clear()
        released = true
    }

    private companion object {
        val SOUND_NAMES = arrayOf("ev_score_sound")
    }
}
