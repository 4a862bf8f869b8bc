/*
 * Lists chosen photos, followed by one add cell while fewer than selectMax are held. getItemCount
 * and getItemViewType decide whether the last slot, at position data.size, is the add cell.
 * onBindViewHolder wires it to the required add callback, or wires a photo cell with its delete
 * badge and the optional item click listener.
 */
package com.example.teacomment.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.teacomment.R
import com.luck.picture.lib.entity.LocalMedia
import com.zenreren.znbkk.base.utils.DensityUtils

/**
 * 老师讲评图片列表：已选图片（可删除）后跟一个“添加”格，图片数达到上限后不再显示添加格
 */
class ItemTeaPhotoAdapter(
    private val context: Context,
    private val mOnAddPicClickListener: onAddPicClickListener
) : RecyclerView.Adapter<ItemTeaPhotoAdapter.ViewHolder>() {

    /**
     * 点击添加图片
     */
    fun interface onAddPicClickListener {
        fun onAddPicClick()
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    val data: MutableList<LocalMedia> = ArrayList()
    /**
     * Photo limit at which the add cell disappears; 9 unless setSelectMax changes it.
     */
    private var selectMax = 9
    private var mItemClickListener: OnItemClickListener? = null

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun setList(list: List<LocalMedia>) {
        data.clear()
        data.addAll(list)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    private fun isShowAddItem(position: Int): Boolean = position == data.size

    /**
     * With selectMax 9, 8 photos give 9 items, the ninth being the add cell, while 9 photos give 9
     * items and no add cell. More than selectMax photos also shows no add cell.
     */
    override fun getItemCount(): Int = if (data.size < selectMax) data.size + 1 else data.size

    override fun getItemViewType(position: Int): Int = if (isShowAddItem(position)) TYPE_CAMERA else TYPE_PICTURE

    /**
     * Both view types share one layout: an 80dp frame holding the image and a 20dp delete badge in
     * its top-end corner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val size = DensityUtils.dp2px(80f)
        val frame = FrameLayout(context)
        frame.layoutParams = RecyclerView.LayoutParams(size, size)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        frame.addView(image, FrameLayout.LayoutParams(size, size))
        val delete = ImageView(context)
        delete.setImageResource(R.drawable.picture_icon_delete)
        val deleteSize = DensityUtils.dp2px(20f)
        frame.addView(delete, FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP or Gravity.END))
        return ViewHolder(frame, image, delete)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.mipmap.aibk_icon_add_classical)
            // Hidden here and made visible for photo cells below, so every bind sets the badge's
            // visibility explicitly.
            holder.delete.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener { mOnAddPicClickListener.onAddPicClick() }
            return
        }
        holder.delete.visibility = View.VISIBLE
        holder.delete.setOnClickListener {
            // The index is read at tap time, and NO_POSITION or an index at or past data.size is
            // ignored. With selectMax 9 and 9 photos, deleting index 3 leaves 8, removes item 3
            // and inserts the add cell at position 8.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION && index < data.size) {
                data.removeAt(index)
                notifyItemRemoved(index)
                // At the limit the add cell was hidden; it comes back below the photos.
                if (data.size == selectMax - 1) notifyItemInserted(data.size)
                notifyItemRangeChanged(index, data.size)
            }
        }
        val media = data[position]
        // A compressed path wins over a cut path, and a cut path wins over the original, when more
        // than one is set.
        val path = when {
            media.isCompressed -> media.compressPath
            media.isCut -> media.cutPath
            else -> media.path
        }
        Glide.with(context).load(path).into(holder.image)
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(it, holder.adapterPosition)
        }
    }

    class ViewHolder(view: View, val image: ImageView, val delete: ImageView) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }
}
