/*
 * Lets a student search vocabulary by keyword and open the knowledge card for a chosen word. The
 * flow has two steps. Submitting the field from the keyboard calls DiagnosisViewModel, and
 * vocabList fills the list and highlights the keyword. Tapping a row asks for courseware, and
 * knowledgeCourseware then opens the card screen with the current user's details.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.networkRequest.entity.FirstVocab
import com.zenreren.znbkk.base.utils.InputManager
import com.zenreren.znbkk.base.utils.ZenrerenUtils
import com.zenreren.znbkxx.stuanalysis.adapter.VocabSearchListAdapter
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.databinding.ActivitySearchStudyPlanBinding
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

class VocabSearchListActivity : BaseVBActivity<DiagnosisViewModel, ActivitySearchStudyPlanBinding>(ActivitySearchStudyPlanBinding::inflate),TextView.OnEditorActionListener,OnItemClickListener {

    /**
     * Holds the last submitted query, so the vocabList observer can pass it to the adapter along
     * with the results.
     */
    private var keyWords = "" //搜索关键词
    private lateinit var adapter : VocabSearchListAdapter
    override fun providerVMClass(): Class<DiagnosisViewModel> {
        return DiagnosisViewModel::class.java
    }

    override fun initView() {
        adapter = VocabSearchListAdapter(arrayListOf())
        adapter.setOnItemClickListener(this)
        binding.apply {
            edtSearch.setOnEditorActionListener(this@VocabSearchListActivity)
            edtSearch.requestFocus()
            rvSearch.layoutManager = LinearLayoutManager(this@VocabSearchListActivity)
            rvSearch.adapter = adapter
            tvCancel.setOnClickListener {
                InputManager(this@VocabSearchListActivity).hideALlSoftInput()
                finish()
            }
        }
    }

    /**
     * Only the search action is handled and consumed. Returning false for any other action leaves
     * it to the editor's default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // An empty field only shows a toast, and no request is sent.
                if (binding.edtSearch.text.isEmpty()) {
                    ZenrerenUtils.showShort(this, "搜索栏不能为空！")
                } else {
                    searchByKeyWords(binding.edtSearch.text.toString())
                }
                return true
            }
        }
        return false
    }

    private fun searchByKeyWords(keyWords: String) {
        stopLoad()
        // The field is set before the request, so the keyword is in place when vocabList delivers
        // the results.
        this.keyWords = keyWords
        viewModel.getStuSearchVocabInfoList(keyWords,-1,"C")
    }

    override fun startObserve() {
        viewModel.apply {
            vocabList.observe(this@VocabSearchListActivity){
                stopLoad()
                // The keyword is set before setNewInstance, so rows bound from the new list use
                // the current query.
                adapter.setKeyWord(keyWords)
                adapter.setNewInstance(it)
            }
            knowledgeCourseware.observe(this@VocabSearchListActivity){
                // The card screen opens each time knowledgeCourseware emits. The emitted code
                // fills both klgCode and uniqueCode, and klgName is left empty.
                KlgManager.gotoKlgCardMainActivity(
                    this@VocabSearchListActivity,
                    KlgConfigBean().apply {
                        userPhoto = CurrentUser.PhotoPath
                        userID = CurrentUser.UserID
                        userName = CurrentUser.UserName
                        basePlateUrl = AddressOperater(this@VocabSearchListActivity).baseAddress
                        klgName = ""
                        klgCode = it
                        uniqueCode = it
                    }
                )
            }
            errorMsg.observe(this@VocabSearchListActivity){
                stopLoad()
                toast(it)
            }
        }
    }

    /**
     * A tap only requests courseware for the row's klgUniqueID; navigation happens in the
     * knowledgeCourseware observer. The cast expects every adapter item to be a FirstVocab.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = adapter.data
        viewModel.getZSDCourseware((list[position] as FirstVocab).klgUniqueID)
    }
}
