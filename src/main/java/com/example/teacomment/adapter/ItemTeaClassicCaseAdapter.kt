/*
 * Shows the excellent-answer entries for one knowledge point as a single list: student answers
 * come first, then the teacher-recommended answers, then one trailing "add" cell. refreshAdapter
 * supplies the ClassicCaseBean and recomputes the three counters that every binding uses to decide
 * which kind of cell a position is. Tapping a cell opens a dialog through DialogTeaManager.
 * Results from teacher dialogs go to the registered OnClickListener with flag 1 for an existing
 * teacher answer and flag 2 for a new one. refreshAdapter must run before the add cell is tapped,
 * because that tap reads the lateinit bean.
 */
package com.example.teacomment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.example.teacomment.R
import com.example.teacomment.databinding.AdapterItemTeaClassicCaseBinding
import com.example.teacomment.manager.DialogTeaManager
import com.zenreren.answer.view.base.XBaseRecyclerAdapter
import com.zenreren.answer.view.base.XBaseRecyclerHolder
import com.zenreren.znbkk.base.networkRequest.entity.ClassicCaseBean
import com.zenreren.znbkk.base.networkRequest.entity.StuClassicCaseS

class ItemTeaClassicCaseAdapter(val context: Context) : XBaseRecyclerAdapter<AdapterItemTeaClassicCaseBinding>() {
    /**
     * Position layout: 0 until classicCaseStuSize are student answers, classicCaseStuSize until
     * classicCaseAllSize are teacher answers, and classicCaseAllSize itself is the add cell. All
     * three counters stay 0 until refreshAdapter runs.
     */
    private var classicCaseAllSize = 0
    private var classicCaseTeaSize = 0
    private var classicCaseStuSize = 0

    /**
     * Only refreshAdapter assigns this, and every click handler reads it.
     */
    private lateinit var mClassicCaseBean: ClassicCaseBean

    /**
     * While this is null, dialog results and delete taps are dropped silently.
     */
    private var clickListener : OnClickListener? = null

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener{
        /**
         * 老师确认保存优秀作答
         * @param actionFlag 1(切换) 2(新增)
         * @param mClassicCaseBean 优秀作答数据
         * @param index 当前这道知识点下的优秀作答数据 列表 index
         * @param classicCase 优秀作答文本
         * @param image 优秀作答图片
         */
        fun onEnsureSaveClassicalCase(actionFlag : Int, mClassicCaseBean : ClassicCaseBean, index : Int, classicCase : String, image : String)
        /**
         * 老师添加新的图片时上传图片
         * @param actionFlag 1(切换) 2(新增)
         * @param mClassicCaseBean 优秀作答数据
         * @param index 当前这道知识点下的优秀作答数据 列表 index
         * @param classicCase 优秀作答文本
         * @param image 优秀作答图片
         * @param absoluteImagePath 图片绝对路径
         */
        fun onFtpUpLoadImage(actionFlag : Int, mClassicCaseBean : ClassicCaseBean, index : Int, classicCase : String, image : String, absoluteImagePath : String)

        /**
         * 老师删除优秀作答列表 item 数据
         */
        fun onDeleteSaveClassicalCase(mClassicCaseBean : ClassicCaseBean, index : Int)
    }


    override fun onBindingView(viewGroup: ViewGroup?): AdapterItemTeaClassicCaseBinding {
        return AdapterItemTeaClassicCaseBinding.inflate(LayoutInflater.from(viewGroup!!.context), viewGroup, false)
    }

