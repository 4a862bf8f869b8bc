/*
 * Shows the analysis page for one error-correction question: it loads the question from the exam
 * held in ConstantBean, lays its text pieces out through an adapter on binding.fl, and adds
 * DrawView marks to binding.flLayout for each item's accepted and student answers. onCreate fills
 * ques, textInfoList and answerArea before the view exists, and onViewCreated then reads them,
 * builds the adapter and parses each item's answer strings to choose which marks to draw.
 * Positions inside answer strings are TextInfo index values, which getTextPosition turns into
 * positions in textInfoList before a child view of binding.fl is taken for a mark.
 */
package com.zenreren.answer.view.fragment.correctmistake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zenreren.answer.databinding.EvFmtGctAnalysisBinding
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.util.HtmlUtils
import com.zenreren.answer.util.RichTextUtils
import com.zenreren.answer.view.adapter.CorrectMistakesTextAdapter
import com.zenreren.answer.view.base.BaseBindingFragment
import com.zenreren.answer.widget.DrawView

/**
 * 纠错解析
 */
class AnalysisCorrectMistakesFragment : BaseBindingFragment<EvFmtGctAnalysisBinding>() {
    //题型index
    private var typeIndex = 0
    //题目index
    private var quesIndex = 0
    //默认需要加载哪一道题目展示解析
    private var defaultLoadIndex = 0
    //GenreType
    private var GenreType = 0
    //GenreID
    private var GenreID = 0
    //题目
    private lateinit var ques: Ques
    //TextInfo
    private val textInfoList = mutableListOf<TextInfo>()
    //答题区域
    private val answerArea = mutableListOf<ModelAnswerArea>()
    //tagAdapter
    private lateinit var adapter: CorrectMistakesTextAdapter
    //ScanImagePath
    private var ScanImagePath = ""

