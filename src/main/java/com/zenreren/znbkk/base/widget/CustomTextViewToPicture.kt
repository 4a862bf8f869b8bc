/*
 * Shows HTML in a TextView and fills in its images as they load. Parsing in init calls getDrawable
 * once per image, which returns an empty placeholder at once and asks Glide for the bitmap. When
 * the bitmap arrives it is scaled to fit, placed inside its placeholder, and the text is set
 * again.
 */
package com.zenreren.znbkk.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 把带图片的 html 文本显示到 TextView 上：文字立即显示，<img> 的图片下载后补进原位，
 * 宽度超过控件时按比例缩小
 */
class CustomTextViewToPicture(
    private val context: Context,
    private val textView: TextView,
    private val html: String
) : Html.ImageGetter {

    init {
        textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, this, null)
    }

    override fun getDrawable(source: String?): Drawable {
        val holder = UrlDrawable()
        // A missing source keeps a placeholder with zero bounds, which takes no space and draws
        // nothing.
        if (source.isNullOrEmpty()) {
            return holder
        }
        Glide.with(context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val image = BitmapDrawable(context.resources, resource)
                var width = resource.width
                var height = resource.height
                val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                // Only a wider picture shrinks, keeping its ratio: 1000x500 in 600 px becomes
                // 600x300. Before layout maxWidth is 0, and the picture keeps its own size.
                if (maxWidth in 1 until width) {
                    height = height * maxWidth / width
                    width = maxWidth
                }
                image.setBounds(0, 0, width, height)
                holder.drawable = image
                // The placeholder's bounds decide how much space the text reserves for the
                // picture.
                holder.setBounds(0, 0, width, height)
                // Setting the text again makes the TextView measure the loaded picture.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        return holder
    }

    /**
     * 图片下载前占位，下载后画出下载到的图片
     */
    private class UrlDrawable : BitmapDrawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }
}
