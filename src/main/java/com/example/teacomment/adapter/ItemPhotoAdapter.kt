/*
 * Shows a read-only list of photos. setList copies the given media into data, and each cell is an
 * 80dp square ImageView into which Glide loads the media path. A tap goes to the optional item
 * click listener with the cell's position.
 */
package com.example.teacomment.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.zenreren.znbkk.base.utils.DensityUtils

/**
 * 学生作答图片列表（只读）：点击一张图片交给调用方预览
 */
class ItemPhotoAdapter(private val context: Context) : RecyclerView.Adapter<ItemPhotoAdapter.ViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    val data: MutableList<LocalMedia> = ArrayList()
    private var mItemClickListener: OnItemClickListener? = null

    /**
     * Clears and refills the same list object, so data keeps pointing at the current contents.
     */
    fun setList(list: List<LocalMedia>) {
        data.clear()
        data.addAll(list)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val size = DensityUtils.dp2px(80f)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        return ViewHolder(image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(data[position].path).into(holder.image)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so it follows later moves in the list; with no
            // listener set, the tap is ignored.
            mItemClickListener?.onItemClick(it, holder.adapterPosition)
        }
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
