/*
 * Shows one correct-the-mistakes question from a list of same-type questions. The passage is laid
 * out word by word in a flow layout, and tapping a word opens a popup menu that marks it as
 * deleted, replaced, added before or after, or error-free, or cancels or edits an existing mark.
 * Each choice updates the word's TextInfo (stuType, stuAnswer, digitalAnswer) and keeps the marked
 * words in askList. It also draws a DrawView over the word in flLayout, tracked in tvMap by
 * position, and then insertStuAnswer rewrites the stuAnswer of every item in the question's first
 * child. A global layout listener on the window detects the soft keyboard and scrolls the page so
 * the word being edited stays above it.
 */
package com.zenreren.answer.view.fragment.correctmistake

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.zenreren.answer.R
import com.zenreren.answer.databinding.EvFmtGctPracticeBinding
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.ModelAnswerInfo
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.answer.util.DensityUtils
import com.zenreren.answer.util.DpUtils
import com.zenreren.answer.util.EditTextInputUtil
import com.zenreren.answer.util.FormatUtil
import com.zenreren.answer.util.HtmlUtils
import com.zenreren.answer.util.InputManager
import com.zenreren.answer.util.SoftInputUtils
import com.zenreren.answer.util.ToastTool
import com.zenreren.answer.view.adapter.CorrectMistakesTextAdapter
import com.zenreren.answer.view.base.BaseBindingFragment
import com.zenreren.answer.widget.DrawView
import com.zenreren.answer.widget.NewEditInputView
import com.zenreren.answer.widget.PopupList

import java.util.regex.Pattern

/*
 * 文件描述：相同题的改错题答案界面
 */
class SameCorrectMistakesFragment() : BaseBindingFragment<EvFmtGctPracticeBinding>(), PopupList.PopupListListener {

    /**
     * Stores the question list and the selected index in the arguments bundle, so a fragment
     * rebuilt by the system through the empty constructor can still read them; the activity
     * argument is not kept.
     */
    constructor(activity: AppCompatActivity, sameQuesDetail: List<Ques>, index_A: Int) : this() {
        arguments = bundleOf("sameQuesDetail" to ArrayList(sameQuesDetail), "index_A" to index_A)
    }

    /**
     * Renamed on the JVM because a Kotlin property named activity would compile to getActivity(),
     * which clashes with the Fragment method; it casts the host, so the host must be an
     * AppCompatActivity.
     */
    @get:JvmName("getActivity_2") val activity: AppCompatActivity get() = requireActivity() as AppCompatActivity
    @Suppress("UNCHECKED_CAST")
    val sameQuesDetail by lazy { requireArguments().getSerializable("sameQuesDetail") as List<Ques> }
    val index_A by lazy { requireArguments().getInt("index_A") }

    /**
     * Copied from the selected question in initAnswerData; several branches change the menu
     * entries and the rule for replacing an old answer for specific GenreID and GenreType pairs.
     */
    var GenreID = 0
    var GenreType = 0

