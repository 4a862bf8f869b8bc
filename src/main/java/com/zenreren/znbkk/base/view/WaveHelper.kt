/*
 * Drives a WaveView through three property animations played together as one AnimatorSet. They
 * reach the view by reflection through its waveShiftRatio, waterLevelRatio and amplitudeRatio
 * setters. start turns the wave on, drops any earlier set and builds a fresh one, so repeated
 * starts never stack animators. cancel ends the current set.
 */
package com.zenreren.znbkk.base.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import java.util.ArrayList

/**
 * 波浪动画辅助类
 */
class WaveHelper(private val mWaveView: WaveView) {


    private lateinit var mAnimatorSet: AnimatorSet

    fun start() {
        mWaveView.setShowWave(true)
        // The isInitialized check lets the first start run before any set exists.
        if (::mAnimatorSet.isInitialized) mAnimatorSet.cancel()
        initAnimation()
        mAnimatorSet.start()
    }

    /**
     * 动画集合
     */
    private fun initAnimation() {
        val animators = ArrayList<Animator>()
        // 水平方向动画
        val waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio" /* 是WaveView的setWaveShiftRatio方法 */, 0f, 1f)
        // Infinite repeats with a linear interpolator loop the horizontal shift at constant speed,
        // one full 0-to-1 cycle per second.
        waveShiftAnim.repeatCount = ValueAnimator.INFINITE
        waveShiftAnim.duration = 1000L
        waveShiftAnim.interpolator = LinearInterpolator()
        animators.add(waveShiftAnim)

        //竖直方向动画
        val waterLevelAnim =
            ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio" /* 是WaveView的setWaterLevelRatio方法 */, 0f, mWaveView.waterLevelRatio)
        // The target level is read once, when the set is built, and the water rises from 0 to it
        // over 3 seconds, slowing near the end.
        waterLevelAnim.duration = 3000L
        waterLevelAnim.interpolator = DecelerateInterpolator()
        animators.add(waterLevelAnim)

        //振幅改变动画
        val amplitudeAnim =
            ObjectAnimator.ofFloat(mWaveView, "amplitudeRatio" /* 是WaveView的setAmplitudeRatio方法 */, mWaveView.amplitudeRatio, mWaveView.amplitudeRatio)
        amplitudeAnim.repeatCount = ValueAnimator.INFINITE
        amplitudeAnim.repeatMode = ValueAnimator.REVERSE
        amplitudeAnim.duration = 5000L
        amplitudeAnim.interpolator = LinearInterpolator()
        animators.add(amplitudeAnim)

        mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(animators)
    }

    fun cancel() {
        mAnimatorSet.end()
    }
}
