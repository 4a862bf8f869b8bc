/*
 * Lets the user search the weak-vocabulary list by typing a term and pressing the keyboard's
 * search key, then lists the matching words and opens a word's courseware when it is tapped.
 * initView sets up the load-state wrapper around the result list and the editor-action listener. A
 * search goes from that listener to refreshSearchInfor, whose network callback records the result
 * in classSearchVocabListInfor. It then switches loadService between the empty and success states.
 * On a non-empty result it calls refreshSearchList, whose adapter click leads to goToStudyZsdView.
 */
package com.example.teacognition.reportActivityView

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.example.httprequest.retrofit.bean.ClassSearchVocabListInfor
import com.example.teacognition.R
import com.example.teacognition.adapter.ItemSearchVocAdapter
import com.example.teacognition.databinding.TtActivityButtonViewSearchVocabularyBinding
import com.hjq.toast.Toaster
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.cognitiveBase.BaseActivity
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.utils.ZenrerenMethod

class ButtonViewSearchVocActivity : BaseActivity<TtActivityButtonViewSearchVocabularyBinding>(), View.OnClickListener {

    /**
     * Last successful search result. It is null until the first search succeeds and is overwritten
     * on every later success.
     */
    private var classSearchVocabListInfor: ClassSearchVocabListInfor?=null

    override fun initView() {
        // Sets up the loadService that refreshSearchInfor later switches between states for
        // RvSearchList. The empty state shows this image and message.
        initLoadService(binding.RvSearchList, R.mipmap.tt_empty_vocabulary, "薄弱词汇清单中暂无相关词汇~")

        val ivBack = binding.TvCancel
        ZenrerenMethod.addClickScale(ivBack)
        binding.TvCancel.setOnClickListener(this)

        binding.EdtSearchText.requestFocus()
        // Returning true for the search action marks it as handled. Any other action returns
        // false, so the default editor handling still runs.
        binding.EdtSearchText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> { //判断当actionId就是imeoptions中设置的action时执行
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    val view: View? = currentFocus
                    // Uses whichever view currently has focus. If none does, a null token is
                    // passed.
                    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                    // Only a zero-length string is rejected here. A term made only of spaces is
                    // not empty and is still sent.
                    if(binding.EdtSearchText.text.toString().isEmpty()){
                        Toaster.show("搜索内容不能为空")
                    }else{
                        refreshSearchInfor(binding.EdtSearchText.text.toString())
                    }
                    return@setOnEditorActionListener true
                }
                else ->
                    return@setOnEditorActionListener false
            }
        }
    }

    override fun onClick(v: View?) {
        // The cancel button is the only view registered with this listener, and it closes the
        // screen.
        when (v?.id) {
            R.id.TvCancel -> {finish()}
        }
    }

    /**
     * 搜索点击按钮
     */
    private fun refreshSearchInfor(searchText:String){
        // MyObserver shows the "搜索中..." loading text while the request runs. The result arrives in
        // onSuccess or onFailure.
        RequestUtils.getClassSearchVocabInfoList(this,searchText,object :MyObserver<ClassSearchVocabListInfor>(this,"搜索中..."){
            override fun onSuccess(result: ClassSearchVocabListInfor) {
                this@ButtonViewSearchVocActivity.classSearchVocabListInfor = result
                // An empty result shows the empty state and does not build a new adapter.
                if(result.isEmpty()){
                    loadService.showCallback(EmptyCallback::class.java)
                }else{
                    loadService.showCallback(SuccessCallback::class.java)
                    // Passes the field just stored, which at this point is the same object as
                    // result.
                    refreshSearchList(this@ButtonViewSearchVocActivity.classSearchVocabListInfor,searchText)
                }
            }

            override fun onFailure(errorMsg: String) {
                // A failed request shows the same empty state as "no matches", and errorMsg is not
                // displayed.
                loadService.showCallback(EmptyCallback::class.java)
            }
        })
    }

    fun refreshSearchList(classSearchVocabListInfor: ClassSearchVocabListInfor?,searchText: String){
        // Builds a new adapter for every search, with the term that produced the result.
        val itemSearchVocAdapter = ItemSearchVocAdapter(this,classSearchVocabListInfor,searchText)
        itemSearchVocAdapter.setClickListener(object : ItemSearchVocAdapter.OnClickListener {
            override fun goToStudyZsd(uniqueID: String) {
                goToStudyZsdView(uniqueID)
            }
        })
        binding.RvSearchList.adapter = itemSearchVocAdapter
    }

    fun goToStudyZsdView(uniqueID: String) {
        Log.e("pm","进入知识点课件")
        // If currentUserType has never been stored, it defaults to 2.
        val sp: SharedPreferences = getSharedPreferences("zenreren_freeStudy_sp", MODE_PRIVATE)
        val currentUserTypeID: Int = sp.getInt("currentUserType", 2)

        val klgConfigBean = KlgConfigBean()
        // The same uniqueID serves as both the knowledge code and the unique code, and the name is
        // left blank.
        klgConfigBean.setKlgCode(uniqueID)
        klgConfigBean.setUniqueCode(uniqueID)
        klgConfigBean.setKlgName("")
        klgConfigBean.setUserPhoto(CurrentUser.PhotoPath)
        klgConfigBean.setUserName(CurrentUser.UserName)
        klgConfigBean.setUserID(CurrentUser.UserID)
        // Basic training is closed for any user type other than 2. For example, a stored 1 gives
        // true, while a missing value (default 2) gives false.
        klgConfigBean.setCloseBasicTrain(currentUserTypeID != 2)
        klgConfigBean.setBasePlateUrl(AddressOperater(this).baseAddress)
        KlgManager.gotoKlgCardMainActivity(this, klgConfigBean)
    }

    companion object{
        fun launch(activity: Activity) {
            val intent = Intent(activity, ButtonViewSearchVocActivity::class.java)
            activity.startActivity(intent)
            // Passing 0 for both animations starts the screen with no transition animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
