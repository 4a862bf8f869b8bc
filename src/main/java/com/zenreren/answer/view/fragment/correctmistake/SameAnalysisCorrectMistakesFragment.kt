/*
 * Shows a find-and-correct-errors question: its stem, the analysis of all its items combined, and
 * the passage words in an adapter-backed layout, with DrawView marks laid over them that compare
 * each item's expected answers with the student's. The Ques comes in through the arguments bundle.
 * onCreate copies its words, and also its answer areas unless the genre type is 3, into lists that
 * every later step shares. onViewCreated must run after that: it binds those lists to the adapter,
 * labels the answer areas, then parses the answer strings and adds one overlay per mark to
 * flLayout through drawAnswer.
 */
package com.zenreren.answer.view.fragment.correctmistake

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zenreren.answer.databinding.EvFmtGctAnalysisBinding
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.answer.util.HtmlUtils
import com.zenreren.answer.view.adapter.CorrectMistakesTextAdapter
import com.zenreren.answer.view.base.BaseBindingFragment
import com.zenreren.answer.widget.DrawView

/**
 * 找错订正相同解析的fragment
 */
class SameAnalysisCorrectMistakesFragment() : BaseBindingFragment<EvFmtGctAnalysisBinding>() {

    /**
     * The values go into the arguments bundle rather than fields, so the no-argument constructor
     * can rebuild the fragment from the same Bundle; the activity parameter is not used.
     */
    constructor(activity: AppCompatActivity, sameQuesDetail: Ques, index_A: Int) : this() {
        arguments = bundleOf("sameQuesDetail" to sameQuesDetail, "index_A" to index_A)
    }

    /**
     * Read lazily from arguments on first access; the cast needs the stored Ques to be
     * Serializable and fails if the key is absent.
     */
    val sameQuesDetail by lazy { requireArguments().getSerializable("sameQuesDetail") as Ques }
    val index_A by lazy { requireArguments().getInt("index_A") }

    private var GenreType = 0
    private var GenreID = 0
    private val textInfoList = mutableListOf<TextInfo>()
    private val answerArea = mutableListOf<ModelAnswerArea>()
    private var questContent = ""
    private lateinit var adapter: CorrectMistakesTextAdapter

