/*
 * Opens a single collected question for word spelling. It loads the question by the QuesID extra,
 * wraps it in a one-item SpellDictationAnswerSheetBean stored in BeanHelp and adds
 * WordSpellFragment. goKnowledgePoint reads that shared bean. With several knowledge points it
 * opens a list screen; with exactly one it fetches the word card, and the zsdWordCardInfo observer
 * launches it. When the user returns, onRestart posts the seconds spent since startTime for that
 * single point.
 */
package com.example.wordSpell

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import com.example.wordSpell.databinding.EvActivityCollectWordSpellBinding
import com.example.wordSpell.fragment.WordSpellFragment
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.example.wordSpell.netHelper.data.QuesSpell
import com.example.wordSpell.netHelper.data.SpellDictationAnswerSheetBean
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.utils.ZenrerenMethod

//单词拼写入口-1
class CollectWordSpellActivity :
    BaseVBActivity<WordSpellViewModel, EvActivityCollectWordSpellBinding>(
        EvActivityCollectWordSpellBinding::inflate,
    ) {
    /**
     * This is set only when a single knowledge point card is opened. onRestart consumes it, so the
     * time is posted once per visit.
     */
    private var isSingleZsd = false
    /**
     * The timing window starts in initView and restarts after each upload. The first reported
     * duration therefore includes time spent on the question itself.
     */
    private var startTime:Long=0
    private var endTime:Long=0
    private val address: String by lazy { AddressOperater(this).baseAddress }
    /**
     * A missing extra becomes the string "null" through toString rather than a null value.
     */
    private val quesId: String by lazy { intent.getStringExtra("QuesID").toString() }

    override fun providerVMClass(): Class<WordSpellViewModel> {
        return WordSpellViewModel::class.java
    }

    override fun initView() {
        startTime=System.currentTimeMillis()
        viewModel.getQuesTkDictation(quesId)
    }

    override fun startObserve() {
        super.startObserve()
        // Each emission builds a fresh one-question list and adds another WordSpellFragment
        // instance to the layout.
        viewModel.collectQuesBean.observe(this) {
            var dictations =
                QuesSpell(
                    it.quesId,
                    it.quesAnswer,
                    it.quesContent,
                    it.resPath,
                    it.klgs,
                )

            var quesSpell: MutableList<QuesSpell> =
                ArrayList<QuesSpell>()
            quesSpell.add(dictations)
            // The type is 2 when resPath is empty and 1 otherwise.
            val intType=if(it.resPath.isEmpty()){2}else{1}
            // The bean is stored globally in BeanHelp. goKnowledgePoint and onRestart read
            // quesList[0] from it, so it must be set before either runs.
            BeanHelp.bean = SpellDictationAnswerSheetBean(quesSpell,ArrayList(),intType)
            val fragmentWord = WordSpellFragment()
            supportFragmentManager.beginTransaction().add(R.id.LayoutWordSpell, fragmentWord)
                .commit()
        }
        viewModel.zsdWordCardInfo.observe(this) {
            KlgManager.gotoKlgCardMainActivity(
                this,
                KlgConfigBean().apply {
                    klgCode = it.zsdCode
                    basePlateUrl = address
                    userID = CurrentUser.UserID
                    userName = CurrentUser.UserName
                    userPhoto = CurrentUser.PhotoPath
                    uniqueCode = uniqueCode
                },
            )
            // This ends the loading state started in goKnowledgePoint's single-point branch.
            stopLoad()
        }
    }

    companion object {
        fun launch(
            context: Context,
            quesId: String,
        ) {
            val intent = Intent(context, CollectWordSpellActivity::class.java)
            intent.putExtra("QuesID", quesId)
            context.startActivity(intent)
        }
    }

    //返回
    fun goBack(view: View) {
        ZenrerenMethod.addClickScale(view)
        finish()
    }

    //参考课件
    fun goKnowledgePoint(view: View) {
        ZenrerenMethod.addClickScale(view)
        // Taps are ignored until BeanHelp reports the bean ready. A question with zero knowledge
        // points matches neither branch and does nothing.
        if (BeanHelp.isBeanReady) {
            val klgSize = (BeanHelp.bean.quesList[0]).klgs.size
            if (klgSize>1){
                val titleList = ArrayList<String>()
                val codeList = ArrayList<String>()
                // Names and codes are added at the same index, so the two lists stay aligned for
                // the list screen.
                for (i in 0 until klgSize) {
                    val name = (BeanHelp.bean.quesList[0]).klgs[i].name
                    val code = (BeanHelp.bean.quesList[0]).klgs[i].uniqueCode
                    titleList.add(name)
                    codeList.add(code)
                }
                KnowledgePointListActivity.launch(
                    this,
                    titleList,
                    codeList,
                    "640"
                )
            }else if (klgSize==1){
                //只有一个知识点  进入详情
                isSingleZsd=true
                viewModel.getZsdWordCard((BeanHelp.bean.quesList[0]).klgs[0].uniqueCode)
                startLoad()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The duration is measured in whole seconds, truncated. For example, 95,800 ms gives 95.
        if(isSingleZsd){
              //上传接口 更新知识点时长
            val klgName = (BeanHelp.bean.quesList[0]).klgs[0].name
            endTime=System.currentTimeMillis()
            val duration=(endTime-startTime)/1000
            Log.e("knowledgeAAA","============onRestart=========="+duration)
            viewModel.postZSDCoursewareAct(klgName,duration.toInt(),"640")
            // The window is reset and the flag cleared, so a later restart without a new card
            // visit posts nothing.
            startTime=System.currentTimeMillis()
            isSingleZsd=false
        }
    }
}
