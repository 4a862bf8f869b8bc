package com.zenreren.answer.util

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Plays the .svga animations of the app's assets (e.g. "小鸽加载" plays assets/小鸽加载.svga) in one
 * SVGAImageView, over and over until stopSVGA.
 */
class SvgaUtils(private val context: Context, private val svgaImageView: SVGAImageView) {

    private var parser: SVGAParser? = null

    fun initAnimator() {
        parser = SVGAParser.shareParser().apply { init(context) }
        svgaImageView.loops = 0
        svgaImageView.clearsAfterStop = true
    }

    /** Starts the animation of the asset "$name.svga"; a missing asset leaves the view empty. */
    fun startAnimator(name: String) {
        val p = parser ?: SVGAParser.shareParser().also { it.init(context); parser = it }
        p.decodeFromAssets("$name.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.setVideoItem(videoItem)
                svgaImageView.startAnimation()
            }

            override fun onError() {
            }
        })
    }

    fun stopSVGA() {
        if (svgaImageView.isAnimating()) {
            svgaImageView.stopAnimation(true)
        }
    }
}
