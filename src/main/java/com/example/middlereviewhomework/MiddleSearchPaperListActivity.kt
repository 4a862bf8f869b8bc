/*
 * Searches the user's list of papers by keyword and lets the user open, answer or export a paper
 * from the results. At start it requests the whole list with an empty keyword and turns each paper
 * into a display name, and the text watcher filters these names by substring as the user types. A
 * submitted keyword, whether typed, picked from history or picked from a matched name, is saved to
 * per-user history and sent as a filtered request. One paperList observer handles both kinds of
 * response, telling them apart by currentSearchWord, which siftPaperList sets when it sends a
 * request. A keyword submitted before the first load returns is held in pendingSearchWord until
 * that load, or its error, releases it.
 */
package com.example.middlereviewhomework

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.example.middlereviewhomework.adapter.PaperItemAdapter
import com.example.middlereviewhomework.adapter.SearchNameItemAdapter
import com.example.middlereviewhomework.adapter.SearchWordItemAdapter
import com.example.middlereviewhomework.databinding.ActivitySearchListBinding
import com.example.middlereviewhomework.dialog.DialogHelper
import com.example.middlereviewhomework.manager.ExportManager
import com.example.middlereviewhomework.netHelp.MiddleReviewViewModel
import com.example.middlereviewhomework.netHelp.data.Paper
import com.hjq.toast.Toaster
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.databinding.LayoutDataEmptyAnotherViewBinding
import com.zenreren.znbkk.base.databinding.LayoutDataEmptyViewBinding
import com.zenreren.znbkk.base.manager.CustomLayoutManager
import com.zenreren.znbkk.base.utils.DateUtils
import com.zenreren.znbkk.base.utils.KeyboardUtils
import com.zenreren.znbkk.base.utils.PermissionsUtils
import com.zenreren.znbkk.base.utils.XSPUtils
import com.zenreren.znbkk.base.view.SimpleItemDecoration
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.MiddleKfLookResultViewActivity
import com.zenreren.znbkxx.testreview.paperTraining.aikf.MiddleKfPaperTrainingActivity
import java.io.File

/**
 * One screen switches between three lists in place: history chips, name suggestions and paper
 * rows. It is also the child-click listener for the paper rows.
 */
