/*
 * Shows one correct-the-mistakes question from the exam bean held in ConstantBean and lets the
 * student tap tokens, pick an action from a popup menu, type corrections and mark areas as having
 * no error. onCreate must run first: it loads the question, restores saved answers into the
 * TextInfo list and prefixes item answers. onViewCreated then renders tokens through the adapter
 * and redraws saved marks as DrawView overlays. Each edit updates textInfoList, askList and tvMap,
 * which are all keyed by token position, and insertStuAnswer then writes every answer back into
 * the child items' stuAnswer strings.
 */
package com.zenreren.answer.view.fragment.correctmistake

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenreren.answer.R
import com.zenreren.answer.databinding.EvFmtGctPracticeBinding
import com.zenreren.answer.helper.NoConfirmDialogHelper
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.ModelAnswerInfo
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.answer.util.CorrectMistakeUtils
import com.zenreren.answer.util.DpUtils
import com.zenreren.answer.util.EditTextInputUtil
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.util.HtmlUtils
import com.zenreren.answer.util.InputManager
import com.zenreren.answer.util.SoftInputUtils
import com.zenreren.answer.util.ToastTool
import com.zenreren.answer.util.paperUtils.FragmentCommunicationUtils
import com.zenreren.answer.view.adapter.CorrectMistakesTextAdapter
import com.zenreren.answer.view.base.BaseBindingFragment
import com.zenreren.answer.widget.DrawView
import com.zenreren.answer.widget.NewEditInputView
import com.zenreren.answer.widget.NewEditInputViewFragment
import com.zenreren.answer.widget.PopupList
import com.rxjava.rxlife.RxLife
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.zenreren.soft.input.pinyin.PinyinUtil
import org.zenreren.soft.input.view.ClickHelper
import org.zenreren.soft.input.view.OnKeyboardStateChangeListener
import org.zenreren.soft.input.view.YsContent

/**
 * Popup menu clicks come back through the PopupListListener methods into operateAnswer. Keyboard
 * open and close events come back through onKeyboardStateChange, which closes the edit popup or
 * scrolls the token into view.
 */
