/*
 * Binds each image string to one ImageView cell loaded with Glide and, when a cell is tapped,
 * hands the cell's current adapter position to the callback set through setImageOperateCallBack;
 * with no callback set, taps do nothing.
 */
package com.zenreren.answer.view.fragment.composition.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenreren.answer.R

/**
 * 作答图片列表：一张图一格，点图片报出它的位置以便查看大图。
 * type tells where the list is shown (1: 查看作答).
 */
class ImageAdapter(private val images: List<String>, val type: Int) :
    RecyclerView.Adapter<ImageAdapter.Holder>() {

    interface ImageOperateCallBack {
        fun lookChoiceImage(index: Int)
    }

    class Holder(val ivImage: ImageView) : RecyclerView.ViewHolder(ivImage)

    private var imageOperateCallBack: ImageOperateCallBack? = null

    fun setImageOperateCallBack(callBack: ImageOperateCallBack?) {
        imageOperateCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ev_item_answer_image, parent, false)
        // The item layout's root must itself be an ImageView, or this cast throws.
        return Holder(view as ImageView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.ivImage).load(images[position]).into(holder.ivImage)
        holder.ivImage.setOnClickListener {
            // The position is read at tap time, not captured at bind time, so a cell shifted after
            // binding reports where it now is; it can be NO_POSITION (-1) while the cell is being
            // removed.
            imageOperateCallBack?.lookChoiceImage(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = images.size
}
