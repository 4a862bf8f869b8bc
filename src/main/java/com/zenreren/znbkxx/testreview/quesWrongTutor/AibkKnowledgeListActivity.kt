/*
 * Lists the knowledge-point names passed in the launching Intent and opens a learning card for the
 * one the user taps. launch puts three string lists and a SysID into extras, initData reads them
 * back, and showKnowledgeListView fills the RecyclerView. If there are no names, it uses the
 * empty-state adapter instead. A tap saves the name in zsdName and opens the card screen. When the
 * user comes back, onRestart reports the seconds since startTime for that name through
 * MarkViewModel and then restarts the timer.
 */
package com.zenreren.znbkxx.testreview.quesWrongTutor

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkk.base.utils.bindLifeCycle
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.AibkActivityKnowledgeListBinding
import com.zenreren.znbkxx.testreview.quesWrongTutor.netHelp.TutorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 分类名称：AIBK
 * 类的描述：知识点列表界面
 */
class AibkKnowledgeListActivity : BaseVBActivity<TutorViewModel,AibkActivityKnowledgeListBinding>(AibkActivityKnowledgeListBinding::inflate), View.OnClickListener {
    companion object {
        /**
         * The extra keys used here must match the keys initData reads.
         */
        fun launch(
            activity: Activity, listCode: ArrayList<String>, listName: ArrayList<String>, listUniqueCode: ArrayList<String>, sysID: String
        ) {
            val intent = Intent(activity, AibkKnowledgeListActivity::class.java)
            intent.putStringArrayListExtra("ListCode", listCode)
            intent.putStringArrayListExtra("ListName", listName)
            intent.putStringArrayListExtra("ListUniqueCode", listUniqueCode)
            intent.putExtra("SysID", sysID)
            activity.startActivity(intent)
        }
    }


    //  开始时间
    private var startTime: Long = 0
    //  结束时间
    private var endTime: Long = 0

    private val mViewModel: MarkViewModel by viewModel()
    var zsdName: String = ""
    private var sysID = ""


    override fun initView() {
        binding.SBtnBack.setOnClickListener(this)
        // Starts the first timed interval; onRestart measures from this point.
        startTime = System.currentTimeMillis()

    }

    override fun initData() {
        val listCode = intent.getStringArrayListExtra("ListCode")
        val listName = intent.getStringArrayListExtra("ListName")
        val listUniqueCode = intent.getStringArrayListExtra("ListUniqueCode")
        // If the SysID extra is missing, toString turns the null into the text "null".
        sysID = intent.getStringExtra("SysID").toString()
        // If either list is missing, nothing is bound and the RecyclerView gets no adapter.
        if (listName != null && listUniqueCode != null) {
            showKnowledgeListView(listName, listUniqueCode)
        }
    }

    // 根据获取的知识点列表展示
    private fun showKnowledgeListView(listName: ArrayList<String>, listUniqueCode: ArrayList<String>) {
        if (listName.size > 0) {
            binding.RvKnowledgePointList.layoutManager = LinearLayoutManager(this)
            val adapter = AibkKnowledgePointItem(this, listName)
            adapter.setClickListener(object : AibkKnowledgePointItem.OnClickListener {
                override fun onClick(position: Int) {
                    // The position indexes both lists, so listUniqueCode must be at least as long
                    // as listName.
                    val klgCode: String = listUniqueCode[position] ?: ""
                    zsdName = listName[position]
                    // 构造请求KLG数据类
                    val md = KlgConfigBean()
                    md.userPhoto = CurrentUser.PhotoPath
                    md.userID = CurrentUser.UserID
                    md.userName = CurrentUser.UserName
                    md.basePlateUrl = AddressOperater(this@AibkKnowledgeListActivity).baseAddress
                    md.klgName = ""
                    md.klgCode = klgCode
                    // The unique code fills both klgCode and uniqueCode.
                    md.uniqueCode = klgCode
                    KlgManager.gotoKlgCardMainActivity(this@AibkKnowledgeListActivity, md) // 跳转学习卡片
                }
            })
            binding.RvKnowledgePointList.adapter = adapter
        } else {
            binding.RvKnowledgePointList.layoutManager = LinearLayoutManager(this)
            val adapter = AibkAdapterEmptyView(this, "暂无知识点")
            binding.RvKnowledgePointList.adapter = adapter
        }
    }

    // 按钮点击
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.SBtnBack -> { // 返回键
                finish()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        endTime = System.currentTimeMillis()
        // Converts to whole seconds; for example, 125400 ms elapsed gives 125.
        val totalTime = (endTime - startTime)/1000
        Log.e("knowledgeAAA","============onRestart=========="+totalTime)
        // Nothing is reported until a point has been tapped; after that, zsdName keeps the last
        // tapped name, so every later restart reports under it.
        if (zsdName.isNotEmpty()) {
            // The duration sent is the interval just measured, together with the sysID read from
            // the Intent.
            mViewModel.postZSDCoursewareAct(zsdName,totalTime.toInt(),sysID).doOnSubscribe {  }.bindLifeCycle(this).subscribe( {
                it.code
            },{
            })
        }
        // Resets the start so the next restart counts only the time after this point.
        startTime = System.currentTimeMillis()

    }


}
