/*
 * Runs a paper search screen: on start it requests the full paper list with an empty word and
 * turns it into name suggestions, which typing then filters locally. Submitting a word saves it to
 * a per-user history string and requests matching papers, whose response replaces the history and
 * suggestion views with result rows. currentSearchWord tells the shared observer which of the two
 * requests a response answers, and isAllPaperNameLoaded with pendingSearchWord holds a submitted
 * search back until the full list has arrived or failed. Tapping parts of a result row opens a
 * result view or a training screen, or shows a toast, depending on the paper's state and start
 * time.
 */
package com.example.collegereviewhomework

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.example.collegereviewhomework.adapter.PaperItemAdapter
import com.example.collegereviewhomework.adapter.SearchNameItemAdapter
import com.example.collegereviewhomework.adapter.SearchWordItemAdapter
import com.example.collegereviewhomework.databinding.ActivityCollegeSearchPaperListBinding
import com.example.collegereviewhomework.dialog.DialogHelper
import com.example.collegereviewhomework.netHelp.CollegeReviewViewModel
import com.example.collegereviewhomework.netHelp.data.CollegePaperItem
import com.hjq.toast.Toaster
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.databinding.LayoutDataEmptyAnotherViewBinding
import com.zenreren.znbkk.base.databinding.LayoutDataEmptyViewBinding
import com.zenreren.znbkk.base.manager.CustomLayoutManager
import com.zenreren.znbkk.base.utils.DateUtils
import com.zenreren.znbkk.base.utils.KeyboardUtils
import com.zenreren.znbkk.base.utils.XSPUtils
import com.zenreren.znbkk.base.view.SimpleItemDecoration
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity
import com.zenreren.znbkxx.testreview.paperTraining.aikf.CollegeKfPaperTrainingActivity

