/*
 * Shows an annotation screen: an answer rendered as HTML in a pooled WebView sits above a list of
 * editable notes, with a SplitLayout between them. Notes come from one of two places: a list
 * handed over through the second start overload, which is sent as ParseNotesIntent, or a network
 * fetch sent as GetNotesIntent; results come back on the ViewModel's uiState channel and are
 * handled in initView. The page and the activity talk both ways: JSON prompt messages carry a flag
 * and a value, and the activity calls the page's preNote, note, deleteNote, toCenter and
 * getContentHeight functions. On back, an editable screen whose note text differs from the
 * snapshot taken at load time is saved first. setListener uses mWebBrowser, which initView
 * creates, so initView must run before it.
 */
package com.zenreren.ai.mark.mark

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R
import com.zenreren.ai.mark.mark.adapter.NoteAdapter
import com.zenreren.ai.mark.mark.adapter.NoteNullAdapter
import com.zenreren.ai.mark.mark.adapter.NoteViewHolder
import com.zenreren.ai.mark.mark.bean.note.CommentItem
import com.zenreren.ai.mark.mark.bean.note.JsNote
import com.zenreren.ai.mark.mark.bean.note.NoteItem
import com.zenreren.ai.mark.mark.vm.GetNotesIntent
import com.zenreren.ai.mark.mark.vm.GetNotesRespond
import com.zenreren.ai.mark.mark.vm.NotesViewModel
import com.zenreren.ai.mark.mark.vm.ParseNotesIntent
import com.zenreren.ai.mark.mark.vm.SaveNotesIntent
import com.zenreren.ai.mark.mark.vm.SaveNotesRespond
import com.zenreren.ai.mark.mark.widget.NoteUtil
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.Global
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.SmoothScroll
import com.zenreren.ai.test.base.lib.SoftInput
import com.zenreren.ai.test.base.lib.SoftInputState
import com.zenreren.ai.test.base.lib.SoftKeyBoard
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.lib.WebBrowser
import com.zenreren.ai.test.base.lib.WebViewCachePool
import com.zenreren.ai.test.base.lib.WebViewScroller
import com.zenreren.ai.test.base.view.SplitLayout
import com.zenreren.ai.test.base.widget.OnItemClickListener
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.base.widget.Tip
import com.zenreren.ai.test.base.widget.TipLoading
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 批注页面
 */
class NotesActivity : BaseTitleActivity(), SoftKeyBoard.OnSoftKeyBoardStateChangeListener {

    /** 答案数据 **/
    private var mAnswerString = ""
    /** 是否可编辑 **/
    private var mCanEdit = false
    /** 任务id **/
    private var mTaskId = ""
    /** 学生id **/
    private var mStuId = ""
    /** 试卷id **/
    private var mPaperId = ""
    /** 小题索引 **/
    private var mPointIndex = ""
    /** 批注解析完成数据 **/
    private var mCommentItems : ArrayList<CommentItem>? = null
    /** 画布切割View **/
    private lateinit var mSplit : SplitLayout
    /**
     * The system text-selection mode shown over the WebView; it is kept so a new one can finish
     * the previous one, and so the menu item can close it.
     */
    private var mActionMode : ActionMode? = null
    /** 键盘工具 **/
    private var mSoftKeyBoard : SoftKeyBoard? = null
    /**
     * True between onSoftKeyBoardOpen and onSoftKeyBoardClose; dispatchTouchEvent and the input
     * focus listener only act while it is set.
     */
    private var mIsOpenSoft = false
    /** 当前输入批注的位置 **/
    private var mIndex = 0
    /**
     * Reusable rectangle for dispatchTouchEvent, created on first use.
     */
    private var mRect : Rect? = null
    /**
     * The note EditText last tapped; closeSoftInput uses its window token and does nothing while
     * this is null.
     */
    private var mInput : EditText? = null
    /** 批注列表 **/
    lateinit var mRecyclerView : RecyclerView
    /** 是否点击了返回时不用询问直接退出 **/
    var mIsBackNoAsk = false
    /**
     * Shown only while at least one note exists; NoteNullAdapter is swapped in otherwise.
     */
    private lateinit var mNoteAdapter : NoteAdapter
    private lateinit var mNoteNullAdapter : NoteNullAdapter
    /**
     * Scrolls the list to mIndex after the keyboard opens.
     */
    private lateinit var mSmoothScroll : SmoothScroll
    /** 保存时的等待弹窗 **/
    var mLoading : TipLoading? = null
    /** 软键盘状态记录 **/
    private lateinit var mSoftInputState : SoftInputState
    /**
     * Requests go in through userIntent, and responses are read from uiState.
     */
    private lateinit var mNotesViewModel : NotesViewModel
    /**
     * Used to fling the WebView for flag 4 prompt messages.
     */
    private lateinit var mScroller : WebViewScroller
    /**
     * toString of the notes taken when they load; onBackPressed compares the current list against
     * it. A null note list leaves it empty, which disables the save check.
     */
    var mOldString = ""
    /** 用于加载html的WebView **/
    lateinit var mWebBrowser : WebBrowser