class PracticeCorrectMistakesFragment : BaseBindingFragment<EvFmtGctPracticeBinding>(),
    PopupList.PopupListListener, OnKeyboardStateChangeListener {

    /**
     * Read from the "loadQuesIndex" argument; it is also the starting value of currentIndex.
     */
    private var defaultLoadIndex = 0
    /**
     * Together with quesIndex, picks the question out of the exam bean's typeList and quesList.
     */
    private var typeIndex = 0
    private var quesIndex = 0
    /**
     * Only assigned when the exam bean exists, so onViewCreated checks isInitialized before
     * touching it.
     */
    private lateinit var ques: Ques
    lateinit var inputManager: InputManager
    private var lastRalY = 0

    /**
     * Several branches compare GenreID and GenreType together; the 48/2 and 46/2 pairs keep at
     * most one answer per answer area.
     */
    var GenreType = 0
    var GenreID = 0
    /**
     * Index into answerArea of the area that was edited last; getCurrentIndex turns negative
     * values into 0.
     */
    private var currentIndex = 0
    /**
     * One entry per rendered token, in the same order as the children of binding.fl, so a list
     * position is also a child index. TextInfo.index is a separate number used in answer strings
     * and area ranges.
     */
    val textInfoList: MutableList<TextInfo> = ArrayList()
    /**
     * One entry per model answer; its size is the most marks the click handler allows outside the
     * 48/2 and 46/2 pairs.
     */
    private val answerInfoList: MutableList<ModelAnswerInfo> = ArrayList()
    /**
     * Areas hold "start-end" ranges in TextInfo.index terms, and both ends are inclusive.
     */
    private val answerArea: MutableList<ModelAnswerArea> = ArrayList()
    /**
     * Maps a token's list position to the DrawView overlay drawn for its answer, so that the
     * overlay can be removed from flLayout later.
     */
    val tvMap: SparseArray<View> = SparseArray()
    /**
     * Tokens that currently carry an answer; insertStuAnswer rebuilds the stored answers from this
     * list.
     */
    val askList: ArrayList<TextInfo> = ArrayList()
    /**
     * List position of the token whose popup menu is open; dismissPopupList clears that token's
     * highlight.
     */
    private var currentOperateIndex = -1
    private lateinit var adapter: CorrectMistakesTextAdapter
    private var screenHeight = 0
    /**
     * Set when the edit popup opens from the menu, so that dismissPopupList keeps the token
     * highlighted; it is reset on every dismissal.
     */
    private var remaindStyle = false
    /**
     * Labels of the current menu; operateAnswer turns the clicked index back into a label.
     */
    private val popupMenuItemList: ArrayList<String> = ArrayList()
    /**
     * The edited token's y offset relative to dsv, used by the scroll after the keyboard opens.
     */
    private var currentRalY = 0
    /**
     * Pending scroll timer, disposed before a new one is started so that only the latest
     * keyboard-open event scrolls.
     */
    private var disposable: Disposable? = null

    /**
     * Data is loaded here, before any view exists, so that onViewCreated can render the restored
     * answers at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAnswerData()
    }

    /**
     * Does nothing when no exam bean is present, and then ques stays uninitialized.
     */
    private fun initAnswerData() {
        val examBean = ConstantBean.getConstantExamBean()
        if (examBean != null) {
            val typeList = examBean.typeList
            // These keys are the ones written by loadFragment.
            typeIndex = requireArguments().getInt("typeIndex")
            quesIndex = requireArguments().getInt("quesIndex")
            defaultLoadIndex = requireArguments().getInt("loadQuesIndex")
            currentIndex = defaultLoadIndex
            val quesList = typeList!![typeIndex].quesList
            ques = quesList!![quesIndex]
            screenHeight = requireActivity().window.decorView.rootView.height

            GenreType = ques.genreType!!.toInt()
            GenreID = ques.genreID!!.toInt()
            val modelAnswerAreaList = ques.modelAnswerAreaList!!
            // Each area's index is set to its list position; setCurrentIndex and drawArea rely on
            // that order.
            for (i in modelAnswerAreaList.indices) {
                val modelAnswerArea = modelAnswerAreaList[i]
                modelAnswerArea.index = i
                answerArea.add(modelAnswerArea)
            }

            textInfoList.addAll(ques.modelTextInfoList!!)
            answerInfoList.addAll(ques.modelAnswerInfoList!!)
            for ((i, textInfo) in textInfoList.withIndex()) {
                textInfo.index = textInfoList[i].index
            }
            // Model answers are numbered 0..n-1 by list position; isCorrectPosition and
            // insertStuAnswer compare these numbers with TextInfo.index.
            for ((i, answerInfo) in answerInfoList.withIndex()) {
                answerInfo.index = i
            }
            //当前所有的学生答案
            val childBeans = ques.childList!![0].itemList!!
            for (i in answerInfoList.indices) {
                if (!TextUtils.isEmpty(childBeans[i].stuAnswer)) {
                    val studentAnswer = childBeans[i].stuAnswer ?: ""
                    // For a stuAnswer such as "12*|1*|word@|orig", splitting on "@|" and then on
                    // "*|" gives ["12","1","word"]: token index 12, type 1, text "word".
                    val splitKG = studentAnswer.split("@|").toTypedArray()
                    val questAnswerArr = splitKG[0].split("*|").toTypedArray()
                    // Entries with fewer than two fields, or with position "-1", are not restored.
                    if (questAnswerArr.size < 2 || questAnswerArr[0] == "-1") {
                        continue
                    }

                    val questType = Integer.valueOf(questAnswerArr[1])
                    val questAnswer = questAnswerArr[2]
                    //找到选项的position
                    if (questAnswerArr[0].contains("-")) {
                        // getTextPosition turns a TextInfo.index into a list position. The whole
                        // raw string is kept in digitalAnswer so that it can be written back to
                        // stuAnswer unchanged.
                        textInfoList[getTextPosition(
                            Integer.valueOf(
                                questAnswerArr[0].split("-").toTypedArray()[0]
                            )
                        )].digitalAnswer = studentAnswer
                        textInfoList[getTextPosition(
                            Integer.valueOf(
                                questAnswerArr[0].split("-").toTypedArray()[0]
                            )
                        )].stuType = questType
                        textInfoList[getTextPosition(
                            Integer.valueOf(
                                questAnswerArr[0].split("-").toTypedArray()[0]
                            )
                        )].stuAnswer = questAnswer
                    } else {
                        textInfoList[getTextPosition(Integer.valueOf(questAnswerArr[0]))].digitalAnswer = studentAnswer
                        textInfoList[getTextPosition(Integer.valueOf(questAnswerArr[0]))].stuType = questType
                        textInfoList[getTextPosition(Integer.valueOf(questAnswerArr[0]))].stuAnswer = questAnswer
                    }
                }
            }
            // Prefixes each item answer with its model answer and "@|", so answer "A" and
            // itemAnswer "B" become "A@|B". Items that already contain "@" are skipped, which
            // stops a second onCreate from prefixing twice.
            for (i in childBeans.indices) {
                if (childBeans[i].itemAnswer!!.contains("@")) {
                    continue
                } else {
                    childBeans[i].itemAnswer = answerInfoList[i].answer + "@|" + childBeans[i].itemAnswer
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the ques check so that setUserVisibleHint and the popup code always have
        // an InputManager.
        inputManager = InputManager(context)
        // Without a loaded question the layout stays empty and no listeners are registered.
        if (!this::ques.isInitialized) {
            return
        }

        if (ques.quesIndexText?.isNotEmpty() == true) {
            binding.tvLeader.text = HtmlUtils.setText(ques.quesIndexText!!)
            binding.tvLeader.visibility = View.VISIBLE
        } else {
            binding.tvLeader.visibility = View.INVISIBLE
        }
        // Children are rebuilt from the adapter; every later getChildAt(position) assumes they
        // line up with textInfoList.
        binding.fl.removeAllViews()
        adapter = CorrectMistakesTextAdapter(0, requireContext(), textInfoList, answerArea)
        binding.fl.setAdapter(adapter)

        for ((i, textInfo) in textInfoList.withIndex()) {
            val view = binding.fl.getChildAt(i)
            // Runs for every token, answered or not, so that the area number labels are drawn.
            drawArea(i)
            //当前答案不为空才画
            if (textInfo.stuType != -1) {
                askList.add(textInfo)
                val listView = ArrayList<View>()
                //判断是否为区间答案
                if (textInfo.digitalAnswer.contains("-")) {
                    var statPosition = -1
                    var endPosition = -1
                    for (j in 0..answerArea.size - 1) {
                        // For "3-7*|4*|@|√", the position field "3-7" gives start 3 and end 7.
                        statPosition = textInfo.digitalAnswer.split("@|")[0].split("*|")[0].split("-")[0].toInt()
                        if (textInfo.digitalAnswer.split("@|")[0].split("*|")[0].split("-").size > 1) {
                            endPosition = textInfo.digitalAnswer.split("@|")[0].split("*|")[0].split("-")[1].toInt()
                        } else {
                            endPosition = textInfo.digitalAnswer.split("@|")[0].split("*|")[0].split("-")[0].toInt()
                        }
                    }

                    if (statPosition <= endPosition) {
                        // The range bounds are used directly as child positions to collect the
                        // views that the mark spans.
                        for (g in statPosition..endPosition) {
                            val tempView = binding.fl.getChildAt(g)
                            listView.add(tempView)
                            if (g == endPosition) {
                                break
                            }
                        }
                    }
                    drawAnswer(i, textInfo, view, listView)
                } else {
                    //判断是否为“无错”
                    if (textInfo.stuType == 4) {
                        val zeroPosition = textInfo.digitalAnswer.split("@|")[0].split("*|")[0].toInt()
                        for (z in textInfoList.indices) {
                            if (zeroPosition == textInfoList[z].index) {
                                val tempView = binding.fl.getChildAt(z)
                                listView.add(tempView)
                                drawAnswer(z, textInfo, view, listView)
                            }
                        }
                    } else {
                        drawAnswer(i, textInfo, view, listView)
                    }
                }
            }
        }
        // The same listener instance has to be passed to removeOnGlobalLayoutListener in onPause
        // and onDestroy.
        val viewTreeObserver = requireActivity().window.decorView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)

        binding.fl.setOnItemClickListener { position, view ->
            //已交卷，解析已查看，不允许操作
            if (ConstantBean.getTaskControlBean()!!.expired || ConstantBean.getTaskControlBean()!!.isHideAnswerAnalysis) {
                return@setOnItemClickListener
            }
            //软键盘打开时禁止操作
            if (PinyinUtil.isOpenedSoftInput()) {
                return@setOnItemClickListener
            }
            //无法作答
            if (ConstantBean.getTaskControlBean()!!.enableAnwer == 0) {
                return@setOnItemClickListener
            }
            inputManager.hideALlSoftInput()
            val textInfo = textInfoList[position]
            // A token that contains one of these characters and is at most two characters long is
            // ignored; "?!" is ignored, while "don't" is accepted.
            val pattern = Pattern.compile("[\"'.,...:!?;—-]")
            val matcher = pattern.matcher(textInfo.text)
            //符号太短不让操作
            if (matcher.find() && textInfo.text.length <= 2) {
                return@setOnItemClickListener
            }

            // GenreType 3 accepts any token. Other types accept only tokens inside an inclusive
            // area range, so area "10-15" accepts index 12 and rejects 16.
            if ((GenreType == 3)) {

            } else {
                var currentInArea = false
                for (j in 0..answerArea.size - 1) {
                    if (textInfo.index >= answerArea[j].answerArea!!.split("-")[0].toInt() && textInfo.index <= answerArea[j].answerArea!!.split("-")[1].toInt()
                    ) {
                        currentInArea = true
                    }
                }
                if (!currentInArea) {
                    return@setOnItemClickListener
                }
            }
            //划出的重点部分大于答案
            if (!((GenreID == 48 && GenreType == 2)
                        || (GenreID == 46 && GenreType == 2)
                        || textInfo.stuType != -1
                        || askList.size < answerInfoList.size)
            ) {
                ToastTool.showWithClick(
                    requireContext(),
                    "最多有" + answerInfoList.size + "处错误"
                )
                return@setOnItemClickListener
            }
            // Remembered so that dismissPopupList can clear this token's highlight.
            currentOperateIndex = position
            val mWinLocationView = IntArray(2)
            val mWinLocationDsv = IntArray(2)
            view.getLocationInWindow(mWinLocationView)
            binding.dsv.getLocationOnScreen(mWinLocationDsv)
            // The menu items have to be filled before the popup is shown.
            setPopupMenuData(position, textInfo.stuType)
            var currentInArea = false
            // The 8dp right shift applies when the token starts an area and there is more than one
            // area, which is when drawArea puts a numbered DrawView on it.
            for (j in 0..answerArea.size - 1) {
                if (textInfo.index == answerArea[j].answerArea!!.split("-")[0].toInt()
                    && answerArea.size > 1
                ) {
                    currentInArea = true
                }
            }
            val mRawX: Int = if (currentInArea) {
                mWinLocationView[0] + view.width / 2 + DpUtils.dip2px(requireContext(), 8f)
            } else {
                mWinLocationView[0] + view.width / 2
            }
            // The popup is anchored one token height above the token's top, in window coordinates.
            val mRawY: Int = mWinLocationView[1] - view.height
            textInfo.x = mRawX
            // The token's top relative to dsv's top on screen; showEditInputPopupWindow copies it
            // into currentRalY for the keyboard scroll.
            textInfo.y = mRawY + view.height - mWinLocationDsv[1]
            // The translucent highlight stays until dismissPopupList or the edit popup's close
            // callback sets it back to transparent.
            view.findViewById<TextView>(
                R.id.tv_text
            ).setBackgroundColor(Color.parseColor("#330099ff"))
            showPopupMenuWindow(position, mRawX, mRawY)
        }
        // Both listeners registered here are removed in onDestroyView and onDestroy.
        setTouchListener()
        PinyinUtil.addOnKeyboardStateChangeListener(this)
    }

    /**
     * Reapplies the font size adjustment to the header and the index label with the argument 15.
     */
    fun adjustFontSize() {
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(binding.tvLeader, 15)
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(binding.tvIndex, 15)
    }

    /**
     * Only works when the view found by PinyinUtil's content id is a YsContent. The listener is
     * kept in mOnTouchedListener so that onDestroyView can unregister it.
     */
    private fun setTouchListener() {
        val contentView = requireActivity().findViewById<View>(PinyinUtil.getAnswerContentId())
        if (contentView !is YsContent) {
            return
        }
        (contentView as YsContent).addOnTouchedListener(object : YsContent.OnTouchedListener {
            private val clickHelper: ClickHelper = ClickHelper(requireContext())

            override fun onTouched(event: MotionEvent) {
                // Touches before any edit popup exists are ignored.
                if (inputPopupWindow == null) {
                    return
                }
                // When ClickHelper judges the event a click relative to the popup's root view, the
                // edit popup is dismissed.
                if ((clickHelper.isClick(event, inputPopupWindow!!.binding.getRoot()))) {
                    inputPopupWindow!!.dismissAllowingStateLoss(getManager())
                }
            }
        }.also { mOnTouchedListener = it })
    }

    private var mOnTouchedListener: YsContent.OnTouchedListener? = null

    /**
     * Every time the page becomes visible, the keyboard is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            inputManager.hideKeyboard()
        }
    }

    /**
     * Also removed in onDestroy; the listener is not added back when the fragment resumes.
     */
    override fun onPause() {
        super.onPause()
        val viewTreeObserver = requireActivity().window.decorView.viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    /**
     * The touch listener is removed before super while the activity is still reachable, and then
     * the pinyin input is hidden.
     */
    override fun onDestroyView() {
        if (mOnTouchedListener != null) {
            val contentView =
                requireActivity().findViewById<View>(PinyinUtil.getAnswerContentId())
            if (contentView is YsContent) {
                (contentView as YsContent).removeTouchedListeners(mOnTouchedListener!!)
            }
        }
        super.onDestroyView()
        PinyinUtil.hideSoftInput()
    }

    override fun onDestroy() {
        super.onDestroy()
        val viewTreeObserver = requireActivity().window.decorView.viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        PinyinUtil.removeOnKeyboardStateChangeListener(this)
    }

    /**
     * The label order matters. In the -1 menu, operateAnswer stores the index of "删除" (0) as
     * stuType. It passes the indices of "修改", "前增" and "后增" (1, 2, 3) to showEditInputPopupWindow,
     * which maps them to "edit", "front" and "back".
     */
    private fun setPopupMenuData(position: Int, stuType: Int) {
        popupMenuItemList.clear()
        when (stuType) {
            -1 -> {
                // For the 48/2 and 46/2 pairs, getAnswerType looks at the whole area. An
                // unanswered token in an area marked "无错" therefore only offers "取消", which clears
                // that area mark.
                if (getAnswerType(position) == 4) {
                    popupMenuItemList.add("取消")
                } else {
                    popupMenuItemList.add("删除")
                    popupMenuItemList.add("修改")
                    popupMenuItemList.add("前增")
                    popupMenuItemList.add("后增")
                    // "无错" is offered only for these three GenreID and GenreType pairs.
                    if ((GenreID == 48 && GenreType == 2) || (GenreID == 47 && GenreType == 4) || (GenreID == 49 && GenreType == 5)
                    ) {
                        popupMenuItemList.add("无错")
                    }
                }
            }

            // A deleted token (type 0) can only be cancelled.
            0 -> {
                popupMenuItemList.add("取消")
            }

            // Tokens with an answer of type 1 to 3 can be cancelled or edited again.
            1, 2, 3 -> {
                popupMenuItemList.add("取消")
                popupMenuItemList.add("编辑")
            }

            4 -> {
                popupMenuItemList.add("取消")
            }
        }
    }

    /**
     * When there is a single item, only the header index label is set, to the item's itemSortIndex
     * followed by ".". Otherwise, with several areas, a numbered DrawView is drawn on each token
     * that starts an area.
     */
    private fun drawArea(position: Int) {
        if (ques.childList!![0].itemList!!.size == 1) {
            binding.tvIndex.text = ques.childList!![0].itemList!![0].itemSortIndex + "."
        } else {
            if (answerArea.size > 1) {
                for ((i, modelAnswerArea) in answerArea.withIndex()) {
                    if (modelAnswerArea.answerArea!!.split("-")[0].toInt() == textInfoList[position].index) {
                        val targetView = binding.fl.getChildAt(position)
                        val mDrawView = DrawView(
                            false, false,
                            targetView,
                            ques.childList!![0].itemList!![if (ques.childList!![0].itemList!!.size > 1) i else 0].itemSortIndex!!,
                            "",
                            -1,
                            1,
                            requireContext()
                        )
                        binding.flLayout.addView(mDrawView)
                    }
                }
            } else {
                if (ques.childList!![0].itemList!!.size == 1) {
                    binding.tvIndex.text = ques.childList!![0].itemList!![0].itemSortIndex + "."
                }
            }
        }
    }

    /**
     * A new PopupList is created for each tap, anchored in flLayout, with this fragment as its
     * listener.
     */
    private fun showPopupMenuWindow(position: Int, mRawX: Int, mRawY: Int) {
        val popupList = PopupList(requireContext())
        popupList.showPopupListWindow(binding.flLayout, position, mRawX, mRawY, popupMenuItemList, this)
    }

    /**
     * Returning true lets the popup list open without restriction.
     */
    override fun showPopupList(adapterView: View, contextView: View, contextPosition: Int): Boolean {
        return true
    }

    /**
     * contextPosition is the token position given to showPopupListWindow; position is the index of
     * the clicked menu item.
     */
    override fun onPopupListClick(contextView: View, contextPosition: Int, position: Int) {
        operateAnswer(contextPosition, position)
    }

    /**
     * Finds the inclusive area containing the token; when the token is outside every area, start
     * and end stay -1, and when several areas match, the last one wins.
     */
    private fun operateAnswer(position: Int, operateType: Int) {
        val textInfo = textInfoList[position]
        val targetView = binding.fl.getChildAt(position)
        val operaView = targetView.findViewById<TextView>(R.id.tv_text)
        var statPosition = -1
        var endPosition = -1
        for (j in 0..answerArea.size - 1) {
            if (textInfo.index >= answerArea[j].answerArea!!.split("-")[0].toInt() && textInfo.index <= answerArea[j].answerArea!!.split("-")[1].toInt()
            ) {
                statPosition = answerArea[j].answerArea!!.split("-")[0].toInt()
                endPosition = answerArea[j].answerArea!!.split("-")[1].toInt()
            }
        }

        // Dispatches on the label text, so the same action works whatever the item's index in the
        // menu.
        when (popupMenuItemList[operateType]) {
            "取消" -> {
                deleteAnswer(statPosition, endPosition, position)
            }

            "删除" -> {
                // These pairs keep one answer per area, so an answer already present elsewhere in
                // the area is removed first.
                if (((GenreID == 48 && GenreType == 2) || (GenreID == 46 && GenreType == 2)) && hasAnswer(position)) {
                    val answerPosition = getAnswerPosition(position)
                    val defaultView = tvMap[answerPosition]
                    askList.remove(textInfoList[answerPosition])
                    binding.flLayout.removeView(defaultView)
                    tvMap.remove(answerPosition)
                    textInfoList[answerPosition].stuType = -1
                    textInfoList[answerPosition].stuAnswer = ""
                    textInfoList[answerPosition].digitalAnswer = ""
                }
                setCurrentIndex(position)
                operaView.setBackgroundColor(Color.TRANSPARENT)
                // operateType is 0 here because "删除" is the first item of the -1 menu; 0 is the
                // deleted type that drawAnswer handles.
                textInfo.stuType = operateType
                textInfo.stuAnswer = ""
                // The positional answer string is built from the token list by CorrectMistakeUtils
                // and stored as digitalAnswer.
                val s = CorrectMistakeUtils.toStr(position, textInfoList)
                textInfo.digitalAnswer = CorrectMistakeUtils.toArr(textInfo, s)
                askList.add(textInfo)
                // Every change rewrites all item answers from askList.
                insertStuAnswer(askList)
                drawAnswer(position, textInfo, targetView, ArrayList<View>())
            }

            "修改", "前增", "后增", "编辑" -> {
                // "编辑" keeps the token's current type, while the other three pass their menu index
                // 1, 2 or 3 as the edit type.
                if (popupMenuItemList[operateType] == "编辑") {
                    showEditInputPopupWindow(position, textInfo.stuType, textInfo.stuAnswer)
                } else {
                    showEditInputPopupWindow(position, operateType, textInfo.stuAnswer)
                }
                // Keeps the highlight when the menu closes; the edit popup's close callback
                // removes it.
                remaindStyle = true
            }

            "无错" -> {
                // Clears every answered token whose index lies in the area range and collects the
                // child views at those list positions for the mark.
                setCurrentIndex(position)
                val listView = ArrayList<View>()
                for (j in textInfoList.indices) {
                    if (textInfoList[j].index >= statPosition && textInfoList[j].index <= endPosition) {
                        if (textInfoList[j].stuType != -1) {
                            askList.remove(textInfoList[j])
                            textInfoList[j].stuType = -1
                            textInfoList[j].stuAnswer = ""
                            textInfoList[j].digitalAnswer = ""
                            val tempView = tvMap[j]
                            binding.flLayout.removeView(tempView)
                            tvMap.remove(j)
                        }
                        val tempView = binding.fl.getChildAt(j)
                        listView.add(tempView)
                    }
                }

                operaView.setBackgroundColor(Color.TRANSPARENT)
                textInfo.stuType = 4
                // Area 3-7 spanning several tokens gives "3-7*|4*|@|√"; a one-token area starting
                // at 5 gives "5*|4*|@|√".
                val answerKey = if (listView.size > 1)
                    statPosition.toString() + "-" + endPosition + "*|4*|@|√"
                else
                    statPosition.toString() + "*|4*|@|√"
                textInfo.stuAnswer = answerKey
                textInfo.digitalAnswer = answerKey
                askList.add(textInfo)
                insertStuAnswer(askList)
                drawAnswer(position, textInfo, targetView, listView)
            }
        }
    }

    /**
     * The most recent edit popup. The touch listener and the keyboard listener dismiss it, and its
     * close callback reads the typed text from it.
     */
    private var inputPopupWindow: NewEditInputViewFragment?=null

    private fun showEditInputPopupWindow(position: Int, checkType: Int, answer: String) {
        val editType: String
        // 1 maps to "edit" and 2 to "front"; every other value, including 3, maps to "back".
        when (checkType) {
            1 -> editType = "edit"
            2 -> editType = "front"
            else -> editType = "back"
        }
        // No new popup opens while the soft input is already showing.
        if (PinyinUtil.isOpenedSoftInput()) {
            return
        }
        inputPopupWindow = NewEditInputViewFragment(editType, requireContext())
        val popupWindow = inputPopupWindow
        val textInfo = textInfoList[position]
        val targetView = binding.fl.getChildAt(position)

        // The token's offset saved by the click handler drives the scroll once the keyboard opens.
        currentRalY = textInfo.y
        popupWindow!!.show(getManager())
        popupWindow.binding.edt.requestFocus()
        popupWindow.binding.edt.setText(answer)
        EditTextInputUtil.disableCopyAndPaste(popupWindow.binding.edt)
        SoftInputUtils.setEditTextInputSpace(popupWindow.binding.edt)
        // 将光标移到最后
        popupWindow.binding.edt.setSelection(answer.length)

        // The soft input is opened on the UI thread for the popup's EditText.
        activity?.runOnUiThread { PinyinUtil.openSoftInput(popupWindow.binding.edt) }

        popupWindow.setStateListener(object : NewEditInputView.StateListener {
            // Runs whenever the popup closes: the highlight is cleared and the keyboard is hidden
            // on a later main-thread pass. Text that is empty after trimming leaves the previous
            // answer untouched.
            override fun close() {
                val operaView = targetView.findViewById<TextView>(R.id.tv_text)
                operaView.setBackgroundColor(Color.TRANSPARENT)
                dismissAnimation()

                val handler = Handler(Looper.getMainLooper())
                handler.post(Runnable {
                    inputManager.hideALlSoftInput()
                    PinyinUtil.hideSoftInput()
                })
                // The trim predicate removes spaces and control characters at both ends.
                val keyText = inputPopupWindow!!.binding.edt.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(keyText)) {
                    // Area pairs remove whichever answer the area holds. Other questions remove
                    // only this token's overlay and askList entry, and its fields are overwritten
                    // below.
                    if ((GenreID == 48 && GenreType == 2) || (GenreID == 46 && GenreType == 2)) {
                        if (hasAnswer(position)) {
                            val answerPosition = getAnswerPosition(position)
                            val defaultView = tvMap[answerPosition]
                            askList.remove(textInfoList[answerPosition])
                            binding.flLayout.removeView(defaultView)
                            tvMap.remove(answerPosition)
                            textInfoList[answerPosition].stuType = -1
                            textInfoList[answerPosition].stuAnswer = ""
                            textInfoList[answerPosition].digitalAnswer = ""
                        }
                    } else {
                        if (hasAnswer(position)) {
                            val defaultView = tvMap[position]
                            askList.remove(textInfo)
                            binding.flLayout.removeView(defaultView)
                            tvMap.remove(position)
                        }
                    }
                    setCurrentIndex(position)
                    textInfo.stuAnswer = keyText
                    // The type comes from the tag on iv3rd; any tag other than "edit" or "front"
                    // counts as 3.
                    textInfo.stuType = when (inputPopupWindow!!.binding.iv3rd.tag) {
                        "edit" -> 1
                        "front" -> 2
                        "back" -> 3
                        else -> 3
                    }
                    val s = CorrectMistakeUtils.toStr(position, textInfoList)
                    val keyNum = CorrectMistakeUtils.toArr(textInfo, s)
                    textInfo.digitalAnswer = keyNum
                    askList.add(textInfo)
                    insertStuAnswer(askList)
                    drawAnswer(position, textInfo, targetView, ArrayList<View>())
                }
            }
        })

        // Enter or the Done action hides the keyboard and dismisses the popup, and the event is
        // consumed.
        popupWindow.binding.edt.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                inputManager.hideKeyboard()
                inputPopupWindow!!.dismissAllowingStateLoss(getManager())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Uses the paper fragment's child manager when one is found, otherwise the activity's manager;
     * the result is null when neither is available.
     */
    private fun getManager(): FragmentManager? {
        val parentFragment =
            FragmentCommunicationUtils.getPaperFragment(
                this@PracticeCorrectMistakesFragment
            )
        return if (parentFragment == null) {
            activity?.supportFragmentManager
        } else {
            parentFragment.childFragmentManager
        }
    }

    /**
     * Types 0 to 3 draw the answer text on the single target view. Type 4 spans listView and reads
     * "本区域无错" when it covers more than one view, otherwise "无错". Other types draw nothing.
     */
    fun drawAnswer(position: Int, textInfo: TextInfo, targetView: View, listView: List<View>) {
        val type = textInfo.stuType
        val answerKey = textInfo.stuAnswer
        val isFirst = isFirstPosition(position)
        when (type) {
            0, 1, 2, 3 -> {
                val mDrawView = DrawView(
                    false, isFirst,
                    targetView,
                    answerKey,
                    "",
                    type,
                    1,
                    requireContext(),
                )
                binding.flLayout.addView(mDrawView)
                // The overlay is keyed by position so that delete and cancel can find it.
                tvMap.put(position, mDrawView)
            }

            4 -> {
                var answer = "无错"
                if (listView.size > 1) {
                    answer = "本区域无错"
                }
                val mDrawView = DrawView(
                    false,
                    isFirst,
                    answer,
                    "",
                    listView,
                    4,
                    1,
                    requireContext()
                )
                binding.flLayout.addView(mDrawView)
                tvMap.put(position, mDrawView)
            }
        }
    }

    /**
     * When the area's answer is "no error" (type 4), every answered token inside the range is
     * cleared and the answers are rewritten after each one. Otherwise only the token at position
     * is cleared.
     */
    private fun deleteAnswer(statPosition: Int, endPosition: Int, position: Int) {
        if (getAnswerType(position) == 4) {
            for ((j, textInfo) in textInfoList.withIndex()) {
                if (textInfo.index >= statPosition && textInfo.index <= endPosition) {
                    if (textInfoList[j].stuType != -1) {
                        askList.remove(textInfoList[j])
                        textInfoList[j].stuType = -1
                        textInfoList[j].stuAnswer = ""
                        textInfoList[j].digitalAnswer = ""
                        val tempView = tvMap[j]
                        binding.flLayout.removeView(tempView)
                        tvMap.remove(j)
                        insertStuAnswer(askList)
                    }
                }
            }
        } else {
            askList.remove(textInfoList[position])
            textInfoList[position].stuType = -1
            textInfoList[position].stuAnswer = ""
            textInfoList[position].digitalAnswer = ""
            val tempView = tvMap[position]
            binding.flLayout.removeView(tempView)
            tvMap.remove(position)
            insertStuAnswer(askList)
        }
    }

    /**
     * Registered in onViewCreated; its callback does nothing on layout passes.
     */
    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        }

    /**
     * All item answers are cleared first, so tokens missing from arrayList lose their stored
     * answer.
     */
    fun insertStuAnswer(arrayList: ArrayList<TextInfo>) {
        val childBeans = ques.childList!![0].itemList!!
        for (i in childBeans.indices) {
            childBeans[i].stuAnswer = ""
        }
        for (i in arrayList.indices) {
            val index = arrayList[i].index
            val key = arrayList[i].digitalAnswer
            // With several areas, a token's answer goes to the item of the area containing it, or
            // to item 0 when there is only one item.
            if (answerArea.size > 1) {
                for (j in answerArea.indices) {
                    val statPosition = answerArea[j].answerArea!!.split("-")[0].toInt()
                    val endPosition = answerArea[j].answerArea!!.split("-")[1].toInt()
                    if (index <= endPosition && statPosition <= index) {
                        childBeans[if (childBeans.size > 1) j else 0].stuAnswer = key
                    }
                }
            } else {
                // With one area and several items, the item whose model answer number equals the
                // token index receives the answer. With a single item, the last token in the list
                // wins.
                if (childBeans.size > 1) {
                    for ((j, childBean) in childBeans.withIndex()) {
                        val idx = answerInfoList[j].index
                        if (idx != null && idx == index) {
                            childBean.stuAnswer = key
                        }
                    }
                } else {
                    childBeans[0].stuAnswer = key
                }
            }
        }
        //判断当前区间答案是否大于showList
        if (childBeans.size > 1 && answerArea.size <= 1) {
            for (i in arrayList.indices) {
                for (j in childBeans.indices) {
                    if (!isCorrectPosition(arrayList[i].index) && childBeans[j].stuAnswer!!.isEmpty()) {
                        childBeans[j].stuAnswer = arrayList[i].digitalAnswer
                        break
                    }
                }
            }
        }
    }

    /**
     * True when any model answer's number equals the given token index.
     */
    private fun isCorrectPosition(position: Int): Boolean {
        var currentIn = false
        for ((j, value) in answerInfoList.withIndex()) {
            if (value.index == position) {
                currentIn = true
            }
        }
        return currentIn
    }

    /**
     * For the 48/2 and 46/2 pairs, true when any position from the start to the end of the token's
     * area has an answer; otherwise only the token itself is checked.
     */
    fun hasAnswer(position: Int): Boolean {
        var currentIn = false
        if ((GenreID == 48 && GenreType == 2) || (GenreID == 46 && GenreType == 2)) {
            var statPosition = -1
            var endPosition = -1
            for (j in 0..answerArea.size - 1) {
                if (textInfoList[position].index >= answerArea[j].answerArea!!.split("-")[0].toInt() && textInfoList[position].index <= answerArea[j].answerArea!!.split(
                        "-"
                    )[1].toInt()
                ) {
                    statPosition = answerArea[j].answerArea!!.split("-")[0].toInt()
                    endPosition = answerArea[j].answerArea!!.split("-")[1].toInt()
                }
            }
            if (statPosition <= endPosition) {
                // The area bounds are used directly as list positions here.
                for (g in statPosition..endPosition) {
                    if (textInfoList[g].stuType != -1) {
                        currentIn = true
                    }
                    if (g == endPosition) {
                        break
                    }
                }
            }
        } else {
            currentIn = textInfoList[position].stuType != -1
        }
        return currentIn
    }

    /**
     * For area pairs, returns the type of the last answered position in the token's area, or -1
     * when the area has none; otherwise returns the token's own type.
     */
    private fun getAnswerType(position: Int): Int {
        if ((GenreID == 48 && GenreType == 2) || (GenreID == 46 && GenreType == 2)) {
            var statPosition = -1
            var endPosition = -1
            var type = -1
            for (j in 0..answerArea.size - 1) {
                if (textInfoList[position].index >= answerArea[j].answerArea!!.split("-")[0].toInt() && textInfoList[position].index <= answerArea[j].answerArea!!.split(
                        "-"
                    )[1].toInt()
                ) {
                    statPosition = answerArea[j].answerArea!!.split("-")[0].toInt()
                    endPosition = answerArea[j].answerArea!!.split("-")[1].toInt()
                }
            }
            if (statPosition <= endPosition) {
                for (g in statPosition..endPosition) {
                    if (textInfoList[g].stuType != -1) {
                        type = textInfoList[g].stuType
                    }
                    if (g == endPosition) {
                        break
                    }
                }
            }
            return type
        } else {
            return textInfoList[position].stuType
        }
    }

    /**
     * Sets currentIndex to the area containing the token, or leaves it unchanged when the token is
     * outside every area.
     */
    fun setCurrentIndex(position: Int) {
        for ((i, modelAnswerArea) in answerArea.withIndex()) {
            val currentInArea = textInfoList[position].index >= modelAnswerArea.answerArea!!.split("-")[0].toInt() && textInfoList[position].index <= modelAnswerArea.answerArea!!.split(
                    "-"
                )[1].toInt()
            if (currentInArea) {
                currentIndex = i
            }
        }
    }

    fun getCurrentIndex(): Int {
        return if (currentIndex < 0) 0 else currentIndex
    }

    /**
     * Sets the area index directly, with no range check.
     */
    fun setCurrentItemIndex(position: Int) {
        currentIndex = position
    }

    /**
     * Clears the tapped token's highlight unless the edit popup took over, and resets the flag in
     * both cases.
     */
    override fun dismissPopupList() {
        if (!remaindStyle) {
            binding.fl.getChildAt(currentOperateIndex).findViewById<TextView>(R.id.tv_text)
                .setBackgroundColor(Color.TRANSPARENT)
        }
        remaindStyle = false
    }

    /**
     * Hiding the keyboard dismisses the edit popup. Showing it scrolls after 400 ms, once the
     * layout has resized.
     */
    override fun onKeyboardStateChange(isOpen: Boolean) {
        if (inputPopupWindow == null) {
            return
        }
        if (!isOpen) {
            inputPopupWindow!!.dismissAllowingStateLoss(getManager())
        }

        if (!isOpen) {
            return
        }

        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = Observable.timer(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<Long>(this))
            .subscribe(
                {
                    // Example: with scrollY 200, dsv height 1000, currentRalY 900 and 120dp equal
                    // to 360px, the view scrolls to 460.
                    val height = binding.dsv.scrollY - binding.dsv.height + currentRalY + DpUtils.dip2px(
                        context, 120f
                    )
                    binding.dsv.smoothScrollTo(0, height)
                },
                {

                })
    }

    /**
     * Returns the list position of the last token whose index equals number, or -1 when none
     * matches.
     */
    private fun getTextPosition(number: Int): Int {
        var textPosition = -1
        for ((i, textInfo) in textInfoList.withIndex()) {
            if (textInfo.index == number) {
                textPosition = i
            }
        }
        return textPosition
    }

    /**
     * For area pairs, returns the last answered position in the token's area, or -1 when there is
     * none; otherwise returns the given position.
     */
    fun getAnswerPosition(position: Int): Int {
        if ((GenreID == 48 && GenreType == 2) || (GenreID == 46 && GenreType == 2)) {
            var statPosition = -1
            var endPosition = -1
            var currentPosition = -1
            for (j in 0..answerArea.size - 1) {
                if (textInfoList[position].index >= answerArea[j].answerArea!!.split("-")[0].toInt() && textInfoList[position].index <= answerArea[j].answerArea!!.split(
                        "-"
                    )[1].toInt()
                ) {
                    statPosition = answerArea[j].answerArea!!.split("-")[0].toInt()
                    endPosition = answerArea[j].answerArea!!.split("-")[1].toInt()
                }
            }
            if (statPosition <= endPosition) {
                for (g in statPosition..endPosition) {
                    if (textInfoList[g].stuType != -1) {
                        currentPosition = g
                    }
                    if (g == endPosition) {
                        break
                    }
                }
            }
            return currentPosition
        } else {
            return position
        }
    }

    /**
     * Only reports true when there are exactly 10 areas and the token's index starts one of them;
     * the result is passed to DrawView as its second flag.
     */
    private fun isFirstPosition(position: Int): Boolean {
        var currentInArea = false
        if (answerArea.size == 10) {
            for (j in 0..answerArea.size - 1) {
                if (textInfoList[position].index == answerArea[j].answerArea!!.split("-")[0].toInt()) {
                    currentInArea = true
                }
            }
        }
        return currentInArea
    }

    /**
     * Shows a notice that correct-the-mistakes questions can't be marked "uncertain". It closes
     * after 2 seconds, bound to the fragment's lifecycle, and nothing is scheduled when no dialog
     * was returned.
     */
    fun markQuestion() {
        val dialog = NoConfirmDialogHelper.showDialog(
            context,
            "改错题暂不支持标记为\"不确定\""
        )
        if (dialog == null) return
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<Long>(this))
            .subscribe(
                {
                    dialog.dismiss()
                },
                {})
    }

    /**
     * The argument keys must match the ones read in initAnswerData.
     */
    companion object {
        fun loadFragment(typeIndex: Int, quesIndex: Int, defaultLoadIndex: Int): Fragment {
            val args = Bundle()
            args.putInt("typeIndex", typeIndex)
            args.putInt("quesIndex", quesIndex)
            args.putInt("loadQuesIndex", defaultLoadIndex)
            val fragment = PracticeCorrectMistakesFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