class MiddleSearchPaperListActivity :
    BaseVBActivity<MiddleReviewViewModel, ActivitySearchListBinding>(ActivitySearchListBinding::inflate),
    OnItemChildClickListener {

    companion object {
        /**
         * Puts the layer and state filters into the intent; the lazy fields below read them back,
         * falling back to -1 when an extra is absent, and every list request passes them on
         * unchanged.
         */
        fun launch(context: Context, siftLayer: Int, siftState: Int) {
            val intent = Intent(context, MiddleSearchPaperListActivity::class.java)
            intent.putExtra("SiftLayer", siftLayer)
            intent.putExtra("SiftState", siftState)
            context.startActivity(intent)
        }
    }

    /**
     * Placeholder for the paper list; initView inflates it before showSearchPaperList attaches it,
     * and showDataPlaceView restyles it after each list response.
     */
    private lateinit var emptyBinding: LayoutDataEmptyViewBinding

    /**
     * 管理---筛选的层次
     * */
    private val siftLayer by lazy {
        intent.getIntExtra("SiftLayer", -1)
    }
    /**
     * 管理---筛选状态
     * */
    private val siftState by lazy {
        intent.getIntExtra("SiftState", -1)
    }
    private val wordAdapter by lazy { SearchWordItemAdapter() }
    private val paperNameAdapter by lazy { SearchNameItemAdapter() }
    private val paperAdapter by lazy { PaperItemAdapter() }

    private val searchWordData by lazy { mutableListOf<String>() }//历史搜索记录
    private val allPaperNameData by lazy { mutableListOf<String>() }//全部试卷名称
    private val searchPaperNameData by lazy { mutableListOf<String>() }//搜索的试卷名称列表
    /**
     * Set when a request is sent, not when its result arrives, so the paperList observer always
     * reads the keyword of the latest request.
     */
    private var currentSearchWord = ""//输入框输入的搜索关键字
    /**
     * Set only by releasePendingSearch and never reset; until then siftPaperList holds back any
     * non-empty keyword instead of sending it.
     */
    private var isAllPaperNameLoaded = false//全部试卷名称是否已返回
    /**
     * Only the latest keyword is kept: a second submission before the first load returns
     * overwrites the first.
     */
    private var pendingSearchWord = ""//全部试卷名称返回前提交的搜索关键字

    override fun providerVMClass(): Class<MiddleReviewViewModel> = MiddleReviewViewModel::class.java

    override fun initView() {
        binding.ivDeleteWord.setOnClickListener {//删除搜索关键字
            binding.edtWord.setText("")
            binding.ivDeleteWord.visibility = View.INVISIBLE
        }
        binding.tvCancel.setOnClickListener {//返回
            finish()
        }
        binding.ivClearHistoryWord.setOnClickListener {//清空历史搜索记录
            // An empty string is enough for goSearchByWord to start a fresh history without a
            // leading separator.
            XSPUtils.put("${CurrentUser.UserID}_history_word_middle", "")
            searchWordData.clear()
            wordAdapter.setList(searchWordData)
        }
        emptyBinding = LayoutDataEmptyViewBinding.inflate(layoutInflater)
        showSearchWordList()//展示首页搜索记录
        showSearchNameList()//展示模糊匹配到的试卷名称
        showSearchPaperList()//展示筛选出来的列表
        // An empty keyword skips the pending check, so this request goes out at once and its
        // result fills allPaperNameData.
        siftPaperList()//默认展示所有试卷
        watchSearchWord()//监听搜索关键字
    }

    override fun startObserve() {
        super.startObserve()
        with(viewModel) {
            exportPath.observe(this@MiddleSearchPaperListActivity) {
                // Only a non-empty path ends the loading started in showExportTestPaperDialog and
                // opens the share chooser.
                if (it!!.isNotEmpty()) {
                    stopLoad()
                    val intent = Intent(Intent.ACTION_SEND)//设置分享行为 - 系统会弹出应用列表供用户选择
                    val file = File(it)
                    var uri = ExportManager.isSeven(
                        this@MiddleSearchPaperListActivity,
                        file,
                        intent
                    )
                    intent.type = "*/*" // 文件类型
                    intent.putExtra(Intent.EXTRA_STREAM, uri)//设置需要分享的文件Uri路径
                    startActivity(Intent.createChooser(intent, "分享"))//启动分享
                }
            }
            paperList.observe(this@MiddleSearchPaperListActivity) {
                // An empty currentSearchWord marks the unfiltered load. Its papers only become
                // suggestion names and are not put into paperAdapter. Any other response is a
                // keyword search and replaces the rows shown.
                if (currentSearchWord.isEmpty()) {
                    allPaperNameData.clear()
                    for (i in 0 until it.list.size) {
                        var name = it.list[i].paperName
                        val setName = it.list[i].setName
                        if (setName.isNotEmpty()) {
                            // For example, paperName "Unit 3" with setName "A" becomes "Unit
                            // 3(A)"; an empty setName leaves the name unchanged.
                            name += "($setName)"
                        }
                        allPaperNameData.add(name)
                    }
                    // Sends any keyword that was submitted while this load was in flight.
                    releasePendingSearch()
                } else {
                    paperAdapter.setList(it.list)
                    binding.rvSearchPaper.visibility = View.VISIBLE
                    binding.groupHistoryWord.visibility = View.GONE
                    binding.rvSearchName.visibility = View.GONE
                }
                // Switches the placeholder from the loading gif to the empty image and text, so an
                // empty result shows the empty message.
                showDataPlaceView(false)
            }
            // A failed unfiltered load no longer holds back a search submitted meanwhile.
            errorMsg.observe(this@MiddleSearchPaperListActivity) {
                // Once the names have loaded, later errors do nothing here.
                if (!isAllPaperNameLoaded) {
                    releasePendingSearch()
                }
            }
        }
    }

    //全部试卷名称返回（或请求失败）后，发出其间提交的搜索
    private fun releasePendingSearch() {
        // The flag is set first so the siftPaperList call below passes the pending check instead
        // of holding the word again.
        isAllPaperNameLoaded = true
        val word = pendingSearchWord
        pendingSearchWord = ""
        if (word.isNotEmpty()) {
            siftPaperList(word)
        }
    }

    private fun siftPaperList(searchWord: String = "") {
        // A search submitted before the unfiltered load returns waits for it, so only one request
        // is in flight.
        if (searchWord.isNotEmpty() && !isAllPaperNameLoaded) {
            pendingSearchWord = searchWord
            return
        }
        currentSearchWord = searchWord//搜索状态
        // Asks for page 1 with a page size of 99999 so one response carries the whole list; the
        // result comes back through paperList.
        viewModel.getStuPaperList(
            siftLayer,
            searchWord,
            siftState, 99999, 1
        )
    }

    private fun watchSearchWord() {
        binding.edtWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Empty text brings back the history view, and any text shows the suggestions and
                // hides the results until the next search response. setText calls from the
                // history, suggestion and delete handlers also land here.
                if (s.isEmpty()) {
                    binding.ivDeleteWord.visibility = View.INVISIBLE
                    binding.rvSearchPaper.visibility = View.GONE
                    binding.groupHistoryWord.visibility = View.VISIBLE
                    binding.rvSearchName.visibility = View.GONE
                } else {
                    binding.ivDeleteWord.visibility = View.VISIBLE
                    binding.rvSearchPaper.visibility = View.GONE
                    binding.groupHistoryWord.visibility = View.GONE
                    binding.rvSearchName.visibility = View.VISIBLE
                    // Runs on every edit against names already loaded; before the unfiltered load
                    // returns the list is empty, so no suggestions appear.
                    refreshSearchNameList(s.toString())//进行模糊匹配
                }
            }
        })
        binding.edtWord.setOnEditorActionListener { view, actionId, keyEvent ->
            if (view.text.toString().trim().isEmpty()) {
                Toaster.show("输入不能为空")
                return@setOnEditorActionListener true
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                goSearchByWord(view.text.toString())
                return@setOnEditorActionListener true
            }
            // Other actions with non-blank text return false so their default handling runs.
            false
        }
    }

    private fun goSearchByWord(word: String) {
        // History is a single per-user string with entries joined by ♀, kept in first-search
        // order. For example, stored "math" plus new "english" becomes "math♀english", while
        // searching "math" again leaves it unchanged.
        val originWord = XSPUtils.get("${CurrentUser.UserID}_history_word_middle", "")!!
        val originWordList = originWord.split("♀")
        if (!originWordList.contains(word)) {//记录搜索记录
            val refreshWord = if (originWord.isEmpty()) word else "$originWord♀$word"
            XSPUtils.put("${CurrentUser.UserID}_history_word_middle", refreshWord)
        }
        refreshSearchWordList()
        // The search runs even when the word was already in history.
        siftPaperList(word)//通过输入框关键字筛选
    }

    private fun showSearchWordList() {
        val emptyAnotherBinding = LayoutDataEmptyAnotherViewBinding.inflate(layoutInflater)
        emptyAnotherBinding.ivEmptyDataAnother.setImageResource(R.mipmap.icon_callback_empty)
        emptyAnotherBinding.tvEmptyDataAnother.text = "暂无历史搜索记录"
        wordAdapter.setEmptyView(emptyAnotherBinding.root)
        // setText first fires the text watcher, which shows suggestions; the response to the
        // search below then switches the view to the result rows.
        wordAdapter.setOnItemClickListener { _, _, position ->
            val word = wordAdapter.getItem(position)
            binding.edtWord.setText(word)
            binding.edtWord.setSelection(word.length)
            goSearchByWord(word)
            KeyboardUtils.hideSoftKeyboard(this)
        }
        binding.rvSearchWord.run {
            layoutManager = CustomLayoutManager().also {
                it.isAutoMeasureEnabled = true
            }
            adapter = wordAdapter
            addItemDecoration(SimpleItemDecoration(6))
        }
        // Fills the history chips from storage when the screen opens.
        refreshSearchWordList()//刷新搜索记录
    }

    private fun refreshSearchWordList() {
        val originWord = XSPUtils.get("${CurrentUser.UserID}_history_word_middle", "")!!
        // An empty stored value leaves the current chips as they are, so only the clear button
        // empties them.
        if (originWord.isNotEmpty()) {
            val originWordList = originWord.split("♀")
            searchWordData.clear()
            searchWordData.addAll(originWordList)
            wordAdapter.setList(searchWordData)
        }
    }

    private fun showSearchNameList() {
        paperNameAdapter.setOnItemClickListener { adapter, view, position ->
            val word = adapter.data[position] as String
            binding.edtWord.setText(word)
            binding.edtWord.setSelection(word.length)
            goSearchByWord(word)
        }
        binding.rvSearchName.run {
            adapter = paperNameAdapter
            addItemDecoration(SimpleItemDecoration(10))
        }
    }

    private fun refreshSearchNameList(word: String) {
        searchPaperNameData.clear()
        for (i in 0 until allPaperNameData.size) {
            // Case-sensitive substring match that keeps the order of the loaded list.
            if (allPaperNameData[i].contains(word)) {
                searchPaperNameData.add(allPaperNameData[i])
            }
        }
        // The word is given to the adapter before the list, so rows bound during setList can
        // already use it.
        paperNameAdapter.searchWord = word
        paperNameAdapter.setList(searchPaperNameData)
    }

    private fun showSearchPaperList() {
        paperAdapter.run {
            setEmptyView(emptyBinding.root)
            setUseEmpty(true)
            setEmptyView(emptyBinding.root)
            // Only taps on these ids reach onItemChildClick; taps elsewhere in a row are not
            // handled.
            addChildClickViewIds(
                R.id.ll_print,
                R.id.tv_answer,
                R.id.tv_detail,
                R.id.cl_paper
            )
            setOnItemChildClickListener(this@MiddleSearchPaperListActivity)
        }
        binding.rvSearchPaper.run {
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
        // Rows are Paper objects, and position indexes the adapter's current list.
        val list = adapter.data as MutableList<Paper>
        when (view.id) {
            R.id.ll_print -> {//导出试卷
                checkPermission(position)
            }

            R.id.cl_paper -> {//题卡信息
                // offset is the paper's start stamp minus System.currentTimeMillis(), so a
                // positive value means the start lies ahead. For example, a start still 30 minutes
                // away gives a positive offset and the not-started toast.
                val courseTime = DateUtils.dateToStamp(list[position].startTime).toLong()
                val currentTime = System.currentTimeMillis()
                val offset: Long = courseTime - currentTime
                // States 2 and 3 go to results whatever the start time. Layer 10 only shows a
                // toast; other layers open the result view with the paper and set ids.
                if (list[position].state == 2 || list[position].state == 3) {//查看结果
                    if (list[position].layer == 10) {
                        Toaster.show("单词拼写试卷查看结果")
                    } else {
                        MiddleKfLookResultViewActivity.launch(
                            this,
                            list[position].paperID,
                            list[position].setID
                        )
                    }
                } else {
                    if (offset > 0) {
                        Toaster.show("试卷未开始")
                    } else {
                        if (list[position].layer == 10) {
                            Toaster.show("单词拼写试卷作答中")
                        } else {
                            MiddleKfPaperTrainingActivity.launch(
                                this,
                                list[position].paperID,
                                list[position].setID,
                                list[position].layer
                            )
                        }
                    }
                }
            }
            R.id.tv_detail -> {//查看结果
                // Only state 3 counts as having results; every other state gets the expired toast.
                if (list[position].state == 3) {//查看结果
                    if (list[position].layer == 10) {
                        Toaster.show("单词拼写试卷查看结果")
                    } else {
                        Toaster.show("其他试卷查看结果")
                    }
                } else {
                    if (list[position].layer == 10) {
                        Toaster.show("单词拼写试卷过期")
                    } else {
                        Toaster.show("其他试卷过期")
                    }
                }
            }
            R.id.tv_answer -> {//开始答题
                // Same start-time check as the row tap but without the state check, so once
                // started it opens training for any state.
                val courseTime = DateUtils.dateToStamp(list[position].startTime).toLong()
                val currentTime = System.currentTimeMillis()
                val offset: Long = courseTime - currentTime
                if (offset > 0) {
                    Toaster.show("试卷未开始")
                } else {
                    if (list[position].layer == 10) {
                        Toaster.show("单词拼写试卷作答中")
                    } else {
                        MiddleKfPaperTrainingActivity.launch(
                            this,
                            list[position].paperID,
                            list[position].setID,
                            list[position].layer
                        )
                    }
                }
            }
        }
    }

    /**
     * 展示占位view
     */
    private fun showDataPlaceView(isShowGifLoading: Boolean) {
        // Called with false after every list response, so the empty image and text replace the
        // loading gif.
        emptyBinding.ivEmptyData.setImageResource(R.mipmap.icon_callback_empty)
        emptyBinding.tvEmptyData.text = "暂无作业"
        emptyBinding.gifLoading.visibility = if (isShowGifLoading) View.VISIBLE else View.GONE
        emptyBinding.ivEmptyData.visibility = if (isShowGifLoading) View.GONE else View.VISIBLE
        emptyBinding.tvEmptyData.visibility = if (isShowGifLoading) View.GONE else View.VISIBLE
    }

    /**
     * 判断权限并导出zip文件
     */
    private fun checkPermission(printPosition: Int) {
        val pers = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The export only continues inside the callback given to PermissionsUtils.
        PermissionsUtils.checkPermissions(this, pers) {
            showZipLeadingOutRemindDialog(printPosition)
        }
    }

    /**
     * 导出试卷提示弹框
     */
    private fun showZipLeadingOutRemindDialog(position: Int) {
        // Per-user flag that defaults to true. Cancel turns the reminder off for later exports,
        // confirm keeps it on, and both go on to the export.
        val isShouldExportRemind =
            XSPUtils.get("${CurrentUser.UserID}_isShouldExportRemind", true)
        if (isShouldExportRemind == true) {
            DialogHelper.showExportRemindDialog(
                this,
                object : DialogHelper.OnRemindDialogListener {
                    override fun onCancel() {
                        XSPUtils.put("${CurrentUser.UserID}_isShouldExportRemind", false)
                        showExportTestPaperDialog(position)
                    }

                    override fun onEnsure() {
                        XSPUtils.put("${CurrentUser.UserID}_isShouldExportRemind", true)
                        showExportTestPaperDialog(position)
                    }
                })
        } else {
            showExportTestPaperDialog(position)
        }
    }

    private fun showExportTestPaperDialog(position: Int) {
        // The loading dialog stays up until exportPath delivers a non-empty path.
        startLoad("正在导出试卷...")
        getExportTestPaperZipPath(position)
    }

    private fun getExportTestPaperZipPath(position: Int) {
        Log.e("打开分享", "============分享序号===========$position")
        // The adapter position indexes the view model's latest list; this lines up with the rows
        // because paperAdapter shows that same latest search result.
        val paperList = viewModel.paperList.value!!.list
        // Layer 10 uses the dictation export, which takes no set id; every other layer passes
        // paper and set ids.
        if (paperList[position].layer == 10) {
            viewModel.exportDictationPaperPacket(
                paperList[position].layer,
                paperList[position].paperID
            )
        } else {
            viewModel.exportPaperPacket(
                paperList[position].layer,
                paperList[position].paperID,
                paperList[position].setID
            )
        }
    }
}