    /**
     * The word and area lists are filled here, before onViewCreated builds the adapter and reads
     * them for drawing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAnswerData()
    }

    /**
     * Parses each item's answer strings. Entries are split on "$|" and their fields on "*|" in the
     * order position, mistake type, text; only the part before the first "@|" is used. For
     * example, "12*|1*|foo$|15*|0*|bar@|x" yields the entries "12*|1*|foo" and "15*|0*|bar". A
     * position is either one word index or an inclusive "start-end" range.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //题干
        if (sameQuesDetail.quesIndexText!!.isNotEmpty()) {
            binding.tvLeader.text = HtmlUtils.setText(sameQuesDetail.quesIndexText!!) //题干
            binding.tvLeader.visibility = View.VISIBLE
        } else {
            binding.tvLeader.visibility = View.INVISIBLE
        }
        //小题
        val questionDetail = sameQuesDetail.childList!![0].itemList

        //解析
        val sbAnalysis = StringBuffer()
        // This becomes true as soon as one item has analysis text; if no item has any, the whole
        // analysis shows only "...略" instead of a numbered line per item.
        var isEmpty = false
        for (j in questionDetail!!.indices) {
            if (questionDetail[j].itemAnalysis!!.isNotEmpty()) {
                isEmpty = true
            }
            // Builds one line per item, such as "2.text\n", and puts "...略" in place of an empty
            // analysis.
            sbAnalysis.append(questionDetail[j].itemSortIndex)
                .append(".")
                .append(if (questionDetail[j].itemAnalysis!!.isEmpty()) "...略" else questionDetail[j].itemAnalysis)
                .append("\n")
        }

        binding.tv.visibility = View.GONE
        binding.tvAnalyze.text = if (!isEmpty) "...略" else sbAnalysis

        adapter = CorrectMistakesTextAdapter(1, requireContext(), textInfoList, answerArea)
        binding.fl.adapter = adapter

        // Area labels and the first-position flag in isFirstPosition both apply only when there is
        // more than one answer area.
        if (answerArea.size > 1) {
            for (i in 0 until textInfoList.size) {
                drawArea(i)
            }
        }

        // Any exception from one item, such as a bad index, a missing field or a null view, ends
        // the loop, so the items after it get no marks.
        try {
            for (j in questionDetail.indices) {
                val itemAnswer = questionDetail[j].itemAnswer
                //错误的整体答案分开单个答案
                val answerList = itemAnswer!!.split("@|")[0].split("\$|")

                val stuAnswer = questionDetail[j].stuAnswer

                //学生错误答案
                val studentAnswer = stuAnswer!!.split("@|")[0]

                // A non-empty student entry is first matched as a whole string against the
                // expected entries: an exact match of position, type and text goes to the correct
                // branch below, and anything else goes to the comparison loop.
                if (studentAnswer.isNotEmpty()) {
                    val studentStartPosition = studentAnswer.split("*|")[0]
                    val studentMistakeType =
                        Integer.valueOf(studentAnswer.split("*|")[1])
                    val studentText =
                        studentAnswer.split("*|")[2]

                    //如果学生的错误答案，没找对 则同不正确答案处理
                    if (!answerList.contains(studentAnswer)) {
                        // Only an exact match of the whole student entry counts as correct.
                        // Otherwise each expected entry is compared in turn. A position mismatch
                        // draws that expected entry and moves on, drawing the student's mark only
                        // at the last entry. The student-range branch draws the range once and
                        // each expected entry. The other branches draw once and break.
                        for (i in answerList.indices) {
                            // Each field is split again on "*|"; an entry with fewer than three
                            // fields throws and falls through to the catch.
                            val j_startPosition = answerList[i].split("*|")[0]
                            val j_errorType =
                                Integer.valueOf(answerList[i].split("*|")[1])
                            val j_text =
                                answerList[i].split("*|")[2]

                            // An expected range draws that range with color 0 and no texts, then
                            // draws the student's mark once, and the loop stops there, so no later
                            // expected entry is compared.
                            if (j_startPosition.contains("-")) {
                                val start = j_startPosition.split("-")[0].toInt()
                                val end = j_startPosition.split("-")[1].toInt()

                                val drawViewList = mutableListOf<View>()
                                for (h in textInfoList.indices) {
                                    // Collects the child views of the words whose index lies in
                                    // the inclusive range. With "3-5" and word indices 2 to 6, the
                                    // views for indices 3, 4 and 5 are taken. Only type 4 uses
                                    // this list.
                                    if (start <= textInfoList[h].index && textInfoList[h].index <= end) {
                                        val view = binding.fl.getChildAt(h)
                                        drawViewList.add(view)
                                    }
                                }
                                // getTextPosition turns a word index into the adapter child
                                // position.
                                val startView = binding.fl.getChildAt(getTextPosition(start))
                                drawAnswer(j_errorType, 0, "", "", getTextPosition(start), startView, drawViewList)

                                val startView_question = binding.fl.getChildAt(getTextPosition(studentStartPosition.toInt()))
                                drawAnswer(
                                    studentMistakeType,
                                    2,
                                    studentText,
                                    "",
                                    getTextPosition(studentStartPosition.toInt()),
                                    startView_question,
                                    mutableListOf()
                                )
                                break
                            } else {
                                //判断学生答案错标的位置在不在需要标注的位置
                                if (studentStartPosition.contains("-")) {
                                    val start = studentStartPosition.split("-")[0].toInt()
                                    val end = studentStartPosition.split("-")[1].toInt()

                                    val drawViewList = mutableListOf<View>()
                                    for (h in textInfoList.indices) {
                                        if (start <= textInfoList[h].index && textInfoList[h].index <= end) {
                                            val view = binding.fl.getChildAt(h)
                                            drawViewList.add(view)
                                        }
                                    }
                                    val startView = binding.fl.getChildAt(getTextPosition(start))
                                    // The student's range is drawn, labelled "本区域无错", only on the
                                    // first pass, while every expected entry after it is drawn as
                                    // "未找出" on each pass.
                                    if (i == 0) drawAnswer(studentMistakeType, 2, "本区域无错", "", getTextPosition(start), startView, drawViewList)

                                    val startView_question = binding.fl.getChildAt(getTextPosition(j_startPosition.toInt()))
                                    drawAnswer(j_errorType, 2, "未找出", j_text, getTextPosition(j_startPosition.toInt()), startView_question, mutableListOf())
                                } else if (studentStartPosition == j_startPosition) {
                                    // A matching position and type shows the student's text next
                                    // to the expected text and stops. A matching position with
                                    // another type draws the expected entry as not found, then the
                                    // student's mark, and stops.
                                    if (studentMistakeType == j_errorType) {
                                        val startView_question = binding.fl.getChildAt(getTextPosition(studentStartPosition.toInt()))
                                        drawAnswer(
                                            studentMistakeType,
                                            2,
                                            studentText,
                                            j_text,
                                            getTextPosition(studentStartPosition.toInt()),
                                            startView_question,
                                            mutableListOf()
                                        )
                                        break
                                    } else {
                                        val startView_question = binding.fl.getChildAt(getTextPosition(j_startPosition.toInt()))
                                        drawAnswer(
                                            j_errorType,
                                            2,
                                            "未找出",
                                            j_text,
                                            getTextPosition(j_startPosition.toInt()),
                                            startView_question,
                                            mutableListOf()
                                        )

                                        val startView = binding.fl.getChildAt(getTextPosition(studentStartPosition.toInt()))
                                        drawAnswer(studentMistakeType, 2, studentText, "", getTextPosition(studentStartPosition.toInt()), startView, mutableListOf())
                                        break
                                    }
                                } else if (studentStartPosition != j_startPosition) {
                                    if (j_errorType == 0) {//添加 只要有一个选项的答案不对，这道题算错。不展示添加类型的位置
                                        val startView_question = binding.fl.getChildAt(getTextPosition(j_startPosition.toInt()))
                                        drawAnswer(j_errorType, 0, "未找出", j_text, getTextPosition(j_startPosition.toInt()), startView_question, mutableListOf())
                                        // The student's own mark is drawn once, after the last
                                        // expected entry has been marked, so it is not repeated on
                                        // each pass.
                                        if (i == answerList.lastIndex) {
                                            val startView = binding.fl.getChildAt(getTextPosition(studentStartPosition.toInt()))
                                            drawAnswer(studentMistakeType, 2, studentText, "", getTextPosition(studentStartPosition.toInt()), startView, mutableListOf())
                                        }
                                    } else {
                                        val startView_question = binding.fl.getChildAt(getTextPosition(j_startPosition.toInt()))
                                        drawAnswer(j_errorType, 2, "未找出", j_text, getTextPosition(j_startPosition.toInt()), startView_question, mutableListOf())

                                        if (i == answerList.lastIndex) {
                                            val startView = binding.fl.getChildAt(getTextPosition(studentStartPosition.toInt()))
                                            drawAnswer(studentMistakeType, 2, studentText, "", getTextPosition(studentStartPosition.toInt()), startView, mutableListOf())
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //如果学生选对了答案，判断选的答案是不是批量，如果是做批量处理

                        //如果学生选的答案是非批量，则正常走流程
                        if (studentStartPosition.contains("-")) {//添加的情况，选一个范围
                            // When the whole student entry matches an expected one, it is drawn
                            // with color 0; a range passes the views it covers, as above.
                            val start = studentStartPosition.split("-")[0].toInt()
                            val end = studentStartPosition.split("-")[1].toInt()

                            val drawViewList = mutableListOf<View>()
                            for (h in textInfoList.indices) {
                                if (start <= textInfoList[h].index && textInfoList[h].index <= end) {
                                    val view = binding.fl.getChildAt(h)
                                    drawViewList.add(view)
                                }
                            }

                            val startView = binding.fl.getChildAt(getTextPosition(start))
                            drawAnswer(studentMistakeType, 0, "", "", getTextPosition(start), startView, drawViewList)
                        } else {
                            val startView_question = binding.fl.getChildAt(getTextPosition(studentStartPosition.toInt()))
                            drawAnswer(
                                studentMistakeType,
                                0,
                                studentText,
                                "",
                                getTextPosition(studentStartPosition.toInt()),
                                startView_question,
                                mutableListOf(binding.fl.getChildAt(getTextPosition(studentStartPosition.toInt())))
                            )
                        }
                    }
                } else {
                    // With no student entry, only the first expected entry is drawn, with its text
                    // passed as the correct answer and an empty student answer.
                    var displayColor = 2
                    //学生错误答案为空 正确答案作为学生错误答案
                    val studentStartPosition = answerList[0].split("*|")[0]
                    val studentMistakeType =
                        Integer.valueOf(answerList[0].split("*|")[1])
                    var studentText = answerList[0].split("*|")[2]
                    if (studentStartPosition.contains("-")) {
                        val start = studentStartPosition.split("-")[0].toInt()
                        val end = studentStartPosition.split("-")[1].toInt()

                        val drawViewList = mutableListOf<View>()
                        for (h in textInfoList.indices) {
                            if (start <= textInfoList[h].index && textInfoList[h].index <= end) {
                                val view = binding.fl.getChildAt(h)
                                drawViewList.add(view)
                            }
                        }
                        val startView = binding.fl.getChildAt(getTextPosition(start))
                        // A range here is labelled "本区域无错" as its correct answer, with color 2.
                        drawAnswer(studentMistakeType, 2, "", "本区域无错", getTextPosition(start), startView, drawViewList)
                    } else {

                        // Finds the last word whose index equals the position, like
                        // getTextPosition; it stays -1 if no word matches.
                        var position = -1
                        for (h in textInfoList.indices) {
                            if (Integer.valueOf(studentStartPosition) == textInfoList[h].index) {
                                position = h
                            }
                        }

                        //错误类型是添加，不显示红点
                        if (studentMistakeType == 0) {
                            displayColor = 0
                        }

                        // For mistake type 4 the shown text is replaced by "无错" instead of the
                        // entry's text.
                        if (studentMistakeType == 4) {
                            studentText = "无错"
                        }

                        val startView = binding.fl.getChildAt(position)
                        drawAnswer(studentMistakeType, displayColor, "", studentText, position, startView, mutableListOf(binding.fl.getChildAt(position)))
                    }

                }
            }
        } catch (e: Exception) {
            // malformed answer data: stop drawing the remaining answers
        }
    }

    /**
     * The `!!` and toInt calls throw if the genre fields are null or not numeric, and this runs in
     * onCreate, outside the catch in onViewCreated.
     */
    private fun initAnswerData() {
        GenreType = sameQuesDetail.genreType!!.toInt()
        GenreID = sameQuesDetail.genreID!!.toInt()

        // Genre type 3 leaves answerArea empty, so no area labels are drawn and isFirstPosition
        // always returns false.
        if (GenreType != 3) {
            for (area in sameQuesDetail.modelAnswerAreaList!!) {
                answerArea.add(area)
            }
        }
        textInfoList.addAll(sameQuesDetail.modelTextInfoList!!)
    }