    private lateinit var adapter: CorrectMistakesTextAdapter
    /**
     * Window y of the word whose input box is open, set in showEditInputPopupWindow from
     * TextInfo.y; the layout listener scrolls by it.
     */
    private var currentRalY = 0
    lateinit var inputManager: InputManager
    lateinit var inputPopupWindow: NewEditInputView
    private var lastRalY = 0//上次输入框y
    /**
     * Runs on every layout pass of the window; while the keyboard is up it scrolls only once for
     * each new input y, with lastRalY as the guard.
     */
    private val mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        var r = Rect()
        binding.dsv.getWindowVisibleDisplayFrame(r)
        // Keyboard height is estimated as the gap between the screen height and the bottom of the
        // visible frame.
        var keyboardHeight = screenHeight - r.bottom
        //屏幕高度与可视区域底部的差值大于100时，就认为是键盘弹出
        if (keyboardHeight > 100){
            if (lastRalY != currentRalY) {
                lastRalY = currentRalY
                Handler(Looper.getMainLooper()).post {
                    // Scrolls so the word ends up 90dp above the keyboard top. Example: scrollY 0,
                    // word y 1500, screen 2000 and keyboard 800 give 0 + 1500 - 2000 + 800 + 90dp,
                    // that is 300px plus 90dp. Posting it lets it run after the current layout
                    // pass.
                    binding.dsv.smoothScrollTo(0,binding.dsv.scrollY+currentRalY-screenHeight+keyboardHeight+DensityUtils.dp2px(context,90f))
                }
            }
        }
        // Once the keyboard closes, resetting lastRalY lets the next opening on the same word
        // scroll again.
        if (keyboardHeight == 0) {
            if (lastRalY == currentRalY){
                lastRalY = 0
            }
        }

    }
    /**
     * Set by the edit and add actions so that dismissPopupList keeps the word's highlight while
     * the input box is shown; it is cleared on every dismiss.
     */
    private var remaindStyle = false
    private val popupMenuItemList = ArrayList<String>()
    /**
     * Maps a word's position in textInfoList to the DrawView drawn for its answer, so that cancel,
     * replace and no-error can remove that view again.
     */
    val tvMap: SparseArray<View> = SparseArray<View>()
    /**
     * Distinct first fields of each correct answer, collected in initAnswerData.
     */
    private val itemAnswer = ArrayList<String>()//当前题的答案
    /**
     * Words the student has marked, in the order they were marked. insertStuAnswer rebuilds the
     * stored answers from this list, and its size compared with answerInfoList limits how many new
     * marks are allowed.
     */
    val askList = ArrayList<TextInfo>() //临时储存用户作答记录
    private val screenHeight by lazy { DensityUtils.getScreenHeight(requireContext()) }
    private var questContent = ""
    val textInfoList: MutableList<TextInfo> = ArrayList()
    var answerInfoList: MutableList<ModelAnswerInfo> = ArrayList()
    /**
     * Position of the word whose popup menu was opened last; dismissPopupList clears its
     * highlight.
     */
    private var currentOperateIndex = -1
    private var answerArea: MutableList<ModelAnswerArea> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated because the adapter and drawArea read textInfoList and
        // answerArea.
        initAnswerData()
    }

    // 初始化题目数据
    private fun initAnswerData() {
        // The !! calls make missing genre fields or lists fail here, at creation.
        GenreType = sameQuesDetail[index_A].genreType!!.toInt()
        GenreID = sameQuesDetail[index_A].genreID!!.toInt()
        // 获取作答区域
        sameQuesDetail[index_A].modelAnswerAreaList!!.forEach {
            answerArea.add(it)
        }
        textInfoList.addAll(sameQuesDetail[index_A].modelTextInfoList!!)
        answerInfoList.addAll(sameQuesDetail[index_A].modelAnswerInfoList!!)
        // The first child's items receive the student's answers. They are indexed by the same
        // positions as answerInfoList, so that list must not be the longer of the two.
        val mAnswerInfoList = sameQuesDetail[index_A].childList!![0].itemList!!
        for (i in 0 until answerInfoList.size) { //保存改错题的答案数据
            // Clears any earlier answer, so each display starts unanswered.
            mAnswerInfoList[i].stuAnswer = ""
            val modelAnswerInfo = answerInfoList[i]
            // An answer holds alternatives separated by $|, and each alternative has fields
            // separated by *|. Only the first field of each is collected, without duplicates.
            // Example: "a*|1$|b*|1" adds "a" and "b".
            val arr = modelAnswerInfo.answer!!.split("\$|").toTypedArray()
            for (s in arr) {
                val ss = s.split("*|")
                    .toTypedArray()
                if (!itemAnswer.contains(ss[0])) {
                    itemAnswer.add(ss[0])
                }
            }
        }
        // Prefixes each item's itemAnswer with the full answer and @| once; an item that already
        // contains @ is left alone, so creating the fragment again does not add a second prefix.
        for (i in mAnswerInfoList.indices) {
            if (!mAnswerInfoList[i].itemAnswer!!.contains("@")) {
                mAnswerInfoList[i].itemAnswer = answerInfoList[i].answer + "@|" + mAnswerInfoList[i].itemAnswer
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ques = sameQuesDetail[index_A]

        // The leader text is hidden with INVISIBLE rather than GONE, so its space stays in the
        // layout.
        if (ques.quesIndexText!!.isNotEmpty()){
            binding.tvLeader.text = HtmlUtils.setText(ques.quesIndexText!!)
            binding.tvLeader.visibility = View.VISIBLE
        }else{
            binding.tvLeader.visibility = View.INVISIBLE
        }

        inputManager = InputManager(context)
        adapter = CorrectMistakesTextAdapter(0, requireContext(), textInfoList, answerArea)
        binding.fl.setAdapter(adapter)
        // Area markers with order labels are drawn only when the question has more than one answer
        // area.
        if (answerArea.size > 1) {
            for (i in textInfoList.indices) {
                drawArea(i)
            }
        }
        // Registered on the whole window's decor view; onPause and onDestroy remove it.
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)

        binding.fl.setOnItemClickListener { position, view ->
            inputManager.hideALlSoftInput()
            val textInfo = textInfoList[position]
            // Short tokens of at most two characters that contain punctuation cannot be selected.
            if (Pattern.compile("[\"'.,...:!?;\u2014-]").matcher(textInfo.text).find() && textInfo.text!!.length <= 2) {
                return@setOnItemClickListener
            }

            //屏蔽作答区域外的选词
            if(GenreType != 3){
                var isInArea = false
                for (area in answerArea) {
                    val startIndex = area.answerArea!!.split("-")[0].toInt()
                    val endIndex = area.answerArea!!.split("-")[1].toInt()
                    if (startIndex <= textInfo.index && textInfo.index <= endIndex) {
                        isInArea = true
                    }
                }
                if(!isInArea){
                    return@setOnItemClickListener
                }
            }

            // A new mark is allowed for the listed genre pairs, for a word that already has a
            // mark, or while fewer words are marked than there are correct answers; otherwise a
            // toast reports the limit.
            if (GenreID == 48 && GenreType == 2 ||
                GenreID == 46 && GenreType == 2 ||
                textInfo.stuType != -1 || askList.size < answerInfoList.size
            ) {
                currentOperateIndex = position
                val locations = IntArray(2)
                view.getLocationInWindow(locations)
                setPopupMenuData(position, textInfo.stuType)
                var mRawX = 0
                var isFirst = false
                // With more than one area, a word at the start of an area has an order label drawn
                // beside it, so the popup is shifted 8dp to the right to clear the label.
                for (area in answerArea) {
                    val startIndex = textInfo.index
                    val endIndex = area.answerArea!!.split("-")[0].toInt()
                    if (startIndex == endIndex) {
                        if (answerArea.size > 1) isFirst = true
                    }
                }
                mRawX = if (isFirst) {
                    locations[0] + view.width / 2 + DpUtils.dip2px(
                        requireContext(),
                        8f
                    )
                } else {
                    locations[0] + view.width / 2
                }
                // The popup is anchored one word height above the word's top. TextInfo keeps the
                // top y, which later drives keyboard scrolling.
                val mRawY = locations[1] - view.height
                textInfo.x = mRawX
                textInfo.y = mRawY + view.height
                // Highlights the tapped word until the menu is dismissed or an action clears it.
                view.findViewById<TextView>(R.id.tv_text).setBackgroundColor(Color.parseColor("#330099ff"))
                showPopupMenuWindow(position, mRawX, mRawY)
            } else {
                ToastTool.showWithClick(
                    requireContext(),
                    "最多有" + answerInfoList.size.toString() + "处错误"
                )
            }
        }
    }

    /**
     * Menu order matters. For an unmarked word, entry indexes 0 to 3 are used directly as stuType,
     * so delete is 0, modify 1, add before 2 and add after 3. A word in an area already marked
     * error-free (type 4) only gets cancel.
     */
    private fun setPopupMenuData(position: Int, type: Int) {
        popupMenuItemList.clear()
        when (type) {
            -1 -> {
                if (getAnswerType(position) == 4) {
                    popupMenuItemList.add("取消")
                } else {
                    popupMenuItemList.add("删除")
                    popupMenuItemList.add("修改")
                    popupMenuItemList.add("前增")
                    popupMenuItemList.add("后增")
                    // The error-free entry is offered only for these two genre pairs.
                    if (GenreID == 48 && GenreType == 2 ||
                        GenreID == 49 && GenreType == 5
                    ) {
                        popupMenuItemList.add("无错")
                    }
                }
            }
            1, 2, 3 -> {
                popupMenuItemList.add("取消")
                popupMenuItemList.add("编辑")
            }
            // Deleted and error-free marks can only be cancelled, not edited.
            0, 4 -> popupMenuItemList.add("取消")
        }
    }

    // 画线：多处错误（1个以上答案）
    private fun drawArea(index: Int) {
        // For each area whose start equals this word's index, draws a marker labelled with the
        // itemSortIndex of an item: the item at the area's order when the list has several items,
        // otherwise the first.
        for ((index1, area) in answerArea.withIndex()) {
            val startIndex = area.answerArea!!.split("-")[0].toInt()
            if (startIndex == textInfoList[index].index) {
                // Relies on the flow layout's children being in the same order as textInfoList.
                val tv_text = binding.fl.getChildAt(index)!!
                var order = ""
                var i = 0
                val modelAnswerInfoList = sameQuesDetail[index_A].childList!![0]
                    .itemList
                val itemList = sameQuesDetail[index_A].childList!![i]
                    .itemList
                if (itemList!!.size <= 1) i = 0 else i = index1
                order = modelAnswerInfoList!![i]
                    .itemSortIndex!!
                val drawView: View = DrawView(
                    false,
                    false,
                    tv_text,
                    order,
                    "",
                    -1,
                    1,
                    requireContext()
                )
                binding.flLayout.addView(drawView)
            }
        }
    }

    private fun showPopupMenuWindow(position: Int, mRawX: Int, mRawY: Int) {
        // The fragment is the listener, so onPopupListClick and dismissPopupList receive this
        // menu's events.
        PopupList(this.requireContext()).showPopupListWindow(
            binding.flLayout,
            position,
            mRawX,
            mRawY,
            popupMenuItemList,
            this
        )
    }

    /**
     * contextPosition is the word's position, and position is the index of the chosen menu entry.
     */
    override fun onPopupListClick(contextView: View, contextPosition: Int, position: Int) {
        operateAnswer(contextPosition, position)
    }

    private fun operateAnswer(position: Int, operateType: Int) {
        val textInfo = textInfoList[position]
        val tv_text: View = binding.fl.getChildAt(position)
        val tv = tv_text.findViewById<TextView>(R.id.tv_text)
        // Bounds of the area that contains the word. They stay -1 when the word is in no area, and
        // if several areas match, the last one wins.
        var startIndex = -1
        var endIndex = -1
        for (area in answerArea) {
            val s = area.answerArea!!.split("-")[0].toInt()
            val e = area.answerArea!!.split("-")[1].toInt()
            if (s <= textInfo.index && textInfo.index <= e) {
                startIndex = area.answerArea!!.split("-")[0].toInt()
                endIndex = area.answerArea!!.split("-")[1].toInt()
            }
        }
        when (popupMenuItemList[operateType]) {
            "取消" ->
                deleteAnswer(startIndex, endIndex, position)

            "编辑", "修改", "前增", "后增" -> {
                // Edit keeps the word's current type, while modify and add pass the menu index,
                // which equals type 1, 2 or 3.
                showEditInputPopupWindow(
                    position,
                    if (popupMenuItemList[operateType] == "编辑") textInfo.stuType else operateType,
                    textInfo.stuAnswer
                )
                // 记录气泡为编辑/前增后增状态，不让其消失
                remaindStyle = true
            }

            "删除" -> {
                // For these genre pairs with a single correct answer, a new mark replaces any
                // existing mark in the same area: that mark, its view and its askList record are
                // cleared first.
                if ((GenreID == 48 && GenreType == 2 ||
                            GenreID == 46 && GenreType == 2) &&

                    hasAnswer(position) && answerInfoList.size == 1
                ) {
                    val answerPosition = getAnswerPosition(position)
                    val contentView = tvMap[answerPosition]
                    askList.remove(textInfoList[answerPosition])
                    binding.flLayout.removeView(contentView)
                    tvMap.remove(answerPosition)
                    textInfoList[answerPosition].stuType = -1
                    textInfoList[answerPosition].stuAnswer = ""
                    textInfoList[answerPosition].digitalAnswer = ""
                }
                tv.setBackgroundColor(Color.TRANSPARENT)
                // operateType is 0 here because delete is the first entry, so stuType becomes 0.
                textInfo.stuType = operateType
                textInfo.stuAnswer = ""
                // digitalAnswer is built by FormatUtil from the word and the text as a string; the
                // stored answers are then rebuilt from askList.
                textInfo.digitalAnswer = FormatUtil.toArr(textInfo, FormatUtil.toStr(position, textInfoList))
                askList.add(textInfo)
                insertStuAnswer(askList)
                drawAnswer(position, textInfo, tv_text, ArrayList())
            }

            "无错" -> {
                val answerViewList: MutableList<View> = ArrayList()
                // Collects every word in the area and removes any existing mark in it, so the
                // error-free mark becomes the area's only mark.
                for ((index, infoAns) in textInfoList.withIndex()) {
                    if (startIndex <= infoAns.index && infoAns.index <= endIndex) {
                        //取消区域内已有作答
                        if (textInfoList[index].stuType != -1) {
                            askList.remove(textInfoList[index])
                            textInfoList[index].stuType = -1
                            textInfoList[index].stuAnswer = ""
                            textInfoList[index].digitalAnswer = ""
                            val contentView = tvMap[index]
                            binding.flLayout.removeView(contentView)
                            tvMap.remove(index)
                        }
                        val answerView: View = binding.fl.getChildAt(index)
                        answerViewList.add(answerView)
                    }
                }
                tv.setBackgroundColor(Color.TRANSPARENT)
                textInfo.stuType = 4
                // The answer names the area range, or only its start when the area covers one
                // word, followed by type 4 and a check mark. Example: area 3-5 gives
                // "3-5*|4*|@|√", and a one-word area at 7 gives "7*|4*|@|√".
                textInfo.stuAnswer = (if (answerViewList.size > 1) "" + startIndex + "-" + endIndex else "" + startIndex) + "*|4*|@|√"
                textInfo.digitalAnswer = (if (answerViewList.size > 1) "" + startIndex + "-" + endIndex else "" + startIndex) + "*|4*|@|√"
                askList.add(textInfo)
                insertStuAnswer(askList)
                drawAnswer(position, textInfo, tv_text, answerViewList)
                return
            }

            else -> {}
        }
    }

    // 编辑/前增后增输入框
    private fun showEditInputPopupWindow(position: Int, answerType: Int, answerText: String) {
        // Any type other than 1 or 2 opens the add-after box.
        val type =
            if (answerType == 1) "edit" else if (answerType == 2) "front" else "back"
        inputPopupWindow = NewEditInputView(type, requireContext())
        val textInfo = textInfoList[position]
        val anotherView = binding.fl.getChildAt(position)
        // Keyboard scrolling uses the word's stored top y.
        currentRalY = textInfo.y
        inputPopupWindow!!.showNow((requireActivity()).supportFragmentManager, "")
        inputPopupWindow!!.binding.edt.requestFocus()
        inputPopupWindow!!.binding.edt.setText(answerText)
        EditTextInputUtil.disableCopyAndPaste(inputPopupWindow!!.binding.edt)
        SoftInputUtils.setEditTextInputSpace(inputPopupWindow!!.binding.edt)
        inputPopupWindow!!.binding.edt.setSelection(answerText.length)
        // The short delay lets the dialog attach before the keyboard is requested.
        Handler().postDelayed({ //弹出软键盘
            inputManager!!.showSoftInput()
        }, 10)
        inputPopupWindow!!.setStateListener(object : NewEditInputView.StateListener {
            // Always clears the highlight, but records an answer only when the trimmed text is not
            // empty; closing with blank text keeps any earlier mark.
            override fun close() {
                val tv = anotherView.findViewById<TextView>(R.id.tv_text)
                tv.setBackgroundColor(Color.TRANSPARENT)
                this@SameCorrectMistakesFragment.dismissAnimation()
                Handler(Looper.getMainLooper()).post { inputManager!!.hideALlSoftInput() }
                val inputContent =
                    inputPopupWindow!!.binding.edt.text.toString().trim { it <= ' ' }
                if (inputContent.isNotEmpty()) {

                    // 清除旧作答后记录新作答
                    if ((GenreID == 48 && GenreType == 2 ||
                                GenreID == 46 && GenreType == 2

                                ) && hasAnswer(
                            position
                        ) && answerInfoList.size == 1
                    ) {
                        // For these genre pairs with one correct answer, the existing mark
                        // anywhere in the word's area is cleared; hasAnswer has already confirmed
                        // that such a mark exists.
                        val startIndex = getAnswerPosition(position)
                        val contentView = tvMap[startIndex]
                        askList.remove(textInfoList[startIndex])
                        binding.flLayout.removeView(contentView)
                        tvMap.remove(startIndex)
                        textInfoList[startIndex].stuType = -1
                        textInfoList[startIndex].stuAnswer = ""
                        textInfoList[startIndex].digitalAnswer = ""
                    } else {
                        // Otherwise only this word's own previous mark is replaced.
                        if (textInfo.stuType != -1) {
                            val contentView = tvMap[position]
                            askList.remove(textInfo)
                            binding.flLayout.removeView(contentView)
                            tvMap.remove(position)
                        }
                    }
                    textInfo.stuAnswer = inputContent
                    val tag = inputPopupWindow!!.binding.iv3rd.tag
                    // The type is read back from the tag on iv3rd, not from the type passed in, so
                    // the tag at close decides between edit, add before and add after.
                    textInfo.stuType = (if (tag == "edit") 1 else if (tag == "front") 2 else 3)
                    textInfo.digitalAnswer = FormatUtil.toArr(textInfo, FormatUtil.toStr(position, textInfoList))
                    askList.add(textInfo)
                    insertStuAnswer(askList)
                    drawAnswer(position, textInfo, anotherView!!, ArrayList())
                }
            }

        })
        // Enter or Done hides the keyboard and dismisses the box; returning true consumes the
        // action.
        inputPopupWindow!!.binding.edt.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                inputManager!!.hideKeyboard()
                inputPopupWindow!!.dismiss()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /*
    保存并绘制用户的作答 （一道小题可能多个词）
    list 无错区域内的词视图
     */
    fun drawAnswer(position: Int, textInfo: TextInfo, anotherView: View, list: List<View>) {
        // Types 0 to 3 draw the answer text over the word, type 4 draws one mark covering every
        // view in list, and other types draw nothing. put replaces the tvMap entry for the
        // position but leaves any earlier view in flLayout.
        val stuType = textInfo.stuType
        val stuAnswer = textInfo.stuAnswer
        val isFirst = isFirstPosition(position)
        when (stuType) {
            0, 1, 2, 3 -> {
                val contentView: View = DrawView(
                    false,
                    isFirst,
                    anotherView,
                    stuAnswer,
                    "",
                    stuType,
                    1,
                    requireContext()
                )
                binding.flLayout.addView(contentView)
                tvMap.put(position, contentView)
            }

            4 -> {
                // The label differs when the area spans more than one word.
                val content =
                    if (list.size > 1) "本区域无错" else "无错"
                val contentView: View = DrawView(
                    false,
                    isFirst,
                    content,
                    "",
                    list,
                    4,
                    1,
                    requireContext()
                )
                binding.flLayout.addView(contentView)
                tvMap.put(position, contentView)
            }
        }
    }

    // 取消状态
    private fun deleteAnswer(startIndex: Int, endIndex: Int, position: Int) {
        // When the area is marked error-free, cancelling clears every mark in the area; otherwise
        // only this word's mark is cleared.
        if (getAnswerType(position) == 4) { //无错不过滤已有记录
            for ((index, infoAns) in textInfoList.withIndex()) {
                if (startIndex <= infoAns.index && infoAns.index <= endIndex) {
                    if (textInfoList[index].stuType != -1) {
                        askList.remove(textInfoList[index])
                        textInfoList[index].stuType = -1
                        textInfoList[index].stuAnswer = ""
                        textInfoList[index].digitalAnswer = ""
                        val contentView = tvMap[index]
                        binding.flLayout.removeView(contentView)
                        tvMap.remove(index)
                        // The answers are rebuilt after each cleared mark.
                        insertStuAnswer(askList)
                    }
                }
            }
        } else {
            askList.remove(textInfoList[position])
            textInfoList[position].stuType = -1
            textInfoList[position].stuAnswer = ""
            textInfoList[position].digitalAnswer = ""
            val contentView = tvMap[position]
            binding.flLayout.removeView(contentView)
            tvMap.remove(position)
            insertStuAnswer(askList)
        }
    }

    //插入用户作答  存储每小题用户作答的答案（一道小题可能多个词）
    fun insertStuAnswer(list: ArrayList<TextInfo>) {
        // Rebuilds from scratch: every item is emptied, and then each marked word is written into
        // an item.
        val mAnswerInfoList = sameQuesDetail[index_A].childList!![0].itemList!!
        for (infomodel in mAnswerInfoList) {
            infomodel.stuAnswer = ""
        }
        for (i in list.indices) {
            val index = list[i].index
            val digitalAnswer = list[i].digitalAnswer
            // With several areas, a word's answer goes to the item whose index matches its area,
            // or to the first item when there is only one. A later word in the same area
            // overwrites an earlier one.
            if (answerArea.size > 1) {
                for (j in answerArea.indices) {
                    val startIndex = answerArea[j].answerArea!!.split("-")[0].toInt()
                    val endIndex = answerArea[j].answerArea!!.split("-")[1].toInt()
                    if (index in startIndex..endIndex) {
                        mAnswerInfoList[if (mAnswerInfoList.size > 1) j else 0].stuAnswer = digitalAnswer
                    }
                }
            } else {
                // With one area and several items, a word is written to the item whose correct
                // answer has the same index; marks on other words are placed by the step below.
                if (mAnswerInfoList.size > 1) {
                    for ((index1, infomodel) in mAnswerInfoList.withIndex()) {
                        val correctIndex = answerInfoList[index1].index
                        if (correctIndex != null && correctIndex == index) {
                            infomodel.stuAnswer = digitalAnswer
                        }
                    }
                } else {
                    // With a single item, the last marked word in askList wins.
                    mAnswerInfoList[0].stuAnswer = digitalAnswer
                }
            }
        }
        //美化下作答数据
        if (mAnswerInfoList.size > 1 && answerArea.size <= 1) {
            for (i in list.indices) {
                for (j in mAnswerInfoList.indices) {
                    if (!isCorrectPosition(list[i].index)) {
                        if (mAnswerInfoList[j].stuAnswer!!.isEmpty()) {
                            mAnswerInfoList[j].stuAnswer = list[i].digitalAnswer
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * True when the index matches the index of some correct answer.
     */
    private fun isCorrectPosition(index: Int): Boolean {
        for (info in answerInfoList) {
            if (info.index == index) return true
        }
        return false
    }

    // 判断选择词是否具有答案：区域内任一词有答案都算已有答案
    fun hasAnswer(position: Int): Boolean {
        // For the listed genre pairs the check covers the whole area containing the word, and the
        // area's start and end are used as positions in textInfoList.
        var hasAnswer = false //当前词是否已被选择
        if (GenreID == 48 && GenreType == 2 ||
            GenreID == 46 && GenreType == 2
        ) {
            var startIndex = -1
            var endIndex = -1
            for (area in answerArea) {
                val start = area.answerArea!!.split("-")[0].toInt()
                val end = area.answerArea!!.split("-")[1].toInt()
                if (start <= textInfoList[position].index && textInfoList[position].index <= end) {
                    startIndex = area.answerArea!!.split("-")[0].toInt()
                    endIndex = area.answerArea!!.split("-")[1].toInt()
                }
            }
            if (startIndex <= endIndex) {
                for (i in startIndex..endIndex) {
                    if (textInfoList[i].stuType != -1) {
                        hasAnswer = true
                    }
                    if (i == endIndex) { //已是结尾值
                        break
                    }
                }
            }
        } else { //其它模版答案
            hasAnswer = textInfoList[position].stuType != -1
        }
        return hasAnswer
    }

    // 获取选择词当前状态
    private fun getAnswerType(position: Int): Int {
        // For the listed genre pairs, returns the stuType of the last marked word in the word's
        // area; for others, the word's own type. -1 means unmarked.
        var type = -1 //当前词的作答类型
        if (GenreID == 48 && GenreType == 2 ||
            GenreID == 46 && GenreType == 2
        ) {
            var startIndex = -1
            var endIndex = -1
            for (area in answerArea) {
                val start = area.answerArea!!.split("-")[0].toInt()
                val end = area.answerArea!!.split("-")[1].toInt()
                if (start <= textInfoList[position].index && textInfoList[position].index <= end) {
                    startIndex = area.answerArea!!.split("-")[0].toInt()
                    endIndex = area.answerArea!!.split("-")[1].toInt()
                }
            }
            if (startIndex <= endIndex) {
                for (i in startIndex..endIndex) {
                    if (textInfoList[i].stuType != -1) {
                        type = textInfoList[i].stuType
                    }
                    if (i == endIndex) { //已是结尾值
                        break
                    }
                }
            }
        } else { //其它模版答案
            type = textInfoList[position].stuType
        }
        return type
    }

    // 获取正在操作的选词开头，若没返回-1
    fun getAnswerPosition(position: Int): Int {
        // Uses the same scan as getAnswerType but returns the position of the last marked word in
        // the area, or -1.
        var pos =
            -1 //已作答词的位置

        if (GenreID == 48 && GenreType == 2 ||
            GenreID == 46 && GenreType == 2
        ) {
            var startIndex = -1
            var endIndex = -1
            for (area in answerArea) {
                val start = area.answerArea!!.split("-")[0].toInt()
                val end = area.answerArea!!.split("-")[1].toInt()
                if (start <= textInfoList[position].index && textInfoList[position].index <= end) {
                    startIndex = area.answerArea!!.split("-")[0].toInt()
                    endIndex = area.answerArea!!.split("-")[1].toInt()
                }
            }
            if (startIndex <= endIndex) {
                for (i in startIndex..endIndex) {
                    if (textInfoList[i].stuType != -1) {
                        pos = i
                    }
                    if (i == endIndex) { //已是结尾值
                        break
                    }
                }
            }
        } else { //其它模版答案
            // Other genres always report the word itself, whether marked or not.
            pos = position
        }
        return pos
    }

    // 当前选词是否处于切换面板的小题首位
    private fun isFirstPosition(position: Int): Boolean {
        // True only when there are several areas and the word's index is the start of one of them;
        // drawAnswer passes it on so the answer is placed beside the area marker.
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

    override fun showPopupList(
        adapterView: View,
        contextView: View,
        contextPosition: Int
    ): Boolean {
        // Returning true lets the popup list show for any word.
        return true
    }

    override fun dismissPopupList() {
        if (!remaindStyle) {
            // Clears the highlight on the word tapped last.
            val view = binding.fl.getChildAt(currentOperateIndex)
            view.findViewById<TextView>(R.id.tv_text).setBackgroundColor(Color.TRANSPARENT)
        }
        remaindStyle = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Hides the keyboard when this page becomes the visible one.
        if (isVisibleToUser) {
            inputManager.hideKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes keyboard-scroll handling; removing first keeps a single registration.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        // Stops keyboard scrolling while the fragment is not in the foreground.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)

    }
}
