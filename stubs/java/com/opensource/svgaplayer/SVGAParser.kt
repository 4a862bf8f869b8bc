// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served on Maven Central): the parser of
// .svga animation files. It renders nothing: it checks that the asset exists and hands back an
// entity that carries the animation's timing (SVGAVideoEntity), on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper

class SVGAParser(context: Context?) {
    private var context: Context? = context?.applicationContext ?: context

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val ctx = context ?: throw IllegalStateException("SVGAParser has no context: call init first")
        val ok = try {
            ctx.assets.open(name).close()
            true
        } catch (e: Exception) {
            false
        }
        Handler(Looper.getMainLooper()).post {
            if (ok) callback?.onComplete(SVGAVideoEntity(20, 20)) else callback?.onError()
        }
    }

    companion object {
        private val shared = SVGAParser(null)

        fun shareParser(): SVGAParser = shared
    }
}
