/*
 * Shows one of four vocabulary lists from a ClassVocabularyListInfor as labels in a RecyclerView,
 * and listIndex fixes which list is read. onBindingData copies the row's fields, sends a tap to
 * the listener's goToStudyZsd, and opens a CustomVocabularyDialog on a long press, keeping it in
 * the shared dialog field. A touch listener turns the label blue on press, then closes that dialog
 * and restores the grey look on release or cancel. getItemCount reports startListSize rather than
 * the list length, and refreshNewItemCount raises it in steps of 50 up to the list's total.
 */
package com.example.teacognition.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import com.example.httprequest.retrofit.bean.ClassVocabularyListInfor
import com.example.teacognition.R
import com.example.teacognition.databinding.TtAdapterItemReportVocabularyZsdBinding
import com.example.teacognition.dialog.CustomVocabularyDialog
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.utils.MathUtils

/**
 * listIndex 1 to 4 selects vocabRecommendList, firstVocabList, secondVocabList or thirdVocabList.
 * startListSize must not exceed that list's length, because rows are read by position with no
 * bounds check.
 */
class ItemReportVocAdapter(
    val context: Context,
    private val listIndex: Int,
    private val classVocabularyListInfor: ClassVocabularyListInfor?,
    var startListSize: Int
) : BaseRecyclerAdapter<TtAdapterItemReportVocabularyZsdBinding>() {

    /**
     * Must be set through setClickListener before any tap, and before refreshNewItemCount reaches
     * a total, since both uses dereference it with !!.
     */
    private var clickListener: OnClickListener? = null


    /**
     *给xml绑定布局
     */
    override fun onBindingView(parent: ViewGroup?): TtAdapterItemReportVocabularyZsdBinding =
        TtAdapterItemReportVocabularyZsdBinding.inflate(
            LayoutInflater.from(
                parent!!.context
            ),
            parent,
            false
        )


    override fun onBindingData(
        holder: BaseRecyclerHolder<TtAdapterItemReportVocabularyZsdBinding>,
        position: Int
    ) {

        // These defaults stay when listIndex is outside 1 to 4, so the label is empty and a tap
        // passes an empty ID.
        var testRate = 0f
        var classScore = 0f
        var scoreRate = 0f
        var classMasteredLevel = ""
        var zsdString = ""
        var klgUniqueID= ""

        when(listIndex){
            1->{
                testRate = classVocabularyListInfor!!.vocabRecommendList[position].testRate
                classScore = classVocabularyListInfor!!.vocabRecommendList[position].classScore
                scoreRate = classVocabularyListInfor!!.vocabRecommendList[position].scoreRate
                classMasteredLevel = classVocabularyListInfor!!.vocabRecommendList[position].classMasteredLevel
                zsdString = classVocabularyListInfor!!.vocabRecommendList[position].zsdString
                klgUniqueID = classVocabularyListInfor!!.vocabRecommendList[position].klgUniqueID
            }
            2->{
                testRate = classVocabularyListInfor!!.firstVocabList[position].testRate
                classScore = classVocabularyListInfor!!.firstVocabList[position].classScore
                scoreRate = classVocabularyListInfor!!.firstVocabList[position].scoreRate
                classMasteredLevel = classVocabularyListInfor!!.firstVocabList[position].classMasteredLevel
                zsdString = classVocabularyListInfor!!.firstVocabList[position].zsdString
                klgUniqueID = classVocabularyListInfor!!.firstVocabList[position].klgUniqueID
            }
            3->{
                testRate = classVocabularyListInfor!!.secondVocabList[position].testRate
                classScore = classVocabularyListInfor!!.secondVocabList[position].classScore
                scoreRate = classVocabularyListInfor!!.secondVocabList[position].scoreRate
                classMasteredLevel = classVocabularyListInfor!!.secondVocabList[position].classMasteredLevel
                zsdString = classVocabularyListInfor!!.secondVocabList[position].zsdString
                klgUniqueID = classVocabularyListInfor!!.secondVocabList[position].klgUniqueID
            }
            4->{
                testRate = classVocabularyListInfor!!.thirdVocabList[position].testRate
                classScore = classVocabularyListInfor!!.thirdVocabList[position].classScore
                scoreRate = classVocabularyListInfor!!.thirdVocabList[position].scoreRate
                classMasteredLevel = classVocabularyListInfor!!.thirdVocabList[position].classMasteredLevel
                zsdString = classVocabularyListInfor!!.thirdVocabList[position].zsdString
                klgUniqueID = classVocabularyListInfor!!.thirdVocabList[position].klgUniqueID
            }
        }


        holder.viewBinding.TvZsd.text = zsdString

        holder.viewBinding.TvZsd.setOnClickListener {
            clickListener!!.goToStudyZsd(klgUniqueID)
        }
        holder.viewBinding.TvZsd.setOnLongClickListener {
            // Each long press builds a new dialog and overwrites the shared field, so the touch
            // listener always dismisses the latest one. testRate and classScore pass through
            // MathUtils.roundDown with 1, and scoreRate is passed unchanged.
            dialog = CustomVocabularyDialog(
                context,it,
                MathUtils.roundDown( testRate.toString(),1),
                MathUtils.roundDown( classScore.toString(),1),
                classMasteredLevel,
                scoreRate
            )
            // Dismissal by any route restores the grey background and text colour, undoing the
            // blue press highlight.
            dialog!!.setOnDismissListener {
                holder.viewBinding.TvZsd.setBackgroundResource(R.drawable.tt_button_radius_light_gray_2)
                holder.viewBinding.TvZsd.setTextColor(Color.parseColor(("#666666")))
            }
            dialog!!.show()
            true
        }
        // Returning false leaves the event unconsumed, so the view's own handling still fires the
        // click and long-click listeners above.
        holder.viewBinding.TvZsd.setOnTouchListener { _, motionEvent ->

            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    holder.viewBinding.TvZsd.setBackgroundResource(R.drawable.tt_button_radius_light_blue_2)
                    holder.viewBinding.TvZsd.setTextColor(Color.parseColor(("#0099ff")))
                    //手指按下
                    Log.e("xxxDown","移动${motionEvent.y}")
                    Log.e("xxxDown","移动${motionEvent.x}")
                }
                MotionEvent.ACTION_UP -> {

                    // Lifting the finger closes the long-press dialog, so it stays visible only
                    // while the label is held. Before any long press, dialog is null and ?. skips
                    // the call.
                    dialog?.dismiss()
                    holder.viewBinding.TvZsd.setBackgroundResource(R.drawable.tt_button_radius_light_gray_2)
                    holder.viewBinding.TvZsd.setTextColor(Color.parseColor(("#666666")))

                    //手指抬起
                    Log.e("xxxUp","移动${motionEvent.y}")
                    Log.e("xxxUp","移动${motionEvent.x}")
                }
                MotionEvent.ACTION_MOVE -> {
                    //手指移动
                    Log.e("xxxMove","移动${motionEvent.y}")
                    Log.e("xxxMove","移动${motionEvent.x}")
                }
                MotionEvent.ACTION_CANCEL -> {
                    Log.e("xxxCancel","抬起手指")
                    // A cancelled gesture, such as when a scrolling parent takes over the touch,
                    // gets the same dismissal and reset as a lift.
                    dialog?.dismiss()
                    holder.viewBinding.TvZsd.setBackgroundResource(R.drawable.tt_button_radius_light_gray_2)
                    holder.viewBinding.TvZsd.setTextColor(Color.parseColor(("#666666")))
                }
            }
            return@setOnTouchListener false
        }

    }

    /**
     * Only the first startListSize rows are bound, which is how paging limits what is shown.
     */
    override fun getItemCount(): Int {
        return startListSize
    }


    /**
     * A single dialog is shared by all rows: it is the last one created by a long press.
     */
    private var dialog: CustomVocabularyDialog? = null

    /**
     * The parameter shadows the field. Take startListSize 100: with firstVocab 130, 130 <= 150, so
     * the count becomes 130 and hintLoadMore2 fires. With firstVocab 200, the count becomes 150.
     * Values other than 2 to 4 only redraw.
     */
    internal fun refreshNewItemCount(listIndex:Int) {
        when (listIndex) {
            2 -> {
                if (classVocabularyListInfor!!.firstVocab <= startListSize + 50){
                    startListSize = classVocabularyListInfor!!.firstVocab
                    clickListener!!.hintLoadMore2()
                }else{
                    startListSize += 50
                }
            }
            3 -> {
                if (classVocabularyListInfor!!.secondVocab <= startListSize + 50){
                    startListSize = classVocabularyListInfor!!.secondVocab
                    clickListener!!.hintLoadMore3()
                }else{
                    startListSize += 50
                }
            }

            4->{
                if (classVocabularyListInfor!!.thirdVocab <= startListSize + 50){
                    startListSize = classVocabularyListInfor!!.thirdVocab
                    clickListener!!.hintLoadMore4()
                }else{
                    startListSize += 50
                }
            }
        }

        notifyDataSetChanged()
    }


    /**
     * goToStudyZsd receives the row's klgUniqueID. Each hintLoadMore method fires when
     * refreshNewItemCount reaches the total for listIndex 2, 3 or 4.
     */
    interface OnClickListener {
        fun goToStudyZsd(uniqueID: String)
        fun hintLoadMore2()
        fun hintLoadMore3()
        fun hintLoadMore4()
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