    /**
     * Holds a static hand-off slot and a WebView pool that all instances share.
     */
    companion object{

        /**
         * Written by the second start overload and cleared in initData, so the list reaches only
         * the next instance created; calling start twice before creation keeps the later list.
         */
        @JvmStatic
        private var sCommentItems : ArrayList<CommentItem>? = null
        /**
         * initView acquires a WebView from it, onDestroy returns that view, and release empties
         * the pool.
         */
        @JvmStatic
        private val sWebViewCachePool = WebViewCachePool()

        /**
         * 正常页面跳转
         * @param answerString 未解析的答案数据
         * @param canEdit 是否可编辑
         */
        @JvmStatic
        fun start(activity: Activity, answerString : String, canEdit : Boolean,
                  taskId: String, stuId: String, paperId: String, pointIndex : String){
            // These extra keys must match the ones read back in initData.
            val intent = Intent(activity, NotesActivity::class.java)
            intent.putExtra("AnswerString", answerString)
            intent.putExtra("CanEdit", canEdit)
            intent.putExtra("TaskId", taskId)
            intent.putExtra("StuId", stuId)
            intent.putExtra("PaperId", paperId)
            intent.putExtra("PointIndex", pointIndex)
            activity.startActivity(intent)
        }

        /**
         * 跳过网络请求直接设置批注数据的跳转
         * @param answerString 未解析的答案数据
         * @param canEdit 是否可编辑
         * @param commentItems 批注数据
         */
        @JvmStatic
        fun start(activity: Activity, answerString: String, canEdit: Boolean, commentItems : ArrayList<CommentItem>){
            // The comment list does not travel in the Intent; it passes through the static field
            // sCommentItems.
            val intent = Intent(activity, NotesActivity::class.java)
            intent.putExtra("AnswerString", answerString)
            intent.putExtra("CanEdit", canEdit)
            sCommentItems = commentItems
            activity.startActivity(intent)
        }

        /**
         * 在不用时调用
         */
        @JvmStatic
        fun release(){
            // Frees the pooled WebViews; later instances then have to create new ones through
            // acquireInternal.
            sWebViewCachePool.release()
        }
    }

    /**
     * 下面是BaseTitleActivity的方法
     */
    override fun getLayoutId(): Int {
        return R.layout.ai_mark_app_activity_mark_notes
    }

    override fun initData() {
        // Missing extras become empty strings; an empty answer makes loadData open the bundled
        // asset page instead.
        mAnswerString = intent.getStringExtra("AnswerString") ?: ""
        mCanEdit = intent.getBooleanExtra("CanEdit", false)
        mTaskId = intent.getStringExtra("TaskId") ?: ""
        mStuId = intent.getStringExtra("StuId") ?: ""
        mPaperId = intent.getStringExtra("PaperId") ?: ""
        mPointIndex = intent.getStringExtra("PointIndex") ?: ""
        // Takes the hand-off list and clears the slot, so a later launch through the first start
        // overload fetches from the network.
        mCommentItems = sCommentItems
        sCommentItems = null
        // Creates the sync manager before touching CookieManager, then clears all WebView cookies
        // before any page loads.
        CookieSyncManager.createInstance(applicationContext)
        CookieManager.getInstance().removeAllCookie()
        mSoftInputState = SoftInputState()
    }

    override fun findView() {
        super.findView()
        mSplit = findViewById(R.id.layout_split)
        mRecyclerView = findViewById(R.id.rv)
    }

