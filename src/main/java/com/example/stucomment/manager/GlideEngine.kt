/*
 * Implements the picture library's ImageEngine by handing each url straight to Glide, and hands
 * out one shared instance.
 */
package com.example.stucomment.manager

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * Glide 加载引擎，供图片预览加载网络或本地图片
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        private var instance: GlideEngine? = null

        fun createGlideEngine(): GlideEngine {
            if (instance == null) {
                synchronized(GlideEngine::class.java) {
                    // Checks again under the lock, so two threads that both passed the first check
                    // still create only one engine.
                    if (instance == null) {
                        instance = GlideEngine()
                    }
                }
            }
            return instance!!
        }
    }
}