    /** The list position of the word whose TextInfo.index is [index] (the last match), or -1. */
    private fun getTextPosition(index: Int): Int = textInfoList.indexOfLast { it.index == index }

    /**
     * For each answer area whose start index equals this word's index, adds a label overlay
     * showing an item's sort index. With areas "3-5" and "8-9" and a word index of 8, i is 1, so
     * the label comes from itemList[1] if there is more than one item, and from itemList[0]
     * otherwise.
     */
    private fun drawArea(position: Int) {
        for (i in answerArea.indices) {
            if (answerArea[i].answerArea!!.split("-")[0].toInt() == textInfoList[position].index) {
                val view = binding.fl.getChildAt(position)!!

                // With one item, every area shares item 0's sort index; with several, area i is
                // paired with item i by position.
                val sortNo = sameQuesDetail.childList!![0].itemList!![if (sameQuesDetail.childList!![0].itemList!!.size > 1) i else 0].itemSortIndex
                val drawView = DrawView(true, false, view, sortNo!!, "", -1, 1, requireContext())
                binding.flLayout.addView(drawView)
            }
        }
    }

    /**
     * 标注答案
     */
    private fun drawAnswer(type: Int, color: Int, studentAnswer: String?, correctAnswer: String, position: Int, view: View, viewList: MutableList<View>) {
        // The flag tells the DrawView whether this word starts an answer area.
        val index = isFirstPosition(position)

        // Types 0 to 3 mark one view; type 4 marks the whole list of views. Any other type adds no
        // overlay.
        when (type) {
            0, 1, 2, 3 -> {
                val drawView = DrawView(true, index, view, studentAnswer, correctAnswer, type, color, requireContext())
                binding.flLayout.addView(drawView)
            }
            4 -> {
                val drawView = DrawView(true, index, studentAnswer, correctAnswer, viewList, type, color, requireContext())
                binding.flLayout.addView(drawView)
            }
        }
    }

    /**
     * 是否是第一个位置
     */
    private fun isFirstPosition(position: Int): Boolean {
        // Returns true only when there are two or more answer areas and this word's index equals
        // the start of one of them. For example, areas "3-5" and "8-9" make the words with index 3
        // and 8 first positions.
        var isFirst = false

        if (answerArea.size > 1) {
            for (area in answerArea) {
                if (textInfoList[position].index == area.answerArea!!.split("-")[0].toInt()) {
                    isFirst = true
                }
            }
        }

        return isFirst
    }

}