    override fun initView() {
        super.initView()
        setTitleTv("批注")
        mSoftKeyBoard = SoftKeyBoard.assistActivity(mActivity)
        mSoftKeyBoard?.setOnSoftKeyBoardStateChangeListener(this)
        // Adding the view at index 0 puts the WebView at the top of the split before inflateChild;
        // the drag handle is 40dp converted with Constant.DP.
        val view = sWebViewCachePool.acquireInternal(this)
        mWebBrowser = WebBrowser(view, mCanEdit)
        mSplit.addView(view, 0)
        mSplit.setDragHeight((40 * Constant.DP).toInt())
        mSplit.inflateChild()
        mScroller = WebViewScroller(view)
        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mNoteNullAdapter = NoteNullAdapter()
        // The empty-state adapter stays in place until a non-empty note list arrives.
        mRecyclerView.adapter = mNoteNullAdapter
        mNoteAdapter = NoteAdapter()
        mSmoothScroll = SmoothScroll(mRecyclerView)
        /** 观察ViewModel返回的数据 **/
        mNotesViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(NotesViewModel::class.java)
        // Runs for the activity's lifecycle and handles both fetch responses and save responses.
        lifecycleScope.launch {
            mNotesViewModel.uiState.consumeAsFlow().collect {
                /** 获取批注数据 **/
                if (it is GetNotesRespond) {
                    if (it.errorMsg == null) {
                        // The HTML is loaded even when there are no notes; an empty list keeps the
                        // null adapter.
                        mWebBrowser.loadUrlData(it.html)
                        it.noteItems?.let { items ->
                            if (items.isNotEmpty()) {
                                mNoteAdapter.setNotes(items)
                                mRecyclerView.adapter = mNoteAdapter
                            }
                        }
                        // Snapshot used by onBackPressed to detect edits.
                        mOldString = it.noteItems?.toString() ?: ""
                        SateLoader.setOk(findViewById(SateLoader.getRootId()))
                    } else {
                        // On error the retry view shows either a failure or a no-network state,
                        // depending on current connectivity.
                        if (NetworkState.hasNetwork(applicationContext))
                            SateLoader.showFail(findViewById(SateLoader.getRootId()))
                        else
                            SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
                    }
                }
                /** 保存批注结果 **/
                if (it is SaveNotesRespond){
                    // Dismisses the non-cancelable dialog that saveNotes opened.
                    mLoading?.apply { hide() }
                    mLoading = null
                    if (it.errorMsg == null) {
                        // Must be set before onBackPressed, otherwise the changed notes would lead
                        // straight back into saveNotes.
                        mIsBackNoAsk = true
                        onBackPressed()
                    }
                    else {
                        ToastUtil.fail(it.errorMsg)
                        // Button index 0 ("否") leaves without saving; the other button only closes
                        // the dialog, so the user stays and keeps editing.
                        Tip.Builder()
                            .setType(Tip.TipType.ASK)
                            .setTitle("提示")
                            .setMsg("保存失败，您是否继续编辑？")
                            .setCancelable(true)
                            .setButton("否", "是")
                            .setListener { index ->
                                if (index == 0) {
                                    mIsBackNoAsk = true
                                    onBackPressed()
                                }
                            }.pop(supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        // Tapping notes only does something in editable mode.
        if (mCanEdit)
            mRecyclerView.addOnItemTouchListener(object : OnItemClickListener(mRecyclerView){
                // Reused for each hit test, in raw screen coordinates.
                var rect = Rect()
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder, e: MotionEvent): Boolean {
                    if (viewHolder is NoteViewHolder){
                        val vh = viewHolder
                        // The adapter position is the note index; spans in the page are numbered
                        // from 1, so calls to the page add 1.
                        val layoutPosition = vh.layoutPosition
                        val etInput = vh.et_input
                        etInput.getGlobalVisibleRect(rect)
                        val x = e.rawX.toInt()
                        val y = e.rawY.toInt()
                        /** 点在输入框外，检查是否点在删除按钮上 **/
                        if (!rect.contains(x, y)){
                            closeSoftInput()
                            vh.iv_delete.getGlobalVisibleRect(rect)
                            if (rect.contains(x, y)) {
                                delete(layoutPosition)
                                return true
                            }
                            return false
                        }
                        /** 点在输入框上 **/
                        if (mInput != null && mIndex != layoutPosition)
                            closeSoftInput()
                        mIndex = layoutPosition
                        // Detaches the old input's listener so it can no longer close the keyboard
                        // after losing focus.
                        mInput?.onFocusChangeListener = null
                        mInput = etInput
                        mInput?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                            if (!hasFocus && mIsOpenSoft)
                                closeSoftInput()
                        }
                        mSoftInputState.setFocusable(mInput, true)
                        // Scrolls the page so the span that matches this note is centered.
                        toCenterJs(mIndex + 1)
                    }
                    // Returning false lets the tap reach the EditText so it takes focus.
                    return false
                }
                override fun onOutsideClick(e: MotionEvent) {
                    closeSoftInput()
                }
            })
        // The page sends JSON with an integer "flag" and a string "value"; a malformed message is
        // caught as JSONException and only printed.
        mWebBrowser.setJsPromptHandler { view, message ->
            try {
                val jsonObject = JSONObject(message)
                val flag = jsonObject.getInt("flag")
                val msg = jsonObject.getString("value")
                when (flag) {
                    0 ->  {
                        /** 添加一个批注 **/
                        val jsNote = JsonUtil.parseJson(msg, JsNote::class.java)!!
                        mNoteAdapter.addNote(NoteItem(jsNote))
                        if (mRecyclerView.adapter is NoteNullAdapter)
                            mRecyclerView.adapter = mNoteAdapter
                    }
                    3 -> {
                        // The value is a height in dp. 0 means measure the WebView with
                        // unspecified specs and use its natural height; otherwise, for example,
                        // "120" with DP 2.0 gives 240px. Afterwards the first span is centered.
                        val height = msg.toInt()
                        val webView = mWebBrowser.webView
                        val splitHeight = if (height == 0) {
                            webView.measure(0, 0)
                            webView.measuredHeight
                        }
                        else (height * Constant.DP).toInt()
                        mSplit.adjustSplit(splitHeight)
                        toCenterJs(1)
                    }
                    4 -> {
                        // After 500ms the WebView is flung so the dp offset lands mid-view plus
                        // 30px; for example, offset 300, DP 2 and height 800 give 600 - 400 + 30 =
                        // 230.
                        val offsetY = msg.toFloat()
                        view.postDelayed({
                            mScroller.fling((offsetY * Constant.DP - view.height / 2.0f + 30).toInt())
                        }, 500L)
                    }
                    else -> {
                        // Any flag not handled above shows its value as a toast.
                        ToastUtil.info(msg)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        mWebBrowser.setOnBrowserStateChangeListener(object : WebBrowser.OnBrowserStateChangeAdapter(){
            override fun onPageFinished() {
                // Once the page has loaded, it is asked for its content height; the answer arrives
                // as a flag 3 message.
                mWebBrowser.executeJS("getContentHeight();")
            }
        })
        /** 单击重试 **/
        findViewById<View>(com.zenreren.ai.test.base.R.id.iv_load_state).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only the retry icon is handled here, and it runs loadData again.
        when (v!!.id) {
            com.zenreren.ai.test.base.R.id.iv_load_state -> loadData()
        }
    }

    override fun loadData() {
        // An empty answer loads the bundled page and sends nothing to the ViewModel.
        if (TextUtils.isEmpty(mAnswerString)){
            mWebBrowser.loadUrl("file:///android_asset/pz.html")
            return
        }
        // Handed-over notes are parsed locally, with no network check and no loading state.
        if (mCommentItems != null){
            lifecycleScope.launch {
                val respond = ParseNotesIntent(mAnswerString, mCanEdit, mCommentItems!!)
                mNotesViewModel.userIntent.send(respond)
            }
            return
        }
        // With no network, the no-net state is shown; tapping the retry icon calls loadData again.
        if (!NetworkState.hasNetwork(applicationContext)){
            SateLoader.showNoNet(findViewById<View>(SateLoader.getRootId()))
            return
        }
        SateLoader.showLoading(findViewById<View>(SateLoader.getRootId()))
        lifecycleScope.launch {
            // The id array is ordered task, student, paper, point index.
            val respond = GetNotesIntent(arrayOf(mTaskId, mStuId, mPaperId, mPointIndex), mAnswerString, mCanEdit)
            mNotesViewModel.userIntent.send(respond)
        }
    }

    override fun onBackPressed() {
        // Read-only screens always exit directly.
        if (!mCanEdit){
            super.onBackPressed()
            return
        }
        val newString = mNoteAdapter.dataList.toString()
        // A save happens only when a snapshot exists and the current text differs from it.
        // mIsBackNoAsk bypasses the save after a successful save or when the user declines to
        // continue editing.
        if (!TextUtils.isEmpty(mOldString) && !TextUtils.equals(newString, mOldString)){
            /** 批注有改动时先保存 **/
            if (mIsBackNoAsk)
                super.onBackPressed()
            else
                saveNotes()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView goes back to the shared pool before mWebBrowser.destroy runs.
        val webView = mWebBrowser.webView
        sWebViewCachePool.cacheAndRecycle(webView)
        mWebBrowser.destroy()
        mSoftKeyBoard?.release()
        SateLoader.release(findViewById<View>(SateLoader.getRootId()))
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        // Prepares the page before the selection menu is replaced, then finishes any earlier mode.
        mWebBrowser.executeJS("preNote();")
        mActionMode?.finish()
        mActionMode = mode
        /** 用“添加批注”替换系统的选择菜单 **/
        val menu = mode.menu
        // The system menu is replaced with a single "添加批注" item, which calls the page's note
        // function and closes the mode.
        menu.clear()
        menu.add("添加批注")
        menu.getItem(0).setOnMenuItemClickListener {
            mWebBrowser.executeJS("note();")
            mActionMode?.finish()
            mActionMode = null
            true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // On API 23 and above, this recomputes the floating toolbar's position after the menu
            // changed.
            mode.invalidateContentRect()
    }

    /**
     * 删除指定位置的批注
     */
    private fun delete(pos : Int){
        // Removes the note from the list and from the page, whose indices start at 1; when the
        // last note goes, the empty-state adapter returns.
        mNoteAdapter.delete(pos)
        mWebBrowser.executeJS("deleteNote(${pos + 1});")
        if (mNoteAdapter.itemCount == 0)
            mRecyclerView.adapter = mNoteNullAdapter
    }

    /**
     * 以下是对键盘遮挡的处理
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // While the keyboard is open, touches outside the note list go to SoftInputState with the
        // current input; every event still reaches super.
        if (mIsOpenSoft){
            if (mRect == null) mRect = Rect()
            mRecyclerView.getGlobalVisibleRect(mRect)
            val isContain = mRect!!.contains(event.rawX.toInt(), event.rawY.toInt())
            if (!isContain)
                mSoftInputState.dispatchTouchEvent(event, this, mInput)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onPause() {
        super.onPause()
        closeSoftInput()
    }

    private fun closeSoftInput() {
        // Does nothing until a note input has been tapped.
        val input = mInput ?: return
        SoftInput.hideSoftInput(input.windowToken, applicationContext)
    }

    /**
     * 当软键盘打开的时候
     * @param nowHeight 当前内容高度
     */
    override fun onSoftKeyBoardOpen(nowHeight: Int) {
        // Scrolling is needed when the focused view's bottom is below the visible height; for
        // example, top 900 plus height 100 against nowHeight 950 gives 1000 > 950, so it is true.
        var needScroll = false
        currentFocus?.apply {
            val arr = IntArray(2)
            getLocationOnScreen(arr)
            needScroll = arr[1] + height > nowHeight
        }
        mSplit.changeState(nowHeight, needScroll)
        changeSoftKeyBoardState(true)
    }

    override fun onSoftKeyBoardClose() {
        // On close, the split is resized to its own current height without scrolling.
        val h = mSplit.height
        mSplit.changeState(h, false)
        changeSoftKeyBoardState(false)
    }

    private fun changeSoftKeyBoardState(isOpen: Boolean) {
        mIsOpenSoft = isOpen
        if (!isOpen)
            mSoftInputState.setFocusable(mInput, false)
        else {
            mSoftInputState.setFocusable(mInput, true)
            // Waits 100ms before scrolling the list to the edited row.
            Global.postDelay(Runnable {
                mSmoothScroll.smoothMoveToPosition(mIndex)
            }, 100L)
        }
    }

    /**
     * 移动到指定批注处
     * @param superIndex 批注在页面中的index
     */
    private fun toCenterJs(superIndex : Int){
        // Page spans are identified as "span_N" with N starting at 1.
        mWebBrowser.executeJS("toCenter('span_${superIndex}');")
    }

    /**
     * 保存批注到后台，弹出等待弹窗
     */
    private fun saveNotes() {
        // The point index must parse as an integer; if it does not, the screen shows a failure and
        // exits without saving.
        if (mPointIndex.toIntOrNull() == null) {
            ToastUtil.fail("保存失败")
            mIsBackNoAsk = true
            onBackPressed()
            return
        }
        // This non-cancelable dialog is dismissed by the SaveNotesRespond handler.
        mLoading = TipLoading.Builder()
            .setCancelable(false)
            .setMsg("正在保存")
            .setTail()
            .pop(supportFragmentManager)
        lifecycleScope.launch {
            val pointIndex = mPointIndex.toInt()
            // Builds the save payload from the four ids and the current note list.
            val comment = NoteUtil.create(mTaskId, mStuId, mPaperId, pointIndex, mNoteAdapter.dataList)!!
            val respond = SaveNotesIntent(comment)
            mNotesViewModel.userIntent.send(respond)
        }
    }

}
