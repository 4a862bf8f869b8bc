/*
 * Loads each image URL or path into a row with Glide. The image is centre-cropped, given rounded
 * corners, cached on disk as both source and transformed data, and cross-faded in. A listener
 * hides the row's loading spinner once the request ends, whether it succeeds or fails.
 */
package com.example.stucomment.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.stucomment.R
import com.example.stucomment.databinding.ItemPhotoBinding

class PhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The binding wraps the recycled itemView, so the listener below hides the spinner of
        // whichever row this request belongs to.
        val binding = ItemPhotoBinding.bind(holder.itemView);
        val options = RequestOptions()
            .centerCrop()
            .error(R.mipmap.icon_picture_break)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(RoundedCorners(20))
        Glide.with(holder.itemView.context).load(item).apply(options)
            .transition(
                DrawableTransitionOptions.withCrossFade()
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failure also ends loading, so the spinner is hidden here too.
                    binding.pbLoading.visibility = View.GONE
                    // Returning false leaves failure handling to Glide, so the error drawable set
                    // above is still shown.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable into ivPhoto with the
                    // cross-fade; returning true would leave the target empty.
                    binding.pbLoading.visibility = View.GONE
                    return false
                }
            })
            .into(binding.ivPhoto)
    }
}