    override fun onBindingData(
        holder: XBaseRecyclerHolder<AdapterItemTeaClassicCaseBinding>,
        position: Int
    ) {
        // Example: 2 student answers and 3 teacher answers give classicCaseAllSize 5 and an item
        // count of 6, so position 5 is the add cell.
        if (position == classicCaseAllSize){
            //最后一个显示添加优秀作答
            holder.viewBinding.run {
                // The add cell shrinks and centers its icon. The other branch sets scale and
                // scaleType back, because a recycled holder may still carry these values.
                IvClassicCase.scaleX = 0.6f
                IvClassicCase.scaleY = 0.6f
                IvClassicCase.scaleType = ImageView.ScaleType.CENTER
                IvClassicCase.setImageResource(R.mipmap.aibk_icon_add_classical)
                IvDelete.visibility = View.GONE
                TvClassicCase.visibility = View.GONE
                IvClassicCase.setOnClickListener {
                    // This is always classicCaseTeaSize, the slot just past the last teacher
                    // answer where a new one would go; in the example, 5 - 2 = 3.
                    val index = position - classicCaseStuSize
                    DialogTeaManager.showTeaClassicCaseDialog(context, mClassicCaseBean, index, false)

                    // The callback captures this index and flag 2, so the listener learns that the
                    // save or upload is for a new teacher answer.
                    DialogTeaManager.setClickCListener(object : DialogTeaManager.OnClickCListener{
                        override fun onEnsureSaveClassicalCase(classicCase: String, image: String) {
                            clickListener?.run {
                                onEnsureSaveClassicalCase(2, mClassicCaseBean, index, classicCase, image)
                            }
                        }

                        override fun onFtpUpLoadImage(
                            classicCase: String,
                            image: String,
                            absoluteImagePath: String
                        ) {
                            clickListener?.run {
                                onFtpUpLoadImage(2, mClassicCaseBean, index, classicCase, image, absoluteImagePath)
                            }
                        }
                    })
                }
            }
        } else{
            if (position < classicCaseStuSize){
                //学生作答部分
                holder.viewBinding.run {
                    // The delete icon is hidden here because a recycled holder may come from a
                    // teacher cell where it was visible.
                    IvDelete.visibility = View.GONE
                    // Student answers take the first positions, so the position indexes
                    // stuClassicCase directly.
                    holder.viewBinding.TvClassicCase.text = "来自${mClassicCaseBean.stuClassicCase[position].stuName}的作答"
                }
            } else {
                //老师推荐优秀作答部分
                holder.viewBinding.run {
                    IvDelete.visibility = View.VISIBLE
                    IvDelete.setOnClickListener {
                        // This converts the list position to an index in the teacher list; with 2
                        // student answers, position 3 gives teacher index 1.
                        val index = position - classicCaseStuSize
                        clickListener?.run {
                            onDeleteSaveClassicalCase(mClassicCaseBean, index)
                        }
                    }
                    // The label is numbered from 1 within the teacher answers: with 2 student
                    // answers, position 2 shows number 1.
                    holder.viewBinding.TvClassicCase.text = "推荐的优秀作答${position + 1 - classicCaseStuSize}"
                }
            }
            // This applies to both student and teacher cells and undoes the add cell's icon
            // scaling and centering.
            holder.viewBinding.run {
                IvClassicCase.scaleX = 1f
                IvClassicCase.scaleY = 1f
                IvClassicCase.scaleType = ImageView.ScaleType.FIT_XY
                IvClassicCase.setImageResource(R.mipmap.item_classical)
                IvClassicCase.setOnClickListener {
                    // Student cells open the student dialog with the raw position. Teacher cells
                    // open the teacher dialog with true, where the add cell passes false.
                    if (position < classicCaseStuSize){
                        DialogTeaManager.showStuClassicCaseDialog(
                            context,
                            mClassicCaseBean, position)
                    } else {
                        val index = position - classicCaseStuSize
                        DialogTeaManager.showTeaClassicCaseDialog(context, mClassicCaseBean, index, true)

                        DialogTeaManager.setClickCListener(object : DialogTeaManager.OnClickCListener{
                            override fun onEnsureSaveClassicalCase(classicCase: String, image: String) {
                                    clickListener?.run {
                                    // Flag 1 marks a change to the existing teacher answer at
                                    // index.
                                    onEnsureSaveClassicalCase(1, mClassicCaseBean, index, classicCase, image)
                                }
                            }

                            override fun onFtpUpLoadImage(
                                classicCase: String,
                                image: String,
                                absoluteImagePath: String
                            ) {
                                clickListener?.run {
                                    onFtpUpLoadImage(1, mClassicCaseBean, index, classicCase, image, absoluteImagePath)
                                }
                            }
                        })
                    }
                }
                // The add cell hides this text, so a reused holder must show it again.
                TvClassicCase.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 优秀作答数量 (老师推荐 + 新增位置 + 学生作答)
     */
    override fun getItemCount(): Int {
        // The extra 1 is the add cell, so the count is at least 1 even with no data.
        return classicCaseAllSize+1
    }

    /**
     * 外部调用更新适配器
     * @param classicCaseBean
     */
    fun refreshAdapter(classicCaseBean : ClassicCaseBean){
        // The counters are computed once here, so later changes to the bean's lists show up only
        // after another refreshAdapter call.
        mClassicCaseBean = classicCaseBean

        classicCaseTeaSize = mClassicCaseBean.teaClassicCase.size
        classicCaseStuSize = mClassicCaseBean.stuClassicCase.size

        //老师推荐的优秀作答 + 学生作答的列表 所有数量
        classicCaseAllSize = classicCaseTeaSize + classicCaseStuSize
        // The whole list rebinds, so every position is classified again with the new counts.
        notifyDataSetChanged()
    }
}