class CollegeSearchPaperListActivity :
    BaseVBActivity<CollegeReviewViewModel, ActivityCollegeSearchPaperListBinding>(
        ActivityCollegeSearchPaperListBinding::inflate
    ), OnItemChildClickListener {

    /**
     * Read from the extra that launch writes; it picks the layer passed to the request and the
     * code string handed to both launched screens.
     */
    private val isWeak: Boolean by lazy { intent.getBooleanExtra("ISWeak", false) }
    private val wordAdapter: SearchWordItemAdapter by lazy { SearchWordItemAdapter() }
    private val paperNameAdapter: SearchNameItemAdapter by lazy { SearchNameItemAdapter() }
    private val paperAdapter: PaperItemAdapter by lazy { PaperItemAdapter() }
    private val searchWordData: MutableList<String> by lazy { mutableListOf() }//历史搜索词
    private val allPaperNameData: MutableList<String> by lazy { mutableListOf() }//所有试卷列表名字
    private val searchPaperNameData: MutableList<String> by lazy { mutableListOf() }//含有搜索词的结果集
    private var currentSearchWord = ""//当前搜索词
    private var isAllPaperNameLoaded = false//全部试卷名称是否已返回
    private var pendingSearchWord = ""//全部试卷名称返回前提交的搜索词
    /**
     * Inflated in initView before showSearchPaperList installs it as the result list's empty view;
     * showDataPlaceView also writes into it.
     */
    private lateinit var emptyBinding: LayoutDataEmptyViewBinding

    companion object {
        /**
         * The only way in shown here; the flag is stored under the same key isWeak reads back.
         */
        fun launch(context: Context, isWeak: Boolean) {
            val intent = Intent(context, CollegeSearchPaperListActivity::class.java)
            intent.putExtra("ISWeak", isWeak)
            context.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<CollegeReviewViewModel> {
        return CollegeReviewViewModel::class.java
    }

    override fun initView() {
        binding.ivDeleteWord.setOnClickListener {
            binding.edtWord.setText("")
            binding.ivDeleteWord.visibility = View.INVISIBLE
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.ivClearHistoryWord.setOnClickListener {
            // The stored history is blanked and the in-memory list cleared directly, because
            // refreshSearchWordList skips an empty history and would leave the old words showing.
            XSPUtils.put(CurrentUser.UserID + "_history_word_college", "")
            searchWordData.clear()
            wordAdapter.setList(searchWordData)
        }
        // Must come before showSearchPaperList, which hands emptyBinding.root to the paper
        // adapter.
        emptyBinding = LayoutDataEmptyViewBinding.inflate(layoutInflater)
        showSearchWordList()
        showSearchNameList()
        showSearchPaperList()
        // Called with no word, so currentSearchWord stays empty and the response is treated as the
        // full list for suggestions.
        siftPaperList()
        watchSearchWord()

    }

    override fun startObserve() {
        super.startObserve()
        viewModel.paperListCollege.observe(this) {
            // An empty word means this response is the full list requested from initView, so it
            // only feeds the name suggestions. Otherwise it is a search result and replaces the
            // history and suggestion views. A search waits for the full list (siftPaperList), so
            // only one request is in flight.
            if (currentSearchWord.isEmpty()) {
                allPaperNameData.clear()
                // Each suggestion is the paper name plus its set name in brackets when one exists,
                // e.g. paperName "Unit 1" with setName "A" gives "Unit 1(A)", and an empty setName
                // gives just "Unit 1".
                for (element in 0 until it.list.size) {
                    var paperName = it.list[element].paperName
                    val setName = it.list[element].setName
                    if (setName.isNotEmpty()) {
                        paperName += "($setName)"
                    }
                    allPaperNameData.add(paperName)
                }
                // Marks the full list as loaded and sends any search that was submitted while it
                // was on its way.
                releasePendingSearch()
            } else {
                paperAdapter.setList(it.list)
                binding.rvSearchPaper.visibility = View.VISIBLE
                binding.groupHistoryWord.visibility = View.GONE
                binding.rvSearchName.visibility = View.GONE
            }
            // Called with false on every response, so the empty view shows its image and text
            // rather than the loading gif.
            showDataPlaceView(false)
        }
        // A failed full list no longer holds back a search submitted meanwhile.
        viewModel.errorMsg.observe(this) {
            if (!isAllPaperNameLoaded) {
                releasePendingSearch()
            }
        }
    }

    //全部试卷名称返回（或请求失败）后，发出其间提交的搜索
    private fun releasePendingSearch() {
        // Never reset to false, so after this every later search is sent at once.
        isAllPaperNameLoaded = true
        // The pending word is taken and cleared before the call; siftPaperList now sees the list
        // as loaded and sends the request instead of storing the word again.
        val word = pendingSearchWord
        pendingSearchWord = ""
        if (word.isNotEmpty()) {
            siftPaperList(word)
        }
    }

    private fun siftPaperList(searchWord: String = ""){
        // A search submitted before the full list returns waits for it.
        if (searchWord.isNotEmpty() && !isAllPaperNameLoaded) {
            pendingSearchWord = searchWord
            return
        }
        // Set before the request so the observer can tell a search result, with a non-empty word,
        // from the full list, with an empty word.
        currentSearchWord = searchWord
        viewModel.getPapersBySearch(
            isWeak,
            DialogHelper.getClassId(),
            DialogHelper.getExamType(),
            DialogHelper.getLayer(isWeak),
            1,
            999999999,
            searchWord,
            DialogHelper.getState()
        )
    }

    private fun watchSearchWord() {
        binding.edtWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any edit hides the result rows, so results only show again after a submitted
                // search answers; an empty box shows history and a non-empty box shows filtered
                // suggestions.
                if (s.toString().isEmpty()) {
                    binding.ivDeleteWord.visibility = View.INVISIBLE
                    binding.rvSearchPaper.visibility = View.GONE
                    binding.groupHistoryWord.visibility = View.VISIBLE
                    binding.rvSearchName.visibility = View.GONE
                } else {
                    binding.ivDeleteWord.visibility = View.VISIBLE
                    binding.rvSearchPaper.visibility = View.GONE
                    binding.groupHistoryWord.visibility = View.GONE
                    binding.rvSearchName.visibility = View.VISIBLE
                    refreshSearchNameList(s.toString())
                }
            }
        })
        // The blank check runs before the action id is looked at, so a blank or whitespace-only
        // box consumes any editor action with a toast and nothing is searched.
        binding.edtWord.setOnEditorActionListener { view, actionId, _ ->
            if (view.text.toString().trim().isEmpty()) {
                Toaster.show("输入不能为空")
                return@setOnEditorActionListener true
            }

            // Only the search action hides the keyboard and searches; other actions return false
            // and are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputManager =
                    view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    this@CollegeSearchPaperListActivity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                //搜索
                goSearchByWord(view.text.toString())
                return@setOnEditorActionListener true
            }

            false
        }
    }

    private fun goSearchByWord(word: String) {
        // History is one string under a key built from the user ID, with words joined by "♀":
        // searching "math" then "english" stores "math♀english", and searching "math" again leaves
        // it unchanged; the word is not trimmed, so " math" is stored as a separate entry.
        val historyWord = XSPUtils.get(CurrentUser.UserID + "_history_word_college", "")!!
        if (!historyWord.split("♀").contains(word)) {//如果历史搜索词中，没有搜过这个词
            val intoSearchWord = if (historyWord.isEmpty()) {
                word
            } else {
                "$historyWord♀$word"
            }
            XSPUtils.put(CurrentUser.UserID + "_history_word_college", intoSearchWord)
        }
        // The list is reloaded from storage so a newly added word appears before the search is
        // sent.
        refreshSearchWordList()
        siftPaperList(word)
    }

    private fun showSearchWordList() {
        //历史搜索词列表
        val wordEmpty = LayoutDataEmptyAnotherViewBinding.inflate(layoutInflater)
        wordEmpty.ivEmptyDataAnother.setImageResource(R.mipmap.icon_callback_empty)
        wordEmpty.tvEmptyDataAnother.text = "暂无历史搜索记录"
        wordAdapter.setEmptyView(wordEmpty.root)
        // Setting the text also fires afterTextChanged, which briefly shows suggestions for the
        // word before goSearchByWord saves it and starts the search.
        wordAdapter.setOnItemClickListener { adapter, view, position ->
            val currentWord = wordAdapter.getItem(position)
            binding.edtWord.setText(currentWord)
            binding.edtWord.setSelection(currentWord.length)
            goSearchByWord(currentWord)
            KeyboardUtils.hideSoftKeyboard(this@CollegeSearchPaperListActivity)
        }
        // Auto-measure is turned on for the custom layout manager before it is attached to the
        // history list.
        val customLayoutManager = CustomLayoutManager()
        customLayoutManager.isAutoMeasureEnabled = true
        binding.rvSearchWord.apply {
            layoutManager = customLayoutManager
            adapter = wordAdapter
            addItemDecoration(SimpleItemDecoration(6))
        }
        refreshSearchWordList()
    }

    private fun refreshSearchWordList() {
        val historyWord = XSPUtils.get(CurrentUser.UserID + "_history_word_college", "")!!
        // With no stored history the list is left as it is, so the empty view shows only while
        // searchWordData is empty.
        if (historyWord.isNotEmpty()) {
            val historyList = historyWord.split("♀")
            searchWordData.clear()
            searchWordData.addAll(historyList)
            wordAdapter.setList(searchWordData)
        }
    }

    private fun showSearchNameList() {
        //可搜索试卷列表
        paperNameAdapter.setOnItemClickListener { adapter, view, position ->
            val currentWord = adapter.data[position] as String
            binding.edtWord.setText(currentWord)
            binding.edtWord.setSelection(currentWord.length)
            goSearchByWord(currentWord)
        }
        binding.rvSearchName.apply {
            adapter = paperNameAdapter
            addItemDecoration(SimpleItemDecoration(10))
        }
    }

    /**
     * Keeps every name containing the typed text as a case-sensitive substring, in the full list's
     * order; before the full list arrives allPaperNameData is empty and no suggestions appear.
     */
    private fun refreshSearchNameList(currentWord: String) {
        searchPaperNameData.clear()
        for (element in 0 until allPaperNameData.size) {
            if (allPaperNameData[element].contains(currentWord)) {
                searchPaperNameData.add(allPaperNameData[element])
            }
        }
        // The current word is set on the adapter before setList, so it is in place when the new
        // rows are handed over.
        paperNameAdapter.searchWord = currentWord
        paperNameAdapter.setList(searchPaperNameData)
    }

    private fun showSearchPaperList() {
        //可搜索试卷列表
        paperAdapter.apply {
            setEmptyView(emptyBinding.root)
            setUseEmpty(true)
            setEmptyView(emptyBinding.root)
            // Only these four child ids are reported, and all of them go to onItemChildClick
            // below.
            addChildClickViewIds(R.id.ll_print, R.id.tv_answer, R.id.tv_detail, R.id.cl_paper)
            setOnItemChildClickListener(this@CollegeSearchPaperListActivity)
        }
        binding.rvSearchPaper.apply {
            adapter = paperAdapter
            addItemDecoration(SimpleItemDecoration(1))
        }
    }

    override fun onDestroy() {
        // Taking the adapter away recycles the paper rows, which stops their countdowns.
        binding.rvSearchPaper.adapter = null
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because only paperAdapter registers this activity as its child click
        // listener, and its rows are CollegePaperItem.
        val paperList = adapter.data as MutableList<CollegePaperItem>
        when (view.id) {
            R.id.cl_paper -> {
                // The start time string is turned into a timestamp in milliseconds; a positive
                // difference from now means the paper has not started. State 2 or 3 is checked
                // first, so those papers open the result view even before their start time.
                val startTimeStr = DateUtils.dateToStamp(paperList[position].startTime).toLong()
                val outTime = startTimeStr - System.currentTimeMillis()
                if (paperList[position].state == 2 || paperList[position].state == 3) {
                    CollegeKfLookResultViewActivity.launch(
                        this@CollegeSearchPaperListActivity,
                        paperList[position].paperID,
                        paperList[position].setID,
                        DialogHelper.getExamType(),
                        paperList[position].courseClassID,
                        if (isWeak) "P47" else "P41"
                    )
                } else if (outTime > 0) {
                    Toaster.show("试卷未开始")
                } else {
                    CollegeKfPaperTrainingActivity.launch(
                        this@CollegeSearchPaperListActivity,
                        paperList[position].paperID,
                        paperList[position].setID,
                        DialogHelper.getExamType(),
                        paperList[position].courseClassID,
                        if (isWeak) "P47" else "P41",
                        paperList[position].layer
                    )
                }
            }

            // This branch only shows a toast, chosen by state 3 or not and by layer 10 or not; it
            // launches nothing.
            R.id.tv_detail -> {
                if (paperList[position].state == 3) {
                    if (paperList[position].layer == 10) {
                        Toaster.show("单词拼写试卷查看结果")
                    } else {
                        Toaster.show("其他试卷查看结果")
                    }
                } else {
                    if (paperList[position].layer == 10) {
                        Toaster.show("单词拼写试卷过期")
                    } else {
                        Toaster.show("其他试卷过期")
                    }
                }
            }

            // Unlike the row tap, this button ignores state and only checks whether the start time
            // has passed before opening training.
            R.id.tv_answer -> {
                val startTimeStr = DateUtils.dateToStamp(paperList[position].startTime).toLong()
                val outTime = startTimeStr - System.currentTimeMillis()
                if (outTime > 0) {
                    Toaster.show("试卷未开始")
                } else {
                    CollegeKfPaperTrainingActivity.launch(
                        this@CollegeSearchPaperListActivity,
                        paperList[position].paperID,
                        paperList[position].setID,
                        DialogHelper.getExamType(),
                        paperList[position].courseClassID,
                        if (isWeak) "P47" else "P41",
                        paperList[position].layer
                    )
                }
            }
        }
    }

    /**
     * The flag decides whether the loading gif or the empty image and text are shown; the image
     * and text are reset on each call.
     */
    private fun showDataPlaceView(isShowGifLoading: Boolean) {
        emptyBinding.ivEmptyData.setImageResource(R.mipmap.icon_callback_empty)
        emptyBinding.tvEmptyData.text = "暂无作业"
        emptyBinding.gifLoading.isGone = !isShowGifLoading
        emptyBinding.ivEmptyData.isGone = isShowGifLoading
        emptyBinding.tvEmptyData.isGone = isShowGifLoading
    }
}