    /**
     * The question and the answer lists are filled here, before the view exists, so onViewCreated
     * can read them. This needs ConstantBean.constantExamBean to be set. If it is null, ques stays
     * uninitialized and onViewCreated shows nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAnswerData()
    }

    companion object{

        /**
         * @param typeIndex
         * @param quesIndex
         * @param defaultLoadIndex 默认需要加载哪一道题目展示解析
         */
        fun loadFragment(typeIndex: Int, quesIndex: Int, defaultLoadIndex: Int): Fragment {
            // The bundle keys must match the ones read in initAnswerData; defaultLoadIndex is
            // stored under "loadQuesIndex", not under its own name.
            val bundle = Bundle()
            bundle.putInt("typeIndex", typeIndex)
            bundle.putInt("quesIndex", quesIndex)
            bundle.putInt("loadQuesIndex", defaultLoadIndex)
            val fragment = AnalysisCorrectMistakesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ques is set only when initAnswerData found an exam bean, so without one the layout keeps
        // its defaults and no adapter or mark is created.
        if (!this::ques.isInitialized) {
            return
        }
        // A null or empty quesIndexText hides the leader with INVISIBLE, so it still keeps its
        // space in the layout.
        if(ques.quesIndexText.isNullOrEmpty().not()){
            binding.tvLeader.text = HtmlUtils.setText(ques.quesIndexText!!)
            binding.tvLeader.visibility = View.VISIBLE
        }else{
            binding.tvLeader.visibility = View.INVISIBLE
        }
        showAnswerAnalysis()
        // The adapter gets the same textInfoList and answerArea objects filled in onCreate, and
        // the code below takes binding.fl children by their position in textInfoList.
        adapter = CorrectMistakesTextAdapter(1, requireContext(), textInfoList, answerArea)
        binding.fl.adapter = adapter

        // Only the first child of the question is read, and itemList and modelAnswerInfoList are
        // walked in step by item position, so modelAnswerInfoList needs at least as many entries
        // as itemList.
        val itemList = ques.childList!![0].itemList!!
        val modelAnswerInfoList = ques.modelAnswerInfoList!!
        // With a single item, its sort index becomes the number label; with several items and more
        // than one answer area, drawArea instead adds a numbered box at each text piece that
        // starts an area.
        if (ques.childList!![0].itemList!!.size == 1) {
            binding.tvIndex.text = "${ques.childList!![0].itemList!![0].itemSortIndex}."
        } else {
            if (answerArea.size > 1) {
                for (index in textInfoList.indices) {
                    drawArea(index)
                }
            } else {
                if (ques.childList!![0].itemList!!.size == 1) {
                    binding.tvIndex.text = "${ques.childList!![0].itemList!![0].itemSortIndex}."
                }
            }
        }

        // Any parse or index failure below, such as a missing "*|" field or a non-numeric
        // position, lands in this catch; it ends drawing for that item and every later one, while
        // marks already added stay on screen.
        try {
            for (index2 in itemList.indices) {
                // Accepted answers are joined with "$|", and only the part of the student's record
                // before the first "@|" is used. Each part has the form position*|result*|comment,
                // where position is one TextInfo index or a range "start-end".
                val answerList = modelAnswerInfoList[index2].answer!!.split("$|")
                val splitList1 = itemList[index2].stuAnswer!!.split("@|")
                val stuAnswerStr = splitList1[0]
                // An empty student part means no answer and goes to the last branch, which draws
                // only the first accepted answer.
                if (stuAnswerStr.length > 0) {
                    //学生作答：位置*|批改结果*|评价
                    val stuStringArr = stuAnswerStr.split("*|")
                    val stuPosition = stuStringArr[0]
                    // The result must parse as Int and a third field must exist, even if empty, or
                    // the catch is reached; for example "7*|2*|at" gives position "7", result 2
                    // and comment "at".
                    val stuResult = stuStringArr[1].toInt()
                    val stuCommit = stuStringArr[2]
                    // The match is on the whole string, so position, result and comment must all
                    // equal one accepted answer; "7*|2*|at" against ["7*|2*|on", "9*|1*|"] does
                    // not match and goes into the loop.
                    if (answerList.contains(stuAnswerStr).not()) {
                        //学生答案与正确答案不一致，遍历正确答案
                        for ((answerIndex, correctAnswerStr) in answerList.withIndex()) {
                            // Each pass checks one accepted answer in list order; the range,
                            // student-range and same-position cases all end with break, so only
                            // the different-position case can move on to the next accepted answer.
                            val correctStringArr = correctAnswerStr.split("*|")
                            val correctPosition = correctStringArr[0]
                            val correctResult = correctStringArr[1].toInt()
                            val correctCommit = correctStringArr[2]
                            // When the accepted answer is a range, the whole range is drawn with
                            // color 0, and then only the first cell of the student's position;
                            // substringBefore lets a plain index and a range both parse.
                            if (correctPosition.contains("-")) {
                                //正确答案为区域
                                val posStart = correctPosition.split("-")[0].toInt()
                                val posEnd = correctPosition.split("-")[1].toInt()
                                val viewList = mutableListOf<View>()
                                for (v in textInfoList.withIndex()) {
                                    if (posStart <= v.value.index && v.value.index <= posEnd) {
                                        viewList.add(binding.fl.getChildAt(v.index))
                                    }
                                }
                                val firstChild = binding.fl.getChildAt(getTextPosition(posStart))
                                drawAnswer(correctResult, 0, "", "", getTextPosition(posStart), firstChild, viewList)

                                //绘制学生选择的区域
                                val position1 = getTextPosition(stuPosition.substringBefore("-").toInt())
                                val child1 = binding.fl.getChildAt(position1)
                                drawAnswer(
                                    stuResult,
                                    2,
                                    stuCommit,
                                    "",
                                    position1,
                                    child1,
                                    mutableListOf(binding.fl.getChildAt(position1))
                                )
                                break
                            }
                            // A student range that isn't an exact match is drawn across its cells
                            // with the text 本区域无错, and then the first accepted answer is shown as
                            // 未找出 with its comment; firstAnswerArr[0] must be a plain index here
                            // since it goes through toInt.
                            if (stuPosition.contains("-")) {
                                //学生选择的为区域
                                val posStart = stuPosition.split("-")[0].toInt()
                                val posEnd = stuPosition.split("-")[1].toInt()
                                val viewList = mutableListOf<View>()
                                for (v in textInfoList.withIndex()) {
                                    if (posStart <= v.value.index && v.value.index <= posEnd) {
                                        viewList.add(binding.fl.getChildAt(v.index))
                                    }
                                }
                                val firstChild = binding.fl.getChildAt(getTextPosition(posStart))
                                drawAnswer(stuResult, 2, "本区域无错", "", getTextPosition(posStart), firstChild, viewList)

                                //绘制第一个正确答案
                                val firstAnswerArr = answerList[0].split("*|")
                                val position2 = getTextPosition(firstAnswerArr[0].toInt())
                                val firstResult = firstAnswerArr[1].toInt()
                                val firstCommit = firstAnswerArr[2]
                                val child2 = binding.fl.getChildAt(position2)
                                drawAnswer(
                                    firstResult,
                                    2,
                                    "未找出",
                                    firstCommit,
                                    position2,
                                    child2,
                                    mutableListOf(binding.fl.getChildAt(position2))
                                )
                                break
                            }
                            if (stuPosition == correctPosition) {
                                // Same position and same result give one mark that carries the
                                // student's comment and the accepted comment together.
                                if (stuResult == correctResult) {
                                    //绘制学生选择的区域,使用正确选项内容
                                    val position3 = getTextPosition(stuPosition.toInt())
                                    val child3 = binding.fl.getChildAt(getTextPosition(stuPosition.toInt()))
                                    drawAnswer(
                                        stuResult,
                                        2,
                                        stuCommit,
                                        correctCommit,
                                        position3,
                                        child3,
                                        mutableListOf(binding.fl.getChildAt(getTextPosition(stuPosition.toInt())))
                                    )
                                    break
                                }
                                // Same position but a different result draws two marks on the same
                                // cell, first the accepted one and then the student's; result 4
                                // replaces the shown text with 无错 on either side.
                                val unCorrectColor = if (stuResult == 4) "无错" else "未找出"
                                val unCorrectCommit = if (correctResult == 4) "无错" else correctCommit
                                //绘制正确选项
                                val positionUnCorrect = getTextPosition(correctPosition.toInt())
                                val unCorrectChild =
                                    binding.fl.getChildAt(getTextPosition(correctPosition.toInt()))
                                drawAnswer(
                                    correctResult,
                                    2,
                                    unCorrectColor,
                                    unCorrectCommit,
                                    positionUnCorrect,
                                    unCorrectChild,
                                    mutableListOf(binding.fl.getChildAt(getTextPosition(correctPosition.toInt())))
                                )

                                val stuAnswerText = if (stuResult == 4) "无错" else stuCommit
                                //绘制学生错误选项
                                val position3 = getTextPosition(stuPosition.toInt())
                                val child3 = binding.fl.getChildAt(getTextPosition(stuPosition.toInt()))
                                drawAnswer(
                                    stuResult,
                                    2,
                                    stuAnswerText,
                                    "",
                                    position3,
                                    child3,
                                    mutableListOf(binding.fl.getChildAt(getTextPosition(stuPosition.toInt())))
                                )
                                break
                            }
                            //学生答错位置
                            val color = if (correctResult == 0) 0 else 2
                            // Different position: each accepted answer is drawn as 未找出, with color
                            // 0 when its result is 0 and 2 otherwise. For example, answers at 9
                            // and 12 with the student at 7 give marks at 9, then 12, then the
                            // student's mark at 7.
                            val correctCommit2 = if (correctResult == 4) "无错" else correctCommit
                            val positionUnCorrect = getTextPosition(correctPosition.toInt())
                            val unCorrectChild =
                                binding.fl.getChildAt(getTextPosition(correctPosition.toInt()))
                            drawAnswer(
                                correctResult,
                                color,
                                "未找出",
                                correctCommit2,
                                positionUnCorrect,
                                unCorrectChild,
                                mutableListOf(binding.fl.getChildAt(getTextPosition(correctPosition.toInt())))
                            )
                            // The student's mark is drawn once, after every accepted answer.
                            if (answerIndex < answerList.lastIndex) continue

                            // Reached only on the last accepted answer, so the student's wrong
                            // mark is added once, after all the accepted marks.
                            val stuAnswerText = if (stuResult == 4) "无错" else stuCommit
                            val position3 = getTextPosition(stuPosition.toInt())
                            val child3 = binding.fl.getChildAt(getTextPosition(stuPosition.toInt()))
                            drawAnswer(
                                stuResult,
                                2,
                                stuAnswerText,
                                "",
                                position3,
                                child3,
                                mutableListOf(binding.fl.getChildAt(getTextPosition(stuPosition.toInt())))
                            )
                            break
                        }
                    } else if (stuPosition.contains("-")) {
                        //学生答对，区域答案
                        val posStart = stuPosition.split("-")[0].toInt()
                        val posEnd = stuPosition.split("-")[1].toInt()
                        val correctViewList = mutableListOf<View>()
                        for (v in textInfoList.withIndex()) {
                            if (posStart <= v.value.index && v.value.index <= posEnd) {
                                correctViewList.add(binding.fl.getChildAt(v.index))
                            }
                        }
                        val firstChild = binding.fl.getChildAt(getTextPosition(posStart))
                        drawAnswer(stuResult, 0, "", "", getTextPosition(posStart), firstChild, correctViewList)
                    } else {
                        //学生答对
                        val position = getTextPosition(stuPosition.toInt())
                        val stuText = if (stuResult == 4) "无错" else stuCommit
                        val child = binding.fl.getChildAt(position)
                        drawAnswer(
                            stuResult,
                            0,
                            stuText,
                            "",
                            position,
                            child,
                            mutableListOf(binding.fl.getChildAt(position))
                        )
                    }
                } else {
                    //学生未作答，绘制第一个正确答案
                    var color = 2
                    // Only answerList[0] is drawn for an unanswered item, even when several
                    // answers are accepted.
                    val correctStringArr = answerList[0].split("*|")
                    val correctPosition = correctStringArr[0]
                    val correctResult = correctStringArr[1].toInt()
                    val correctCommit = correctStringArr[2]
                    if (correctPosition.contains("-")) {
                        val posStart = correctPosition.split("-")[0].toInt()
                        val posEnd = correctPosition.split("-")[1].toInt()
                        val correctViewList = mutableListOf<View>()
                        for (v in textInfoList.withIndex()) {
                            if (posStart <= v.value.index && v.value.index <= posEnd) {
                                correctViewList.add(binding.fl.getChildAt(v.index))
                            }
                        }
                        // The 未找出 text appears only when ConstantBean.taskState is LOOKING; in any
                        // other state the mark has no student text.
                        val stuText = if (ConstantBean.taskState == TaskState.LOOKING) "未找出" else ""
                        val firstChild = binding.fl.getChildAt(getTextPosition(posStart))
                        drawAnswer(correctResult, 2, stuText, "本区域无错", getTextPosition(posStart), firstChild, correctViewList)
                    } else {
                        // color starts at 2 and becomes 0 only for a single-cell answer whose
                        // result is 0; ranges keep 2.
                        if (correctResult == 0) {
                            color = 0
                        }
                        val stuText = if (ConstantBean.taskState == TaskState.LOOKING) {
                            if (correctResult == 4) "无错" else "未找出"
                        } else ""
                        val correctCommit2 = if (correctResult == 4) "无错" else correctCommit
                        val position = getTextPosition(correctPosition.toInt())
                        val child = binding.fl.getChildAt(getTextPosition(correctPosition.toInt()))
                        drawAnswer(
                            correctResult,
                            color,
                            stuText,
                            correctCommit2,
                            position,
                            child,
                            mutableListOf(binding.fl.getChildAt(getTextPosition(correctPosition.toInt())))
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }finally {
        }
    }




    private fun showAnswerAnalysis() {
        val itemList = ques.childList!![0].itemList!!
        val answerAnalysis = java.lang.StringBuffer()
        for (index in itemList.indices){
            answerAnalysis.append("${if(itemList.size<=1)"" else "${itemList[index].itemSortIndex}"}.${itemList[index].itemAnalysis!!.ifEmpty { "...略" }}<br>")
        }

        // The analysis view gets the paper position with 0 and 0 as its last two arguments, and
        // its text comes from RichTextUtils built from the first child's item list.
        binding.answerAnalysisView.setPaperIndex(typeIndex,quesIndex,0,0)
        binding.answerAnalysisView.setAnalysis(RichTextUtils.getCorrectAnalysis(ques.childList!![0].itemList))
    }

    private fun initAnswerData() {
        val examBean = ConstantBean.constantExamBean
        if (examBean == null) {
            return
        }
        val typeList = examBean.typeList
        // Arguments are read only after the exam bean check; requireArguments throws when the
        // fragment was created without a bundle such as the one loadFragment sets.
        typeIndex = requireArguments().getInt("typeIndex")
        quesIndex = requireArguments().getInt("quesIndex")
        defaultLoadIndex = requireArguments().getInt("loadQuesIndex")
        // typeIndex and quesIndex must be in range for typeList and its quesList, and genreType
        // and genreID must be non-null, or onCreate throws.
        ques = typeList!![typeIndex].quesList!![quesIndex] //获取指定题目
        GenreType = ques.genreType!!.toInt()
        GenreID = ques.genreID!!.toInt()
        //获取指定答题区域
        val modelAnswerAreaList = ques.modelAnswerAreaList!!
        // Each area's index field is set to its position in modelAnswerAreaList before it is
        // added, so the objects the adapter sees carry their 0-based order.
        for (i in modelAnswerAreaList.indices) {
            val modelAnswerArea = modelAnswerAreaList[i]
            modelAnswerArea.index = i
            answerArea.add(modelAnswerArea)
        }
        // textInfoList holds the same TextInfo objects as ques.modelTextInfoList; answer strings
        // refer to their index values, not to their list positions.
        textInfoList.addAll(ques.modelTextInfoList!!)
        for (info in textInfoList.withIndex()) {
            info.value.index = textInfoList[info.index].index
        }
    }

    /**
     * 绘制区域答案
     */
    private fun drawArea(index: Int) {
        for (j in answerArea.indices) {
            // Only the start of "start-end" is compared, so the text piece whose index equals that
            // start gets the box.
            val start = answerArea[j].answerArea!!.split("-")[0].toInt()
            val isFree = start == textInfoList[index].index
            if (isFree) {
                val childView = binding.fl.getChildAt(index)
                val itemList = ques.childList!![0].itemList!!
                // With a single item, every area is labeled with that item's sort index; otherwise
                // area j takes item j's, so itemList needs at least as many entries as answerArea.
                val itemSortIndex =
                    itemList[if (ques.childList!![0].itemList!!.size <= 1) 0
                             else j].itemSortIndex!!
                val drawView =
                    DrawView(true, false, childView, itemSortIndex, "", -1, 1, requireContext())
                binding.flLayout.addView(drawView)
            }
        }
    }

    /**
     * 根据数据绘制答案
     *
     * @param isRight        批改结果
     * @param color          颜色类型
     * @param childView      绘制的选项View
     * @param viewList       区域包含的所有View，批改结果为4时使用
     */
    private fun drawAnswer(
        isRight: Int,
        color: Int,
        stuAnswerText: String,
        correctCommit: String,
        correctPosition: Int,
        childView: View,
        viewList: List<View>
    ) {
        // correctPosition is a position in textInfoList, not an index value, because
        // isFirstPosition reads textInfoList at it.
        val isFree = isFirstPosition(correctPosition)
        // Results 0 to 3 mark the one child view, result 4 marks the whole viewList, and any other
        // value adds nothing.
        when (isRight) {
            0, 1, 2, 3 -> {
                val drawView = DrawView(true, isFree, childView, stuAnswerText, correctCommit, isRight, color, requireContext())
                binding.flLayout.addView(drawView)
            }

            4 -> {
                val drawView2 = DrawView(true, isFree, stuAnswerText, correctCommit, viewList, isRight, color, requireContext())
                binding.flLayout.addView(drawView2)
            }
        }
    }

    /**
     * 答题区域为10个时，判断该位置是否为某个答题区域的起始位置
     */
    private fun isFirstPosition(correctPosition: Int): Boolean {
        var isFree = false
        // With any area count other than 10, the answer is false without a scan.
        if (answerArea.size == 10) {
            for (j in answerArea.indices) {
                val start = answerArea[j].answerArea!!.split("-")[0].toInt()
                // With 10 areas, a position of -1 from getTextPosition throws here, and the
                // exception reaches the catch in onViewCreated.
                val isFirst = textInfoList[correctPosition].index == start
                if (isFirst) isFree = true
            }
        }
        return isFree
    }

    /**
     * 根据index获取TextInfo在textInfoList的位置
     */
    private fun getTextPosition(index: Int): Int {
        // Every entry is scanned and the last match wins, so duplicate index values resolve to the
        // highest position, and no match returns -1; for example, index values [3, 4, 5] and index
        // 5 give 2.
        var position = -1
        for (info in textInfoList.withIndex()) {
            if (info.value.index == index) position = info.index
        }
        return position
    }

    /**
     * Applies the same value 15 to the leader and index labels and lets the analysis view adjust
     * its own text.
     */
    fun adjustFontSize() {
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(binding.tvLeader, 15)
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(binding.tvIndex, 15)
        binding.answerAnalysisView.adjustFontSize()
    }
}
