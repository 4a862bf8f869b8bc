/*
 * Shows one question of a correct-mistakes exam in review form: the question is loaded from
 * ConstantBean.constantExamBean using the indices in the fragment arguments, and its text pieces
 * are laid out in binding.fl through CorrectMistakesTextAdapter. On top of those pieces, DrawView
 * overlays are added to binding.flLayout: area frames, then the student's marks (mode 1), then the
 * model answers (mode 0). initAnswerData in onCreate must fill ques, textInfoList and answerArea
 * before onViewCreated reads them. Answer strings identify pieces by TextInfo.index, and
 * getTextPosition maps that number back to a child position.
 */
package com.zenreren.answer.view.fragment.correctmistake

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.zenreren.answer.databinding.EvFmtGctAnalysisBinding
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.Item
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.ModelAnswerInfo
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.answer.model.bean.Type
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.util.HtmlUtils
import com.zenreren.answer.util.RichTextUtils
import com.zenreren.answer.view.adapter.CorrectMistakesTextAdapter
import com.zenreren.answer.view.base.BaseBindingFragment
import com.zenreren.answer.widget.DrawView

class WrongCorrectMistakesFragment : BaseBindingFragment<EvFmtGctAnalysisBinding>() {

    /**
     * Parsed from ques in initAnswerData.
     */
    private var genreType = 0
    private var genreId = 0
    /**
     * typeIndex and quesIndex come from the arguments, select ques inside the exam bean, and are
     * passed to setPaperIndex.
     */
    private var typeIndex = 0
    private var quesIndex = 0
    /**
     * Read from the "loadQuesIndex" argument.
     */
    private var defaultLoadIndex = 0
    private lateinit var adapter: CorrectMistakesTextAdapter
    private lateinit var ques: Ques
    /**
     * A list position here is also a child position in binding.fl, while TextInfo.index is the
     * number that answer strings use; the two can differ.
     */
    private val textInfoList: MutableList<TextInfo> = ArrayList()
    /**
     * Its size decides two things: frames are drawn only when there is more than one area, and
     * numbers are drawn only when there are exactly ten.
     */
    private val answerArea: MutableList<ModelAnswerArea> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the question before any view exists. If ConstantBean.constantExamBean is not set,
        // ques stays unset and onViewCreated shows nothing.
        initAnswerData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is drawn without a loaded question, so the layout stays empty.
        if (!this::ques.isInitialized) {
            return
        }

        // 初始化栏目
        val tvLeaderStr = ques.quesIndexText
        if (tvLeaderStr.isNullOrEmpty()) {
            binding.tvLeader.visibility = View.INVISIBLE
        } else {
            binding.tvLeader.text = HtmlUtils.setText(tvLeaderStr)
            binding.tvLeader.visibility = View.VISIBLE
        }

