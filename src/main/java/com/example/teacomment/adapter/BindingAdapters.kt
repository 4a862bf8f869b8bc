package com.example.teacomment.adapter

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.teacomment.widget.CircleImageView
import com.example.teacomment.widget.GlideCircleWithBorder
import com.zenreren.znbkxx.testreview.R

/**
 * This is the data-binding attribute "imageFromUrl". Memory and disk caching are both off, so
 * every bind fetches the URL again. A failed load shows the aibk_icon_zenreren mipmap.
 */
@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(view: CircleImageView, imgUrl:String) {

        Glide.with(view.context)
            .load(imgUrl)
            .apply(
                RequestOptions()
                    .error(
                        ResourcesCompat.getDrawable(
                            view.context.resources,
                            R.mipmap.aibk_icon_zenreren, null
                        )
                    )
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(GlideCircleWithBorder(0, Color.parseColor("#ccffffff")))
            )
            .into(view)

    }
