/*
 * Shows a finished correct-the-mistakes question in review mode, laying out the passage from its
 * text fragments and drawing marks that compare each student answer with the reference answers.
 * onCreate copies the question, its answer areas and its text fragments out of the shared
 * ConstantBean.constantExamBean, using the indices that loadFragment stored in the arguments.
 * onViewCreated then binds the text adapter, sets the leader and index labels, draws area labels
 * and walks each item's answer strings. Every mark ends in drawAnswer, which picks a DrawView
 * constructor by error type and adds it to binding.flLayout. getTextPosition turns a fragment
 * index value into a list position, and that position is also used as the child index in
 * binding.fl.
 */
package com.zenreren.answer.view.fragment.correctmistake

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.zenreren.answer.databinding.EvFmtGctReviewBinding
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.util.HtmlUtils
import com.zenreren.answer.view.adapter.CorrectMistakesTextAdapter
import com.zenreren.answer.view.base.BaseBindingFragment
import com.zenreren.answer.widget.DrawView

/**
 * Keeps its question data in two lists filled in onCreate; the drawing code below only reads them.
 */
class LookingCorrectMistakesFragment : BaseBindingFragment<EvFmtGctReviewBinding>() {

    /**
     * Passage fragments in display order. A fragment's index field is the id that answer strings
     * refer to. Its position in this list is used as the child index in binding.fl.
     */
    private val textInfoList: MutableList<TextInfo> = mutableListOf()    //文本信息
    /**
     * Each entry's answerArea string begins with a fragment index before a '-'. drawArea and
     * isFirstPosition compare that number with textInfo index values.
     */
    private val answerArea: MutableList<ModelAnswerArea> = mutableListOf()
    private lateinit var adapter: CorrectMistakesTextAdapter
    /**
     * Set only when an exam bean exists, so onViewCreated checks isInitialized before reading it.
     */
    private lateinit var ques: Ques
    private var typeIndex = 0
    private var quesIndex = 0
    /**
     * genreType and genreId are parsed with toInt in initAnswerData, so a non-numeric genre field
     * throws during onCreate.
     */
    private var genreType: Int = 0
    private var genreId: Int = 0
    private var defaultLoadIndex = 0
    companion object {
        /**
         * initAnswerData reads back the same three keys; defaultLoadIndex is stored under
         * loadQuesIndex. If the fragment is created without this method and an exam bean exists,
         * requireArguments throws.
         */
        fun loadFragment(typeIndex: Int, quesIndex: Int, defaultLoadIndex: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("typeIndex",typeIndex)
            bundle.putInt("quesIndex",quesIndex)
            bundle.putInt("loadQuesIndex",defaultLoadIndex)
            val fragment = LookingCorrectMistakesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so ques and both lists are ready when onViewCreated hands
        // them to the adapter.
        initAnswerData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an exam bean nothing was loaded, so the view stays as inflated.
        if (!this::ques.isInitialized) {
            return
        }
        // The leader line shows the question's index text through HtmlUtils; otherwise it is
        // hidden but keeps its space.
        if (!ques.quesIndexText.isNullOrEmpty()) {
            binding.tvLeader.text = HtmlUtils.setText(ques.quesIndexText!!)
            binding.tvLeader.visibility = View.VISIBLE
        } else {
            binding.tvLeader.visibility = View.INVISIBLE
        }
        // The adapter receives the same list instances that initAnswerData filled, which is why
        // that call must come first.
        adapter = CorrectMistakesTextAdapter(
                1,
                requireContext(),
                textInfoList,
                answerArea
        )
        binding.fl.setAdapter(adapter)
        // stuItems and items both read the first child's item list; only childList[0] is ever
        // used.
        val stuItems = ques.childList!![0].itemList!!
        val answer = ques.modelAnswerInfoList!!
        val items = ques.childList!![0].itemList!!
        // With a single item, the index label shows its itemSortIndex plus a dot, e.g. "3.". With
        // several items and more than one answer area, each text position gets its area labels
        // instead.
        if (items.size == 1) {
            binding.tvIndex.text = "${ques.childList!![0].itemList!![0].itemSortIndex}."
        } else {
            if (answerArea.size > 1) {
                for (i in 0 until textInfoList.size) {
                    drawArea(i)
                }
            } else {
                if (ques.childList!![0].itemList!!.size == 1) {
                    binding.tvIndex.text = "${ques.childList!![0].itemList!![0].itemSortIndex}."
                }
            }
        }
        // Any failure (a non-numeric index, a missing '*|' part, a null hit by !!, or fewer
        // reference answers than items) jumps to the catch below. Marks drawn so far stay, and the
        // remaining items are skipped.
        try {
            for (stuItemsIndex in 0 until stuItems.size) {
                // Item i is checked against reference answer i. '$|' separates alternative
                // answers, e.g. '3*|1*|foo$|7*|4*|' gives '3*|1*|foo' and '7*|4*|'. '*|' splits
                // each alternative, and the student answer, into start, error type and correction
                // text, so '7*|4*|' has start 7, type 4 and an empty correction.
                val split1 = (answer[stuItemsIndex].answer!!).split("$|")
                // Only the text before the first '@|' is used. When it is empty, the item counts
                // as unanswered and goes to the last branch.
                val stuAnswer = stuItems[stuItemsIndex].stuAnswer!!.split("@|")[0]
                if (stuAnswer.isNotEmpty()) {
                    val stuStartIndex = stuAnswer.split("*|")[0]
                    val studentErrorType = stuAnswer.split("*|")[1].toInt()
                    val stuCorrectText = stuAnswer.split("*|")[2]
                    // An exact string match with any alternative goes to the else branch, which
                    // draws only the student answer with color 0. Otherwise the alternatives are
                    // compared one by one below.
                    if (!split1.contains(stuAnswer)) {
                        // Each branch draws once and breaks, except a position mismatch, which
                        // draws that alternative and moves on to the next one.
                        for ((answerIndex, answerSplit) in split1.withIndex()) {
                            val answerStartIndex = answerSplit.split("*|")[0]
                            val answerErrorType = answerSplit.split("*|")[1].toInt()
                            val answerCorrectText = answerSplit.split("*|")[2]
                            // A reference start such as '2-5' covers every fragment whose index
                            // lies in 2..5 inclusive. That range is drawn with color 0 and empty
                            // labels, then the student's mark is drawn with color 2, as a range or
                            // as a single fragment. The loop stops at this first alternative.
                            if (answerStartIndex.contains("-")) {
                                val startSentenceIndex = answerStartIndex.split("-")[0].toInt()
                                val endSentenceIndex = answerStartIndex.split("-")[1].toInt()
                                val sentenceViewAll = mutableListOf<View>()
                                for ((index, x) in textInfoList.withIndex()) {
                                    if (startSentenceIndex <= x.index && x.index <= endSentenceIndex) {
                                        sentenceViewAll.add(binding.fl.getChildAt(index))
                                    }
                                }
                                drawAnswer(
                                        answerErrorType,
                                        0,
                                        "",
                                        "",
                                        getTextPosition(startSentenceIndex),
                                        binding.fl.getChildAt(getTextPosition(startSentenceIndex)),
                                        sentenceViewAll
                                )
                                // The student start may itself be a range, built the same way. A
                                // single start marks only the child at that fragment.
                                if (stuStartIndex.contains("-")) {
                                    val stuStart = stuStartIndex.split("-")[0].toInt()
                                    val stuEnd = stuStartIndex.split("-")[1].toInt()
                                    val stuViewAll = mutableListOf<View>()
                                    for ((index, x) in textInfoList.withIndex()) {
                                        if (stuStart <= x.index && x.index <= stuEnd) {
                                            stuViewAll.add(binding.fl.getChildAt(index))
                                        }
                                    }
                                    drawAnswer(
                                            studentErrorType,
                                            2,
                                            stuCorrectText,
                                            "",
                                            getTextPosition(stuStart),
                                            binding.fl.getChildAt(getTextPosition(stuStart)),
                                            stuViewAll
                                    )
                                } else drawAnswer(
                                        studentErrorType,
                                        2,
                                        stuCorrectText,
                                        "",
                                        getTextPosition(stuStartIndex.toInt()),
                                        binding.fl.getChildAt(getTextPosition(stuStartIndex.toInt())),
                                        mutableListOf(
                                                binding.fl.getChildAt(
                                                        getTextPosition(stuStartIndex.toInt())
                                                )
                                        )
                                )
                                break
                            } else if (stuStartIndex.contains("-")) {
                                val startSentenceIndex = stuStartIndex.split("-")[0].toInt()
                                val endSentenceIndex = stuStartIndex.split("-")[1].toInt()
                                val sentenceViewAll = mutableListOf<View>()
                                for ((index, x) in textInfoList.withIndex()) {
                                    if (startSentenceIndex <= x.index && x.index <= endSentenceIndex) {
                                        sentenceViewAll.add(binding.fl.getChildAt(index))
                                    }
                                }
                                drawAnswer(
                                        studentErrorType,
                                        2,
                                        "本区域无错",
                                        "",
                                        getTextPosition(startSentenceIndex),
                                        binding.fl.getChildAt(getTextPosition(startSentenceIndex)),
                                        sentenceViewAll
                                )
                                // These three values re-parse the first alternative to place the
                                // 未找出 mark at its fragment.
                                val checkZeroTextPosition =
                                        getTextPosition(split1[0].split("*|")[0].toInt())
                                val checkZeroErrorType =
                                        split1[0].split("*|")[1].toInt()
                                val checkZeroCorrectText =
                                        split1[0].split("*|")[2]
                                drawAnswer(
                                        checkZeroErrorType,
                                        2,
                                        "未找出",
                                        checkZeroCorrectText,
                                        checkZeroTextPosition,
                                        binding.fl.getChildAt(checkZeroTextPosition),
                                        mutableListOf(
                                                binding.fl.getChildAt(
                                                        checkZeroTextPosition
                                                )
                                        )
                                )
                                break
                            } else {
                                // Both starts are single positions. Equal strings mean the student
                                // found the spot, and the error types decide whether one or two
                                // marks are drawn there.
                                if (stuStartIndex == answerStartIndex) {
                                    if (studentErrorType == answerErrorType) {
                                        val textPosition =
                                                getTextPosition(stuStartIndex.toInt())
                                        // Same type: one mark with color 2 carries both the
                                        // student's correction and the reference correction.
                                        drawAnswer(
                                                studentErrorType,
                                                2,
                                                stuCorrectText,
                                                answerCorrectText,
                                                textPosition,
                                                binding.fl.getChildAt(
                                                        getTextPosition(stuStartIndex.toInt())
                                                ),
                                                mutableListOf(
                                                        binding.fl.getChildAt(
                                                                getTextPosition(stuStartIndex.toInt())
                                                        )
                                                )
                                        )
                                        break
                                    } else {
                                        //位置相同但错误类型不同，先画标答
                                        val rightAnswer =
                                                if (studentErrorType == 4) "无错" else "未找出"
                                        // When the student chose type 4, the reference mark is
                                        // labelled 无错, otherwise 未找出. Its reference text becomes
                                        // 无错 when the reference type is 4, or else the reference
                                        // correction.
                                        val stuAnswerAnalysis =
                                                if (answerErrorType == 4) "无错" else answerCorrectText
                                        val textPosition =
                                                getTextPosition(answerStartIndex.toInt())
                                        // Drawn under the reference's error type, so the DrawView
                                        // shape follows the reference rather than the student.
                                        drawAnswer(
                                                answerErrorType,
                                                2,
                                                rightAnswer,
                                                stuAnswerAnalysis,
                                                textPosition,
                                                binding.fl.getChildAt(
                                                        getTextPosition(answerStartIndex.toInt())
                                                ),
                                                mutableListOf(
                                                        binding.fl.getChildAt(
                                                                getTextPosition(answerStartIndex.toInt())
                                                        )
                                                )
                                        )
                                        //然后是本问答案和学生答案不一致，因为有可能找到了，但是选项找错了
                                        val stuStartValue =
                                                if (studentErrorType == 4) "无错" else stuCorrectText
                                        // The second mark uses the student's type at the same
                                        // child, with 无错 for type 4 or else the student's
                                        // correction.
                                        val stuStartPosition = getTextPosition(stuStartIndex.toInt())
                                        drawAnswer(
                                                studentErrorType,
                                                2,
                                                stuStartValue,
                                                "",
                                                stuStartPosition,
                                                binding.fl.getChildAt(
                                                        getTextPosition(stuStartIndex.toInt())
                                                ),
                                                mutableListOf(
                                                        binding.fl.getChildAt(
                                                                getTextPosition(
                                                                        stuStartIndex.toInt()
                                                                )
                                                        )
                                                )
                                        )
                                        break
                                    }
                                } else {
                                    //学生所选位置与标答位置不同，先画标答，再画学生答案
                                    val drawAnswerColor =
                                            if (answerErrorType == 0) 0 else 2
                                    // Each mismatched alternative gets its own reference mark
                                    // labelled 未找出: color 0 when its type is 0, else 2, and 无错 as
                                    // its text for type 4. Example: student '9*|1*|x' against
                                    // '3*|1*|foo$|7*|4*|' draws a mark at 3 with foo, then one at
                                    // 7 with 无错, then the student's mark at 9 with x. If a later
                                    // alternative shares the student's position, the same-position
                                    // branch draws the student mark instead.
                                    val rightAnswer =
                                            if (answerErrorType == 4) "无错" else answerCorrectText
                                    val textPosition =
                                            getTextPosition(answerStartIndex.toInt())
                                    drawAnswer(
                                            answerErrorType,
                                            drawAnswerColor,
                                            "未找出",
                                            rightAnswer,
                                            textPosition,
                                            binding.fl.getChildAt(
                                                    getTextPosition(answerStartIndex.toInt())
                                            ),
                                            mutableListOf(
                                                    binding.fl.getChildAt(
                                                            getTextPosition(answerStartIndex.toInt())
                                                    )
                                            )
                                    )
                                    // The student's mark is drawn once, after every reference alternative.
                                    if (answerIndex < split1.lastIndex) continue
                                    // Reached only on the last alternative. The student's mark is
                                    // labelled 无错 for type 4, otherwise with the student's
                                    // correction.
                                    val stuAnswerValue = if (studentErrorType == 4) "无错" else stuCorrectText
                                    val stuStartPosition =
                                            getTextPosition(stuStartIndex.toInt())
                                    drawAnswer(
                                            studentErrorType,
                                            2,
                                            stuAnswerValue,
                                            "",
                                            stuStartPosition,
                                            binding.fl.getChildAt(
                                                    getTextPosition(
                                                            stuStartIndex.toInt()
                                                    )
                                            ),
                                            mutableListOf(
                                                    binding.fl.getChildAt(
                                                            getTextPosition(
                                                                    stuStartIndex.toInt()
                                                            )
                                                    )
                                            )
                                    )
                                    break
                                }
                            }
                        }
                    } else {
                        // Exact match: a range is drawn with color 0 and empty labels. A single
                        // position gets color 0 and the student's correction, or 无错 for type 4.
                        if (stuStartIndex.contains("-")) {
                            val startSentenceIndex = stuStartIndex.split("-")[0].toInt()
                            val endSentenceIndex = stuStartIndex.split("-")[1].toInt()
                            val sentenceViewAll = mutableListOf<View>()
                            for ((index, x) in textInfoList.withIndex()) {
                                if (startSentenceIndex <= x.index && x.index <= endSentenceIndex) {
                                    sentenceViewAll.add(binding.fl.getChildAt(index))
                                }
                            }
                            drawAnswer(
                                    studentErrorType,
                                    0,
                                    "",
                                    "",
                                    getTextPosition(startSentenceIndex),
                                    binding.fl.getChildAt(getTextPosition(startSentenceIndex)),
                                    sentenceViewAll
                            )
                        } else {
                            val wordTextPosition = getTextPosition(stuStartIndex.toInt())
                            val res = if (studentErrorType == 4) "无错" else stuCorrectText
                            drawAnswer(
                                    studentErrorType,
                                    0,
                                    res,
                                    "",
                                    wordTextPosition,
                                    binding.fl.getChildAt(wordTextPosition),
                                    mutableListOf(binding.fl.getChildAt(wordTextPosition))
                            )
                        }
                    }
                } else {
                    //学生未作答，按第一个标答绘制
                    val stuStartIndex = split1[0].split("*|")[0]
                    // Unanswered: the first alternative is drawn in place of a student answer. 未找出
                    // appears only when ConstantBean.taskState is the same object as
                    // TaskState.LOOKING; otherwise the student label is empty.
                    val studentErrorType = split1[0].split("*|")[1].toInt()
                    val stuCorrectText = split1[0].split("*|")[2]
                    // A range start marks every fragment in the range, with 本区域无错 as its reference
                    // text.
                    if (stuStartIndex.contains("-")) {
                        val startSentenceIndex = stuStartIndex.split("-")[0].toInt()
                        val endSentenceIndex = stuStartIndex.split("-")[1].toInt()
                        val sentenceViewAll = mutableListOf<View>()
                        for ((index, x) in textInfoList.withIndex()) {
                            if (startSentenceIndex <= x.index && x.index <= endSentenceIndex) {
                                sentenceViewAll.add(binding.fl.getChildAt(index))
                            }
                        }
                        val stuAnswerAnalysis =
                                if (ConstantBean.taskState === TaskState.LOOKING) "未找出" else ""
                        drawAnswer(
                                studentErrorType,
                                2,
                                stuAnswerAnalysis,
                                "本区域无错",
                                getTextPosition(startSentenceIndex),
                                binding.fl.getChildAt(getTextPosition(startSentenceIndex)),
                                sentenceViewAll
                        )
                    } else {
                        // A single start uses color 0 for type 0 and 2 otherwise. Its reference
                        // text is 无错 for type 4, otherwise the first alternative's correction.
                        val drawAnswerColor = if (studentErrorType == 0) 0 else 2
                        val stuAnswerAnalysis = if (ConstantBean.taskState === TaskState.LOOKING)
                            if (studentErrorType == 4) "无错" else "未找出" else ""
                        val rightAnswerAnalysis = if (studentErrorType == 4) "无错" else stuCorrectText
                        val textPosition = getTextPosition(stuStartIndex.toInt())
                        drawAnswer(
                                studentErrorType,
                                drawAnswerColor,
                                stuAnswerAnalysis,
                                rightAnswerAnalysis,
                                textPosition,
                                binding.fl.getChildAt(getTextPosition(stuStartIndex.toInt())),
                                mutableListOf(
                                        binding.fl.getChildAt(getTextPosition(stuStartIndex.toInt()))
                                )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            //答案数据格式异常时不再继续绘制
        }
    }

    /**
     * Looks up the question as typeList[typeIndex].quesList[quesIndex]. Indices outside those
     * lists throw here. The lists are appended to, not replaced, so a second call on the same
     * instance would duplicate entries.
     */
    private fun initAnswerData() {
        // Without an exam bean, ques stays uninitialized and onViewCreated shows nothing.
        if (ConstantBean.constantExamBean == null) {
            return
        }
        val examViewBean = ConstantBean.constantExamBean!!
        val typeList = examViewBean.typeList
        typeIndex = requireArguments().getInt("typeIndex")
        quesIndex = requireArguments().getInt("quesIndex")
        defaultLoadIndex = requireArguments().getInt("loadQuesIndex")
        ques = typeList!![typeIndex].quesList!![quesIndex]
        genreType = ques.genreType!!.toInt()
        genreId = ques.genreID!!.toInt()
        for (x in ques.modelAnswerAreaList!!) {
            answerArea.add(x)
        }
        textInfoList.addAll(ques.modelTextInfoList!!)
    }

    private fun drawArea(position: Int) {
        for ((index, x) in answerArea.withIndex()) {
            // For each answer area that starts at this fragment's index, a label DrawView is added
            // over that child. The label takes the itemSortIndex of the item whose index equals
            // the area's index when there are several items, else of item 0. Example: area 2
            // starting at fragment index 14 labels the child showing fragment 14 with item 2's
            // sort index.
            if (x.answerArea!!.split("-")[0].toInt() == textInfoList[position].index) {
                val view = binding.fl.getChildAt(position)
                var itemIndex = 0
                if (ques.childList!![0].itemList!!.size > 1) {
                    itemIndex = index
                }
                val stuItemIndex = ques.childList!![0].itemList!![itemIndex].itemSortIndex!!
                val drawView = DrawView(true, false, view, stuItemIndex, "", -1, 1, requireContext())
                binding.flLayout.addView(drawView)
            }
        }
    }

    /**
     * 根据不同类型画线
     * @param type 划线类型，0~3 按 child 绘制，4 按 list 绘制
     * @param color 划线颜色
     * @param stuAnswer 学生所写答案
     * @param answer  对应答案
     * @param position  当前画线所在的文本位置
     * @param child //该句中，具体需要添加下划线的view
     * @param list //该句中，具体需要添加划线的view list
     */
    private fun drawAnswer(
        type: Int, color: Int, stuAnswer: String, answer: String,
        position: Int, child: View, list: MutableList<View>
    ) {

        // Types 0 to 3 mark only child, so a range drawn with those types marks just its first
        // fragment. Type 4 marks every view in list. Any other type adds nothing, while
        // isFirstPosition is still computed.
        val isFirstPosition = isFirstPosition(position)
        if (type == 0 || type == 1 || type == 2 || type == 3) {
            val drawView = DrawView(
                    true, isFirstPosition, child, stuAnswer, answer,
                    type, color, requireContext()
            )
            binding.flLayout.addView(drawView)
        } else if (type == 4) {
            val drawView = DrawView(
                    true, isFirstPosition,
                    stuAnswer, answer, list, type, color, requireContext()
            )
            binding.flLayout.addView(drawView)
        }
    }

    //判断是否是答题区域的开始位置
    private fun isFirstPosition(position: Int): Boolean {
        var isFirstPosition = false
        // True only when there are exactly ten answer areas and one of them starts at the fragment
        // index found at this position. With any other count the result is false without reading
        // textInfoList. With ten areas, position must be a valid list index, or this throws.
        if (answerArea.size == 10) {
            for (y in answerArea) {
                if (textInfoList[position].index == y.answerArea!!.split("-")[0].toInt()) {
                    isFirstPosition = true
                }
            }
        }
        return isFirstPosition
    }

    private fun getTextPosition(index: Int): Int {
        // Linear scan that returns the last list position whose index equals the value, or -1 when
        // none does. For example, indices [0, 1, 3] map 3 to 2 and 2 to -1.
        var textPosition = -1
        for ((position, x) in textInfoList.withIndex()) {
            if (x.index == index) {
                textPosition = position
            }
        }
        return textPosition
    }

    /**
     * Reads binding, so it is only usable while the view exists. Both labels are passed the same
     * size value to ExamFontSizeAdjustUtils.
     */
    fun adjustFontSize() {
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(binding.tvLeader, 15)
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(binding.tvIndex, 15)
    }

}