        //答案解析
        showAnswerAnalysis()
        // From here on, child i of binding.fl is treated as the view of textInfoList[i].
        adapter = CorrectMistakesTextAdapter(0, requireContext(), textInfoList, answerArea)
        binding.fl.adapter = adapter
        // A null list throws here, before any mark is drawn.
        val modelAnswerInfoList: List<ModelAnswerInfo> = ques.modelAnswerInfoList!!
        for (i in textInfoList.indices) {
            val firstTextView = textInfoList[i]
            val secondTextView = binding.fl.getChildAt(i)
            // With zero or one area, tvIndex shows the sort index of the only item, for example
            // "3.", and only when there is exactly one item.
            if (answerArea.size > 1) {
                drawArea(i) //将区域绘制
            } else {
                if (ques.childList!![0].itemList!!.size == 1) {
                    binding.tvIndex.text =
                        ques.childList!![0].itemList!![0].itemSortIndex.toString() + "."
                }
            }
            // Pieces whose stuType is -1 get no student mark.
            if (firstTextView.stuType == -1) {
                continue
            }
            val viewsForToF: MutableList<View> = ArrayList()
            var firstPosition = -1
            var lastPosition = -1
            // 区域作答
            if (firstTextView.digitalAnswer.contains("-")) {
                // With an empty answerArea this loop never runs, so both positions stay -1 and
                // only pieces whose index is -1 are collected.
                for (j in answerArea.indices) {
                    firstPosition = Integer.valueOf(
                        firstTextView.digitalAnswer.split("@|").get(0).split("*|")
                            .get(0).split("-").get(0)
                    )
                    lastPosition = Integer.valueOf(
                        firstTextView.digitalAnswer.split("@|").get(0).split("*|")
                            .get(0).split("-").get(1)
                    )
                }
                // If the range is reversed, nothing is collected and drawAnswer gets an empty
                // group.
                if (firstPosition <= lastPosition) {
                    for ((j, textInfo) in textInfoList.withIndex()) {
                        if (textInfo.index in firstPosition..lastPosition) {
                            viewsForToF.add(binding.fl.getChildAt(j))
                        }
                    }
                }
                //不区分对错
                drawAnswer(
                    firstTextView.stuType,
                    1,
                    "本区域无错",
                    i,
                    secondTextView,
                    viewsForToF
                )
            } else { //非区域
                // For example, "7*|x" gives 7. Every piece whose index is 7 is added to the group,
                // and drawAnswer runs once per match, at that piece's own position.
                if (firstTextView.stuType == 4) { //已选不区分对错 只能选值
                    val lastPositionYCTB =
                        Integer.valueOf(firstTextView.digitalAnswer.split("@|").get(0).split("*|").get(0))
                    for (tj in textInfoList.indices) {
                        if (lastPositionYCTB == textInfoList.get(tj).index) {
                            val textView = binding.fl.getChildAt(tj)
                            viewsForToF.add(textView)
                            //不区分对错
                            drawAnswer(
                                firstTextView.stuType,
                                1,
                                "本区域无错",
                                tj,
                                secondTextView,
                                viewsForToF
                            )
                        }
                    }
                } else { //其他类型
                    // The student's own answer text is drawn on piece i. viewsForToF stays empty
                    // here because only type 4 reads it.
                    drawAnswer(
                        firstTextView.stuType,
                        1,
                        firstTextView.stuAnswer,
                        i,
                        secondTextView,
                        viewsForToF
                    )
                }
            }
        }
        // An exception while parsing or drawing a model answer skips only that model answer.
        //绘制标准答案
        for (i in modelAnswerInfoList.indices) {
            try {
                // Only the part before "$|" is used. For example, "12*|2*|abc$|..." gives position
                // 12, type 2 and answer "abc". A missing part throws, and the catch below handles
                // it.
                val answerStr: String = modelAnswerInfoList[i].answer!!
                val answerArray = answerStr.split("$|")
                val positionStr = answerArray[0].split("*|")[0]
                val inputTypeStr = answerArray[0].split("*|")[1]
                val inputType = inputTypeStr.toInt()
                var answer = answerArray[0].split("*|")[2]
                if (positionStr.contains("-")) { // 区域（标准答案）
                    val firstPosition =
                        positionStr.split("-")[0].toInt()
                    val lastPosition =
                        positionStr.split("-")[1].toInt()
                    val viewsForToF: MutableList<View> = ArrayList()
                    // This local i counts list positions. It shadows the outer model-answer index,
                    // so the log in the catch still reports the outer i.
                    var i = 0
                    for (textInfo in textInfoList) {
                        if (textInfo.index >= firstPosition && textInfo.index <= lastPosition) {
                            val textViewYCTB = binding.fl.getChildAt(i)
                            viewsForToF.add(textViewYCTB)
                        }
                        i++
                    }
                    // The anchor view is the first child whose textInfo.index is firstPosition.
                    val anchorPosition = textInfoList.indexOfFirst { it.index == firstPosition }
                    // If no piece has index firstPosition, anchorPosition is -1.
                    val IDTrueFalseYCTB = binding.fl.getChildAt(anchorPosition)
                    //不区分对错
                    drawAnswer(
                        inputType, 0, "本区域无错",
                        anchorPosition, IDTrueFalseYCTB, viewsForToF
                    )
                } else {
                    // For a single-position type 4 model answer, the text is always shown as "无错",
                    // whatever the string held.
                    if (inputType == 4) {
                        answer = "无错"
                    }
                    val IDTrueFalseYCTB =
                        binding.fl.getChildAt(getTextPosition(positionStr.toInt()))
                    val tfpostion = getTextPosition(positionStr.toInt())
                    val positionView = binding.fl.getChildAt(getTextPosition(positionStr.toInt()))
                    // For a single-position model answer, the group holds only that one piece.
                    val viewsForToF = mutableListOf<View>(positionView)
                    drawAnswer(inputType, 0, answer, tfpostion, IDTrueFalseYCTB, viewsForToF)
                }
            } catch (e: Exception) {
                // The error is logged with the index of the model answer that was skipped.
                Log.e("WrongCorrectMistakes", "model answer $i not drawn", e)
            }
        }
    }

    /**
     * 显示答案解析
     */
    private fun showAnswerAnalysis() {
        // Only the first child question is read, and a null child list or item list throws.
        val itemList: List<Item> = ques.childList!![0].itemList!!
        val stringBuffer = StringBuffer()
        for (i in itemList.indices) {
            val itemAnalysis: String = itemList[i].itemAnalysis!!
            // For example, two items give "1.<analysis>" and "2....略" when the second analysis is
            // empty. With a single item there is no number prefix.
            var analysis: String =
                ((if (itemList.size <= 1) "" else (i + 1).toString() + ".")
                    + if (itemAnalysis.isEmpty()) "...略" else itemAnalysis)

            stringBuffer.append(
                analysis + "<br>"
            )
        }

        binding.answerAnalysisView.setPaperIndex(typeIndex, quesIndex, 0, 0)
        // The analysis view gets its content from RichTextUtils, built from the same item list.
        binding.answerAnalysisView.setAnalysis(
            RichTextUtils.getCorrectAnalysis(ques.childList!![0].itemList),
        )
    }

    private fun initAnswerData() {
        // If this returns, ques stays uninitialized and onViewCreated stops at its first check.
        if (ConstantBean.constantExamBean == null) {
            return
        }
        val typeList: List<Type>? =
            ConstantBean.constantExamBean!!.typeList

        // A key that is missing reads as 0. requireArguments throws when the fragment was created
        // without arguments, so use loadFragment.
        typeIndex = requireArguments().getInt("typeIndex")
        quesIndex = requireArguments().getInt("quesIndex")
        defaultLoadIndex = requireArguments().getInt("loadQuesIndex")

        // An index out of range or a null list throws during onCreate.
        ques = typeList!![typeIndex].quesList!![quesIndex]


        genreType = ques.genreType!!.toInt()
        genreId = ques.genreID!!.toInt()

        // The areas and pieces are copied into this fragment's own lists, and later code reads
        // only those lists.
        for (answerAreaBean in ques.modelAnswerAreaList!!) {
            answerArea.add(answerAreaBean)
        }
        textInfoList.addAll(ques.modelTextInfoList!!)
    }


    /**
     * 绘制区域
     */
    private fun drawArea(position: Int) {
        // For example, with areas "3-5" and "8-9" and two items, the piece whose index is 8 gets a
        // frame labelled with item 1's sort index. With one item, every frame uses item 0.
        for ((index, answerArea) in answerArea.withIndex()) {
            val startPosition = answerArea.answerArea!!.split("-")[0].toInt()
            if (startPosition == textInfoList[position].index) {
                val textView = binding.fl.getChildAt(position)
                val itemList = ques.childList!![0].itemList!!
                // 只有一个小题时统一使用第一个小题的序号
                val drawView = DrawView(
                    true,
                    false,
                    textView,
                    itemList[if (ques.childList!![0].itemList!!.size > 1) index else 0].itemSortIndex!!,
                    "",
                    -1,
                    1,
                    requireContext()
                )
                binding.flLayout.addView(drawView)
            }

        }
    }

    /**
     * 绘制答案不区分对错
     *
     * @param inputType     题目类型
     * @param true_or_false 模式0是标准答案 1是学生答案
     * @param answer        答案
     * @param position      第几个控件position
     * @param textView      绑定Views1   单个view绑定
     * @param quanXuanViews 绑定Views2   多个View绑定
     */
    private fun drawAnswer(
        inputType: Int, true_or_false: Int, answer: String,
        position: Int, textView: View, quanXuanViews: MutableList<View>
    ) {
        // isFirst tells DrawView whether to draw a number on this mark.
        var isFirst = isFirstPosition(position)
        when (inputType) {
            // Types 0 to 3 anchor to the single view, type 4 spans quanXuanViews, and any other
            // type adds nothing.
            0, 1, 2, 3 -> {
                val mDrawViewIDTrueFalse = DrawView(
                    false, isFirst, textView, answer, "", inputType, true_or_false,
                    requireContext()
                )
                binding.flLayout.addView(mDrawViewIDTrueFalse)
            }

            4 -> {
                val drawView = DrawView(
                    false, isFirst, answer, "", quanXuanViews, inputType, true_or_false,
                    requireContext()
                )
                binding.flLayout.addView(drawView)
            }
        }
    }

    /**
     * 判断是否绘制数字
     */
    private fun isFirstPosition(position: Int): Boolean {
        var isFirst = false
        // This returns true only when answerArea has exactly ten entries and the piece's index
        // equals the start of one of them.
        if (answerArea.size == 10) {
            for (answerArea in answerArea) {
                if (textInfoList[position].index ==
                    answerArea.answerArea!!.split("-")[0].toInt()
                ) {
                    isFirst = true
                }
            }
        }
        return isFirst
    }

    /**
     * If several pieces share an index, the last one wins. If none matches, the result is -1.
     */
    private fun getTextPosition(index: Int): Int {
        var position = -1
        for ((i, textView) in textInfoList.withIndex()) {
            if (textView.index == index) {
                position = i
            }
        }
        return position
    }

    companion object {
        /**
         * These keys must match the ones read in initAnswerData.
         */
        fun loadFragment(
            typeIndex: Int,
            quesIndex: Int,
            defaultLoadIndex: Int
        ): Fragment {
            val bundles = Bundle()
            bundles.putInt("typeIndex", typeIndex)
            bundles.putInt("quesIndex", quesIndex)
            bundles.putInt("loadQuesIndex", defaultLoadIndex)
            return WrongCorrectMistakesFragment().apply {
                arguments = bundles
            }
        }
    }

    /**
     * Both labels are adjusted with the same argument, 15, and the analysis view then resizes its
     * own text.
     */
    fun adjustFontSize() {
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(binding.tvLeader, 15)
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(binding.tvIndex, 15)
        binding.answerAnalysisView.adjustFontSize()
    }
}
