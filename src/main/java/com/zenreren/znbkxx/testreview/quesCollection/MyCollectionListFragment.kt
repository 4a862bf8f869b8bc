/*
 * A fragment that shows a paged list of favourited questions, with keyword search and a popup
 * filter by question type or genre. Every request goes through getFavoriteList to the view model.
 * The answer comes back through the observed favouriteList, and refreshData then fills the list
 * adapter and rebuilds typeList, which the popup's filter adapter shows. Paging always asks for
 * page 1 and grows pageSize instead. isMenuVisible decides whether an answer is applied or only
 * ends the refresh and load-more animations.
 */
package com.zenreren.znbkxx.testreview.quesCollection

import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkk.base.adapter.FliterAdapter
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.bean.MyCollectBean
import com.zenreren.znbkk.base.bean.QuesType
import com.zenreren.znbkk.base.databinding.LayoutDataEmptyViewBinding
import com.zenreren.znbkk.base.utils.KeyboardUtils
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.FmtCollectBinding
import com.zenreren.znbkxx.testreview.quesCollection.netHelper.CollectViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * The fragment is itself the listener for clicks, popup dismissal, editor actions, text changes
 * and filter item choices, so each callback below reads and writes the same query fields.
 */
class MyCollectionListFragment : BaseVBFragment<CollectViewModel,FmtCollectBinding>(FmtCollectBinding::inflate),
    View.OnClickListener, PopupWindow.OnDismissListener, TextView.OnEditorActionListener, TextWatcher,
    FliterAdapter.ClickCallBack{

    companion object{
        fun newInstance(): Fragment {
            return MyCollectionListFragment()
        }
    }

    private val adapter:MyCollectItemAdapter by lazy { MyCollectItemAdapter() }

    private val headView:ClassicsHeader by lazy {  ClassicsHeader(activity) }
    private val footView:ClassicsFooter by lazy {  ClassicsFooter(activity) }


    private lateinit var mPopupWindow: SearchPopupWithSureWindow
    private lateinit var filterAdapter: FliterAdapter

    private lateinit var emptyBinding:LayoutDataEmptyViewBinding
    //页码：默认10条
    private val pageNum=1
    /**
     * Grows by 10 on each load-more and is reset to 10 on pull-to-refresh. With pageNum fixed at
     * 1, two load-mores ask for the first 30 items in one request.
     */
    private var pageSize=10
    //关键字
    private var searchInfo=""
    //题型或者体裁
    private var typeNo=""
    /**
     * "-1" is the value sent when the "全部" entry (index 0) is chosen. A specific filter entry puts
     * its own genreID here.
     */
    private var genreID="-1"
    //控制加载更多显示
    private var isLoadMore=false
    private var isMenuVisible=false

    /**
     * Index 0 always holds a synthetic "全部" entry, followed by the types from the last response.
     * The list is given to FliterAdapter in initPopupWindow and refilled in place by refreshData.
     */
    private val typeList: MutableList<QuesType> by lazy {
        mutableListOf()
    }

    private val sysId:String  by lazy {
        // When the "SysID" argument is missing, the safe call gives null, and toString turns it
        // into the text "null".
        arguments?.getString("SysID").toString()
    }

    override fun providerVMClass(): Class<CollectViewModel>? {
        return CollectViewModel::class.java
    }

    override fun initView() {
        // The empty view must be inflated before showDataPlaceView and setEmptyView use it. It
        // starts in its loading-gif state until the first answer arrives.
        emptyBinding = LayoutDataEmptyViewBinding.inflate(layoutInflater)
        showDataPlaceView(true)
        adapter.setEmptyView(emptyBinding.root)
        headView.setEnableLastTime(false)
        initRecyclerView()
        initPopupWindow()
    }



    override fun startObserve() {
        super.startObserve()
        //通过isMenuVisible限制下请求
        viewModel.favouriteList.observe(this){
            if (isMenuVisible)
                refreshData(it)
            else {
                binding.srlCollect.finishRefresh()
                binding.srlCollect.finishLoadMore()
            }

        }
    }

    private fun refreshData(it: MyCollectBean) {
        Log.e("他奶奶的先获取列表数据","========XXXX====哪个==============="+sysId)
        val totalCount = it.totalCount

        // There is nothing more to load once the received items reach totalCount. With a total of
        // 25: pageSize 20 gives 20 items, so load-more stays on; pageSize 30 gives 25 items, so it
        // turns off.
        if (it.modelFavourite.size>=totalCount) {
            isLoadMore = false
            binding.srlCollect.setNoMoreData(true)
            binding.srlCollect.setEnableLoadMoreWhenContentNotFull(false)
        }else {
            isLoadMore=true
            binding.srlCollect.setNoMoreData(false)
            binding.srlCollect.setEnableLoadMoreWhenContentNotFull(true)
        }
        showDataPlaceView(false)

        //表示没有数据时候的缺省图满屏
        if (totalCount==0){
            binding.rvCollect.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }else{
            binding.rvCollect.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        adapter.setList(it.modelFavourite)

        // The filter list is rebuilt on every answer, so any earlier check mark is reset to "全部".
        typeList.clear()
        val favBean=QuesType()
        favBean.isChecked=true
        favBean.typeNo="";favBean.typeName="全部";favBean.genreID="";favBean.genreName="";favBean.count=0
        typeList.add(favBean)
        for (i in 0 until it.quesTypeList.size){
            typeList.add(it.quesTypeList[i])
        }

        binding.srlCollect.finishRefresh()
        binding.srlCollect.finishLoadMore()
    }

    private fun initRecyclerView() {
        val srlCollect = binding.srlCollect
        srlCollect.autoRefresh()      // 触发自动刷新(有下拉动画)
        srlCollect.setRefreshHeader(headView)
        srlCollect.setRefreshFooter(footView)
        // A pull-to-refresh clears the keyword and page size but keeps the current typeNo and
        // genreID filter.
        srlCollect.setOnRefreshListener {
            pageSize=10
            searchInfo=""
            binding.edtSearch.setText("")
            binding.edtSearch.clearFocus()
            getFavoriteList()
        }
        srlCollect.setOnLoadMoreListener {
            // Nothing is requested when the last answer already held every item.
            if (isLoadMore) {
                pageSize += 10
                getFavoriteList()
            }
        }
        srlCollect.setEnableRefresh(true)               // 是否启用下拉刷新功能
        srlCollect.setEnableLoadMore(true)              // 是否启用加载更多功能
        srlCollect.setEnableFooterFollowWhenNoMoreData(true) // 是否在全部加载结束之后Footer跟随内容
        srlCollect.setEnableOverScrollDrag(true)        //是否启用越界拖动（仿苹果效果）
        srlCollect.setEnableOverScrollBounce(true)      //是否启用越界回弹

        binding.ivSift.setOnClickListener(this)
        binding.edtSearch.setOnEditorActionListener(this)
        binding.edtSearch.addTextChangedListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.rvCollect.adapter=adapter
    }

    /**
     * Switches the empty view between the loading gif (true) and the "no favourites" image and
     * text (false).
     */
    private fun showDataPlaceView(isShowGifLoading: Boolean) {
        emptyBinding.ivEmptyData.setImageResource(R.mipmap.icon_callback_empty)
        emptyBinding.tvEmptyData.text="暂无收藏题"
        emptyBinding.gifLoading.visibility=if (isShowGifLoading) View.VISIBLE else View.GONE
        emptyBinding.ivEmptyData.visibility=if (isShowGifLoading) View.GONE else View.VISIBLE
        emptyBinding.tvEmptyData.visibility=if (isShowGifLoading) View.GONE else View.VISIBLE
    }

    private fun getFavoriteList(){
        Log.e("他奶奶的先获取列表数据","============哪个==============="+sysId)
        viewModel.getFavouriteList(typeNo,genreID,searchInfo, pageNum, pageSize,sysId)
    }

    /***
     * 初始化
     */
    private fun initPopupWindow() {
        mPopupWindow = SearchPopupWithSureWindow(requireContext(), this)
        mPopupWindow.setOnDismissListener(this)
        filterAdapter = FliterAdapter(typeList, this)
        mPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_search).adapter = filterAdapter
    }

    /**
     * 筛选框
     */
    private fun showPopWindow() {
        // Acts as a toggle. While the popup is open the list is dimmed to 0.3, and onDismiss sets
        // it back to full opacity.
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        } else {
            binding.srlCollect.alpha = 0.3f
            mPopupWindow.showAsDropDown(binding.viewEdtView, 0, 0)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_sift->
                showPopWindow()
            R.id.tv_cancel->
                mPopupWindow.dismiss()
            R.id.tv_ensure->{
                mPopupWindow.dismiss()
                // Confirming applies the current search text together with the chosen filter.
                // pageSize is not reset, so the list size grown by earlier load-mores is kept.
                searchInfo=binding.edtSearch.text.toString().trim { it <= ' ' }
                var index=0
                // Finds the last checked entry. If nothing is checked, index stays 0 and "all" is
                // used.
                for (i in 0 until typeList.size){
                    if (typeList[i].isChecked){
                        index = i
                    }
                }
                if (index==0) {
                    typeNo=""
                    genreID="-1"
                    getFavoriteList()
                }else {
                    typeNo = typeList[index].typeNo
                    genreID = typeList[index].genreID
                    getFavoriteList()
                }
            }
            R.id.iv_delete->{
                binding.edtSearch.setText("")
                // Reads back the just-cleared field, so searchInfo becomes empty before the
                // unfiltered reload.
                searchInfo=binding.edtSearch.text.toString().trim { it <= ' ' }
                getFavoriteList()
            }
        }
    }

    override fun onDismiss() {
        binding.srlCollect.alpha = 1f
    }

    /***
     * 按关键字搜索试卷
     */
    private var mLastSearchTime: Long = 0
    private fun searchPaperByKeyword() {
        val keyword: String = binding.edtSearch.getText().toString().trim { it <= ' ' }
        // Attempts within 1000 ms of the previous one are ignored. The timestamp is updated even
        // when the keyword is empty.
        if (System.currentTimeMillis() - mLastSearchTime <= 1000) {
            return
        }
        mLastSearchTime = System.currentTimeMillis()
        // An empty keyword does not clear searchInfo and sends no request, but the keyboard is
        // still hidden.
        if (!TextUtils.isEmpty(keyword)) {
            searchInfo=keyword
            getFavoriteList()
        }
        KeyboardUtils.hideSoftKeyboard(requireActivity())
    }

    /**
     * 监听键盘确定键
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchPaperByKeyword()
        }
        // Returns true for every action id, so each editor action is reported as handled.
        return true
    }

    /**
     * 监听输入内容变化的
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().length == 0) {
            // INVISIBLE keeps the delete icon's space in the layout, so the search field does not
            // shift when it appears.
            binding.ivDelete.setVisibility(View.INVISIBLE)
        } else {
            binding.ivDelete.setVisibility(View.VISIBLE)
        }
    }

    /***
     * 选择筛选
     */
    override fun onClick(isChecked: Boolean, position: Int) {
        for (i in 0 until typeList.size){
            // Makes the choice single-select: only the tapped position stays checked, whatever the
            // isChecked argument says.
            typeList[i].isChecked= i == position
        }
        // The adapter refresh is posted to the calling thread's looper, so it runs after this
        // click callback has returned.
        Handler().post(Runnable { filterAdapter.notifyDataSetChanged() })
    }

    /* 当前fragment可见或者不可见时会调用到这个方法，menuVisible：当前可见或者不可见 */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Becoming visible sets the flag before autoRefresh, so the answer to that refresh is
        // applied. Becoming hidden makes later answers be dropped in startObserve.
        if (menuVisible) {
            //代表当前fragment是可见的
            val srlCollect = binding.srlCollect
            isMenuVisible=true
            srlCollect.autoRefresh()
        } else {
            //代表当前fragment是不可见的
            isMenuVisible=false
        }
    }

}
