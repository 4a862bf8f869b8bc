/*
 * Binds collected-question entries into item_collect rows and sends every tap on a row to
 * QuesFavouriteActivity with that entry's quesID. Each row shows a title, a brief and a trimmed
 * creation time.
 */
package com.zenreren.znbkxx.testreview.quesCollection

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.znbkk.base.bean.MyCollectBean
import com.zenreren.znbkk.base.widget.CustomTextViewToPicture
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.ItemCollectBinding

class MyCollectItemAdapter : BaseQuickAdapter<MyCollectBean.ModelFavouriteBean, BaseViewHolder>(
    R.layout.item_collect
) {
    override fun convert(holder: BaseViewHolder, item: MyCollectBean.ModelFavouriteBean) {
        val dataBinding = ItemCollectBinding.bind(holder.itemView)
        dataBinding.run {
            // An empty genreName falls back to typeName.
            tvName.text = if (item.genreName.isEmpty()) item.typeName else item.genreName
            if (item.quesBrief.isEmpty()) {
                tvContent.text = "暂无简介"
            } else
                CustomTextViewToPicture(context, tvContent, item.quesBrief)
            // This drops the last three characters, so "12:34:56" shows as "12:34"; a createTime
            // shorter than three characters gives a negative end index and substring throws.
            tvTime.text = item.createTime.substring(0, item.createTime.length - 3)

            // The same handler is set on the row and on four of its child views, so a tap on any
            // of them opens the same question.
            holder.itemView.setOnClickListener {
                gotoCollectionActivity(holder.itemView.context, item.quesID)
            }
            tvContent.setOnClickListener {
                gotoCollectionActivity(holder.itemView.context, item.quesID)
            }
            tvName.setOnClickListener {
                gotoCollectionActivity(holder.itemView.context, item.quesID)
            }
            ivMore.setOnClickListener {
                gotoCollectionActivity(holder.itemView.context, item.quesID)
            }
            tvTime.setOnClickListener {
                gotoCollectionActivity(holder.itemView.context, item.quesID)
            }
        }
    }

    /**
     * This is the only navigation route for the adapter and it needs just the question ID.
     */
    private fun gotoCollectionActivity(context: Context, quesId: String) {
        QuesFavouriteActivity.launch(context, quesId)
    }
}
